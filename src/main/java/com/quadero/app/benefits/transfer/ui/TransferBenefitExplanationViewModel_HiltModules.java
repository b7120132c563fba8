/*
 * Holds two nested modules for TransferBenefitExplanationViewModel. BindsModule maps it to
 * ViewModel, and KeyModule supplies a string key.
 */
package com.quadero.app.benefits.transfer.ui;

import androidx.lifecycle.ViewModel;

public final class TransferBenefitExplanationViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(TransferBenefitExplanationViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The key equals the view model's package and class name, so it has to be edited whenever
         * the class is renamed or moved.
         */
        public static String provide() {
            return "com.quadero.app.benefits.transfer.ui.TransferBenefitExplanationViewModel";
        }
    }

    private TransferBenefitExplanationViewModel_HiltModules() {
    }
}
