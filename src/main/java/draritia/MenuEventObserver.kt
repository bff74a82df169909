package draritia

import android.content.Intent
import com.alvolio.main.MainActivity
import com.alvolio.navigation.OrderFlowActivity

/** A menu asked for from outside home (a deep link) opens the order flow, which starts on the menu of the chosen store. */
class MenuEventObserver(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        if (open) activity.startActivity(Intent(activity, OrderFlowActivity::class.java))
    }
}
