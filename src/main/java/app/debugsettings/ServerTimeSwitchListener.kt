package app.debugsettings

import android.content.Context
import android.widget.CompoundButton
import android.widget.Toast
import app.ui.helpers.showToast
import com.alvolio.R

/** Reports the server-time switch's new state, as the debug switch beside it does. */
class ServerTimeSwitchListener(private val fragment: DebugSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        debugMessage(fragment.getString(R.string.switcher_updated, if (isChecked) "ON" else "OFF"), fragment.requireActivity())
    }
}

/** Shows a short developer message on the debug screen. */
fun debugMessage(message: String, context: Context) = context.showToast(Toast.LENGTH_SHORT, message)
