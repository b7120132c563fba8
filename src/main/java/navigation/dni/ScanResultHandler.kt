package navigation.dni

import androidx.fragment.app.viewModels
import com.telvania.user.app_dependant_steps.dni.qr_code.reading.ui.DniQrCodeReadingFragment

/**
 * The text of the code that the camera read: a DNI's goes on to its validation; any other code leaves the
 * camera to read again (the retry button).
 */
class ScanResultHandler(private val fragment: DniQrCodeReadingFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        val viewModel: DniQrCodeReadingViewModel by fragment.viewModels()
        viewModel.onCodeRead(text)
    }
}
