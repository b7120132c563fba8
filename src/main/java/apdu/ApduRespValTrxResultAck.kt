package apdu

import apdumodel.ApduOutcome
import app.logging.Logger2

object ApduRespValTrxResultAck {

    /**
     * Never parses the response: it logs it as an error and always returns a failure.
     */
    fun parseTrxResultAck(apdu: String): ApduOutcome.ApduOutcomeFailure {

        Logger2.error("ApduRespValTrxResultAck: $apdu")
        return ApduOutcome.ApduOutcomeFailure()
    }
}
