/*
 * Holds one promotion record that Gson fills from JSON and that can also be passed between Android
 * components as a Parcelable. Each property maps to a JSON key through SerializedName.
 * writeToParcel writes the properties in declaration order, and CREATOR.createFromParcel reads
 * them back in that same order, so any added or reordered property must change both places
 * together.
 */
package com.alvolio.orderdetails

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.alvolio.webservice.json.LceDateTime
import com.google.gson.annotations.SerializedName

/**
 * The field: target puts each SerializedName on the backing field, where Gson looks for it, and
 * Keep stops shrinking from removing the class.
 */
@StabilityInferred(parameters = 0)
@Keep
data class Promotion(
    @field:SerializedName("CVPromotionCode") val cvPromoCode: String?,
    @field:SerializedName("ImageUrl") val imageUrl: String?,
    @field:SerializedName("ImageUUID") val imageUuid: String?,
    @field:SerializedName("PromotionCode") val promotionCode: String?,
    @field:SerializedName("PromotionEndTime") val promotionEndTime: LceDateTime?,
    @field:SerializedName("PromotionFollowupImageURL") val promoFollowUpUrl: String?,
    @field:SerializedName("PromotionFollowupImageUUID") val promoFollowUpUuid: String?,
    @field:SerializedName("PromotionID") val promoId: Int,
    @field:SerializedName("PromotionLegalDescription") val promoLegalDescription: String?,
    @field:SerializedName("PromotionLongDescription") val promoLongDescription: String?,
    @field:SerializedName("PromotionMinValue") val minValue: Int,
    @field:SerializedName("PromotionShortDescription") val promoShortDescription: String?,
    @field:SerializedName("PromotionStartDate") val startDate: LceDateTime,
    @field:SerializedName("PromotionTitle") val title: String?,
    @field:SerializedName("PromotionType") val type: String?,
    @field:SerializedName("PromotionValue") val value: Double,
) : Parcelable {
    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // writeString accepts null, and readString on the reading side returns that null again, so
        // the nullable strings need no presence flag.
        dest.writeString(cvPromoCode)
        dest.writeString(imageUrl)
        dest.writeString(imageUuid)
        dest.writeString(promotionCode)
        // Presence flag precedes the optional end time
        if (promotionEndTime == null) {
            dest.writeInt(0)
        } else {
            // For example, a present end time writes 1 followed by its own fields, while a null
            // one writes only 0, and createFromParcel reads the nested value only when that int is
            // nonzero.
            dest.writeInt(1)
            promotionEndTime.writeToParcel(dest, flags)
        }
        dest.writeString(promoFollowUpUrl)
        dest.writeString(promoFollowUpUuid)
        dest.writeInt(promoId)
        dest.writeString(promoLegalDescription)
        dest.writeString(promoLongDescription)
        dest.writeInt(minValue)
        dest.writeString(promoShortDescription)
        // startDate is non-null, so it is written with no flag and read back unconditionally.
        startDate.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeDouble(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Promotion> {
            // The arguments must follow the write order exactly, since Parcel reads are positional
            // and a mismatch shifts every later value.
            override fun createFromParcel(parcel: Parcel): Promotion {
                return Promotion(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) with(LceDateTime.CREATOR) { createFromParcel(parcel) } else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    with(LceDateTime.CREATOR) { createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                )
            }

            // Returns an array of nulls that the Parcelable framework fills in itself.
            override fun newArray(size: Int): Array<Promotion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
