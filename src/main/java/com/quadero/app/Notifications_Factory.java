/*
 * Builds Notifications objects from a Context: get() asks the held contextProvider for a Context
 * on every call and passes it to newInstance, so each call yields a new Notifications.
 */
package com.quadero.app;

import android.content.Context;

import or.a_2;

public final class Notifications_Factory implements a_2<Notifications> {
  private final a_2<Context> contextProvider;

  public Notifications_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Notifications get() {
    return newInstance(contextProvider.get());
  }

  public static Notifications_Factory create(a_2<Context> contextProvider) {
    return new Notifications_Factory(contextProvider);
  }

  public static Notifications newInstance(Context context) {
    return new Notifications(context);
  }
}
