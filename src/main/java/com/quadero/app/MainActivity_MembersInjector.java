package com.quadero.app;

import qe.a_2;

import app.version.SnackbarHelper;

import nfc.NfcUtils;

public final class MainActivity_MembersInjector implements a_2<MainActivity> {
    private final Pe.a_2<NfcUtils> nfcUtilsProvider;
    private final Pe.a_2<SnackbarHelper> uiUtilsProvider;

    public MainActivity_MembersInjector(Pe.a_2<SnackbarHelper> uiUtilsProvider, Pe.a_2<NfcUtils> nfcUtilsProvider) {
        this.uiUtilsProvider = uiUtilsProvider;
        this.nfcUtilsProvider = nfcUtilsProvider;
    }

    public static a_2<MainActivity> create(Pe.a_2<SnackbarHelper> uiUtilsProvider, Pe.a_2<NfcUtils> nfcUtilsProvider) {
        return new MainActivity_MembersInjector(uiUtilsProvider, nfcUtilsProvider);
    }

    /**
     * Assigns the field directly, so nfcUtils must stay visible to this package.
     */
    public static void injectNfcUtils(MainActivity mainActivity, NfcUtils nfcUtils) {
        mainActivity.nfcUtils = nfcUtils;
    }

    public static void injectUiUtils(MainActivity mainActivity, SnackbarHelper snackbarHelper) {
        mainActivity.uiUtils = snackbarHelper;
    }

    /**
     * Each field takes a fresh get() from its provider; uiUtils is set before nfcUtils.
     */
    public void injectMembers(MainActivity mainActivity) {
        injectUiUtils(mainActivity, this.uiUtilsProvider.get());
        injectNfcUtils(mainActivity, this.nfcUtilsProvider.get());
    }
}
