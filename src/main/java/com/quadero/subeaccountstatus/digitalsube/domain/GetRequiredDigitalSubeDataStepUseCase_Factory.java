package com.quadero.subeaccountstatus.digitalsube.domain;

import Ce.d_2;

import draviTra.DraviTraRepository;

import Pe.a_2;

import card.registration.CardRegistrationStatusRepository;

/**
 * Each get() pulls both repositories from their providers and builds a new use case. The provider
 * field names do not match their types: subeAccountRepositoryProvider supplies a
 * CardRegistrationStatusRepository.
 */
public final class GetRequiredDigitalSubeDataStepUseCase_Factory implements d_2 {
  private final a_2<CardRegistrationStatusRepository> subeAccountRepositoryProvider;

  private final a_2<DraviTraRepository> subeDigitalDataRepositoryProvider;

  public GetRequiredDigitalSubeDataStepUseCase_Factory(
      a_2<CardRegistrationStatusRepository> subeAccountRepositoryProvider,
      a_2<DraviTraRepository> subeDigitalDataRepositoryProvider) {
    this.subeAccountRepositoryProvider = subeAccountRepositoryProvider;
    this.subeDigitalDataRepositoryProvider = subeDigitalDataRepositoryProvider;
  }

  @Override
  public GetRequiredDigitalSubeDataStepUseCase get() {
    // Argument order must match the constructor: card registration status repository first, trip
    // token repository second.
    return newInstance(subeAccountRepositoryProvider.get(), subeDigitalDataRepositoryProvider.get());
  }

  public static GetRequiredDigitalSubeDataStepUseCase_Factory create(
      a_2<CardRegistrationStatusRepository> subeAccountRepositoryProvider,
      a_2<DraviTraRepository> subeDigitalDataRepositoryProvider) {
    return new GetRequiredDigitalSubeDataStepUseCase_Factory(subeAccountRepositoryProvider, subeDigitalDataRepositoryProvider);
  }

  public static GetRequiredDigitalSubeDataStepUseCase newInstance(
      CardRegistrationStatusRepository subeAccountRepository,
      DraviTraRepository subeDigitalDataRepository) {
    return new GetRequiredDigitalSubeDataStepUseCase(subeAccountRepository, subeDigitalDataRepository);
  }
}
