/*
 * Declares the call a component uses to inject a SubeSignupFragment.
 */
package com.quadero.subeaccountstatus.physical.sube_sign_up.ui;

public interface SubeSignupFragment_GeneratedInjector {
  void injectSubeSignupFragment(SubeSignupFragment subeSignupFragment);
}
