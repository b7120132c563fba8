/*
 * Gives a Hilt intro fragment a wrapped context and performs its field injection once when
 * attached. Both onAttach variants create the component context wrapper if it does not exist yet
 * and then call inject; getContext and onGetLayoutInflater hand out wrapped contexts so lookups go
 * through the fragment's component. Injection casts the component to WelcomeFragmentInjector and
 * the fragment to AppDependantStepsWelcomeFragment, so only that subclass can use it.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telvania.user.app_dependant_steps.welcome.AppDependantStepsWelcomeFragment;

import intro.BaseIntroFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BaseIntroFragment {
    public boolean hasContextWrapper;
    public boolean injected = false;

    @Override // app.base.BaseIntroFragment, androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context the code still goes on to the wrapper when hasContextWrapper, taken
        // from FragmentGetContextFix, is true; otherwise it returns null.
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag makes repeated attaches inject only once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((WelcomeFragmentInjector) generatedComponent()).injectAppDependantStepsWelcomeFragment((AppDependantStepsWelcomeFragment) this);
    }

    @Override // app.base.BaseIntroFragment, androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public ContextWrapper componentContext;

    @Override // app.base.BaseIntroFragment, androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // app.base.BaseIntroFragment, androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is accepted only when it is to the same activity the existing wrapper
        // resolves to.
        Preconditions.checkArgument(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
