/*
 * Maps the JSON key DeviceRegistrationId onto a nullable string, which stays null when absent.
 */
package app.checkout

import com.alvolio.webservice.LceResponse
import com.google.gson.annotations.SerializedName

data class NotificationRegistrationResponse(@SerializedName("DeviceRegistrationId")
                                            val deviceRegistrationId: String? = null) : LceResponse()
