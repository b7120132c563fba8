package com.quadero.app.settings.passwordsmanagement.nssa;

import app.user3.EncryptedUserPrefs;

import app.version.SnackbarHelper;

/**
 * Fills the fragment's two injected fields, which must stay non-private because they are assigned
 * directly.
 */
public final class NssaPasswordRecoveryEmailFragment_MembersInjector implements qe.a_2<NssaPasswordRecoveryEmailFragment> {
    private final Pe.a_2<SnackbarHelper> uiUtilsProvider;
    private final Pe.a_2<EncryptedUserPrefs> userInfoProvider;

    public NssaPasswordRecoveryEmailFragment_MembersInjector(Pe.a_2<SnackbarHelper> uiUtilsProvider, Pe.a_2<EncryptedUserPrefs> userInfoProvider) {
        this.uiUtilsProvider = uiUtilsProvider;
        this.userInfoProvider = userInfoProvider;
    }

    public static qe.a_2<NssaPasswordRecoveryEmailFragment> create(Pe.a_2<SnackbarHelper> uiUtilsProvider, Pe.a_2<EncryptedUserPrefs> userInfoProvider) {
        return new NssaPasswordRecoveryEmailFragment_MembersInjector(uiUtilsProvider, userInfoProvider);
    }

    @Override // qe.a_2
    public void injectMembers(NssaPasswordRecoveryEmailFragment instance) {
        // Each call takes a new get() from both providers, uiUtils first, then userInfo.
        instance.uiUtils = this.uiUtilsProvider.get();
        injectUserInfo(instance, this.userInfoProvider.get());
    }

    /**
     * Static, so userInfo can be set on its own without a full injector.
     */
    public static void injectUserInfo(NssaPasswordRecoveryEmailFragment instance, EncryptedUserPrefs userInfo) {
        instance.userInfo = userInfo;
    }
}
