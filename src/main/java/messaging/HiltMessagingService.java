/*
 * Firebase messaging service base that injects its dependencies through Hilt. A
 * ServiceComponentManager is created lazily under a lock, and onCreate injects the service as an
 * NssaFirebaseMessagingService once, before the superclass's onCreate runs. Subclasses must be
 * NssaFirebaseMessagingService, or the cast fails at creation.
 */
package messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.telvania.nssacommons.notifications.NssaFirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class HiltMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: only the first caller to find the field null
        // creates the manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Injection runs before super.onCreate so that injected fields are set before the
        // superclass starts. The flag keeps a repeated onCreate from injecting twice.
        if (!injected) {
            injected = true;
            ((MessagingServiceInjector) generatedComponent()).injectNssaFirebaseMessagingService((NssaFirebaseMessagingService) this);
        }
        super.onCreate();
    }
}
