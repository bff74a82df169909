/*
 * Builds requests to save, list, fetch the items of and delete favorite orders, and sends them
 * through the repository. Each request is filled from the signed-in account, device details, the
 * stored session id and, when saving, the cart. Each reply is mapped to an ApiResource: success
 * when statusCode is 200 and error otherwise. A null reply or a thrown exception is logged and
 * gives null, or an empty list for item lookups. CancellationException is always rethrown. Only
 * addFavoriteOrderToAccount switches to the io dispatcher; the other calls run on the caller's
 * context.
 */
package app.allevex

import app.cart.CartState
import app.config.DeviceInfo
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import logging.Logger
import app.order.OrderRepository
import app.prefs.PreferenceStore
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.confirmorder.ConfirmOrderModel
import com.alvolio.data.Store
import com.alvolio.allevex.AddAlleVexRequest
import com.alvolio.allevex.FavoriteOrder
import com.alvolio.allevex.GetAlleVexRequest
import com.alvolio.allevex.RemoveFavoriteOrderRequest
import com.alvolio.util.AccountManager
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.ApiResource
import com.alvolio.webservice.json.PreviousOrderItem
import com.alvolio.webservice.json.PreviousOrderRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own, so every call reads the account, cart and preferences as they
 * are at call time.
 */
class AlleVexUseCase(
    private val cart: CartState,
    private val accountUtil: AccountManager,
    private val deviceHelper: DeviceInfoProvider,
    private val alleVexRepository: AlleVexRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val buildWrapper: DeviceInfo,
    private val sharedPreferencesHelper: PreferenceStore,
    private val resourceUtil: ResourceUtil,
    private val store: Store,
    private val orderRepository: OrderRepository
) {

    /**
     * Used only by the exception logging in getFavoriteOrderItems; the other methods log without a
     * tag.
     */
    private val TAG = "FavOrder"

    /**
     * The request is built on the calling context before the switch to io, so the account and cart
     * are read there, and the whole cart object travels with the request.
     */
    suspend fun addFavoriteOrderToAccount(orderName: String): ApiResource<*>? {
        var resource: ApiResource<*>? = null

        val accountData = accountUtil.account
        val email = accountData?.emailAddress.toStringOrEmpty()
        val orderType = cart.orderMode
        val deviceId = deviceHelper.getDeviceUuid()
        // With no signed-in account the request still goes out, with accountId 0 and an empty
        // email.
        val userId = accountData?.aId ?: 0
        val deviceMan = buildWrapper.manufacturer
        val deviceModel = buildWrapper.model
        // Unique order number of the last placed order, empty if it can't be read
        val uniqueOrderNum = try {
            (sharedPreferencesHelper.readObject(
                ConfirmOrderModel::class.java,
                "PreviousOrder"
            ) as? ConfirmOrderModel)?.uniqueOrderNumber.toStringOrEmpty()
        } catch (_: Exception) {
            "".toStringOrEmpty()
        }
        // If no session id has been stored, the default "" is sent.
        val sessionId = sharedPreferencesHelper.readString(
            "session_id",
            ""
        )

        val request = AddAlleVexRequest(
            accountId = userId,
            emailAddress = email,
            favoriteName = orderName,
            serviceMethodId = orderType,
            deviceId = deviceId,
            deviceModel = deviceModel,
            deviceManufacturer = deviceMan,
            sessionId = sessionId,
            uniqueOrderNumber = uniqueOrderNum,
            cart = cart
        )
        // The withContext call sits inside the try, so an exception thrown on the io dispatcher is
        // caught and logged here. The captured var resource is assigned from inside the lambda.
        try {
            withContext(dispatcherProvider.io) {
                val response = alleVexRepository.addAlleVex(request)
                if (response != null) {
                    // Only exactly 200 is a success. Any other code, such as 204 or 400, gives an
                    // error that carries the same responseStatus.
                    if ((response.responseStatus.statusCode) == 200) {
                        resource = ApiResource.success<Boolean>(responseStatus = response.responseStatus)
                    } else {
                        resource = ApiResource.error<Boolean>(
                            responseStatus = response.responseStatus
                        )
                    }
                } else {
                    Logger.logMessage("API timed out or response was null")
                }
            }
        } catch (e: Exception) {
            // Rethrowing keeps the coroutine cancelled instead of returning null as if the request
            // had failed.
            if (e is CancellationException) throw e
            Logger.logException(e)
        }
        return resource
    }

    /**
     * A non-200 status, a null reply and an exception all yield an empty list, so callers cannot
     * tell a failure from an order with no items.
     */
    suspend fun getFavoriteOrderItems(uniqueOrderNumber: String): List<PreviousOrderItem> {
        try {
            val request = createPreviousOrderRequest(uniqueOrderNumber)
            val response = alleVexRepository.getPreviousOrder(request)

            if (response != null) {
                val statusCode = response.responseStatus.statusCode
                if (statusCode == 200) {
                    return response.previousOrderItems
                }
            } else {
                Logger.logMessage("API timed out or response was null")
            }

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.withTag(TAG).logException(e)
        }
        return emptyList()
    }

    /**
     * The outcomes are as follows. A 200 reply gives success with the list, or with a new empty
     * ArrayList when the list is empty. A non-200 reply with the no-content message code gives
     * success with an empty list. Any other non-200 reply gives an error with statusDisplay. A
     * null reply or an exception gives null.
     */
    suspend fun getAlleVex(): ApiResource<*>? {
        var resource: ApiResource<*>? = null
        try {
            val request = createGetAlleVexRequest()
            val response = alleVexRepository.getAlleVex(request)

            if (response != null) {
                val statusCode = response.responseStatus.statusCode

                if (statusCode == 200) {
                    val responseData = response.alleVex
                    // An empty list is swapped for a new ArrayList. A null alleVex is still
                    // passed to success as null.
                    if (responseData?.isEmpty() == true) {
                        resource = ApiResource.success(
                            data = ArrayList<FavoriteOrder>()
                        )
                    } else {
                        resource = ApiResource.success(responseData)
                    }
                } else {
                    val messageCode = response.responseStatus.messageCode
                    // With the literal on the left, a null messageCode just compares false and
                    // falls through to the error branch.
                    if ("FAVORITEORDER_NOCONTENT" == messageCode) {
                        resource = ApiResource.success(
                            ArrayList<FavoriteOrder>()
                        )
                    } else {
                        resource = ApiResource.error(
                            response.responseStatus.statusDisplay
                        )
                    }
                }
            } else {
                Logger.logMessage("API timed out or response was null")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.logException(e)
        }
        return resource
    }

    /**
     * Sends the same account, device and session fields as the add request, without the cart, the
     * favorite name or the order number.
     */
    private fun createGetAlleVexRequest(): GetAlleVexRequest {
        val accountData = accountUtil.account

        return GetAlleVexRequest(
            accountId = accountData?.aId ?: 0,
            emailAddress = accountData?.emailAddress.toStringOrEmpty(),
            deviceId = deviceHelper.getDeviceUuid(),
            deviceModel = buildWrapper.model,
            deviceManufacturer = buildWrapper.manufacturer,
            sessionId = sharedPreferencesHelper.readString("session_id", "")
        )
    }

    /**
     * Email and password are passed as nullable values, so with no account they are null rather
     * than empty strings. The service method comes from orderRepository rather than
     * cart.orderMode.
     */
    fun createPreviousOrderRequest(uniqueOrderNumber: String): PreviousOrderRequest {
        val accountData = accountUtil.account
        return PreviousOrderRequest(
            emailAddress = accountData?.emailAddress,
            password = accountData?.password,
            uniqueOrderNumber = uniqueOrderNumber,
            locationNumber = store.locationNumber,
            serviceMethod =
                orderRepository.getZeroDeliveryFeeOption(),
            deviceId = deviceHelper.getDeviceUuid()
        )
    }

    /**
     * Builds its request inside the try, so a failure while reading the account is logged and
     * gives null.
     */
    suspend fun removeFavoriteOrderFromAccount(order: FavoriteOrder): ApiResource<*>? {
        var resource: ApiResource<*>? = null

        try {
            val accountData = accountUtil.account
            val user = accountData?.emailAddress.toStringOrEmpty()
            val aid = accountData?.aId ?: 0
            val favoriteOrderId = order.favoriteOrderId
            val request = RemoveFavoriteOrderRequest(aid, user, favoriteOrderId)

            val response = alleVexRepository.deleteFavoriteOrder(request)

            if (response != null) {
                val statusCode = response.responseStatus.statusCode
                if (statusCode == 200) {
                    resource = ApiResource.success<Boolean>(
                        responseStatus = response.responseStatus
                    )
                } else {
                    // Unlike the add path, the server's responseStatus is dropped here and
                    // replaced by a generic localized message from resources.
                    resource = ApiResource.error(
                        resourceUtil.getContextString(R.string.generic_numeric_error_replacement)
                    )
                }
            } else {
                Logger.logMessage("API timed out or response was null")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.logException(e)
        }
        return resource
    }
}
