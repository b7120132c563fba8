/*
 * Supplies SystemUtils for Dagger by reading a Context from the stored provider in get() and
 * passing it to Modules.INSTANCE.providesSystemUtils through the static method. Construction only
 * stores the provider, so the provider is not read until get() runs, and each get() call repeats
 * the module call.
 */
package com.quadero.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;

import app.version.SystemUtils;

public final class Modules_ProvidesSystemUtilsFactory implements Factory<SystemUtils> {
  /**
   * Read once per get() call, never in the constructor.
   */
  private final Provider<Context> appContextProvider;

  public Modules_ProvidesSystemUtilsFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static Modules_ProvidesSystemUtilsFactory create(Provider<Context> appContextProvider) {
    return new Modules_ProvidesSystemUtilsFactory(appContextProvider);
  }

  /**
   * Takes the Context directly, so no provider is needed. The SystemUtils object is checked
   * non-null before it is returned.
   */
  public static SystemUtils providesSystemUtils(Context appContext) {
    SystemUtils systemUtils = Modules.INSTANCE.providesSystemUtils(appContext);
    Preconditions.checkNotNullFromProvides(systemUtils);
    return systemUtils;
  }

  @Override
  public SystemUtils get() {
    return providesSystemUtils(appContextProvider.get());
  }
}
