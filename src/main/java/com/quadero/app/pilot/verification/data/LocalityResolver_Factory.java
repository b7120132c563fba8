/*
 * Builds LocalityResolver objects: get() asks the held contextProvider for a Context on every call
 * and hands it to newInstance, so each call yields a new LocalityResolver.
 */
package com.quadero.app.pilot.verification.data;

import android.content.Context;

import or.a_2;

public final class LocalityResolver_Factory implements a_2<LocalityResolver> {
  private final a_2<Context> contextProvider;

  public LocalityResolver_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalityResolver get() {
    return newInstance(contextProvider.get());
  }

  public static LocalityResolver_Factory create(a_2<Context> contextProvider) {
    return new LocalityResolver_Factory(contextProvider);
  }

  public static LocalityResolver newInstance(Context context) {
    return new LocalityResolver(context);
  }
}
