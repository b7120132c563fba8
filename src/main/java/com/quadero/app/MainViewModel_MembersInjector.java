package com.quadero.app;

import qe.a_2;

import session.SessionManager;

public final class MainViewModel_MembersInjector implements a_2<MainViewModel> {
    private final Pe.a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

    public MainViewModel_MembersInjector(Pe.a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
        this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
    }

    public static a_2<MainViewModel> create(Pe.a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
        return new MainViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
    }

    public void injectMembers(MainViewModel mainViewModel) {
        // Sets the same field MainViewModel_Factory.get() assigns after construction; both must
        // keep writing it or the view model lacks its SessionManager.
        mainViewModel.clearTokensAndNavigateToLoginUseCase = this.clearTokensAndNavigateToLoginUseCaseProvider.get();
    }
}
