/*
 * Holds the ChuckerDatabase given at construction and nothing else.
 */
package chucker.repository

import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase

class HttpTransactionDatabaseHolder(val database: ChuckerDatabase)
