package app.order

import android.widget.Toast
import app.checkout.PreviousPaymentSelectedType
import com.google.firebase.FirebaseException
import com.alvolio.LceApplication
import com.alvolio.R
import com.alvolio.common.OrderStep
import com.alvolio.common.datetimepicker.StoreOrderingHoursRequest
import com.alvolio.common.datetimepicker.StoreOrderingHoursResponse
import com.alvolio.allevex.FavoriteOrder
import com.alvolio.storemenu.common.FlavorMenuItems
import com.alvolio.util.AccountManager
import com.alvolio.util.AppLogger
import com.alvolio.webservice.ApiCallLog
import com.alvolio.webservice.ApiCallManager
import com.alvolio.webservice.LceMobileService
import com.alvolio.webservice.LceResponse
import com.alvolio.webservice.json.DeliveryFees
import com.alvolio.webservice.json.MenuItem
import deeplink.DeepLinkDataHandler
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.Logger
import org.joda.time.LocalDateTime
import app.remoteconfig.RemoteConfigHelper
import java.util.Locale

class OrderRepository(
    accountUtil: AccountManager,
    apiCallManager: ApiCallManager,
    lceMobileService: LceMobileService,
    firebaseRemoteConfigHelper: RemoteConfigHelper,
) {
  val apiCallManager: ApiCallManager
  val lceMobileService: LceMobileService
  val firebaseRemoteConfigHelper: RemoteConfigHelper
    var orderStep: OrderStep? = OrderStep.BEGINNING
    var orderType: OrderType? = null
    var scheduledDateTime: LocalDateTime? = null

    /** The date-time picker binding's name for the scheduled time. */
    var futureDateTime: LocalDateTime?
        get() = scheduledDateTime
        set(value) {
            scheduledDateTime = value
        }
    var storeNumber: String? = null
    var orderTime: OrderTime? = OrderTime.NOW
    var deliveryFees: DeliveryFees? = null
    var deliveryInfo: PreviousPaymentSelectedType? = null
    var couponInfo: DeepLinkDataHandler? = null
    /** The address details screen's name for the order a deep link started. */
    val currentOrder get() = couponInfo
    var flavorMenuItemsByKey: Map<Pair<Int, String?>, FlavorMenuItems>? = null
    /** The item details screen's name for the flavor map. */
    val flavorMenuItemsByItem: Map<Pair<Int, String?>, FlavorMenuItems>? get() = flavorMenuItemsByKey
    var menuItemsByCode: Map<String, MenuItem>? = null
    var menuItemPairs: List<Pair<String, MenuItem>>? = null
    var alleVex: List<FavoriteOrder>? = null

  /**
   * Returns the favoriteId of the first pair matching both the item's code and its description.
   * Returns -1 when nothing matches or menuItemPairs is null.
   */
  fun findFavoriteId(item: MenuItem): Int {
    return menuItemPairs
        ?.filter { it.first == item.menuItemCode }
        ?.map { it.second }
        ?.filter {
          it.itemDescription == item.itemDescription
        }
        ?.firstOrNull()
        ?.favoriteId
        ?: -1
  }

    /**
     * Locale.ROOT keeps the result the same on every device locale, so PICKUP becomes "pickup"
     * even under a Turkish locale. Null when no order type is set.
     */
    fun getOrderTypeName(): String? = orderType?.name?.lowercase(Locale.ROOT)

    fun isDelivery(): Boolean = orderType == OrderType.DELIVERY

    fun isPickup(): Boolean = orderType == OrderType.PICKUP

    /** An order is under way once its type is chosen; reset() ends it. */
    fun hasActiveOrder(): Boolean = orderType != null

    /** The address entry screen's name for the order a deep link brought in (its address, time). */
    val order: DeepLinkDataHandler? get() = couponInfo

    /**
     * Leaving the delivery address entry drops the order under way, as leaving the delivery
     * activity does; the store goes back to the previous one separately.
     */
    fun previousOrder() = reset()

  suspend fun getStoreOrderingHours(
      request: StoreOrderingHoursRequest
  ): StoreOrderingHoursResponse? {
    // Exceptions rethrown by the inner handlers also reach these outer handlers, along with
    // failures from fetching the App Check token.
    try {
      // An App Check token is fetched first when App Check is enabled.
      if (apiCallManager.firebaseRemoteConfigHelper.isAppCheckEnabled()) {
        apiCallManager.getAppCheckToken()
      }
      try {
        return withContext(apiCallManager.dispatcherProvider.io) {
          withTimeout(apiCallManager.apiTimeoutSeconds) {
            val response = lceMobileService.getStoreOrderingHours(request)
            if (ApiCallLog.logRequestUrlAndCheckSuccess(apiCallManager.crashlyticsWrapper, response.raw().request.url.toString(), response)) {
              ApiCallLog.loggedBody(response, apiCallManager.gson, apiCallManager.crashlyticsWrapper)
            } else {
              // When the body can be parsed, this empty instance carries the status from the error
              // body. It is returned only if that body parses.
              val emptyResponse = StoreOrderingHoursResponse::class.java.newInstance()
              if (emptyResponse is LceResponse) {
                val errorResponse = try {
                  response.errorBody()?.let { apiCallManager.toErrorResponse(it) }
                } catch (e: Exception) {
                  null
                }
                if (errorResponse != null) {
                  ApiCallLog.logFailedStatus(errorResponse.responseStatus, apiCallManager.crashlyticsWrapper)
                  emptyResponse.responseStatus = errorResponse.responseStatus
                  return@withTimeout emptyResponse
                }
              } else {
                ApiCallLog.logFailureMessage(apiCallManager, null)
              }
              // Reached when the call fails and there is no error body, the body cannot be parsed,
              // or the response type is not an LceResponse.
              null
            }
          }
        }
      } catch (e: TimeoutCancellationException) {
        AppLogger.logException(e)
        return null
      } catch (e: Exception) {
        Logger.error(e)
        AppLogger.logException(e)
        throw e
      }
    } catch (e: TimeoutCancellationException) {
      ApiCallLog.logAndRecord(e, apiCallManager, e)
      return null
    } catch (e: FirebaseException) {
      Logger.error(e)
      // The cached App Check token is cleared before the exception is rethrown.
      LceApplication.appCheckToken = ""
      ApiCallLog.recordAndShowError(apiCallManager, e, R.string.error_processing_request_android, Toast.LENGTH_LONG)
      throw e
    } catch (e: Exception) {
      ApiCallLog.logAndRecord(e, apiCallManager, e)
      throw e
    }
  }

    /**
     * Return a value if the feature flag for "allow zero delivery fee" is turned on.
     */
  fun getZeroDeliveryFeeOption(): Int? =
      if (firebaseRemoteConfigHelper.firebaseRemoteConfig.getBoolean("allow_zero_delivery_fee")) {
      // Pickup yields 1. Any other order type, including an unset one, yields 4.
      if (isPickup()) {
        1
      } else {
        4
      }
    } else {
      null
    }

    /**
     * storeNumber, couponInfo and alleVex survive a reset. orderTime and orderStep become
     * null rather than going back to NOW and BEGINNING.
     */
    fun reset() {
        scheduledDateTime = null
        orderTime = null
        orderType = null
        orderStep = null
        deliveryFees = null
        deliveryInfo = null
        flavorMenuItemsByKey = null
        menuItemsByCode = null
        menuItemPairs = null
    }

    fun updateOrderStep(orderStep: OrderStep) {
        this.orderStep = orderStep
    }
    /**
     * accountUtil is accepted but never stored.
     */
    init {
        this.apiCallManager = apiCallManager
        this.lceMobileService = lceMobileService
        this.firebaseRemoteConfigHelper = firebaseRemoteConfigHelper
    }

    fun isDeliveryOrder(): Boolean = isDelivery()
}
