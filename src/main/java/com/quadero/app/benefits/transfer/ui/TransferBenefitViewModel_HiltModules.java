/*
 * Holds two nested modules for TransferBenefitViewModel. BindsModule binds it as a ViewModel, and
 * KeyModule returns its string key.
 */
package com.quadero.app.benefits.transfer.ui;

import androidx.lifecycle.ViewModel;

public final class TransferBenefitViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(TransferBenefitViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The returned key spells out the view model's package and class name, so it must track
         * any rename or move.
         */
        public static String provide() {
            return "com.quadero.app.benefits.transfer.ui.TransferBenefitViewModel";
        }
    }

    private TransferBenefitViewModel_HiltModules() {
    }
}
