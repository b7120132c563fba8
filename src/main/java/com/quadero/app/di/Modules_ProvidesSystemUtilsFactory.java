package com.quadero.app.di;

import Ce.c_2;
import Ce.d_2;

import Pe.a_2;

import android.content.Context;

import app.version.SystemUtils;

public final class Modules_ProvidesSystemUtilsFactory implements d_2 {
  private final a_2<Context> appContextProvider;

  public Modules_ProvidesSystemUtilsFactory(a_2<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static Modules_ProvidesSystemUtilsFactory create(a_2<Context> appContextProvider) {
    return new Modules_ProvidesSystemUtilsFactory(appContextProvider);
  }

  /**
   * Takes the Context directly, so no provider is needed. The SystemUtils object is passed to
   * c_2.c before it is returned.
   */
  public static SystemUtils providesSystemUtils(Context appContext) {
    SystemUtils systemUtils = Modules.INSTANCE.providesSystemUtils(appContext);
    c_2.c(systemUtils);
    return systemUtils;
  }

  @Override
  public SystemUtils get() {
    // Every call repeats the Context lookup and the Modules call; no result is kept.
    return providesSystemUtils(appContextProvider.get());
  }
}
