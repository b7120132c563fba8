/*
 * Assigns the clearTokensAndNavigateToLoginUseCase field of an existing HistoryViewModel from a
 * SessionManager provider; HistoryViewModel_Factory also sets this field after construction.
 */
package com.quadero.app.history.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import session.SessionManager;

// Hilt generated code. Do not modify!
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HistoryViewModel_MembersInjector implements MembersInjector<HistoryViewModel> {
  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public HistoryViewModel_MembersInjector(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  public static MembersInjector<HistoryViewModel> create(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new HistoryViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(HistoryViewModel instance) {
    // Overwrites whatever the field held, and each call asks the provider again, so injecting
    // twice may swap the instance.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
  }
}
