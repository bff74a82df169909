package com.alvolio.customization

import androidx.annotation.Keep
import json.JsonName

@Keep
data class CustomizationData(
    @JsonName("name") val campaignName: String = "default",
    @JsonName("startDate") val startDate: String = "",
    @JsonName("endDate") val endDate: String = "",
    @JsonName("homeTopSectionColor") val homeTopSectionColor: String = "",
    @JsonName("homeBottomSectionColor") val homeBottomSectionColor: String = "",
    @JsonName("homeAnimationBackgroundColor") val homeAnimationBackgroundColor: String = "",
    @JsonName("homeAnimationUrl") val homeAnimationUrl: String = "",
    @JsonName("homeStartOrderButtonColor") val homeStartOrderButtonColor: String = "",
    @JsonName("homeSecondaryButtonColor") val homeSecondaryButtonColor: String = "",
    @JsonName("homeStartOrderButtonTextColor") val homeStartOrderButtonTextColor: String = "",
    @JsonName("homeHamburgerColor") val homeTopIconColor: String = "",
    @JsonName("splashAnimationUrl") val splashAnimationUrl: String = "",
    @JsonName("spinnerAnimationUrl") val spinnerAnimationUrl: String = "",
    @JsonName("menuItemAnimationUrl") val menuItemAnimationUrl: String = "",
    @JsonName("menuItemsToAnimate") val menuItemsToAnimate: String = "",
    @JsonName("homeAnimationCentering") val homeAnimationCentering: String = "FIT_END",
    @JsonName("homeLCELogoColor") val homeLogoColor: String = "",
    @JsonName("homeAnimationIterations") val homeAnimationRepeatCount: Int = 0,
    @JsonName("splashBackgroundColor") val splashBackgroundColor: String = "",
    @JsonName("drariTiaStillFrame") val drariTiaStillFrame: String = "0",
    @JsonName("splashStillFrame") val splashStillFrame: String = "0",
    @JsonName("homeAnimationTopColor") val homeAnimationTopColor: String = "",
    @JsonName("homeAnimationBottomColor") val homeAnimationBottomColor: String = "",
)
