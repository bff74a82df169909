/*
 * A NumberPicker themed with R.style.NumberPicker through the AppCompat ContextThemeWrapper. Its
 * wheel stops at the first and last values instead of wrapping round, and its child text field
 * cannot take focus, so values change only by scrolling or tapping. Both constructors apply the
 * same setup, and both fading edges stay at 0.7.
 */
package com.alvolio.views

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.R

@StabilityInferred(parameters = 0)
class LceNumberPicker : NumberPicker {
    constructor(context: Context?, attrs: AttributeSet?) : super(
        ContextThemeWrapper(context, R.style.NumberPicker),
        attrs
    ) {
        wrapSelectorWheel = false
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    override fun getTopFadingEdgeStrength(): Float {
        return 0.7f
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return 0.7f
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ContextThemeWrapper(context, R.style.NumberPicker),
        attrs,
        defStyleAttr
    ) {
        // The same setup as the two-argument constructor, so layouts that pass a style attribute
        // behave alike.
        wrapSelectorWheel = false
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }
}
