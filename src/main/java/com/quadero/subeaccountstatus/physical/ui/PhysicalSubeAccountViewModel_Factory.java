/*
 * Creates PhysicalSubeAccountViewModel in two steps. The repository goes in through the
 * constructor, and then a SessionManager is written into the field
 * clearTokensAndNavigateToLoginUseCase. Each get() asks both providers again and returns a new
 * view model.
 */
package com.quadero.subeaccountstatus.physical.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quadero.subecommons.data.PhysicalSelbeRenRepository;

import session.SessionManager;

public final class PhysicalSubeAccountViewModel_Factory implements Factory<PhysicalSubeAccountViewModel> {
  private final Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider;

  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public PhysicalSubeAccountViewModel_Factory(
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.physicalSelbeRenRepositoryProvider = physicalSelbeRenRepositoryProvider;
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  @Override
  public PhysicalSubeAccountViewModel get() {
    PhysicalSubeAccountViewModel instance = newInstance(physicalSelbeRenRepositoryProvider.get());
    // Field injection happens after construction, so this field is still unset while the view
    // model's constructor runs.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
    return instance;
  }

  public static PhysicalSubeAccountViewModel_Factory create(
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new PhysicalSubeAccountViewModel_Factory(physicalSelbeRenRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
  }

  /**
   * Sets only the constructor argument, so a view model built here has
   * clearTokensAndNavigateToLoginUseCase unset until a members injector or get() fills it.
   */
  public static PhysicalSubeAccountViewModel newInstance(
      PhysicalSelbeRenRepository physicalSelbeRenRepository) {
    return new PhysicalSubeAccountViewModel(physicalSelbeRenRepository);
  }
}
