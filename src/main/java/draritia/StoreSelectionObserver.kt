/*
 * If the coupon info has a store id, it resets the order repository, sets pickup, and opens store
 * details in OrderFlowActivity. Otherwise it starts a reorder. The orderRetry value is never read.
 */
package draritia

import android.content.Intent
import com.alvolio.main.MainActivity
import com.alvolio.navigation.OrderFlowActivity
import app.order.OrderType

class StoreSelectionObserver(
  private val activity: MainActivity,
) : Function1<Boolean, Unit> {
  public override fun invoke(orderRetry: Boolean) {
    activity.run {
      if (mainViewModel.orderRepository.couponInfo?.storeId != null) {
        navigationViewModel.orderRepository.reset()
        navigationViewModel.orderRepository.orderType = OrderType.PICKUP
        val myIntent = Intent(this, OrderFlowActivity::class.java)
        myIntent.putExtra("intent_extra_show_store_details", true)
        startActivity(myIntent)
      } else {
        mainViewModel.startReorder()
      }
    }

    return
  }
}
