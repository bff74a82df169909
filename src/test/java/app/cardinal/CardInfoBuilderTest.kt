package app.cardinal

import android.app.Application
import android.util.Base64
import app.creditcard.CreditCard
import com.alvolio.tokenization.cybersource.Der
import com.alvolio.tokenization.cybersource.GenerateKeyResponse
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A new card's number goes to the card processor encrypted with the key the server handed out, with the network's code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardInfoBuilderTest {
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    private fun builder(number: String, network: String) = CardInfoBuilder().apply {
        generateKeyResponse = GenerateKeyResponse(der = Der(publicKey = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)), keyId = "key-1")
        creditCard = CreditCard(ccNumber = number, cardNetworkType = network, exprMonth = "12", exprYear = "2030")
    }

    @Test
    fun theNumberIsReadableOnlyWithTheServersKeyAndTheNetworkIsCoded() {
        val info = builder("4111111111111111", "VISA").cardInfo
        val cipher = Cipher.getInstance("RSA/None/OAEPWithSHA256AndMGF1Padding", "BC").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        assertEquals("4111111111111111", String(cipher.doFinal(Base64.decode(info.cardNumber, Base64.NO_WRAP))))
        assertEquals("001", info.cardType)
        assertEquals("12", info.cardExpirationMonth)
        assertEquals("003", builder("378282246310005", "AMEX").cardInfo.cardType)
        assertEquals("", builder("4111111111111111", "JCB").cardInfo.cardType)
        assertNotEquals(info.cardNumber, builder("4111111111111111", "VISA").cardInfo.cardNumber)
    }
}
