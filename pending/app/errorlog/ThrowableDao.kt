/*
 * Room queries on the throwables table: observing the whole list or one record as LiveData, and
 * suspending deletes of all rows or of old rows.
 */
package app.errorlog

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface ThrowableDao {

    @Query("SELECT id,tag,date,clazz,message FROM throwables ORDER BY date DESC")
    fun getAllThrowables(): LiveData<List<ThrowableEntity>>

    @Query("DELETE FROM throwables")
    suspend fun deleteAll()

    @Query("SELECT * FROM throwables WHERE id = :id")
    fun getThrowableById(id: Long): LiveData<ThrowableRecord?>

    /**
     * Inclusive bound: rows dated exactly at threshold are deleted as well.
     */
    @Query("DELETE FROM throwables WHERE date <= :threshold")
    suspend fun deleteOlderThan(threshold: Long)

}
