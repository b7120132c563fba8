package com.telvania.user.app_dependant_steps.app_terms_and_conditions.access

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.viewmodel.BaseRepositoryViewModel
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.telvania.user.databinding.FragmentAppTermsAndConditionsAccessBinding
import termsaccess.AcceptClickListener
import termsaccess.AccessMessageClickListener
import termsaccess.BaseAccessFragment
import termsaccess.ShowTermsAction

class AppTermsAndConditionsAccessFragment :
    BaseAccessFragment<FragmentAppTermsAndConditionsAccessBinding>(
        FragmentAppTermsAndConditionsAccessBinding::inflate
    ) {

    /**
     * One fragment-scoped instance backs generalErrorViewModel, resultNssaResourceLiveData and
     * the message click listener, so errors and results come from the same view model.
     */
    val viewModelDelegate = viewModels<AppTermsAndConditionsAccessViewModel>()

    override fun initGui() {
        with(binding) {
            accessMessageTextView.setOnClickListener(AccessMessageClickListener(this@AppTermsAndConditionsAccessFragment))
            acceptButton.setOnClickListener(AcceptClickListener(this@AppTermsAndConditionsAccessFragment))
        }
    }

    override fun views(): List<View> = with(binding) {
        listOf(lottieAnimation, accessMessageTextView, acceptButton)
    }

    override fun progressIndicator(): LinearProgressIndicator = binding.linearProgressIndicator

    override fun generalErrorViewModel(): BaseRepositoryViewModel = viewModelDelegate.value

    override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<String, String>> =
        viewModelDelegate.value.result

    /**
     * super.onSuccess runs before navigating. The !! throws NullPointerException if a success
     * carries null data. The data is the terms text, the data type that resultNssaResourceLiveData
     * declares.
     */
    override fun onSuccess(resultNssaResource: NssaResource<out String, out String>) {
        super.onSuccess(resultNssaResource)
        findNavController().navigate(
            ShowTermsAction(resultNssaResource.data!!)
        )
    }
}
