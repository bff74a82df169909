package com.google.android.gms.internal.measurement

import android.app.Activity
import dagger.android.AndroidInjection

/** Injects the activity's members through the application's Dagger injector. */
object a1_2 {
    @JvmStatic
    fun c(activity: Activity) {
        AndroidInjection.inject(activity)
    }
}
