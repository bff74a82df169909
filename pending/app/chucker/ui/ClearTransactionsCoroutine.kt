/*
 * Suspend call that deletes all stored transactions through the DAO of
 * RepositoryHolder.repository, and throws IllegalStateException if no repository is set.
 */
package app.chucker.ui

import chucker.repository.RepositoryHolder

class ClearTransactionsCoroutine() {
        suspend operator fun invoke() {
            val repository = RepositoryHolder.repository
                ?: throw IllegalStateException("You can't access the transaction repository if you don't initialize it!")
            repository.getDao().deleteAll()
        }
    }
