package com.alvolio.custom

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.alvolio.R
import com.alvolio.util.UiUtils
import app.databinding.CrustPickerBinding
import app.ui.helpers.toStringOrEmpty
data class Crust(
        val crustItemId: Int = 0,
        val crustMenuItemCode: String? = null,
        val crustName: String? = null,
        val maxToppings: Int = 0,
        val toppingsThreshold: Int = 0,
        val toppingsThresholdMessage: String? = null,
        val wholeUuid: String? = null,
        val wholeOnUuid: String? = null,
        val wholeLeftUuid: String? = null,
        val wholeRightUuid: String? = null,
        val leftUuid: String? = null,
        val leftOnUuid: String? = null,
        val rightUuid: String? = null,
        val rightOnUuid: String? = null,
        @DrawableRes val wholeRes: Int = 0,
        @DrawableRes val wholeOnRes: Int = 0,
        @DrawableRes val wholeLeftRes: Int = 0,
        @DrawableRes val wholeRightRes: Int = 0,
        @DrawableRes val leftRes: Int = 0,
        @DrawableRes val leftOnRes: Int = 0,
        @DrawableRes val rightRes: Int = 0,
        @DrawableRes val rightOnRes: Int = 0
) : Parcelable {
    /**
     * This refers to a shared object rather than a per-crust copy, so the mode set by the
     * apply*State methods is seen by every crust.
     */
    val toppingRegistry: ToppingSelectionManager = ToppingSelectionManager

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Crust> = CrustCreator()

        // Shared across all crusts: topping layer views keyed by topping code
        @JvmField
        val leftViews: HashMap<String, ImageView> = HashMap<String, ImageView>()
        @JvmField
        val rightViews: HashMap<String, ImageView> = HashMap<String, ImageView>()

        // The same maps under the names the builder screens use.
        val customViews: HashMap<String, ImageView> get() = leftViews
        val customImages: HashMap<String, ImageView> get() = rightViews
        val toppingCodes: HashMap<String, ImageView> get() = leftViews
        val toppingViews: HashMap<String, ImageView> get() = rightViews

        fun removeAllViews() = ViewCleaner.removeAllViews()
    }

    /**
     * This is not written to the Parcel, so it is null after unparceling until it is set again.
     * Every method that uses it does nothing while it is null.
     */
    var binding: CrustPickerBinding? = null

    private class CrustCreator : Parcelable.Creator<Crust>{
        override fun createFromParcel(parcel: Parcel): Crust {
            return Crust(
                    crustItemId = parcel.readInt(),
                    crustMenuItemCode = parcel.readString(),
                    crustName = parcel.readString(),
                    maxToppings = parcel.readInt(),
                    toppingsThreshold = parcel.readInt(),
                    toppingsThresholdMessage = parcel.readString(),
                    wholeUuid = parcel.readString(),
                    wholeOnUuid = parcel.readString(),
                    wholeLeftUuid = parcel.readString(),
                    wholeRightUuid = parcel.readString(),
                    leftUuid = parcel.readString(),
                    leftOnUuid = parcel.readString(),
                    rightUuid = parcel.readString(),
                    rightOnUuid = parcel.readString(),
                    wholeRes = parcel.readInt(),
                    wholeOnRes = parcel.readInt(),
                    wholeLeftRes = parcel.readInt(),
                    wholeRightRes = parcel.readInt(),
                    leftRes = parcel.readInt(),
                    leftOnRes = parcel.readInt(),
                    rightRes = parcel.readInt(),
                    rightOnRes = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Crust?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in CrustCreator.createFromParcel exactly, since
     * Parcel values are read back by position. Adding, removing or reordering a field means
     * changing both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(crustItemId)
        out.writeString(crustMenuItemCode)
        out.writeString(crustName)
        out.writeInt(maxToppings)
        out.writeInt(toppingsThreshold)
        out.writeString(toppingsThresholdMessage)
        out.writeString(wholeUuid)
        out.writeString(wholeOnUuid)
        out.writeString(wholeLeftUuid)
        out.writeString(wholeRightUuid)
        out.writeString(leftUuid)
        out.writeString(leftOnUuid)
        out.writeString(rightUuid)
        out.writeString(rightOnUuid)
        out.writeInt(wholeRes)
        out.writeInt(wholeOnRes)
        out.writeInt(wholeLeftRes)
        out.writeInt(wholeRightRes)
        out.writeInt(leftRes)
        out.writeInt(leftOnRes)
        out.writeInt(rightRes)
        out.writeInt(rightOnRes)
    }

    /**
     * Detaches every shared topping view from whatever parent holds it, not only this crust's
     * container. The maps keep their entries, so the views can be attached again later.
     */
    object ViewCleaner {
        fun removeAllViews() {
            for (iv in Crust.leftViews.values) {
                val parent = iv.parent
                if (parent != null) {
                    (parent as ViewGroup).removeView(iv)
                }
            }
            for (iv in Crust.rightViews.values) {
                val parent = iv.parent
                if (parent != null) {
                    (parent as ViewGroup).removeView(iv)
                }
            }
        }
    }

    /**
     * Returns the index of the first child whose layer-order tag is >= layerOrder, or the child
     * count if none is. Children with no Int tag are skipped. For tags [1, 3, 5]: layerOrder 3
     * gives 1, so it goes below the existing 3, and layerOrder 6 gives 3, the top. With no binding
     * or an empty container it returns 0.
     */
    fun findInsertIndex(layerOrder: Int): Int {
        val count = binding?.layerContainer?.childCount?:0;
        var i = 0
        while (i < count) {
            val existingOrder = binding?.layerContainer?.getChildAt(i)?.getTag(R.id.topping_layer_order)
            if (existingOrder is Int && layerOrder <= existingOrder) {
                break
            }
            i++
        }
        return i
    }

    /**
     * Adds a layer image to the layer container and tags it with its layer order.
     *
     * @param resId the view image for the layer we are adding
     * @param layerOrder the layer_order so that we can insert the view at the appropriate z-index
     * @param uuid the image uuid to load for this layer
     *
     * @return the view for the layer that we added
     */
    fun addLayerView(resId: Int, layerOrder: Int, uuid: String?): ImageView? {
        // The tag is set after addView. findInsertIndex only reads the tags of children that are
        // already in the container.
        binding?.run {
            val iv = ImageView(root?.context)
            iv.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            UiUtils.loadImage2(uuid, resId, iv)
            val insertIndex = findInsertIndex(layerOrder)
            layerContainer?.addView(iv, insertIndex)
            iv.setTag(R.id.topping_layer_order, layerOrder)

            return iv
        }
        return null
    }

    /**
     * Detaches the shared views from this crust's container only. The map entries are kept, unlike
     * removeLeftView and removeRightView, which also drop the entry.
     */
    fun removeAllToppingViews() {
        for (view in leftViews.values) {
            binding?.layerContainer?.removeView(view)
        }
        for (view in rightViews.values) {
            binding?.layerContainer?.removeView(view)
        }
    }

    fun removeLeftView(toppingCode: String) {
        if (leftViews.containsKey(toppingCode)) {
            binding?.layerContainer?.removeView(leftViews[toppingCode])
            leftViews.remove(toppingCode)
        }
    }

    fun removeRightView(toppingCode: String) {
        if (rightViews.containsKey(toppingCode)) {
            binding?.layerContainer?.removeView(rightViews[toppingCode])
            rightViews.remove(toppingCode)
        }
    }

    /**
     * In split mode, left views shift by -scale and right views by +scale along x, and whole mode
     * puts both at 0. Views already attached to this container are skipped, so only detached views
     * are re-added. Nothing is re-added when crustMenuItemCode is null.
     */
    fun refreshViews(isSplitMode: Boolean) {
        var leftx = 0f
        var rightx = 0f
        if (isSplitMode) {
            leftx = 0 - toppingRegistry.getScale(binding?.root?.context)
            rightx = toppingRegistry.getScale(binding?.root?.context)
        }
        if (crustMenuItemCode != null) {
            for (toppingCode in leftViews.keys) {
                val view = leftViews[toppingCode]
                if (view != null && view.parent == binding?.layerContainer) continue
                val topping = toppingRegistry.allToppings[toppingCode]
                if (topping != null && toppingRegistry.isAllowedForCrust(topping) == false) {
                    UiUtils.loadImage2(topping.getLeftImage(crustMenuItemCode), topping.getLeftPrice(), view)
                    view?.x = (leftx)
                    binding?.layerContainer?.addView(view, findInsertIndex(topping.layerOrder))
                }
            }
            for (toppingCode in rightViews.keys) {
                val view = rightViews[toppingCode]
                if (view != null && view.parent == binding?.layerContainer) continue
                val topping = toppingRegistry.allToppings[toppingCode]
                if (topping != null && toppingRegistry.isAllowedForCrust(topping) == false) {
                    UiUtils.loadImage2(topping.getRightImage(crustMenuItemCode.toStringOrEmpty()), topping.getRightPrice(crustMenuItemCode.toStringOrEmpty()), view)
                    view?.x = (rightx)
                    binding?.layerContainer?.addView(view, findInsertIndex(topping.layerOrder))
                }
            }
        }
    }

    fun addLeftTopping(topping: CustomTopping, isSplitMode: Boolean) {
        // A topping with no left portion gets no left view. Any left view it already has is left
        // untouched.
        if (topping.state.leftPortion() == 0) {
            return
        }
        val toppingCode = topping.toppingCode
        // An existing view is reloaded in place and keeps its index and x offset. The split-mode
        // offset is applied only when the view is first created.
        if (leftViews.containsKey(toppingCode)) {
            UiUtils.loadImage2(topping.getLeftImage(crustMenuItemCode), topping.getLeftPrice(), leftViews[toppingCode])
        } else {
            val imageView = addLayerView(topping.getLeftPrice(), topping.layerOrder, topping.getLeftImage(crustMenuItemCode).toStringOrEmpty())
            if (isSplitMode && imageView != null) {
                imageView.x = 0 - toppingRegistry.getScale(binding?.root?.context)
            }
            if (imageView != null) {
                leftViews[toppingCode.toStringOrEmpty()] = imageView
            }
        }
    }

    fun addRightTopping(topping: CustomTopping, isSplitMode: Boolean) {
        // Mirrors addLeftTopping for the right half, with a positive x offset in split mode.
        if (topping.state.rightPortion() == 0) {
            return
        }
        val toppingCode = topping.toppingCode
        if (rightViews.containsKey(toppingCode)) {
            UiUtils.loadImage2(topping.getRightImage(crustMenuItemCode.toStringOrEmpty()), topping.getRightPrice(crustMenuItemCode.toStringOrEmpty()), rightViews[toppingCode])
        } else {
            val imageView = addLayerView(topping.getRightPrice(crustMenuItemCode.toStringOrEmpty()), topping.layerOrder, topping.getRightImage(crustMenuItemCode.toStringOrEmpty()).toStringOrEmpty())
            if (isSplitMode && imageView != null) {
                imageView.x = toppingRegistry.getScale(binding?.root?.context)
            }
            if (imageView != null) {
                rightViews[toppingCode.toStringOrEmpty()] = imageView
            }
        }
    }

    fun announceToppingRemoved(context: Context, toppingName: String?) {
        binding?.layerContainer?.announceForAccessibility(context.getString(R.string.cpb_ada_removed_applied_topping_android, toppingName))
    }

    /**
     * Each state writes a different mode value to the shared registry. Images that a state does
     * not reload keep whatever the previous state loaded.
     */
    fun applyWholeState() {
        UiUtils.loadImage2(leftUuid, leftRes, binding?.icon)
        UiUtils.loadImage2(rightUuid, rightRes, binding?.let { it.check })
        UiUtils.loadImage2(wholeUuid, wholeRes, binding?.arrow)
        toppingRegistry.mode = 0
    }

    fun applyLeftState() {
        UiUtils.loadImage2(leftUuid, leftRes, binding?.icon)
        UiUtils.loadImage2(rightOnUuid, rightOnRes, binding?.let { it.check })
        toppingRegistry.mode = 3
    }

    fun applyRightState() {
        UiUtils.loadImage2(wholeOnUuid, wholeOnRes, binding?.arrow)
        toppingRegistry.mode = 1
    }

    fun applyDoubleState() {
        UiUtils.loadImage2(leftOnUuid, leftOnRes, binding?.icon)
        UiUtils.loadImage2(rightUuid, rightRes, binding?.let { it.check })
        toppingRegistry.mode = 2
    }

    /** Takes every topping layer off this crust. */
    fun clear() = removeAllToppingViews()

    /** Detaches the topping's layer views from this crust; the maps keep them. */
    fun removeToppingViews(toppingCode: String) {
        binding?.layerContainer?.removeView(leftViews[toppingCode])
        binding?.layerContainer?.removeView(rightViews[toppingCode])
    }

    /** Forgets the topping's layer views. */
    fun removeToppingCode(toppingCode: String) {
        leftViews.remove(toppingCode)
        rightViews.remove(toppingCode)
    }
}
