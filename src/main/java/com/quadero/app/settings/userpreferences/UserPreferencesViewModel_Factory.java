/*
 * Dagger factory for UserPreferencesViewModel that combines constructor and field injection. get
 * builds the view model from a UserPreferencesUseCase and then assigns a SessionManager to its
 * clearTokensAndNavigateToLoginUseCase field. newInstance only runs the constructor, so an
 * instance made through it directly has that field left unset by this code.
 */
package com.quadero.app.settings.userpreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import session.SessionManager;

public final class UserPreferencesViewModel_Factory implements Factory<UserPreferencesViewModel> {
   private final Provider<UserPreferencesUseCase> userPreferencesUseCaseProvider;

   private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

   public UserPreferencesViewModel_Factory(Provider<UserPreferencesUseCase> userPreferencesUseCaseProvider,
                                           Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
      this.userPreferencesUseCaseProvider = userPreferencesUseCaseProvider;
      this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
   }

   @Override
   public UserPreferencesViewModel get() {
      UserPreferencesViewModel instance = newInstance(userPreferencesUseCaseProvider.get());
      // Assigned only after the constructor returns, so the constructor runs before this field
      // holds the SessionManager. UserPreferencesViewModel_MembersInjector performs the same
      // assignment.
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
      return instance;
   }

   public static UserPreferencesViewModel_Factory create(
           Provider<UserPreferencesUseCase> userPreferencesUseCaseProvider,
           Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
      return new UserPreferencesViewModel_Factory(userPreferencesUseCaseProvider, clearTokensAndNavigateToLoginUseCaseProvider);
   }

   public static UserPreferencesViewModel newInstance(UserPreferencesUseCase userPreferencesUseCase) {
      return new UserPreferencesViewModel(userPreferencesUseCase);
   }
}
