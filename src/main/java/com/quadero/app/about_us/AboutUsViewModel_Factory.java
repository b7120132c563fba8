/*
 * Builds AboutUsViewModel instances for Dagger. get() takes a UserRepository from its provider for
 * the constructor, then sets the clearTokensAndNavigateToLoginUseCase field from the
 * SessionManager provider. create() only stores the two providers, and newInstance() builds a view
 * model without setting that field.
 */
package com.quadero.app.about_us;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.telvania.user.common.data.model.user.UserRepository;

import session.SessionManager;

public final class AboutUsViewModel_Factory implements Factory {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

  public AboutUsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
  }

  @Override
  public AboutUsViewModel get() {
    // The field is assigned after construction, so the view model's constructor cannot use it;
    // each get() queries both providers again and returns a new view model.
    AboutUsViewModel instance = newInstance(userRepositoryProvider.get());
    instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
    return instance;
  }

  public static AboutUsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
    return new AboutUsViewModel_Factory(userRepositoryProvider, clearTokensAndNavigateToLoginUseCaseProvider);
  }

  public static AboutUsViewModel newInstance(UserRepository userRepository) {
    return new AboutUsViewModel(userRepository);
  }
}
