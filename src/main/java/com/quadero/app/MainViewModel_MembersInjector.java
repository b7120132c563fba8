package com.quadero.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import session.SessionManager;

/**
 * Assigns MainViewModel's clearTokensAndNavigateToLoginUseCase field from a SessionManager
 * provider, asking the provider for a value on each injectMembers call.
 */
public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
    private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

    public MainViewModel_MembersInjector(Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
        this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
    }

    public static MembersInjector<MainViewModel> create(Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
        return new MainViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
    }

    public void injectMembers(MainViewModel mainViewModel) {
        // This overwrites any existing value. MainViewModel_Factory.get makes the same assignment,
        // so applying both to one instance asks a provider twice.
        mainViewModel.clearTokensAndNavigateToLoginUseCase = this.clearTokensAndNavigateToLoginUseCaseProvider.get();
    }
}
