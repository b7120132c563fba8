/*
 * Serves KeyModule's string key through InstanceProvider. One shared instance, held in a nested
 * holder class, answers get by calling the static provide.
 */
package com.quadero.app.benefits.transfer.ui;

import androidx.fragment.app.x0_2;

import providers.InstanceProvider;

public final class TransferBenefitExplanationViewModel_HiltModules_KeyModule_ProvideFactory implements InstanceProvider {

    public static final class InstanceHolder {
        /**
         * The holder class is initialised on first use in create, which gives lazy creation of the
         * single instance without explicit locking.
         */
        private static final TransferBenefitExplanationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferBenefitExplanationViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static TransferBenefitExplanationViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = TransferBenefitExplanationViewModel_HiltModules.KeyModule.provide();
        // The key is passed to x0_2.g and then returned as the same reference.
        x0_2.g(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
