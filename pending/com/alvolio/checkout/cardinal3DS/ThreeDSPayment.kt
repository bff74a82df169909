package com.alvolio.checkout.cardinal3DS

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import z9.b_2

@Keep
@StabilityInferred(parameters = 0)
data class ThreeDSPayment(
  @b_2("ACSTransactionID")
  val acsTransactionId: String? = null,
  @b_2("AccessToken")
  val accessToken: String? = null,
  @b_2("AuthenticationResult")
  val authenticationResult: String? = null,
  @b_2("AuthenticationStatusMessage")
  val authenticationStatusMessage: String? = null,
  @b_2("AuthenticationTransactionID")
  val authenticationTransactionId: String? = null,
  @b_2("StepUpURL")
  val stepUpURL: String? = null,
  @b_2("Pareq")
  val pareq: String? = null
)
