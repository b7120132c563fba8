/*
 * Declares the call a component uses to fill a SubeSignupExplanationFragment's members.
 */
package com.quadero.subeaccountstatus.physical.sube_sign_up.ui;

public interface SubeSignupExplanationFragment_GeneratedInjector {
  void injectSubeSignupExplanationFragment(
      SubeSignupExplanationFragment subeSignupExplanationFragment);
}
