package com.alvolio.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The one table of AppDatabase.
 */
@Entity
public class LceEntities {
    @PrimaryKey
    public int id;
}
