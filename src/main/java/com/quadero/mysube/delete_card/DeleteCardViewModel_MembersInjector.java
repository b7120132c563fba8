package com.quadero.mysube.delete_card;

import qe.a_2;

import session.SessionManager;

/**
 * This mirrors the field assignment in DeleteCardViewModel_Factory.get().
 */
public final class DeleteCardViewModel_MembersInjector implements a_2<DeleteCardViewModel> {
  private final Pe.a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public DeleteCardViewModel_MembersInjector(
      Pe.a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  public static a_2<DeleteCardViewModel> create(
      Pe.a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new DeleteCardViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
  }

  /**
   * Only the session manager field is set here; the repository arrives through the constructor.
   * Call it only after construction.
   */
  @Override
  public void injectMembers(DeleteCardViewModel instance) {
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
  }
}
