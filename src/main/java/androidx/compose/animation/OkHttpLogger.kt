/*
 * Forwards each OkHttp log line to Logger under the "OkHttp" tag. The companion adds stateless
 * helpers for the activity's ViewModelStore, measuring, scale arithmetic and string appends.
 */
package androidx.compose.animation

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import okhttp3.logging.HttpLoggingInterceptor
import logging.Logger

class OkHttpLogger : HttpLoggingInterceptor.Logger {

    companion object {
        fun getActivityViewModelStore(fr: Fragment, tag: String): ViewModelStore {
            val viewModelStore = fr.requireActivity().viewModelStore;
            return viewModelStore
        }

        /**
         * Measures once and keeps the placeable. The returned offset ignores the measured size.
         */
        fun measureAndAccumulate(
            measurable: Measurable,
            constraints: Constraints,
            placeableList: ArrayList<Placeable>,
            offset: Int,
            totalWidth: Int,
        ): Int {
            val placeable = measurable.measure(constraints)
            placeableList.add(placeable)
            return offset + totalWidth
        }

        fun computeScaledDelta(
            target: Float,
            currentValue: Float,
            isTabletLand: Float,
            defaultScale: Float,
        ): Float {
            // For example, target 2, current 3, isTabletLand 10 and scale 0.5 give (10 − 6) × 0.5
            // = 2.
            return (isTabletLand - target * currentValue) * defaultScale
        }

        fun appendPair(sb: StringBuilder, result: Any?, comma: String): String {
            return sb.append(result).append(comma).toString()
        }
    }

    override fun log(message: String) {
        Logger.tag("OkHttp").log(message)
    }
}
