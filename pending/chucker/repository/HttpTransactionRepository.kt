/*
 * Reads, searches and inserts HTTP transactions through the TransactionDao, which is fetched from
 * the database by d() on each dao access. The single-transaction LiveData passes through
 * LiveDataUtils.distinctUntilChanged with TransactionContentComparator. Inserts write the DAO's
 * returned id back onto the transaction.
 */
package chucker.repository

import livedata.LiveDataUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import storage.TransactionDao

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase

import entity.TransactionEntity

class HttpTransactionRepository(val database: ChuckerDatabase) {
    val dao: TransactionDao get() = database.d()

    fun getTransactionLiveData(transactionId: Long): MediatorLiveData<HttpTransaction> {
        return LiveDataUtils.distinctUntilChanged(dao.getByIdLiveData(transactionId), TransactionContentComparator, 1)
    }

    fun searchTransactions(
        code: String,
        path: String,
    ): LiveData<List<TransactionEntity>> {
        // An empty path becomes the bare wildcard "%", which matches every URL; "api" becomes
        // "%api%", which matches it anywhere in the URL.
        val urlPattern: String = when (path.length > 0) {
            true -> "%" + path + "%"
            false -> "%"
        }
        // A trailing "%" matches codes starting with the given text, so "4" matches "404".
        return dao.search(code + "%", urlPattern)
    }

    suspend fun insertTransaction(transaction: HttpTransaction) {
        val cl_id = dao.insert(transaction)
        // A null id from the DAO leaves the transaction with id 0.
        transaction.id = cl_id ?: 0L
    }
}
