/*
 * Reacts to CreateAccountEvent values from the contact info screen, working only through the
 * fragment's binding and view model and keeping no state of its own. A Success event reads the
 * four inputs into a CustomerContact, validates each field and posts the error texts; when all
 * pass it builds a guest Account, stores it in AccountManager and preferences, saves a
 * DeliveryCustomer for delivery orders and posts a navigation event. A Failure event opens
 * CheckoutActivity and finishes the host activity, and Cancel shows a PhysicalLimitationDialog
 * tagged "info".
 */
package app.account

import android.content.Intent
import android.telephony.PhoneNumberUtils
import logging.Logger
import app.ui.PhysicalLimitationDialog
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.account.ContactInfoFragment
import com.alvolio.checkout.CheckoutActivity
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.FormValidationErrors
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.DeliveryCustomer

class ContactInfoSubmitHandler(private val contactInfoFragment: ContactInfoFragment) :
    (CreateAccountEvent) -> Unit {
    /**
     * Handles an event of the contact info screen.
     * @param stateConsumableEvent the event to handle
     */
    override fun invoke(stateConsumableEvent: CreateAccountEvent) {
        when (stateConsumableEvent) {
            is CreateAccountEvent.Failure -> {
                // Failure is also the event the Success branch posts after a valid submit;
                // activity is null when the fragment is detached, and then nothing is finished.
                val i = Intent(contactInfoFragment.context, CheckoutActivity::class.java)
                contactInfoFragment.startActivity(i)
                contactInfoFragment.activity?.finish()
            }

            is CreateAccountEvent.Success -> {
                // Values are trimmed and read crosswise: the phone comes from addressInput, the
                // email from nameInput, the first name from phoneInput and the last name from
                // emailInput.
                val contactInfoPhone = contactInfoFragment.binding.addressInput.text.toString().trim()
                val contactInfoEmail = contactInfoFragment.binding.nameInput.text.toString().trim()
                val contactInfoAddress = contactInfoFragment.binding.phoneInput.text.toString().trim()
                val contactInfoName = contactInfoFragment.binding.emailInput.text.toString().trim()

                val viewModel = contactInfoFragment.viewModel
                viewModel.customerContact = CustomerContact(
                    phoneNumber = contactInfoPhone,
                    email = contactInfoEmail,
                    firstName = contactInfoAddress,
                    lastName = contactInfoName
                )
                // submitted is set before validation, so every Success event sets it whether or
                // not the fields pass.
                viewModel.submitted.value = true

                val resourceUtil = viewModel.resourceUtil
                // isValid starts true and each failing field sets it false; all four fields are
                // checked, so every error text is produced in one pass.
                var isValid = true

                // A passing field yields an empty string; an empty one yields the shared
                // required-field message.
                val firstNameError = if (viewModel.customerContact?.firstName?.trim().isNullOrEmpty()) {
                    isValid = false
                    resourceUtil.getContextString(R.string.generic_field_required_error_android)
                } else {
                    ""
                }

                val lastNameError = if (viewModel.customerContact?.lastName?.trim().isNullOrEmpty()) {
                    isValid = false
                    resourceUtil.getContextString(R.string.generic_field_required_error_android)
                } else {
                    ""
                }

                val emailError = if (viewModel.customerContact?.email?.trim().isNullOrEmpty()) {
                    isValid = false
                    resourceUtil.getContextString(R.string.generic_field_required_error_android)
                } else if (viewModel.emailValidator.isValidEmail(viewModel.customerContact?.email?.trim())) {
                    ""
                } else {
                    isValid = false
                    resourceUtil.getContextString(R.string.generic_invalid_email_address_android)
                }

                val phoneError = if (viewModel.customerContact?.phoneNumber?.trim().isNullOrEmpty()) {
                    isValid = false
                    resourceUtil.getContextString(R.string.generic_field_required_error_android)
                } else {
                    // Example: "5551234567" has 10 characters and "+15551234567" has 12, so both
                    // pass the length test, while "555-1234" (8 characters) or anything over 13
                    // characters fails it whatever isGlobalPhoneNumber returns.
                    val phone = viewModel.customerContact?.phoneNumber?.trim()
                    // A phone number must be a global number of 10 to 13 characters
                    val isValidPhone = !phone.isNullOrEmpty() &&
                        PhoneNumberUtils.isGlobalPhoneNumber(phone) &&
                        phone.length >= 10 && phone.length <= 13
                    if (isValidPhone) {
                        ""
                    } else {
                        isValid = false
                        resourceUtil.getContextString(R.string.generic_invalid_phone_error_android)
                    }
                }

                // Errors are passed positionally as first name, last name, phone, email, with an
                // empty string for each passing field.
                viewModel.validationErrors.value =
                    FormValidationErrors(firstNameError, lastNameError, phoneError, emailError)

                // When any field fails, nothing is saved and no navigation event is posted; only
                // submitted and the errors change.
                if (isValid) {
                    try {
                        // Both accounts are guests; only the non-delivery one carries opt-ins,
                        // with marketingOptIn true if either is set, e.g. emailOptIn false and
                        // smsOptIn true gives marketingOptIn true.
                        val account = if (viewModel.orderTypeHelper.isDelivery()) {
                            Account(
                                firstName = viewModel.customerContact?.firstName.toStringOrEmpty(),
                                lastName = viewModel.customerContact?.lastName.toStringOrEmpty(),
                                emailAddress = viewModel.customerContact?.email.toStringOrEmpty(),
                                phone = viewModel.customerContact?.phoneNumber.toStringOrEmpty(),
                                isGuest = true
                            )
                        } else {
                            Account(
                                firstName = viewModel.customerContact?.firstName.toStringOrEmpty(),
                                lastName = viewModel.customerContact?.lastName.toStringOrEmpty(),
                                emailAddress = viewModel.customerContact?.email.toStringOrEmpty(),
                                phone = viewModel.customerContact?.phoneNumber.toStringOrEmpty(),
                                marketingOptIn = viewModel.emailOptIn || viewModel.smsOptIn,
                                emailOptIn = viewModel.emailOptIn,
                                smsOptIn = viewModel.smsOptIn,
                                isGuest = true
                            )
                        }
                        // The account is set in memory on AccountManager, then saved as an object
                        // under "account", with its email saved as "userId" in that manager's
                        // preference store.
                        val accountUtil = viewModel.accountUtil
                        accountUtil.account = account
                        accountUtil.sharedPreferencesHelper.saveObject(account, "account")
                        accountUtil.sharedPreferencesHelper.saveString("userId", account.emailAddress)
                    } catch (e: Exception) {
                        // A failure here is only logged; the delivery save and the navigation
                        // event below still run.
                        viewModel.appLogger.logException(e)
                    }

                    if (viewModel.orderTypeHelper.isDelivery()) {
                        // customerContact was assigned above, so this block runs; the
                        // DeliveryCustomer copies the four fields unchanged and is stored under
                        // its own key, apart from the account.
                        viewModel.customerContact?.let { contact ->
                            val deliveryLocalDataSource = viewModel.deliveryRepository.deliveryLocalDataSource
                            val customer = DeliveryCustomer()
                            customer.firstName = contact.firstName
                            customer.lastName = contact.lastName
                            customer.email = contact.email
                            customer.phoneNumber = contact.phoneNumber
                            Logger.tag("SHAREDPREF").debug(" - saveCurrentDeliveryCustomer - customerContact")
                            deliveryLocalDataSource.sharedPreferencesHelper.saveObject(
                                customer,
                                "current_delivery_customer_pref_key"
                            )
                        }
                    }

                    // A valid submit posts Failure in a one-shot ConsumableEvent; Failure is the
                    // case above that opens the checkout.
                    viewModel.navigationEvent.value = ConsumableEvent(CreateAccountEvent.Failure)
                }
            }

            is CreateAccountEvent.Cancel -> PhysicalLimitationDialog().show(
                contactInfoFragment.childFragmentManager, "info"
            )
        }
    }
}
