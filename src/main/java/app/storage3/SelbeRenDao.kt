package app.storage3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quadero.subecharge.api.mobile_exchange.model.SelbeRen

/**
 * Room access to the SelbeRen table.
 */
@Dao
public interface SelbeRenDao {
  /**
   * Deletes cards not in the given list.
   * Purpose: Removes all SUBE cards from the database that are not listed in the provided list of serial numbers.
   * When to use: Use this function when you need to clean up the database to keep only the cards that are in the provided list.
   * Note: This is a suspend function, which means it can only be called from a coroutine or another suspend function.
   */
  @Query("DELETE FROM SelbeRen WHERE externalCardSerialNumber NOT IN (:externalCardSerialNumbers)")
  suspend fun deleteNotIn(externalCardSerialNumbers: List<String>): Unit
  
  /**
   * Gets third-party public transport cards from the database.
   * Purpose: Retrieves a list of SUBE cards that are neither an own physical card nor an own digital card.
   * When to use: Use this function when you need to get all public transport cards that are not owned by the user.
   * Note: This function does not handle exceptions internally. Any errors during the database query will propagate to the caller.
   */
  @Query("SELECT * FROM SelbeRen WHERE cardType NOT IN ('TARJETA_FISICA_PROPIA', 'TARJETA_DIGITAL_PROPIA')")
  fun getThirdPartyCards(): List<SelbeRen>
  
  /**
   * Saves a list of SUBE cards to the database.
   * Purpose: Inserts a list of SelbeRen objects into the database, replacing any existing records if there are conflicts.
   * When to use: Use this function when you need to save or update multiple SUBE card records at once.
   * Note: This function is suspend, meaning it can only be called from a Kotlin coroutine.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(data: List<SelbeRen>): Unit
}
