package connectivity;

import app.connectivity.ConnectivityReceiver;

/**
 * Implemented by the singleton component; ConnectivityReceiver casts the application's component
 * to it on its first broadcast to get its fields injected.
 */
public interface ConnectivityReceiverEntryPoint {
    void injectConnectivityReceiver(ConnectivityReceiver receiver);
}
