/*
 * Turns picker events into the activity's exit. The builder event returns RESULT_OK with the
 * picker's menu item code under "MenuItemCode", while the preference event only finishes.
 */
package custom.menu

import android.app.Activity
import android.content.Intent
import com.alvolio.custom.CustomUIPickerActivity

class PickerResultHandler(private val activity: CustomUIPickerActivity) : (PickerEvent) -> Unit {
    override fun invoke(event: PickerEvent) {
        when (event) {
            is PickerEvent.NavigateToNortaVoBuilder -> activity.run {
                val resultIntent = Intent().apply {
                    putExtra("MenuItemCode", menuItemCode)
                }
                // The result is set before finish so the calling activity receives it.
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
            is PickerEvent.NavigateToUserPreferenceScreen -> activity.finish()
        }
    }
}
