/*
 * Builds PilotWelcomeViewModel instances for Dagger from four providers. On every call, get()
 * pulls a fresh value from each provider and constructs the view model with the repository, use
 * case and user repository. It then assigns the SessionManager field directly, so constructor
 * injection always precedes field injection. create and newInstance expose the same construction
 * statically.
 */
package com.quadero.app.pilot.welcome.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import draviTra.DraviTraRepository;

import session.SessionManager;

import com.quadero.app.pilot.common.domain.SetInSubeDigitalZoneUseCase;

import com.telvania.user.common.data.model.user.UserRepository;

public final class PilotWelcomeViewModel_Factory implements Factory {
  private final Provider<DraviTraRepository> subeDigitalDataRepositoryProvider;

  private final Provider<SetInSubeDigitalZoneUseCase> setInSubeDigitalZoneUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the SessionManager assigned to the view model's clearTokensAndNavigateToLoginUseCase
   * field after construction, not through the constructor.
   */
  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public PilotWelcomeViewModel_Factory(
      Provider<DraviTraRepository> subeDigitalDataRepositoryProvider,
      Provider<SetInSubeDigitalZoneUseCase> setInSubeDigitalZoneUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.subeDigitalDataRepositoryProvider = subeDigitalDataRepositoryProvider;
    this.setInSubeDigitalZoneUseCaseProvider = setInSubeDigitalZoneUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  @Override
  public PilotWelcomeViewModel get() {
    PilotWelcomeViewModel instance = newInstance(subeDigitalDataRepositoryProvider.get(), setInSubeDigitalZoneUseCaseProvider.get(), userRepositoryProvider.get());
    // The field is set only after the constructor returns, so the view model's constructor and
    // initializers see it unset.
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
    return instance;
  }

  public static PilotWelcomeViewModel_Factory create(
      Provider<DraviTraRepository> subeDigitalDataRepositoryProvider,
      Provider<SetInSubeDigitalZoneUseCase> setInSubeDigitalZoneUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new PilotWelcomeViewModel_Factory(subeDigitalDataRepositoryProvider, setInSubeDigitalZoneUseCaseProvider, userRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
  }

  /**
   * Constructs the view model without the session manager field. Callers using this directly must
   * assign clearTokensAndNavigateToLoginUseCase themselves.
   */
  public static PilotWelcomeViewModel newInstance(DraviTraRepository subeDigitalDataRepository,
      SetInSubeDigitalZoneUseCase setInSubeDigitalZoneUseCase, UserRepository userRepository) {
    return new PilotWelcomeViewModel(subeDigitalDataRepository, setInSubeDigitalZoneUseCase, userRepository);
  }
}
