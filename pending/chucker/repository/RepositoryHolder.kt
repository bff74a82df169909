/*
 * Keeps one shared repository and one database holder, each null until assigned.
 */
package chucker.repository

object RepositoryHolder {
    var repository: HttpTransactionRepository? = null
    var databaseHolder: HttpTransactionDatabaseHolder? = null
}
