/*
 * Declares the menu's reads and writes: one call stores a store's row together with its types and
 * items, and two queries read types by store and items by type.
 */
package com.alvolio.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alvolio.webservice.json.MenuEntity;
import com.alvolio.webservice.json.MenuItemEntity;
import com.alvolio.webservice.json.MenuTypeEntity;

import java.util.List;

/**
 * The store menu kept in LceDb: a store's row, its menu types and their items.
 */
@Dao
public interface MenuDao {
    /**
     * On a key clash, REPLACE overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMenu(MenuEntity menu, List<MenuTypeEntity> menuTypes, List<MenuItemEntity> menuItems);

    @Query("SELECT * FROM MenuTypeEntity WHERE _storeId = :storeId")
    List<MenuTypeEntity> getMenuTypes(int storeId);

    /**
     * Rows come back in ascending SortOrder; a type with no items gives an empty list.
     */
    @Query("SELECT * FROM MenuItemEntity WHERE ItemType = :itemType ORDER BY SortOrder")
    List<MenuItemEntity> getMenuItems(String itemType);
}
