/*
 * Holds one dated opening interval as separate year, month, day, hour and minute numbers, and
 * turns it into Joda LocalDateTime values for opening and closing. It is Parcelable and writes Day
 * first and Year last, an order unlike the declaration order that both parcel sides must share.
 */
package com.alvolio.webservice.json;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.LocalDateTime;

public class StoreHour implements Parcelable {

    public int HourClose;

    public int MinuteClose;

    public int HourOpen;

    public int MinuteOpen;

    public int Day;

    public String DayName;

    public int Month;

    public int Year;

    protected StoreHour(Parcel in) {
        Day = in.readInt();
        DayName = in.readString();
        HourClose = in.readInt();
        HourOpen = in.readInt();
        MinuteClose = in.readInt();
        MinuteOpen = in.readInt();
        Month = in.readInt();
        Year = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(Day);
        parcel.writeString(DayName);
        parcel.writeInt(HourClose);
        parcel.writeInt(HourOpen);
        parcel.writeInt(MinuteClose);
        parcel.writeInt(MinuteOpen);
        parcel.writeInt(Month);
        parcel.writeInt(Year);
    }

    public static final Parcelable.Creator<StoreHour> CREATOR = new Parcelable.Creator<StoreHour>() {
        @Override
        public StoreHour createFromParcel(final Parcel in) {
            return new StoreHour(in);
        }

        @Override
        public StoreHour[] newArray(final int size) {
            return new StoreHour[size];
        }
    };

    /**
     * Joda validates each field, so Month 0 or HourClose 24 throws an exception instead of
     * producing a value.
     */
    public LocalDateTime toClosedLocalDateTime() {
        return new LocalDateTime(Year, Month, Day, HourClose, MinuteClose);
    }

    /**
     * Opening and closing share one date, so an opening at 17:00 with a closing at 1:00 gives a
     * closing time earlier than the opening time.
     */
    public LocalDateTime toOpenLocalDateTime() {
        return new LocalDateTime(Year, Month, Day, HourOpen, MinuteOpen);
    }
}
