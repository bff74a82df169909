package com.alvolio.tokenization

import app.injection3.RetrofitClient
import com.alvolio.tokenization.vantiv.VantivRequest
import com.alvolio.tokenization.vantiv.VantivService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** Card tokenization: the card goes to the gateway as its form, and the reply gives the token. */
@RunWith(RobolectricTestRunner::class)
class VantivTokenizationTest {
    private val gateway = BackendStandIn.start()

    @After
    fun stop() = gateway.stop()

    /**
     * Runs the call to completion on the test thread, with a fixed page id and CVV.
     */
    private fun tokenize(cardNumber: String) = runBlocking {
        val request = VantivRequest("page-1", cardNumber, "123")
        RetrofitClient.createService(gateway.rootUrl() + "eProtect/", VantivService::class.java).paypage(
            request.paypageId,
            accountNumber = request.accountNumber,
            cvv = request.cvv,
            checkoutIdMode = request.checkoutIdMode,
        )
    }

    @Test
    fun aValidCardComesBackAsARegistrationToken() {
        val response = tokenize("4111111111111111")

        assertTrue(response.isSuccessful)
        val body = response.body()!!
        // The token ends with the card's last four digits, 1111.
        assertTrue(body.token.startsWith("tok") && body.token.endsWith("1111"))
        assertEquals("411111", body.firstSix)
        // "870" is the code this test expects for an accepted card.
        assertEquals("870", body.response)
    }

    @Test
    fun aCardTheGatewayRejectsGivesNoTokenAndItsCode() {
        // This card differs from the accepted one only in its last digit.
        val body = tokenize("4111111111111112").body()!!

        assertEquals(null, body.paypageRegistrationId)
        // A rejected card still gets a body, with code "820".
        assertEquals("820", body.response)
    }
}
