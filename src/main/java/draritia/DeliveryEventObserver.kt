package draritia

import com.alvolio.main.MainActivity

/** A delivery start asked for from outside home (a deep link) starts the delivery order flow. */
class DeliveryEventObserver(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(start: Boolean) {
        if (start) activity.navigationViewModel.selectDelivery()
    }
}
