/*
 * Starts CustomUIPickerActivity from the user settings fragment, with the boolean extra
 * intent_extra_user_preference_screen set to true; the callback's argument is ignored.
 */
package app.debugsettings

import android.content.Intent
import com.alvolio.custom.CustomUIPickerActivity
import com.alvolio.settings.UserSettingsFragment

internal class OpenCustomUiPickerCallback(private val fragment: UserSettingsFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        Intent(fragment.context, CustomUIPickerActivity::class.java).apply {
            putExtra("intent_extra_user_preference_screen", true)
        }.let {
            fragment.startActivity(it)
        }
    }
}
