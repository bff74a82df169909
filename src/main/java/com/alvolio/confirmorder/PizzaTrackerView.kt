package com.alvolio.confirmorder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The order's tracker strip at the top of the confirmation screen. A tap on it goes to
 * [pizzaPortalListener], which shows the pickup instructions.
 */
class PizzaTrackerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var pizzaPortalListener: View.OnClickListener? = null
        set(value) {
            field = value
            setOnClickListener(value)
        }
}
