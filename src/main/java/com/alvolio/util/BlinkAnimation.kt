package com.alvolio.util

import android.widget.TextView

/** Blinks the text view once (the limit message). */
fun TextView.startBlinkAnimation() = UiUtils.startBlinkAnimation(this)
