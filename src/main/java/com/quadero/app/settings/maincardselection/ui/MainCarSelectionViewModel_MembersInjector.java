/*
 * Sets the SessionManager field of an already constructed MainCarSelectionViewModel. create wraps
 * a provider, and each injectMembers call fetches a value from it and overwrites
 * clearTokensAndNavigateToLoginUseCase.
 */
package com.quadero.app.settings.maincardselection.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import session.SessionManager;

public final class MainCarSelectionViewModel_MembersInjector implements MembersInjector<MainCarSelectionViewModel> {
  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public MainCarSelectionViewModel_MembersInjector(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  public static MembersInjector<MainCarSelectionViewModel> create(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new MainCarSelectionViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(MainCarSelectionViewModel instance) {
    // Calling this again replaces the field with whatever the provider returns at that moment; a
    // null instance makes this line throw NullPointerException.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
  }
}
