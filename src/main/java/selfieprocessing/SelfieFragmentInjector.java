package selfieprocessing;

import com.telvania.user.app_dependant_steps.selfie.processing.ui.SelfieProcessingFragment;

/**
 * The fragment component implements this; BaseProcessingFragment casts its component to it to
 * inject the selfie processing screen.
 */
public interface SelfieFragmentInjector {
    void injectSelfieProcessingFragment(SelfieProcessingFragment fragment);
}
