package com.quadero.mysube.main.ui;

import qe.a_2;

import session.SessionManager;

/**
 * This mirrors the field assignment in MySubeViewModel_Factory.get().
 */
public final class MySubeViewModel_MembersInjector implements a_2<MySubeViewModel> {
  private final Pe.a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public MySubeViewModel_MembersInjector(
      Pe.a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  public static a_2<MySubeViewModel> create(
      Pe.a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new MySubeViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
  }

  /**
   * Only the session manager field is set here; the repositories arrive through the constructor.
   * Call it only after construction.
   */
  @Override
  public void injectMembers(MySubeViewModel instance) {
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
  }
}
