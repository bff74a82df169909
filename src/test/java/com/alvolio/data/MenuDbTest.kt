/*
 * Checks the Room menu database against an in-memory instance. A MenuType parsed with Gson from
 * backend-shaped JSON is split into a menu row, a type row and item rows, and these are written
 * through insertMenu. They are then read back through the DAO queries or with raw SQL. JUnit
 * creates a fresh instance for each test, so each test gets its own empty database, which is
 * closed afterwards.
 */
package com.alvolio.data

import androidx.room.Room
import com.alvolio.webservice.json.MenuEntity
import com.alvolio.webservice.json.MenuItemEntity
import com.alvolio.webservice.json.MenuType
import com.alvolio.webservice.json.MenuTypeEntity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The menu database: a store's menu as the backend sends it is kept and read back by type. */
@RunWith(RobolectricTestRunner::class)
class MenuDbTest {
    /**
     * The tests call the DAO directly on the test thread, so main-thread queries must be allowed;
     * otherwise Room throws.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LceDb::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * The JSON lists Pepperoni (SortOrder 2) before Cheese (SortOrder 1), and the two have
     * different Orderable flags. This lets the read-back test tell sort order apart from insertion
     * order.
     */
    private val pizzas = Gson().fromJson(
        """{"ItemType":"PIZ","TypeDescription":"Pizzas","MenuItems":[
             {"ItemId":7,"ItemName":"Pepperoni","MenuItemCode":"PEP","Price":9.5,"SortOrder":2,"Orderable":true},
             {"ItemId":3,"ItemName":"Cheese","MenuItemCode":"CHZ","Price":8.0,"SortOrder":1,"Orderable":false}]}""",
        MenuType::class.java,
    )

    @After
    fun close() = db.close()

    /**
     * Each item entity takes the type's itemType, which is the key getMenuItems reads by. If
     * menuItems is null, the !! throws.
     */
    private fun store(menuType: MenuType, storeId: Int) = db.getMenuDao().insertMenu(
        MenuEntity(storeId),
        listOf(MenuTypeEntity(menuType, storeId)),
        menuType.menuItems!!.map { MenuItemEntity(it, menuType.itemType) },
    )

    @Test
    fun storedMenuIsReadBackByStoreAndTypeInSortOrder() {
        store(pizzas, 1021)

        val types = db.getMenuDao().getMenuTypes(1021)
        assertEquals(1, types.size)
        assertEquals("Pizzas", types[0].TypeDescription)
        // The count of 2 includes Cheese, which is not orderable.
        assertEquals(2, types[0].NumberOfItems)
        assertTrue(db.getMenuDao().getMenuTypes(99).isEmpty())

        val items = db.getMenuDao().getMenuItems("PIZ")
        // The expected order follows SortOrder (1 before 2), not the JSON order.
        assertEquals(listOf("CHZ", "PEP"), items.map { it.MenuItemCode })
        assertEquals(9.5, items[1].Price, 0.0)
        assertEquals(listOf(false, true), items.map { it.Orderable })
    }

    @Test
    fun storingTheSameItemsAgainReplacesThem() {
        store(pizzas, 1021)
        // Storing the renamed item 7 again must replace its row: the read-back still holds exactly
        // two items.
        pizzas.menuItems!![0].itemName = "Pepperoni Feast"
        store(pizzas, 1021)

        val items = db.getMenuDao().getMenuItems("PIZ")
        assertEquals(listOf("Cheese", "Pepperoni Feast"), items.map { it.ItemName })
    }

    @Test
    fun anItemKeepsEachOfItsToppings() {
        store(pizzas, 1021)
        // Row, Column, Left and Right are backquoted because they are SQL keywords. Both inserted
        // rows use ItemId 7 (Pepperoni) and differ only in the bound ToppingCode.
        val insert = "INSERT INTO Topping (ToppingCode, ItemId, `Row`, `Column`, ToppingLayerOrder, ToppingIndex, MaxLevel, Plu, ToppingId, Whole, `Left`, `Right`) VALUES (?, 7, 0, 0, 0, 0, 2, 0, 0, 1, 0, 0)"
        listOf("PEP", "MUS").forEach { db.openHelper.writableDatabase.execSQL(insert, arrayOf(it)) }

        db.openHelper.readableDatabase.query("SELECT ToppingCode FROM Topping WHERE ItemId = 7 ORDER BY ToppingCode").use {
            // Both toppings of item 7 remain, so rows sharing an ItemId do not replace each other.
            assertEquals(2, it.count)
        }
    }
}
