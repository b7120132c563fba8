/*
 * Checks whether any payment card is available, then navigates on. startProcess hands the view
 * model a card-loading call plus success and error handlers, all built on the same view model. The
 * fragment exposes that view model's cardsState LiveData and the views of its inflated binding
 * through the overrides. onSuccess picks the next destination from the resulting resource.
 * inflateLayout must run before any view accessor, since they all read the binding it assigns.
 */
package com.quadero.subecharge.buy_charge.check_available_payment_cards

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import paymentcards.BaseCardsFragment
import paymentcards.CheckAvailableCardsArgs
import app.payment2.LoadCardsContinuation
import app.payment2.OnCardsError
import app.payment2.OnCardsLoaded
import paymentcards.PaymentCardsDirections
import app.payment2.PaymentCardsViewModel
import app.resource.NssaResource
import com.airbnb.lottie.LottieAnimationView
import com.quadero.appcommons.databinding.FragmentSubeProcessingBinding

class CheckAvailablePaymentCardsFragment:
    BaseCardsFragment()
{
    private val viewModel: PaymentCardsViewModel by viewModels()
    /**
     * Read only in onSuccess, where its four fields are forwarded unchanged.
     */
    private val navArgs: CheckAvailableCardsArgs by navArgs()
    /**
     * Assigned only in inflateLayout; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSubeProcessingBinding

    override fun onSuccess(resultNssaResource: NssaResource) {
        // Null data counts as empty, so null or an empty list takes the fixed action, while a list
        // with even one card forwards the four navigation arguments.
        findNavController().navigate(
            // Without any available card only the fixed action is taken; otherwise the arguments are passed on
            if((resultNssaResource.data as Collection<*>?).isNullOrEmpty())
                ActionOnlyNavDirections( 2131296355 )
            else
                PaymentCardsDirections(
                    cardNumber = navArgs.cardNumber,
                    amount = navArgs.amount,
                    alias = navArgs.alias,
                    description = navArgs.description,
                )
        )
    }

    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = FragmentSubeProcessingBinding.inflate(inflater)
        return binding.root
    }

    override fun resultNssaResourceLiveData(): LiveData<NssaResource> = viewModel.cardsState
    override fun retryButton(): Button = binding.buttonRetry
    override fun processingAnimationView(): LottieAnimationView = binding.processingAnimationView
    override fun messageTextView(): TextView = binding.textViewMessage

    override fun startProcess() {
        viewModel.callRepositoryMethod2(
            repositoryMethod = LoadCardsContinuation( viewModel, null ),
            onSuccess = OnCardsLoaded( viewModel ),
            onError = OnCardsError( viewModel ),
        )
    }
}
