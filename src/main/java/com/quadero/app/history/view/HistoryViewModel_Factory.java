/*
 * Builds HistoryViewModel instances from three providers. Two supply constructor arguments, and
 * the third fills the clearTokensAndNavigateToLoginUseCase field after construction.
 */
package com.quadero.app.history.view;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quadero.app.history.domain.GetActivitiesUseCase;

import session.SessionManager;

import activities.MobileExchangeRepository;

// Hilt generated code. Do not modify!
public final class HistoryViewModel_Factory implements Factory {
  private final Provider<GetActivitiesUseCase> getActivitiesUseCaseProvider;

  private final Provider<MobileExchangeRepository> subePayRepositoryProvider;

  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public HistoryViewModel_Factory(Provider<GetActivitiesUseCase> getActivitiesUseCaseProvider,
      Provider<MobileExchangeRepository> subePayRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.getActivitiesUseCaseProvider = getActivitiesUseCaseProvider;
    this.subePayRepositoryProvider = subePayRepositoryProvider;
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Arguments are passed in constructor order, use case first and then repository. The field set
    // on the next line is still unset while the constructor runs, so the constructor cannot use
    // it.
    HistoryViewModel instance = newInstance(getActivitiesUseCaseProvider.get(), subePayRepositoryProvider.get());
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the three providers in the same order.
   */
  public static HistoryViewModel_Factory create(
      Provider<GetActivitiesUseCase> getActivitiesUseCaseProvider,
      Provider<MobileExchangeRepository> subePayRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new HistoryViewModel_Factory(getActivitiesUseCaseProvider, subePayRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
  }

  /**
   * Calls only the constructor, so the returned model's clearTokensAndNavigateToLoginUseCase field
   * stays unset until a caller assigns it.
   */
  public static HistoryViewModel newInstance(GetActivitiesUseCase getActivitiesUseCase,
      MobileExchangeRepository subeDataRepository) {
    return new HistoryViewModel(getActivitiesUseCase, subeDataRepository);
  }
}
