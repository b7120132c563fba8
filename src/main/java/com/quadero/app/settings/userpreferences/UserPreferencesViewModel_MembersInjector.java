/*
 * Dagger members injector that sets the SessionManager field of an already built
 * UserPreferencesViewModel. Each injectMembers call fetches a value from the provider and
 * overwrites the field, so calling it twice replaces the first value. Constructor dependencies are
 * not touched here. UserPreferencesViewModel_Factory.get makes the same assignment after
 * construction.
 */
package com.quadero.app.settings.userpreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import session.SessionManager;

public final class UserPreferencesViewModel_MembersInjector implements MembersInjector<UserPreferencesViewModel> {
   private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

   public UserPreferencesViewModel_MembersInjector(
           Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
      this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
   }

   public static MembersInjector<UserPreferencesViewModel> create(
           Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
      return new UserPreferencesViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
   }

   @Override
   public void injectMembers(UserPreferencesViewModel instance) {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
   }
}
