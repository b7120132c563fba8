/*
 * Cluster renderer for MapMarker items that registers itself on the given ClusterManager during
 * construction, so callers need not call setRenderer. Each individually rendered item takes its
 * own icon and is forced visible.
 */
package app.seldadex

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import map.point.MapMarker

class MapClusterRenderer(
	context: Context?,
	map: GoogleMap?,
	clusterManager: ClusterManager<MapMarker>,
) : DefaultClusterRenderer<MapMarker>(context, map, clusterManager) {

	init {
		clusterManager.setRenderer(this)
	}

	override fun onBeforeClusterItemRendered(
		markerItem: MapMarker,
		markerOptions: MarkerOptions
	) {
		markerOptions.icon(markerItem.icon)
		markerOptions.visible(true)
	}

}
