/*
 * Supplies a SnackbarHelper for Dagger: get() takes a Context from the stored provider and passes
 * it to Modules.INSTANCE.providesUiUtils through the static method of the same name. Each call
 * runs the module method again.
 */
package com.quadero.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;

import app.version.SnackbarHelper;

public final class Modules_ProvidesUiUtilsFactory implements Factory<SnackbarHelper> {
  private final Provider<Context> appContextProvider;

  public Modules_ProvidesUiUtilsFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static Modules_ProvidesUiUtilsFactory create(Provider<Context> appContextProvider) {
    return new Modules_ProvidesUiUtilsFactory(appContextProvider);
  }

  public static SnackbarHelper providesUiUtils(Context appContext) {
    SnackbarHelper snackbarHelper = Modules.INSTANCE.providesUiUtils(appContext);
    // Throws NullPointerException when the module returns null, so get() never yields null.
    Preconditions.checkNotNullFromProvides(snackbarHelper);
    return snackbarHelper;
  }

  @Override
  public SnackbarHelper get() {
    return providesUiUtils(appContextProvider.get());
  }
}
