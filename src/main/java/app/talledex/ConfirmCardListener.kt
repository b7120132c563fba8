package app.talledex

import android.content.DialogInterface
import com.quadero.subecharge.api.mobile_exchange.model.SelbeRen

class ConfirmCardListener(
    val cardFragment: CardsToChargeFragment,
    val card: SelbeRen
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        cardFragment.setLoadingGui()
        // The loading state is shown before the dialog closes, so the screen is never left idle
        // between the two.
        dialog.dismiss()
        // The view model's removal of another's card (addExternalSelbeRen calls the repository's removeCard).
        cardFragment.viewModel.addExternalSelbeRen(
            card.externalCardSerialNumber
        )
    }
}
