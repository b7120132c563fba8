package com.quadero.app.settings.userpreferences;

import dagger.internal.InstanceFactory;

import provider.InstanceProvider;

import session.SessionManager;

/**
 * Builds UserPreferencesViewModel by constructor, then sets its session manager field.
 */
public final class UserPreferencesViewModel_Factory implements InstanceFactory {
   private final InstanceProvider<UserPreferencesUseCase> userPreferencesUseCaseProvider;

   private final InstanceProvider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

   public UserPreferencesViewModel_Factory(InstanceProvider<UserPreferencesUseCase> userPreferencesUseCaseProvider,
                                           InstanceProvider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
      this.userPreferencesUseCaseProvider = userPreferencesUseCaseProvider;
      this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
   }

   @Override
   public UserPreferencesViewModel get() {
      UserPreferencesViewModel instance = newInstance(userPreferencesUseCaseProvider.get());
      // This field is assigned only after construction, so the constructor sees
      // clearTokensAndNavigateToLoginUseCase as null.
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
      return instance;
   }

   public static UserPreferencesViewModel_Factory create(
           InstanceProvider<UserPreferencesUseCase> userPreferencesUseCaseProvider,
           InstanceProvider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
      return new UserPreferencesViewModel_Factory(userPreferencesUseCaseProvider, clearTokensAndNavigateToLoginUseCaseProvider);
   }

   /**
    * This skips the field assignment. Callers using it directly must set
    * clearTokensAndNavigateToLoginUseCase themselves.
    */
   public static UserPreferencesViewModel newInstance(UserPreferencesUseCase userPreferencesUseCase) {
      return new UserPreferencesViewModel(userPreferencesUseCase);
   }
}
