/*
 * Maps view-model values onto views for data binding: favourite icons, Glide image loads, menu
 * item names, visibility toggles, input filters and a background colour. The plain helper methods
 * forward to the annotated adapters, so bindings can use other names for the same behaviour. The
 * two nested filters share one pattern: they copy only the allowed characters of the inserted
 * text, and return null when nothing was dropped, which tells the framework to keep the input as
 * typed.
 */
package com.alvolio.util

import android.graphics.Color
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.customization.CustomizationManager
import app.factory.LocaleManager
import app.ui.helpers.hideView
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.common.base.CharMatcher
import com.alvolio.R
import com.alvolio.webservice.json.StoreInfo

object BindingAdapters {
    @JvmStatic
    @BindingAdapter("isFavorite", "clickable", "favContentDesc", "notFavContentDesc", requireAll = false)
    fun setFavoriteIcon(
        view: ImageView,
        isFavorite: Boolean,
        clickable: Boolean,
        favoriteContentDescription: String?,
        notFavoriteContentDescription: String?
    ) {
        val color: Int
        // There are three cases. A favourite that is clickable shows the filled icon in orange. A
        // clickable item that is not a favourite shows the empty icon in orange. Anything not
        // clickable, even a favourite, shows the empty grey icon with the not-favourite
        // description.
        if (isFavorite && clickable) {
            view.setImageResource(R.drawable.ic_favorite)
            view.contentDescription = favoriteContentDescription
            color = R.color.lce_dark_orange
        } else if (!isFavorite && clickable) {
            view.setImageResource(R.drawable.ic_not_favorite)
            color = R.color.lce_dark_orange
            view.contentDescription = notFavoriteContentDescription
        } else {
            view.setImageResource(R.drawable.ic_not_favorite)
            color = R.color.lce_light_grey
            view.contentDescription = notFavoriteContentDescription
        }

        // The colour is a resource id, so it is resolved against the view's context before
        // tinting.
        view.setColorFilter(ContextCompat.getColor(view.context, color))
    }

    @JvmStatic
    @BindingAdapter("loadImageFromURL")
    fun loadImageFromUrl(view: ImageView, imageURL: String?) {
        // A null or empty URL skips loading, so the view keeps whatever image it already had.
        if (imageURL.isNullOrEmpty().not()) {
            Glide.with(view.context)
                .load(imageURL)
                .fitCenter()
                .dontAnimate()
                .into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("menuItemName", "removeImage")
    fun setMenuItemText(view: TextView, menuItemName: String, removeImage: Boolean) {
        // For Canada the name is shown unchanged; elsewhere StringUtil strips parentheticals.
        if (LocaleManager.country == CountryCodes.CANADA_COUNTRY_CODE) {
            view.text = menuItemName
        } else {
            if (removeImage) {
                var menuItemNameCopy = menuItemName
                // Remove bracketed text when the name contains an "img src=" image splitter
                if (menuItemNameCopy.isNotEmpty() &&
                    menuItemNameCopy.contains("img src=", ignoreCase = false)
                ) {
                    // The lazy pattern removes each bracketed span on its own, so "Pizza [img
                    // src=a] Deluxe [b]" becomes "Pizza  Deluxe " rather than losing the text
                    // between the brackets.
                    menuItemNameCopy = menuItemNameCopy.replace("\\[.*?]".toRegex(), "")
                }
                view.text = StringUtil.removeParentheticals(menuItemNameCopy)
            } else {
                view.text = StringUtil.removeParentheticals(menuItemName)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("showTodayHours")
    fun setStoreHoursVisibility(view: TextView, storeInfo: StoreInfo?) {
        // A null store leaves visibility untouched; otherwise the hours show when either the open
        // or the close time is present.
        if (storeInfo != null) {
            if (storeInfo.storeOpenTime.isNullOrEmpty().not() || storeInfo.storeCloseTime.isNullOrEmpty().not()) {
                view.showView()
            } else {
                view.hideView()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("digit")
    fun setDigitFilter(view: TextInputEditText) {
        // The new filter is appended to the view's current filters, so filters set earlier, such
        // as a length limit, keep working.
        val currentFilters = view.filters
        val updatedFilters = mutableListOf<InputFilter>().apply {
            addAll(currentFilters)
            add(DigitInputFilter())
        }

        view.filters = updatedFilters.toTypedArray()
    }

    @JvmStatic
    @BindingAdapter("android:visibility")
    fun setVisibilityFromString(view: View, text: String?) {
        if (text.isNullOrEmpty()) {
            view.hideView()
        } else {
            view.showView()
        }
    }

    @JvmStatic
    @BindingAdapter("android:visibility")
    fun setVisibilityFromList(view: TextView, list: List<Any?>?) {
        // Any non-null list shows the view, including an empty one.
        if (list != null) {
            view.showView()
        } else {
            view.hideView()
        }
    }

    @JvmStatic
    @BindingAdapter("android:visibility")
    fun setVisibilityFromBoolean(view: View, show: Boolean) {
        if (show) {
            view.showView()
        } else {
            view.hideView()
        }
    }

    /**
     * The names the bindings call for a shown or gone view.
     */
    @JvmStatic
    fun setVisible(view: View, show: Boolean) = setVisibilityFromBoolean(view, show)

    @JvmStatic
    fun setVisibleOrGone(view: View, show: Boolean) = setVisibilityFromBoolean(view, show)

    /**
     * Shown when true, else invisible: the view keeps its space.
     */
    @JvmStatic
    fun visibleIfElseInvisible(view: View, show: Boolean) {
        if (show) view.showView() else view.makeInvisible()
    }

    /** The menu action binding's names: a button's text, and an image from a URL. */
    @JvmStatic
    fun setButtonText(view: TextView, text: String?) {
        view.text = text
    }

    @JvmStatic
    fun loadImage(view: ImageView, imageURL: String?) = loadImageFromUrl(view, imageURL)

    /** The store's address, read out for the directions button. */
    @JvmStatic
    fun bindAddress(view: TextView, address: String?) {
        // Sets only the content description for accessibility; the visible text is left unchanged.
        view.contentDescription = address
    }

    /** Hidden while the text is null or empty. */
    @JvmStatic
    fun setTextHideIfEmpty(view: TextView, text: String?) = setVisibilityFromString(view, text)

    @JvmStatic
    @BindingAdapter("ascii")
    fun setAsciiFilter(view: TextInputEditText, filter: Boolean) {
        // False leaves the existing filters unchanged; true appends the ASCII filter after them.
        if (!filter) return

        val currentFilters = view.filters
        val updatedFilters = mutableListOf<InputFilter>().apply {
            addAll(currentFilters)
            add(AsciiInputFilter())
        }

        view.filters = updatedFilters.toTypedArray()
    }

    @JvmStatic
    @BindingAdapter("changeBackgroundColor", "customizationHelper")
    fun setBackgroundFromCustomization(
        view: ViewGroup,
        isPrimary: Boolean,
        helper: CustomizationManager
    ) {
        // Primary sections use white; others parse the customization colour string, and
        // Color.parseColor throws IllegalArgumentException if that string is not a valid colour.
        if (isPrimary) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
        } else {
            view.setBackgroundColor(Color.parseColor(helper.getBottomSectionColor()))
        }
    }

    /**
     * A text filter that ignores non-digit inputs.
     */
    class DigitInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Character.isDigit accepts any Unicode decimal digit, not only 0 to 9. Pasting "12a3"
            // returns "123"; typing "5" returns null, which keeps the input as entered.
            val out = StringBuilder(end - start)
            var anyInvalid = false

            for (i in start until end) {
                val c = source[i]
                if (Character.isDigit(c)) {
                    out.append(c)
                } else {
                    anyInvalid = true
                }
            }

            return when {
                anyInvalid.not() -> null
                // When the source carries spans, the result is built as a SpannableString and
                // spans from the source are copied into it.
                source is Spanned -> SpannableString(out).apply {
                    TextUtils.copySpansFrom(source, start, out.length, null, this, 0)
                }
                else -> out
            }
        }
    }

    /**
     * A text filter that ignores non-ascii inputs.
     */
    class AsciiInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val out = StringBuilder(end - start)
            var anyInvalid = false

            for (i in start until end) {
                val c = source[i]
                // CharMatcher.ascii matches code units up to 0x7F, so accented letters are
                // dropped; for example, "café" becomes "caf".
                if (CharMatcher.ascii().matches(c)) {
                    out.append(c)
                } else {
                    anyInvalid = true
                }
            }

            return when {
                // Null means every character passed, and the framework keeps the original text
                // with its spans.
                anyInvalid.not() -> null
                source is Spanned -> SpannableString(out).apply {
                    TextUtils.copySpansFrom(source, start, out.length, null, this, 0)
                }
                else -> out
            }
        }
    }
}
