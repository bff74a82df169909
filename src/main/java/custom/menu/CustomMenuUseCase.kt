/*
 * Loads custom-builder data through CustomMenuRepository: the menu, the menu images and a single
 * item's price, each request assembled from the store, the account, the device and the order's
 * zero-delivery-fee option. Menu and price calls wrap their outcome in ApiResource, imported as
 * Resource; a 200 status leads to success (for the menu only after the crust-image check), while
 * other statuses, null responses and caught exceptions become Resource.error(). The image call
 * returns nothing and hands images to a background preload observer. Every outcome is reported to
 * CustomMenuAnalytics, and CancellationException is rethrown rather than reported.
 */
package custom.menu

import app.customimage.CustomImagePreloadObserver
import app.customimage.ImageCacheManager
import app.device.DeviceInfoProvider
import app.order.OrderRepository
import com.alvolio.custom.ToppingSelectionManager
import com.alvolio.data.Store
import com.alvolio.util.AccountManager
import com.alvolio.webservice.ApiResource as Resource
import com.alvolio.webservice.json.CustomItem
import com.alvolio.webservice.json.CustomMenuImagesRequest
import com.alvolio.webservice.json.CustomMenuPriceRequest
import com.alvolio.webservice.json.CustomMenuPriceResponse
import com.alvolio.webservice.json.CustomMenuRequest
import com.alvolio.webservice.json.CustomMenuResponse
import com.alvolio.webservice.json.MenuItem
import io.reactivex.Observable as o_2
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.cancellation.CancellationException

class CustomMenuUseCase(
    private val store: Store,
    private val accountUtil: AccountManager,
    private val deviceHelper: DeviceInfoProvider,
    private val customManager: ToppingSelectionManager,
    private val customMenuAnalytics: CustomMenuAnalytics,
    private val orderRepository: OrderRepository,
    private val customMenuRepository: CustomMenuRepository,
    private val customImagesCacheHelper: ImageCacheManager,
) {

    /**
     * Email and password are null when no account is set; the zero-delivery-fee option is read
     * once, so the request field and the GUID choice below agree.
     */
    private fun buildCustomMenuRequest(menuId: Int, sessionId: String): CustomMenuRequest {
        val noDeliveryFee = orderRepository.getZeroDeliveryFeeOption()

        return CustomMenuRequest(
            zeroDeliveryFee = noDeliveryFee,
            screenWidth = deviceHelper.getScreenWidth(),
            menuType = menuId,
            franchiseId = store.franchiseStoreId,
            franchiseLocationNumber = store.locationNumber,
            membershipEmail = accountUtil.account?.emailAddress,
            membershipPin = accountUtil.account?.password,
            centerCrustInitialModalSessionId = sessionId,
            // The GUID depends on whether a zero delivery fee option is set
            pepperoniGuid = if (noDeliveryFee != null) {
                "761AB944-B5CC-4773-AB01-18FB5F40E5D5"
            } else {
                "20D7D16F-4C6B-4480-B58F-F7223FB6C382"
            },
        )
    }

    /**
     * Items from all menu types are flattened into one list; a null menuTypes leaves hasImages
     * true, so such a response passes. For example, types holding item A with crust images and
     * item B with null crustImages make hasImages false and return Resource.error().
     */
    private fun handleCustomMenuResponse(response: CustomMenuResponse): Resource<CustomMenuResponse> {
        // The response is valid only if every menu item has crust images
        var hasImages = true
        val toppingsPizza: List<MenuItem>? = response.menuTypes?.flatMap { it.menuItems.orEmpty() }

        toppingsPizza?.forEach {
            if (it.crustImages == null) {
                hasImages = false
                // return@forEach only moves on to the next item, so the scan continues, but
                // hasImages cannot turn true again.
                return@forEach
            }
        }

        return if (hasImages) {
            customMenuAnalytics.trackEvent("api_GetCustomMenu_Success")

            // set up default options for all custom pizzas
            response.customOptions?.forEach { option ->
                option.options.forEach { optionValue ->
                    if (optionValue.selected) {
                        // Each option keeps the id of its last value flagged selected; with none
                        // flagged, selectedOptionId is left unchanged. Values [x unselected, y
                        // selected] give selectedOptionId = y.
                        option.selectedOptionId = optionValue.optionId
                    }
                }
            }

            Resource.success(response)
        } else {
            customMenuAnalytics.trackCustomMenuFailure(
                responseStatus = response.responseStatus,
                errorMessage = "Invalid GetCustomMenu response",
            )

            Resource.error()
        }
    }

    /**
     * Returns success only for a 200 status whose items all carry crust images. A null response,
     * any other status or any exception but a cancellation gives Resource.error().
     */
    suspend fun getCustomMenu(menuId: Int, sessionId: String): Resource<CustomMenuResponse> {
        try {
            // Both branches inside let return, so the run block only handles a null repository
            // result.
            customMenuRepository.getCustomMenu(buildCustomMenuRequest(menuId, sessionId))?.let { httpResponse ->
                return if (httpResponse.responseStatus.statusCode == 200) {
                    handleCustomMenuResponse(httpResponse)
                } else {
                    // Non-200 statuses are logged with their status and no message.
                    customMenuAnalytics.trackCustomMenuFailure(
                        responseStatus = httpResponse.responseStatus,
                        errorMessage = null,
                    )

                    Resource.error()
                }
            } ?: run {
                customMenuAnalytics.trackCustomMenuFailure(
                    responseStatus = null,
                    errorMessage = "API timed out or response was null",
                )
                return Resource.error()
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being logged as a menu
            // failure.
            throw e
        } catch (e: Exception) {
            customMenuAnalytics.trackCustomMenuFailure(
                responseStatus = null,
                errorMessage = e.message,
            )
            return Resource.error()
        }
    }

    /** The menu for the crust of the item being built, as the builder's view model asks for it. */
    suspend fun getCustomMenu(customItem: CustomItem): Resource<CustomMenuResponse> =
        getCustomMenu(0, customItem.menuItemCode.orEmpty())

    /**
     * Fire-and-forget image preload that returns nothing and reports its outcome only through
     * analytics.
     */
    suspend fun getCustomMenuImages() {
        try {
            val customMenuImagesRequest = CustomMenuImagesRequest(deviceHelper.getScreenWidth())
            customMenuRepository.getCustomMenuImages(customMenuImagesRequest)?.let { httpResponse ->
                if (httpResponse.responseStatus.statusCode == 200) {
                    customMenuAnalytics.trackEvent("api_GetCustomImages_Success")
                    // Emits each returned image to a CustomImagePreloadObserver on the io
                    // scheduler; the suspend function returns without waiting for that work to
                    // finish.
                    o_2.fromIterable(httpResponse.customImages).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io()).subscribe(CustomImagePreloadObserver(customImagesCacheHelper))
                } else {
                    customMenuAnalytics.trackCustomImagesFailure(
                        responseStatus = httpResponse.responseStatus,
                    )
                }
            } ?: run {
                customMenuAnalytics.trackCustomImagesFailure(
                    errorMessage = "API timed out or response was null",
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Falls back to toString() when the exception has no message.
            customMenuAnalytics.trackCustomImagesFailure(
                errorMessage = e.message ?: e.toString(),
            )
        }
    }

    /**
     * Prices one custom item: the request wraps it in a one-element list, and price failures go
     * through the same menu failure tracker.
     */
    suspend fun getCustomMenuItemPrice(menuItem: CustomItem): Resource<CustomMenuPriceResponse> {
        try {
            val priceItemRequest = CustomMenuPriceRequest(
                customerEmailAddress = accountUtil.account?.emailAddress,
                storeId = store.franchiseStoreId,
                storeNumber = store.locationNumber,
                noDeliveryFee = orderRepository.getZeroDeliveryFeeOption(),
                menuItems = listOf(menuItem),
                deviceUuid = deviceHelper.getDeviceUuid(),
            )

            customMenuRepository.getCustomMenuPrice(priceItemRequest)?.let { httpResponse ->
                return if (httpResponse.responseStatus.statusCode == 200) {
                    customMenuAnalytics.trackEvent("api_GetCustomMenuPrice_Success")
                    // first() throws on an empty list, which the catch below turns into
                    // Resource.error(); a null list skips the ticket copy.
                    httpResponse.menuItems?.first()?.let {
                        // Carry the ticket id over to the first returned item
                        it.customTicketId = httpResponse.customTicketId
                    }
                    Resource.success(httpResponse)
                } else {
                    customMenuAnalytics.trackCustomMenuFailure(
                        responseStatus = httpResponse.responseStatus,
                    )
                    Resource.error()
                }
            } ?: run {
                customMenuAnalytics.trackCustomMenuFailure(
                    errorMessage = "API timed out or response was null",
                )
                return Resource.error()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            customMenuAnalytics.trackCustomMenuFailure(
                errorMessage = e.message ?: e.toString(),
            )
            return Resource.error()
        }
    }
}

/** The screen width in pixels, in the call form the use case uses. */
private fun DeviceInfoProvider.getScreenWidth(): Int = screenWidth
