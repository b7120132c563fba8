package termsprocessing;

import com.telvania.user.app_dependant_steps.app_terms_and_conditions.processing.AppTermsAndConditionsProcessingFragment;

/**
 * The fragment component implements this; BaseProcessingFragment casts its component to it to
 * inject.
 */
public interface UserFragmentInjector {
    void injectAppTermsAndConditionsProcessingFragment(AppTermsAndConditionsProcessingFragment fragment);
}
