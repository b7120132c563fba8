/*
 * Observes a single-event resource on the view's lifecycle and sends each event to a hook chosen
 * by its status. Loading shows the progress indicator and disables views(); success and error hide
 * it and enable them again. An error also shows its text. The Hilt part wraps the context, creates
 * the fragment component lazily and injects once through AdFragmentInjector on the first attach.
 */
package screens

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import anotherdevice.AdFragmentInjector
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.resource.ResourceStatus
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quadero.subedigital.onanotherdevice.OnAnotherDeviceNoAccessFragment
import com.telvania.nssacommons.view.ErrorObservingFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A form whose request answers a resource with no data and an error text: while it runs the
 * progress indicator shows and views() are disabled; an error is shown in a snackbar (the view
 * model's own errors too). Also the Hilt base of OnAnotherDeviceNoAccessFragment.
 */
abstract class GeneralErrorFragment<VB : ViewBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    ErrorObservingFragment<VB>(inflate), GeneratedComponentManager<Any> {

    abstract fun progressIndicator(): LinearProgressIndicator
    /**
     * Read in observeViewModel; being single-event, it should deliver each result once rather than
     * replay it to a new observer.
     */
    abstract fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<Unit, String>>
    abstract fun views(): List<View>

    /**
     * Open so a subclass can add work. An override that does not call setLoading leaves the
     * indicator and views unchanged.
     */
    open fun onLoading(resultNssaResource: NssaResource<Unit, String>) = setLoading(true)

    open fun onSuccess(resultNssaResource: NssaResource<Unit, String>) = setLoading(false)

    open fun onError(resultNssaResource: NssaResource<Unit, String>) {
        setLoading(false)
        // With no error text, the indicator is hidden and the views enabled, but nothing is shown.
        resultNssaResource.errorData?.let { uiUtils.showError(view, it) }
    }

    override fun observeViewModel() {
        // viewLifecycleOwner exists only while the view does, so this must run after the view is
        // created; the observer then stops with the view.
        resultNssaResourceLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.SUCCESS -> onSuccess(it)
                ResourceStatus.ERROR -> onError(it)
                ResourceStatus.LOADING -> onLoading(it)
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        progressIndicator().visibility = if (loading) View.VISIBLE else View.GONE
        // Example: loading true makes the indicator VISIBLE and every listed view disabled; false
        // makes it GONE and enables them again.
        views().forEach { it.isEnabled = !loading }
    }

    private var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper after super.getContext() becomes null.
     */
    private var usesCustomContext = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var injected = false

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() to avoid recursing into this class's getContext; the cast
            // expects Hilt's fragment context wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            usesCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // A non-null manager skips the lock; otherwise the check is repeated under a lock on the
        // fragment itself, so only one manager is stored.
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun getContext(): Context? {
        // Detached and without the flag, returns null as a plain fragment would.
        if (super.getContext() == null && !usesCustomContext) return null
        ensureContextWrapper()
        return contextWrapper
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a context that leads to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        inject()
    }

    private fun inject() {
        // The wrapper exists before injection, so anything injected that calls getContext gets it.
        ensureContextWrapper()
        if (!injected) {
            // Both onAttach overloads call inject; setting the flag first means only the first
            // call injects.
            injected = true
            (generatedComponent() as AdFragmentInjector).injectOnAnotherDeviceNoAccessFragment(this as OnAnotherDeviceNoAccessFragment)
        }
    }
}
