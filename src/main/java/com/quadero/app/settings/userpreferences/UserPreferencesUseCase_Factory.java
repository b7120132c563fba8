package com.quadero.app.settings.userpreferences;

import dagger.internal.InstanceFactory;

import provider.InstanceProvider;

import com.quadero.subecommons.data.PhysicalSelbeRenRepository;

import com.quadero.subecommons.data.SubeUserInfo;

/**
 * Every get() builds a new UserPreferencesUseCase; nothing is cached here.
 */
public final class UserPreferencesUseCase_Factory implements InstanceFactory {
   private final InstanceProvider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider;

   private final InstanceProvider<SubeUserInfo> subeUserInfoProvider;

   public UserPreferencesUseCase_Factory(InstanceProvider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
                                         InstanceProvider<SubeUserInfo> subeUserInfoProvider) {
      this.physicalSelbeRenRepositoryProvider = physicalSelbeRenRepositoryProvider;
      this.subeUserInfoProvider = subeUserInfoProvider;
   }

   @Override
   public UserPreferencesUseCase get() {
      // Both providers are asked on each call, so whether the repository and user info are shared
      // depends on the providers passed in.
      return newInstance(physicalSelbeRenRepositoryProvider.get(), subeUserInfoProvider.get());
   }

   public static UserPreferencesUseCase_Factory create(
           InstanceProvider<PhysicalSelbeRenRepository> physicalSelbeRenRepositoryProvider,
           InstanceProvider<SubeUserInfo> subeUserInfoProvider) {
      return new UserPreferencesUseCase_Factory(physicalSelbeRenRepositoryProvider, subeUserInfoProvider);
   }

   /**
    * For callers that already hold both dependencies and need no providers.
    */
   public static UserPreferencesUseCase newInstance(PhysicalSelbeRenRepository physicalSelbeRenRepository,
                                                    SubeUserInfo subeUserInfo) {
      return new UserPreferencesUseCase(physicalSelbeRenRepository, subeUserInfo);
   }
}
