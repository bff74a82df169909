/*
 * Captures the generic List<DealsPage> type so Gson can deserialize stored deals.
 */
package app.deals

import com.google.gson.reflect.TypeToken

class DealTypeToken : TypeToken<List<DealsPage>?>()
