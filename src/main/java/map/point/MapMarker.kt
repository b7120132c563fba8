/*
 * Wraps a Point and its icon as a clustering item, building the LatLng once at construction; title
 * and snippet are always null.
 */
package map.point

import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.BitmapDescriptor

class MapMarker(lat: Double, lgn: Double, val icon: BitmapDescriptor, val data: Point) :
    ClusterItem {
    private val position: LatLng

    init {
        position = LatLng(lat, lgn)
    }

    override fun getPosition(): LatLng {
        return position
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }
}
