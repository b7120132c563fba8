package com.quadero.app.util;

import Ce.d_2;

import Pe.a_2;

import com.quadero.app.common.data.AppInfo;

public final class CheckShownTutorialUseCase_Factory implements d_2 {
  private final a_2<AppInfo> appInfoProvider;

  public CheckShownTutorialUseCase_Factory(a_2<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public CheckShownTutorialUseCase get() {
    // Each get() builds a new use case and asks the provider for AppInfo again.
    return newInstance(appInfoProvider.get());
  }

  public static CheckShownTutorialUseCase_Factory create(a_2<AppInfo> appInfoProvider) {
    return new CheckShownTutorialUseCase_Factory(appInfoProvider);
  }

  public static CheckShownTutorialUseCase newInstance(AppInfo appInfo) {
    return new CheckShownTutorialUseCase(appInfo);
  }
}
