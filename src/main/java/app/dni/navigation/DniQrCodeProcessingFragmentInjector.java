/*
 * Declares the single injection method the fragment base calls on its generated component.
 */
package app.dni.navigation;

import com.telvania.user.app_dependant_steps.dni.qr_code.processing.ui.DniQrCodeProcessingFragment;

public interface DniQrCodeProcessingFragmentInjector {
    void injectDniQrCodeProcessingFragment(DniQrCodeProcessingFragment dniQrCodeProcessingFragment);
}
