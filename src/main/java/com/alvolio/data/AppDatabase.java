/*
 * Abstract Room database over LceEntities at schema version 1, exporting no schema file.
 */
package com.alvolio.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = LceEntities.class, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {}
