/*
 * Holds the query string and two result counts of a search response, parsed by Gson from "query",
 * "numResults" and "totalResults" and copied through a Parcel in that same order.
 */
package com.alvolio.webservice.azuremaps.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Summary implements Parcelable {

    @Expose
    @SerializedName("query")
    private String query;

    /**
     * Both counts are primitives, so a response that omits either key leaves that count at 0
     * rather than null.
     */
    @Expose
    @SerializedName("numResults")
    private int numResults;

    @Expose
    @SerializedName("totalResults")
    private int totalResults;

    public static final Parcelable.Creator<Summary> CREATOR = new Parcelable.Creator<Summary>() {
        @Override
        public final Summary createFromParcel(Parcel source) {
            return new Summary(source);
        }

        @Override
        public final Summary[] newArray(int size) {
            return new Summary[size];
        }
    };

    public Summary() {
    }

    /**
     * Each count comes back as a boxed Integer and is unboxed by the cast. writeToParcel always
     * boxes a primitive int, so null never reaches the cast, and the class loader plays no part
     * for integers.
     */
    protected Summary(Parcel parcel) {
        this.query = (String) parcel.readValue(String.class.getClassLoader());
        this.numResults = (Integer) parcel.readValue(int.class.getClassLoader());
        this.totalResults = (Integer) parcel.readValue(int.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.query);
        parcel.writeValue(this.numResults);
        parcel.writeValue(this.totalResults);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getNumResults() {
        return numResults;
    }

    public String getQuery() {
        return query;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public void setNumResults(int numResults) {
        this.numResults = numResults;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }
}
