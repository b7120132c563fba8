package com.quadero.mysube.main.ui;

import Ce.d_2;

import Pe.a_2;

import com.quadero.mysube.data.MovementRepository;
import com.quadero.subecommons.data.PhysicalSelbeRenRepository;

import session.SessionManager;

/**
 * Each get() calls all three providers and returns a new MySubeViewModel.
 */
public final class MySubeViewModel_Factory implements d_2 {
  private final a_2<MovementRepository> movementRepositoryProvider;

  private final a_2<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider;

  private final a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public MySubeViewModel_Factory(a_2<MovementRepository> movementRepositoryProvider,
      a_2<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.movementRepositoryProvider = movementRepositoryProvider;
    this.physicalSelbeRenRepositoryProvider = physicalSelbeRenRepositoryProvider;
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  @Override
  public MySubeViewModel get() {
    // Both repositories go through the constructor. The session manager field is assigned
    // afterwards, so it is still null while the MySubeViewModel constructor runs.
    MySubeViewModel instance = newInstance(movementRepositoryProvider.get(), physicalSelbeRenRepositoryProvider.get());
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
    return instance;
  }

  /**
   * This only stores the providers; nothing is resolved until get().
   */
  public static MySubeViewModel_Factory create(
      a_2<MovementRepository> movementRepositoryProvider,
      a_2<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new MySubeViewModel_Factory(movementRepositoryProvider, physicalSelbeRenRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
  }

  public static MySubeViewModel newInstance(MovementRepository movementRepository,
      PhysicalSelbeRenRepository physicalSelbeRenRepository) {
    return new MySubeViewModel(movementRepository, physicalSelbeRenRepository);
  }
}
