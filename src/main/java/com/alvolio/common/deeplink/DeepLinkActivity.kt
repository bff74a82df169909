/*
 * Turns an incoming deep link into at most one navigation decision. onCreate copies the intent's
 * URI, task-root state and source extra into DeepLinkViewModel and logs a deep_link_followed
 * event. It then derives the order type, store id, reorder flag or page destination from the path
 * segments. Next it checks terms acceptance, matches the host's country against the stored one and
 * posts a DeepLinkAction based on cart state and task root. The open and finish methods are the
 * exits, and StartOverDialogBuilder calls them as well.
 */
package com.alvolio.common.deeplink

import analytics.OrderAnalyticsParams
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alvolio.R
import com.alvolio.base.BaseActivity
import com.alvolio.delivery.deliveryoptions.DeliveryProviderOptions
import com.alvolio.main.MainActivity
import com.alvolio.navigation.MainNavigationActivity
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import deeplink.DeepLinkStateHandler
import deeplink.MessageDialog
import deeplink.isCrAccountNotSignedIn
import app.ui.helpers.showCustomDialog
import app.ui.helpers.toStringOrEmpty
import logging.Logger
import java.util.Locale
import javax.inject.Inject

class DeepLinkActivity : BaseActivity(), app.injection4.AndroidInjectorOwner {
    companion object {
        /**
         * Enter animation for overridePendingTransition; 0 means none, so only the fade-out plays.
         */
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily by the injected factory, so it must not be read before injection has set
     * viewModelFactory.
     */
    val viewModel: DeepLinkViewModel by viewModels { viewModelFactory }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launcher intent on an already running task only closes this screen
        if (!isTaskRoot) {
            intent.run {
                if (hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                    finishWithFade()
                    // Returning here skips the layout and all view model updates, so no navigation
                    // event is posted.
                    return
                }
            }
        }
        setContentView(R.layout.activity_deeplink)
        val model = viewModel
        val taskRoot = isTaskRoot
        val launchIntent: Intent? = intent
        // Recorded on the model because the action chosen below differs for a link that started a
        // new task.
        model.isTaskRoot = taskRoot
        model.deepLinkUri = launchIntent?.data
        model.intentFrom = launchIntent?.getStringExtra("intent_extra_from")
        val preferences = model.preferences
        // Stored as true only when this link started the task.
        preferences.putBoolean("app_launched_by_deep_link", taskRoot)
        val uri = model.deepLinkUri
        if (uri != null) {
            model.deepLinkData = model.deepLinkData.copy(deepLinkMessage = model.deepLinkMessage())
            model.analyticsParams.deeplinkPath = uri.toString()
            model.analyticsParams.promoCode = OrderAnalyticsParams.truncate(uri.getQueryParameter("promo"))
            model.analyticsParams.deepLinkCart = uri.getQueryParameter("cart").toStringOrEmpty()
            val bundle = model.analyticsParams.toBundle()
            model.analytics.logAnalyticEvent("deep_link_followed", bundle)
            // Replaced with a fresh instance after logging so the path, promo and cart values are
            // not carried into later events.
            model.analyticsParams = OrderAnalyticsParams()
            // Cleared before the path checks so a type left from an earlier link cannot survive
            // when no branch below sets one.
            model.deepLinkData.orderType = null
            // The first matching segment wins. A path of /order/pickup/... is a pickup link
            // because pickup is tested before order, and /order/delivery with delivery disabled
            // becomes a select link.
            if (uri.pathSegments.contains("pickup")) {
                model.deepLinkData = model.deepLinkData.copy(orderType = "pickup")
                val deepLinkUri = model.deepLinkUri
                if (deepLinkUri != null && deepLinkUri.pathSegments.contains("stores")) {
                    try {
                        // The fifth segment holds the store number, e.g.
                        // /en/order/pickup/stores/1234 gives 1234. A shorter path or a non-numeric
                        // value is logged, storeId is left as it was, and prepareOrder still runs.
                        val storeNumber = deepLinkUri.pathSegments[4].toInt()
                        model.deepLinkData = model.deepLinkData.copy(storeId = storeNumber)
                    } catch (e: Exception) {
                        Logger.logException(e)
                    }
                }
                model.prepareOrder()
            } else if (uri.pathSegments.contains("delivery") && isDeliveryEnabled()) {
                model.prepareOrder()
                model.deepLinkData = model.deepLinkData.copy(orderType = "delivery")
            } else if (uri.pathSegments.contains("reorder")) {
                // Reorder links only set the flag; prepareOrder is not called and orderType stays
                // null.
                model.deepLinkData = model.deepLinkData.copy(reorder = true)
            } else if (uri.pathSegments.contains("order")) {
                model.prepareOrder()
                // The select type routes the decision below into the cart-based branch.
                model.deepLinkData = model.deepLinkData.copy(orderType = "select")
            } else if (uri.pathSegments.contains("page")) {
                val deepLinkUri = model.deepLinkUri
                if (deepLinkUri != null && deepLinkUri.pathSegments.contains("page")) {
                    try {
                        // The third segment is the page, e.g. /en/page/deals gives deals, which
                        // later selects the deals screen. The signed-in state is captured along
                        // with it.
                        val page = deepLinkUri.pathSegments[2].toString()
                        model.deepLinkData = model.deepLinkData.copy(
                            isUserSignedIn = model.userSession.isLoggedIn,
                            navDestination = page,
                        )
                    } catch (e: Exception) {
                        Logger.logException(e)
                    }
                }
            } else {
                // Any other path still prepares an order, with orderType left null.
                model.prepareOrder()
            }
        }
        // Without accepted terms, the link state is cleared and the startup screen opens, whatever
        // the link.
        val termsAccepted = preferences.sharedPreferences.getBoolean("TosPp", false)
        val navigationEvent = model.mutableNavigationEvent
        if (termsAccepted) {
            // Lowercased with Locale.ROOT so host casing does not matter; a missing URI or an
            // unknown host maps to NA.
            val host = model.deepLinkUri?.host?.lowercase(Locale.ROOT)
            // Country the deep link's host belongs to
            val linkCountry = when (host) {
                "www.gt.pizza.example" -> "GT"
                "www.pizza-ca.example" -> "CA"
                "challenges.pizza.example" -> "US"
                "www.pizza.example" -> "US"
                "gt.pizza.example" -> "GT"
                "mexico.pizza.example" -> "MX"
                "pizza.example" -> "US"
                "www.mexico.pizza.example" -> "MX"
                "pizza-ca.example" -> "CA"
                else -> "NA"
            }
            // For example, mexico.pizza.example gives MX, and if the stored country is US the
            // change-country alert is posted instead. The empty default never equals a mapped
            // value.
            if (preferences.getString("country", "") == linkCountry) {
                // Links from the deals feature bypass every cart check below.
                if (model.intentFrom == "DEALS_FEATURE") {
                    navigationEvent.value = ConsumableEvent(DeepLinkAction.NavigateFromDealsScreen)
                } else if (model.deepLinkData.orderType == "select") {
                    if (model.hasCartId() && !model.isCartEmpty()) {
                        navigationEvent.value = ConsumableEvent(DeepLinkAction.StartOverAlert(true))
                    } else if (model.hasCartId() && model.isCartEmpty() && model.deepLinkMessage().isNotEmpty()) {
                        navigationEvent.value = ConsumableEvent(DeepLinkAction.ServiceTypeSelection)
                    } else if (model.hasCartId() && model.isCartEmpty()) {
                        navigationEvent.value = ConsumableEvent(DeepLinkAction.ServiceTypeSelection)
                    } else if (model.deepLinkData.orderType == "select" && model.isTaskRoot &&
                        model.isCartEmpty() && model.deepLinkMessage().isNotEmpty()
                    ) {
                        navigationEvent.value = ConsumableEvent(DeepLinkAction.ServiceTypeSelection)
                    } else if (model.hasCartId()) {
                        navigationEvent.value = ConsumableEvent(DeepLinkAction.FinishDeepLinkActivity)
                    } else if (model.deepLinkData.orderType == "select" && model.isTaskRoot) {
                        navigationEvent.value = ConsumableEvent(DeepLinkAction.OpenStartUpActivity)
                    }
                } else {
                    // An existing cart has to be dropped before these links can be followed
                    val showStartOver = (
                        model.isDeliveryOrder() || model.isPickupOrder() ||
                            model.deepLinkData.navDestination == "deals" ||
                            model.deepLinkData.isCrAccountNotSignedIn() || model.hasOrderTrackerId()
                        ) && !model.isCartEmpty()
                    if (showStartOver) {
                        navigationEvent.value = ConsumableEvent(DeepLinkAction.StartOverAlert(true))
                    } else if (model.deepLinkData.isCrAccountNotSignedIn()) {
                        navigationEvent.value = ConsumableEvent(DeepLinkAction.CreateAccount)
                    } else if (model.hasOrderTrackerId()) {
                        navigationEvent.value = ConsumableEvent(DeepLinkAction.OpenChallenges)
                    } else if (!model.isDeliveryOrder() && !model.isPickupOrder() || !model.isCartEmpty()) {
                        val deepLinkData = model.deepLinkData
                        // A non-root, non-reorder launch goes to deals when navDestination is
                        // deals and otherwise posts FinishDeepLinkActivity. Reorders and task-root
                        // launches open the startup screen.
                        if (!deepLinkData.reorder && !model.isTaskRoot) {
                            if (deepLinkData.navDestination == "deals") {
                                navigationEvent.value = ConsumableEvent(DeepLinkAction.NavigateToDealsScreen)
                            } else if (model.isTaskRoot) {
                                navigationEvent.value = ConsumableEvent(DeepLinkAction.OpenStartUpActivity)
                            } else {
                                navigationEvent.value = ConsumableEvent(DeepLinkAction.FinishDeepLinkActivity)
                            }
                        } else {
                            navigationEvent.value = ConsumableEvent(DeepLinkAction.OpenStartUpActivity)
                        }
                    } else {
                        navigationEvent.value = ConsumableEvent(DeepLinkAction.NavigateToMainScreen)
                    }
                }
            } else {
                // Marks the mismatch so couponInfo is not saved below.
                model.isCountryMismatch = true
                navigationEvent.value = ConsumableEvent(DeepLinkAction.ChangeCountryAlert)
            }
        } else {
            model.clearDeepLinkState()
            navigationEvent.value = ConsumableEvent(DeepLinkAction.OpenStartUpActivity)
        }
        Logger.logMessage("Final DeepLinkDataHandler = " + model.deepLinkData)
        // couponInfo receives the final link data in every case except a country mismatch,
        // including after clearDeepLinkState.
        if (!model.isCountryMismatch) {
            model.deepLinkRepository.couponInfo = model.deepLinkData
        }
        // Attached after the event value is set, so the handler receives the already-posted action
        // once this activity is active.
        viewModel.navigationEvent.observe(this, EventObserver(DeepLinkStateHandler(this)))
    }

    /**
     * Delivery counts as enabled only when options exist and enableDeliveryButton is set. With
     * null options, delivery links fall through to the later keyword checks.
     */
    private fun isDeliveryEnabled(): Boolean {
        val options: DeliveryProviderOptions? = viewModel.appConfig.getDeliveryProviderOptions()
        return options != null && options.enableDeliveryButton
    }

    /**
     * Replaces the task with MainNavigationActivity at the Deals destination, then clears the link
     * state and closes this screen through openCart.
     */
    fun openDealsScreen() {
        (
            Intent(this, MainNavigationActivity::class.java)
                .putExtra("startDestination", "Deals")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ).let { startActivity(it) }
        // Runs before openCart, so the message check there sees the state after clearing.
        viewModel.clearDeepLinkState()
        openCart()
    }

    /**
     * Starts MainActivity over the current stack and then closes this screen with the fade.
     */
    fun openMainScreen() {
        (
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ).let { startActivity(it) }
        finishWithFade()
    }

    fun openCart() {
        // A deep link message is shown as an alert when this is not the task root
        if (viewModel.deepLinkMessage().isNotEmpty() && !isTaskRoot) {
            val message = viewModel.deepLinkMessage()
            showCustomDialog(this, false, false, MessageDialog(message, this))
        } else {
            // Otherwise this screen closes with the fade, and nothing else is started here.
            finishWithFade()
        }
    }

    fun finishWithFade() {
        finish()
        // Must follow finish() so the system applies it to this exit.
        overridePendingTransition(DEFAULT_VALUE, android.R.anim.fade_out)
    }
}
