/*
 * Sets up dependency injection for the QR-code processing fragment when it attaches. On attach it
 * wraps the host context once, builds the component lazily under a lock, and injects the fragment
 * a single time through DniQrCodeProcessingFragmentInjector. getContext and onGetLayoutInflater
 * hand out wrapped contexts, and getDefaultViewModelProviderFactory wraps the default factory with
 * the library's fragment factory.
 */
package app.dni.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.telvania.user.app_dependant_steps.dni.qr_code.processing.ui.DniQrCodeProcessingFragment;

import appupdate.BaseUpdateLayoutView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;

public abstract class DniQrCodeProcessingFragmentBase<DataType> extends BaseUpdateLayoutView<DataType> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextWrapperReady;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock for the first creation of componentManager; the volatile field plus the second null
     * check inside the lock keep two threads from each building a manager.
     */
    public final Object componentLock = new Object();
    /**
     * Guards injection so it runs once even when both onAttach overloads are called.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once, together with the wrapper; when true, getContext keeps returning the
            // cached wrapper after super.getContext() becomes null.
            this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so null is returned while the fragment
        // has no host context.
        if (super.getContext() == null && !this.contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The cast means only DniQrCodeProcessingFragment may extend this base; any other subclass
        // fails with ClassCastException at injection.
        if (!this.injected) {
            this.injected = true;
            ((DniQrCodeProcessingFragmentInjector) generatedComponent()).injectDniQrCodeProcessingFragment((DniQrCodeProcessingFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get a context wrapper built from this
        // inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // Rejects an attach to a different activity: once a wrapper exists, the activity it
        // resolves to must be the one passed in.
        if (!(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DniQrCodeProcessingFragmentInjector) generatedComponent()).injectDniQrCodeProcessingFragment((DniQrCodeProcessingFragment) this);
        }
    }
}
