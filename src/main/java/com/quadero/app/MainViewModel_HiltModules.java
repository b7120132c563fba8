package com.quadero.app;

import androidx.lifecycle.ViewModel;

/**
 * Holds two nested types. BindsModule declares an abstract mapping from MainViewModel to
 * ViewModel, and KeyModule.provide always returns true. Private constructors block instantiation
 * of all three classes.
 */
public final class MainViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MainViewModel mainViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    private MainViewModel_HiltModules() {
    }
}
