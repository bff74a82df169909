/*
 * Click handler that starts the order flow on the main activity, ignoring which view was clicked.
 */
package draritia

import android.view.View
import com.alvolio.main.MainActivity

class MainActivityViewClickAction(val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startOrderFlow()
    }
}
