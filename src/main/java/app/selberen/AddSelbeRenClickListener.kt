/*
 * Starts a card repository call when the entered number is at least 16 characters long, and sets
 * the card operation state to loading first. If the cardNumber argument is present,
 * CardOperationLambda runs with the lambda success and error handlers. Otherwise TripRequestLambda
 * runs with the handler variants.
 */
package app.selberen

import android.view.View
import app.resource.NssaResource
import app.selberen.viewmodel.CardOperationLambda
import app.selberen.viewmodel.TripRequestLambda
import app.selberen.viewmodel.UnitErrorHandler
import app.selberen.viewmodel.UnitErrorLambda
import app.selberen.viewmodel.UnitSuccessHandler
import app.selberen.viewmodel.UnitSuccessLambda
import com.quadero.subecharge.sube_cards.add_sube_card.AddSelbeRenFragment

class AddSelbeRenClickListener(
    val fragment: AddSelbeRenFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        val binding = fragment.binding
        // A 15-character number makes the click do nothing: no call is made and the state is not
        // changed.
        if (binding.selbeRenNameView.number.length >= 16) {
            // The argument is also compared with the string null, so an argument holding that text
            // counts as absent.
            if (fragment.args.cardNumber != null && fragment.args.cardNumber != "null") {
                // An existing card id is present
                val alias = binding.selbeRenNameView.name
                val backgroundIndex = fragment.backgroundIndex
                val externalCardSerialNumber = binding.selbeRenNameView.number
                viewModel.cardOperationState.value = NssaResource.loading()
                viewModel.callRepositoryMethod2(
                    call = CardOperationLambda(viewModel, externalCardSerialNumber, backgroundIndex, alias)::invoke,
                    onSuccess = UnitSuccessLambda(viewModel),
                    onError = UnitErrorLambda(viewModel)
                )
                // Returning here keeps the second call below from also running.
                return
            }
            val alias = binding.selbeRenNameView.name
            val backgroundIndex = fragment.backgroundIndex
            val externalCardSerialNumber = binding.selbeRenNameView.number
            viewModel.cardOperationState.value = NssaResource.loading()
            viewModel.callRepositoryMethod2(
                call = TripRequestLambda(viewModel, externalCardSerialNumber, backgroundIndex, alias),
                onSuccess = UnitSuccessHandler(viewModel),
                onError = UnitErrorHandler(viewModel)
            )
        }
    }
}
