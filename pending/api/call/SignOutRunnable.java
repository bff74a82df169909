/*
 * When run, passes the owner's client to its d method with a message built from the client's
 * runtime class name, e.g. "Foo disconnecting because it was signed out.".
 */
package api.call;

public final class SignOutRunnable implements Runnable {

    public final ClientHolder owner;

    public SignOutRunnable(ClientHolder clientHolder) {
        this.owner = clientHolder;
    }

    @Override
    public final void run() {
        com.google.android.gms.common.api.a_2.e client = this.owner.connection.client;
        client.d(client.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
