/*
 * Declares the single method through which a NextSubeStepFragment receives its injected members.
 */
package com.quadero.subeaccountstatus.common.next_step.ui;

public interface NextSubeStepFragment_GeneratedInjector {
  void injectNextSubeStepFragment(NextSubeStepFragment nextSubeStepFragment);
}
