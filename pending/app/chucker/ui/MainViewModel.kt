/*
 * Supplies the screen's LiveData: transactions that are queried again whenever searchQuery
 * changes, and all stored throwables. Both need RepositoryHolder to be set up first, or an
 * IllegalStateException is thrown.
 */
package app.chucker.ui

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import chucker.repository.RepositoryHolder

           class MainViewModel : ViewModel() {
           
               val searchQuery = MutableLiveData<String>("")
               val transactions = searchQuery.switchMap { query ->
                   val repository = RepositoryHolder.repository
                       ?: throw IllegalStateException("You can't access the transaction repository if you don't initialize it!")
           
                   // Blank input lists every transaction. All-digit input such as "404" goes into
                   // the first search argument, and other text such as "login" goes into the
                   // second.
                   if (query == null || query.isBlank()) repository.getDao().getAllTransactions()
                   else if (TextUtils.isDigitsOnly(query)) repository.searchTransactions(query, "")
                   else repository.searchTransactions("", query)
               }
           
               /**
                * Read once during construction, so a missing databaseHolder makes creating the
                * view model fail.
                */
               val throwables = (RepositoryHolder.databaseHolder
                   ?: throw IllegalStateException("You can't access the throwable repository if you don't initialize it!"))
                   .database.getDao().getAllThrowables()
           }
