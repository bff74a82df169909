/*
 * Declares the Retrofit service for the app's web calls. Each abstract suspend method stands for
 * one HTTP request. Its path is resolved against the base URL of the Retrofit instance that builds
 * the implementation, and its @Body object is serialized by that instance's converter. Most calls
 * are POSTs with a request object. A few are GETs that send query parameters. Many endpoints come
 * in two forms that hit the same path: one without extra headers and one taking a header map. The
 * methods share no state, and nothing here enforces an order of calls. The companion object holds
 * key names and fixed values that callers can use when building header and query maps.
 */
package com.alvolio.webservice

import com.alvolio.cart.cartprice.CartTotalPricesRequest
import com.alvolio.cart.cartprice.CartTotalPricesResponse
import com.alvolio.checkout.ConfirmOrderRequest
import com.alvolio.checkout.NotificationRegistrationRequest
import com.alvolio.checkout.RiskyCustomerRequest
import com.alvolio.checkout.ValidateNITRequest
import com.alvolio.checkout.cardinal3DS.GenerateJWTRequest
import com.alvolio.checkout.cardinal3DS.OrderValidationRequest
import com.alvolio.checkout.cardinal3DS.OrderValidationResponse
import com.alvolio.checkout.cardinal3DS.Process3DSPaymentResponse
import com.alvolio.common.datetimepicker.StoreOrderingHoursRequest
import com.alvolio.common.datetimepicker.StoreOrderingHoursResponse
import com.alvolio.common.favoritemenu.AddFavoriteItemsRequest
import com.alvolio.common.favoritemenu.AddFavoriteItemsResponse
import com.alvolio.allevex.AddAlleVexRequest
import com.alvolio.allevex.GetAlleVexRequest
import com.alvolio.allevex.GetAlleVexResponse
import com.alvolio.allevex.RemoveFavoriteOrderRequest
import com.alvolio.ordertracker.OrderTrackerResponse
import com.alvolio.search.ClosestStoresRequest
import com.alvolio.storemenu.common.StoreMenuResponse
import com.alvolio.storemenu.upsell.UpsellItemRequest
import com.alvolio.storemenu.upsell.UpsellItemResponse
import com.alvolio.tokenization.common.AppLogRequest
import com.alvolio.tokenization.common.CvvAuthorizationStatus
import com.alvolio.tokenization.common.CvvCheckoutAuthorizationRequest
import com.alvolio.tokenization.common.PaymentTokensRequest
import com.alvolio.tokenization.common.PaymentTokensResponse
import com.alvolio.tokenization.common.RegisterTokenRequest
import com.alvolio.tokenization.common.RegisterTokenResponse
import com.alvolio.tokenization.common.RemovePaymentTokenFromAccountRequest
import com.alvolio.tokenization.cybersource.GenerateCybersourceKeyRequest
import com.alvolio.tokenization.cybersource.GenerateCybersourceKeyResponse
import com.alvolio.webservice.gcp.StoreLocatorResponse
import com.alvolio.webservice.json.AccountResponse
import com.alvolio.webservice.json.ChangePasswordRequest
import com.alvolio.webservice.json.CreateAccountRequest
import com.alvolio.webservice.json.CreateProgressiveAccountRequest
import com.alvolio.webservice.json.CustomMenuImagesRequest
import com.alvolio.webservice.json.CustomMenuImagesResponse
import com.alvolio.webservice.json.CustomMenuPriceRequest
import com.alvolio.webservice.json.CustomMenuPriceResponse
import com.alvolio.webservice.json.CustomMenuRequest
import com.alvolio.webservice.json.CustomMenuResponse
import com.alvolio.webservice.json.DeleteAccountRequest
import com.alvolio.webservice.json.GetCustomerInfoRequest
import com.alvolio.webservice.json.LinkOrderToAccountRequest
import com.alvolio.webservice.json.LoginRequest
import com.alvolio.webservice.json.PasswordInquiryRequest
import com.alvolio.webservice.json.PreviousOrderRequest
import com.alvolio.webservice.json.PreviousOrderResponse
import com.alvolio.webservice.json.RemoveFavoriteItemsRequest
import com.alvolio.webservice.json.SendEmailRequest
import com.alvolio.webservice.json.StoreDetailsResponse
import com.alvolio.webservice.json.UpdateAccountRequest

import delivery.CanStoreDeliverRequest
import delivery.CanStoreDeliverResponse
import delivery.FindDeliveryStoreRequest
import delivery.FindDeliveryStoreResponse

import app.checkout.ConfirmOrderResponse
import app.checkout.NotificationRegistrationResponse
import app.checkout.RiskyCustomerResponse
import app.checkout.ValidateNitResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

import orderhistory.GuestOrderDetailsRequest
import orderhistory.GuestOrderDetailsResponse
import orderhistory.OrderHistoryDetailsRequest
import orderhistory.OrderHistoryDetailsResponse

import app.melnolio.GenerateJWTResponse

import app.favoritemenu.GetFavoriteItemsRequest
import app.favoritemenu.GetFavoriteItemsResponse

import app.galbemex.PrizeDetailsResponse

/**
 * Every method is suspend and returns Response<T>. A non-2xx status therefore does not throw: the
 * Response reports it through isSuccessful and code, and body() is null. Network failures and
 * body-conversion failures are still thrown to the caller, so callers must check the status and
 * also catch exceptions. Paths have no leading slash, so Retrofit appends them to the base URL's
 * own path rather than replacing it.
 */
interface LceMobileService {
    /**
     * Paired with the next declaration. Both post the same ChangePasswordRequest to the same path,
     * and the only difference on the wire is that the overload below adds each map entry as a
     * request header. Kotlin resolves which one is called by whether a map is passed.
     */
    @POST("ChangePassword")
    suspend fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): Response<LceResponse>

    @POST("ChangePassword")
    suspend fun changePassword(@HeaderMap headerMap: Map<String, String>, @Body changePasswordRequest: ChangePasswordRequest): Response<LceResponse>

    @POST("CreateNotificationHubRegistration")
    suspend fun createNotificationHubRegistration(@Body notificationRegistrationRequest: NotificationRegistrationRequest): Response<NotificationRegistrationResponse>

    @POST("GetClosestStores")
    suspend fun getClosestStores(@Body closestStoresRequest: ClosestStoresRequest): Response<StoreLocatorResponse>

    @POST("GetCustomMenu")
    suspend fun getCustomMenu(@Body customMenuRequest: CustomMenuRequest): Response<CustomMenuResponse>

    /**
     * Uses the same request and response types as getCustomMenu; only the version segment of the
     * path differs. Both versions are parsed into the same CustomMenuResponse model, so a field
     * that exists in only one version comes back unset from the other.
     */
    @POST("v2/GetCustomMenu")
    suspend fun getCustomMenuV2(@Body customMenuRequest: CustomMenuRequest): Response<CustomMenuResponse>

    @POST("CVVCheckoutAuthorization")
    suspend fun cvvCheckoutAuthorization(@Body cvvCheckoutAuthorizationRequest: CvvCheckoutAuthorizationRequest): Response<CvvAuthorizationStatus>

    /**
     * This is not an overload of cvvCheckoutAuthorization. It posts to a different, versioned path
     * and always needs a header map, while the unversioned call sends no extra headers.
     */
    @POST("v6/CVVCheckoutAuthorization")
    suspend fun cvvCheckoutAuthorizationV6(@HeaderMap headerMap: Map<String, String>, @Body cvvCheckoutAuthorizationRequest: CvvCheckoutAuthorizationRequest): Response<CvvAuthorizationStatus>

    @POST("SendEmail")
    suspend fun sendEmail(@Body sendEmailRequest: SendEmailRequest): Response<LceResponse>

    @POST("SendEmail")
    suspend fun sendEmail(@HeaderMap headerMap: Map<String, String>, @Body sendEmailRequest: SendEmailRequest): Response<LceResponse>

    @POST("PasswordInquiry")
    suspend fun passwordInquiry(@Body passwordInquiryRequest: PasswordInquiryRequest): Response<LceResponse>

    @POST("PasswordInquiry")
    suspend fun passwordInquiry(@HeaderMap headerMap: Map<String, String>, @Body passwordInquiryRequest: PasswordInquiryRequest): Response<LceResponse>

    @POST("v3/CreateGenericAccount")
    suspend fun createAccount(@Body accountRequest: CreateAccountRequest): Response<AccountResponse>

    @POST("v3/CreateGenericAccount")
    suspend fun createAccount(@HeaderMap headerMap: Map<String, String>, @Body accountRequest: CreateAccountRequest): Response<AccountResponse>

    /**
     * Posts to its own path, separate from the createAccount pair. It exists only in the
     * header-map form, and its body type differs from createAccount's, though both answers parse
     * into AccountResponse.
     */
    @POST("v1/CreateCustomerAccount")
    suspend fun createProgressiveCustomerAccount(@HeaderMap headerMap: Map<String, String>, @Body accountRequest: CreateProgressiveAccountRequest): Response<AccountResponse>

    @POST("v6/LinkOrderToAccount")
    suspend fun linkOrderToAccount(@Body linkOrderToAccountRequest: LinkOrderToAccountRequest): Response<LceResponse>

    @POST("v6/LinkOrderToAccount")
    suspend fun linkOrderToAccount(@HeaderMap headerMap: Map<String, String>, @Body linkOrderToAccountRequest: LinkOrderToAccountRequest): Response<LceResponse>

    @POST("v3/Login")
    suspend fun login(@Body loginRequest: LoginRequest): Response<AccountResponse>

    /**
     * Uses the same path and body as login, but has a different method name instead of being an
     * overload. What is sent differs only by the extra headers from the map.
     */
    @POST("v3/Login")
    suspend fun loginUser(@HeaderMap headerMap: Map<String, String>, @Body loginRequest: LoginRequest): Response<AccountResponse>

    @POST("GetCustomMenuPrice")
    suspend fun getCustomMenuPrice(@Body customMenuPriceRequest: CustomMenuPriceRequest): Response<CustomMenuPriceResponse>

    @POST("v2/ConfirmOrder")
    suspend fun confirmOrder(@Body confirmOrderRequest: ConfirmOrderRequest): Response<ConfirmOrderResponse>

    /**
     * Serializes the same ConfirmOrderRequest as confirmOrder but targets a different version of
     * the path. Any change to that request class affects both versions at once.
     */
    @POST("v6/ConfirmOrder")
    suspend fun placeOrder(@HeaderMap headerMap: Map<String, String>, @Body confirmOrderRequest: ConfirmOrderRequest): Response<ConfirmOrderResponse>

    @POST("v2/UpdateAccount")
    suspend fun updateAccount(@Body updateAccountRequest: UpdateAccountRequest): Response<LceResponse>

    @POST("v2/UpdateAccount")
    suspend fun updateAccount(@HeaderMap headerMap: Map<String, String>, @Body updateAccountRequest: UpdateAccountRequest): Response<LceResponse>

    @POST("v1/GetOrderDetails")
    suspend fun getGuestOrderDetails(@Body orderDetailsRequest: GuestOrderDetailsRequest): Response<GuestOrderDetailsResponse>

    @POST("GetOrderHistoryForAccount")
    suspend fun getOrderHistoryDetailsForAccount(@Body orderHistoryDetailsRequest: OrderHistoryDetailsRequest): Response<OrderHistoryDetailsResponse>

    @POST("GetPaymentTokensForAccount")
    suspend fun getPaymentTokensForAccount(@Body paymentTokensRequest: PaymentTokensRequest): Response<PaymentTokensResponse>

    @POST("v6/GetPaymentTokensForAccount")
    suspend fun getPaymentTokensForAccountV6(@HeaderMap headerMap: Map<String, String>, @Body paymentTokensRequest: PaymentTokensRequest): Response<PaymentTokensResponse>

    @POST("GetFavoriteItems")
    suspend fun getFavoriteItems(@Body getFavoriteItemsRequest: GetFavoriteItemsRequest): Response<GetFavoriteItemsResponse>

    @POST("RemoveFavoriteItems")
    suspend fun removeFavoriteItems(@Body removeFavoriteItemsRequest: RemoveFavoriteItemsRequest): Response<LceResponse>

    @POST("RemovePaymentTokenFromAccount")
    suspend fun removePaymentTokenFromAccount(@Body removePaymentTokenFromAccountRequest: RemovePaymentTokenFromAccountRequest): Response<LceResponse>

    @POST("v6/RemovePaymentTokenFromAccount")
    suspend fun removePaymentTokenFromAccountV6(@HeaderMap headerMap: Map<String, String>, @Body removePaymentTokenFromAccountRequest: RemovePaymentTokenFromAccountRequest): Response<LceResponse>

    @POST("AddFavoriteItems")
    suspend fun addFavoriteItems(@Body addFavoriteItemsRequest: AddFavoriteItemsRequest): Response<AddFavoriteItemsResponse>

    @POST("v2/GetPreviousOrderForAccount")
    suspend fun getPreviousOrderForAccount(@Body previousOrderRequest: PreviousOrderRequest): Response<PreviousOrderResponse>

    @POST("DeleteAccount")
    suspend fun deleteAccount(@Body deleteAccountRequest: DeleteAccountRequest): Response<LceResponse>

    @POST("DeleteAccount")
    suspend fun deleteAccount(@HeaderMap headerMap: Map<String, String>, @Body deleteAccountRequest: DeleteAccountRequest): Response<LceResponse>

    @POST("GenerateKey")
    suspend fun generateCybersourceKey(@Body cybersourceRequest: GenerateCybersourceKeyRequest): Response<GenerateCybersourceKeyResponse>

    @POST("GenerateKey")
    suspend fun generateCybersourceKey(@HeaderMap headerMap: Map<String, String>, @Body cybersourceRequest: GenerateCybersourceKeyRequest): Response<GenerateCybersourceKeyResponse>

    @POST("RegisterToken")
    suspend fun registerToken(@Body registerTokenRequest: RegisterTokenRequest): Response<RegisterTokenResponse>

    @POST("v6/RegisterToken")
    suspend fun registerTokenV6(@HeaderMap headerMap: Map<String, String>, @Body registerTokenRequest: RegisterTokenRequest): Response<RegisterTokenResponse>

    @POST("GenerateJWT")
    suspend fun generateJwtToken(@Body generateJwtRequest: GenerateJWTRequest): Response<GenerateJWTResponse>

    @POST("GenerateJWT")
    suspend fun generateJwtToken(@HeaderMap headerMap: Map<String, String>, @Body generateJwtRequest: GenerateJWTRequest): Response<GenerateJWTResponse>

    /**
     * Shares its request and response types with validate3DSPayment, and shares its request type
     * with orderValidation. Changing OrderValidationRequest therefore changes what all three
     * endpoints receive.
     */
    @POST("v1/Process3DSPayment")
    suspend fun process3DSPayment(@HeaderMap headerMap: Map<String, String>, @Body orderValidationRequest: OrderValidationRequest): Response<Process3DSPaymentResponse>

    /**
     * Differs from process3DSPayment only in its path. Both return Process3DSPaymentResponse, so
     * the caller decides which step of the 3DS flow the answer belongs to.
     */
    @POST("v1/Validate3DSPayment")
    suspend fun validate3DSPayment(@HeaderMap headerMap: Map<String, String>, @Body orderValidationRequest: OrderValidationRequest): Response<Process3DSPaymentResponse>

    @POST("AppLog")
    suspend fun appLog(@Body appLogRequest: AppLogRequest): Response<ResponseStatus>

    @POST("AppLog")
    suspend fun appLog(@HeaderMap headerMap: Map<String, String>, @Body appLogRequest: AppLogRequest): Response<ResponseStatus>

    @POST("IsRiskyCustomer")
    suspend fun isRiskyCustomer(@Body isRiskyCustomerRequest: RiskyCustomerRequest): Response<RiskyCustomerResponse>

    @POST("v6/IsRiskyCustomer")
    suspend fun getRiskyCustomer(@HeaderMap headerMap: Map<String, String>, @Body isRiskyCustomerRequest: RiskyCustomerRequest): Response<RiskyCustomerResponse>

    @POST("v1/ValidateNIT")
    suspend fun validateNIT(@HeaderMap headerMap: Map<String, String>, @Body validateNITRequest: ValidateNITRequest): Response<ValidateNitResponse>

    /**
     * Values are sent as URL query parameters, not in a body. appId has a Kotlin default, which is
     * used when a Kotlin caller leaves it out. For example, getPrizeDetails(headers, "123")
     * requests v1/GetPrizeDetails?UniqueOrderNumber=123&AppID= followed by that default value.
     */
    @GET("v1/GetPrizeDetails")
    suspend fun getPrizeDetails(@HeaderMap headerMap: Map<String, String>, @Query("UniqueOrderNumber") uniqueOrderNumber: String, @Query("AppID") appId: String = "YOUR_PRIZE_DETAILS_APP_ID"): Response<PrizeDetailsResponse>

    /**
     * The Int location is converted to its decimal string. For example, locationId = 42 produces
     * LocationNumber=42. AppID falls back to its default as in getPrizeDetails.
     */
    @GET("v2/GetStoreByLocationNumber")
    suspend fun getStoreByLocationNumber(@HeaderMap headerMap: Map<String, String>, @Query("LocationNumber") locationId: Int, @Query("AppID") appId: String = "YOUR_STORE_APP_ID"): Response<StoreDetailsResponse>

    /**
     * accountId and serviceMethod may be null, and Retrofit leaves a null query value out of the
     * URL entirely. For example, locationId = 42, accountId = null and serviceMethod = 2 give
     * ?LocationNumber=42&ServiceMethod=2&AppID= followed by the default value, with no AccountID
     * key.
     */
    @GET("v4/GetMenuItems")
    suspend fun getStoreMenuItems(@HeaderMap headerMap: Map<String, String>, @Query("LocationNumber") locationId: Int, @Query("AccountID") accountId: Int?, @Query("ServiceMethod") serviceMethod: Int?, @Query("AppID") appId: String = "YOUR_MENU_APP_ID"): Response<StoreMenuResponse>

    /**
     * This call and the two after it work on favorite orders and all require a header map. Adding
     * and deleting return only the shared LceResponse, while fetching returns GetAlleVexResponse.
     */
    @POST("v1/AddFavoriteOrder")
    suspend fun addFavoriteOrder(@HeaderMap headerMap: Map<String, String>, @Body addAlleVexRequest: AddAlleVexRequest): Response<LceResponse>

    @POST("v1/GetFavoriteOrder")
    suspend fun getFavoriteOrder(@HeaderMap headerMap: Map<String, String>, @Body getAlleVexRequest: GetAlleVexRequest): Response<GetAlleVexResponse>

    @POST("v1/DeleteFavoriteOrder")
    suspend fun deleteFavoriteOrder(@HeaderMap headerMap: Map<String, String>, @Body removeAlleVexRequest: RemoveFavoriteOrderRequest): Response<LceResponse>

    @POST("CanStoreDeliver")
    suspend fun canStoreDeliver(@Body canStoreDeliverRequest: CanStoreDeliverRequest): Response<CanStoreDeliverResponse>

    @POST("GetCustomImages")
    suspend fun getCustomMenuImages(@Body customMenuRequest: CustomMenuImagesRequest): Response<CustomMenuImagesResponse>

    @POST("v1/GetCustomerInfo")
    suspend fun getCustomerInfo(@Body getCustomerInfoRequest: GetCustomerInfoRequest): Response<AccountResponse>

    @POST("v1/GetCustomerInfo")
    suspend fun getCustomerInfo(@HeaderMap headerMap: Map<String, String>, @Body getCustomerInfoRequest: GetCustomerInfoRequest): Response<AccountResponse>

    @POST("FindDeliveryStore")
    suspend fun getFindDeliveryStore(@Body findDeliveryStoreRequest: FindDeliveryStoreRequest): Response<FindDeliveryStoreResponse>

    @POST("StoreOrderingHours")
    suspend fun getStoreOrderingHours(@Body storeOrderingHoursRequest: StoreOrderingHoursRequest): Response<StoreOrderingHoursResponse>

    @POST("v2/GetUpsellItem")
    suspend fun getUpsellItem(@Body upsellItemRequest: UpsellItemRequest): Response<UpsellItemResponse>

    @POST("v2/GetCartTotalPrices")
    suspend fun getCartTotalPrices(@Body cartTotalPricesRequest: CartTotalPricesRequest): Response<CartTotalPricesResponse>

    /**
     * Carries the same OrderValidationRequest as the two 3DS payment calls but returns its own
     * OrderValidationResponse type.
     */
    @POST("v1/OrderValidation")
    suspend fun orderValidation(@Body orderValidationRequest: OrderValidationRequest): Response<OrderValidationResponse>

    @POST("v1/OrderValidation")
    suspend fun orderValidation(@HeaderMap headerMap: Map<String, String>, @Body orderValidationRequest: OrderValidationRequest): Response<OrderValidationResponse>

    @GET("v1/order-tracker")
    suspend fun getOrderTrackerInfo(@QueryMap headerMap: Map<String, String>): Response<OrderTrackerResponse>

    /**
     * None of these constants is referenced by the annotations above. They exist for callers that
     * assemble header maps and query maps. PARAMETER_APP_ID holds the same key as the literal
     * AppID used in the GET queries, so keep the two in step.
     */
    companion object {
        // Constants named PARAMETER_ are key names. The last two constants in this object are
        // fixed values sent under those keys.
        const val PARAMETER_CLIENT_TIME_STAMP = "ClientTimestamp"
        const val PARAMETER_SESSION_ID = "SessionID"
        const val PARAMETER_LCE_CHANNEL = "LceChannel"
        const val PARAMETER_USER_ID = "UserId"
        const val PARAMETER_DEVICE_ID = "DeviceId"
        const val PARAMETER_DEVICE_MANUFACTURER = "DeviceManufacturer"
        const val PARAMETER_DEVICE_MODEL = "DeviceModel"
        const val PARAMETER_COUNTRY = "Country"
        const val PARAMETER_CULTURE_CODE = "CultureCode"
        const val PARAMETER_APP_ID = "AppID"
        const val PARAMETER_APP_NAME = "AppName"
        const val PARAMETER_APP_VERSION = "AppVersion"
        // This is the header name Firebase App Check reads its token from, so the spelling must
        // match exactly for the token to be recognized.
        const val PARAMETER_FIREBASE_APP_CHECK = "X-Firebase-AppCheck"
        const val PARAMETER_FINGER_PRINT_SESSION_ID = "FINGERPRINTSESSIONID"
        // User-Agent and Accept are standard HTTP header names. Supplying them through a header
        // map overrides the defaults the HTTP client would otherwise send for them.
        const val PARAMETER_USER_AGENT = "User-Agent"
        const val PARAMETER_ACCEPT = "Accept"
        // A value, not a key, presumably sent under PARAMETER_LCE_CHANNEL.
        const val LCE_CHANNEL = "lcemobile"
        // A value, not a key, presumably sent under PARAMETER_APP_NAME.
        const val APP_NAME = "lceandroid"
    }
}
