/*
 * Holds one lat and lon pair from a search result as two primitive doubles, filled by Gson from
 * the "lat" and "lon" keys and copied through a Parcel in that order.
 */
package com.alvolio.webservice.azuremaps.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Position implements Parcelable {

    @Expose
    @SerializedName("lat")
    private double lat;

    @Expose
    @SerializedName("lon")
    private double lon;

    public static final Parcelable.Creator<Position> CREATOR = new Parcelable.Creator<Position>() {
        @Override
        public final Position createFromParcel(Parcel source) {
            return new Position(source);
        }

        @Override
        public final Position[] newArray(int size) {
            return new Position[size];
        }
    };

    public Position() {
    }

    /**
     * Each value comes back as a boxed Double and is unboxed by the cast. That never meets null
     * here, because writeToParcel always boxes a primitive double. Reading lon before lat would
     * swap the coordinates.
     */
    protected Position(Parcel parcel) {
        this.lat = (Double) parcel.readValue(double.class.getClassLoader());
        this.lon = (Double) parcel.readValue(double.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.lat);
        parcel.writeValue(this.lon);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
