package com.quadero.app.di;

import Ce.c_2;
import Ce.d_2;

import Pe.a_2;

import android.content.Context;

import com.quadero.app.common.data.SubeDataBase;

public final class Modules_ProvideDbFactory implements d_2 {
  private final a_2<Context> appContextProvider;

  public Modules_ProvideDbFactory(a_2<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static Modules_ProvideDbFactory create(a_2<Context> appContextProvider) {
    return new Modules_ProvideDbFactory(appContextProvider);
  }

  /**
   * Callable without a factory instance. The database from Modules is passed to c_2.c before it is
   * returned.
   */
  public static SubeDataBase provideDb(Context appContext) {
    SubeDataBase base = Modules.INSTANCE.provideDb(appContext);
    c_2.c(base);
    return base;
  }

  @Override
  public SubeDataBase get() {
    // Asks the provider for a Context on every call; nothing is cached here.
    return provideDb(appContextProvider.get());
  }
}
