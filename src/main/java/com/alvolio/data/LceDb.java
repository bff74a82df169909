/*
 * Declares the Room database that holds menu items, menu types, store menus and toppings at schema
 * version 7, and hands out its menu DAO.
 */
package com.alvolio.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.alvolio.webservice.json.MenuEntity;
import com.alvolio.webservice.json.MenuItemEntity;
import com.alvolio.webservice.json.MenuTypeEntity;
import com.alvolio.webservice.json.Topping;

/**
 * The menu database; Room builds it through LceDb_Impl.
 */
@Database(entities = {MenuItemEntity.class, MenuTypeEntity.class, MenuEntity.class, Topping.class}, version = 7, exportSchema = false)
public abstract class LceDb extends RoomDatabase {
    // Room supplies the body; the menu reads and writes all go through this DAO.
    public abstract MenuDao getMenuDao();
}
