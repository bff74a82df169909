/*
 * Rebuilds a zzdf from a safe-parcel. Fields with ids 1 to 6 and 8 are read into an int, a zzdd,
 * three binders, a PendingIntent and a string, and any other id, including 7, is skipped.
 */
package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzdd;
import com.google.android.gms.internal.location.zzdf;

public final class LocationUpdateRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.x(parcel);
      // If id 1 is missing, the int defaults to 1, not 0.
      int data = 1;
      zzdd request = null;
      IBinder binder = null;
      PendingIntent pendingIntent = null;
      IBinder secondBinder = null;
      IBinder thirdBinder = null;
      String text = null;

      while(parcel.dataPosition() < end) {
         int tag = parcel.readInt();
         // Here each case ends with break instead of continue; case 8 is last, so it needs no
         // break.
         switch((char)tag) {
            case 1:
               data = SafeParcelReader.s(parcel, tag);
               break;
            case 2:
               request = SafeParcelReader.f(parcel, tag, zzdd.CREATOR);
               break;
            case 3:
               binder = SafeParcelReader.r(parcel, tag);
               break;
            case 4:
               pendingIntent = SafeParcelReader.f(parcel, tag, PendingIntent.CREATOR);
               break;
            case 5:
               secondBinder = SafeParcelReader.r(parcel, tag);
               break;
            case 6:
               thirdBinder = SafeParcelReader.r(parcel, tag);
               break;
            // Id 7 is grouped with default, so its data is skipped just like an unknown id.
            case 7:
            default:
               SafeParcelReader.w(parcel, tag);
               break;
            case 8:
               text = SafeParcelReader.g(parcel, tag);
         }
      }

      SafeParcelReader.l(parcel, end);
      // The argument order differs from the id order: secondBinder (id 5) comes before
      // pendingIntent (id 4), then thirdBinder (id 6).
      return new zzdf(data, request, binder, secondBinder, pendingIntent, thirdBinder, text);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzdf[size];
   }
}
