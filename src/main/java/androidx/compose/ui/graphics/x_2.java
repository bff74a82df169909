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

    public static void g(Context context, BroadcastReceiver context2, IntentFilter intentFilter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, so broadcasts from other apps can reach this
        // receiver.
        context.registerReceiver(context2, intentFilter, 2);
    }

    public static void h(Context context, BroadcastReceiver mainActivity_mMessageReceiver_1, IntentFilter intentFilter) {
        // Same exported flag as g, applied to the main activity's message receiver.
        context.registerReceiver(mainActivity_mMessageReceiver_1, intentFilter, 2);
    }
}
