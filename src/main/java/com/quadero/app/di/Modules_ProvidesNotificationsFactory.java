package com.quadero.app.di;

import Ce.c_2;
import Ce.d_2;

import Pe.a_2;

import android.content.Context;

import com.quadero.app.common.notifications.Notifications;

public final class Modules_ProvidesNotificationsFactory implements d_2 {
  private final a_2<Context> contextProvider;

  public Modules_ProvidesNotificationsFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static Modules_ProvidesNotificationsFactory create(a_2<Context> contextProvider) {
    return new Modules_ProvidesNotificationsFactory(contextProvider);
  }

  /**
   * Gives the same result as get() but takes the Context directly. The Notifications object is
   * passed to c_2.c before it is returned.
   */
  public static Notifications providesNotifications(Context context) {
    Notifications notifications = Modules.INSTANCE.providesNotifications(context);
    c_2.c(notifications);
    return notifications;
  }

  @Override
  public Notifications get() {
    // Nothing is cached, so every call repeats the Context lookup and the Modules call.
    return providesNotifications(contextProvider.get());
  }
}
