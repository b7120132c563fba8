package apdu

import apdumodel.ApduOutcome
import app.logging.Logger2

object ApduRespValTrxResult {

    /**
     * Never parses the response: it logs it as an error and always returns a failure.
     */
    fun parseTrxResult(apdu: String): ApduOutcome.ApduOutcomeFailure {

        Logger2.error("ApduRespValTrxResult: $apdu")
        return ApduOutcome.ApduOutcomeFailure()
    }
}
