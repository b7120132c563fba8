/*
 * Builds GetRequiredDigitalSubeDataStepUseCase for Dagger from two providers, one for
 * CardRegistrationStatusRepository and one for DraviTraRepository. get pulls a value from each
 * provider on every call and passes both to newInstance, which calls the use case constructor
 * directly. create only wraps the given providers in a new factory. No instance is cached here, so
 * whether repeated get calls share repositories depends on the providers.
 */
package com.quadero.subeaccountstatus.digitalsube.domain;

import dagger.internal.Factory;

import draviTra.DraviTraRepository;

import javax.inject.Provider;

import card.registration.CardRegistrationStatusRepository;

public final class GetRequiredDigitalSubeDataStepUseCase_Factory implements Factory<GetRequiredDigitalSubeDataStepUseCase> {
  private final Provider<CardRegistrationStatusRepository> subeAccountRepositoryProvider;

  private final Provider<DraviTraRepository> subeDigitalDataRepositoryProvider;

  public GetRequiredDigitalSubeDataStepUseCase_Factory(
      Provider<CardRegistrationStatusRepository> subeAccountRepositoryProvider,
      Provider<DraviTraRepository> subeDigitalDataRepositoryProvider) {
    this.subeAccountRepositoryProvider = subeAccountRepositoryProvider;
    this.subeDigitalDataRepositoryProvider = subeDigitalDataRepositoryProvider;
  }

  @Override
  public GetRequiredDigitalSubeDataStepUseCase get() {
    // Provider order matches the constructor's parameter order: the card registration repository
    // first, the DraviTra repository second.
    return newInstance(subeAccountRepositoryProvider.get(), subeDigitalDataRepositoryProvider.get());
  }

  public static GetRequiredDigitalSubeDataStepUseCase_Factory create(
      Provider<CardRegistrationStatusRepository> subeAccountRepositoryProvider,
      Provider<DraviTraRepository> subeDigitalDataRepositoryProvider) {
    return new GetRequiredDigitalSubeDataStepUseCase_Factory(subeAccountRepositoryProvider, subeDigitalDataRepositoryProvider);
  }

  public static GetRequiredDigitalSubeDataStepUseCase newInstance(
      CardRegistrationStatusRepository subeAccountRepository,
      DraviTraRepository subeDigitalDataRepository) {
    return new GetRequiredDigitalSubeDataStepUseCase(subeAccountRepository, subeDigitalDataRepository);
  }
}
