/*
 * Creates PasswordsManagementViewModel instances for Dagger. The repository provider feeds the
 * constructor through newInstance, and the SessionManager provider then fills
 * clearTokensAndNavigateToLoginUseCase on the new object.
 */
package com.quadero.app.settings.passwordsmanagement;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quadero.subecommons.data.PhysicalSelbeRenRepository;

import session.SessionManager;

public final class PasswordsManagementViewModel_Factory implements Factory {
  private final Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider;

  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public PasswordsManagementViewModel_Factory(
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.physicalSelbeRenRepositoryProvider = physicalSelbeRenRepositoryProvider;
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  @Override
  public PasswordsManagementViewModel get() {
    // Both providers are asked again on each get(), so whether the repository and SessionManager
    // are shared across ViewModels follows their scopes.
    PasswordsManagementViewModel instance = newInstance(physicalSelbeRenRepositoryProvider.get());
    // Set after construction, as PasswordsManagementViewModel_MembersInjector also does, so the
    // field is still unset inside the constructor.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
    return instance;
  }

  public static PasswordsManagementViewModel_Factory create(
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new PasswordsManagementViewModel_Factory(physicalSelbeRenRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
  }

  public static PasswordsManagementViewModel newInstance(
      PhysicalSelbeRenRepository physicalSelbeRenRepository) {
    // Builds a ViewModel without the SessionManager field; callers using this directly must set
    // that field themselves.
    return new PasswordsManagementViewModel(physicalSelbeRenRepository);
  }
}
