/*
 * Fills the appInfo field of a TutorialActivity: injectMembers takes an AppInfo from the held
 * provider on each call and passes it to injectAppInfo, which writes it straight into the field;
 * create simply wraps the constructor.
 */
package com.quadero.app.tutorial;

import com.quadero.app.common.data.AppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<AppInfo> appInfoProvider;

  public TutorialActivity_MembersInjector(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  public static MembersInjector<TutorialActivity> create(Provider<AppInfo> appInfoProvider) {
    return new TutorialActivity_MembersInjector(appInfoProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    injectAppInfo(instance, appInfoProvider.get());
  }

  public static void injectAppInfo(TutorialActivity instance, AppInfo appInfo) {
    // The field is assigned directly, so appInfo must stay accessible from this package in
    // TutorialActivity.
    instance.appInfo = appInfo;
  }
}
