/*
 * Builds MainCardSelectionDataUserCase objects for Dagger. The factory holds a provider of the
 * repository, and each get() asks that provider for a repository and hands it to newInstance,
 * which calls the constructor.
 */
package com.quadero.app.settings.maincardselection.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quadero.subecommons.data.PhysicalSelbeRenRepository;

public final class MainCardSelectionDataUserCase_Factory implements Factory {
  private final Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider;

  public MainCardSelectionDataUserCase_Factory(
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider) {
    this.physicalSelbeRenRepositoryProvider = physicalSelbeRenRepositoryProvider;
  }

  @Override
  public MainCardSelectionDataUserCase get() {
    // The provider is asked on every call, so whether use cases share one repository depends on
    // that provider's scope.
    return newInstance(physicalSelbeRenRepositoryProvider.get());
  }

  public static MainCardSelectionDataUserCase_Factory create(
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider) {
    return new MainCardSelectionDataUserCase_Factory(physicalSelbeRenRepositoryProvider);
  }

  public static MainCardSelectionDataUserCase newInstance(
      PhysicalSelbeRenRepository physicalSelbeRenRepository) {
    return new MainCardSelectionDataUserCase(physicalSelbeRenRepository);
  }
}
