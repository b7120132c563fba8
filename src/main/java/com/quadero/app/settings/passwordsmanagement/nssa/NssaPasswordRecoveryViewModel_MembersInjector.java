package com.quadero.app.settings.passwordsmanagement.nssa;

import session.SessionManager;

/**
 * Sets only the field that the factory assigns after construction; constructor arguments are not
 * touched.
 */
public final class NssaPasswordRecoveryViewModel_MembersInjector implements qe.a_2<NssaPasswordRecoveryViewModel> {
    private final Pe.a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

    public NssaPasswordRecoveryViewModel_MembersInjector(Pe.a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
        this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
    }

    public static qe.a_2<NssaPasswordRecoveryViewModel> create(Pe.a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
        return new NssaPasswordRecoveryViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
    }

    @Override // qe.a_2
    public void injectMembers(NssaPasswordRecoveryViewModel instance) {
        // Each call replaces the field with a fresh get(), even if it was already set.
        instance.clearTokensAndNavigateToLoginUseCase = this.clearTokensAndNavigateToLoginUseCaseProvider.get();
    }
}
