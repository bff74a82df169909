/*
 * Runnable that picks its action from an opcode. Opcode 0 tells a client connection that it is
 * connected. Any other opcode treats the target as an event manager: it checks that the app is
 * eligible and then starts the trigger dispatch on a new thread.
 */
package api.call;

import y5.EventManager;
import y5.LogSink;
import y5.TriggerConfig;
import y5.TriggerRequest;

public final class DispatchRunnable implements Runnable {

    public final int opcode;

    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.opcode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.opcode;
        Object obj = this.target;
        switch (i) {
            // The target must be a ClientConnection here, or the cast throws ClassCastException.
            case 0:
                ((ClientConnection) obj).handleConnected();
                return;
            // Every nonzero opcode lands here, so the target must be an EventManager.
            default:
                EventManager eventManager = (EventManager) obj;
                TriggerConfig triggerConfig = eventManager.triggerConfig;
                EventManager.requireConfig(triggerConfig);
                // When the app is not eligible, only a warning is logged and no thread starts.
                if (!triggerConfig.isAppEligible()) {
                    LogSink logSink = eventManager.logSink;
                    EventManager.requireLog(logSink);
                    logSink.warn.log("registerTrigger called but app not eligible");
                    return;
                } else {
                    TriggerRequest triggerRequest = eventManager.triggerRequest;
                    EventManager.requireTriggerRequest(triggerRequest);
                    // The dispatch runs on its own thread, so run returns without waiting for it.
                    new Thread(new o4.DispatchTask(triggerRequest, 2)).start();
                    return;
                }
        }
    }
}
