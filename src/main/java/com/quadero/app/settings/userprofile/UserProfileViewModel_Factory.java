/*
 * Dagger factory for UserProfileViewModel that mixes constructor and field injection. create only
 * stores the three providers, and nothing is resolved until get runs. Each get pulls a
 * UserRepository and an EncryptedUserPrefs for the constructor through newInstance, then sets the
 * clearTokensAndNavigateToLoginUseCase field from the SessionManager provider. Every call to get
 * returns a new view model, while newInstance alone leaves that field unset.
 */
package com.quadero.app.settings.userprofile;

import dagger.internal.Factory;

import javax.inject.Provider;

import session.SessionManager;

import com.telvania.user.common.data.model.user.UserRepository;

import app.user3.EncryptedUserPrefs;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
   private final Provider<UserRepository> userRepositoryProvider;

   private final Provider<EncryptedUserPrefs> userInfoProvider;

   private final Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider;

   public UserProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
                                       Provider<EncryptedUserPrefs> userInfoProvider,
                                       Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
      this.userRepositoryProvider = userRepositoryProvider;
      this.userInfoProvider = userInfoProvider;
      this.clearTokensAndNavigateToLoginUseCaseProvider = clearTokensAndNavigateToLoginUseCaseProvider;
   }

   @Override
   public UserProfileViewModel get() {
      UserProfileViewModel instance = newInstance(userRepositoryProvider.get(), userInfoProvider.get());
      // Assigned after the constructor returns, so the SessionManager is not available inside the
      // constructor. UserProfileViewModel_MembersInjector makes the same assignment on an existing
      // instance.
      instance.clearTokensAndNavigateToLoginUseCase = clearTokensAndNavigateToLoginUseCaseProvider.get();
      return instance;
   }

   public static UserProfileViewModel_Factory create(
           Provider<UserRepository> userRepositoryProvider, Provider<EncryptedUserPrefs> userInfoProvider,
           Provider<SessionManager> clearTokensAndNavigateToLoginUseCaseProvider) {
      return new UserProfileViewModel_Factory(userRepositoryProvider, userInfoProvider, clearTokensAndNavigateToLoginUseCaseProvider);
   }

   public static UserProfileViewModel newInstance(UserRepository userRepository,
                                                  EncryptedUserPrefs userInfo) {
      return new UserProfileViewModel(userRepository, userInfo);
   }
}
