/*
 * Turns a key response and a credit card into a CardInfo for tokenization, encrypting the card
 * number with the response's RSA public key. Both lateinit properties must be assigned before
 * reading keyId or cardInfo, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.cardinal

import android.util.Base64
import app.creditcard.CreditCard
import com.alvolio.tokenization.cybersource.CardInfo
import com.alvolio.tokenization.cybersource.GenerateKeyResponse
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class CardInfoBuilder {

    lateinit var generateKeyResponse: GenerateKeyResponse
    lateinit var creditCard: CreditCard

    /**
     * Decodes the Base64 DER public key and reads it as X.509. It then encrypts the UTF-8 card
     * number with OAEP SHA-256 and returns the ciphertext as Base64 without line breaks.
     */
    private fun encryptCreditCardNumber(): String {
        val decodedBytes: ByteArray = Base64.decode(generateKeyResponse.der.publicKey, Base64.NO_WRAP)
        val key = X509EncodedKeySpec(decodedBytes)
        val pubKey = keyFactory.generatePublic(key) as RSAPublicKey
        val cipher = Cipher.getInstance("RSA/None/OAEPWithSHA256AndMGF1Padding", "BC")
        cipher.init(Cipher.PUBLIC_KEY, pubKey)
        val encryptedBytes: ByteArray = cipher.doFinal(creditCard.ccNumber?.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    /**
     * The getter creates a new RSA KeyFactory on every access.
     */
    private val keyFactory: KeyFactory
        get() {
            return KeyFactory.getInstance("RSA")
        }

    /**
     * Any network outside the four listed, including null, gives an empty string.
     */
    private fun getCardType(): String {
        return when (creditCard.cardNetworkType) {
            "VISA" -> "001"
            "MC" -> "002"
            "AMEX" -> "003"
            "DISC" -> "004"
            else -> ""
        }
    }

    val keyId: String
        get() = generateKeyResponse.keyId

    val cardInfo: CardInfo
        get() = CardInfo(
            encryptCreditCardNumber(),
            creditCard.exprMonth,
            creditCard.exprYear,
            getCardType()
        )
}
