package card

import com.quadero.app.R

/** The destinations that wait for a card tag; a tag that arrives elsewhere is dropped. */
object CardFragmentIds {
    val ids = setOf(R.id.subeCardInteractionMainFragment, R.id.selbeRenBalanceCheckErrorFragment, R.id.selbeRenUsesErrorFragment,
        R.id.selbeRenRechargesErrorFragment)
}
