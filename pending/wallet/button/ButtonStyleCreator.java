/*
 * Rebuilds a zzc from a parcel by taking each field header's low 16 bits as an id: 1 is read as a
 * string, 2 as an int, 3 as a boolean, and any other id goes to SafeParcelReader.w.
 */
package wallet.button;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.button.zzc;

public final class ButtonStyleCreator implements Parcelable.Creator<zzc> {
    @Override // android.os.Parcelable.Creator
    public final zzc createFromParcel(Parcel parcel) {
        int s = SafeParcelReader.x(parcel);
        // Fields missing from the parcel keep these defaults of null, 0 and false when the
        // constructor at the end runs.
        String str = null;
        int i = 0;
        boolean z = false;
        while (parcel.dataPosition() < s) {
            int r = parcel.readInt();
            char c = (char) r;
            if (c == 1) {
                str = SafeParcelReader.g(parcel, r);
            } else if (c == 2) {
                i = SafeParcelReader.s(parcel, r);
            } else if (c != 3) {
                SafeParcelReader.w(parcel, r);
            } else {
                z = SafeParcelReader.m(parcel, r);
            }
        }
        SafeParcelReader.l(parcel, s);
        return new zzc(str, i, z);
    }

    @Override // android.os.Parcelable.Creator
    public final zzc[] newArray(int i) {
        return new zzc[i];
    }
}
