/*
 * Rebuilds a zzdd from a safe-parcel by reading tagged fields up to the end position given by the
 * header. Ids 1, 5 and 8 to 14 fill a LocationRequest, a list of ClientIdentity objects, four
 * booleans, two strings and a long, and any other id is skipped. The values are passed to the zzdd
 * constructor in ascending field id order.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzdd;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class LocationRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.x(parcel);
      LocationRequest parsedRequest= null;
      ArrayList parsedGeofences = null;
      String stout;
      // Both strings start as null and stay null if ids 10 and 13 are absent.
      String parsedRoot = stout = null;
      boolean flag = false;
      boolean ufl = false;
      boolean wsfl = false;
      boolean bfl = false;
      // When id 14 is absent, the long defaults to Long.MAX_VALUE, while the four booleans default
      // to false.
      long ol = Long.MAX_VALUE;

      while(parcel.dataPosition() < end) {
         int data = parcel.readInt();
         // The char cast keeps the low 16 bits of the header word, which are the field id matched
         // by the cases.
         switch((char)data) {
            case 1:
               parsedRequest = SafeParcelReader.f(parcel, data, LocationRequest.CREATOR);
               continue;
            case 5:
               parsedGeofences = SafeParcelReader.k(parcel, data, ClientIdentity.CREATOR);
               continue;
            case 8:
               flag = SafeParcelReader.m(parcel, data);
               continue;
            case 9:
               ufl = SafeParcelReader.m(parcel, data);
               continue;
            case 10:
               stout = SafeParcelReader.g(parcel, data);
               continue;
            case 11:
               wsfl = SafeParcelReader.m(parcel, data);
               continue;
            case 12:
               bfl = SafeParcelReader.m(parcel, data);
               continue;
            case 13:
               parsedRoot = SafeParcelReader.g(parcel, data);
               continue;
            case 14:
               ol = SafeParcelReader.t(parcel, data);
               continue;
         }

         // Ids without a case, such as 2 or 6, are skipped here so that reading continues at the
         // next field.
         SafeParcelReader.w(parcel, data);
      }

      SafeParcelReader.l(parcel, end);
      return new zzdd(parsedRequest, parsedGeofences, flag, ufl, stout, wsfl, bfl, parsedRoot, ol);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzdd[size];
   }
}
