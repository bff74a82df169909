/*
 * Server side of a Binder interface. The constructor registers this object under a descriptor, and
 * onTransact checks each incoming call before passing its code and data to handleTransaction,
 * which subclasses override.
 */
package location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stub for remote Binder objects.
 */

public class RemoteStub extends Binder implements IInterface {

    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are beyond the range for user calls, so Binder's own handling gets
        // the first try at them.
        if (code > 0xff_ffff) {
            if (super.onTransact(code, parcel, parcel2, flags)) {
                return true;
            }
        } else {
            // A parcel written for a different interface descriptor is rejected here, before any
            // arguments are read.
            parcel.enforceInterface(getInterfaceDescriptor());
        }

        // A high code that Binder does not handle also reaches this point, without a descriptor
        // check.
        return handleTransaction(code, parcel);
    }

    /**
     * Subclasses must override this; the base version throws a NullPointerException.
     */
    public boolean handleTransaction(int code, Parcel parcel) throws RemoteException {
        throw null;
    }
}
