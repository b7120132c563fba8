/*
 * Builds a FetchActivitiesUseCase from a MobileExchangeRepository: get() reads the repository from
 * the stored a_2 and hands it to newInstance, which calls the constructor, so every get() yields a
 * new use case.
 */
package com.quadero.app.history.domain;

import Ce.d_2;

import Pe.a_2;

import activities.MobileExchangeRepository;

public final class FetchActivitiesUseCase_Factory implements d_2 {
  /**
   * Its get() is called once for each get() of this class.
   */
  private final a_2<MobileExchangeRepository> subePayRepositoryProvider;

  public FetchActivitiesUseCase_Factory(
      a_2<MobileExchangeRepository> subePayRepositoryProvider) {
    this.subePayRepositoryProvider = subePayRepositoryProvider;
  }

  public static FetchActivitiesUseCase_Factory create(
      a_2<MobileExchangeRepository> subePayRepositoryProvider) {
    return new FetchActivitiesUseCase_Factory(subePayRepositoryProvider);
  }

  public static FetchActivitiesUseCase newInstance(
      MobileExchangeRepository subePayRepository) {
    return new FetchActivitiesUseCase(subePayRepository);
  }

  @Override
  public FetchActivitiesUseCase get() {
    return newInstance(subePayRepositoryProvider.get());
  }
}
