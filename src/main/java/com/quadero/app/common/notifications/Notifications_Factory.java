/*
 * Dagger factory that builds a new Notifications on each get() from the Context that the provider
 * returns. newInstance() builds one directly from a given Context without going through a
 * provider.
 */
package com.quadero.app.common.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

public final class Notifications_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public Notifications_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Notifications get() {
    return newInstance(contextProvider.get());
  }

  public static Notifications_Factory create(Provider<Context> contextProvider) {
    return new Notifications_Factory(contextProvider);
  }

  public static Notifications newInstance(Context context) {
    return new Notifications(context);
  }
}
