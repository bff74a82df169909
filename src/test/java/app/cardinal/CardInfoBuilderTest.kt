package app.cardinal

import android.util.Base64
import app.creditcard.CreditCard
import com.alvolio.tokenization.cybersource.Der
import com.alvolio.tokenization.cybersource.GenerateKeyResponse
import java.security.KeyPairGenerator
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Card tokenization key step: the card number leaves sealed with the gateway's public key. */
@RunWith(RobolectricTestRunner::class)
class CardInfoBuilderTest {
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    private fun builder(network: String) = CardInfoBuilder().apply {
        generateKeyResponse = GenerateKeyResponse(
            der = Der(publicKey = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)),
            keyId = "key-1",
        )
        creditCard = CreditCard(ccNumber = "4111111111111111", cardNetworkType = network, exprMonth = "03", exprYear = "2031")
    }

    @Test
    fun theNumberOpensOnlyWithThePrivateKeyAndTheNetworkBecomesItsCode() {
        val info = builder("VISA").cardInfo

        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
        cipher.init(
            Cipher.DECRYPT_MODE, keys.private,
            OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT),
        )
        val number = String(cipher.doFinal(Base64.decode(info.cardNumber, Base64.NO_WRAP)), Charsets.UTF_8)
        assertEquals("4111111111111111", number)
        assertEquals("001", info.cardType)
        assertEquals("03", info.cardExpirationMonth)
    }

    @Test
    fun anUnknownNetworkGoesOutWithoutACode() {
        assertEquals("", builder("JCB").cardInfo.cardType)
    }
}
