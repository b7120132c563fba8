/*
 * Builds a MySubeViewModel for Dagger. newInstance passes the MovementRepository and
 * PhysicalSelbeRenRepository to the constructor in that order. After that, the SessionManager from
 * the third provider is written into the clearTokensAndNavigateToLoginUseCase field. Each get call
 * asks all three providers again, so whether view models share these objects depends on the
 * providers' scoping.
 */
package com.quadero.mysube.main.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quadero.mysube.data.MovementRepository;
import com.quadero.subecommons.data.PhysicalSelbeRenRepository;

import session.SessionManager;

public final class MySubeViewModel_Factory implements Factory<MySubeViewModel> {
  private final Provider<MovementRepository> movementRepositoryProvider;

  private final Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider;

  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public MySubeViewModel_Factory(Provider<MovementRepository> movementRepositoryProvider,
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.movementRepositoryProvider = movementRepositoryProvider;
    this.physicalSelbeRenRepositoryProvider = physicalSelbeRenRepositoryProvider;
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  @Override
  public MySubeViewModel get() {
    // Only the two repositories reach the constructor, so the SessionManager field is still unset
    // while the constructor runs.
    MySubeViewModel instance = newInstance(movementRepositoryProvider.get(), physicalSelbeRenRepositoryProvider.get());
    // This is the same assignment that MySubeViewModel_MembersInjector performs, so both
    // construction paths leave the field set alike.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
    return instance;
  }

  /**
   * Adds no caching, so each call returns a new factory around the given providers.
   */
  public static MySubeViewModel_Factory create(
      Provider<MovementRepository> movementRepositoryProvider,
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new MySubeViewModel_Factory(movementRepositoryProvider, physicalSelbeRenRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
  }

  public static MySubeViewModel newInstance(MovementRepository movementRepository,
      PhysicalSelbeRenRepository physicalSelbeRenRepository) {
    return new MySubeViewModel(movementRepository, physicalSelbeRenRepository);
  }
}
