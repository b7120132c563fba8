/*
 * Creates MainCarSelectionViewModel instances for Dagger. Three providers feed the constructor
 * through newInstance, and the SessionManager provider fills the
 * clearTokensAndNavigateToLoginUseCase field after construction, so that field is unset while the
 * constructor runs. The static create and newInstance let callers build a factory or a ViewModel
 * without holding a factory instance.
 */
package com.quadero.app.settings.maincardselection.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quadero.app.settings.maincardselection.domain.MainCardSelectionDataUserCase;
import com.quadero.subecommons.data.PhysicalSelbeRenRepository;
import com.quadero.subecommons.data.SocialBenefitsRepository;

import session.SessionManager;

public final class MainCarSelectionViewModel_Factory implements Factory {
  private final Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider;

  private final Provider<MainCardSelectionDataUserCase> mainCardSelectionDataUserCaseProvider;

  private final Provider<SocialBenefitsRepository> socialBenefitsRepositoryProvider;

  /**
   * Yields the SessionManager assigned to the ViewModel's clearTokensAndNavigateToLoginUseCase
   * field; it is the only dependency not passed to the constructor.
   */
  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public MainCarSelectionViewModel_Factory(
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      Provider<MainCardSelectionDataUserCase> mainCardSelectionDataUserCaseProvider,
      Provider<SocialBenefitsRepository> socialBenefitsRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.physicalSelbeRenRepositoryProvider = physicalSelbeRenRepositoryProvider;
    this.mainCardSelectionDataUserCaseProvider = mainCardSelectionDataUserCaseProvider;
    this.socialBenefitsRepositoryProvider = socialBenefitsRepositoryProvider;
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  @Override
  public MainCarSelectionViewModel get() {
    // Each call asks every provider again, so a ViewModel gets shared or separate dependencies
    // according to each provider's scope.
    MainCarSelectionViewModel instance = newInstance(physicalSelbeRenRepositoryProvider.get(), mainCardSelectionDataUserCaseProvider.get(), socialBenefitsRepositoryProvider.get());
    // Assigned after the constructor returns, matching what
    // MainCarSelectionViewModel_MembersInjector does, so constructor code cannot use this field
    // yet.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
    return instance;
  }

  public static MainCarSelectionViewModel_Factory create(
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      Provider<MainCardSelectionDataUserCase> mainCardSelectionDataUserCaseProvider,
      Provider<SocialBenefitsRepository> socialBenefitsRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new MainCarSelectionViewModel_Factory(physicalSelbeRenRepositoryProvider, mainCardSelectionDataUserCaseProvider, socialBenefitsRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
  }

  public static MainCarSelectionViewModel newInstance(
      PhysicalSelbeRenRepository physicalSelbeRenRepository,
      MainCardSelectionDataUserCase mainCardSelectionDataUserCase,
      SocialBenefitsRepository socialBenefitsRepository) {
    // Takes only the constructor arguments; a ViewModel built here directly has no SessionManager
    // until a members injector or a caller sets the field.
    return new MainCarSelectionViewModel(physicalSelbeRenRepository, mainCardSelectionDataUserCase, socialBenefitsRepository);
  }
}
