package paymentcore

import app.logging.Logger2
import com.quadero.subedigital.status.domain.model.ServiceABTState
import com.quadero.subedigital.trippayment.data.service.TripPaymentProcessor
import travel.bytesToHex

/**
 * Runs before each command of the validator is answered: logs it, and a validator that opens the
 * channel again (SELECT) after an exchange ended starts a new one.
 */
class CommandInvoker(private val commandApdu: ByteArray, private val processor: TripPaymentProcessor) {
    fun invoke() {
        Logger2.debug("Mob <- Val : ${processor.state} : 0x ${commandApdu.bytesToHex()}")
        if (processor.state.isFinalState && commandApdu.size > 4 && commandApdu.copyOfRange(0, 4).bytesToHex() == "00A40400") {
            processor.state = ServiceABTState.STATE_INIT_IDLE
        }
    }
}
