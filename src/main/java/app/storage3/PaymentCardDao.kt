package app.storage3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard

/**
 * Room access to the PaymentCard table.
 */
@Dao
public interface PaymentCardDao {
  /**
   * Saves a list of payment cards to the database.
   * Purpose: Inserts a list of payment card models into the database, replacing any existing records with the same keys.
   * When to use: Use this function when you need to save or update multiple payment cards in the database.
   * Note: This is a suspending function and must be called from a coroutine or another suspending function. If a conflict occurs, the new data will replace the old data.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(items: List<PaymentCard>): Unit
  
  /**
   * Deletes cards not in the given list.
   * Purpose: Removes all payment cards from the database that are not listed in the provided list of IDs.
   * When to use: Use this function when you need to clean up the database to keep only the specified payment cards.
   * Note: This function is a suspend function and will modify the database. It does not return any value.
   */
  @Query("DELETE FROM PaymentCard WHERE cardPaymentTokenId NOT IN (:paymentCardTokenIds)")
  suspend fun deleteNotIn(paymentCardTokenIds: List<Long>): Unit
  
  /**
   * Gets all payment card records.
   * Purpose: Fetches a complete list of payment cards from the database.
   * When to use: Use this function when you need to display or process all stored payment cards.
   * Note: This function returns an empty list if no data is found. It does not handle exceptions internally.
   */
  @Query("SELECT * FROM PaymentCard")
  fun getAll(): List<PaymentCard>
}
