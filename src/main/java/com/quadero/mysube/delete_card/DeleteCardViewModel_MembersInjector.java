/*
 * Fills the clearTokensAndNavigateToLoginUseCase field of an already built DeleteCardViewModel
 * from a SessionManager provider. It does the same field step that DeleteCardViewModel_Factory
 * runs after construction.
 */
package com.quadero.mysube.delete_card;

import dagger.MembersInjector;
import javax.inject.Provider;

import session.SessionManager;

public final class DeleteCardViewModel_MembersInjector implements MembersInjector<DeleteCardViewModel> {
  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public DeleteCardViewModel_MembersInjector(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  public static MembersInjector<DeleteCardViewModel> create(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new DeleteCardViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(DeleteCardViewModel instance) {
    // Overwrites any earlier value, and each call asks the provider again, so repeated injection
    // can assign a different SessionManager unless the provider is scoped.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
  }
}
