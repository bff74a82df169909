/*
 * Rebuilds ButtonOptions from a parcel by reading tagged fields until the position returned by
 * SafeParcelReader.x is reached, then passing three ints and a string to the ButtonOptions
 * constructor.
 */
package wallet.button;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.button.ButtonOptions;

public final class ButtonOptionsCreator implements Parcelable.Creator<ButtonOptions> {
    @Override // android.os.Parcelable.Creator
    public final ButtonOptions createFromParcel(Parcel parcel) {
        int s = SafeParcelReader.x(parcel);
        // Fields absent from the parcel keep these defaults, 0 for the ints and null for the
        // string.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        String str = null;
        while (parcel.dataPosition() < s) {
            int r = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id; ids 1 to 3 fill the
            // ints, 4 the string, and unknown ids go to SafeParcelReader.w.
            char c = (char) r;
            if (c == 1) {
                i = SafeParcelReader.s(parcel, r);
            } else if (c == 2) {
                i2 = SafeParcelReader.s(parcel, r);
            } else if (c == 3) {
                i3 = SafeParcelReader.s(parcel, r);
            } else if (c != 4) {
                SafeParcelReader.w(parcel, r);
            } else {
                str = SafeParcelReader.g(parcel, r);
            }
        }
        SafeParcelReader.l(parcel, s);
        return new ButtonOptions(i, i2, i3, str);
    }

    @Override // android.os.Parcelable.Creator
    public final ButtonOptions[] newArray(int i) {
        return new ButtonOptions[i];
    }
}
