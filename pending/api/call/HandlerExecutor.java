/*
 * Adapts a Handler to the Executor interface. Each runnable is posted to the handler's queue and
 * runs later on that handler's looper thread, never inline in execute.
 */
package api.call;

import android.os.Handler;

import java.util.concurrent.Executor;

import k5.HandlerHolder;

public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(HandlerHolder handlerHolder) {
        // The holder is assigned straight to a Handler field, so HandlerHolder is itself a
        // Handler.
        this.handler = handlerHolder;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
