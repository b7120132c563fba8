/*
 * Builds MainMenuViewModel instances from twelve providers held in final fields. Eleven of them
 * feed the constructor through newInstance, in the order the constructor declares its parameters.
 * The twelfth, a SessionManager provider, is read only after construction to fill the
 * clearTokensAndNavigateToLoginUseCase field. Each get call asks every provider again, so one
 * factory can produce many view models.
 */
package com.quadero.app.main_menu;

import nfc.NfcUtils;

import com.quadero.app.benefits.domain.SocialBenefitsUseCase;
import com.quadero.app.history.domain.GetActivitiesUseCase;
import com.quadero.app.main_menu.data.MainMessageRepository;
import com.quadero.app.main_menu.domain.GetDigitalSelbeRenFullStatusUseCase;
import com.quadero.subecommons.data.PhysicalSelbeRenRepository;
import com.quadero.subecommons.data.SocialBenefitsRepository;

import app.session2.CloudTokenSyncer;

import app.travel.NfcSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.resource.TokenStore;

import session.SessionManager;

import draviTra.DraviTraRepository;

// Hilt generated code. Do not modify!
public final class MainMenuViewModel_Factory implements Factory {
  /**
   * All twelve providers are stored, accepted by the constructor and passed by create in one fixed
   * order; adding a dependency means changing every list together.
   */
  private final Provider<TokenStore> appInfoProvider;

  private final Provider<CloudTokenSyncer> deviceTokenUseCaseProvider;

  private final Provider<GetActivitiesUseCase> getActivitiesUseCaseProvider;

  private final Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider;

  private final Provider<SocialBenefitsUseCase> socialBenefitsUseCaseProvider;

  private final Provider<DraviTraRepository> subeDigitalDataRepositoryProvider;

  private final Provider<GetDigitalSelbeRenFullStatusUseCase> getDigitalSelbeRenFullStatusUseCaseProvider;

  private final Provider<NfcSession> digitalSubeUtilsProvider;

  private final Provider<MainMessageRepository> mainMenuRepositoryProvider;

  private final Provider<NfcUtils> nfcUtilsProvider;

  private final Provider<SocialBenefitsRepository> socialBenefitsRepositoryProvider;

  /**
   * The only provider that does not reach newInstance; get reads it once the view model exists.
   */
  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public MainMenuViewModel_Factory(Provider<TokenStore> appInfoProvider,
      Provider<CloudTokenSyncer> deviceTokenUseCaseProvider,
      Provider<GetActivitiesUseCase> getActivitiesUseCaseProvider,
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      Provider<SocialBenefitsUseCase> socialBenefitsUseCaseProvider,
      Provider<DraviTraRepository> subeDigitalDataRepositoryProvider,
      Provider<GetDigitalSelbeRenFullStatusUseCase> getDigitalSelbeRenFullStatusUseCaseProvider,
      Provider<NfcSession> digitalSubeUtilsProvider,
      Provider<MainMessageRepository> mainMenuRepositoryProvider,
      Provider<NfcUtils> nfcUtilsProvider,
      Provider<SocialBenefitsRepository> socialBenefitsRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    // Only stores the providers. Nothing is requested from them until get runs, so building the
    // factory creates no dependencies.
    this.appInfoProvider = appInfoProvider;
    this.deviceTokenUseCaseProvider = deviceTokenUseCaseProvider;
    this.getActivitiesUseCaseProvider = getActivitiesUseCaseProvider;
    this.physicalSelbeRenRepositoryProvider = physicalSelbeRenRepositoryProvider;
    this.socialBenefitsUseCaseProvider = socialBenefitsUseCaseProvider;
    this.subeDigitalDataRepositoryProvider = subeDigitalDataRepositoryProvider;
    this.getDigitalSelbeRenFullStatusUseCaseProvider = getDigitalSelbeRenFullStatusUseCaseProvider;
    this.digitalSubeUtilsProvider = digitalSubeUtilsProvider;
    this.mainMenuRepositoryProvider = mainMenuRepositoryProvider;
    this.nfcUtilsProvider = nfcUtilsProvider;
    this.socialBenefitsRepositoryProvider = socialBenefitsRepositoryProvider;
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  @Override
  public MainMenuViewModel get() {
    // Java evaluates these eleven get calls left to right, so the providers are asked in this
    // order before the constructor runs. If any call throws, no view model is built and the
    // remaining providers are not asked.
    MainMenuViewModel instance = newInstance(appInfoProvider.get(), deviceTokenUseCaseProvider.get(), getActivitiesUseCaseProvider.get(), physicalSelbeRenRepositoryProvider.get(), socialBenefitsUseCaseProvider.get(), subeDigitalDataRepositoryProvider.get(), getDigitalSelbeRenFullStatusUseCaseProvider.get(), digitalSubeUtilsProvider.get(), mainMenuRepositoryProvider.get(), nfcUtilsProvider.get(), socialBenefitsRepositoryProvider.get());
    // Assigned after construction, so the constructor and anything it starts see this field as
    // unset. This is the twelfth provider call of each get.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same twelve-slot order.
   */
  public static MainMenuViewModel_Factory create(Provider<TokenStore> appInfoProvider,
      Provider<CloudTokenSyncer> deviceTokenUseCaseProvider,
      Provider<GetActivitiesUseCase> getActivitiesUseCaseProvider,
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      Provider<SocialBenefitsUseCase> socialBenefitsUseCaseProvider,
      Provider<DraviTraRepository> subeDigitalDataRepositoryProvider,
      Provider<GetDigitalSelbeRenFullStatusUseCase> getDigitalSelbeRenFullStatusUseCaseProvider,
      Provider<NfcSession> digitalSubeUtilsProvider,
      Provider<MainMessageRepository> mainMenuRepositoryProvider,
      Provider<NfcUtils> nfcUtilsProvider,
      Provider<SocialBenefitsRepository> socialBenefitsRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new MainMenuViewModel_Factory(appInfoProvider, deviceTokenUseCaseProvider, getActivitiesUseCaseProvider, physicalSelbeRenRepositoryProvider, socialBenefitsUseCaseProvider, subeDigitalDataRepositoryProvider, getDigitalSelbeRenFullStatusUseCaseProvider, digitalSubeUtilsProvider, mainMenuRepositoryProvider, nfcUtilsProvider, socialBenefitsRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
  }

  /**
   * Takes values that are already resolved rather than providers, and leaves out the
   * SessionManager. A model built here therefore has clearTokensAndNavigateToLoginUseCase unset
   * until something assigns it, for example MainMenuViewModel_MembersInjector.
   */
  public static MainMenuViewModel newInstance(TokenStore appInfo, CloudTokenSyncer deviceTokenUseCase,
      GetActivitiesUseCase getActivitiesUseCase,
      PhysicalSelbeRenRepository physicalSelbeRenRepository,
      SocialBenefitsUseCase socialBenefitsUseCase, DraviTraRepository subeDigitalDataRepository,
      GetDigitalSelbeRenFullStatusUseCase getDigitalSelbeRenFullStatusUseCase,
      NfcSession digitalSubeUtils, MainMessageRepository mainMenuRepository, NfcUtils nfcUtils,
      SocialBenefitsRepository socialBenefitsRepository) {
    return new MainMenuViewModel(appInfo, deviceTokenUseCase, getActivitiesUseCase, physicalSelbeRenRepository, socialBenefitsUseCase, subeDigitalDataRepository, getDigitalSelbeRenFullStatusUseCase, digitalSubeUtils, mainMenuRepository, nfcUtils, socialBenefitsRepository);
  }
}
