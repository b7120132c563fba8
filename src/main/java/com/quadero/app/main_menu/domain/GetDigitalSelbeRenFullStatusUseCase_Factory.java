/*
 * Dagger factory for GetDigitalSelbeRenFullStatusUseCase, combining a DraviTraRepository with a
 * SocialBenefitsRepository. get() asks each provider for a value and passes both, in constructor
 * order, to newInstance, which calls the use case constructor directly. No value is cached here,
 * so whether two get() calls share repositories depends on how the providers themselves are
 * scoped.
 */
package com.quadero.app.main_menu.domain;

import dagger.internal.Factory;

import draviTra.DraviTraRepository;

import javax.inject.Provider;

import com.quadero.subecommons.data.SocialBenefitsRepository;

public final class GetDigitalSelbeRenFullStatusUseCase_Factory implements Factory<GetDigitalSelbeRenFullStatusUseCase> {
  /**
   * Despite its name, this supplies the DraviTraRepository. It fills the first constructor
   * argument.
   */
  private final Provider<DraviTraRepository> subeDigitalDataRepositoryProvider;

  /**
   * Supplies the SocialBenefitsRepository that fills the second constructor argument.
   */
  private final Provider<SocialBenefitsRepository> sbSocialBenefitsRepositoryProvider;

  public GetDigitalSelbeRenFullStatusUseCase_Factory(
      Provider<DraviTraRepository> subeDigitalDataRepositoryProvider,
      Provider<SocialBenefitsRepository> sbSocialBenefitsRepositoryProvider) {
    this.subeDigitalDataRepositoryProvider = subeDigitalDataRepositoryProvider;
    this.sbSocialBenefitsRepositoryProvider = sbSocialBenefitsRepositoryProvider;
  }

  @Override
  public GetDigitalSelbeRenFullStatusUseCase get() {
    // Both providers are read on every call, so each get() resolves both repositories anew.
    return newInstance(subeDigitalDataRepositoryProvider.get(), sbSocialBenefitsRepositoryProvider.get());
  }

  public static GetDigitalSelbeRenFullStatusUseCase_Factory create(
      Provider<DraviTraRepository> subeDigitalDataRepositoryProvider,
      Provider<SocialBenefitsRepository> sbSocialBenefitsRepositoryProvider) {
    return new GetDigitalSelbeRenFullStatusUseCase_Factory(subeDigitalDataRepositoryProvider, sbSocialBenefitsRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold both repositories and need no providers.
   */
  public static GetDigitalSelbeRenFullStatusUseCase newInstance(
      DraviTraRepository subeDigitalDataRepository,
      SocialBenefitsRepository sbSocialBenefitsRepository) {
    return new GetDigitalSelbeRenFullStatusUseCase(subeDigitalDataRepository, sbSocialBenefitsRepository);
  }
}
