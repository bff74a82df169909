/*
 * Holds the 3-D Secure payment fields that Gson reads from JSON, each mapped by SerializedName to
 * its capitalized key.
 */
package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin adds a no-argument constructor and any key missing
 * from the JSON stays null.
 */
@Keep
@StabilityInferred(parameters = 0)
data class ThreeDSPayment(
  @SerializedName("ACSTransactionID")
  val acsTransactionId: String? = null,
  @SerializedName("AccessToken")
  val accessToken: String? = null,
  @SerializedName("AuthenticationResult")
  val authenticationResult: String? = null,
  @SerializedName("AuthenticationStatusMessage")
  val authenticationStatusMessage: String? = null,
  @SerializedName("AuthenticationTransactionID")
  val authenticationTransactionId: String? = null,
  @SerializedName("StepUpURL")
  val stepUpURL: String? = null,
  @SerializedName("Pareq")
  val pareq: String? = null
)
