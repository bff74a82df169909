/*
 * Top-level container for a parsed search response: a Summary plus a list of Result items, which
 * Gson fills from the "summary" and "results" keys. It can be passed between Android components as
 * a Parcelable, with each nested object writing and reading its own fields.
 */
package com.alvolio.webservice.azuremaps.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AzureMapsResponse implements Parcelable {

    @Expose
    @SerializedName("summary")
    private Summary summary;

    @Expose
    @SerializedName("results")
    private List<Result> results;

    public static final Parcelable.Creator<AzureMapsResponse> CREATOR = new Parcelable.Creator<AzureMapsResponse>() {
        @Override
        public final AzureMapsResponse createFromParcel(Parcel source) {
            return new AzureMapsResponse(source);
        }

        @Override
        public final AzureMapsResponse[] newArray(int size) {
            return new AzureMapsResponse[size];
        }
    };

    public AzureMapsResponse() {
    }

    /**
     * The order here must match writeToParcel: summary first, then the list.
     */
    protected AzureMapsResponse(Parcel parcel) {
        this.summary = (Summary) parcel.readValue(Summary.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        this.results = new ArrayList<>();
        parcel.readList(this.results, Result.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue stores the Summary as a Parcelable together with its class name, which is why
        // the constructor passes Summary's class loader when reading it back.
        parcel.writeValue(this.summary);
        parcel.writeList(this.results);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Result> getResults() {
        return results;
    }

    public Summary getSummary() {
        return summary;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }
}
