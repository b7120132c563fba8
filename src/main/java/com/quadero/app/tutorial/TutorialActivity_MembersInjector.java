package com.quadero.app.tutorial;

import com.quadero.app.common.data.AppInfo;

import vp.a_2;

public final class TutorialActivity_MembersInjector implements a_2<TutorialActivity> {
  private final rq.a_2<AppInfo> appInfoProvider;

  public TutorialActivity_MembersInjector(rq.a_2<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  public static a_2<TutorialActivity> create(rq.a_2<AppInfo> appInfoProvider) {
    return new TutorialActivity_MembersInjector(appInfoProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    injectAppInfo(instance, appInfoProvider.get());
  }

  /**
   * Assigns the field directly, replacing any existing value. It can be called without a provider.
   */
  public static void injectAppInfo(TutorialActivity instance, AppInfo appInfo) {
    instance.appInfo = appInfo;
  }
}
