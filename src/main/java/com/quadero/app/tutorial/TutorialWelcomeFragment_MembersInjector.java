/*
 * Fills TutorialWelcomeFragment's appInfo field with a value taken from an AppInfo provider.
 */
package com.quadero.app.tutorial;

import com.quadero.app.common.data.AppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialWelcomeFragment_MembersInjector implements MembersInjector<TutorialWelcomeFragment> {
  private final Provider<AppInfo> appInfoProvider;

  public TutorialWelcomeFragment_MembersInjector(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  public static MembersInjector<TutorialWelcomeFragment> create(Provider<AppInfo> appInfoProvider) {
    return new TutorialWelcomeFragment_MembersInjector(appInfoProvider);  }

  @Override
  public void injectMembers(TutorialWelcomeFragment instance) {
    // Asks the provider for a value on every call, so whether each fragment gets the same AppInfo
    // depends on the provider's scope.
    injectAppInfo(instance, appInfoProvider.get());  }

  public static void injectAppInfo(TutorialWelcomeFragment instance, AppInfo appInfo) {
    // Assigns the field directly, so appInfo must stay visible within this package.
    instance.appInfo = appInfo;  }
}
