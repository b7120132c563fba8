/*
 * Assigns the SessionManager field of an existing PasswordsManagementViewModel. create wraps the
 * provider, and each injectMembers call fetches a value from it and stores it in
 * clearTokensAndNavigateToLoginUseCase.
 */
package com.quadero.app.settings.passwordsmanagement;

import javax.inject.Provider;

import dagger.MembersInjector;

import session.SessionManager;

public final class PasswordsManagementViewModel_MembersInjector implements MembersInjector<PasswordsManagementViewModel> {
  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public PasswordsManagementViewModel_MembersInjector(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  public static MembersInjector<PasswordsManagementViewModel> create(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new PasswordsManagementViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(PasswordsManagementViewModel instance) {
    // Repeated calls overwrite the field with the provider's current result; a null instance makes
    // this line throw NullPointerException.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
  }
}
