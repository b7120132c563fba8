/*
 * Dagger factory that builds an ArgentinaLocationResolver from an Android Context. get() reads the
 * Context provider on every call and passes the result through newInstance to the constructor, so
 * each call yields a new resolver.
 */
package com.quadero.app.pilot.verification.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

public final class ArgentinaLocationResolver_Factory implements Factory<ArgentinaLocationResolver> {
  private final Provider<Context> contextProvider;

  public ArgentinaLocationResolver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArgentinaLocationResolver get() {
    return newInstance(contextProvider.get());
  }

  public static ArgentinaLocationResolver_Factory create(Provider<Context> contextProvider) {
    return new ArgentinaLocationResolver_Factory(contextProvider);
  }

  public static ArgentinaLocationResolver newInstance(Context context) {
    return new ArgentinaLocationResolver(context);
  }
}
