/*
 * Moves from the motive screen to the date-time screen. It gathers the current args, the chosen
 * motive and the search field text, then navigates with the directions class that packs them into
 * a Bundle.
 */
package app.seldadex

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ListScreenBinding
import com.quadero.maps.ui.MapDenunciaDePuntoMotivoFragment

class SubmitClickListener(private val fragment: MapDenunciaDePuntoMotivoFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val navController = NavHostFragment.findNavController(fragment)

        // Destructuring is by position, so these names bind to the args' first four components.
        val (markerType, address, availability, pointId) = fragment.args
        val reportDescription = fragment.motiveText
        val searchTxt =
            (fragment.binding as ListScreenBinding)?.searchLayout?.editText?.text?.let {
                if (it.isNotEmpty()) {
                    it.toString()
                } else ""
            } ?: ""

        val motiveCode = fragment.motiveCode
        // Arguments are positional: reportDescription lands in motivo and searchTxt in
        // extendedMotivo.
        val act = ActionMapDenunciaDePuntoMotivoFragmentToMapDenunciaDePuntoMotivoDatetimeFragment(markerType, address, availability, reportDescription,searchTxt, pointId, motiveCode)
        navController.navigate(act)
    }
}
