/*
 * Holds one warning entry with an id, name, URL, alternative text and display order, and flattens
 * it to a Parcel so Android can pass it between components. The Parcel constructor reads the four
 * strings and then the int in the same order writeToParcel writes them.
 */
package com.alvolio.webservice.json;

import android.os.Parcel;
import android.os.Parcelable;

public class Warning implements Parcelable {
    public String ID;
	public String Name;
    public String Url;
    public String AltText;
    public int DisplayOrder;

    public Warning() {
        // no-arg constructor
    }

    protected Warning(Parcel in) {
        this.ID = in.readString();
        this.Name = in.readString();
        this.Url = in.readString();
        this.AltText = in.readString();
        this.DisplayOrder = in.readInt();
    }

    public Warning(String id, String name, String url, String altText, int displayOrder) {
        ID = id;
        Name = name;
        Url = url;
        AltText = altText;
        DisplayOrder = displayOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(Name);
        dest.writeString(Url);
        dest.writeString(AltText);
        dest.writeInt(DisplayOrder);
    }

    /**
     * Android finds this field by name to rebuild Warning objects from a Parcel or to allocate
     * arrays of them.
     */
    public static final Parcelable.Creator<Warning> CREATOR = new Parcelable.Creator<Warning>() {
        @Override
        public Warning createFromParcel(Parcel in) {
            return new Warning(in);
        }

        @Override
        public Warning[] newArray(int size) {
            return new Warning[size];
        }
    };
}
