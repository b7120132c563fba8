/*
 * Handles chip selection on the map screen by turning the checked chip into a PointGroupType
 * filter on the fragment. It then empties loadedPoints, the cluster algorithm, the map and the
 * cluster manager. If a location is already known, it asks the view model for points in the stored
 * visible region under the new filter.
 */
package app.seldadex

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.chip.ChipGroup
import com.quadero.maps.ui.SubeMapsFragment
import java.util.LinkedHashSet
import map.point.PointGroupType

/**
 * ChipGroup selection listener — filtra los markers por tipo de punto
 * y refresca los markers con viewModel().loadPoints(...).
 */
class ChipGroupSelectionListener(
    private val fragment: SubeMapsFragment,
) : ChipGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(chipGroup: ChipGroup, checkId: Int) {
        val f = fragment

        // A checkId of -1 means no chip is checked, so every point type is shown.
        if (checkId == -1) {
            f.currentFilter = PointGroupType.ALL_POINTS
        } else {
            // The filter follows the child's position, not its id. For example, the third child
            // (index 2) gives ACQUIRE_POINTS, and index 4 or higher gives ALL_POINTS. If no child
            // matches checkId, the previous filter stays.
            for (i in 0 until chipGroup.childCount) {
                val child = chipGroup.getChildAt(i)
                if (child.id == checkId) {
                    f.currentFilter = when (i) {
                        0 -> PointGroupType.TASK_POINTS
                        1 -> PointGroupType.OPERATION_POINTS
                        2 -> PointGroupType.ACQUIRE_POINTS
                        3 -> PointGroupType.CHARGE_POINTS
                        else -> PointGroupType.ALL_POINTS
                    }
                }
            }
        }

        // Limpia los markers actuales
        f.loadedPoints = LinkedHashSet()
        // The algorithm is locked while its items are cleared, and the finally block releases the
        // lock even if clearItems throws.
        f.clusterManager?.let { clusterManager ->
            val algorithm = clusterManager.algorithm
            algorithm.lock()
            try {
                algorithm.clearItems()
            } finally {
                algorithm.unlock()
            }
        }
        // googleMap.clear removes every marker and shape on the map. A checked RemoteException is
        // rethrown wrapped in the unchecked RuntimeRemoteException.
        f.googleMap?.let { googleMap ->
            try {
                googleMap.clear()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        f.clusterManager?.clearItems()

        // Reloading waits for a known location and relies on visibleRegion already being set,
        // since it is dereferenced with !!.
        if (f.lastLocation != null) {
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
