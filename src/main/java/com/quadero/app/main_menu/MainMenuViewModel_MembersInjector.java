/*
 * Assigns the clearTokensAndNavigateToLoginUseCase field of an existing MainMenuViewModel from a
 * SessionManager provider; MainMenuViewModel_Factory also sets this field after construction.
 */
package com.quadero.app.main_menu;

import javax.inject.Provider;

import dagger.MembersInjector;

import session.SessionManager;

// Hilt generated code. Do not modify!
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MainMenuViewModel_MembersInjector implements MembersInjector<MainMenuViewModel> {
  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public MainMenuViewModel_MembersInjector(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  public static MembersInjector<MainMenuViewModel> create(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new MainMenuViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(MainMenuViewModel instance) {
    // Replaces any earlier value, and each call asks the provider again, so a second injection may
    // install a different instance.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
  }
}
