package com.alvolio.webservice

import com.alvolio.LceApplication
import app.config.ConfigStub
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper

/**
 * Interceptor class for setting common headers request to the api calls made using [okhttp]
 */
class HeadersInterceptor(
    private val buildConfigWrapper: ConfigStub,
    private val sharedPreferencesHelper: PreferenceStore,
    private val firebaseRemoteConfigHelper: RemoteConfigHelper
) : Interceptor {

    /**
     * addHeader appends rather than replaces, so an Accept or User-Agent already on the request
     * stays alongside these.
     */
    private fun addCommonHeaderParameters(requestOld: Request): Request.Builder {
        val request = requestOld.newBuilder()
        // 1 common header for default 'ACCEPT' parameter. #1 - ACCEPT
        request.addHeader("Accept", "application/json")
        // 1 common header for default 'USERAGENT' parameter. #2 - USERAGENT
        request.addHeader("User-Agent", getUserAgent())
        return request
    }

    /**
     * Convenience method to configure the http request object.
     *
     * @param requestOld         The incoming [Request] object
     * @param requestNew         Configured request object
     */
    private fun addFirebaseAppCheckHeader(
        requestOld: Request,
        requestNew: Request.Builder
    ): Request.Builder {
        // Add X-Firebase-AppCheck token header if it exists
        var request = requestNew
        // The App Check header is sent only when the value is non-empty. An empty string means the
        // request goes out without it.
        if (LceApplication.appCheckToken.isNotEmpty()) {
            request.addHeader("X-Firebase-AppCheck", LceApplication.appCheckToken)
        } else {
            request = requestOld.newBuilder()
        }
        return request
    }

    /**
     * Convenience method to configure the http request object needed for CyberSource Device Finger Printing for Risk Assessment.
     *
     * @param requestOld         The incoming [Request] object
     * @param requestNew         Configured request object
     */
    private fun addDecisionManagerFingerPrintSessionIdHeader(
        requestOld: Request,
        requestNew: Request.Builder
    ): Request.Builder {
        // Check if Decision Manager is enabled, and if so then add in FingerPrintSessionId parameter for these APIs
        var request = requestNew
        val shouldAddFingerPrintSessionId = isApiNeedsFingerPrintSessionId(requestOld)
        val fingerPrintSessionId = getFingerPrintSessionId()
        // All three checks must pass. If the remote settings are missing, or no session id is
        // stored, no fingerprint header is added.
        if (isDecisionManagerEnabled() &&
            shouldAddFingerPrintSessionId &&
            fingerPrintSessionId.isNotEmpty()
        ) {
            request.addHeader("FINGERPRINTSESSIONID", fingerPrintSessionId)
        } else {
            request = requestOld.newBuilder()
        }
        return request
    }

    private fun getFingerPrintSessionId(): String =
        sharedPreferencesHelper.readString("finger_print_session_id", "")

    private fun getUserAgent(): String {
        val userAgent = StringBuilder("Example Pizza Android/30551")
        // When the system http.agent property is absent, only the fixed prefix is sent.
        if (System.getProperty("http.agent") != null) {
            userAgent.append(" ").append(System.getProperty("http.agent"))
        }
        return userAgent.toString()
    }

    private fun isApiNeedsFingerPrintSessionId(requestOld: Request): Boolean {
        for (cybersourceFingerPrintApis in CYBERSOURCE_FINGERPRINT_APIS) {
            // Only the last non-empty path segment is compared, exactly and case-sensitively. A
            // trailing slash such as ".../ConfirmOrder/" still matches, but "confirmorder" does
            // not.
            if (cybersourceFingerPrintApis == requestOld.url.pathSegments.findLast { it.isNotEmpty() }) {
                return true
            }
        }
        return false
    }

    /**
     * A missing settings object counts as disabled.
     */
    private fun isDecisionManagerEnabled(): Boolean =
        firebaseRemoteConfigHelper.getDecisionManagerSettings()?.sendToCybersource ?: false

    /**
     * The helpers append to requestNew in place, so headers are added in the order Accept,
     * User-Agent, App Check, then fingerprint session id.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestOld = chain.request()

        val requestNew: Request.Builder = addCommonHeaderParameters(requestOld)
        addFirebaseAppCheckHeader(requestOld, requestNew)
        addDecisionManagerFingerPrintSessionIdHeader(requestOld, requestNew)

        return chain.proceed(requestNew.build())
    }

    /**
     * Each name is matched against the final path segment of a request, not the full path.
     */
    companion object {
        // List of APIs that needs the FingerPrintSessionId sent as a header parameter if the associated Remote Config feature is enabled
        private val CYBERSOURCE_FINGERPRINT_APIS =
            listOf("OrderValidation", "ConfirmOrder", "Process3DSPayment", "Validate3DSPayment")
    }
}
