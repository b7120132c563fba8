/*
 * Declares one method that injects members into a given DigitalSubeSignUpFragment.
 */
package com.quadero.subeaccountstatus.digitalsube.sube_sign_up.ui;

public interface DigitalSubeSignUpFragment_GeneratedInjector {
  void injectDigitalSubeSignUpFragment(DigitalSubeSignUpFragment digitalSubeSignUpFragment);
}
