/*
 * Builds the SQLite open helper behind LceDb for four tables: MenuItemEntity, MenuTypeEntity,
 * MenuEntity and Topping, whose ItemId references MenuItemEntity. A RoomOpenHelper delegate
 * creates or drops the tables and, after a migration, checks the real schema against an expected
 * description of each table. It also turns on foreign keys and starts invalidation tracking each
 * time a connection opens. clearAllTables empties all four tables in one transaction, with foreign
 * key checks deferred or switched off, then checkpoints and vacuums the file. getMenuDao hands out
 * one shared MenuDaoImpl that is created on first use.
 */
package com.alvolio.data;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Shares the RoomDatabase state (mDatabase, mCallbacks, the open helper) with the anonymous
 * delegate below, which reads and sets those inherited fields directly.
 */
public final class LceDb_Impl extends LceDb {
  /**
   * Volatile so that the unlocked read in getMenuDao sees a fully built instance once another
   * thread has assigned it under the lock.
   */
  private volatile MenuDao _menuDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper runs createAllTables and then onCreate for a new file, and runs migrations
    // and then validateMigration when the version changes. The 7 is the version handed to the
    // delegate. The two strings after the delegate are the identity hash and the legacy hash,
    // which are compared with the row stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // ItemId alone is the key, so a second row with the same ItemId conflicts, while Id is an
        // ordinary column. Every TEXT column here accepts null, and every numeric column is NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MenuItemEntity` (`ItemType` TEXT, `Comment` TEXT, `FoodGroup` TEXT, `ImageName` TEXT, `ImageUUID` TEXT, `ItemDescription` TEXT, `ItemDescriptionWithCalories` TEXT, `ItemName` TEXT, `MenuItemCode` TEXT, `Favorite` INTEGER NOT NULL, `Orderable` INTEGER NOT NULL, `IsCustomizable` INTEGER NOT NULL, `Price` REAL NOT NULL, `SecondsUntilUnavailable` INTEGER NOT NULL, `FranchiseStoreId` INTEGER NOT NULL, `FavoriteId` INTEGER NOT NULL, `FavoriteName` TEXT, `SelectedToppingsText` TEXT, `SelectedCustomOptionsText` TEXT, `MinToppings` INTEGER NOT NULL, `MaxToppings` INTEGER NOT NULL, `FreeToppings` INTEGER NOT NULL, `HalfToppings` INTEGER NOT NULL, `ToppingPrice` REAL NOT NULL, `MaxchargedToppings` INTEGER NOT NULL, `SortOrder` INTEGER NOT NULL, `MenuItemHighlighted` INTEGER NOT NULL, `TotalServings` REAL NOT NULL, `Calories` INTEGER NOT NULL, `Id` INTEGER NOT NULL, `ItemId` INTEGER NOT NULL, `Plu` INTEGER NOT NULL, `ToppingsGroupId` INTEGER NOT NULL, `CustomTicketId` INTEGER NOT NULL, `Editable` INTEGER NOT NULL, `BannerPositionCode` TEXT, `IsCustomMenuItem` INTEGER NOT NULL, `MenuItemHasBanner` INTEGER NOT NULL, `ToppingsThresholdCount` INTEGER NOT NULL, `ToppingsThresholdMessage` TEXT, `ItemCaloriesText` TEXT, `ItemNameWithCalories` TEXT, PRIMARY KEY(`ItemId`))");
        // Keyed by the text ItemType, which must be non-null here, unlike ItemType in
        // MenuItemEntity. _storeId is a plain column with no constraint tying it to MenuEntity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MenuTypeEntity` (`ItemType` TEXT NOT NULL, `TypeDescription` TEXT, `NumberOfItems` INTEGER NOT NULL, `_storeId` INTEGER NOT NULL, PRIMARY KEY(`ItemType`))");
        // Holds nothing but its key, so each _storeId can appear only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MenuEntity` (`_storeId` INTEGER NOT NULL, PRIMARY KEY(`_storeId`))");
        // The composite key lets one ToppingCode repeat across items: ("X", 5) and ("X", 6) can
        // both exist, but a second ("X", 5) conflicts. Because the foreign key is DEFERRABLE
        // INITIALLY DEFERRED, it is checked at commit, so inside one transaction a topping may be
        // written before its item row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Topping` (`ToppingCode` TEXT NOT NULL, `ItemId` INTEGER NOT NULL, `Row` INTEGER NOT NULL, `Column` INTEGER NOT NULL, `ToppingLayerOrder` INTEGER NOT NULL, `ToppingIndex` INTEGER NOT NULL, `NameImage` TEXT, `NameHighlightedImage` TEXT, `NameDisabledImage` TEXT, `ToppingImage` TEXT, `ToppingDisabledImage` TEXT, `MaxLevel` INTEGER NOT NULL, `Plu` INTEGER NOT NULL, `ToppingDescription` TEXT, `ToppingId` INTEGER NOT NULL, `ToppingName` TEXT, `ToppingShortName` TEXT, `ToppingCaloriesText` TEXT, `Whole` INTEGER NOT NULL, `Left` INTEGER NOT NULL, `Right` INTEGER NOT NULL, PRIMARY KEY(`ToppingCode`, `ItemId`), FOREIGN KEY(`ItemId`) REFERENCES `MenuItemEntity`(`ItemId`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        // Speeds up finding toppings by ItemId and the foreign key lookups made when
        // MenuItemEntity rows change. Its name and column must match the Index expected in
        // validateMigration.
        _db.execSQL("CREATE INDEX `index_Topping_ItemId` ON `Topping` (`ItemId`)");
        // Row 42 of this table holds the schema identity that is checked on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This value must equal the identity hash passed to RoomOpenHelper after the delegate, or
        // opening the database will report a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e670b8f1ce79e87578946efe2293dfc1\")");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping Topping also removes index_Topping_ItemId in SQLite. room_master_table is left
        // in place.
        _db.execSQL("DROP TABLE IF EXISTS `MenuItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MenuTypeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MenuEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `Topping`");
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks stays null when no callbacks were registered, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // Set first so that the tracker and the callbacks below find the database already
        // attached.
        mDatabase = _db;
        // SQLite leaves foreign keys off on each new connection, so the Topping to MenuItemEntity
        // constraint is enforced only because this runs on every open.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Installs the change tracking for the tables named in createInvalidationTracker on this
        // connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // For each table, builds the expected TableInfo and compares it with TableInfo.read from the
      // live database. The first table that does not match throws IllegalStateException listing
      // both forms, so a migration that leaves a column type, nullability or key position wrong
      // stops the open.
      @Override
      public final void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity of 42 equals the column count. Each Column gives name, type affinity, a
        // not-null flag and a primary key position, where 0 means the column is not part of the
        // key.
        final HashMap<String, TableInfo.Column> _columnsMenuItemEntity = new HashMap<String, TableInfo.Column>(42);
        _columnsMenuItemEntity.put("ItemType", new TableInfo.Column("ItemType", "TEXT", false, 0));
        _columnsMenuItemEntity.put("Comment", new TableInfo.Column("Comment", "TEXT", false, 0));
        _columnsMenuItemEntity.put("FoodGroup", new TableInfo.Column("FoodGroup", "TEXT", false, 0));
        _columnsMenuItemEntity.put("ImageName", new TableInfo.Column("ImageName", "TEXT", false, 0));
        _columnsMenuItemEntity.put("ImageUUID", new TableInfo.Column("ImageUUID", "TEXT", false, 0));
        _columnsMenuItemEntity.put("ItemDescription", new TableInfo.Column("ItemDescription", "TEXT", false, 0));
        _columnsMenuItemEntity.put("ItemDescriptionWithCalories", new TableInfo.Column("ItemDescriptionWithCalories", "TEXT", false, 0));
        _columnsMenuItemEntity.put("ItemName", new TableInfo.Column("ItemName", "TEXT", false, 0));
        _columnsMenuItemEntity.put("MenuItemCode", new TableInfo.Column("MenuItemCode", "TEXT", false, 0));
        _columnsMenuItemEntity.put("Favorite", new TableInfo.Column("Favorite", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("Orderable", new TableInfo.Column("Orderable", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("IsCustomizable", new TableInfo.Column("IsCustomizable", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("Price", new TableInfo.Column("Price", "REAL", true, 0));
        _columnsMenuItemEntity.put("SecondsUntilUnavailable", new TableInfo.Column("SecondsUntilUnavailable", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("FranchiseStoreId", new TableInfo.Column("FranchiseStoreId", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("FavoriteId", new TableInfo.Column("FavoriteId", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("FavoriteName", new TableInfo.Column("FavoriteName", "TEXT", false, 0));
        _columnsMenuItemEntity.put("SelectedToppingsText", new TableInfo.Column("SelectedToppingsText", "TEXT", false, 0));
        _columnsMenuItemEntity.put("SelectedCustomOptionsText", new TableInfo.Column("SelectedCustomOptionsText", "TEXT", false, 0));
        _columnsMenuItemEntity.put("MinToppings", new TableInfo.Column("MinToppings", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("MaxToppings", new TableInfo.Column("MaxToppings", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("FreeToppings", new TableInfo.Column("FreeToppings", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("HalfToppings", new TableInfo.Column("HalfToppings", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("ToppingPrice", new TableInfo.Column("ToppingPrice", "REAL", true, 0));
        _columnsMenuItemEntity.put("MaxchargedToppings", new TableInfo.Column("MaxchargedToppings", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("SortOrder", new TableInfo.Column("SortOrder", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("MenuItemHighlighted", new TableInfo.Column("MenuItemHighlighted", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("TotalServings", new TableInfo.Column("TotalServings", "REAL", true, 0));
        _columnsMenuItemEntity.put("Calories", new TableInfo.Column("Calories", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("Id", new TableInfo.Column("Id", "INTEGER", true, 0));
        // Position 1 makes ItemId the only key column, matching PRIMARY KEY(`ItemId`) in
        // createAllTables.
        _columnsMenuItemEntity.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", true, 1));
        _columnsMenuItemEntity.put("Plu", new TableInfo.Column("Plu", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("ToppingsGroupId", new TableInfo.Column("ToppingsGroupId", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("CustomTicketId", new TableInfo.Column("CustomTicketId", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("Editable", new TableInfo.Column("Editable", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("BannerPositionCode", new TableInfo.Column("BannerPositionCode", "TEXT", false, 0));
        _columnsMenuItemEntity.put("IsCustomMenuItem", new TableInfo.Column("IsCustomMenuItem", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("MenuItemHasBanner", new TableInfo.Column("MenuItemHasBanner", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("ToppingsThresholdCount", new TableInfo.Column("ToppingsThresholdCount", "INTEGER", true, 0));
        _columnsMenuItemEntity.put("ToppingsThresholdMessage", new TableInfo.Column("ToppingsThresholdMessage", "TEXT", false, 0));
        _columnsMenuItemEntity.put("ItemCaloriesText", new TableInfo.Column("ItemCaloriesText", "TEXT", false, 0));
        _columnsMenuItemEntity.put("ItemNameWithCalories", new TableInfo.Column("ItemNameWithCalories", "TEXT", false, 0));
        // Empty sets mirror the table definition, which declares no foreign keys and no indexes.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuItemEntity = new TableInfo("MenuItemEntity", _columnsMenuItemEntity, _foreignKeysMenuItemEntity, _indicesMenuItemEntity);
        final TableInfo _existingMenuItemEntity = TableInfo.read(_db, "MenuItemEntity");
        // The comparison covers the table name, columns, foreign keys and indexes built above.
        if (!_infoMenuItemEntity.equals(_existingMenuItemEntity)) {
          throw new IllegalStateException("Migration didn't properly handle MenuItemEntity(com.alvolio.webservice.json.MenuItemEntity).\n"
                  + " Expected:\n" + _infoMenuItemEntity + "\n"
                  + " Found:\n" + _existingMenuItemEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsMenuTypeEntity = new HashMap<String, TableInfo.Column>(4);
        // ItemType is expected NOT NULL with key position 1 here, unlike the nullable ItemType of
        // MenuItemEntity.
        _columnsMenuTypeEntity.put("ItemType", new TableInfo.Column("ItemType", "TEXT", true, 1));
        _columnsMenuTypeEntity.put("TypeDescription", new TableInfo.Column("TypeDescription", "TEXT", false, 0));
        _columnsMenuTypeEntity.put("NumberOfItems", new TableInfo.Column("NumberOfItems", "INTEGER", true, 0));
        _columnsMenuTypeEntity.put("_storeId", new TableInfo.Column("_storeId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuTypeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuTypeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuTypeEntity = new TableInfo("MenuTypeEntity", _columnsMenuTypeEntity, _foreignKeysMenuTypeEntity, _indicesMenuTypeEntity);
        final TableInfo _existingMenuTypeEntity = TableInfo.read(_db, "MenuTypeEntity");
        if (!_infoMenuTypeEntity.equals(_existingMenuTypeEntity)) {
          throw new IllegalStateException("Migration didn't properly handle MenuTypeEntity(com.alvolio.webservice.json.MenuTypeEntity).\n"
                  + " Expected:\n" + _infoMenuTypeEntity + "\n"
                  + " Found:\n" + _existingMenuTypeEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsMenuEntity = new HashMap<String, TableInfo.Column>(1);
        // _storeId is the only column and the key.
        _columnsMenuEntity.put("_storeId", new TableInfo.Column("_storeId", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuEntity = new TableInfo("MenuEntity", _columnsMenuEntity, _foreignKeysMenuEntity, _indicesMenuEntity);
        final TableInfo _existingMenuEntity = TableInfo.read(_db, "MenuEntity");
        if (!_infoMenuEntity.equals(_existingMenuEntity)) {
          throw new IllegalStateException("Migration didn't properly handle MenuEntity(com.alvolio.webservice.json.MenuEntity).\n"
                  + " Expected:\n" + _infoMenuEntity + "\n"
                  + " Found:\n" + _existingMenuEntity);
        }
        // The capacity of 21 equals the Topping column count.
        final HashMap<String, TableInfo.Column> _columnsTopping = new HashMap<String, TableInfo.Column>(21);
        _columnsTopping.put("ToppingCode", new TableInfo.Column("ToppingCode", "TEXT", true, 1));
        // Position 2 places ItemId after ToppingCode (position 1), in the same order as PRIMARY
        // KEY(`ToppingCode`, `ItemId`). Swapping the positions would not match the live table.
        _columnsTopping.put("ItemId", new TableInfo.Column("ItemId", "INTEGER", true, 2));
        _columnsTopping.put("Row", new TableInfo.Column("Row", "INTEGER", true, 0));
        _columnsTopping.put("Column", new TableInfo.Column("Column", "INTEGER", true, 0));
        _columnsTopping.put("ToppingLayerOrder", new TableInfo.Column("ToppingLayerOrder", "INTEGER", true, 0));
        _columnsTopping.put("ToppingIndex", new TableInfo.Column("ToppingIndex", "INTEGER", true, 0));
        _columnsTopping.put("NameImage", new TableInfo.Column("NameImage", "TEXT", false, 0));
        _columnsTopping.put("NameHighlightedImage", new TableInfo.Column("NameHighlightedImage", "TEXT", false, 0));
        _columnsTopping.put("NameDisabledImage", new TableInfo.Column("NameDisabledImage", "TEXT", false, 0));
        _columnsTopping.put("ToppingImage", new TableInfo.Column("ToppingImage", "TEXT", false, 0));
        _columnsTopping.put("ToppingDisabledImage", new TableInfo.Column("ToppingDisabledImage", "TEXT", false, 0));
        _columnsTopping.put("MaxLevel", new TableInfo.Column("MaxLevel", "INTEGER", true, 0));
        _columnsTopping.put("Plu", new TableInfo.Column("Plu", "INTEGER", true, 0));
        _columnsTopping.put("ToppingDescription", new TableInfo.Column("ToppingDescription", "TEXT", false, 0));
        _columnsTopping.put("ToppingId", new TableInfo.Column("ToppingId", "INTEGER", true, 0));
        _columnsTopping.put("ToppingName", new TableInfo.Column("ToppingName", "TEXT", false, 0));
        _columnsTopping.put("ToppingShortName", new TableInfo.Column("ToppingShortName", "TEXT", false, 0));
        _columnsTopping.put("ToppingCaloriesText", new TableInfo.Column("ToppingCaloriesText", "TEXT", false, 0));
        _columnsTopping.put("Whole", new TableInfo.Column("Whole", "INTEGER", true, 0));
        _columnsTopping.put("Left", new TableInfo.Column("Left", "INTEGER", true, 0));
        _columnsTopping.put("Right", new TableInfo.Column("Right", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopping = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns. Both actions are NO ACTION, as in the CREATE
        // TABLE.
        _foreignKeysTopping.add(new TableInfo.ForeignKey("MenuItemEntity", "NO ACTION", "NO ACTION", Arrays.asList("ItemId"), Arrays.asList("ItemId")));
        final HashSet<TableInfo.Index> _indicesTopping = new HashSet<TableInfo.Index>(1);
        // False marks the index as plain, matching CREATE INDEX in createAllTables.
        _indicesTopping.add(new TableInfo.Index("index_Topping_ItemId", false, Arrays.asList("ItemId")));
        final TableInfo _infoTopping = new TableInfo("Topping", _columnsTopping, _foreignKeysTopping, _indicesTopping);
        final TableInfo _existingTopping = TableInfo.read(_db, "Topping");
        if (!_infoTopping.equals(_existingTopping)) {
          throw new IllegalStateException("Migration didn't properly handle Topping(com.alvolio.webservice.json.Topping).\n"
                  + " Expected:\n" + _infoTopping + "\n"
                  + " Found:\n" + _existingTopping);
        }
      }
    }, "e670b8f1ce79e87578946efe2293dfc1", "51dd0987915bf98c22e47bd3d34cd2b2");
    // Builds the helper configuration from Room's context and database name, wiring in the
    // callback that drives creation, opening and migration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration builds the actual helper. Nothing is opened here:
    // the callback runs when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // These names must match the tables created above so that observers of queries on them are
    // notified after writes.
    return new InvalidationTracker(this, "MenuItemEntity","MenuTypeEntity","MenuEntity","Topping");
  }

  /**
   * Deletes every row but keeps the tables, then compacts the file.
   */
  @Override
  public final void clearAllTables() {
    // Rejects calls from the main thread, because the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferring foreign keys is only used from API 21 on; older versions switch them off instead
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // SQLite ignores a change to foreign_keys inside a transaction, so on older versions it is
        // switched off before the transaction begins.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Applies only to this transaction and is reset when it ends. Foreign key violations are
        // checked at commit, and by then every table is empty, so none are reported.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // MenuItemEntity is emptied before Topping, whose rows still point at it. That is allowed
      // only because checks are deferred or disabled until all four deletes are done.
      _db.execSQL("DELETE FROM `MenuItemEntity`");
      _db.execSQL("DELETE FROM `MenuTypeEntity`");
      _db.execSQL("DELETE FROM `MenuEntity`");
      _db.execSQL("DELETE FROM `Topping`");
      // Without this mark, endTransaction rolls all four deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is closed and foreign keys are switched back on even
      // when a DELETE throws.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint copies the log back into the main file. The cursor is closed at
      // once, since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns one MenuDaoImpl per LceDb_Impl, built on the first call.
   */
  @Override
  public final MenuDao getMenuDao() {
    // Fast path: once the DAO exists, no lock is taken.
    if (_menuDao != null) {
      return _menuDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null above create only one
        // instance.
        if(_menuDao == null) {
          _menuDao = new MenuDaoImpl(this);
        }
        return _menuDao;
      }
    }
  }
}
