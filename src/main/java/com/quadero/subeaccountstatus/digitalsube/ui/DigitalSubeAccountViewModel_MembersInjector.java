package com.quadero.subeaccountstatus.digitalsube.ui;

import qe.a_2;

import session.SessionManager;

/**
 * Sets only clearTokensAndNavigateToLoginUseCase, the same field
 * DigitalSubeAccountViewModel_Factory.get() assigns. Both must change together.
 */
public final class DigitalSubeAccountViewModel_MembersInjector implements a_2<DigitalSubeAccountViewModel> {
  private final Pe.a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public DigitalSubeAccountViewModel_MembersInjector(
      Pe.a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  public static a_2<DigitalSubeAccountViewModel> create(
      Pe.a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new DigitalSubeAccountViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(DigitalSubeAccountViewModel instance) {
    // Calls get() on the provider each time members are injected.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
  }
}
