/*
 * Passes each failure reported to this listener to MainActivity.logDeeplinkFailure, with the
 * exception unchanged.
 */
package com.quadero.app;

import com.google.android.gms.tasks.OnFailureListener;

public final class MainActivityFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception exception) {
        MainActivity.logDeeplinkFailure(exception);
    }
}
