/*
 * Builds NssaPasswordRecoveryViewModel instances. get() constructs one from the recovery use case
 * and the user prefs, then sets its clearTokensAndNavigateToLoginUseCase field from the third
 * provider.
 */
package com.quadero.app.settings.passwordsmanagement.nssa;

import dagger.internal.Factory;

import app.recovery.RecoverPasswordUseCase;

import app.user3.EncryptedUserPrefs;

import session.SessionManager;

import javax.inject.Provider;

public final class NssaPasswordRecoveryViewModel_Factory implements Factory<NssaPasswordRecoveryViewModel> {
    private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;
    private final Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider;
    private final Provider<EncryptedUserPrefs> userInfoProvider;

    /**
     * The parameter order differs from the field order, and create() passes its arguments in this
     * constructor order.
     */
    public NssaPasswordRecoveryViewModel_Factory(Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider, Provider<EncryptedUserPrefs> userInfoProvider, Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
        this.recoverPasswordUseCaseProvider = recoverPasswordUseCaseProvider;
        this.userInfoProvider = userInfoProvider;
        this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
    }

    @Override
    public NssaPasswordRecoveryViewModel get() {
        // Each get() call builds a new view model and asks every provider again.
        NssaPasswordRecoveryViewModel instance = newInstance(this.recoverPasswordUseCaseProvider.get(), this.userInfoProvider.get());
        // Assigned after the constructor returns, so anything the constructor does runs without
        // this injected value.
        instance.clearTokensAndNavigateToLoginUseCase = this.clearTokensAndNavigateToLoginUseCaseProvider.get();
        return instance;
    }

    public static NssaPasswordRecoveryViewModel_Factory create(Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider, Provider<EncryptedUserPrefs> userInfoProvider, Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
        return new NssaPasswordRecoveryViewModel_Factory(recoverPasswordUseCaseProvider, userInfoProvider, clearTokensAndNavigateToLoginUseCaseProvider);
    }

    /**
     * Covers only the constructor; callers that use it directly must set
     * clearTokensAndNavigateToLoginUseCase themselves, as get() does.
     */
    public static NssaPasswordRecoveryViewModel newInstance(RecoverPasswordUseCase recoverPasswordUseCase, EncryptedUserPrefs userInfo) {
        return new NssaPasswordRecoveryViewModel(recoverPasswordUseCase, userInfo);
    }
}
