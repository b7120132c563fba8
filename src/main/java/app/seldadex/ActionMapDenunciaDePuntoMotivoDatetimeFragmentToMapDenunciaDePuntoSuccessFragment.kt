/*
 * Directions to the success screen: navigating with it uses the action id, and markerType and
 * nroGestion go into a Bundle under those exact key names.
 */
package app.seldadex

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionMapDenunciaDePuntoMotivoDatetimeFragmentToMapDenunciaDePuntoSuccessFragment(
    val markerType: Int,
    val nroGestion:String
) : NavDirections {
    override val actionId: Int = R.id.action_to_success_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("markerType", this.markerType)
            result.putString("nroGestion",this.nroGestion)

            return result
        }
}
