/*
 * Dagger factory that builds a UserPreferencesUseCase from a PhysicalSelbeRenRepository and a
 * SubeUserInfo. create only stores the two providers. Each get then pulls one value from each
 * provider, repository first because Java evaluates arguments left to right, and passes them to
 * newInstance, the only place the constructor is called. Whether get returns shared or fresh
 * dependencies depends on the scoping behind each provider.
 */
package com.quadero.app.settings.userpreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quadero.subecommons.data.PhysicalSelbeRenRepository;

import com.quadero.subecommons.data.SubeUserInfo;

public final class UserPreferencesUseCase_Factory implements Factory<UserPreferencesUseCase> {
   private final Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider;

   private final Provider<SubeUserInfo> subeUserInfoProvider;

   public UserPreferencesUseCase_Factory(Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
                                         Provider<SubeUserInfo> subeUserInfoProvider) {
      this.physicalSelbeRenRepositoryProvider = physicalSelbeRenRepositoryProvider;
      this.subeUserInfoProvider = subeUserInfoProvider;
   }

   @Override
   public UserPreferencesUseCase get() {
      return newInstance(physicalSelbeRenRepositoryProvider.get(), subeUserInfoProvider.get());
   }

   public static UserPreferencesUseCase_Factory create(
           Provider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
           Provider<SubeUserInfo> subeUserInfoProvider) {
      return new UserPreferencesUseCase_Factory(physicalSelbeRenRepositoryProvider, subeUserInfoProvider);
   }

   /**
    * Lets callers that already hold both dependencies build the use case without providers.
    */
   public static UserPreferencesUseCase newInstance(PhysicalSelbeRenRepository physicalSelbeRenRepository,
                                                    SubeUserInfo subeUserInfo) {
      return new UserPreferencesUseCase(physicalSelbeRenRepository, subeUserInfo);
   }
}
