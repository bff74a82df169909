package com.alvolio.custom

/**
 * Model of the custom-options screen's action button (ActionButtonBinding.buttonModel): the
 * listener its click goes to, if any.
 */
class ButtonState(val listener: Listener?) {
    fun interface Listener {
        fun onButtonClick()
    }
}
