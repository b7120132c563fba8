/*
 * Declares the call a component uses to inject a SubeAccountStatusExplanationFragment's members.
 */
package com.quadero.subeaccountstatus.physical.ui;

public interface SubeAccountStatusExplanationFragment_GeneratedInjector {
  void injectSubeAccountStatusExplanationFragment(
      SubeAccountStatusExplanationFragment subeAccountStatusExplanationFragment);
}
