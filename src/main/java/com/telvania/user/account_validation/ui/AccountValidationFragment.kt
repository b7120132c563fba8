/*
 * Screen asking the user to validate their account by email. It shows the address from the
 * navigation arguments and wires the resend and navigate buttons to listener classes that receive
 * this fragment. It also supplies the base fragment with the view model's result stream, the
 * progress bar and the buttons whose state it controls. On success it re-enables the controls and
 * replaces the description with a resend-success message.
 */
package com.telvania.user.account_validation.ui

import accountvalidation.AccountValidationArgs
import accountvalidation.AccountValidationBaseFragment
import accountvalidation.AccountValidationViewModel
import accountvalidation.NavigateOnClickListener
import accountvalidation.ResendEmailClickListener
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.telvania.user.R
import databinding.FragmentAccountValidationBinding
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.viewmodel.BaseRepositoryViewModel

class AccountValidationFragment :
    AccountValidationBaseFragment(FragmentAccountValidationBinding::inflate) {

    internal val navArgs by navArgs<AccountValidationArgs>()
    internal val viewModel by viewModels<AccountValidationViewModel>()

    override fun generalErrorViewModel(): BaseRepositoryViewModel = viewModel

    override fun progressIndicator(): LinearProgressIndicator = binding.linearProgressIndicator

    override fun initGui() {
        binding.descriptionText.text =
            getString(R.string.account_validation_description, navArgs.email)
        binding.resendButton.setOnClickListener(ResendEmailClickListener(this))
        binding.navigateButton.setOnClickListener(NavigateOnClickListener(this))
    }

    override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<Void, String>> =
        viewModel.resultLiveData

    /**
     * Only the resend button is listed here; the navigate button is not.
     */
    override fun views(): List<Button> =
        listOf(binding.resendButton)

    override fun onSuccess(resultNssaResource: NssaResource<out Void, out String>) {
        super.onSuccess(resultNssaResource)
        setGuiEnabledStatus(true)
        // This replaces the text set in initGui, so the email address is no longer shown after a
        // successful result.
        binding.descriptionText.text = getString(R.string.account_validation_repeat_success)
    }
}
