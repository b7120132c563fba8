package com.quadero.app.history.domain;

import Ce.d_2;

import Pe.a_2;

import activities.MobileExchangeRepository;

public final class GetActivitiesUseCase_Factory implements d_2 {
  private final a_2<MobileExchangeRepository> subePayRepositoryProvider;

  public GetActivitiesUseCase_Factory(
      a_2<MobileExchangeRepository> subePayRepositoryProvider) {
    this.subePayRepositoryProvider = subePayRepositoryProvider;
  }

  public static GetActivitiesUseCase_Factory create(
      a_2<MobileExchangeRepository> subePayRepositoryProvider) {
    return new GetActivitiesUseCase_Factory(subePayRepositoryProvider);
  }

  /**
   * Builds a new use case on every call and passes the repository straight to its constructor.
   */
  public static GetActivitiesUseCase newInstance(
      MobileExchangeRepository subePayRepository) {
    return new GetActivitiesUseCase(subePayRepository);
  }

  @Override
  public GetActivitiesUseCase get() {
    // The repository provider is asked again on each call, and each call returns a separate
    // GetActivitiesUseCase.
    return newInstance(subePayRepositoryProvider.get());
  }
}
