/*
 * Fills MainActivity's uiUtils and nfcUtils fields from two providers. Each static inject method
 * assigns one field and can be used on its own. injectMembers fetches one value from each provider
 * and assigns uiUtils first, then nfcUtils.
 */
package com.quadero.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.version.SnackbarHelper;

import nfc.NfcUtils;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<NfcUtils> nfcUtilsProvider;
    private final Provider<SnackbarHelper> uiUtilsProvider;

    /**
     * Arguments come in uiUtils-then-nfcUtils order, and create keeps that order. The generic
     * provider types make the compiler reject a swapped pair.
     */
    public MainActivity_MembersInjector(Provider<SnackbarHelper> uiUtilsProvider, Provider<NfcUtils> nfcUtilsProvider) {
        this.uiUtilsProvider = uiUtilsProvider;
        this.nfcUtilsProvider = nfcUtilsProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<SnackbarHelper> uiUtilsProvider, Provider<NfcUtils> nfcUtilsProvider) {
        return new MainActivity_MembersInjector(uiUtilsProvider, nfcUtilsProvider);
    }

    public static void injectNfcUtils(MainActivity mainActivity, NfcUtils nfcUtils) {
        mainActivity.nfcUtils = nfcUtils;
    }

    public static void injectUiUtils(MainActivity mainActivity, SnackbarHelper snackbarHelper) {
        mainActivity.uiUtils = snackbarHelper;
    }

    public void injectMembers(MainActivity mainActivity) {
        injectUiUtils(mainActivity, this.uiUtilsProvider.get());
        injectNfcUtils(mainActivity, this.nfcUtilsProvider.get());
    }
}
