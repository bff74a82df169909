/*
 * A vertical LinearLayoutManager that turns off predictive item animations by reporting no support
 * for them.
 */
package com.alvolio.util.wrappers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class LayoutManagerWrapper(context: Context) : LinearLayoutManager(context) {

    init {
        orientation = LinearLayoutManager.VERTICAL
    }

    //disable predictive animation
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
