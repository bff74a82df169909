/*
 * Represents one search hit: a type string, an Address and a Position, parsed by Gson from the
 * matching keys. As a Parcelable it writes its three fields with writeValue, so the nested Address
 * and Position serialize themselves through their own writeToParcel and come back through their
 * CREATOR fields.
 */
package com.alvolio.webservice.azuremaps.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("address")
    private Address address;

    @Expose
    @SerializedName("position")
    private Position position;

    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
        @Override
        public final Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public final Result[] newArray(int size) {
            return new Result[size];
        }
    };

    public Result() {
    }

    /**
     * Each nested read passes that type's class loader so the Parcel can find its CREATOR. The
     * order type, address, position must match writeToParcel, and an address or position that was
     * null when written is read back as null.
     */
    protected Result(Parcel parcel) {
        this.type = (String) parcel.readValue(String.class.getClassLoader());
        this.address = (Address) parcel.readValue(Address.class.getClassLoader());
        this.position = (Position) parcel.readValue(Position.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.type);
        parcel.writeValue(this.address);
        parcel.writeValue(this.position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Address getAddress() {
        return address;
    }

    public Position getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setType(String type) {
        this.type = type;
    }
}
