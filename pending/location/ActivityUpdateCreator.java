/*
 * Rebuilds a zzdb from a safe-parcel. It reads a header to learn where the object ends, then reads
 * tagged fields until that position, one case per field id 1 to 6, and passes the values to the
 * zzdb constructor.
 */
package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzdb;

public final class ActivityUpdateCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The returned value bounds the loop below, so fields of whatever follows this object in the
      // parcel are never consumed.
      int end = SafeParcelReader.x(parcel);
      int targetSdkVersion = 0;
      IBinder asBinder = null;
      IBinder asBinder2 = null;
      PendingIntent ctx = null;
      String event = null;
      String sout = null;

      while (parcel.dataPosition() < end) {
         int tag = parcel.readInt();
         // Casting to char keeps only the low 16 bits of the header word as the field id; for
         // example, a header of 0x00040003 selects case 3.
         switch((char)tag) {
            case 1:
               targetSdkVersion = SafeParcelReader.s(parcel, tag);
               continue;
            case 2:
               asBinder = SafeParcelReader.r(parcel, tag);
               continue;
            case 3:
               asBinder2 = SafeParcelReader.r(parcel, tag);
               continue;
            case 4:
               ctx = SafeParcelReader.f(parcel, tag, PendingIntent.CREATOR);
               continue;
            case 5:
               event = SafeParcelReader.g(parcel, tag);
               continue;
            case 6:
               sout = SafeParcelReader.g(parcel, tag);
               continue;
         }

         // Any id without a case ends up here and its data is skipped, so unknown fields don't
         // stop the other fields from being read.
         SafeParcelReader.w(parcel, tag);
      }

      SafeParcelReader.l(parcel, end);
      // A field missing from the parcel keeps its default: 0 for the int and null for the others.
      return new zzdb(targetSdkVersion, asBinder, asBinder2, ctx, event, sout);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzdb[size];
   }
}
