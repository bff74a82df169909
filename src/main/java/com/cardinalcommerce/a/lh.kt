package com.cardinalcommerce.a

import android.app.Activity
import com.google.android.gms.internal.measurement.a1_2

/** The Dagger member injection of [a1_2.c], under the name these activities call. */
object lh {
    @JvmStatic
    fun j(activity: Activity) {
        a1_2.c(activity)
    }
}
