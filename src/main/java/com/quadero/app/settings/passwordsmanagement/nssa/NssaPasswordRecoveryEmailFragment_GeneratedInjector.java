/*
 * Contract the component implements so Hilt_NssaPasswordRecoveryEmailFragment can inject its
 * fields.
 */
package com.quadero.app.settings.passwordsmanagement.nssa;

public interface NssaPasswordRecoveryEmailFragment_GeneratedInjector {
    void injectNssaPasswordRecoveryEmailFragment(NssaPasswordRecoveryEmailFragment nssaPasswordRecoveryEmailFragment);
}
