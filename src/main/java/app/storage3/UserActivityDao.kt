package app.storage3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quadero.subecharge.db.model.UserActivity

/**
 * Room access to the UserActivity table.
 */
@Dao
public interface UserActivityDao {
  /**
   * Inserts or replaces a list of user activity records into the UserActivity table.
   * Purpose: Saves the provided list of user activities into the database, overwriting any existing entries with the same primary key.
   * When to use: Use this function to add or replace user activity data in the database.
   * Note: This operation is a suspend function, meaning it must be called within a coroutine or another suspend function.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(data: List<UserActivity>): Unit

  /**
   * Deletes the activities whose ids are not in the given list.
   */
  @Query("DELETE FROM UserActivity WHERE activityId NOT IN (:activityIds)")
  suspend fun deleteNotIn(activityIds: List<Long>): Unit
  
  /**
   * Retrieves all activities dated up to a specified date.
   * Purpose: Gets a list of all user activities from the database dated on or before a given date 
   * @param sinceDate The date up to which activities are retrieved (inclusive).
   * @return List of UserActivity objects sorted by date descending.
   * Note: This is a read-only operation and does not modify the database.
   */
  @Query("SELECT * FROM UserActivity WHERE :sinceDate >= date ORDER BY date DESC")
  fun getActivitiesSince(sinceDate: String): List<UserActivity>
  
  /**
   * Gets activities dated up to a specific date with a limit.
   * Purpose: Retrieves a list of user activities from the database dated on or before the provided date and limits the number of results 
   * @param registryQty The maximum number of activities to retrieve.
   * @param sinceDate The maximum date for activities (inclusive).
   * @return List of UserActivity objects sorted by date descending.
   * Note: The query gets activities with dates less than or equal to 'sinceDate'.
   */
  @Query("SELECT * FROM UserActivity WHERE :sinceDate >= date ORDER BY date DESC LIMIT :registryQty")
  fun getActivitiesSinceLimited(registryQty: Int, sinceDate: String): List<UserActivity>
  
  /**
   * Gets all user activities.
   * Purpose: Retrieves every user activity from the database 
   * @return List of all user activities, newest first.
   * Note: This is for reading data only.
   */
  @Query("SELECT * FROM UserActivity ORDER BY date DESC")
  fun getAllActivities(): List<UserActivity>
  
  /**
   * Gets the latest activities with a limit on how many to return.
   * Purpose: Retrieves the newest user activities from the database, but only up to the number provided 
   * @param registryQty The number of activities to retrieve.
   * @return List of UserActivity objects sorted by date descending.
   * Note: The activities are ordered by date descending, so the most recent ones come first.
   */
  @Query("SELECT * FROM UserActivity ORDER BY date DESC LIMIT :registryQty")
  fun getLatestActivities(registryQty: Int): List<UserActivity>
}
