package apdu

import apdumodel.ApduOutcome
import app.logging.Logger2

object ApduRespValTrxInit {

    /**
     * Never parses the response: it logs it as an error and always returns a failure.
     */
    fun parseTrxInit(apdu: String): ApduOutcome.ApduOutcomeFailure {

        Logger2.error("ApduRespValTrxInit: $apdu")
        return ApduOutcome.ApduOutcomeFailure()
    }
}
