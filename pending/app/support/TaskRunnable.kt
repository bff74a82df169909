/*
 * Runs one of four tasks, chosen by the integer `type`, on a receiver and argument whose expected
 * types depend on that code. Code 0 stores a token in preferences, in one of two formats. Code 1
 * calls the key of a map entry with the argument. Code 2 shows a Qualtrics intercept. Any other
 * code passes a playback quality to every listener of a player view proxy.
 */
package app.support

import android.util.Log
import com.alvolio.analytics.qualtrics.QualtricsClient
import app.support.b_2
import app.support.f_2
import app.support.k_2
import org.json.JSONException
import org.json.JSONObject

class TaskRunnable(@JvmField val type: Int, @JvmField val receiver: Any?, @JvmField val argument: Any?) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val tokenProvider = receiver as f_2
                val appCheckToken = argument as b7.b_2
                val supplier = tokenProvider.e.a
                // A b_2 token is stored as a JSON object of token, receivedAt and expiresIn and
                // tagged DEFAULT_APP_CHECK_TOKEN, while any other token stores only b() and is
                // tagged UNKNOWN_APP_CHECK_TOKEN.
                if (appCheckToken is b_2) {
                    val editor = supplier.get().edit()
                    val parcelableToken = appCheckToken
                    val serialized = try {
                        val tokenData = JSONObject()
                        tokenData.put("token", parcelableToken.a)
                        tokenData.put("receivedAt", parcelableToken.b)
                        tokenData.put("expiresIn", parcelableToken.c)
                        tokenData.toString()
                    } catch (e: JSONException) {
                        Log.e("e7.b", "Could not serialize token: " + e.message)
                        null
                    }
                    editor
                        .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serialized)
                        .putString(
                            "com.google.firebase.appcheck.TOKEN_TYPE",
                            k_2.b_2.DEFAULT_APP_CHECK_TOKEN.name
                        ).apply()
                    return
                } else {
                    supplier.get().edit()
                        .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", appCheckToken.b())
                        .putString(
                            "com.google.firebase.appcheck.TOKEN_TYPE",
                            k_2.b_2.UNKNOWN_APP_CHECK_TOKEN.name
                        ).apply()
                    return
                }
            }
            1 -> {
                ((receiver as Map.Entry<*, *>).key as e8.b_2).a(argument as e8.a_2?)
                return
            }
            2 -> {
                val qualtricsClient = receiver as QualtricsClient
                val completion = argument as String
                QualtricsClient.displayIntercept(qualtricsClient, completion)
                return
            }
            else -> {
                val playerHolder = receiver as bd.i_2
                val playbackQuality = argument as bd.a_2
                val playerViewProxy = playerHolder.a
                for (listener in playerViewProxy.listeners) {
                    listener.b(playerViewProxy.instance, playbackQuality)
                }
                return
            }
        }
    }
}
