/*
 * Reads the text typed into subeTextInputLayoutTextClaveSube and sends it with the navigation
 * arguments to DeleteCardViewModel to delete a card. The overrides hand the progress bar, the
 * result LiveData, the views list and the view model to the generic base class. initGui wires the
 * click handlers. A failed result shows its errorData on the input field. A successful one
 * navigates to the success screen with values taken from the response.
 */
package com.quadero.mysube.delete_card

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quadero.mysube.databinding.FragmentDeleteCardAuthBinding
import com.quadero.subecommons.api.physical_sube.model.DeletedCardResponse
import dagger.hilt.android.AndroidEntryPoint
import app.livedata.SingleEventLiveData
import app.resource.NssaResource

@AndroidEntryPoint
class DeleteCardAuthFragment : Hilt_DeleteCardAuthFragment<DeletedCardResponse, String?,
        FragmentDeleteCardAuthBinding>(FragmentDeleteCardAuthBinding::inflate) {

    /**
     * binding!! is used in every override, so they must only be called while the view binding
     * exists.
     */
    override fun progressIndicator(): LinearProgressIndicator = binding!!.progressBar

    override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<DeletedCardResponse, String?>> =
        viewModel.resultLiveData

    override fun views(): List<View> =
        mutableListOf(binding!!.physicalStaticSelbeRenView, binding!!.subeTextInputLayoutTextClaveSube,
            binding!!.textButtonPassword, binding!!.accept)

    override fun generalErrorViewModel(): DeleteCardViewModel = viewModel

    private val args by navArgs<DeleteCardAuthFragmentArgs>()
    private val viewModel: DeleteCardViewModel by viewModels()

    override fun initGui() {

        binding!!.accept.setOnClickListener {
            // takeIf skips the request entirely when validate() returns false. The view model
            // receives code, input and card number in that order.
            binding!!.subeTextInputLayoutTextClaveSube.takeIf { it.validate() }?.let {
                viewModel.deleteCard(args.code, it.getInput(), args.cardNumber)
            }
        }

        binding!!.physicalStaticSelbeRenView.setCardNumber(args.cardNumber)

        binding!!.textButtonPassword.setOnClickListener {
            findNavController().navigate(DeleteCardAuthFragmentDirections
                .actionDeleteCardAuthFragmentToChangeSubePasswordFragment())
        }

    }

    /**
     * super runs before the field-level message is set. errorData is the String? part of the
     * resource and is shown only when it is non-null.
     */
    override fun onError(resultNssaResource: NssaResource<out DeletedCardResponse, out String?>) {
        super.onError(resultNssaResource)

        resultNssaResource.errorData?.let {
            binding!!.subeTextInputLayoutTextClaveSube.setError(it)
        }

    }

    override fun onSuccess(resultNssaResource: NssaResource<out DeletedCardResponse, out String?>) {
        super.onSuccess(resultNssaResource)

        // respTicketNumber is passed through toString(), while mainCard is passed as it is and may
        // be null, matching the nullable parameters of the action.
        findNavController().navigate(
            DeleteCardAuthFragmentDirections.actionDeleteCardAuthFragmentToDeleteCardSuccessFragment(
                args.cardNumber, resultNssaResource.data?.respTicketNumber.toString(),
                resultNssaResource.data?.mainCard
            )
        )

    }
}
