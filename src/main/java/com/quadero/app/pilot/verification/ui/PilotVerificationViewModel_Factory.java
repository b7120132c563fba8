/*
 * Dagger factory for PilotVerificationViewModel, wiring in a SetInSubeDigitalZoneUseCase and a
 * PilotZonesLocationResolver. get() resolves both providers on every call and passes them, in
 * constructor order, through newInstance. Each call therefore yields a new view model holding
 * whatever instances the providers return, and the factory itself caches nothing.
 */
package com.quadero.app.pilot.verification.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quadero.app.pilot.common.domain.SetInSubeDigitalZoneUseCase;
import com.quadero.app.pilot.verification.data.PilotZonesLocationResolver;

public final class PilotVerificationViewModel_Factory implements Factory<PilotVerificationViewModel> {
  private final Provider<SetInSubeDigitalZoneUseCase> setInSubeDigitalZoneUseCaseProvider;

  /**
   * Supplies the PilotZonesLocationResolver; the ArgentinaLocationResolver is not a dependency of
   * this view model.
   */
  private final Provider<PilotZonesLocationResolver> locationResolverProvider;

  public PilotVerificationViewModel_Factory(
      Provider<SetInSubeDigitalZoneUseCase> setInSubeDigitalZoneUseCaseProvider,
      Provider<PilotZonesLocationResolver> locationResolverProvider) {
    this.setInSubeDigitalZoneUseCaseProvider = setInSubeDigitalZoneUseCaseProvider;
    this.locationResolverProvider = locationResolverProvider;
  }

  @Override
  public PilotVerificationViewModel get() {
    return newInstance(setInSubeDigitalZoneUseCaseProvider.get(), locationResolverProvider.get());
  }

  public static PilotVerificationViewModel_Factory create(
      Provider<SetInSubeDigitalZoneUseCase> setInSubeDigitalZoneUseCaseProvider,
      Provider<PilotZonesLocationResolver> locationResolverProvider) {
    return new PilotVerificationViewModel_Factory(setInSubeDigitalZoneUseCaseProvider, locationResolverProvider);
  }

  /**
   * Lets callers build the view model directly from already resolved dependencies, without any
   * providers.
   */
  public static PilotVerificationViewModel newInstance(
      SetInSubeDigitalZoneUseCase setInSubeDigitalZoneUseCase,
      PilotZonesLocationResolver locationResolver) {
    return new PilotVerificationViewModel(setInSubeDigitalZoneUseCase, locationResolver);
  }
}
