/*
 * Shows the no-access screen for another device. It puts the user's full name into the header
 * view, wires the accept button, and connects its fragment-scoped view model to the generic
 * error-screen base class. The base class gets the result live data, progress bar and view list
 * through the overrides here. On a successful result this screen navigates back.
 */
package com.quadero.subedigital.onanotherdevice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quadero.subedigital.databinding.FragmentOnAnotherDeviceNoAccessBinding
import javax.inject.Inject
import app.livedata.SingleEventLiveData
import navhost.FragmentNavigation
import app.resource.NssaResource
import screens.AcceptButtonClickListener
import screens.GeneralErrorFragment
import app.user3.EncryptedUserPrefs
import app.viewmodel.BaseRepositoryViewModel

class OnAnotherDeviceNoAccessFragment :
    GeneralErrorFragment<FragmentOnAnotherDeviceNoAccessBinding>(NoAccessBindingInflater) {
    /**
     * Scoped to this fragment and created on first access, so one instance backs both
     * generalErrorViewModel and resultNssaResourceLiveData.
     */
    private val viewModel: OnAnotherDeviceNoAccessViewModel by viewModels()
    override fun generalErrorViewModel(): BaseRepositoryViewModel = viewModel

    /**
     * Must be injected before initGui runs, because reading a lateinit property before it is
     * assigned throws.
     */
    @Inject
    lateinit var userInfo: EncryptedUserPrefs

    override fun initGui() {
        with(binding) {
            // Joins first and last name with one space; for example, first name A and last name B
            // give "A B".
            digitalStaticSelbeRenView.setAlias("${userInfo.getFirstName()} ${userInfo.getLastName()}")
            buttonAccept.setOnClickListener(AcceptButtonClickListener(this@OnAnotherDeviceNoAccessFragment))
        }
    }

    override fun onSuccess(resultNssaResource: NssaResource<Unit, String>) {
        // The base class handles the result before this screen navigates back.
        super.onSuccess(resultNssaResource)
        // Leave this screen once the request has succeeded
        FragmentNavigation.from(this).navigateBack()
    }

    override fun progressIndicator(): LinearProgressIndicator = binding.progressBar

    override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<Unit, String>> =
        viewModel.result

    /**
     * Only these two views are handed to the base class, alongside the progress bar.
     */
    override fun views(): List<View> =
        listOf(binding.subeTextInputLayoutTextClaveSube, binding.buttonAccept)

    // Inflates the view binding of this screen
    private companion object NoAccessBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentOnAnotherDeviceNoAccessBinding> {
        override fun invoke(
            p0: LayoutInflater,
            p1: ViewGroup?,
            p2: Boolean
        ): FragmentOnAnotherDeviceNoAccessBinding {
            // Passes the parent and the attach flag straight through to the generated binding.
            return FragmentOnAnotherDeviceNoAccessBinding.inflate(
                p0, p1, p2
            )
        }
    }
}
