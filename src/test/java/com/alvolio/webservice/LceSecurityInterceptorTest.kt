package com.alvolio.webservice

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Every backend request is signed the way the backend checks, GET requests with the common parameters. */
@RunWith(RobolectricTestRunner::class)
class LceSecurityInterceptorTest {
    init {
        // LceApplication loads the signing keys' library as the app starts.
        System.loadLibrary("lcecrypto")
    }

    private val backend = BackendStandIn.start()
    /**
     * Every call made through this client passes through LceSecurityInterceptor, and post builds
     * its JSON bodies for it.
     */
    private val signed = OkHttpClient.Builder().addInterceptor(LceSecurityInterceptor()).build()

    @After
    fun stop() = backend.stop()

    private fun post(client: OkHttpClient, path: String, json: String) = client.newCall(
        Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType())).build(),
    ).execute()

    @Test
    fun signedPostIsAcceptedAndItsStatusRead() {
        // Without the app's signature the backend refuses the same request.
        post(OkHttpClient(), "AppLog", """{"LogType":"eProtect"}""").use { assertEquals(403, it.code) }
        post(signed, "AppLog", """{"LogType":"eProtect"}""").use { response ->
            assertEquals(200, response.code)
            // The 200 body is a ResponseStatus; statusValue and statusCode are both checked.
            val status = Gson().fromJson(response.body!!.string(), ResponseStatus::class.java)
            assertTrue(status.statusValue)
            assertEquals(200, status.statusCode)
        }
    }

    @Test
    fun signedGetCarriesTheCommonParametersAndIsAccepted() {
        val request = Request.Builder().url(backend.baseUrl() + "v2/GetStoreByLocationNumber?LocationNumber=1021&AppID=x").build()
        signed.newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            // response.request is the request as it finally went out after the interceptor. Its
            // URL carries LceChannel and a 32-character nonce, which the built URL (only
            // LocationNumber and AppID) lacks.
            val url = response.request.url
            assertEquals("lcemobile", url.queryParameter("LceChannel"))
            assertEquals(32, url.queryParameter("nonce")!!.length)
        }
    }

    @Test
    fun unknownHostBecomesAnEmptyServerError() {
        // The .invalid top-level domain never resolves, so the call cannot reach any host.
        val request = Request.Builder().url("http://backend.invalid/MobileService.svc/json/AppLog").build()
        signed.newCall(request).execute().use { response ->
            assertEquals(500, response.code)
            assertEquals("", response.body!!.string())
        }
    }
}
