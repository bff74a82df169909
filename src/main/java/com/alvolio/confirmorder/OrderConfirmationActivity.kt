/*
 * Shows the order confirmation screen by binding a ConfirmOrderViewModel to a data-bound layout
 * that has a header, a footer, a bottom sheet and a fragment container. onCreate builds the
 * binding and wires the bottom sheet callback. It then registers observers on the view model's
 * LiveData streams. Each observer toggles views, opens a fragment through showFragment, starts an
 * activity, or hands the value to a handler class built with this activity. onStart posts the
 * share and marketing-prompt events that those observers consume, and the bottom sheet's resting
 * state decides whether the root layout is shown and how it dodges the sheet.
 */
package com.alvolio.confirmorder

import confirmorder.NavigationUriHandler
import confirmorder.OpenTrackingUrlHandler
import confirmorder.ShowBrowseHandler
import confirmorder.ReturnToGuestObserver
import confirmorder.ReturnToOrderObserver
import confirmorder.PrizeDialogObserver
import confirmorder.ButtonEnableTextWatcher
import confirmorder.SaveFavoriteOrderNameHandler
import confirmorder.DriveThruInstructionsObserver
import confirmorder.InStorePickupInflater
import confirmorder.PickupReminderObserver
import confirmorder.ShowDeliveryInfoObserver
import confirmorder.OrderSavedCallback
import androidx.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING
import com.alvolio.R
import com.alvolio.base.BaseActivity
import com.alvolio.common.errormessage.ErrorMessageFragment
import com.alvolio.data.Store
import com.alvolio.main.MainActivity
import com.alvolio.storemenu.common.MenuDisplaySettings
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver
import com.alvolio.util.FragmentTransactionUtil
import com.alvolio.webservice.json.Account
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.databinding.ActivityOrderConfirmationBinding
import app.databinding.AccountSummaryBinding as PizzaPortalPickupInstructionsBinding
import app.cart.CartState
import confirmorder.CartAdapter
import app.ui.helpers.doViewsIntersect
import app.ui.helpers.hideView
import app.ui.helpers.showView
import java.io.IOException
import javax.inject.Inject
import logging.Logger
import app.order2.OrderTrackerFragment

class OrderConfirmationActivity :
    BaseActivity(),
    HasAndroidInjector,
    ConfirmOrderViewModel.PizzaPortalListener {
    companion object {
        /**
         * Loads a remote animation into the confirmation animation view and plays it. Failures
         * reported later through the listener are logged unless they are IOExceptions, which are
         * dropped silently. An exception thrown while setting up hides the view and is logged.
         * Call this only after onCreate has assigned binding, because it reaches through
         * activity.binding.
         */
        fun loadAnimationFromUrl(activity: OrderConfirmationActivity, url: String) {
            try {
                activity.binding.orderConfirmationAnimationView.setFailureListener {
                    if (it !is IOException) {
                        Logger.error(it)
                    }
                }

                with(activity.binding.orderConfirmationAnimationView) {
                    setSafeMode(true)
                    setAnimationFromUrl(url)
                    showView()
                    playAnimation()
                }
            } catch (exception: Exception) {
                activity.binding.orderConfirmationAnimationView.hideView()
                Logger.error(exception)
            }
        }
    }

    /**
     * Returned by androidInjector so Dagger can inject fragments hosted here.
     * AndroidInjection.inject fills it at the start of onCreate.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Used by the viewModels delegate below. It must be injected before viewModel is first read,
     * which is why injection runs first in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: ActivityOrderConfirmationBinding

    /**
     * Stays null until onCreate assigns it, and stays null if setup throws before then, so callers
     * use safe calls.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null

    /**
     * Both footer buttons are toggled, but only the reorder button is dimmed, to half alpha. The
     * action button's look is left to its enabled state.
     */
    fun setActionButtonsEnabled(enable: Boolean) {
        binding.footerBinding.actionButton.isEnabled = enable
        binding.footerBinding.reorderButton.isEnabled = enable
        binding.footerBinding.reorderButton.run { if (enable) alpha = 1f else alpha = 0.5f }
    }

    /**
     * Collapses the sheet only when it is fully expanded, so dragging, settling or other states
     * are left alone. It then hides the sheet view. The reminder observer calls this before
     * showing the tracker.
     */
    fun hideBottomSheet() {
        binding.coordinatorLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

        bottomSheetBehavior?.run { if (state == STATE_EXPANDED) state = STATE_COLLAPSED }

        binding.confirmOrderBottomSheetLayoutId.hideView()
    }

    /**
     * The inflate listener is set before inflating so the new view is bound to this account and
     * store. Once the stub is inflated, later calls only replace the listener and do not rebind
     * the existing view.
     */
    override fun inflatePickupInstructions(account: Account?, store: Store) {
        val pickupInstructionsStub = binding.headerLayoutBinding.pickupInstructionsStub
        pickupInstructionsStub.setOnInflateListener { _, inflated ->
            DataBindingUtil.bind<PizzaPortalPickupInstructionsBinding>(inflated)?.run {
                this.account = account
                this.store = store
            }
        }
        if (!pickupInstructionsStub.isInflated) {
            pickupInstructionsStub.viewStub?.run {
                layoutResource = R.layout.pizza_portal_pickup_instructions
                inflate()
            }
        }
    }

    /**
     * Each call replaces both the layout manager and the adapter. The adapter reads items from
     * CartState together with the given display settings.
     */
    override fun showOrderItems(menuDisplaySettings: MenuDisplaySettings) {
        with(binding.headerLayoutBinding.orderInfoLayout) {
            layoutManager = LinearLayoutManager(this@OrderConfirmationActivity)
            adapter = CartAdapter(CartState, menuDisplaySettings)
        }
    }

    /**
     * Looks for the first tracker or error fragment in the manager's list order and removes it
     * without allowing state loss. With neither present, the order is cleared instead. super is
     * never called, so the default back behavior does not run from here.
     */
    override fun onBackPressed() {
        // if there's no tracker or error fragment, then reset flow
        val topFragment =
            supportFragmentManager.fragments.firstOrNull {
                it is OrderTrackerFragment || it is ErrorMessageFragment
            }
        if (topFragment != null) {
            FragmentTransactionUtil.removeFragment(
                activity = this,
                fragment = topFragment,
                allowStateLoss = false,
            )
        } else {
            viewModel.clearOrder()
        }
    }

    /**
     * Collapsed sets CENTER gravity and turns off dodging. Any other state, for example
     * STATE_EXPANDED, sets dodgeInsetEdges to BOTTOM so the root moves clear of bottom inset
     * edges. Gravity is not reset in that branch. Assigning the params back makes the change take
     * effect.
     */
    fun adjustLayoutForSheetState(newState: Int) {
        with(binding.rootLayout.layoutParams as CoordinatorLayout.LayoutParams) {
            if (newState == STATE_COLLAPSED) {
                gravity = Gravity.CENTER
                dodgeInsetEdges = 0
            } else {
                dodgeInsetEdges = Gravity.BOTTOM
            }
            binding.rootLayout.layoutParams = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so fields are set before any fragments restored
        // there ask for injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Any exception during binding and sheet setup is logged through the crashlytics wrapper.
        // onCreate still goes on to register all observers.
        try {
            // initialize data binding
            binding =
                DataBindingUtil.setContentView(this, R.layout.activity_order_confirmation)
            val behavior = BottomSheetBehavior.from(binding.confirmOrderBottomSheetLayoutId)
            behavior.state = STATE_COLLAPSED
            bottomSheetBehavior = behavior
            behavior.addBottomSheetCallback(
                object : BottomSheetCallback() {
                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float,
                    ) {
                    }

                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int,
                    ) {
                        // Transitional states are skipped, so layout changes only once the sheet
                        // comes to rest.
                        if (newState == STATE_DRAGGING ||
                            newState == STATE_SETTLING
                        ) {
                            return
                        }

                        adjustLayoutForSheetState(newState)

                        // The root layout is visible only while collapsed; every other resting
                        // state hides it.
                        if (newState == STATE_COLLAPSED) {
                            binding.rootLayout.showView()
                        } else {
                            binding.rootLayout.hideView()
                        }
                    }
                },
            )

            viewModel.crashlyticsWrapper.logScreenName(OrderConfirmationActivity::class.java.name)

            // bind common order details
            viewModel.bindOrderDetails(this)
            binding.viewModel = viewModel
            binding.headerLayoutBinding.run {
                // Both the root and header bindings get the view model, and the header's pizza
                // tracker takes it as its PizzaPortalListener.
                viewModel = this@OrderConfirmationActivity.viewModel
                pizzaTracker.pizzaPortalListener = this@OrderConfirmationActivity.viewModel
            }
            binding.footerBinding.setViewModel(viewModel)
            binding.headerLayoutBinding.orderNameInput.addTextChangedListener(ButtonEnableTextWatcher(this))
            // Each click builds a new handler and invokes it with true.
            binding.headerLayoutBinding.saveButton.setOnClickListener { SaveFavoriteOrderNameHandler(this)(true) }
            binding.root

            // pre-collapse bottom sheet view before drawing
            adjustLayoutForSheetState(STATE_COLLAPSED)
        } catch (exception: Exception) {
            viewModel.crashlyticsWrapper.logException(exception)
        }

        // Any fragment result under "requestKey" sends the user back to MainActivity; the bundle
        // is ignored.
        supportFragmentManager.setFragmentResultListener(
            "requestKey",
            this,
        ) { _, _ -> returnToMain() }

        // Only a true value acts. It marks the pickup reminder as shown and redraws the whole
        // order list. DriveThruInstructionsObserver also observes this same stream below.
        viewModel.driveThruVisibleData.observe(this) { show ->
            if (!show) {
                return@observe
            }

            viewModel.pickupReminderShown = true

            binding.headerLayoutBinding.orderInfoLayout.adapter
                ?.notifyDataSetChanged()
        }
        viewModel.inStoreVisibleData.observe(this) { show ->
            if (show) {
                inflatePickupInstructions(viewModel.getAccountInfo(), viewModel.currentStore)
            }
        }

        // The layout is adjusted for the current sheet state, or collapsed if there is no behavior
        // yet, before the sheet is expanded. The expansion then reaches the callback, which
        // adjusts the layout again once the sheet settles.
        viewModel.addressVisibleData.observe(this) { show ->
            if (!show) {
                return@observe
            }

            adjustLayoutForSheetState(bottomSheetBehavior?.state ?: STATE_COLLAPSED)

            bottomSheetBehavior?.state = STATE_EXPANDED
            binding.confirmOrderBottomSheetLayoutId.showView()
        }

        viewModel.reminderVisibleData.observe(this) { visible ->
            if (visible) {
                hideBottomSheet()
                // The tracker gets the unique order number under this key. The value is null when
                // there is no confirmed order.
                showFragment(OrderTrackerFragment().apply {
                    arguments = Bundle().apply { putString("intent_extra_unique_order_number", viewModel.confirmOrder?.uniqueOrderNumber) }
                })
            }
        }

        // The instructions of the order's pickup type, the delivery's support line and the pickup reminder.
        viewModel.driveThruVisibleData.observe(this, Observer(DriveThruInstructionsObserver(this)))
        viewModel.counterPickupVisibleData.observe(this, Observer(InStorePickupInflater(this)))
        viewModel.addressVisibleData.observe(this, Observer(ShowDeliveryInfoObserver(this)))
        viewModel.pickupReminderVisibleData.observe(this, Observer(PickupReminderObserver(this)))
        // EventObserver is used for ConsumableEvent streams so each post is handled once. Plain
        // Observer is used for state streams, which are redelivered to new observers.
        viewModel.navigateEventData.observe(this, EventObserver(ShowBrowseHandler(this)))
        viewModel.showSignInPrompt.observe(this, Observer(ReturnToGuestObserver(this)))
        viewModel.showCreateAccountPrompt.observe(this, Observer(ReturnToOrderObserver(this)))
        viewModel.prizeDialogVisibleData.observe(this, Observer(PrizeDialogObserver(this)))
        viewModel.deliveryEventData.observe(this, EventObserver(OpenTrackingUrlHandler(this)))
        viewModel.storeAddressTextData.observe(this, EventObserver(NavigationUriHandler(this)))
        viewModel.orderSaved.observe(this, EventObserver(OrderSavedCallback(this)))
        // Buttons are disabled when pickup is hidden and the order is not ready-checked, is ready,
        // or is new. Example: hidden, checked true, ready false, new false gives false, so the
        // buttons keep their state. Nothing here re-enables them.
        viewModel.pickupVisibleData.observe(this) { show ->
            if (!show &&
                with(viewModel.confirmOrderFooterModel) {
                    !orderReadyChecked || orderReady || new
                }
            ) {
                setActionButtonsEnabled(false)
            }
        }
        viewModel.payAtStoreVisibleData.observe(this) { show ->
            if (show) {
                showFragment(OrderTrackerFragment())
            }
        }
        // LiveData hands its latest value to a freshly registered observer, so a true value plays
        // the sound again after the activity is recreated.
        viewModel.orderReadyVisibleData.observe(this) { isOrderReady ->
            if (isOrderReady) {
                viewModel.playNotificationSound()
            }
        }
        // The sound plays only when instructions are not delayed and the user is logged in.
        viewModel.pickupInstructionsEventData.observe(
            this,
            EventObserver { delayInstructions ->
                if (!delayInstructions) {
                    if (viewModel.isLoggedIn()) {
                        viewModel.playNotificationSound()
                    }
                }
            },
        )
        // Buttons are disabled only when the footer is hidden and the order-ready check has been
        // done.
        viewModel.footerVisibleData.observe(this) { show ->
            if (show || !viewModel.orderReadyChecked) {
                return@observe
            }

            setActionButtonsEnabled(false)
        }
        viewModel.shareEventData.observe(
            this,
            EventObserver {
                viewModel.confirmOrder?.run {
                    // A null order history id is sent as "0".
                    val favoriteOrderId = orderHistoryId ?: "0"
                    startActivity(
                        PrizeDialogData
                            .createPrizeDialogData(
                                message.prize,
                                totalCharges,
                                favoriteOrderId,
                            ).asShareIntent(this@OrderConfirmationActivity),
                    )
                }
            },
        )
        // True copies the pickup instructions into their LiveData and hides the header, title and
        // note. False shows them again only while firstSaveFavoriteRun is set; otherwise they are
        // left as they are.
        viewModel.pickupReminderShownData.observe(this) { show ->
            if (show) {
                viewModel.pickupInstructionsData.value = viewModel.pickupInstructions

                viewModel.headerLayoutVisible = false
                viewModel.titleVisible = false
                viewModel.noteVisible = false
            } else if (viewModel.firstSaveFavoriteRun) {
                viewModel.headerLayoutVisible = true
                viewModel.titleVisible = true
                viewModel.noteVisible = true
            }
        }
        viewModel.pickupPopupEventData.observe(
            this,
            EventObserver {
                // The view model is used as the click listener, so it must implement
                // View.OnClickListener. Nothing happens if the table layout is not in the current
                // view tree.
                findViewById<View>(R.id.table_layout)?.setOnClickListener(viewModel)
            },
        )
        viewModel.errorMessageEventData.observe(
            this,
            EventObserver { message ->
                showFragment(
                    ErrorMessageFragment.newInstance(errorMessage = requireNotNull(message)),
                )
            },
        )
        viewModel.paymentSuccessEventData.observe(
            this,
            EventObserver {
                Toast.makeText(this, R.string.payment_processed, Toast.LENGTH_LONG).show()
            },
        )

        viewModel.reviewVisibleData.observe(this) { visible ->
            if (visible) {
                showFragment(OrderTrackerFragment())
            }
        }

        viewModel.dialogEventData.observe(
            this,
            EventObserver { showMarketingPrompt ->
                if (showMarketingPrompt) {
                    // Passes the personalized thank-you text, whether the order has a usable
                    // email, and the view model callback that records the user's marketing choice.
                    showEmailMarketingPromptDialog(
                        getString(
                            R.string.marketing_prompt_thankyou_for_order_message,
                            viewModel.getFirstName(),
                        ),
                        viewModel.confirmOrder?.isUserEmailAvailable() == true,
                        viewModel::updateUserBasedOnMarketingListChoice,
                    )
                }
            },
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar home button takes the same path as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * This runs on every start, so the prompt event is posted again each time the screen
     * returns, while the share event is posted only once. ConsumableEvent limits each post to
     * one handling.
     */
    override fun onStart() {
        super.onStart()
        with(viewModel) {
            // Any order type that is not pickup is tracked as the delivery screen.
            if (orderTypeHelper.isPickup()) {
                analytics.trackScreen("SCR_CONFRM_PU")
            } else {
                analytics.trackScreen("SCR_CONFRM_DL")
            }
            val order = confirmOrder
            // A null order or a share helper refusal leaves the event unposted, so a later start
            // can still post it.
            if (order != null && _shareEventData.value == null && shareHelper.canShare(order)) {
                _shareEventData.value = ConsumableEvent(true)
            }
            _dialogEventData.value = ConsumableEvent(shouldShowMarketingPrompt())
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The margin is recomputed each time focus returns, when the views have been laid out and
        // their overlap can be measured.
        if (hasFocus) updateBottomSheetMargin()
    }

    fun showFragment(fragment: Fragment) {
        // The success and detail views are hidden and the container is shown before the
        // transaction, so the fragment appears in place of them.
        binding.subSuccessLayout.hideView()
        binding.headerLayoutBinding.confirmOrderDetailsLayout.hideView()
        binding.fragmentContainer.showView()
        FragmentTransactionUtil.showFragment(
            activity = this,
            containerId = R.id.fragment_container,
            newFragment = fragment,
            animation = FragmentTransactionUtil.AnimationType.POP,
        )
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Created lazily on first access with the injected factory, and kept by the ViewModelStore
     * across configuration changes.
     */
    val viewModel: ConfirmOrderViewModel by viewModels { viewModelFactory }

    fun returnToMain() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and removes activities
        // above it. The stored confirm-order model is cleared before this activity finishes.
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        sharedPreferencesHelper.clearPref("PREF_CONFIRM_ORDER_MODEL")
        finish()
    }

    fun updateBottomSheetMargin() {
        // When paying at the store and the sheet overlaps the amount due, the top margin becomes
        // that view's line height. Otherwise an overlap with the sub header uses its line height,
        // and with no overlap the margin stays unchanged. Example: not pay-at-store, overlapping a
        // sub header whose line height is 60px, gives a top margin of 60px.
        with(binding.confirmOrderBottomSheetLayoutId.layoutParams as ViewGroup.MarginLayoutParams) {
            when {
                viewModel.isPayAtStore &&
                    binding.confirmOrderBottomSheetLayoutId.doViewsIntersect(
                        binding.amountDue,
                    ) -> binding.amountDue.lineHeight
                binding.confirmOrderBottomSheetLayoutId.doViewsIntersect(binding.successSubHeader) ->
                    binding.successSubHeader.lineHeight
                else -> null
            }?.let { newMargin -> topMargin = newMargin }

            // The params are written back even when the margin is unchanged.
            binding.confirmOrderBottomSheetLayoutId.layoutParams = this
        }
    }
}
