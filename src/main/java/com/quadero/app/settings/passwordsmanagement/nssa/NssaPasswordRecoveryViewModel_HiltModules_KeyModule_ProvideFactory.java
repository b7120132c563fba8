/*
 * Supplies KeyModule's constant as a boxed Boolean through one shared factory instance.
 */
package com.quadero.app.settings.passwordsmanagement.nssa;

import dagger.internal.Factory;

public final class NssaPasswordRecoveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first loaded, so create() returns
     * the same object every time without locking.
     */
    public static NssaPasswordRecoveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return NssaPasswordRecoveryViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        private static final NssaPasswordRecoveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NssaPasswordRecoveryViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
