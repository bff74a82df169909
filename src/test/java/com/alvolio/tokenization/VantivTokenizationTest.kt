package com.alvolio.tokenization

import app.injection3.RetrofitClient
import com.alvolio.tokenization.vantiv.VantivRequest
import com.alvolio.tokenization.vantiv.VantivService
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.net.URLDecoder

/** Card tokenization: the card goes as the form the gateway takes, and its reply becomes the token. */
@RunWith(RobolectricTestRunner::class)
class VantivTokenizationTest {
    private var form: Map<String, String> = emptyMap()
    private var path = ""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            path = exchange.requestURI.path
            form = exchange.requestBody.readBytes().decodeToString().split("&").associate {
                val (k, v) = it.split("=", limit = 2)
                k to URLDecoder.decode(v, "UTF-8")
            }
            val reply = """{"paypageRegistrationId":"reg-${form["accountNumber"]?.takeLast(4)}","bin":"411111",
                "firstSix":"411111","lastFour":"${form["accountNumber"]?.takeLast(4)}","response":"870","message":"Success"}"""
                .toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun service() =
        RetrofitClient.createService("http://127.0.0.1:${server.address.port}/eProtect/", VantivService::class.java)

    @Test
    fun cardIsPostedAsTheGatewayFormAndTheReplyGivesTheToken() = runBlocking {
        val request = VantivRequest("page-1", "4111111111111234", "123")
        val response = service().paypage(
            request.paypageId,
            accountNumber = request.accountNumber,
            cvv = request.cvv,
            checkoutIdMode = request.checkoutIdMode,
        )

        assertEquals("/eProtect/paypage", path)
        assertEquals("page-1", form["paypageId"])
        assertEquals("Mobile", form["reportGroup"])
        assertEquals("4111111111111234", form["accountNumber"])
        assertEquals("false", form["checkoutIdMode"])
        assertTrue(response.isSuccessful)
        assertEquals("reg-1234", response.body()!!.token)
        assertEquals("1234", response.body()!!.lastFour)
    }
}
