/*
 * Builds a GetActivitiesUseCase for Dagger: get() obtains a MobileExchangeRepository from the
 * stored provider and passes it to newInstance, which calls the constructor directly.
 */
package com.quadero.app.history.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import activities.MobileExchangeRepository;

public final class GetActivitiesUseCase_Factory implements Factory<GetActivitiesUseCase> {
  private final Provider<MobileExchangeRepository> subePayRepositoryProvider;

  public GetActivitiesUseCase_Factory(
      Provider<MobileExchangeRepository> subePayRepositoryProvider) {
    this.subePayRepositoryProvider = subePayRepositoryProvider;
  }

  public static GetActivitiesUseCase_Factory create(
      Provider<MobileExchangeRepository> subePayRepositoryProvider) {
    return new GetActivitiesUseCase_Factory(subePayRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the use case without a provider.
   * Each call returns a new object.
   */
  public static GetActivitiesUseCase newInstance(
      MobileExchangeRepository subePayRepository) {
    return new GetActivitiesUseCase(subePayRepository);
  }

  @Override
  public GetActivitiesUseCase get() {
    return newInstance(subePayRepositoryProvider.get());
  }
}
