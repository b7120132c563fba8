/*
 * Supplies a SubeDataBase for Dagger by passing a Context from the held provider to
 * Modules.INSTANCE.provideDb. create() and the constructor only store the provider, and the work
 * happens in get().
 */
package com.quadero.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;

import com.quadero.app.common.data.SubeDataBase;

public final class Modules_ProvideDbFactory implements Factory<SubeDataBase> {
  private final Provider<Context> appContextProvider;

  public Modules_ProvideDbFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static Modules_ProvideDbFactory create(Provider<Context> appContextProvider) {
    return new Modules_ProvideDbFactory(appContextProvider);
  }

  public static SubeDataBase provideDb(Context appContext) {
    SubeDataBase base = Modules.INSTANCE.provideDb(appContext);
    // Throws NullPointerException if the module method returned null, so callers of get() never
    // receive null.
    Preconditions.checkNotNullFromProvides(base);
    return base;
  }

  @Override
  public SubeDataBase get() {
    return provideDb(appContextProvider.get());
  }
}
