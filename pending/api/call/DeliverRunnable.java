/*
 * Runnable that, when run, passes its stored request id to the connection's handleSuspended, so
 * that call can be posted to a queue.
 */
package api.call;

public final class DeliverRunnable implements Runnable {
    public final int requestId;

    public final ClientConnection call;

    public DeliverRunnable(ClientConnection connection, int i) {
        this.call = connection;
        this.requestId = i;
    }

    @Override
    public final void run() {
        this.call.handleSuspended(this.requestId);
    }
}
