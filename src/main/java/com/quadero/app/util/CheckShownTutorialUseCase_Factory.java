/*
 * Builds CheckShownTutorialUseCase instances from an AppInfo provider.
 */
package com.quadero.app.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.quadero.app.common.data.AppInfo;

public final class CheckShownTutorialUseCase_Factory implements Factory<CheckShownTutorialUseCase> {
  private final Provider<AppInfo> appInfoProvider;

  public CheckShownTutorialUseCase_Factory(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public CheckShownTutorialUseCase get() {
    // Each get() builds a new use case and pulls AppInfo from the provider again; newInstance
    // skips the provider when an AppInfo is already at hand.
    return newInstance(appInfoProvider.get());
  }

  public static CheckShownTutorialUseCase_Factory create(Provider<AppInfo> appInfoProvider) {
    return new CheckShownTutorialUseCase_Factory(appInfoProvider);
  }

  public static CheckShownTutorialUseCase newInstance(AppInfo appInfo) {
    return new CheckShownTutorialUseCase(appInfo);
  }
}
