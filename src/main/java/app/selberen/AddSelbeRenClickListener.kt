package app.selberen

import android.view.View
import app.resource.NssaResource
import app.selberen.viewmodel.AddSelbeRenViewModel
import app.selberen.viewmodel.CardOperationLambda
import app.selberen.viewmodel.TripRequestLambda
import app.selberen.viewmodel.UnitErrorHandler
import app.selberen.viewmodel.UnitErrorLambda
import app.selberen.viewmodel.UnitSuccessHandler
import app.selberen.viewmodel.UnitSuccessLambda
import com.quadero.subecharge.sube_cards.add_sube_card.AddSelbeRenFragment
import viewbinding2.BackgroundSelectionBinding

class AddSelbeRenClickListener(
    val fragment: AddSelbeRenFragment
) : View.OnClickListener {

    /**
     * Nothing happens while the card input is invalid; the UI state is left untouched.
     */
    override fun onClick(view: View) {
        val viewModelLazy = fragment.viewModelLazy
        val binding = fragment.getBinding() as BackgroundSelectionBinding
        if (binding.cardInput.validator.isValid()) {
            // The literal string "null" counts as a missing id, the same as a real null.
            if (fragment.getArgs().getCardId() != null && fragment.getArgs().getCardId() != "null") {
                // An existing card id is present
                val viewModel = viewModelLazy.value as AddSelbeRenViewModel
                val alias = binding.cardInput.getName()
                val backgroundIndex = fragment.backgroundIndex
                val externalCardSerialNumber = binding.cardInput.getNumber()
                // State becomes loading before the repository call starts.
                viewModel.state.value = NssaResource.Companion.loading()
                viewModel.callRepositoryMethod2(
                    lambda = CardOperationLambda(viewModel, alias, backgroundIndex, externalCardSerialNumber, null),
                    onSuccess = UnitSuccessLambda(viewModel),
                    onError = UnitErrorLambda(viewModel)
                )
                // Returning here keeps the new-card path below from also running.
                return
            }
            // With no card id, the request goes through TripRequestLambda with the Unit*Handler
            // callbacks.
            val viewModel = viewModelLazy.value as AddSelbeRenViewModel
            val alias = binding.cardInput.getName()
            val backgroundIndex = fragment.backgroundIndex
            val externalCardSerialNumber = binding.cardInput.getNumber()
            viewModel.state.value = NssaResource.Companion.loading()
            viewModel.callRepositoryMethod2(
                lambda = TripRequestLambda(viewModel, alias, backgroundIndex, externalCardSerialNumber, null),
                onSuccess = UnitSuccessHandler(viewModel),
                onError = UnitErrorHandler(viewModel)
            )
        }
    }
}
