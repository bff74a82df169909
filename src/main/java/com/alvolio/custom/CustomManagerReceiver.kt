/*
 * Routes local topping broadcasts to the shared ToppingSelectionManager singleton, so every action
 * reads and changes the same global selection state. The two filter builders give the action sets
 * a caller can register this receiver with, while onReceive switches on the action string. Some
 * handlers queue further local broadcasts, such as max_enable leading to over_max_enable, which
 * LocalBroadcastManager delivers later rather than inside the current onReceive. Actions with no
 * branch fall through the when and do nothing here.
 */
package com.alvolio.custom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.helpers.toStringOrEmpty
import com.alvolio.util.UiUtils
import custom.menu.CustomOptionStore

/**
 * Being an object, a single receiver instance is shared by every registration.
 */
internal object CustomManagerReceiver : BroadcastReceiver() {

  fun createToppingFilter(): IntentFilter {
    val filter = IntentFilter()
    filter.addAction("over_max_disable")
    filter.addAction("max_enable")
    filter.addAction("max_disable")
    filter.addAction("com.alvolio.action_request_split")
    filter.addAction("com.alvolio.action_extended_toppings_dialog")
    filter.addAction("com.alvolio.action_over_max_toppings_dialog")
    filter.addAction("com.alvolio.action_single_topping_dialog")
    filter.addAction("com.alvolio.action_current_toppings_dialog")
    filter.addAction("action_display_toppings")
    filter.addAction("check_available_toppings")
    return filter
  }

  /**
   * Delegates to createListFilter, so both names return equal new filters.
   */
  fun getListFilter(): IntentFilter = createListFilter()

  /**
   * Of these actions, over_max_disable and clear_cheese have branches in onReceive, and the rest
   * are ignored by it.
   */
  fun createListFilter(): IntentFilter {
    val filter = IntentFilter()
    filter.addAction("over_max_disable")
    filter.addAction("list_max_enable")
    filter.addAction("list_max_disable")
    filter.addAction("list_left_max_disable")
    filter.addAction("list_right_max_disable")
    filter.addAction("topping_state_updated")
    filter.addAction("action_blink")
    filter.addAction("clear_cheese")
    filter.addAction("action_display_toppings")
    filter.addAction("com.alvolio.action_current_toppings_dialog")
    filter.addAction("check_available_toppings")
    return filter
  }

  /**
   * Several handled actions, such as the set_target_ ones and clear_toppings, are in neither
   * filter built here.
   */
  override fun onReceive(context: Context, intent: Intent) {
    when (intent.action) {
      "set_target_whole" -> {
        // The four set_target_ actions store whole as 1, left as 2, right as 3 and none as 0.
        ToppingSelectionManager.mode = 1
      }

      "set_target_left" -> {
        ToppingSelectionManager.mode = 2
      }

      "set_target_right" -> {
        ToppingSelectionManager.mode = 3
      }

      "set_target_none" -> {
        ToppingSelectionManager.mode = 0
      }

      "over_max_disable" -> {
        ToppingSelectionManager.visibleToppings.values.forEach { it.setTapOnly() }
        ToppingSelectionManager.refreshSelected()
      }

      "over_max_enable" -> {
        with(ToppingSelectionManager) {
          visibleToppings.values.forEach { topping ->
            if (!topping.toppingState.isSelected()) {
              // Only unselected toppings get their images reloaded, but every visible topping has
              // its click listener removed and its touch listener set.
              UiUtils.loadImage(topping.overlayImageUrl, 0, topping.binding.toppingOverlay)
              UiUtils.loadImage(topping.iconImageUrl, 0, topping.binding.toppingIcon)
            }
            topping.binding.toppingIcon.setOnClickListener(null)
            topping.binding.toppingIcon.setOnTouchListener(topping.toppingTouchListener)
          }
          refreshSelected()
        }
      }

      "max_disable" -> {
        ToppingSelectionManager.visibleToppings.values.forEach {
          if (!it.toppingState.isSelected()) it.resetToDefault()
        }
        ToppingSelectionManager.refreshSelected()
      }

      "max_enable" -> {
        ToppingSelectionManager.visibleToppings.values.forEach {
          if (!it.toppingState.isSelected()) it.select()
        }
        ToppingSelectionManager.refreshSelected()
        // The over_max_enable handler runs after this call returns, once the local broadcast is
        // delivered.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("over_max_enable"))
      }

      "clear_toppings" -> {
        // Queued first, so max_enable is handled after this whole branch has run, not before it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("max_enable"))
        with(ToppingSelectionManager) {
          // Crust.toppingCodes and Crust.toppingViews are cleared only when a crust exists.
          crust?.let {
            it.clear()
            Crust.toppingCodes.clear()
            Crust.toppingViews.clear()
          }
          visibleToppings.values.forEach {
            it.clear()
            it.select()
          }
          if (CustomOptionStore.isChzUnselected()) lastTopping?.resetToDefaultTouch()
          clearToppingList(wholeToppings)
          clearToppingList(leftToppings)
          clearToppingList(rightToppings)
          LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("topping_state_updated"))
        }
      }

      "remove_topping" -> {
        with(ToppingSelectionManager) {
          // getStringExtra returns null if the extra is missing; removeTopping gets that nullable
          // value, while the crust calls get an empty string in its place.
          val toppingCode = intent.getStringExtra("extra_topping_code")
          removeTopping(context, toppingCode)
          crust?.let {
            val code = toppingCode.toStringOrEmpty()
            it.removeToppingViews(code)
            it.removeToppingCode(code)
          }
          // Runs even when crust is null.
          updateLimitState(context)
        }
      }

      "enable_cheese" -> {
        with(ToppingSelectionManager) {
          var toppingLimitStatus = 0
          // With no lastTopping the status stays 0, so only the chzFlag check below applies.
          if (lastTopping != null) toppingLimitStatus = getLimitStatus()
          // For example, a status of 21 calls setTapOnly, as 20 and 22 do; a value not listed does
          // nothing.
          when (toppingLimitStatus) {
            0 -> {
              if (!CustomOptionStore.chzFlag) lastTopping?.select()
            }

            10 -> lastTopping?.resetToDefault()
            20 -> lastTopping?.setTapOnly()
            21 -> lastTopping?.setTapOnly()
            22 -> lastTopping?.setTapOnly()
          }
        }
      }

      "disable_cheese" -> {
        ToppingSelectionManager.lastTopping?.resetToDefaultTouch()
      }

      "clear_cheese" -> {
        with(ToppingSelectionManager) {
          lastTopping?.let {
            // The code is captured before removeTopping runs, and lastTopping is read again after
            // it rather than reusing it.
            val code = it.toppingCode
            crust?.let { pizzaCrust ->
              val viewCode = code.toStringOrEmpty()
              pizzaCrust.removeToppingViews(viewCode)
              pizzaCrust.removeToppingCode(viewCode)
            }
            removeTopping(context, code)
            lastTopping?.clear()
            lastTopping?.resetToDefaultTouch()
          }
        }
      }
    }
  }
}
