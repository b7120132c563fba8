/*
 * Fills the injectable fields of a PilotVerificationFragment: uiUtils from a SnackbarHelper
 * provider and systemUtils from a SystemUtils provider. injectMembers reads both providers on each
 * call, assigning uiUtils directly and systemUtils through the static injectSystemUtils, which
 * callers can also use on its own.
 */
package com.quadero.app.pilot.verification.ui;

import dagger.MembersInjector;

import app.version.SystemUtils;
import app.version.SnackbarHelper;

import javax.inject.Provider;

public final class PilotVerificationFragment_MembersInjector implements MembersInjector<PilotVerificationFragment> {
  private final Provider<SnackbarHelper> uiUtilsProvider;

  private final Provider<SystemUtils> systemUtilsProvider;

  public PilotVerificationFragment_MembersInjector(Provider<SnackbarHelper> uiUtilsProvider,
      Provider<SystemUtils> systemUtilsProvider) {
    this.uiUtilsProvider = uiUtilsProvider;
    this.systemUtilsProvider = systemUtilsProvider;
  }

  public static MembersInjector<PilotVerificationFragment> create(
      Provider<SnackbarHelper> uiUtilsProvider, Provider<SystemUtils> systemUtilsProvider) {
    return new PilotVerificationFragment_MembersInjector(uiUtilsProvider, systemUtilsProvider);
  }

  @Override
  public void injectMembers(PilotVerificationFragment instance) {
    instance.uiUtils = uiUtilsProvider.get();
    injectSystemUtils(instance, systemUtilsProvider.get());
  }

  public static void injectSystemUtils(PilotVerificationFragment instance,
      SystemUtils systemUtils) {
    instance.systemUtils = systemUtils;
  }
}
