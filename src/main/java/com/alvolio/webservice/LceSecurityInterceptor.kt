/*
 * Signs each outgoing OkHttp request by collecting "name=value" strings into a list, passing them
 * with the URL's last two path segments to Crypto.signRequest, and adding the result as a "verify"
 * query parameter next to a random "nonce". intercept builds the list in a fixed order: the
 * original query parameters, then the six common client parameters for non-POST calls, then the
 * nonce, then the raw body text for POST calls. The same timestamp and nonce go into both the
 * signed list and the rewritten URL, so the receiver can rebuild the same string. If the host
 * cannot be resolved, the caller gets a synthetic empty 500 response instead of an exception.
 */
package com.alvolio.webservice

import com.alvolio.Crypto
import com.alvolio.util.AppLogger
import app.factory.LocaleManager
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * Interceptor class that signs api requests with a 'nonce' and a 'verify' query parameter.
 */
class LceSecurityInterceptor : Interceptor {

    companion object {
        private const val KEY_VERIFY = "verify"
        private const val KEY_NONCE = "nonce"
        private const val DELIMITER = "|"
        private const val FORMAT_PARAMETER = "%s=%s"
        private const val APP_VERSION = "24.8.0"
        private const val METHOD_POST = "POST"

        /**
         * Lazily created shared instance, assigned only by getLceSecurityInterceptorInstance.
         */
        private var lceSecurityInterceptorInstance: LceSecurityInterceptor? = null

        /**
         * Synchronized on the companion, so concurrent first calls create at most one instance and
         * later calls return the stored one.
         */
        @Synchronized
        fun getLceSecurityInterceptorInstance(): LceSecurityInterceptor {
            return lceSecurityInterceptorInstance ?: run {
                LceSecurityInterceptor().also { lceSecurityInterceptorInstance = it }
            }
        }

        /**
         * Method to create 'VERIFY' request parameter for the http calls
         *
         * @param signatureParameters Path segments of the request url; the last two are used for signing.
         * @param sortedParameters Request parameters prepared for the http call, joined with [DELIMITER].
         * @return Prepared 'verify' parameter object for the http request call, or null if signing failed.
         */
        private fun buildVerify(
            signatureParameters: List<String>,
            sortedParameters: List<String>
        ): String? {
            // Precondition: the request path has at least two segments, otherwise index size - 2
            // is out of range and the lookup throws. For a path /x/k/s the secret is "s" (last)
            // and the key is "k" (second last).
            val apiSecret = signatureParameters[signatureParameters.size - 1]
            val apiKey = signatureParameters[signatureParameters.size - 2]
            try {
                return Crypto.signRequest(
                    apiSecret,
                    sortedParameters.joinToString(DELIMITER),
                    apiKey
                )
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                AppLogger.logException(e)
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
                AppLogger.logException(e)
            }

            // Reached only when signing threw one of the two caught exceptions; the null is passed
            // on unchanged as the verify value.
            return null
        }
    }

    /**
     * Adds the six common client parameters to the outgoing URL; names, values, order and
     * clientTimestamp must match processGetRequestParameters, or the URL no longer matches the
     * signed list.
     */
    private fun addGetRequestQueryParameters(
        requestOld: Request,
        builder: HttpUrl.Builder,
        clientTimestamp: String
    ) {
        //Add construct query parameters only for non-POST calls
        if (METHOD_POST != requestOld.method) {
            builder.addQueryParameter("ClientTimestamp", clientTimestamp)
            builder.addQueryParameter("LceChannel", "lcemobile")
            builder.addQueryParameter("AppVersion", APP_VERSION)
            builder.addQueryParameter("AppName", "lceandroid")
            builder.addQueryParameter("CultureCode", LocaleManager.cultureCode)
            builder.addQueryParameter("Country", LocaleManager.country)
        }
    }

    /**
     * Mirrors addGetRequestQueryParameters entry for entry, formatting each with Locale.US so the
     * signed text does not depend on the device locale.
     */
    private fun processGetRequestParameters(
        requestOld: Request,
        signatureParameters: MutableList<String>,
        clientTimestamp: String
    ) {
        //Process GET parameters only for non-POST calls
        if (METHOD_POST != requestOld.method) {
            signatureParameters.add(
                String.format(
                    Locale.US,
                    FORMAT_PARAMETER,
                    "ClientTimestamp",
                    clientTimestamp
                )
            )
            signatureParameters.add(
                String.format(
                    Locale.US,
                    FORMAT_PARAMETER,
                    "LceChannel",
                    "lcemobile"
                )
            )
            signatureParameters.add(
                String.format(
                    Locale.US,
                    FORMAT_PARAMETER,
                    "AppVersion",
                    APP_VERSION
                )
            )
            signatureParameters.add(
                String.format(
                    Locale.US,
                    FORMAT_PARAMETER,
                    "AppName",
                    "lceandroid"
                )
            )
            signatureParameters.add(
                String.format(
                    Locale.US,
                    FORMAT_PARAMETER,
                    "CultureCode",
                    LocaleManager.cultureCode
                )
            )
            signatureParameters.add(
                String.format(
                    Locale.US,
                    FORMAT_PARAMETER,
                    "Country",
                    LocaleManager.country
                )
            )
        }
    }

    /**
     * Adds one entry per value, so a repeated parameter such as ?id=1&id=2 contributes both "id=1"
     * and "id=2".
     */
    private fun processQueryParameterNamesAndValues(
        requestOld: Request,
        signatureParameters: MutableList<String>
    ) {
        for (name in requestOld.url.queryParameterNames) {
            val requestParameterValues = requestOld.url.queryParameterValues(name)
            for (value in requestParameterValues) {
                signatureParameters.add(String.format(Locale.US, FORMAT_PARAMETER, name, value))
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestOld = chain.request()
        val signatureParameters: MutableList<String> = ArrayList()

        // Read once so the signed ClientTimestamp and the one sent in the URL are identical.
        val clientTimestamp = System.currentTimeMillis().toString()

        // The order of these calls and of the nonce and body steps below fixes the entry order in
        // the signed string; reordering them changes the signature.
        processQueryParameterNamesAndValues(requestOld, signatureParameters)
        processGetRequestParameters(requestOld, signatureParameters, clientTimestamp)

        // The nonce is 16 random bytes encoded by Crypto.toHex; the same text is signed here and
        // sent as the nonce query parameter below.
        val random = ByteArray(16)
        Crypto.SecureRandomHolder.random.nextBytes(random)
        val hexRandomBytesIntString = Crypto.toHex(random)
        signatureParameters.add(String.format(Locale.US, FORMAT_PARAMETER, KEY_NONCE, hexRandomBytesIntString))

        // For POST the body text is appended as a bare entry with no name, and the common
        // parameters are not added to the URL.
        if (METHOD_POST == requestOld.method) {
            val buffer = Buffer()
            // A null body writes nothing, so an empty string is appended as the last entry.
            requestOld.body?.writeTo(buffer)
            signatureParameters.add(buffer.readString(StandardCharsets.UTF_8))
        }

        val urlBuilder: HttpUrl.Builder = requestOld.url.newBuilder()
        addGetRequestQueryParameters(requestOld, urlBuilder, clientTimestamp)
        urlBuilder.addQueryParameter(KEY_NONCE, hexRandomBytesIntString)
        // Signs with the original URL's path segments; e.g. GET /x/k/s?q=1 signs
        // "q=1|ClientTimestamp=…|LceChannel=lcemobile|AppVersion=24.8.0|AppName=lceandroid|CultureCode=…|Country=…|nonce=…"
        // with "k" and "s".
        urlBuilder.addQueryParameter(KEY_VERIFY, buildVerify(requestOld.url.pathSegments, signatureParameters))

        val request = requestOld.newBuilder()
            .url(urlBuilder.build())
            .build()

        // Only UnknownHostException is caught here; any other failure from proceed reaches the
        // caller.
        return try {
            chain.proceed(request)
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            // Answer with an empty 500 response when the host cannot be resolved
            val thr = Response.Builder()
            thr.request(request)
            thr.protocol(Protocol.HTTP_2)
            val status: ResponseBody = "".toResponseBody(null)
            thr.body(status)
            thr.code(500)
            thr.message("")
            thr.build()
        }
    }
}
