/*
 * Applies one view state from the order details view model to an in-progress order fragment's
 * views. Each field of the state is checked in turn, and only set fields change anything, so one
 * state can carry several updates while null, empty, zero or false fields leave earlier content
 * alone. Some steps also write navigation flags, open a browser or dialog, or install the items
 * list. Later steps can override earlier ones.
 */
package orderhistory

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.URLUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvolio.R
import com.alvolio.main.MainActivity
import app.ui.helpers.hideView
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog
import app.ui.helpers.showCustomDialog
import app.ui.helpers.showView
class OrderDetailsBinder(private val fragment: OrderInProgressFragment) : (OrderDetailsViewModel.ViewState) -> Unit {
    override fun invoke(viewState: OrderDetailsViewModel.ViewState) {
        // A delivery address sets the delivery navigation flag and picks the address block with or
        // without a unit; a null or empty unit uses the shorter format.
        if (viewState.displayDeliveryAddressText != null) {
            val address = viewState.displayDeliveryAddressText!!
            fragment.navigation.putBoolean("orderInProgressIsDelivery", true)
            if (address.unit.isNullOrEmpty()) {
                fragment.binding.addressTextView.text = fragment.getString(
                    R.string.delivery_address_block,
                    address.street,
                    address.city,
                    address.state,
                    address.zipCode
                )
            } else {
                fragment.binding.addressTextView.text = fragment.getString(
                    R.string.delivery_address_with_unit_block,
                    address.street,
                    address.unit,
                    address.city,
                    address.state,
                    address.zipCode
                )
            }
        }
        if (!viewState.gotoDeliveryOrderTrackingScreen.isNullOrEmpty()) {
            val gotoDeliveryOrdertrackingScreen = viewState.gotoDeliveryOrderTrackingScreen

            // Only a well-formed URL is opened in a browser; with no browser installed the error
            // is logged and a browser error dialog appears, and any other text shows the dialog
            // built by errorDialogBuilder.
            if (URLUtil.isValidUrl(gotoDeliveryOrdertrackingScreen)) {
                try {
                    fragment.startActivity(
                        Intent(Intent.ACTION_VIEW).setData(Uri.parse(gotoDeliveryOrdertrackingScreen))
                    )
                } catch (e: ActivityNotFoundException) {
                    e.logException()
                    showBrowserErrorDialog(fragment.requireContext())
                }
            } else {
                showCustomDialog(fragment.requireContext(), false, false, errorDialogBuilder)
            }
        }
        if (!viewState.displayPaymentMethodsCcText.isNullOrEmpty()) {
            fragment.binding.bindingContainer.note = viewState.displayPaymentMethodsCcText
        }
        // The value is used as a drawable resource id, so zero or a negative value means no icon.
        if (viewState.displayPickupTypeIcon > 0) {
            fragment.binding.pickupTypeIcon.setImageResource(viewState.displayPickupTypeIcon)
            fragment.binding.pickupTypeIcon.visibility = View.VISIBLE
        }
        // Non-empty pickup text sets the pickup navigation flag along with the label.
        if (viewState.displayPickupTypeText != null && viewState.displayPickupTypeText.isNotEmpty()) {
            val type = viewState.displayPickupTypeText
            fragment.navigation.putBoolean("orderInProgressIsPickup", true)
            fragment.binding.pickupTypeText.text = type
        }
        // An amount due also adds top padding, taken from a dimension resource, to the pickup
        // status layout.
        if (!viewState.displayAmountDueWithValue.isNullOrEmpty()) {
            viewState.displayAmountDueWithValue.let {
                fragment.binding.amountTextView.text = it
                val paddingTop = fragment.resources.getDimensionPixelOffset(R.dimen.pickup_type_in_store_payment_vertical_padding)
                fragment.binding.pickupStatusLayout.setPadding(0, paddingTop, 0, 0)
            }
        }
        // Builds the support line as the support text, one space, then the delivery service number
        // from remote config.
        if (viewState.displayDeliverySupportText) {
            val phoneNumber = fragment.viewModel.firebaseRemoteConfigHelper.getDeliveryCustomerServiceNumber()
            val customerSupportText = fragment.viewModel.resourceUtil.getContextString(
                R.string.confrm_customer_support_text
            )
            // For example, 20 characters of support text and a 12-character number give a
            // 33-character string, and both spans run from index 20 to 33, covering the space and
            // the whole number.
            val customerSupportTextWithPhoneNumber = String.format("%s %s", customerSupportText, phoneNumber)
            val customerSupportTextWithPhoneNumberSpannable = SpannableString(customerSupportTextWithPhoneNumber)
            val orangeColor = fragment.viewModel.resourceUtil.getResourceColor(R.color.lce_orange)
            val colorSpan = ForegroundColorSpan(orangeColor)
            val clickableSpan = PhoneNumberClickableSpan(fragment.viewModel, phoneNumber)
            // Color and make clickable the phone number that follows the support text and its separating space.
            customerSupportTextWithPhoneNumberSpannable.setSpan(
                colorSpan,
                customerSupportText.length,
                customerSupportText.length + phoneNumber.length + 1,
                android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            customerSupportTextWithPhoneNumberSpannable.setSpan(
                clickableSpan,
                customerSupportText.length,
                customerSupportText.length + phoneNumber.length + 1,
                android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            fragment.binding.customerSupportTextView.text = customerSupportTextWithPhoneNumberSpannable
            // LinkMovementMethod is what lets the clickable span receive taps.
            fragment.binding.customerSupportTextView.movementMethod = LinkMovementMethod.getInstance()
        }
        // This runs after the phone line, so when both flags are set the plain alternate text
        // replaces the spannable one.
        if (viewState.showAlternateSupportText) {
            val customerSupportTextAlternate =
                fragment.viewModel.resourceUtil.getContextString(R.string.confrm_customer_support_text_alternate)
            fragment.binding.customerSupportTextView.text = customerSupportTextAlternate
        }
        if (viewState.showGooglePayIcon) {
            fragment.binding.bindingContainer.iconView.showView()
        }
        // Hide runs after show, so if both flags are set the icon ends hidden; the pickup icon's
        // hide flag below likewise wins over the earlier show.
        if (viewState.hideGooglePayIcon) {
            fragment.binding.bindingContainer.iconView.hideView()
        }
        if (viewState.hidePickupTypeIcon) {
            fragment.binding.pickupTypeIcon.visibility = View.GONE
        }
        // A fresh adapter over the fragment's order and a vertical linear layout manager replace
        // whatever the list held.
        if (viewState.setupAdapter) {
            val adapter = OrderItemsAdapter(fragment.order)
            val layoutMgr = LinearLayoutManager(fragment.context)
            fragment.binding.orderDetailsRecyclerView.apply {
                layoutManager = layoutMgr
                this.adapter = adapter
            }
        }
        if (viewState.bindOrderData) {
            val itemCount = fragment.order.cvOrderNumber
            fragment.binding.bindingContainer.itemCount = itemCount
            // A null orderDateTime leaves orderTime null.
            val orderDateTime = fragment.order.orderDateTime?.toLocalDateTime()
            fragment.binding.bindingContainer.orderTime = orderDateTime

        }
        // Marks the fragment as no longer restored, clears the binding's gone flag and scrolls
        // back to the top.
        if (viewState.layoutWasGone) {
            fragment.isRestored = false
            fragment.binding.setLayoutWasGone(false)
            // Border lines are turned off only outside a reorder, and the cast needs the host to
            // be a MainActivity.
            if (!fragment.isReorder) {
                (fragment.activity as MainActivity).mainViewModel.showBorderLines.value = false
            }
            fragment.binding.nestedScrollView.scrollTo(0, 0)
        }
    }
}
