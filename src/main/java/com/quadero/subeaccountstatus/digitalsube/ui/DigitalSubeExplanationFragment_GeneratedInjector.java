/*
 * Declares the one method used to inject members into a DigitalSubeExplanationFragment.
 */
package com.quadero.subeaccountstatus.digitalsube.ui;

public interface DigitalSubeExplanationFragment_GeneratedInjector {
  void injectDigitalSubeExplanationFragment(DigitalSubeExplanationFragment digitalSubeExplanationFragment);
}
