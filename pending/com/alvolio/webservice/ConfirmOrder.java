package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.storeinfo.CartTicket;
import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.Account;
import com.alvolio.webservice.json.AccountAgreementItem;
import com.alvolio.webservice.json.ConfirmOrderDelivery;
import com.alvolio.webservice.json.LceDateTime;
import com.alvolio.webservice.json.PaymentToken;
import com.alvolio.webservice.json.PromiseTimeDetails;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper around LceWebservice, calling the confirmOrder endpoint
 * <p>
 * Confirms an order and submits it to the store.
 * <p>
 * Call {@link #resubscribe(LceObserver)} before calling {@link #apiCall(Account, PaymentToken, CartTicket, int, String, Context)}
 * if the observable still exists. Then check {@link #shouldInitialize()} and call {@link #apiCall(Account, PaymentToken, CartTicket, int, String, Context)}
 * if needed.
 */
public class ConfirmOrder extends LceEndpoint {
    private static final String APP_ID = "YOUR_CONFIRM_ORDER_APP_ID";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";
    private static String DEVICE_ID = "YOUR_DEVICE_ID";
    private static String LCE_CHANNEL = "lcemobile";
    public static final String METHOD_NAME = "ConfirmOrder";

    /**
     * Only the most recent call is kept, in a static field shared by every caller; each apiCall
     * replaces it.
     */
    private static h_2<Response> _observable;
    private static LceObserver   _observer;

    /**
     * Builds the request from the account, the stored payment token and the cart, then starts the
     * call. Observers are not attached here; they come in through resubscribe.
     */
    public static void apiCall(Account account, PaymentToken paymentToken, CartTicket cartTicket, int franchiseStoreId, String deviceRegistrationId, Context context) {
        // The password and the payment token are logged as "***". Every other value is written as
        // it is, including the name on card, the expiry date and the billing address. The format
        // has 23 placeholders that match the 23 arguments by position, so adding or reordering a
        // field means changing both lists.
        Timber.d(
                "apiCall() called with: " +
                        "emailAddress = [%s], " +
                        "password = [%s], " +
                        "firstName = [%s], " +
                        "lastName = [%s], " +
                        "phoneNumber = [%s], " +
                        "paymentToken = [%s], " +
                        "franchiseStoreId = [%s], " +
                        "appOrderNumber = [%s], " +
                        "nameOnCard = [%s], " +
                        "lastFour = [%s], " +
                        "ticketTotalId = [%s], " +
                        "cardType = [%s], " +
                        "cardExpDate = [%s], " +
                        "address1 = [%s], " +
                        "city = [%s], " +
                        "state = [%s], " +
                        "zip = [%s], " +
                        "futureOrderTime = [%s], " +
                        "deviceRegistrationId = [%s], " +
                        "caslAcceptance = [%s], " +
                        "marketingOptIn = [%s], " +
                        "isTestAccount = [%s], " +
                        "serviceMethod = [%s]", account.EmailAddress,
                "***",
                account.FirstName,
                account.LastName,
                account.PhoneNumber,
                "***",
                franchiseStoreId,
                cartTicket.appOrderNumber,
                paymentToken.NameOnCard,
                paymentToken.LastFour,
                cartTicket.ticketTotalId,
                "CC",
                paymentToken.ExpirationDate,
                paymentToken.BillingAddress1,
                paymentToken.City,
                paymentToken.State,
                paymentToken.ZipCode,
                (cartTicket.futureOrderTime == null) ? null : new LceDateTime(cartTicket.futureOrderTime),
                deviceRegistrationId,
                account.CASLAcceptance,
                account.MarketingOptIn,
                account.IsTestAccount, cartTicket.serviceMethod);

        // The previous observer is disposed before _observable is replaced below, so it does not
        // stay attached to a call that is no longer stored.
        unsubscribe();

        Request request = new Request(
                account,
                paymentToken,
                cartTicket,
                franchiseStoreId,
                deviceRegistrationId,
                context);

        ResponseToResponse responseToResponse = new ResponseToResponse();

        // The extra arguments 60L and 1 are passed to wrapLceResponse only here. The other
        // endpoints in this package do not pass them.
        _observable = wrapLceResponse(
                LceWebservice
                        .getApiInstance()
                        .confirmOrder(request),
                responseToResponse, 60L, 1);
        _observable.c().dispose();
    }

    /**
     * With no stored call this returns without recording the observer, so a later unsubscribe will
     * not dispose it.
     */
    public static void resubscribe(LceObserver<Response> observer) {
        if (_observable == null) return;
        _observable.a(observer);
        _observer = observer;
    }

    /**
     * _observable is only ever assigned in this class, never cleared. After the first apiCall this
     * returns false for the rest of the process, and unsubscribe does not change that.
     */
    public static boolean shouldInitialize() {
        return _observable == null;
    }

    /**
     * Disposes only the observer. The stored call is kept, so resubscribe can attach to it again.
     */
    public static void unsubscribe() {
        if (_observer != null) {
            _observer.dispose();
            _observer = null;
        }
    }

    /**
     * Identity mapping, so observers receive the full Response.
     */
    static class ResponseToResponse extends LceResponseMap<Response, Response> {
        private ResponseToResponse() {}

        /**
         * @param response the response to map
         *
         * @return the response unchanged
         */
        @Override
        public Response map(Response response) {
            return response;
        }
    }

    public static class Response extends LceResponse {
        /**
         * string, unique order number of the order that was registered
         */
        public String AppOrderNumber;
        /**
         * string, Unique alpha-numeric order number value
         */
        public String UniqueOrderNumber;
        /**
         * string, post date of the order
         */
        public String PostDate;
        /**
         * string, The date and time response was sent by the server
         */
        public String ResponseTime;
        /**
         * string, informative message to the end user
         */
        public String ResponseMessage;
        /**
         * int, The order number that was created in the store.
         */
        public int CVOrderNumber;
        public LceDateTime OrderDateTime;   //The date and time that the order was sent to the store and has a confirmed order number
        public LceDateTime PickupDateTime;
        public List<PromiseTimeDetails> PromiseTimeDetails;
        /**
         * bool, The QR Code eligible flag indicates the order was eligible for QR code processing. API nullable field
         */
        public Boolean QRCodeEligible;
        /**
         * string, The QR Code eligible message might be provided if the order was not eligible for QR code processing. API nullable field
         */
        public String QRCodeEligibleMessage;
        /**
         * string, Base64 representation of QR code
         */
        public String QRCodeImageData;
        /**
         * bool, indicates if the order was promoted
         */
        public boolean PromotionApplied;
        /**
         * string, message sent to the customer if the order was promoted
         */
        public String PromotionMessage;
        /**
         * String, response code
         */
        public String ResponseCode;
        /**
         * String, service method of the order
         */
        public String ServiceMethod;
        /**
         * ConfirmOrderDelivery, delivery details of the order
         */
        public ConfirmOrderDelivery Delivery;

    }

    /**
     * Request body for confirmOrder. The fields are written only in the constructor and never read
     * in this class. Each value is taken from the account, payment token, cart and device when the
     * request is built.
     */
    public static final class Request extends LceRequest {
        private final String EmailAddress;
        private final String Password;
        private final String FirstName;
        private final String LastName;
        private final String PhoneNumber;
        private final String PaymentToken; //Tokenized credit card number
        private final int FranchiseStoreId;
        private final String AppOrderNumber; //unique order number of the order that was registered
        private final String NameOnCard;
        private final String LastFour;
        private final int TicketTotalId;
        private final String CardType;
        private final String CardExpDate;
        private final Address BillToAddress;
        private final LceDateTime FutureOrderTime;
        private final String DeviceRegistrationId;
        private final boolean CASLAcceptance;
        private final boolean MarketingOptIn;
        private final boolean IsTestAccount;
        private final String CardNetworkType;
        private final String WalletType;
        private final int Width;
        private final int Height;
        private final List<AccountAgreementItem> AccountAgreements;
        private final int ServiceMethod;
        private final String PaypageRegistrationId;
        private final boolean PromisedDateIsCustomerSelected;
        private final ConfirmOrderDelivery Delivery; // customer is only set when ServiceMethod is 4


        public Request(Account account,
                       PaymentToken paymentToken,
                       CartTicket cartTicket,
                       int franchiseStoreId,
                       String deviceRegistrationId,
                       Context context) {
            // APP_ID is specific to this endpoint. The other header values are the constants
            // declared above.
            super(
                    APP_ID,
                    DeviceInfo2.platform,
                    DEVICE_ID,
                    LCE_CHANNEL,
                    APP_NAME,
                    APP_VERSION, context);

            this.EmailAddress = account.EmailAddress;
            this.Password = account.Password;
            this.FirstName = account.FirstName;
            this.LastName = account.LastName;
            this.PhoneNumber = account.PhoneNumber;
            this.PaymentToken = paymentToken.PaymentToken;
            this.FranchiseStoreId = franchiseStoreId;
            this.AppOrderNumber = cartTicket.appOrderNumber;
            this.NameOnCard = paymentToken.NameOnCard;
            this.LastFour = paymentToken.LastFour;
            this.TicketTotalId = cartTicket.ticketTotalId;
            // Card type is always "CC", whatever the token's CardNetworkType or WalletType are.
            // The log line above uses the same literal.
            this.CardType = "CC";
            this.CardExpDate = paymentToken.ExpirationDate;
            // The four billing fields from the token are grouped into one nested Address object.
            this.BillToAddress = new Address(paymentToken.BillingAddress1, paymentToken.City, paymentToken.State, paymentToken.ZipCode);
            // A null cart time stays null. Otherwise it is wrapped in an LceDateTime, the same way
            // as in the log line.
            this.FutureOrderTime = (cartTicket.futureOrderTime == null) ? null : new LceDateTime(cartTicket.futureOrderTime);
            this.DeviceRegistrationId = deviceRegistrationId;
            this.CASLAcceptance = account.CASLAcceptance;
            this.MarketingOptIn = account.MarketingOptIn;
            this.IsTestAccount = account.IsTestAccount;
            this.CardNetworkType = paymentToken.CardNetworkType;
            this.WalletType = paymentToken.WalletType;
            // Only the width is measured from the device. Height is always sent as 0.
            this.Width = DeviceInfo2.getScreenWidth(context);
            this.Height = 0;
            this.AccountAgreements = new ArrayList<>();
            this.ServiceMethod = cartTicket.serviceMethod;
            this.PaypageRegistrationId = paymentToken.PaypageRegistrationId;
            // True exactly when FutureOrderTime is non-null, so the two always agree.
            this.PromisedDateIsCustomerSelected = cartTicket.futureOrderTime != null;
            // Delivery is never null. For service methods other than 4, setCustomer is never
            // called on it.
            this.Delivery = new ConfirmOrderDelivery();

            if (ServiceMethod == 4) {
                this.Delivery.setCustomer(cartTicket.customer);
            }

            // Three agreement entries are sent in a fixed order: PhysicalLimitation, Blind,
            // ReachRestriction. Each one carries the matching account flag. CreateGenericAccount
            // builds the same three keys.
            AccountAgreementItem physicalLimitation = new AccountAgreementItem("PhysicalLimitation", account.PhysicalLimitation);
            AccountAgreementItem blind = new AccountAgreementItem("Blind", account.Blind);
            AccountAgreementItem reachRestriction = new AccountAgreementItem("ReachRestriction", account.ReachRestriction);

            AccountAgreements.add(physicalLimitation);
            AccountAgreements.add(blind);
            AccountAgreements.add(reachRestriction);
        }

        /**
         * The constructor is private, so only Request can build a billing address.
         */
        public static final class Address {
            private final String AddressLine1;
            private final String City;
            private final String State;
            private final String ZipCode;

            private Address(String addressLine1, String city, String state, String zipCode) {
                AddressLine1 = addressLine1;
                City = city;
                State = state;
                ZipCode = zipCode;
            }
        }
    }
}
