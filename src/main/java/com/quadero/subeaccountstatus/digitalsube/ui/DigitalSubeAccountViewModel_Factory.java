package com.quadero.subeaccountstatus.digitalsube.ui;

import Ce.d_2;

import Pe.a_2;

import com.quadero.subecommons.data.PhysicalSelbeRenRepository;

import draviTra.DraviTraRepository;

import session.SessionManager;

/**
 * The SessionManager is not a constructor argument. It is assigned to a field after construction,
 * so the view model's constructor cannot rely on it.
 */
public final class DigitalSubeAccountViewModel_Factory implements d_2 {
  private final a_2<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider;

  private final a_2<DraviTraRepository> subeDigitalDataRepositoryProvider;

  private final a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public DigitalSubeAccountViewModel_Factory(
      a_2<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      a_2<DraviTraRepository> subeDigitalDataRepositoryProvider,
      a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.physicalSelbeRenRepositoryProvider = physicalSelbeRenRepositoryProvider;
    this.subeDigitalDataRepositoryProvider = subeDigitalDataRepositoryProvider;
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  @Override
  public DigitalSubeAccountViewModel get() {
    // newInstance alone leaves clearTokensAndNavigateToLoginUseCase unset. It is only filled by
    // the assignment below or by the members injector.
    DigitalSubeAccountViewModel instance = newInstance(physicalSelbeRenRepositoryProvider.get(), subeDigitalDataRepositoryProvider.get());
    // This field holds a SessionManager despite its name. Keep this assignment in step with
    // DigitalSubeAccountViewModel_MembersInjector.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
    return instance;
  }

  public static DigitalSubeAccountViewModel_Factory create(
      a_2<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      a_2<DraviTraRepository> subeDigitalDataRepositoryProvider,
      a_2<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new DigitalSubeAccountViewModel_Factory(physicalSelbeRenRepositoryProvider, subeDigitalDataRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
  }

  public static DigitalSubeAccountViewModel newInstance(
      PhysicalSelbeRenRepository physicalSelbeRenRepository,
      DraviTraRepository subeDigitalDataRepository) {
    return new DigitalSubeAccountViewModel(physicalSelbeRenRepository, subeDigitalDataRepository);
  }
}
