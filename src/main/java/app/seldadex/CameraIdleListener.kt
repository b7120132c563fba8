/*
 * Reacts when the map camera stops moving by comparing the map's visible region with the one
 * stored on the fragment. When they differ, it stores the new region and, if refreshOnIdle is set,
 * disables the GUI and asks the view model for points inside those bounds with the current filter.
 */
package app.seldadex

import com.google.android.gms.maps.GoogleMap
import com.quadero.maps.ui.SubeMapsFragment

/**
 * Listener: cuando la cámara deja de moverse, vuelve a pedir puntos al ViewModel.
 */
class CameraIdleListener(
    private val fragment: SubeMapsFragment,
) : GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        val f = fragment

        // An unchanged region means nothing is stored or requested, so idle events without real
        // movement cause no reload.
        if (f.visibleRegion == f.googleMap?.getProjection()?.getVisibleRegion()) return

        f.visibleRegion = f.googleMap?.getProjection()?.getVisibleRegion()

        if (f.refreshOnIdle && f.visibleRegion != null) {
            f.setGuiEnabledStatus(false)
            // leftTop and leftBottom receive the north and south latitudes, and rightTop and
            // rightBottom receive the east and west longitudes.
            f.viewModel.loadPoints(
                leftTop = f.visibleRegion!!.latLngBounds.northeast.latitude,
                leftBottom = f.visibleRegion!!.latLngBounds.southwest.latitude,
                rightTop = f.visibleRegion!!.latLngBounds.northeast.longitude,
                rightBottom = f.visibleRegion!!.latLngBounds.southwest.longitude,
                f.currentFilter,
            )
        }
    }
}
