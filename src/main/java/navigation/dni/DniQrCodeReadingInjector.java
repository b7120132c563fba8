/*
 * Implemented by the object that generatedComponent returns; it fills in the reading fragment's
 * dependencies.
 */
package navigation.dni;

import com.telvania.user.app_dependant_steps.dni.qr_code.reading.ui.DniQrCodeReadingFragment;

public interface DniQrCodeReadingInjector {
  void injectDniQrCodeReadingFragment(DniQrCodeReadingFragment fragment);
}
