/*
 * Sets up the map once, when it is ready. It stores the GoogleMap on the fragment, clears it,
 * reads the visible region, and builds a ClusterManager with a MapClusterRenderer. It wires marker
 * and cluster-item clicks, installs CameraIdleListener, and updates the location layer. Only then
 * does it mark the map ready and fetch the last location.
 */
package app.seldadex

import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.quadero.maps.ui.SubeMapsFragment
import com.google.maps.android.clustering.ClusterManager

/**
 * MapReadyCallback: asigna `googleMap`, configura ClusterManager y listeners,
 * y carga los puntos iniciales.
 */
class MapReadyCallback(
    private val fragment: SubeMapsFragment,
) : OnMapReadyCallback {

    override fun onMapReady(googleMapHandle: GoogleMap) {
        val f = fragment

        // The mapReady flag makes repeat callbacks no-ops, so the map is never cleared or rewired
        // twice.
        if (f.mapReady) return

        f.googleMap = googleMapHandle
        try {
            googleMapHandle.clear()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        f.visibleRegion = f.googleMap?.getProjection()?.getVisibleRegion()

        f.clusterManager = ClusterManager(
            f.requireContext(),
            f.googleMap,
        )

        f.clusterManager?.setRenderer(MapClusterRenderer(f.requireContext(), f.googleMap, f.clusterManager!!))
        // Se crea un segundo renderer que no se asigna
        MapClusterRenderer(f.requireContext(), f.googleMap, f.clusterManager!!)

        // GoogleMap keeps one camera-idle listener, so the CameraIdleListener set a few lines
        // below is the one that stays in effect.
        f.googleMap?.setOnCameraIdleListener(f.clusterManager)
        // Marker clicks go to the cluster manager, which forwards item clicks to
        // GroupPointOnClickListener.
        f.googleMap?.setOnMarkerClickListener(f.clusterManager)

        f.clusterManager?.setOnClusterItemClickListener(GroupPointOnClickListener(f))

        f.googleMap?.setOnCameraIdleListener(CameraIdleListener(f))
        f.updateMyLocationLayer()

        // mapReady is set, and googleMap, clusterManager and listeners are all in place, before
        // fetchLastLocation runs.
        f.mapReady = true

        f.fetchLastLocation()
    }
}
