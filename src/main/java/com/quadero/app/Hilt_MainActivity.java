/*
 * Base activity that connects Hilt member injection to the activity lifecycle. The constructor
 * registers a context-available listener, and when the context arrives, inject() passes the
 * activity to the generated component. The injected flag limits injection to one run per instance.
 */
package com.quadero.app;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import appupdate.UpdateCheckActivity;

public abstract class Hilt_MainActivity extends UpdateCheckActivity {
    private boolean injected;

    public Hilt_MainActivity(String flexibleDescription, String immediateDescription, int appUpdateRequestCode) {
        super(flexibleDescription, immediateDescription, appUpdateRequestCode);
        this.injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // A repeated call returns here, so injecting members twice never reassigns them.
        if (this.injected) {
            return;
        }
        // The flag is set before injecting. The cast of this to MainActivity succeeds only when
        // the instance is a MainActivity.
        this.injected = true;
        ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    }
}
