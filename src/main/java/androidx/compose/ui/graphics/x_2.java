/*
 * Wraps an intent as a job work item and registers broadcast receivers on a context. Both
 * registration methods pass the same flags, so they differ only in their parameter names.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class x_2 {
    public static JobWorkItem a(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static void g(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Exported, so broadcasts from other apps can reach this receiver.
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Identical to g, including the exported flag.
     */
    public static void h(Context context, BroadcastReceiver messageReceiver, IntentFilter intentFilter) {
        context.registerReceiver(messageReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }
}
