/*
 * Carries a store's details as plain public fields and lets Android pass them between components
 * by flattening them into a Parcel. An instance is built empty for the caller to fill, copied in
 * part from a StoreInfo, or rebuilt from a Parcel through CREATOR, which calls the protected
 * Parcel constructor. writeToParcel and that constructor walk the same thirty-two fields in the
 * same order and with the same types. Adding, removing or reordering a field in one without the
 * other shifts every later read.
 */
package com.alvolio.webservice.json;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreStoreInfo implements Parcelable {

    public boolean Coupon;
    public boolean DeliveryAvailable;
    public int FranchiseStoreId;
    public int LocationNumber;
    public boolean Jobs;
    public Address LongAddress;
    public int MaximumOrderAmount;
    public boolean Menu;
    public int OnlineOrdering;
    public String PayPageId;
    public String PhoneNumber;
    public int RealFranchiseStoreId;
    public int SecondsTilStoreClose;
    public int SecondsTilStoreOpen;
    public int SecondsTilOrderStartTime;
    public int SecondsTilOrderEndTime;
    public Address ShortAddress;
    public String StoreCloseTime;
    public String StoreDescription;
    public String StoreDescriptionType;
    public String StoreOpenTime;
    public String StoreType;
    public double Distance;
    public String NortaVoURL;
    public LceDateTime StoreTime;
    public boolean HasPortal;
    public String FeedbackURL;
    public int PortalCount;
    public boolean HasPromotion;
    public double Latitude;
    public double Longitude;
    public String GooglePayPageId;

    public StoreStoreInfo(){
        //no-arg constructor
    }

    /**
     * Copies only the location, contact, timing, portal, promotion and coordinate fields from the
     * given StoreInfo. The rest keep Java defaults: Coupon, DeliveryAvailable, Jobs and Menu are
     * false, MaximumOrderAmount and OnlineOrdering are 0, and strings such as PayPageId and
     * StoreType are null. The Address and LceDateTime values are assigned by reference, so the new
     * object shares them with the source. Being package-private, only code in this package can
     * call it.
     */
    StoreStoreInfo(StoreInfo store)
    {
        this.FranchiseStoreId = store.FranchiseStoreId;
        this.LocationNumber = store.LocationNumber;
        this.LongAddress = store.LongAddress;
        this.RealFranchiseStoreId = store.RealFranchiseStoreId;
        this.ShortAddress = store.ShortAddress;
        this.PhoneNumber = store.PhoneNumber;
        this.Distance = store.Distance;
        this.SecondsTilStoreOpen = store.SecondsTilStoreOpen;
        this.SecondsTilStoreClose = store.SecondsTilStoreClose;
        this.SecondsTilOrderStartTime = store.SecondsTilOrderStartTime;
        this.SecondsTilOrderEndTime = store.SecondsTilOrderEndTime;
        this.StoreTime = store.StoreTime;
        this.HasPortal = store.HasPortal;
        this.PortalCount = store.PortalCount;
        this.HasPromotion = store.HasPromotion;
        this.Latitude = store.Latitude;
        this.Longitude = store.Longitude;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each boolean comes back from a
     * single byte, where any nonzero value means true.
     */
    protected StoreStoreInfo(Parcel in){
        Coupon = in.readByte() != 0;
        DeliveryAvailable = in.readByte() != 0;
        FranchiseStoreId = in.readInt();
        LocationNumber = in.readInt();
        Jobs = in.readByte() != 0;
        // A nested Parcelable needs Address's class loader so the framework can find the class to
        // recreate, and a null written by writeParcelable reads back as null.
        LongAddress = in.readParcelable(Address.class.getClassLoader());
        MaximumOrderAmount = in.readInt();
        Menu = in.readByte() != 0;
        OnlineOrdering = in.readInt();
        PayPageId = in.readString();
        PhoneNumber = in.readString();
        RealFranchiseStoreId = in.readInt();
        SecondsTilStoreClose = in.readInt();
        SecondsTilStoreOpen = in.readInt();
        SecondsTilOrderStartTime = in.readInt();
        SecondsTilOrderEndTime= in.readInt();
        ShortAddress = in.readParcelable(Address.class.getClassLoader());
        StoreCloseTime = in.readString();
        StoreDescription = in.readString();
        StoreDescriptionType = in.readString();
        StoreOpenTime = in.readString();
        StoreType = in.readString();
        Distance = in.readDouble();
        NortaVoURL = in.readString();
        StoreTime = in.readParcelable(LceDateTime.class.getClassLoader());
        HasPortal = in.readByte() != 0;
        FeedbackURL = in.readString();
        PortalCount = in.readInt();
        HasPromotion = in.readByte() != 0;
        Latitude = in.readDouble();
        Longitude = in.readDouble();
        GooglePayPageId = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false, which the != 0 test on
        // the read side turns back into the same value.
        dest.writeByte((byte) (Coupon ? 1 : 0));
        dest.writeByte((byte) (DeliveryAvailable ? 1 : 0));
        dest.writeInt(FranchiseStoreId);
        dest.writeInt(LocationNumber);
        dest.writeByte((byte) (Jobs ? 1 : 0));
        // The flags received here are passed on to every nested Parcelable.
        dest.writeParcelable(LongAddress, flags);
        dest.writeInt(MaximumOrderAmount);
        dest.writeByte((byte) (Menu ? 1 : 0));
        dest.writeInt(OnlineOrdering);
        dest.writeString(PayPageId);
        dest.writeString(PhoneNumber);
        dest.writeInt(RealFranchiseStoreId);
        dest.writeInt(SecondsTilStoreClose);
        dest.writeInt(SecondsTilStoreOpen);
        dest.writeInt(SecondsTilOrderStartTime);
        dest.writeInt(SecondsTilOrderEndTime);
        dest.writeParcelable(ShortAddress, flags);
        dest.writeString(StoreCloseTime);
        dest.writeString(StoreDescription);
        dest.writeString(StoreDescriptionType);
        dest.writeString(StoreOpenTime);
        dest.writeString(StoreType);
        dest.writeDouble(Distance);
        dest.writeString(NortaVoURL);
        dest.writeParcelable(StoreTime, flags);
        dest.writeByte((byte) (HasPortal ? 1 : 0));
        dest.writeString(FeedbackURL);
        dest.writeInt(PortalCount);
        dest.writeByte((byte) (HasPromotion ? 1 : 0));
        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
        dest.writeString(GooglePayPageId);
    }

    /**
     * The framework looks up this static field by name to rebuild instances. createFromParcel
     * hands the Parcel to the protected constructor, and newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<StoreStoreInfo> CREATOR = new Parcelable.Creator<StoreStoreInfo>() {
        @Override
        public StoreStoreInfo createFromParcel(Parcel in) {
            return new StoreStoreInfo(in);
        }

        @Override
        public StoreStoreInfo[] newArray(int size) {
            return new StoreStoreInfo[size];
        }
    };
}
