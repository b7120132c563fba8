package com.quadero.mysube.delete_card;

import Ce.d_2;

import Pe.a_2;

import com.quadero.subecommons.data.PhysicalSelbeRenRepository;

import session.SessionManager;

/**
 * Each get() calls both providers and returns a new DeleteCardViewModel.
 */
public final class DeleteCardViewModel_Factory implements d_2 {
  private final a_2<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider;

  private final a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public DeleteCardViewModel_Factory(
      a_2<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.physicalSelbeRenRepositoryProvider = physicalSelbeRenRepositoryProvider;
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  @Override
  public DeleteCardViewModel get() {
    // Only the repository goes through the constructor. The session manager field is set
    // afterwards, so it is still null while the DeleteCardViewModel constructor runs.
    DeleteCardViewModel instance = newInstance(physicalSelbeRenRepositoryProvider.get());
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
    return instance;
  }

  /**
   * This only stores the providers; nothing is resolved until get().
   */
  public static DeleteCardViewModel_Factory create(
      a_2<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new DeleteCardViewModel_Factory(physicalSelbeRenRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
  }

  public static DeleteCardViewModel newInstance(
      PhysicalSelbeRenRepository physicalSelbeRenRepository) {
    return new DeleteCardViewModel(physicalSelbeRenRepository);
  }
}
