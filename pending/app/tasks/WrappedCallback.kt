/*
 * Lets one wrapper act as three unrelated callbacks, a task continuation, a provider hook and an
 * accessibility command, by casting its single target to a different type in each method.
 */
package app.tasks

import android.util.Log
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.alvolio.main.MainActivity
import e6.Task
import e6.i_2
import e6.l_2
import app.tasks.a_2
import app.tasks.f_2
import app.tasks.g_2

class WrappedCallback(val target: Any) :
    i_2<Any?, Any?>,
    v8.a_2.a_3<Any?>,
    AccessibilityViewCommand {

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        // Each method casts target without checking, so a target of the wrong type throws
        // ClassCastException only when that method runs.
        val provider = target as g_2
        val response = result as j6.c
        val request = a_2(response.a())
        val call = f_2(provider, request)
        return l_2.c(provider.e, call) as Task<Any?>
    }

    override fun b(provider: v8.b_2<Any?>) {
        val listener = target as m7.c
        (provider.get() as t9.a_2).a(listener)
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        with(target as MainActivity) {
            drawerLayout.close()
        }
        // Returning true reports the command as handled.
        return true
    }
}
