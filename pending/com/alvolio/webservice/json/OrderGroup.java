/*
 * Carries one group of orders from a response: its status id, total and paging counters, start and
 * end date strings and the order list, plus a string-resource title that OrderHistory fills in
 * from the status id. Instances move between components as a Parcelable, so writeToParcel and the
 * Parcel constructor must keep one field order, with the title first and limit last.
 */
package com.alvolio.webservice.json;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringRes;

import java.util.List;

public class OrderGroup implements Parcelable {
    /**
     * Stays 0 until setTitle runs or a parcel supplies a value, and OrderHistory sets it only for
     * status ids 1 to 3.
     */
    @StringRes
    private int _titleRes;
    public int OrderStatusGroupID;
    public int Total;
    public int Index;
    public String StartDate;
    public String EndDate;
    public int TotalPerPage;
    public List<Order> Orders;

    public int limit;

    @StringRes
    public int getTitle() {
        return _titleRes;
    }

    public void setTitle(@StringRes final int title) {
        _titleRes = title;
    }

    /**
     * Mirrors writeToParcel read for read, so a field added or moved on one side only shifts every
     * later read.
     */
    public OrderGroup(final Parcel in) {
        _titleRes = in.readInt();
        OrderStatusGroupID = in.readInt();
        Total = in.readInt();
        Index = in.readInt();
        StartDate = in.readString();
        EndDate = in.readString();
        TotalPerPage = in.readInt();
        Orders = in.createTypedArrayList(Order.CREATOR);
        limit = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(_titleRes);
        dest.writeInt(OrderStatusGroupID);
        dest.writeInt(Total);
        dest.writeInt(Index);
        dest.writeString(StartDate);
        dest.writeString(EndDate);
        dest.writeInt(TotalPerPage);
        dest.writeTypedList(Orders);
        dest.writeInt(limit);
    }

    public static final Parcelable.Creator<OrderGroup> CREATOR = new Parcelable.Creator<OrderGroup>() {
        @Override
        public OrderGroup createFromParcel(final Parcel in) {
            return new OrderGroup(in);
        }

        @Override
        public OrderGroup[] newArray(final int size) {
            return new OrderGroup[size];
        }
    };
}
