package app.checkout

import com.alvolio.webservice.LceResponse
import json.JsonName

/**
 * A reply without "DeviceRegistrationId" still decodes, leaving deviceRegistrationId null.
 */
data class NotificationRegistrationResponse(@JsonName("DeviceRegistrationId")
                                            val deviceRegistrationId: String? = null) : LceResponse()
