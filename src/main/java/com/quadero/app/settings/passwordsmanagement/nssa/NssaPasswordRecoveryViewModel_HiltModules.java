/*
 * Groups the binding and key modules for NssaPasswordRecoveryViewModel; private constructors stop
 * all three classes from being instantiated.
 */
package com.quadero.app.settings.passwordsmanagement.nssa;

import androidx.lifecycle.ViewModel;

public final class NssaPasswordRecoveryViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(NssaPasswordRecoveryViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always true; the value itself carries no data.
         */
        public static boolean provide() {
            return true;
        }
    }

    private NssaPasswordRecoveryViewModel_HiltModules() {
    }
}
