/*
 * Dagger factory for SetInSubeDigitalZoneUseCase, whose only dependency is a
 * SubeDigitalDataStorage. get() resolves the storage from its provider on each call and passes it
 * through newInstance to the constructor. The provider is the factory's only state.
 */
package com.quadero.app.pilot.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage;

public final class SetInSubeDigitalZoneUseCase_Factory implements Factory<SetInSubeDigitalZoneUseCase> {
  /**
   * Yields the SubeDigitalDataStorage handed to the use case constructor.
   */
  private final Provider<SubeDigitalDataStorage> subeDigitalUserInfoProvider;

  public SetInSubeDigitalZoneUseCase_Factory(
      Provider<SubeDigitalDataStorage> subeDigitalUserInfoProvider) {
    this.subeDigitalUserInfoProvider = subeDigitalUserInfoProvider;
  }

  @Override
  public SetInSubeDigitalZoneUseCase get() {
    return newInstance(subeDigitalUserInfoProvider.get());
  }

  public static SetInSubeDigitalZoneUseCase_Factory create(
      Provider<SubeDigitalDataStorage> subeDigitalUserInfoProvider) {
    return new SetInSubeDigitalZoneUseCase_Factory(subeDigitalUserInfoProvider);
  }

  public static SetInSubeDigitalZoneUseCase newInstance(
      SubeDigitalDataStorage subeDigitalUserInfo) {
    return new SetInSubeDigitalZoneUseCase(subeDigitalUserInfo);
  }
}
