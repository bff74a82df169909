/*
 * Shows a long toast on the given activity for each string resource id it is called with.
 */
package draritia

import android.widget.Toast
import app.ui.helpers.showToast
import com.alvolio.main.MainActivity

internal class ActivityIndexHandler(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(stringRes: Int) {
        activity.showToast(stringRes, Toast.LENGTH_LONG)
    }
}
