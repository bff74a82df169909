/*
 * Client side of a Binder interface. obtainParcel returns a parcel already headed with the
 * interface descriptor; the caller writes arguments to it; transact sends it under the given code
 * and checks the reply only for an exception. transact recycles both parcels, so the caller must
 * not use its parcel afterwards.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for remote Binder objects.
 */

public class RemoteProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainParcel() {
        final Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);

        return parcel;
    }

    public final void transact(Parcel parcel, int code) throws RemoteException {
        final Parcel receivedParcel = Parcel.obtain();

        try {
            // Flags 0 makes this a blocking call that waits for the reply parcel.
            binder.transact(code, parcel, receivedParcel, 0);
            // If the remote side wrote an exception into the reply, it is rethrown here.
            receivedParcel.readException();
        } finally {
            // Recycling happens in finally, so the parcels are released even when the transaction
            // or readException throws.
            parcel.recycle();
            receivedParcel.recycle();
        }
    }
}
