/*
 * Contract a component implements to inject a NssaPasswordRecoveryFragment instance.
 */
package com.quadero.app.settings.passwordsmanagement.nssa;

public interface NssaPasswordRecoveryFragment_GeneratedInjector {
    void injectNssaPasswordRecoveryFragment(NssaPasswordRecoveryFragment nssaPasswordRecoveryFragment);
}
