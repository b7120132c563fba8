/*
 * Handles the confirm button of the card-removal dialog. It puts the fragment into its loading
 * state and closes the dialog. Then it has the fragment's view model run a SelbeRenLookupLambda
 * built from the card's payment token id, with boolean success and error handlers bound to that
 * same view model.
 */
package app.aldador

import android.content.DialogInterface
import app.selberen.viewmodel.BooleanErrorHandler
import app.selberen.viewmodel.BooleanSuccessHandler
import app.selberen.viewmodel.SelbeRenLookupLambda
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.buy_charge.AldaDorPaycardManageFragment

class PaycardDeleteListener(
    val fragment: AldaDorPaycardManageFragment,
    val cardRef: PaymentCard
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        fragment.setLoadingGui()
        di.dismiss()
        val viewModel = fragment.viewModel
        val cardPaymentTokenId = cardRef.cardPaymentTokenId
        // The first parameter keeps its default value
        viewModel.callRepositoryMethod2(
            call = SelbeRenLookupLambda(viewModel, cardPaymentTokenId),
            onSuccess = BooleanSuccessHandler(viewModel),
            onError = BooleanErrorHandler(viewModel)
        )
    }
}
