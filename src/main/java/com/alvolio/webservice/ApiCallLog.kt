package android.support.v4.media

import app.config.ErrorLogger
import com.alvolio.util.AppLogger
import com.google.gson.Gson
import retrofit2.Response

/**
 * The app's API-call helper (outlined into this package): the body of a successful call, logged.
 */
object f_2 {
    @JvmStatic
    fun <T> a(response: Response<T>, gson: Gson, errorLogger: ErrorLogger): T? {
        val body = response.body()
        AppLogger.logResponse(gson.toJson(body))
        return body
    }
}
