/*
 * Suspend call that deletes all stored throwables through the DAO of
 * RepositoryHolder.databaseHolder, and throws IllegalStateException if that holder is unset.
 */
package app.chucker.ui

import chucker.repository.RepositoryHolder

class ClearThrowablesCoroutine() {
        suspend operator fun invoke() {
            val repository = RepositoryHolder.databaseHolder
                ?: throw IllegalStateException("You can't access the throwable repository if you don't initialize it!")
            repository.database.getDao().deleteAll()
        }
    }
