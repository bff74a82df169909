/*
 * Client side of the IPayButtonCreator binder interface: createButton sends transaction code 1
 * carrying the interface token, a caller binder and the button options, and returns the binder
 * from the reply as an f5.b_2.
 */
package wallet.button;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.wallet.button.ButtonOptions;

public final class PayButtonCreatorProxy extends s5.a_2 {
    public PayButtonCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.wallet.button.IPayButtonCreator");
    }

    public final f5.b_2 createButton(f5.d buttonCreatorBinder, ButtonOptions buttonOptions) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.b);
        int i = s5.d.a;
        obtain.writeStrongBinder(buttonCreatorBinder);
        s5.d.c(obtain, buttonOptions);
        // The request parcel is recycled in the finally block; the reply is recycled before a
        // RuntimeException is rethrown, or otherwise after its binder has been read.
        Parcel obtain2 = Parcel.obtain();
        try {
            this.a.transact(1, obtain, obtain2, 0);
            obtain2.readException();
        } catch (RuntimeException e) {
            obtain2.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }
        f5.b_2 result = f5.b_2.a_2.m(obtain2.readStrongBinder());
        obtain2.recycle();
        return result;
    }
}
