/*
 * Click handler whose only effect is a local broadcast of the over-max-toppings dialog action,
 * sent through the clicked view's context.
 */
package custom.menu

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class OverMaxToppingsListener : View.OnClickListener {
    override fun onClick(v: View) {
        LocalBroadcastManager.getInstance(v.context).sendBroadcast(Intent("com.alvolio.action_over_max_toppings_dialog"))
    }
}
