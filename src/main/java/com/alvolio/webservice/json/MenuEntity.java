package com.alvolio.webservice.json;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A store's menu row in LceDb; its menu types point back to it through _storeId.
 */
@Entity
public class MenuEntity {
    @PrimaryKey
    public int _storeId;

    public MenuEntity() {
    }

    public MenuEntity(final int storeId) {
        _storeId = storeId;
    }
}
