/*
 * Declares the single call the component uses to inject SubePasswordRecoveryFragment.
 */
package com.quadero.appcommons.sube_password_recovery;

public interface SubePasswordRecoveryFragment_GeneratedInjector {
    void injectSubePasswordRecoveryFragment(SubePasswordRecoveryFragment subePasswordRecoveryFragment);
}
