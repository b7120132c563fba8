/*
 * The owner-DNI check gates the token request: validateInputsAndResetTokensIfNeed runs its
 * callback only for a valid length, then resetTokensAndGenerateNewTokenFromNetwork shows loading
 * and hands the request and its handlers to the view model. The Hilt part shares a lazily built
 * context wrapper, a component manager created once, and an injected flag that limits injection to
 * one.
 */
package cardtoken

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import addpaymentcard.CardTokenFragmentInjector
import app.cardtoken.CreateTokenAction
import app.cardtoken.CreateTokenViewModel
import app.cardtoken.OnTokenError
import app.cardtoken.OnTokenSuccess
import app.inputs.BaseInputLayout
import app.resource.TokenStore
import app.viewmodel.ErrorState
import com.ixleria.sdk.Lyra
import com.quadero.subecharge.R
import com.quadero.subecharge.api.mobile_exchange.model.CreateTokenResponse
import com.quadero.subecharge.buy_charge.add_payment_card.OwnerDniFragment
import com.telvania.nssacommons.view.LoadingResourceFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/**
 * A screen that asks the server for a payment form token of the card's owner (the DNI of views()) and hands it to
 * onSuccess; its Hilt part wraps the context and injects the fragment once.
 */
abstract class BaseCardTokenFragment<VB : ViewBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    LoadingResourceFragment<CreateTokenResponse, ErrorState, VB>(inflate), GeneratedComponentManager<Any> {

    /** The device's messaging token, sent with the request. */
    @Inject
    lateinit var appInfo: TokenStore

    /** The owner's DNI has 7 or 8 digits: then onValid runs, else the field shows why. */
    fun validateInputsAndResetTokensIfNeed(onValid: () -> Unit) {
        // Assumes the first of views() is a BaseInputLayout; an empty list or another view type
        // throws.
        val field = views().first() as BaseInputLayout
        // A null text gives a null length, which the range check treats as false. The length
        // counts characters, so "1234567" passes and "123456" fails.
        val lengthOk = field.textInputEditText.text?.length in 7..8
        field.error = if (lengthOk) "" else field.resources.getString(R.string.owner_dni_invalid)
        if (lengthOk) onValid()
    }

    /** Asks mobile-exchange-api for a form token of the owner's DNI, in the SDK's form token version. */
    fun resetTokensAndGenerateNewTokenFromNetwork() {
        setLoadingGui()
        val viewModel = generalErrorViewModel() as CreateTokenViewModel
        val dni = (views().first() as BaseInputLayout).getInput().trim()
        // The call is the bound invoke of a CreateTokenAction built here, so the token, DNI and
        // form token version are taken when the request is made.
        viewModel.callRepositoryMethod2(
            call = CreateTokenAction(viewModel, appInfo.getToken(), dni, Lyra.getFormTokenVersion())::invoke,
            onSuccess = OnTokenSuccess(viewModel),
            onError = OnTokenError(viewModel),
        )
    }

    private var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    private var usesCustomContext = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var injected = false

    /**
     * Builds the wrapper only on first use; the fix flag is read from the host context at that
     * same moment and then kept.
     */
    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            usesCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // Creation is double-checked and locked on the fragment itself, so at most one
        // FragmentComponentManager exists; the volatile field lets the unlocked read see it.
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun getContext(): Context? {
        // The flag stays false until the wrapper is first built, so a detached fragment returns
        // null instead of a wrapper.
        if (super.getContext() == null && !usesCustomContext) return null
        ensureContextWrapper()
        return contextWrapper
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get a wrapped context too, so they can reach the
        // fragment's component.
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
        ensureContextWrapper()
        if (!injected) {
            // The flag is set before the injector call, so a failing injection is not retried. The
            // cast throws if this fragment is not an OwnerDniFragment.
            injected = true
            (generatedComponent() as CardTokenFragmentInjector).injectOwnerDniFragment(this as OwnerDniFragment)
        }
    }
}
