/*
 * Click handler that opens the card interaction screen through a deep-link URI, with no action or
 * MIME type in the request. The pop target is the destination already on top, so nothing is popped
 * and the success screen stays beneath the new one. The URI must match a graph destination, or
 * navigate throws.
 */
package app.aldador

import android.net.Uri
import android.view.View
import com.quadero.subecharge.buy_charge.AldaDorSuccessFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions

class SuccessCardInteractionListener(val fragment: AldaDorSuccessFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val deepLinkUri =
            Uri.parse("android-app://subecardinteraction/sube_card_interaction_main_fragment")
        val request = NavDeepLinkRequest(deepLinkUri, null, null)
        val currentNavId = NavHostFragment.findNavController(fragment).currentDestination!!.id
        // Pops up to the current destination, not inclusive, with no animations
        val options = NavOptions.Builder().setPopUpTo(currentNavId, false).build()

        NavHostFragment.findNavController(fragment).navigate(request, options)
    }
}
