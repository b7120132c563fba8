/*
 * Writes a SessionManager from the provider into the clearTokensAndNavigateToLoginUseCase field of
 * a PhysicalSubeAccountViewModel that already exists, matching the second step of
 * PhysicalSubeAccountViewModel_Factory.get().
 */
package com.quadero.subeaccountstatus.physical.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import session.SessionManager;

public final class PhysicalSubeAccountViewModel_MembersInjector implements MembersInjector<PhysicalSubeAccountViewModel> {
  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public PhysicalSubeAccountViewModel_MembersInjector(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  public static MembersInjector<PhysicalSubeAccountViewModel> create(
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new PhysicalSubeAccountViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(PhysicalSubeAccountViewModel instance) {
    // Calls the provider on every injection and overwrites any earlier value, so repeated calls
    // can swap the instance if the provider is unscoped.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
  }
}
