/*
 * Supplies Notifications for Dagger: get() pulls a Context from the stored provider and hands it
 * to the static providesNotifications, which calls Modules.INSTANCE. Nothing is cached here, so
 * each get() call asks the provider and the module again.
 */
package com.quadero.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;

import com.quadero.app.common.notifications.Notifications;

public final class Modules_ProvidesNotificationsFactory implements Factory<Notifications> {
  private final Provider<Context> contextProvider;

  public Modules_ProvidesNotificationsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static Modules_ProvidesNotificationsFactory create(Provider<Context> contextProvider) {
    return new Modules_ProvidesNotificationsFactory(contextProvider);
  }

  /**
   * Gives the same result as get() but takes the Context directly. The Notifications object is
   * checked non-null before it is returned.
   */
  public static Notifications providesNotifications(Context context) {
    Notifications notifications = Modules.INSTANCE.providesNotifications(context);
    // A null from the module stops here with a NullPointerException rather than reaching the
    // injected field.
    Preconditions.checkNotNullFromProvides(notifications);
    return notifications;
  }

  @Override
  public Notifications get() {
    return providesNotifications(contextProvider.get());
  }
}
