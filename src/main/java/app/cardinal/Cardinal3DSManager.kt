/*
 * Runs the 3DS flow through an inherited SDK base class. configureCardinal stores the callback,
 * configures the SDK and logs its warnings. initCardinal runs setup with a JWT, and stepUpAuth
 * continues a challenge. Each result is logged and then passed to the stored Cardinal3DSCallback.
 * Call configureCardinal first: every forward uses a safe call, so results are silently dropped
 * while no callback is set.
 */
package app.cardinal

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.config.ConfigStub
import app.config.ErrorLogger
import com.cardinalcommerce.shared.models.exceptions.InvalidInputException
import org.json.JSONArray

class Cardinal3DSManager(
    private val context: Context,
    private val crashlyticsWrapper: ErrorLogger,
    private val buildConfigWrapper: ConfigStub
) : j2.a_2() {

    /**
     * Stays null until configureCardinal runs; each later call replaces it.
     */
    private var cardinal3DSCallback: Cardinal3DSCallback? = null

    fun configureCardinal(cardinal3DSCallback: Cardinal3DSCallback) {
        this.cardinal3DSCallback = cardinal3DSCallback
        j2.a_2.getInstance()
        configure(
            context,
            cardinalConfigurationParameters
        )

        // Warnings are only logged, never thrown, so configuration goes ahead whatever they say.
        getWarnings().forEach {
            crashlyticsWrapper.logMessage("CARDINAL_3DS - warnings.message = " + it.b)
            crashlyticsWrapper.logMessage("CARDINAL_3DS - warnings.severity = " + it.c)
            crashlyticsWrapper.logMessage("CARDINAL_3DS - warnings.id = " + it.a)
        }
    }

    /**
     * Rebuilt on each read. The environment is always PRODUCTION, and every render type in
     * cardinalRenderType is requested.
     */
    val cardinalConfigurationParameters: m2.b_2
        get() {
            val config = m2.b_2().apply {
                a = 8000
                b = 5
                c_3 = l2.c.BOTH
                e = cardinalEnvironment
                // The render types must be present before they can be applied
                val renderType = cardinalRenderType
                if (renderType == null) {
                    throw InvalidInputException(
                        "InvalidInputException",
                        Throwable("Invalid Input Exception configure Parameters")
                    )
                }
                d = renderType
                g = u2.c()
            }
            return config
        }

    private val cardinalEnvironment: l2.a_2
        get() {
            return l2.a_2.PRODUCTION
        }

    /**
     * A new array is built on each read, and the order of the puts sets the order of render types
     * in it.
     */
    private val cardinalRenderType: JSONArray
        get() {
            val jsonArray = JSONArray()
            jsonArray.put(l2.b_2.OTP)
            jsonArray.put(l2.b_2.SINGLE_SELECT)
            jsonArray.put(l2.b_2.MULTI_SELECT)
            jsonArray.put(l2.b_2.OOB)
            jsonArray.put(l2.b_2.HTML)
            return jsonArray
        }

    fun initCardinal(jwtToken: String) {
        // Only a placeholder is logged, never the token itself.
        crashlyticsWrapper.logMessage("CARDINAL_3DS jwtToken = [redacted]")

        init(
            jwtToken,
            object : n2.a_2 {
                // This is the only success path of setup: the consumer session id goes to
                // on3dsFingerprintSuccess.
                override fun onSetupCompleted(consumerSessionId: String) {
                    crashlyticsWrapper.logMessage("CARDINAL_3DS - consumerSessionId = $consumerSessionId")
                    cardinal3DSCallback?.on3dsFingerprintSuccess(consumerSessionId)
                }

                // Every validation reported during setup counts as a fingerprint failure, whatever
                // its fields hold.
                override fun onValidated(validateResponse: m2.e, details: String?) {
                    crashlyticsWrapper.logMessage("CARDINAL_3DS - actionCode = " + validateResponse.c)
                    crashlyticsWrapper.logMessage("CARDINAL_3DS - errorDescription = " + validateResponse.e)
                    crashlyticsWrapper.logMessage("CARDINAL_3DS - errorNumber = " + validateResponse.d)
                    crashlyticsWrapper.logMessage("CARDINAL_3DS - isValidated = " + validateResponse.a)

                    cardinal3DSCallback?.on3dsFingerprintFailure(validateResponse)
                }
            }
        )
    }



    fun stepUpAuth(
        activity: AppCompatActivity,
        transactionId: String,
        pareq: String
    ) {
        // The SDK reports back through stepUpAuthCallback, passed as a bound method reference.
        cca_continue(transactionId, pareq, activity, this::stepUpAuthCallback)
    }

    /**
     * SUCCESS and NOACTION in c count as success, and any other value goes to on3dsStepUpFailure.
     * The context and details arguments are not used.
     */
    private fun stepUpAuthCallback(context: Context?, validateResponse: m2.e, details: String) {
        when (validateResponse.c) {
            m2.a_2.SUCCESS, m2.a_2.NOACTION -> cardinal3DSCallback?.on3dsStepUpSuccess(validateResponse)
            else -> cardinal3DSCallback?.on3dsStepUpFailure(validateResponse)
        }
    }

    companion object
}
