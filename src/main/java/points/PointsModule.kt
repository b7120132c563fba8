package points

import app.data.points.PointDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds the points DAO that SubeApp hands over at start-up, for the map and complaint screens
 * (which also reach it as PointDaoHolder and PointDaoProvider).
 */
object PointsModule {

    lateinit var pointDao: PointDao
        private set

    fun init(pointDao: PointDao) {
        this.pointDao = pointDao
    }

    /** The kinds of points (their Type) that the stored points hold, in order, as they change. */
    fun getMedals(): Flow<List<Int>> =
        pointDao.observeInBounds(-90.0, 90.0, -180.0, 180.0, (0..9).toList())
            .map { points -> points.map { it.type }.distinct().sorted() }
}
