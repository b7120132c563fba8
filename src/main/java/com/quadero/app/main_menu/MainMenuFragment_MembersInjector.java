/*
 * Fills three fields of a MainMenuFragment, uiUtils, nfcUtils and notifications, each from its own
 * provider, with a fresh get per injection.
 */
package com.quadero.app.main_menu;

import com.quadero.app.common.notifications.Notifications;

import javax.inject.Provider;

import dagger.MembersInjector;

import nfc.NfcUtils;

import app.version.SnackbarHelper;

// Hilt generated code. Do not modify!
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MainMenuFragment_MembersInjector implements MembersInjector<MainMenuFragment> {
  private final Provider<SnackbarHelper> uiUtilsProvider;

  private final Provider<NfcUtils> nfcUtilsProvider;

  private final Provider<Notifications> notificationsProvider;

  public MainMenuFragment_MembersInjector(Provider<SnackbarHelper> uiUtilsProvider,
      Provider<NfcUtils> nfcUtilsProvider, Provider<Notifications> notificationsProvider) {
    this.uiUtilsProvider = uiUtilsProvider;
    this.nfcUtilsProvider = nfcUtilsProvider;
    this.notificationsProvider = notificationsProvider;
  }

  public static MembersInjector<MainMenuFragment> create(Provider<SnackbarHelper> uiUtilsProvider,
      Provider<NfcUtils> nfcUtilsProvider, Provider<Notifications> notificationsProvider) {
    return new MainMenuFragment_MembersInjector(uiUtilsProvider, nfcUtilsProvider, notificationsProvider);
  }

  @Override
  public void injectMembers(MainMenuFragment instance) {
    // uiUtils is assigned inline, while the other two go through the static helpers. The fields
    // are set in this order, so a provider that throws leaves the later fields unset.
    instance.uiUtils = uiUtilsProvider.get();
    injectNfcUtils(instance, nfcUtilsProvider.get());
    injectNotifications(instance, notificationsProvider.get());
  }

  // Static setters let a caller assign these fields directly, without an injector or a provider.
  public static void injectNfcUtils(MainMenuFragment instance, NfcUtils nfcUtils) {
    instance.nfcUtils = nfcUtils;
  }

  public static void injectNotifications(MainMenuFragment instance, Notifications notifications) {
    instance.notifications = notifications;
  }
}
