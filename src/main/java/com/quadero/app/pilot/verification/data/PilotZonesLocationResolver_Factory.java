/*
 * Dagger factory that builds a PilotZonesLocationResolver from an Android Context, the resolver
 * type that PilotVerificationViewModel_Factory takes. get() reads the Context provider on each
 * call and passes it through newInstance to the constructor, so each call yields a new resolver.
 */
package com.quadero.app.pilot.verification.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

public final class PilotZonesLocationResolver_Factory implements Factory<PilotZonesLocationResolver> {
  private final Provider<Context> contextProvider;

  public PilotZonesLocationResolver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PilotZonesLocationResolver get() {
    return newInstance(contextProvider.get());
  }

  public static PilotZonesLocationResolver_Factory create(Provider<Context> contextProvider) {
    return new PilotZonesLocationResolver_Factory(contextProvider);
  }

  public static PilotZonesLocationResolver newInstance(Context context) {
    return new PilotZonesLocationResolver(context);
  }
}
