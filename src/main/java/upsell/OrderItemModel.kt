package upsell

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.country.CountryConfig
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.MenuItem

/**
 * The item offered in the upsell sheet. The binding shows it and posts the user's answer to
 * [upsellActionEvent].
 */
class OrderItemModel(
    val resourceUtil: ResourceUtil,
    val config: CountryConfig,
    val analyticsUtil: FirebaseAnalyticsUtil,
) : ViewModel() {

    lateinit var item: MenuItem

    var analyticsParams = OrderAnalyticsParams()

    val upsellActionEvent = MutableLiveData<ConsumableEvent<UpsellAction>>()

    fun menuItem(): MenuItem = item
}
