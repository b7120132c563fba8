package app.seldadex

import com.google.maps.android.clustering.ClusterManager
import com.quadero.maps.ui.PointDetailsUpdater
import com.quadero.maps.ui.SubeMapsFragment
import map.point.MapMarker

/** A point's marker tapped on the map: its details fill the bottom sheet, which opens. */
class GroupPointOnClickListener(private val fragment: SubeMapsFragment) : ClusterManager.OnClusterItemClickListener<MapMarker> {
    override fun onClusterItemClick(item: MapMarker): Boolean {
        PointDetailsUpdater(fragment, item).updateDetails()
        return true
    }
}
