package termsaccess;

import com.telvania.user.app_dependant_steps.app_terms_and_conditions.access.AppTermsAndConditionsAccessFragment;

/**
 * The fragment component implements this; BaseAccessFragment casts its component to it to inject.
 */
public interface GroupFragmentInjector {
    void injectAppTermsAndConditionsAccessFragment(AppTermsAndConditionsAccessFragment fragment);
}
