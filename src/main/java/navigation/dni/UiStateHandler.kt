package navigation.dni

import androidx.navigation.fragment.findNavController
import com.telvania.user.app_dependant_steps.dni.qr_code.common.domain.model.DniData
import com.telvania.user.app_dependant_steps.dni.qr_code.reading.ui.DniQrCodeReadingFragment

/**
 * Takes the DNI data that was read to its validation.
 */
class UiStateHandler(private val fragment: DniQrCodeReadingFragment) : (DniData) -> Unit {
    override fun invoke(value: DniData) {
        fragment.findNavController().navigate(DniProcessingNavArgs(value))
    }
}
