/*
 * Builds LocationResolver objects: get() asks the held contextProvider for a Context on every call
 * and hands it to newInstance, so each call yields a new LocationResolver.
 */
package com.quadero.app.pilot.verification.data;

import android.content.Context;

import or.a_2;

public final class LocationResolver_Factory implements a_2<LocationResolver> {
  private final a_2<Context> contextProvider;

  public LocationResolver_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationResolver get() {
    return newInstance(contextProvider.get());
  }

  public static LocationResolver_Factory create(a_2<Context> contextProvider) {
    return new LocationResolver_Factory(contextProvider);
  }

  public static LocationResolver newInstance(Context context) {
    return new LocationResolver(context);
  }
}
