package navigation.dni

import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData
import com.telvania.user.app_dependant_steps.dni.qr_code.common.domain.model.DniData

/**
 * Turns the text of the DNI's code into the data to validate.
 */
class DniQrCodeReadingViewModel : ViewModel() {

    /** The DNI data of each code read, once. */
    val events = SingleEventLiveData<DniData>()

    /**
     * The DNI's code holds its fields separated by '@': procedure number, last names, names, gender (M/F/X),
     * document number, then copy, birth and issue dates. A code that is not a DNI's gives nothing.
     */
    fun onCodeRead(text: String) {
        val fields = text.split('@')
        if (fields.size < 5 || fields[0].isEmpty() || fields[4].isEmpty()
            || !fields[0].all(Char::isDigit) || !fields[4].all(Char::isDigit)) return
        events.value = DniData(number = fields[4], gender = fields[3], processId = fields[0])
    }
}
