/*
 * Bundles a store's details, hours, payment methods, service methods and related lists. It is
 * built either from one of two web-service responses, which fill the same fields the same way, or
 * from a bare StoreInfo. Store identity is kept in two places, the _storeInfo view and the
 * StoreInfo response object, and the id getters read _storeInfo first. The whole object is a
 * Parcelable whose write and read sides must keep one field order.
 */
package com.alvolio.webservice.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvolio.storedetails.StoreDetailsRepository;
import com.alvolio.util.ReceiverUtils;
import com.alvolio.webservice.OrderingStoreInformation;

import java.util.ArrayList;
import java.util.List;

public class Store implements Parcelable {
    public static final int ONLINE_ORDERING_AVAILABLE = 1;
    public static final int ONLINE_ORDERING_DISABLED = 2;
    public static final int ONLINE_ORDERING_UNAVAILABLE = 0;

    public StoreInfo _storeInfo;
    /**
     * Taken from ReceiverUtils when the store is built from a response. The StoreInfo and no-arg
     * constructors leave it 0, and the Parcel constructor restores the saved number instead of
     * taking a new reading.
     */
    private int _secondsSinceBoot;
    public StoreStoreInfo StoreInfo;
    /**
     * Initialized here so that the Parcel constructor has a list for readStringList to fill; field
     * initializers run before any constructor body. The response constructors replace it with the
     * response's list.
     */
    public List<String> Amenities = new ArrayList<>();
    public List<Hours> hours;
    public List<String> PaymentMethods = new ArrayList<>();
    public LceDateTime CurrentLocalStoreTime;
    public List<StoreHour> FutureOrderingHours;
    public List<StoreHour> FutureStoreHours;
    public List<Coupons> coupons;
    public Menu Menu;
    public List<Jobs> jobs;
    public List<ServiceMethod> ServiceMethods;

    public Store() {
    }

    public Store(final StoreDetailsRepository.StoreDetailsResponse responseData) {
        Amenities = responseData.Amenities;
        StoreInfo = responseData.StoreInfo;
        // Built after StoreInfo and Amenities are assigned, so it receives the response values
        // rather than nulls.
        _storeInfo = new StoreInfo(StoreInfo, Amenities);
        hours = responseData.StoreHours;
        PaymentMethods = responseData.PaymentMethods;
        CurrentLocalStoreTime = responseData.CurrentLocalStoreTime;
        FutureOrderingHours = responseData.FutureOrderingHours;
        FutureStoreHours = responseData.FutureStoreHours;
        _secondsSinceBoot = ReceiverUtils.getSecondsSinceBoot();
        ServiceMethods = responseData.ServiceMethods;
    }

    public Store(final OrderingStoreInformation.Response responseData) {
        Amenities = responseData.Amenities;
        StoreInfo = responseData.StoreInfo;
        _storeInfo = new StoreInfo(StoreInfo, Amenities);
        hours = responseData.StoreHours;
        PaymentMethods = responseData.PaymentMethods;
        CurrentLocalStoreTime = responseData.CurrentLocalStoreTime;
        FutureOrderingHours = responseData.FutureOrderingHours;
        FutureStoreHours = responseData.FutureStoreHours;
        _secondsSinceBoot = ReceiverUtils.getSecondsSinceBoot();
        ServiceMethods = responseData.ServiceMethods;
    }

    public Store(final StoreInfo storeInfo) {
        // Only wraps the given info and leaves _storeInfo null, so both id getters fall through to
        // this wrapper.
        StoreInfo = new StoreStoreInfo(storeInfo);
    }

    /**
     * Returns the first nonzero FranchiseStoreId, checking _storeInfo and then StoreInfo, or 0
     * when neither has one.
     */
    public int getFranchiseStoreId() {
        if (_storeInfo != null && _storeInfo.FranchiseStoreId != 0)  {
            return _storeInfo.FranchiseStoreId;
        } else if (StoreInfo != null && StoreInfo.FranchiseStoreId != 0) {
            return StoreInfo.FranchiseStoreId;
        }
        return 0;
    }

    /**
     * Chooses its source by FranchiseStoreId, not by LocationNumber. If _storeInfo has
     * FranchiseStoreId 5 and LocationNumber 0, the result is 0 and StoreInfo is not consulted.
     */
    public int getLocationNumber() {
        if (_storeInfo != null && _storeInfo.FranchiseStoreId != 0)  {
            return _storeInfo.LocationNumber;
        } else if (StoreInfo != null && StoreInfo.FranchiseStoreId != 0) {
            return StoreInfo.LocationNumber;
        }
        return 0;
    }

    public int getSecondsSinceBoot() {
        return _secondsSinceBoot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(_storeInfo, flags);
        dest.writeParcelable(StoreInfo, flags);
        dest.writeStringList(Amenities);
        dest.writeTypedList(hours);
        dest.writeStringList(PaymentMethods);
        dest.writeParcelable(CurrentLocalStoreTime, flags);
        dest.writeTypedList(FutureOrderingHours);
        dest.writeTypedList(FutureStoreHours);
        dest.writeTypedList(coupons);
        dest.writeParcelable(Menu, flags);
        dest.writeTypedList(jobs);
        dest.writeInt(_secondsSinceBoot);
        dest.writeTypedList(ServiceMethods);
    }

    /**
     * Reads in the exact order that writeToParcel writes. Coupons, Menu and jobs travel in the
     * parcel even though neither response constructor sets them.
     */
    protected Store(final Parcel in) {
        _storeInfo = in.readParcelable(StoreInfo.class.getClassLoader());
        StoreInfo = in.readParcelable(StoreStoreInfo.class.getClassLoader());
        in.readStringList(Amenities);
        hours = in.createTypedArrayList(Hours.CREATOR);
        in.readStringList(PaymentMethods);
        CurrentLocalStoreTime = in.readParcelable(LceDateTime.class.getClassLoader());
        FutureOrderingHours = in.createTypedArrayList(StoreHour.CREATOR);
        FutureStoreHours = in.createTypedArrayList(StoreHour.CREATOR);
        coupons = in.createTypedArrayList(Coupons.CREATOR);
        Menu = in.readParcelable(Menu.class.getClassLoader());
        jobs = in.createTypedArrayList(Jobs.CREATOR);
        _secondsSinceBoot = in.readInt();
        ServiceMethods = in.createTypedArrayList(ServiceMethod.CREATOR);
    }

    public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {
        @Override
        public Store createFromParcel(final Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(final int size) {
            return new Store[size];
        }
    };
}
