package com.google.android.gms.internal.measurement

import app.factory.ShowErrorDirections
import dialogs.DialogFactory

/**
 * The action to the error screen with a header, a message and one button. Bit 8 of [defaults]
 * leaves the button's destination unset, as [DialogFactory.createErrorDirections] does.
 */
object g3_2 {
    @JvmStatic
    fun a(
        title: String?,
        message: String?,
        buttonLabel: String?,
        destinationId: Int,
        unused: Boolean,
        defaults: Int
    ): ShowErrorDirections =
        DialogFactory.createErrorDirections(
            title, message, buttonLabel, if (defaults and 8 != 0) -1 else destinationId
        )
}
