/*
 * Writes a SessionManager into the clearTokensAndNavigateToLoginUseCase field of a
 * NextSubeStepViewModel that the caller already holds. This is the same assignment
 * NextSubeStepViewModel_Factory.get makes right after construction.
 */
package com.quadero.subeaccountstatus.common.next_step.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import session.SessionManager;

public final class NextSubeStepViewModel_MembersInjector implements MembersInjector<NextSubeStepViewModel> {
  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public NextSubeStepViewModel_MembersInjector(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  public static MembersInjector<NextSubeStepViewModel> create(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new NextSubeStepViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(NextSubeStepViewModel instance) {
    // Calls the provider on every injection, so injecting the same view model twice reassigns the
    // field from a second get.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
  }
}
