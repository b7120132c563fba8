package app.data.points

import kotlinx.coroutines.flow.Flow
import map.point.Point

/** The map's points of service (table Point); PointDaoImpl is its Room implementation. */
interface PointDao {

    suspend fun insertAll(points: List<Point>)

    fun observeInBounds(minLat: Double, maxLat: Double, minLng: Double, maxLng: Double, types: List<Int>): Flow<List<Point>>
}
