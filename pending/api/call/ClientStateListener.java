/*
 * Forwards a boolean state change to the client's handler as message 1 with the boxed boolean as
 * its object, so the change is handled on that handler's thread.
 */
package api.call;

import android.os.Handler;

public final class ClientStateListener implements BackgroundMonitor.IComponentControllerCallback {

    public final Callback client;

    public ClientStateListener(Callback callback) {
        this.client = callback;
    }

    @Override
    public final void onValueChanged(boolean z) {
        Handler handler = this.client.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
