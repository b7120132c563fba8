/*
 * Declares the single member-injection call that the fragment base makes on its generated
 * component.
 */
package app.terms.ui;

import com.telvania.user.app_dependant_steps.app_terms_and_conditions.text.AppTermsAndConditionsTextFragment;

public interface AppTermsAndConditionsTextFragmentInjector {
  void injectAppTermsAndConditionsTextFragment(
      AppTermsAndConditionsTextFragment appTermsAndConditionsTextFragment);
}
