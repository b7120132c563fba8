/*
 * Creates DigitalSubeAccountViewModel in two stages. newInstance passes the
 * PhysicalSelbeRenRepository and DraviTraRepository values to the constructor, then get assigns
 * the SessionManager to the clearTokensAndNavigateToLoginUseCase field. Each get call draws fresh
 * values from all three providers, and create just stores the providers in a new factory.
 */
package com.quadero.subeaccountstatus.digitalsube.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quadero.subecommons.data.PhysicalSelbeRenRepository;

import draviTra.DraviTraRepository;

import session.SessionManager;

public final class DigitalSubeAccountViewModel_Factory implements Factory<DigitalSubeAccountViewModel> {
  private final Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider;

  private final Provider<DraviTraRepository> subeDigitalDataRepositoryProvider;

  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public DigitalSubeAccountViewModel_Factory(
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      Provider<DraviTraRepository> subeDigitalDataRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.physicalSelbeRenRepositoryProvider = physicalSelbeRenRepositoryProvider;
    this.subeDigitalDataRepositoryProvider = subeDigitalDataRepositoryProvider;
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  @Override
  public DigitalSubeAccountViewModel get() {
    // The field is still unset while the constructor runs, so constructor code cannot rely on it;
    // it is filled only after newInstance returns.
    DigitalSubeAccountViewModel instance = newInstance(physicalSelbeRenRepositoryProvider.get(), subeDigitalDataRepositoryProvider.get());
    // Same assignment as DigitalSubeAccountViewModel_MembersInjector.injectMembers, so both paths
    // leave the field set the same way.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
    return instance;
  }

  public static DigitalSubeAccountViewModel_Factory create(
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      Provider<DraviTraRepository> subeDigitalDataRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new DigitalSubeAccountViewModel_Factory(physicalSelbeRenRepositoryProvider, subeDigitalDataRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
  }

  /**
   * Builds the view model without the field, so a caller using newInstance alone must set
   * clearTokensAndNavigateToLoginUseCase itself.
   */
  public static DigitalSubeAccountViewModel newInstance(
      PhysicalSelbeRenRepository physicalSelbeRenRepository,
      DraviTraRepository subeDigitalDataRepository) {
    return new DigitalSubeAccountViewModel(physicalSelbeRenRepository, subeDigitalDataRepository);
  }
}
