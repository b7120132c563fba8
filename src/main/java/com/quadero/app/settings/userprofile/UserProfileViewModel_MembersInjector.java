/*
 * Dagger members injector that fills the SessionManager field of an already constructed
 * UserProfileViewModel. create wraps the provider in a new injector. Each injectMembers call
 * fetches a value from that provider and overwrites the field without checking what it held.
 * UserProfileViewModel_Factory.get repeats this assignment for every instance it builds.
 */
package com.quadero.app.settings.userprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

import session.SessionManager;

public final class UserProfileViewModel_MembersInjector implements MembersInjector<UserProfileViewModel> {
   private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

   public UserProfileViewModel_MembersInjector(
           Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
      this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
   }

   public static MembersInjector<UserProfileViewModel> create(
           Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
      return new UserProfileViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
   }

   @Override
   public void injectMembers(UserProfileViewModel instance) {
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
   }
}
