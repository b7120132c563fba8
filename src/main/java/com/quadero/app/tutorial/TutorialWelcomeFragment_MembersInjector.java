package com.quadero.app.tutorial;

import com.quadero.app.common.data.AppInfo;

import qe.a_2;

public final class TutorialWelcomeFragment_MembersInjector implements a_2<TutorialWelcomeFragment> {
  private final Pe.a_2<AppInfo> appInfoProvider;

  public TutorialWelcomeFragment_MembersInjector(Pe.a_2<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  public static a_2<TutorialWelcomeFragment> create(Pe.a_2<AppInfo> appInfoProvider) {
    return new TutorialWelcomeFragment_MembersInjector(appInfoProvider);  }

  @Override
  public void injectMembers(TutorialWelcomeFragment instance) {
    // AppInfo is requested from the provider on every injection, so whether fragments share one
    // instance depends on its scope.
    injectAppInfo(instance, appInfoProvider.get());  }

  public static void injectAppInfo(TutorialWelcomeFragment instance, AppInfo appInfo) {
    // Assigns the field directly, so appInfo must stay accessible from this package.
    instance.appInfo = appInfo;  }
}
