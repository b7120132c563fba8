package apdu

import apdumodel.ApduOutcome
import app.logging.Logger2

object ApduRespValHello {

    /**
     * Never parses the response: it logs it as an error and always returns a failure.
     */
    fun parseHello(apdu: String): ApduOutcome.ApduOutcomeFailure {

        Logger2.error("ApduRespValHello: $apdu")
        return ApduOutcome.ApduOutcomeFailure()
    }

}
