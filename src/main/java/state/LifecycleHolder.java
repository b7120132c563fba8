/*
 * Holds a lifecycle and, when constructed, initializes it and then starts it.
 */
package state;

import lifecycle.Lifecycle;

public final class LifecycleHolder {
    public final Lifecycle delegate;

    public LifecycleHolder(Lifecycle lifecycle) {
        this.delegate = lifecycle;
        lifecycle.initialize();
        lifecycle.start();
    }
}
