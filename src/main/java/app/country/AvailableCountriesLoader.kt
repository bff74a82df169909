/*
 * Reads the bundled AvailableCountries.json asset and parses it with Gson. The names for US, CA,
 * MX and GT are replaced with localized strings. The method returns only the countries marked
 * enabled, or null when nothing could be parsed.
 */
package app.country

import timber.log.Timber

import com.google.gson.Gson
import com.alvolio.R
import com.alvolio.util.ContextHolder
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.AvailableCountriesResponse
import com.alvolio.webservice.json.AvailableCountry
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * Retrieves the available countries
 */
class AvailableCountriesLoader(
    private val assetsFileUtil: ContextHolder,
    private val gson: Gson,
    private val resourceUtil: ResourceUtil,
) {

    fun getAvailableCountries(): List<AvailableCountry>? {
        val json = try {
            val stream = assetsFileUtil.context.assets.open("AvailableCountries.json")
            // The whole asset is read at once into a buffer sized from the stream's available byte
            // count.
            val bytes = ByteArray(stream.available())
            stream.read(bytes)
            stream.close()
            String(bytes, StandardCharsets.UTF_8)
        } catch (e: IOException) {
            // The error is logged and an empty string is passed on, so no exception reaches the
            // caller.
            Timber.tag("AssetsFileUtil").e(e)
            ""
        }
        val availableCountries =
            gson.fromJson(json, AvailableCountriesResponse::class.java) as AvailableCountriesResponse?

        availableCountries?.availableCountries?.let {
            it.forEach { country ->
                when (country.countryCode) {
                    "US" -> country.country = (resourceUtil.getContextString(R.string.cntry_united_states))
                    "CA" -> country.country = (resourceUtil.getContextString(R.string.cntry_canada))
                    "MX" -> country.country = (resourceUtil.getContextString(R.string.cntry_mexico))
                    "GT" -> country.country = (resourceUtil.getContextString(R.string.cntry_guatemala))
                }
            }
        }

        // A null response or a null country list makes the method return null rather than an empty
        // list.
        return availableCountries?.availableCountries?.filter {
            it.isEnabled
        }
    }
}
