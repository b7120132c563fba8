/*
 * Implemented by the service component; HiltMessagingService calls it from onCreate.
 */
package messaging;

import com.telvania.nssacommons.notifications.NssaFirebaseMessagingService;

public interface MessagingServiceInjector {
    void injectNssaFirebaseMessagingService(NssaFirebaseMessagingService service);
}
