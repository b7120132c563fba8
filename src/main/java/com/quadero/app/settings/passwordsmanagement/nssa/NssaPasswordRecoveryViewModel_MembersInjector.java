/*
 * Sets the clearTokensAndNavigateToLoginUseCase field of an existing NssaPasswordRecoveryViewModel
 * from a SessionManager provider. This is the same assignment that
 * NssaPasswordRecoveryViewModel_Factory.get() makes after construction.
 */
package com.quadero.app.settings.passwordsmanagement.nssa;

import javax.inject.Provider;

import dagger.MembersInjector;

import session.SessionManager;

public final class NssaPasswordRecoveryViewModel_MembersInjector implements MembersInjector<NssaPasswordRecoveryViewModel> {
    private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

    public NssaPasswordRecoveryViewModel_MembersInjector(Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
        this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
    }

    /**
     * Makes a new injector on each call.
     */
    public static MembersInjector<NssaPasswordRecoveryViewModel> create(Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
        return new NssaPasswordRecoveryViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
    }

    @Override
    public void injectMembers(NssaPasswordRecoveryViewModel instance) {
        // Overwrites whatever the field held, and calling it twice asks the provider twice.
        instance.clearTokensAndNavigateToLoginUseCase = this.clearTokensAndNavigateToLoginUseCaseProvider.get();
    }
}
