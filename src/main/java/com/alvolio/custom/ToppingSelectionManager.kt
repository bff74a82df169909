/*
 * Holds, as one process-wide object, the state of a pizza being built: the chosen crust, the
 * current topping, and maps of toppings on the left half, on the right half and on the pizza at
 * all, keyed by topping code. Touch handling calls handleStateChange, which folds or splits a
 * topping's whole, left and right amounts and passes the result to applyAction, applyLeftAction or
 * applyRightAction. Those methods update the maps and the crust's views. getLeftCount and
 * getRightCount sum the per-side amounts, and getLimitStatus compares them with the crust's
 * maximum and threshold. The status it returns drives toasts and the local broadcasts that enable
 * or disable buttons and lists.
 */
package com.alvolio.custom

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.common.collect.Lists
import com.alvolio.R
import com.alvolio.util.AppLogger
import com.alvolio.util.UiUtils
import com.alvolio.webservice.json.CustomItem
import app.ui.helpers.getScreenWidth
import app.ui.helpers.orZeroInt
import app.ui.helpers.toStringOrEmpty
import listutils.ToppingMenuOrder
import custom.menu.ClickDispatcher
import custom.menu.CustomOptionStore as CustomOptionHelper
import custom.menu.ToppingImageUtil

object ToppingSelectionManager {
    /**
     * The crust whose item code, maximum and threshold every limit check and image check reads;
     * while it is null, getLimitStatus returns -1 and toCustomItem returns null.
     */
    var crust: Crust? = null
    /**
     * The topping last dragged, set by the drag callback in init; isSelected and refreshSelected
     * compare against it.
     */
    var lastTopping: CustomTopping? = null

    /**
     * Toppings shown in the grid, by code; refreshToppingViews walks these rather than the
     * toppings on the pizza.
     */
    val visibleToppings: MutableMap<String, CustomTopping> = HashMap()
    /**
     * Union of leftToppings and rightToppings. The add methods put a topping here along with its
     * side, and the remove methods drop it only when neither side still holds the code.
     */
    val allToppings: MutableMap<String, CustomTopping> = HashMap()
    /**
     * Toppings on the left half. getLeftCount sums their left and whole amounts, so a whole
     * topping added by applyAction counts on both sides.
     */
    val leftToppings: MutableMap<String, CustomTopping> = HashMap()
    val rightToppings: MutableMap<String, CustomTopping> = HashMap()

    /** The crusts of the loaded menu, by sort order; the crust pager shows them as pendingList. */
    var toppingList: ArrayList<Crust?> = ArrayList()
    @Suppress("UNCHECKED_CAST")
    var pendingList: ArrayList<Crust>
        get() = toppingList as ArrayList<Crust>
        set(value) {
            // The setter copies value into a new list, so later changes to the caller's list do
            // not reach toppingList; the getter returns toppingList itself.
            toppingList = ArrayList(value)
        }
    var removedToppings: ArrayList<CustomTopping> = ArrayList()

    var resetFlag = false
    var notifyEnabled = false

    var unitScale = 0f

    /**
     * One toast is kept so each new message cancels the previous one instead of queueing behind
     * it.
     */
    var toast: Toast? = null
    /**
     * The message updateLimitState chose last time, or 0. A toast is shown only when the new
     * message differs, so repeated calls at the same limit stay silent.
     */
    var lastMessageRes = 0

    var currentTopping: CustomTopping? = null

    // 1: whole pizza, 2: left half, 3: right half
    var mode = 0
    var singleFlag = false
    var pendingFlag = false
    var pendingCount = 0

    val toppingImageUtil = ToppingImageUtil

    /**
     * The callback is installed when this object is first accessed.
     */
    init {
        // A topping dragged from the grid becomes the current one and the last one touched.
        CustomTopping.dragStarted = { topping ->
            replaceCurrent(topping)
            lastTopping = topping
        }
    }

    /**
     * Always makes topping the current one. Returns true only when a current topping already
     * existed with the same code; with no current topping it returns false.
     */
    fun replaceCurrent(topping: CustomTopping): Boolean {
        val current = currentTopping
        if (current == null) {
            currentTopping = topping
            return false
        }
        if (current.toppingCode == topping.toppingCode) {
            currentTopping = topping
            return true
        }
        currentTopping = topping
        return false
    }

    /**
     * Applies a whole-pizza amount to currentTopping. 0 removes it from both halves, the maps and
     * the crust views; 1 or 2 adds it to both halves without notification; -1 asks for the
     * single-topping dialog. Only -1 returns before setWholeState, so the topping keeps its whole
     * state while the dialog is open. Any other value skips the maps but still reaches
     * setWholeState.
     */
    fun applyAction(action: Int, context: Context) {
        when (action) {
            0 -> {
                val code = currentTopping?.toppingCode
                // code may be null here; removeTopping also broadcasts topping_state_updated.
                removeTopping(context, code)
                crust?.removeLeftView(code.toStringOrEmpty())
                crust?.removeRightView(code.toStringOrEmpty())
                crust?.announceToppingRemoved(context, currentTopping?.toppingName)
            }
            1, 2 -> {
                currentTopping?.let {
                    addLeftTopping(it)
                    addRightTopping(it)
                    crust?.addLeftTopping(it, false)
                    crust?.addRightTopping(it, false)
                }
            }
            -1 -> {
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(
                        Intent("com.alvolio.action_single_topping_dialog")
                            .putExtra("extra_topping", currentTopping)
                    )
                // Returns early so setWholeState is never called with -1.
                return
            }
        }
        currentTopping?.setWholeState(action)
    }

    /**
     * Shows the toast matching getLimitStatus. 10-12 and 20-22 map to a string, 0 and -1 show
     * nothing, and only 30 falls through to the crust's threshold message.
     */
    fun showLimitToast(context: Context) {
        val status = getLimitStatus()
        if (status != 30) {
            val messageRes = when (status) {
                10 -> R.string.cpb_max_toppings_reached
                11 -> R.string.cpb_max_toppings_reached_left
                12 -> R.string.cpb_max_toppings_reached_right
                20 -> R.string.cpb_over_max_whole
                21 -> R.string.cpb_warning_over_max_left
                22 -> R.string.cpb_warning_over_max_right
                else -> 0
            }
            if (messageRes != 0) {
                toast?.cancel()
                toast = Toast.makeText(context.applicationContext, messageRes, Toast.LENGTH_SHORT).also { it.show() }
            }
            return
        }
        showToast(context, crust?.toppingsThresholdMessage)
    }

    /**
     * A null or empty message is ignored and leaves any current toast showing.
     */
    fun showToast(context: Context, message: String?) {
        if (message.isNullOrEmpty()) return
        toast?.cancel()
        toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).also { it.show() }
    }

    /**
     * Packages the crust with every topping on the pizza, in menu order; the item id falls back to
     * 0 through orZeroInt.
     */
    fun toCustomItem(): CustomItem? {
        if (crust == null) {
            AppLogger.logMessage("Crust is null")
            return null
        }
        return CustomItem(crust?.crustItemId.orZeroInt(), crust?.crustMenuItemCode, getAllToppings())
    }

    /**
     * Keeps the first topping stored under a code. A second call with the same code leaves both
     * maps unchanged, so a newer instance for an existing code is not stored.
     */
    fun addLeftTopping(topping: CustomTopping) {
        val code = topping.toppingCode.toStringOrEmpty()
        if (!leftToppings.containsKey(code)) {
            leftToppings[code] = topping
        }
        if (!allToppings.containsKey(code)) {
            allToppings[code] = topping
        }
    }

    fun addRightTopping(topping: CustomTopping) {
        val code = topping.toppingCode.toStringOrEmpty()
        if (!rightToppings.containsKey(code)) {
            rightToppings[code] = topping
        }
        if (!allToppings.containsKey(code)) {
            allToppings[code] = topping
        }
    }

    /**
     * Advances currentTopping's amount for the part named by mode, then refreshes the limit state
     * and sends topping_state_updated and check_available_toppings. Mode 0 returns before any of
     * this. The trailing update and broadcasts still run when a dialog was sent instead of a
     * change.
     */
    fun handleStateChange(context: Context) {
        if (mode == 0) return
        when (mode) {
            3 -> {
                val rightAtLimit = isRightAtLimit()
                val topping = currentTopping

                // When the right half is at its limit and the topping has no right or whole
                // amount, the extended-toppings dialog is sent and no state changes.
                if (rightAtLimit && topping?.state?.rightOrWhole == 0) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(
                            Intent("com.alvolio.action_extended_toppings_dialog")
                                .putExtra("extra_topping", currentTopping)
                        )
                } else {
                    // Splits a whole amount into halves. The left keeps its own amount or inherits
                    // the whole one, the right starts from its own amount or the whole one, whole
                    // is cleared, and getStateFor picks the next right amount. Example: left 0,
                    // right 0, whole 2 gives left 2, right starting at 2, whole 0.
                    val rightState = currentTopping?.let { topping ->
                        topping.state?.let { state ->
                            state.leftState = if (state.leftState == 0) state.wholeState else state.leftState
                            val r = if (state.rightState == 0) state.wholeState else state.rightState
                            state.wholeState = 0
                            val next = state.getStateFor(r, rightAtLimit)
                            state.rightState = next
                            next
                        }
                    }
                    // Right is applied first, then left with its folded amount, so both crust
                    // views follow the split state; both calls run before their results are
                    // combined.
                    val rightChanged = applyRightAction(rightState.orZeroInt(), context)

                    val leftState = currentTopping?.state?.leftOrWhole
                    val leftChanged = applyLeftAction(leftState.orZeroInt(), context)

                    currentTopping?.setHighlighted(rightChanged || leftChanged)
                }
            }

            2 -> {
                val leftAtLimit = isLeftAtLimit()
                val state = currentTopping?.state
                // Mirrors the right-half rule: a full left half and a topping with no left or
                // whole amount send the extended-toppings dialog instead of a change.
                if (leftAtLimit && state?.leftOrWhole == 0) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(
                            Intent("com.alvolio.action_extended_toppings_dialog")
                                .putExtra("extra_topping", currentTopping)
                        )
                } else {
                    // The split above with the halves swapped: right inherits the whole amount
                    // when its own is 0, and getStateFor picks the next left amount.
                    val leftState = currentTopping?.let { topping ->
                        topping.state?.let { state ->
                            state.rightState = if (state.rightState == 0) state.wholeState else state.rightState
                            val r = if (state.leftState == 0) state.wholeState else state.leftState
                            state.wholeState = 0
                            val next = state.getStateFor(r, leftAtLimit)
                            state.leftState = next
                            next
                        }
                    }
                    val leftChanged = applyLeftAction(leftState.orZeroInt(), context)

                    val rightState = currentTopping?.state?.rightOrWhole
                    // or is an infix function rather than ||, so applyRightAction runs even when
                    // leftChanged is already true.
                    val rightChanged = leftChanged or applyRightAction(rightState.orZeroInt(), context)

                    currentTopping?.setHighlighted(rightChanged)
                }
            }

            1 -> {
                val state = currentTopping?.state
                var dialogShown = false

                // At the limit, a topping with nothing on the left (left plus whole is 0) and
                // nothing on the right gets the extended-toppings dialog instead of a change;
                // toppings already on the pizza can still change.
                if (isAtLimit()) {
                    val leftCount = state?.let { st ->
                        when (st.leftState) {
                            1 -> 1
                            2 -> 2
                            else -> 0
                        } + when (st.wholeState) {
                            1 -> 1
                            2 -> 2
                            else -> 0
                        } == 0
                    } ?: false

                    // leftCount is true when the left-plus-whole sum is 0.
                    if (leftCount) {
                        val rightCountZero = state?.let { st ->
                            when (st.rightState) {
                                1 -> 1
                                2 -> 2
                                else -> 0
                            } + when (st.wholeState) {
                                1 -> 1
                                2 -> 2
                                else -> 0
                            } == 0
                        } ?: false

                        if (rightCountZero) {
                            LocalBroadcastManager.getInstance(context)
                                .sendBroadcast(
                                    Intent("com.alvolio.action_extended_toppings_dialog")
                                        .putExtra("extra_topping", currentTopping)
                                )
                            dialogShown = true
                        }
                    }
                }

                if (!dialogShown) {
                    val result = state?.let { st ->
                        val limitReached = isAtLimit()
                        // Only equal halves fold back into a whole amount. whole takes the shared
                        // half amount if it was 0, getStateFor picks the next whole amount, and
                        // both halves are cleared. Unequal halves give -1, which makes applyAction
                        // send the single-topping dialog. Example: left 1, right 1, whole 0 sets
                        // whole to 1 before getStateFor.
                        if (st.leftState == st.rightState) {
                            if (st.wholeState == 0) {
                                st.wholeState = st.leftState
                            }
                            val next = st.getStateFor(st.wholeState, limitReached)
                            st.wholeState = next
                            st.leftState = 0
                            st.rightState = 0
                            next
                        } else {
                            -1
                        }
                    }
                    // A null state gives null here, which orZeroInt turns into 0, so applyAction
                    // removes the topping.
                    applyAction(result.orZeroInt(), context)
                }
            }
        }

        updateLimitState(context)
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("topping_state_updated"))
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("check_available_toppings"))
    }

    /**
     * Shows a toast when a side the mode reports on reaches its maximum, then sends the button
     * broadcasts chosen by getLimitStatus. Mode 1 reports both sides, mode 2 only the left and
     * mode 3 only the right.
     */
    fun updateLimitState(context: Context) {
        val leftFull = isLeftAtLimit()
        val rightFull = isRightAtLimit()

        val messageRes = when (mode) {
            1 -> when {
                leftFull && rightFull -> R.string.cpb_max_toppings_reached
                leftFull -> R.string.cpb_max_toppings_reached_left
                rightFull -> R.string.cpb_max_toppings_reached_right
                else -> 0
            }
            2 -> when {
                leftFull -> R.string.cpb_max_toppings_reached_left
                else -> 0
            }
            3 -> when {
                rightFull -> R.string.cpb_max_toppings_reached_right
                else -> 0
            }
            else -> 0
        }

        // Example: two calls in mode 1 with the left full both choose the left message, and only
        // the first shows a toast. A call with nothing full resets lastMessageRes to 0, so the
        // next left-full call shows it again.
        if (messageRes != lastMessageRes && messageRes != 0) {
            toast?.cancel()
            toast = Toast.makeText(context.applicationContext, messageRes, Toast.LENGTH_SHORT).also { it.show() }
        }
        lastMessageRes = messageRes

        val lbm = LocalBroadcastManager.getInstance(context)
        // Status -1 matches no branch and sends nothing. At the maximum, the list is disabled
        // (only the full side's list for 11 and 12), max is disabled only for 10, and over_max
        // stays enabled. Over the maximum, max and over_max are both disabled.
        when (getLimitStatus()) {
            0 -> {
                lbm.sendBroadcast(Intent("max_enable"))
                lbm.sendBroadcast(Intent("list_max_enable"))
                lbm.sendBroadcast(Intent("over_max_enable"))
            }
            30 -> {
                lbm.sendBroadcast(Intent("max_enable"))
                lbm.sendBroadcast(Intent("list_max_enable"))
                lbm.sendBroadcast(Intent("over_max_enable"))
                // 30 enables everything as 0 does and also shows the crust's threshold message.
                showToast(context, crust?.toppingsThresholdMessage)
            }
            10 -> {
                lbm.sendBroadcast(Intent("max_disable"))
                lbm.sendBroadcast(Intent("list_max_disable"))
                lbm.sendBroadcast(Intent("over_max_enable"))
            }
            11 -> {
                lbm.sendBroadcast(Intent("max_enable"))
                lbm.sendBroadcast(Intent("list_left_max_disable"))
                lbm.sendBroadcast(Intent("over_max_enable"))
            }
            12 -> {
                lbm.sendBroadcast(Intent("max_enable"))
                lbm.sendBroadcast(Intent("list_right_max_disable"))
                lbm.sendBroadcast(Intent("over_max_enable"))
            }
            20 -> {
                lbm.sendBroadcast(Intent("max_disable"))
                lbm.sendBroadcast(Intent("list_max_disable"))
                lbm.sendBroadcast(Intent("over_max_disable"))
            }
            21 -> {
                lbm.sendBroadcast(Intent("max_disable"))
                lbm.sendBroadcast(Intent("list_left_max_disable"))
                lbm.sendBroadcast(Intent("over_max_disable"))
            }
            22 -> {
                lbm.sendBroadcast(Intent("max_disable"))
                lbm.sendBroadcast(Intent("list_right_max_disable"))
                lbm.sendBroadcast(Intent("over_max_disable"))
            }
        }
    }

    /**
     * Sends fewer intents than updateLimitState for the same status. 0 enables max, and 10 enables
     * over_max and disables max. 11 and 12 enable over_max, while 20-22 disable over_max only when
     * allowPastMax is true. -1 sends nothing.
     */
    fun broadcastButtonStates(context: Context, allowPastMax: Boolean) {
        val lbm = LocalBroadcastManager.getInstance(context)
        when (getLimitStatus()) {
            0 -> {
                lbm.sendBroadcast(Intent("max_enable"))
            }
            30 -> {
                showToast(context, crust?.toppingsThresholdMessage)
            }
            10 -> {
                lbm.sendBroadcast(Intent("over_max_enable"))
                lbm.sendBroadcast(Intent("max_disable"))
            }
            11,
            12 -> {
                lbm.sendBroadcast(Intent("over_max_enable"))
            }
            20,
            21,
            22 -> {
                if (allowPastMax) {
                    lbm.sendBroadcast(Intent("over_max_disable"))
                }
            }
        }
    }

    /**
     * For each grid topping, looks up the crust's item code in the topping's image map. When the
     * code is absent, the topping gets its disabled images at alpha 30, loses its touch listener,
     * gets a click dispatcher and is marked inactive. Otherwise select() is called on it.
     */
    fun refreshToppingViews() {
        for (topping in visibleToppings.values) {
            val map = toppingImageUtil.createMenuItemImageMap(topping.topping)
            if (!map.containsKey(crust?.crustMenuItemCode)) {
                UiUtils.loadImage2(topping.disabledImage, 0, topping.binding.wholeImage)
                UiUtils.loadImage2(topping.nameDisabledImage, 0, topping.binding.halfRightImage)
                topping.binding.wholeImage.imageAlpha = 30
                topping.binding.halfRightImage.imageAlpha = 30
                topping.binding.wholeImage.setOnTouchListener(null)
                topping.binding.wholeImage.setOnClickListener(ClickDispatcher(topping, 0))
                topping.active = false
                topping.updateAccessibilityActions()
                // Each disabled topping sends its own topping_state_updated, so three disabled
                // toppings send three broadcasts.
                topping.context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("topping_state_updated")) }
            } else {
                topping.select()
            }
            topping.accessibilityLabel
        }
    }

    fun clearMap(map: MutableMap<*, *>?) {
        map?.clear()
    }

    /**
     * The last topping's touch is reset only when CustomOptionHelper.isChzUnselected() is true.
     */
    fun refreshSelected() {
        if (lastTopping != null && CustomOptionHelper.isChzUnselected()) {
            lastTopping?.resetToDefaultTouch()
        }
    }

    /**
     * Lists.newArrayList copies the values, so sorting or changing the returned list leaves
     * allToppings untouched.
     */
    fun getAllToppings(): ArrayList<CustomTopping> {
        val list = Lists.newArrayList(allToppings.values)
        ToppingMenuOrder.arrange(list)
        return list
    }

    /**
     * -1: no crust, 20/21/22: over the maximum (both/left/right),
     * 10/11/12: at the maximum (both/left/right), 30: threshold reached, 0: otherwise.
     */
    fun getLimitStatus(): Int {
        // Checks run in order: over before at before threshold, and both sides before one side.
        // With maximum 5, left 6 and right 5 gives 21, left 5 and right 5 gives 10, and left 5 and
        // right 3 gives 11. With threshold 3, left 3 and right 2 gives 30.
        if (crust == null) return -1

        val leftCount = getLeftCount()
        val rightCount = getRightCount()
        val maxToppings = crust?.maxToppings.orZeroInt()
        val threshold = crust?.toppingsThreshold

        return when {
            leftCount > maxToppings && rightCount > maxToppings -> 20
            leftCount > maxToppings -> 21
            rightCount > maxToppings -> 22
            leftCount == maxToppings && rightCount == maxToppings -> 10
            leftCount == maxToppings -> 11
            rightCount == maxToppings -> 12
            threshold != 0 && (leftCount >= threshold.orZeroInt() || rightCount >= threshold.orZeroInt()) -> 30
            else -> 0
        }
    }

    /**
     * Each left topping adds its left amount plus its whole amount, counting only values 1 and 2;
     * any other state value adds 0, as does a null state. Example: one topping with left 0 and
     * whole 2 plus another with left 1 and whole 0 gives 3.
     */
    fun getLeftCount(): Int {
        var count = 0
        for (topping in leftToppings.values) {
            count += topping.state?.let { state ->
                val left = when (state.leftState) {
                    1 -> 1
                    2 -> 2
                    else -> 0
                }
                val whole = when (state.wholeState) {
                    1 -> 1
                    2 -> 2
                    else -> 0
                }
                left + whole
            }.orZeroInt()
        }
        return count
    }

    /**
     * Covers both the at-maximum (10-12) and over-maximum (20-22) statuses; 0, 30 and -1 give
     * null.
     */
    fun getErrorMessage(context: Context): String? {
        return when (getLimitStatus()) {
            20 -> context.getString(R.string.cpb_error_over_max_whole)
            21 -> context.getString(R.string.cpb_error_over_max_left)
            22 -> context.getString(R.string.cpb_error_over_max_right)
            10 -> context.getString(R.string.cpb_error_max_whole)
            11 -> context.getString(R.string.cpb_error_max_left)
            12 -> context.getString(R.string.cpb_error_max_right)
            else -> null
        }
    }

    /**
     * Only the over-maximum statuses have a warning; every other status gives null.
     */
    fun getWarningMessage(context: Context): String? {
        return when (getLimitStatus()) {
            20 -> context.getString(R.string.cpb_warning_over_max_whole)
            21 -> context.getString(R.string.cpb_warning_over_max_left)
            22 -> context.getString(R.string.cpb_warning_over_max_right)
            else -> null
        }
    }

    /**
     * Mirrors getLeftCount over rightToppings, with the right amount in place of the left.
     */
    fun getRightCount(): Int {
        var count = 0
        for (topping in rightToppings.values) {
            count += topping.state?.let { state ->
                val right = when (state.rightState) {
                    1 -> 1
                    2 -> 2
                    else -> 0
                }
                val whole = when (state.wholeState) {
                    1 -> 1
                    2 -> 2
                    else -> 0
                }
                right + whole
            }.orZeroInt()
        }
        return count
    }

    /**
     * Computed once and cached at 40 units per 1440 pixels of screen width, so a 1080-pixel width
     * gives 30. A null context gives 0, which the check treats as not yet computed, so the next
     * call tries again.
     */
    fun getScale(context: Context?): Float {
        if (unitScale == 0f) {
            val width = context?.getScreenWidth()?.toFloat() ?: 0f
            unitScale = (40.0f * width) / 1440.0f
        }
        return unitScale
    }

    fun isSelected(code: String): Boolean = lastTopping?.toppingCode == code

    /**
     * True when either side is at or over the maximum.
     */
    fun isAtLimit(): Boolean = isLeftAtLimit() || isRightAtLimit()

    /**
     * With no crust the maximum is -1, so any count, including 0, reports the side as full.
     */
    fun isLeftAtLimit(): Boolean {
        val count = getLeftCount()
        val max = crust?.maxToppings ?: -1
        return count >= max
    }

    fun isRightAtLimit(): Boolean {
        val count = getRightCount()
        val max = crust?.maxToppings ?: -1
        return count >= max
    }

    fun isAllowedForCrust(topping: CustomTopping?): Boolean? {
        return topping?.let {
            val map = toppingImageUtil.createMenuItemImageMap(it.topping)
            !map.containsKey(crust?.crustMenuItemCode)
        }
    }

    /**
     * Removes the code from both halves and, through them, from allToppings, then broadcasts
     * topping_state_updated; the crust views are left to the caller, as applyAction shows.
     */
    fun removeTopping(context: Context, code: String?) {
        removeLeftTopping(code)
        removeRightTopping(code)
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("topping_state_updated"))
    }

    /**
     * allToppings keeps the code while the right half still holds it, so it stays the union of
     * both halves.
     */
    fun removeLeftTopping(code: String?) {
        leftToppings.remove(code)
        if (!rightToppings.containsKey(code)) {
            allToppings.remove(code)
        }
    }

    fun removeRightTopping(code: String?) {
        rightToppings.remove(code)
        if (!leftToppings.containsKey(code)) {
            allToppings.remove(code)
        }
    }

    /**
     * Replays each pizza topping's whole, left and right states and re-adds it to both crust views
     * without notification. currentTopping is set to each topping in turn, so after the loop it is
     * the last one visited in HashMap order. updateLimitState runs once per topping, so a limit
     * toast may show during the replay.
     */
    fun refreshAll(context: Context) {
        for (topping in allToppings.values) {
            currentTopping = topping
            topping?.let {
                val state = it.state
                it.setWholeState(state.wholeState)
                it.setLeftState(state.leftState)
                it.setRightState(state.rightState)
            }
            crust?.addLeftTopping(topping, false)
            crust?.addRightTopping(topping, false)
            updateLimitState(context)
        }
    }

    /**
     * Applies an amount to the left half only. 0 removes the code from leftToppings and the left
     * view, 1 or 2 adds it with notifyEnabled passed to the crust, and -1 sends the single-topping
     * dialog. Returns true only when 1 or 2 met a current topping.
     */
    fun applyLeftAction(action: Int, context: Context): Boolean {
        var changed = false
        when (action) {
            0 -> {
                val code = currentTopping?.toppingCode.toStringOrEmpty()
                removeLeftTopping(code)
                crust?.removeLeftView(code)
                crust?.announceToppingRemoved(context, currentTopping?.toppingName)
            }
            1, 2 -> {
                currentTopping?.let {
                    addLeftTopping(it)
                    crust?.addLeftTopping(it, notifyEnabled)
                    changed = true
                }
            }
            -1 -> {
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(
                        Intent("com.alvolio.action_single_topping_dialog")
                            .putExtra("extra_topping", currentTopping)
                    )
                // Returns before setLeftState, so -1 is never stored as a left amount.
                return false
            }
        }
        currentTopping?.setLeftState(action)
        return changed
    }

    /**
     * Right-half counterpart of applyLeftAction, with the same return rule.
     */
    fun applyRightAction(action: Int, context: Context): Boolean {
        var changed = false
        when (action) {
            0 -> {
                val code = currentTopping?.toppingCode.toStringOrEmpty()
                removeRightTopping(code)
                crust?.removeRightView(code)
                crust?.announceToppingRemoved(context, currentTopping?.toppingName)
            }
            1, 2 -> {
                currentTopping?.let {
                    addRightTopping(it)
                    crust?.addRightTopping(it, notifyEnabled)
                    changed = true
                }
            }
            -1 -> {
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(
                        Intent("com.alvolio.action_single_topping_dialog")
                            .putExtra("extra_topping", currentTopping)
                    )
                return false
            }
        }
        currentTopping?.setRightState(action)
        return changed
    }

    // The same state under the names the builder screens use.
    /** Every topping of the loaded menu, by code; the drag grid shows them all. */
    val toppingMap: MutableMap<String, CustomTopping> get() = visibleToppings
    val toppings: MutableMap<String, CustomTopping> get() = visibleToppings
    /** The toppings on the pizza, by code. */
    val selectedToppings: MutableMap<String, CustomTopping> get() = allToppings
    /**
     * wholeToppings and toppingsWhole are the same map as selectedToppings: every topping on the
     * pizza, not only whole ones.
     */
    val wholeToppings: MutableMap<String, CustomTopping> get() = allToppings
    val toppingsWhole: MutableMap<String, CustomTopping> get() = allToppings
    val toppingsLeft: MutableMap<String, CustomTopping> get() = leftToppings
    val toppingsRight: MutableMap<String, CustomTopping> get() = rightToppings
    /**
     * Another name for currentTopping; setting it does not update lastTopping.
     */
    var selectedTopping: CustomTopping?
        get() = currentTopping
        set(value) {
            currentTopping = value
        }
    var cheeseTopping: CustomTopping? = null
    var isMenuLoaded = false

    // The builder session: reset when the builder closes.
    var toppingCount = 0
    var quantity = 1
    var sauce: String? = null
    var cheese: String? = null
    var size: String? = null
    var modified = false
    /** Set when the crusts must be rebuilt when the builder comes back (after a restore). */
    var refreshCrust = false
    var pendingChange = false

    /**
     * The functions below forward unchanged; refreshAllElements and refreshToppings both replay
     * the states through refreshAll.
     */
    fun clearToppingList(map: MutableMap<*, *>?) = clearMap(map)

    fun refreshAllElements(context: Context) = refreshAll(context)

    fun refreshToppings(context: Context) = refreshAll(context)

    /** A layout pass of the drag grid redraws the toppings for the current crust. */
    fun refresh() = refreshToppingViews()

    /**
     * level takes the same values as applyAction: 0, 1, 2 or -1.
     */
    fun applyWholeLevel(level: Int, context: Context) = applyAction(level, context)

    fun applyLeftLevel(level: Int, context: Context): Boolean = applyLeftAction(level, context)

    fun applyRightLevel(level: Int, context: Context): Boolean = applyRightAction(level, context)
}

/** The builder's other name for the topping selection state. */
typealias CustomManager = ToppingSelectionManager
