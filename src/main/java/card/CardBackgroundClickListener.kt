package card

import android.view.View

/** A tap on the card's background (SelbeRenNumberAndNameInputView): its listener interface names nothing to call. */
class CardBackgroundClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
