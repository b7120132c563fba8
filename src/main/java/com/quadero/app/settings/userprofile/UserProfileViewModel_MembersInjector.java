package com.quadero.app.settings.userprofile;

import members.FieldInjector;

import provider.InstanceProvider;

import session.SessionManager;

/**
 * Sets the session manager on an existing UserProfileViewModel. UserProfileViewModel_Factory.get()
 * makes the same assignment itself.
 */
public final class UserProfileViewModel_MembersInjector implements FieldInjector<UserProfileViewModel> {
   private final InstanceProvider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

   public UserProfileViewModel_MembersInjector(
           InstanceProvider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
      this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
   }

   public static FieldInjector<UserProfileViewModel> create(
           InstanceProvider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
      return new UserProfileViewModel_MembersInjector(clearTokensAndNavigateToLoginUseCaseProvider);
   }

   @Override
   public void injectMembers(UserProfileViewModel instance) {
      // Every call overwrites the field with a fresh value from the provider.
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
   }
}
