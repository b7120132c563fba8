package com.quadero.app.di;

import Ce.c_2;
import Ce.d_2;

import Pe.a_2;

import android.content.Context;

import app.version.SnackbarHelper;

public final class Modules_ProvidesUiUtilsFactory implements d_2 {
  private final a_2<Context> appContextProvider;

  public Modules_ProvidesUiUtilsFactory(a_2<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static Modules_ProvidesUiUtilsFactory create(a_2<Context> appContextProvider) {
    return new Modules_ProvidesUiUtilsFactory(appContextProvider);
  }

  /**
   * Returns the SnackbarHelper from Modules.providesUiUtils after passing it to c_2.c, taking the
   * Context directly.
   */
  public static SnackbarHelper providesUiUtils(Context appContext) {
    SnackbarHelper snackbarHelper = Modules.INSTANCE.providesUiUtils(appContext);
    c_2.c(snackbarHelper);
    return snackbarHelper;
  }

  @Override
  public SnackbarHelper get() {
    // Every call repeats the Context lookup and the Modules call; no result is kept.
    return providesUiUtils(appContextProvider.get());
  }
}
