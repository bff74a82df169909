package chucker.transaction.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for TransactionViewModel, which needs the transaction id as a constructor parameter.
 */
@Suppress("UNCHECKED_CAST")
class TransactionViewModelFactory(@JvmField val transactionId: Long = 0L) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * Only TransactionViewModel can be built; any other class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == TransactionViewModel::class.java) {
            // This cast cannot fail because modelClass was just matched.
            return TransactionViewModel(transactionId) as T
        }
        throw IllegalArgumentException("Cannot create $modelClass")
    }
}
