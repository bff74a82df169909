/*
 * Holds one topping's levels for the whole pizza and for its left and right halves, plus whether
 * an extra level is allowed, and can be written to and read back from a Parcel. A half level of
 * zero falls back to the whole level. Several accessors expose the same three fields under other
 * names.
 */
package com.alvolio.custom

import android.os.Parcel
import android.os.Parcelable

class ToppingState(
    var wholeState: Int,
    var leftState: Int,
    var rightState: Int,
    val canHaveExtra: Boolean,
) : Parcelable {
    /**
     * Returns a fixed level for each index. getStateFor(0, false) is 1, and getStateFor(1, false)
     * is 2 only when canHaveExtra is true. With whole true, indexes 0 to 2 all give 0, and any
     * other index gives -1.
     */
    fun getStateFor(
        index: Int,
        whole: Boolean,
    ): Int =
        when (index) {
            0 -> if (!whole) 1 else 0
            1 -> if (canHaveExtra && !whole) 2 else 0
            2 -> 0
            else -> -1
        }

    fun hasToppings(): Boolean = wholeState != 0 || leftState != 0 || rightState != 0

    /** Set while the builder shows the topping's last change; screen state only, not parcelled. */
    private var highlighted = false

    fun isHighlighted(): Boolean = highlighted

    fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }

    /**
     * A zero half level falls back to whole: leftState 0 with wholeState 2 gives 2, while
     * leftState 1 gives 1.
     */
    fun getLeftOrWhole(): Int = if (leftState == 0) wholeState else leftState

    fun getRightOrWhole(): Int = if (rightState == 0) wholeState else rightState

    /** The same levels under the names the builder reads them by. */
    val leftOrWhole: Int
        @JvmName("leftOrWholeLevel") get() = getLeftOrWhole()
    val rightOrWhole: Int
        @JvmName("rightOrWholeLevel") get() = getRightOrWhole()

    fun leftPortion(): Int = getLeftOrWhole()

    fun rightPortion(): Int = getRightOrWhole()

    fun isSelected(): Boolean = hasToppings()

    var whole: Int
        get() = wholeState
        set(value) {
            wholeState = value
        }
    var left: Int
        get() = leftState
        set(value) {
            leftState = value
        }
    var right: Int
        get() = rightState
        set(value) {
            rightState = value
        }

    override fun describeContents(): Int = 0

    /**
     * Compares the three levels and canHaveExtra but not highlighted, so two states that differ
     * only in highlighting are equal; hashCode covers the same four fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToppingState) return false

        if (wholeState != other.wholeState) return false
        if (leftState != other.leftState) return false
        if (rightState != other.rightState) return false
        return canHaveExtra == other.canHaveExtra
    }

    override fun hashCode(): Int {
        var result = wholeState
        result = 31 * result + leftState
        result = 31 * result + rightState
        result = 31 * result + (if (canHaveExtra) 1 else 0)
        return result
    }

    override fun toString(): String =
        "ToppingState(wholeState=$wholeState, leftState=$leftState, rightState=$rightState, canHaveExtra=$canHaveExtra)"

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The write order whole, left, right, flag must match the reads in createFromParcel. The
        // flag is written as 1 or 0 and reads back as true for any nonzero value.
        parcel.writeInt(wholeState)
        parcel.writeInt(leftState)
        parcel.writeInt(rightState)
        parcel.writeInt(if (canHaveExtra) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<ToppingState> {
        override fun createFromParcel(parcel: Parcel): ToppingState =
            ToppingState(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<ToppingState?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ToppingState> = ParcelCreator()
    }
}
