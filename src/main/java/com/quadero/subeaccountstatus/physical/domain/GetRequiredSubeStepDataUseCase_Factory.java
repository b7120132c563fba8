/*
 * Builds GetRequiredSubeStepDataUseCase objects for Dagger by taking the repository from a
 * Provider on each request, so every get() returns a new use case.
 */
package com.quadero.subeaccountstatus.physical.domain;

import card.registration.CardRegistrationStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRequiredSubeStepDataUseCase_Factory implements Factory<GetRequiredSubeStepDataUseCase> {
  private final Provider<CardRegistrationStatusRepository> subeAccountRepositoryProvider;

  public GetRequiredSubeStepDataUseCase_Factory(
      Provider<CardRegistrationStatusRepository> subeAccountRepositoryProvider) {
    this.subeAccountRepositoryProvider = subeAccountRepositoryProvider;
  }

  @Override
  public GetRequiredSubeStepDataUseCase get() {
    // Asks the provider for a repository on each call, so the use case gets whatever instance that
    // provider's scope gives.
    return newInstance(subeAccountRepositoryProvider.get());
  }

  public static GetRequiredSubeStepDataUseCase_Factory create(
      Provider<CardRegistrationStatusRepository> subeAccountRepositoryProvider) {
    return new GetRequiredSubeStepDataUseCase_Factory(subeAccountRepositoryProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold a repository.
   */
  public static GetRequiredSubeStepDataUseCase newInstance(
      CardRegistrationStatusRepository subeAccountRepository) {
    return new GetRequiredSubeStepDataUseCase(subeAccountRepository);
  }
}
