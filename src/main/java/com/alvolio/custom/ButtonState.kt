package com.alvolio.custom

import com.alvolio.webservice.json.CustomOption

/**
 * Model of the custom-options screen's action button (ActionButtonBinding.buttonModel): the
 * listener its click goes to, if any.
 */
open class ButtonState(val listener: Listener?) {
    fun interface Listener {
        fun onButtonClick()
    }

    /** The options as they were when the options screen opened; restored when it is cancelled. */
    var originalOptions: List<CustomOption>? = null

    /** Told when the options screen is saved or cancelled. */
    interface CustomOptionsCallback {
        fun onCustomOptionsSavedOrCanceled()
    }
}
