package com.alvolio.custom

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.databinding.ToppingBinding
import com.alvolio.util.UiUtils
import com.alvolio.webservice.json.CrustToppingImage
import com.alvolio.webservice.json.Topping
import com.alvolio.webservice.json.ToppingHighlight

/**
 * A topping of the custom builder: the menu's topping, its image for each crust (keyed by the
 * crust's menu item code), and what the guest chose for the whole pizza and each half. In the drag
 * view it is bound to one cell of the topping grid (`binding`), whose icon is dragged onto the crust.
 */
class CustomTopping(
    val topping: Topping,
    val crustToppingImages: Map<String, CrustToppingImage>,
    val canHaveExtra: Boolean,
) : Parcelable {
    val state = ToppingState(0, 0, 0, canHaveExtra)
    val toppingState: ToppingState get() = state

    /** False once the builder switches the topping off for the chosen crust. */
    var active: Boolean = true
    val isActive: Boolean get() = active

    val toppingCode: String? get() = topping.toppingCode
    val toppingName: String? get() = topping.toppingName
    val toppingId: Int get() = topping.toppingId
    val caloriesText: String? get() = topping.toppingCaloriesText
    val row: Int get() = topping.row
    val column: Int get() = topping.column
    val layerOrder: Int get() = topping.toppingLayerOrder
    val iconImageUrl: String? get() = topping.toppingImage
    val overlayImageUrl: String? get() = topping.nameImage
    val disabledImage: String? get() = topping.toppingDisabledImage
    val nameDisabledImage: String? get() = topping.nameDisabledImage

    // The names the topping overlay binding reads: the topping's image and its highlight.
    val toppingImageUrl: String? get() = topping.toppingImage

    /** The menu's highlight image for where the topping sits (whole or a half, regular or extra). */
    val toppingHighlightedImageUrl: String?
        get() {
            val highlight = toppingHighlight ?: return null
            return when {
                state.wholeState != 0 -> if (state.wholeState == 2) highlight.wholeExtra else highlight.whole
                state.leftState != 0 -> if (state.leftState == 2) highlight.leftExtra else highlight.left
                state.rightState != 0 -> if (state.rightState == 2) highlight.rightExtra else highlight.right
                else -> null
            }
        }

    /** Set by the menu load; the broadcasts of this topping's views go through it. */
    var context: Context? = null

    /** The grid cell this topping is shown in; set by bind. */
    lateinit var binding: ToppingBinding

    /** Set when an edited item brings this topping in. */
    var isSelected: Boolean = false

    /** Starts dragging this topping's icon onto the crust. */
    val toppingTouchListener = View.OnTouchListener { view, event ->
        if (event.action != MotionEvent.ACTION_DOWN) return@OnTouchListener false
        dragStarted?.invoke(this)
        view.startDragAndDrop(ClipData.newPlainText("topping", toppingCode), View.DragShadowBuilder(view), this, 0)
        true
    }

    /** Spoken name with what is chosen: the whole pizza or each half, regular or extra. */
    val accessibilityLabel: String?
        get() = buildString {
            append(toppingName.orEmpty())
            if (state.wholeState != 0) append(", whole ").append(amount(state.wholeState))
            if (state.leftState != 0) append(", left ").append(amount(state.leftState))
            if (state.rightState != 0) append(", right ").append(amount(state.rightState))
        }

    private fun amount(level: Int) = if (level == 2) "extra" else "regular"

    fun bind(toppingBinding: ToppingBinding) {
        binding = toppingBinding
        toppingBinding.root.contentDescription = accessibilityLabel
        select()
    }

    /** Image laid on the crust's left half for this crust: the extra image at level 2. */
    fun getLeftImage(crustMenuItemCode: String?): String? =
        crustToppingImages[crustMenuItemCode]?.let { if (state.getLeftOrWhole() == 2) it.leftExtra else it.left }

    fun getRightImage(crustMenuItemCode: String): String? =
        crustToppingImages[crustMenuItemCode]?.let { if (state.getRightOrWhole() == 2) it.rightExtra else it.right }

    /** Bundled image shown while the layer image loads: none, the layers come from the image cache. */
    fun getLeftPrice(): Int = 0

    fun getRightPrice(crustMenuItemCode: String): Int = 0

    fun setWholeState(level: Int) {
        state.wholeState = level
        refreshState()
    }

    fun setLeftState(level: Int) {
        state.leftState = level
        refreshState()
    }

    fun setRightState(level: Int) {
        state.rightState = level
        refreshState()
    }

    fun setHighlighted(highlighted: Boolean) {
        state.setHighlighted(highlighted)
        refreshState()
    }

    fun updateHalves(changed: Boolean) = setHighlighted(changed)

    /** Nothing chosen any more; the view keeps its look until select or a reset. */
    fun clear() {
        state.wholeState = 0
        state.leftState = 0
        state.rightState = 0
        state.setHighlighted(false)
    }

    /** Clears the choice and the highlight (the builder is closing). */
    fun reset() {
        clear()
        active = true
    }

    /** Enabled look: icon and name, draggable, highlighted while chosen. */
    fun select() {
        active = true
        showImages(if (state.hasToppings()) highlightedImage() else iconImageUrl, overlayImageUrl, 255)
        setDraggable()
        updateAccessibilityActions()
    }

    /** Default look and drag restored, whether chosen or not. */
    fun resetToDefaultTouch() {
        showImages(iconImageUrl, overlayImageUrl, 255)
        setDraggable()
    }

    /** At the limit: shown disabled, and a tap explains that the limit is reached. */
    fun resetToDefault() {
        showImages(disabledImage, nameDisabledImage, 255)
        setTapOnly()
    }

    /** Over the limit: no dragging, a tap opens the over-max dialog for this topping. */
    fun setTapOnly() {
        if (!::binding.isInitialized) return
        binding.toppingIcon.setOnTouchListener(null)
        binding.toppingIcon.setOnClickListener { view ->
            LocalBroadcastManager.getInstance(view.context)
                .sendBroadcast(Intent("com.alvolio.action_over_max_toppings_dialog").putExtra("extra_topping", this))
        }
    }

    fun updateAccessibilityActions() {
        if (!::binding.isInitialized) return
        binding.root.contentDescription = accessibilityLabel
        binding.toppingIcon.isEnabled = active
    }

    private fun setDraggable() {
        if (!::binding.isInitialized) return
        binding.toppingIcon.setOnClickListener(null)
        binding.toppingIcon.setOnTouchListener(toppingTouchListener)
    }

    private fun highlightedImage(): String? = topping.nameHighlightedImage ?: iconImageUrl

    private fun showImages(icon: String?, name: String?, alpha: Int) {
        if (!::binding.isInitialized) return
        UiUtils.loadImage2(icon, 0, binding.toppingIcon)
        UiUtils.loadImage2(name, 0, binding.toppingOverlay)
        binding.toppingIcon.imageAlpha = alpha
        binding.toppingOverlay.imageAlpha = alpha
    }

    private fun refreshState() {
        if (!::binding.isInitialized || !active) return
        showImages(if (state.hasToppings() || state.isHighlighted()) highlightedImage() else iconImageUrl, overlayImageUrl, 255)
        updateAccessibilityActions()
    }

    override fun describeContents(): Int = 0

    /** The topping, its crust images, canHaveExtra, then the three levels, read back in that order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(topping, flags)
        parcel.writeInt(crustToppingImages.size)
        for ((code, image) in crustToppingImages) {
            parcel.writeString(code)
            parcel.writeParcelable(image, flags)
        }
        parcel.writeInt(if (canHaveExtra) 1 else 0)
        parcel.writeInt(state.wholeState)
        parcel.writeInt(state.leftState)
        parcel.writeInt(state.rightState)
    }

    companion object {
        /** The highlight images of the loaded menu. */
        var toppingHighlight: ToppingHighlight? = null

        /** Told when a topping's icon starts being dragged (the builder makes it the current one). */
        var dragStarted: ((CustomTopping) -> Unit)? = null

        @JvmField
        val CREATOR: Parcelable.Creator<CustomTopping> = object : Parcelable.Creator<CustomTopping> {
            override fun createFromParcel(parcel: Parcel): CustomTopping {
                val loader = CustomTopping::class.java.classLoader
                @Suppress("DEPRECATION")
                val topping = parcel.readParcelable<Topping>(loader)!!
                val images = HashMap<String, CrustToppingImage>()
                repeat(parcel.readInt()) {
                    val code = parcel.readString().orEmpty()
                    @Suppress("DEPRECATION")
                    parcel.readParcelable<CrustToppingImage>(loader)?.let { images[code] = it }
                }
                return CustomTopping(topping, images, parcel.readInt() != 0).also {
                    it.state.wholeState = parcel.readInt()
                    it.state.leftState = parcel.readInt()
                    it.state.rightState = parcel.readInt()
                }
            }

            override fun newArray(size: Int): Array<CustomTopping?> = arrayOfNulls(size)
        }
    }
}
