/*
 * Takes an activity result for the menu fragment and, on success, hands the returned item code to
 * its custom builder.
 */
package callbacks2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alvolio.storemenu.OnlineStoreMenuFragment

// Opens the menu item whose code the launched activity returned.
class MenuItemResultCallback(private val receiver: Any) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        val fragment = receiver as OnlineStoreMenuFragment
        val activityResult = result as ActivityResult

        // Other result codes, a missing intent or a missing extra leave the fragment unchanged.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.getStringExtra("MenuItemCode")?.let {
                fragment.openCustomBuilder(it)
            }
        }
    }
}
