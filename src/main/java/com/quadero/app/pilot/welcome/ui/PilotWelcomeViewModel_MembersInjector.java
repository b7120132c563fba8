/*
 * Injects the SessionManager field into an existing PilotWelcomeViewModel. Each call to
 * injectMembers draws a value from the provider and assigns it straight to
 * clearTokensAndNavigateToLoginUseCase, overwriting any earlier value. This is the same assignment
 * PilotWelcomeViewModel_Factory.get makes after construction.
 */
package com.quadero.app.pilot.welcome.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import session.SessionManager;

public final class PilotWelcomeViewModel_MembersInjector implements MembersInjector<PilotWelcomeViewModel> {
  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public PilotWelcomeViewModel_MembersInjector(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  public static MembersInjector<PilotWelcomeViewModel> create(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new PilotWelcomeViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(PilotWelcomeViewModel instance) {
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
  }
}
