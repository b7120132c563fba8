/*
 * Completes the location request for SubeMapsFragment. It stores the location and centers the map
 * on it, or falls back to DEFAULT_LOCATION. It then records the visible region, requests points
 * inside it with the current filter, and starts a separate point-group fetch through the view
 * model.
 */
package app.seldadex

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.quadero.maps.ui.SubeMapsFragment

/**
 * OnCompleteListener<Location> — mueve cámara a la ubicación actual y carga puntos.
 */
class LocationCompleteListener(
    private val fragment: SubeMapsFragment,
) : OnCompleteListener<Location> {

    override fun onComplete(task: Task<Location>) {
        val f = fragment

        // The map zooms to 15 on a real location. A failed task or a successful task with no
        // location both zoom to 11 on DEFAULT_LOCATION and disable the my-location button.
        if (task.isSuccessful) {
            // A successful task can still carry a null Location, so the result is stored as
            // nullable and checked next.
            f.lastLocation = (task.result as Location?)
            if (f.lastLocation != null) {
                f.googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(f.lastLocation!!.latitude, f.lastLocation!!.longitude),
                        15f
                    )
                )
            } else {
                f.googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(SubeMapsFragment.DEFAULT_LOCATION, 11f)
                )
                f.googleMap?.getUiSettings()?.setMyLocationButtonEnabled(false)
            }
        } else {
            f.googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(SubeMapsFragment.DEFAULT_LOCATION, 11f)
            )
            f.googleMap?.getUiSettings()?.setMyLocationButtonEnabled(false)
        }

        // The region is read after the camera move so that the bounds match the new center.
        // Because it is dereferenced with !! below, googleMap must be set by this point.
        f.visibleRegion = f.googleMap?.getProjection()?.getVisibleRegion()

        val viewModel = f.viewModel

        // Carga puntos iniciales
        viewModel.loadPoints(
            leftTop = f.visibleRegion!!.latLngBounds.northeast.latitude,
            leftBottom = f.visibleRegion!!.latLngBounds.southwest.latitude,
            rightTop = f.visibleRegion!!.latLngBounds.northeast.longitude,
            rightBottom = f.visibleRegion!!.latLngBounds.southwest.longitude,
            f.currentFilter,
        )

        // Carga grupos de puntos
        viewModel.callRepositoryMethod2(
            call = FetchPointGroupsSuspend(viewModel),
            onSuccess = MapPointSuccessLambda(viewModel),
            onError = MapPointErrorLambda(viewModel),
        )
    }
}
