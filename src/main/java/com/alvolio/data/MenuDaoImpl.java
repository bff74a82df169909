/*
 * Carries out MenuDao on one RoomDatabase with hand-written SQL. insertMenu writes a store's
 * MenuEntity, then its MenuTypeEntity rows, then its MenuItemEntity rows through three insertion
 * adapters built once in the constructor, all inside a single transaction so the three tables
 * change together or not at all. Each of the two reads acquires a pooled one-argument query, runs
 * it on the same database, looks up each column index by name once, then copies every cursor row
 * field by field into a new entity. Column names, their positions in each INSERT and the fields
 * they map to must stay in step with the entity classes and the queries declared in MenuDao.
 */
package com.alvolio.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvolio.webservice.json.MenuEntity;
import com.alvolio.webservice.json.MenuItemEntity;
import com.alvolio.webservice.json.MenuTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-side implementation of MenuDao, in the form Room generates: one insertion adapter per menu
 * table and cursor reads by column name.
 */
public final class MenuDaoImpl implements MenuDao {
  /**
   * The database every adapter and query here runs on; set once by the constructor and never
   * replaced.
   */
  private final RoomDatabase __db;

  /**
   * Each adapter keeps a shared statement for its table's INSERT and reuses it across calls, which
   * is why the adapters are built once in the constructor rather than on every insert.
   */
  private final EntityInsertionAdapter<MenuEntity> __insertionAdapterOfMenuEntity;

  private final EntityInsertionAdapter<MenuTypeEntity> __insertionAdapterOfMenuTypeEntity;

  private final EntityInsertionAdapter<MenuItemEntity> __insertionAdapterOfMenuItemEntity;

  /**
   * The three adapters are built eagerly; in each one the SQL and the bind method must agree on
   * column count and order.
   */
  public MenuDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuEntity = new EntityInsertionAdapter<MenuEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE deletes any stored row whose key clashes with the new one and then
        // inserts the new row, so storing a store's menu a second time does not fail on rows
        // already there.
        return "INSERT OR REPLACE INTO `MenuEntity` (`_storeId`) VALUES (?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MenuEntity entity) {
        // Placeholder indices are 1-based, so index 1 is the only ? in the query above.
        stmt.bindLong(1, entity._storeId);
      }
    };
    // The types adapter.
    this.__insertionAdapterOfMenuTypeEntity = new EntityInsertionAdapter<MenuTypeEntity>(__db) {
      @Override
      protected String createQuery() {
        // Four placeholders, in the order ItemType, TypeDescription, NumberOfItems, _storeId; bind
        // below fills them in that same order.
        return "INSERT OR REPLACE INTO `MenuTypeEntity` (`ItemType`,`TypeDescription`,`NumberOfItems`,`_storeId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MenuTypeEntity entity) {
        // String fields may be null and bindString rejects null, so a null field is bound as SQL
        // NULL instead.
        if (entity.ItemType == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.ItemType);
        }
        if (entity.TypeDescription == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.TypeDescription);
        }
        // Numbers are bound directly; _storeId ties each type row to its store, which is the
        // column getMenuTypes filters on.
        stmt.bindLong(3, entity.NumberOfItems);
        stmt.bindLong(4, entity._storeId);
      }
    };
    // The items adapter.
    this.__insertionAdapterOfMenuItemEntity = new EntityInsertionAdapter<MenuItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // Forty-two columns and forty-two placeholders; the nth column name pairs with bind index
        // n, e.g. MenuItemCode is ninth and is bound at index 9, and getMenuItems reads each
        // column back by the same name.
        return "INSERT OR REPLACE INTO `MenuItemEntity` (`ItemType`,`Comment`,`FoodGroup`,`ImageName`,`ImageUUID`,`ItemDescription`,`ItemDescriptionWithCalories`,`ItemName`,`MenuItemCode`,`Favorite`,`Orderable`,`IsCustomizable`,`Price`,`SecondsUntilUnavailable`,`FranchiseStoreId`,`FavoriteId`,`FavoriteName`,`SelectedToppingsText`,`SelectedCustomOptionsText`,`MinToppings`,`MaxToppings`,`FreeToppings`,`HalfToppings`,`ToppingPrice`,`MaxchargedToppings`,`SortOrder`,`MenuItemHighlighted`,`TotalServings`,`Calories`,`Id`,`ItemId`,`Plu`,`ToppingsGroupId`,`CustomTicketId`,`Editable`,`BannerPositionCode`,`IsCustomMenuItem`,`MenuItemHasBanner`,`ToppingsThresholdCount`,`ToppingsThresholdMessage`,`ItemCaloriesText`,`ItemNameWithCalories`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MenuItemEntity entity) {
        // Each nullable text column repeats one pattern: NULL when the field is null, its string
        // otherwise.
        if (entity.ItemType == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.ItemType);
        }
        if (entity.Comment == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.Comment);
        }
        if (entity.FoodGroup == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.FoodGroup);
        }
        if (entity.ImageName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.ImageName);
        }
        if (entity.ImageUUID == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.ImageUUID);
        }
        if (entity.ItemDescription == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.ItemDescription);
        }
        if (entity.ItemDescriptionWithCalories == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.ItemDescriptionWithCalories);
        }
        if (entity.ItemName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.ItemName);
        }
        if (entity.MenuItemCode == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.MenuItemCode);
        }
        // SQLite has no boolean type, so flags are stored as 1 or 0; getMenuItems turns them back
        // with != 0, e.g. Favorite true is stored as 1 and read back as true.
        stmt.bindLong(10, entity.Favorite ? 1 : 0);
        stmt.bindLong(11, entity.Orderable ? 1 : 0);
        stmt.bindLong(12, entity.IsCustomizable ? 1 : 0);
        // Price is bound as a double, as are ToppingPrice and TotalServings further down.
        stmt.bindDouble(13, entity.Price);
        stmt.bindLong(14, entity.SecondsUntilUnavailable);
        stmt.bindLong(15, entity.FranchiseStoreId);
        stmt.bindLong(16, entity.FavoriteId);
        if (entity.FavoriteName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.FavoriteName);
        }
        if (entity.SelectedToppingsText == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.SelectedToppingsText);
        }
        if (entity.SelectedCustomOptionsText == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.SelectedCustomOptionsText);
        }
        // Topping limits and counts are plain integers; bindLong widens them without change.
        stmt.bindLong(20, entity.MinToppings);
        stmt.bindLong(21, entity.MaxToppings);
        stmt.bindLong(22, entity.FreeToppings);
        stmt.bindLong(23, entity.HalfToppings);
        stmt.bindDouble(24, entity.ToppingPrice);
        stmt.bindLong(25, entity.MaxchargedToppings);
        stmt.bindLong(26, entity.SortOrder);
        stmt.bindLong(27, entity.MenuItemHighlighted);
        stmt.bindDouble(28, entity.TotalServings);
        stmt.bindLong(29, entity.Calories);
        stmt.bindLong(30, entity.Id);
        stmt.bindLong(31, entity.ItemId);
        stmt.bindLong(32, entity.Plu);
        stmt.bindLong(33, entity.ToppingsGroupId);
        stmt.bindLong(34, entity.CustomTicketId);
        // Editable, IsCustomMenuItem and MenuItemHasBanner follow the same 1/0 rule as the earlier
        // flags.
        stmt.bindLong(35, entity.Editable ? 1 : 0);
        if (entity.BannerPositionCode == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.BannerPositionCode);
        }
        stmt.bindLong(37, entity.IsCustomMenuItem ? 1 : 0);
        stmt.bindLong(38, entity.MenuItemHasBanner ? 1 : 0);
        stmt.bindLong(39, entity.ToppingsThresholdCount);
        if (entity.ToppingsThresholdMessage == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, entity.ToppingsThresholdMessage);
        }
        if (entity.ItemCaloriesText == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, entity.ItemCaloriesText);
        }
        // Index 42 is the last placeholder; a new column means extending the column list, the
        // placeholders, this method and the read loop together.
        if (entity.ItemNameWithCalories == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, entity.ItemNameWithCalories);
        }
      }
    };
  }

  @Override
  public void insertMenu(final MenuEntity menu, final List<MenuTypeEntity> menuTypes, final List<MenuItemEntity> menuItems) {
    // Refuses to run inside a suspending Room transaction, because this is a blocking call.
    __db.assertNotSuspendingTransaction();
    // All three inserts share one transaction: if any of them throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, so a failing item insert also undoes the store and
    // type rows written just before it.
    __db.beginTransaction();
    try {
      // The store row goes first, then its types, then its items; the list inserts bind and run
      // once per element, so an empty list writes nothing.
      __insertionAdapterOfMenuEntity.insert(menu);
      __insertionAdapterOfMenuTypeEntity.insert(menuTypes);
      __insertionAdapterOfMenuItemEntity.insert(menuItems);
      // Marks the transaction for commit; it comes last inside try so that no write can follow it.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path: it commits when the transaction was marked successful and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public List<MenuTypeEntity> getMenuTypes(final int storeId) {
    // Takes a pooled query object sized for one argument; it is released in finally so the pool
    // gets it back.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MenuTypeEntity WHERE _storeId = ?", 1);
    // storeId fills the single ? as a long.
    query.bindLong(1, storeId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      // Indices are looked up by name once, before the loop; a missing column throws here rather
      // than partway through the rows.
      final int iItemType = CursorUtil.getColumnIndexOrThrow(cursor, "ItemType");
      final int iTypeDescription = CursorUtil.getColumnIndexOrThrow(cursor, "TypeDescription");
      final int iNumberOfItems = CursorUtil.getColumnIndexOrThrow(cursor, "NumberOfItems");
      final int i_storeId = CursorUtil.getColumnIndexOrThrow(cursor, "_storeId");
      // Sized from the row count; a store with no types gives an empty list, never null.
      final List<MenuTypeEntity> result = new ArrayList<MenuTypeEntity>(cursor.getCount());
      while (cursor.moveToNext()) {
        final MenuTypeEntity row = new MenuTypeEntity();
        // Text columns are checked for NULL first, so a stored NULL comes back as null.
        row.ItemType = cursor.isNull(iItemType) ? null : cursor.getString(iItemType);
        row.TypeDescription = cursor.isNull(iTypeDescription) ? null : cursor.getString(iTypeDescription);
        row.NumberOfItems = cursor.getInt(iNumberOfItems);
        // _storeId is read back, so each row still shows which store it belongs to.
        row._storeId = cursor.getInt(i_storeId);
        result.add(row);
      }
      return result;
    } finally {
      // The cursor is closed and then the query released, whether the loop finished or threw.
      cursor.close();
      query.release();
    }
  }

  @Override
  public List<MenuItemEntity> getMenuItems(final String itemType) {
    // Same pooled one-argument pattern as getMenuTypes, with rows in ascending SortOrder, e.g.
    // items with SortOrder 3, 1, 2 come back as 1, 2, 3.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MenuItemEntity WHERE ItemType = ? ORDER BY SortOrder", 1);
    // A null itemType is bound as NULL; in SQL, ItemType = NULL is never true, so such a call
    // returns an empty list.
    if (itemType == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, itemType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      // All forty-two indices are resolved by name up front, so the column order of the table does
      // not matter to this read.
      final int iItemType = CursorUtil.getColumnIndexOrThrow(cursor, "ItemType");
      final int iComment = CursorUtil.getColumnIndexOrThrow(cursor, "Comment");
      final int iFoodGroup = CursorUtil.getColumnIndexOrThrow(cursor, "FoodGroup");
      final int iImageName = CursorUtil.getColumnIndexOrThrow(cursor, "ImageName");
      final int iImageUUID = CursorUtil.getColumnIndexOrThrow(cursor, "ImageUUID");
      final int iItemDescription = CursorUtil.getColumnIndexOrThrow(cursor, "ItemDescription");
      final int iItemDescriptionWithCalories = CursorUtil.getColumnIndexOrThrow(cursor, "ItemDescriptionWithCalories");
      final int iItemName = CursorUtil.getColumnIndexOrThrow(cursor, "ItemName");
      final int iMenuItemCode = CursorUtil.getColumnIndexOrThrow(cursor, "MenuItemCode");
      final int iFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "Favorite");
      final int iOrderable = CursorUtil.getColumnIndexOrThrow(cursor, "Orderable");
      final int iIsCustomizable = CursorUtil.getColumnIndexOrThrow(cursor, "IsCustomizable");
      final int iPrice = CursorUtil.getColumnIndexOrThrow(cursor, "Price");
      final int iSecondsUntilUnavailable = CursorUtil.getColumnIndexOrThrow(cursor, "SecondsUntilUnavailable");
      final int iFranchiseStoreId = CursorUtil.getColumnIndexOrThrow(cursor, "FranchiseStoreId");
      final int iFavoriteId = CursorUtil.getColumnIndexOrThrow(cursor, "FavoriteId");
      final int iFavoriteName = CursorUtil.getColumnIndexOrThrow(cursor, "FavoriteName");
      final int iSelectedToppingsText = CursorUtil.getColumnIndexOrThrow(cursor, "SelectedToppingsText");
      final int iSelectedCustomOptionsText = CursorUtil.getColumnIndexOrThrow(cursor, "SelectedCustomOptionsText");
      final int iMinToppings = CursorUtil.getColumnIndexOrThrow(cursor, "MinToppings");
      final int iMaxToppings = CursorUtil.getColumnIndexOrThrow(cursor, "MaxToppings");
      final int iFreeToppings = CursorUtil.getColumnIndexOrThrow(cursor, "FreeToppings");
      final int iHalfToppings = CursorUtil.getColumnIndexOrThrow(cursor, "HalfToppings");
      final int iToppingPrice = CursorUtil.getColumnIndexOrThrow(cursor, "ToppingPrice");
      final int iMaxchargedToppings = CursorUtil.getColumnIndexOrThrow(cursor, "MaxchargedToppings");
      final int iSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "SortOrder");
      final int iMenuItemHighlighted = CursorUtil.getColumnIndexOrThrow(cursor, "MenuItemHighlighted");
      final int iTotalServings = CursorUtil.getColumnIndexOrThrow(cursor, "TotalServings");
      final int iCalories = CursorUtil.getColumnIndexOrThrow(cursor, "Calories");
      final int iId = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
      final int iItemId = CursorUtil.getColumnIndexOrThrow(cursor, "ItemId");
      final int iPlu = CursorUtil.getColumnIndexOrThrow(cursor, "Plu");
      final int iToppingsGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "ToppingsGroupId");
      final int iCustomTicketId = CursorUtil.getColumnIndexOrThrow(cursor, "CustomTicketId");
      final int iEditable = CursorUtil.getColumnIndexOrThrow(cursor, "Editable");
      final int iBannerPositionCode = CursorUtil.getColumnIndexOrThrow(cursor, "BannerPositionCode");
      final int iIsCustomMenuItem = CursorUtil.getColumnIndexOrThrow(cursor, "IsCustomMenuItem");
      final int iMenuItemHasBanner = CursorUtil.getColumnIndexOrThrow(cursor, "MenuItemHasBanner");
      final int iToppingsThresholdCount = CursorUtil.getColumnIndexOrThrow(cursor, "ToppingsThresholdCount");
      final int iToppingsThresholdMessage = CursorUtil.getColumnIndexOrThrow(cursor, "ToppingsThresholdMessage");
      final int iItemCaloriesText = CursorUtil.getColumnIndexOrThrow(cursor, "ItemCaloriesText");
      final int iItemNameWithCalories = CursorUtil.getColumnIndexOrThrow(cursor, "ItemNameWithCalories");
      // Empty when no item has the type.
      final List<MenuItemEntity> result = new ArrayList<MenuItemEntity>(cursor.getCount());
      while (cursor.moveToNext()) {
        // A fresh entity for each row, so no two list entries share an object.
        final MenuItemEntity row = new MenuItemEntity();
        row.ItemType = cursor.isNull(iItemType) ? null : cursor.getString(iItemType);
        row.Comment = cursor.isNull(iComment) ? null : cursor.getString(iComment);
        row.FoodGroup = cursor.isNull(iFoodGroup) ? null : cursor.getString(iFoodGroup);
        row.ImageName = cursor.isNull(iImageName) ? null : cursor.getString(iImageName);
        row.ImageUUID = cursor.isNull(iImageUUID) ? null : cursor.getString(iImageUUID);
        row.ItemDescription = cursor.isNull(iItemDescription) ? null : cursor.getString(iItemDescription);
        row.ItemDescriptionWithCalories = cursor.isNull(iItemDescriptionWithCalories) ? null : cursor.getString(iItemDescriptionWithCalories);
        row.ItemName = cursor.isNull(iItemName) ? null : cursor.getString(iItemName);
        row.MenuItemCode = cursor.isNull(iMenuItemCode) ? null : cursor.getString(iMenuItemCode);
        // Any nonzero value reads as true, which reverses the 1/0 written by the items adapter.
        row.Favorite = cursor.getInt(iFavorite) != 0;
        row.Orderable = cursor.getInt(iOrderable) != 0;
        row.IsCustomizable = cursor.getInt(iIsCustomizable) != 0;
        // Price and ToppingPrice are read as doubles, the way they were bound.
        row.Price = cursor.getDouble(iPrice);
        row.SecondsUntilUnavailable = cursor.getInt(iSecondsUntilUnavailable);
        row.FranchiseStoreId = cursor.getInt(iFranchiseStoreId);
        row.FavoriteId = cursor.getInt(iFavoriteId);
        row.FavoriteName = cursor.isNull(iFavoriteName) ? null : cursor.getString(iFavoriteName);
        row.SelectedToppingsText = cursor.isNull(iSelectedToppingsText) ? null : cursor.getString(iSelectedToppingsText);
        row.SelectedCustomOptionsText = cursor.isNull(iSelectedCustomOptionsText) ? null : cursor.getString(iSelectedCustomOptionsText);
        row.MinToppings = cursor.getInt(iMinToppings);
        row.MaxToppings = cursor.getInt(iMaxToppings);
        row.FreeToppings = cursor.getInt(iFreeToppings);
        row.HalfToppings = cursor.getInt(iHalfToppings);
        row.ToppingPrice = cursor.getDouble(iToppingPrice);
        row.MaxchargedToppings = cursor.getInt(iMaxchargedToppings);
        row.SortOrder = cursor.getInt(iSortOrder);
        row.MenuItemHighlighted = cursor.getInt(iMenuItemHighlighted);
        row.TotalServings = cursor.getFloat(iTotalServings);
        row.Calories = cursor.getInt(iCalories);
        row.Id = cursor.getInt(iId);
        row.ItemId = cursor.getInt(iItemId);
        row.Plu = cursor.getInt(iPlu);
        row.ToppingsGroupId = cursor.getInt(iToppingsGroupId);
        row.CustomTicketId = cursor.getInt(iCustomTicketId);
        row.Editable = cursor.getInt(iEditable) != 0;
        row.BannerPositionCode = cursor.isNull(iBannerPositionCode) ? null : cursor.getString(iBannerPositionCode);
        row.IsCustomMenuItem = cursor.getInt(iIsCustomMenuItem) != 0;
        row.MenuItemHasBanner = cursor.getInt(iMenuItemHasBanner) != 0;
        row.ToppingsThresholdCount = cursor.getInt(iToppingsThresholdCount);
        row.ToppingsThresholdMessage = cursor.isNull(iToppingsThresholdMessage) ? null : cursor.getString(iToppingsThresholdMessage);
        row.ItemCaloriesText = cursor.isNull(iItemCaloriesText) ? null : cursor.getString(iItemCaloriesText);
        row.ItemNameWithCalories = cursor.isNull(iItemNameWithCalories) ? null : cursor.getString(iItemNameWithCalories);
        result.add(row);
      }
      return result;
    } finally {
      // Closed and released in finally, as in getMenuTypes, so an exception while reading still
      // returns the query to the pool.
      cursor.close();
      query.release();
    }
  }
}
