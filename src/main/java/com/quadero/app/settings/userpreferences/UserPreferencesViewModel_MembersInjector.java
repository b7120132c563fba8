package com.quadero.app.settings.userpreferences;

import members.FieldInjector;

import provider.InstanceProvider;

import session.SessionManager;

/**
 * Sets the session manager on an existing UserPreferencesViewModel.
 * UserPreferencesViewModel_Factory.get() makes the same assignment itself.
 */
public final class UserPreferencesViewModel_MembersInjector implements FieldInjector<UserPreferencesViewModel> {
   private final InstanceProvider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

   public UserPreferencesViewModel_MembersInjector(
           InstanceProvider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
      this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
   }

   public static FieldInjector<UserPreferencesViewModel> create(
           InstanceProvider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
      return new UserPreferencesViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
   }

   @Override
   public void injectMembers(UserPreferencesViewModel instance) {
      // Every call overwrites the field with a fresh value from the provider.
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
   }
}
