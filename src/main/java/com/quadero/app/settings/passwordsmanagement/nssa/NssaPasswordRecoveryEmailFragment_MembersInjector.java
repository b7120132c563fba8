/*
 * Fills the uiUtils and userInfo fields of a NssaPasswordRecoveryEmailFragment from two providers,
 * and each injectMembers call asks each provider once.
 */
package com.quadero.app.settings.passwordsmanagement.nssa;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.user3.EncryptedUserPrefs;

import app.version.SnackbarHelper;

public final class NssaPasswordRecoveryEmailFragment_MembersInjector implements MembersInjector<NssaPasswordRecoveryEmailFragment> {
    private final Provider<SnackbarHelper> uiUtilsProvider;
    private final Provider<EncryptedUserPrefs> userInfoProvider;

    public NssaPasswordRecoveryEmailFragment_MembersInjector(Provider<SnackbarHelper> uiUtilsProvider, Provider<EncryptedUserPrefs> userInfoProvider) {
        this.uiUtilsProvider = uiUtilsProvider;
        this.userInfoProvider = userInfoProvider;
    }

    /**
     * Returns a new injector on every call; nothing is cached.
     */
    public static MembersInjector<NssaPasswordRecoveryEmailFragment> create(Provider<SnackbarHelper> uiUtilsProvider, Provider<EncryptedUserPrefs> userInfoProvider) {
        return new NssaPasswordRecoveryEmailFragment_MembersInjector(uiUtilsProvider, userInfoProvider);
    }

    @Override
    public void injectMembers(NssaPasswordRecoveryEmailFragment instance) {
        // uiUtils is set first, then userInfo; both fields must be visible from this package.
        instance.uiUtils = this.uiUtilsProvider.get();
        injectUserInfo(instance, this.userInfoProvider.get());
    }

    /**
     * Static so that userInfo can be set alone without an injector instance; a null argument is
     * stored as given.
     */
    public static void injectUserInfo(NssaPasswordRecoveryEmailFragment instance, EncryptedUserPrefs userInfo) {
        instance.userInfo = userInfo;
    }
}
