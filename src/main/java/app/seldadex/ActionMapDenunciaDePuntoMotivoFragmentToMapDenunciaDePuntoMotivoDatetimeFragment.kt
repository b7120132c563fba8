/*
 * Carries the seven values chosen on the motive screen to the date-time screen. The navigation
 * controller reads actionId and arguments, and the Bundle built here is parsed back by the
 * date-time args class using the same key names, so a key renamed on one side only breaks the
 * hand-off.
 */
package app.seldadex

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionMapDenunciaDePuntoMotivoFragmentToMapDenunciaDePuntoMotivoDatetimeFragment(
    val markerType: Int,
    val address: String,
    val availability: String,
    val motivo: String,
    val extendedMotivo: String,
    val pointId: String,
    val motivoId: String

) : NavDirections {
    override val actionId: Int = R.id.action_to_datetime_fragment

    /**
     * Each read of this getter builds a new Bundle.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("markerType", this.markerType)
            result.putString("address", this.address)
            result.putString("availability", this.availability)
            result.putString("motivo", this.motivo)
            result.putString("extendedMotivo", this.extendedMotivo)
            result.putString("pointId", this.pointId)
            result.putString("motivoId", this.motivoId)

            return result
        }
}
