package app.talledex

import android.content.DialogInterface
import com.quadero.subecharge.api.mobile_exchange.model.SelbeRen
import kotlin.jvm.internal.Ref

class ConfirmCardListener(
    val cardFragment: CardsToChargeFragment,
    val cardRef: Ref.ObjectRef<SelbeRen?>
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        cardFragment.setLoadingGui()
        // The loading state is shown before the dialog closes, so the screen is never left idle
        // between the two.
        dialog.dismiss()
        // cardRef.element must be set before the click, or the non-null assertion throws.
        cardFragment.viewModel.chargeCard(
            cardRef.element!!.externalCardSerialNumber
        )
    }
}
