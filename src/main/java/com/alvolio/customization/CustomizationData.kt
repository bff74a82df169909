/*
 * Describes one campaign's look as a Gson-mapped data class: dates, colors, animation URLs, still
 * frames, centering and a repeat count. Each property reads the JSON key in its SerializedName,
 * and several keys differ from the property names (name, homeHamburgerColor, homeLCELogoColor,
 * homeAnimationIterations). Every parameter has a default, so Kotlin also generates a no-argument
 * constructor, which Gson can use so that keys missing from the JSON keep these defaults. Colors,
 * dates and still frames stay raw strings, so callers must parse them.
 */
package com.alvolio.customization

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing or renaming this class and its members, which Gson finds by
 * reflection.
 */
@Keep
data class CustomizationData(
    @SerializedName("name") val campaignName: String = "default",
    @SerializedName("startDate") val startDate: String = "",
    @SerializedName("endDate") val endDate: String = "",
    @SerializedName("homeTopSectionColor") val homeTopSectionColor: String = "",
    @SerializedName("homeBottomSectionColor") val homeBottomSectionColor: String = "",
    @SerializedName("homeAnimationBackgroundColor") val homeAnimationBackgroundColor: String = "",
    @SerializedName("homeAnimationUrl") val homeAnimationUrl: String = "",
    @SerializedName("homeStartOrderButtonColor") val homeStartOrderButtonColor: String = "",
    @SerializedName("homeSecondaryButtonColor") val homeSecondaryButtonColor: String = "",
    @SerializedName("homeStartOrderButtonTextColor") val homeStartOrderButtonTextColor: String = "",
    @SerializedName("homeHamburgerColor") val homeTopIconColor: String = "",
    @SerializedName("splashAnimationUrl") val splashAnimationUrl: String = "",
    @SerializedName("spinnerAnimationUrl") val spinnerAnimationUrl: String = "",
    @SerializedName("menuItemAnimationUrl") val menuItemAnimationUrl: String = "",
    @SerializedName("menuItemsToAnimate") val menuItemsToAnimate: String = "",
    @SerializedName("homeAnimationCentering") val homeAnimationCentering: String = "FIT_END",
    @SerializedName("homeLCELogoColor") val homeLogoColor: String = "",
    @SerializedName("homeAnimationIterations") val homeAnimationRepeatCount: Int = 0,
    @SerializedName("splashBackgroundColor") val splashBackgroundColor: String = "",
    @SerializedName("drariTiaStillFrame") val drariTiaStillFrame: String = "0",
    @SerializedName("splashStillFrame") val splashStillFrame: String = "0",
    @SerializedName("homeAnimationTopColor") val homeAnimationTopColor: String = "",
    @SerializedName("homeAnimationBottomColor") val homeAnimationBottomColor: String = "",
)
