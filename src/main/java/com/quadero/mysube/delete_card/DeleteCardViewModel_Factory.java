/*
 * Builds a DeleteCardViewModel for Dagger in two steps. First, newInstance passes the
 * PhysicalSelbeRenRepository to the constructor. Then the SessionManager from the second provider
 * is written into the clearTokensAndNavigateToLoginUseCase field. Each get call asks both
 * providers again, so whether view models share these objects depends on how the providers are
 * scoped.
 */
package com.quadero.mysube.delete_card;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quadero.subecommons.data.PhysicalSelbeRenRepository;

import session.SessionManager;

public final class DeleteCardViewModel_Factory implements Factory<DeleteCardViewModel> {
  private final Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider;

  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public DeleteCardViewModel_Factory(
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.physicalSelbeRenRepositoryProvider = physicalSelbeRenRepositoryProvider;
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  @Override
  public DeleteCardViewModel get() {
    // The constructor receives only the repository, so the view model's constructor and
    // initialisers cannot use the SessionManager field yet.
    DeleteCardViewModel instance = newInstance(physicalSelbeRenRepositoryProvider.get());
    // This repeats the assignment that DeleteCardViewModel_MembersInjector performs, so both paths
    // leave the field set the same way.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
    return instance;
  }

  public static DeleteCardViewModel_Factory create(
      Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new DeleteCardViewModel_Factory(physicalSelbeRenRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
  }

  public static DeleteCardViewModel newInstance(
      PhysicalSelbeRenRepository physicalSelbeRenRepository) {
    return new DeleteCardViewModel(physicalSelbeRenRepository);
  }
}
