/*
 * Hilt base fragment that builds its dependency component lazily, wraps the framework context in
 * Hilt's FragmentContextWrapper, and injects the concrete fragment on attach. generatedComponent
 * creates one FragmentComponentManager under componentLock, initComponentContext builds the
 * wrapper that getContext hands out, and both onAttach overloads run the same init-then-inject
 * sequence, guarded by injected.
 */
package nav.buychargeplatforms;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.telvania.nssacommons.view.BaseBindingFragment;

import com.quadero.buychargeplatformsaccess.view.AldaDorPlatformsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

/**
 * Hilt base for AldaDorPlatformsFragment. onAttach casts this to that class, so any other
 * subclass fails there with ClassCastException.
 */
public abstract class HiltBaseFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Built once by initComponentContext, then returned by getContext in place of the base
     * context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Copies FragmentGetContextFix's disabled flag; when it is true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    public boolean contextReady;
    /**
     * Volatile so that the unsynchronized first read in generatedComponent sees a fully
     * constructed manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set before injection, so whichever onAttach overload runs first injects and later calls skip
     * it.
     */
    public boolean injected;

    public HiltBaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Only the first call builds the wrapper, so it stays bound to the first context;
     * onAttach(Activity) checks the activity for that reason.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null test inside the lock stops two threads that both
        // saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((AldaDorPlatformsFragmentInjector) this.generatedComponent()).injectAldaDorPlatformsFragment((AldaDorPlatformsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt context wrapper, so views inflated through it get
        // that wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists for a different activity, such as a retained fragment
        // re-attached to a new activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((AldaDorPlatformsFragmentInjector) this.generatedComponent()).injectAldaDorPlatformsFragment((AldaDorPlatformsFragment) this);
        }
    }
}
