/*
 * Sets the clearTokensAndNavigateToLoginUseCase field of an already built
 * DigitalSubeAccountViewModel from a SessionManager provider. create wraps the provider in a new
 * injector. injectMembers reads the provider on each call, so every injection assigns whatever the
 * provider returns at that time.
 */
package com.quadero.subeaccountstatus.digitalsube.ui;

import dagger.MembersInjector;

import session.SessionManager;

public final class DigitalSubeAccountViewModel_MembersInjector implements MembersInjector<DigitalSubeAccountViewModel> {
  private final javax.inject.Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public DigitalSubeAccountViewModel_MembersInjector(
      javax.inject.Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  public static MembersInjector<DigitalSubeAccountViewModel> create(
      javax.inject.Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new DigitalSubeAccountViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(DigitalSubeAccountViewModel instance) {
    // Overwrites any earlier value of the field.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
  }
}
