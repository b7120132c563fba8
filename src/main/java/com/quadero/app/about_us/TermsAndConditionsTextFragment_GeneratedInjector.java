/*
 * Injection entry point that Hilt_TermsAndConditionsTextFragment casts its component to in order
 * to inject a TermsAndConditionsTextFragment.
 */
package com.quadero.app.about_us;

public interface TermsAndConditionsTextFragment_GeneratedInjector {
  void injectTermsAndConditionsTextFragment(TermsAndConditionsTextFragment termsAndConditionsTextFragment);
}
