/*
 * Sends an edited profile for an existing account. The current e-mail address and password come
 * from the given Account, while the new names, e-mail, password hash, phone number and opt-in come
 * from the arguments. Three accessibility flags are packed into a list of named agreement items.
 * The call uses the same static observable and observer cycle as the other endpoints: apiCall
 * replaces the pending call, resubscribe attaches an observer, and unsubscribe releases it.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.Account;
import com.alvolio.webservice.json.AccountAgreementItem;

import timber.log.Timber;

import io.reactivex.h_2;

import java.util.ArrayList;
import java.util.List;

public class UpdateAccount extends LceEndpoint {
    public static final String METHOD_NAME = "UpdateAccount";
    private static h_2<LceResponse> _observable;
    private static LceObserver _observer;
    private static final String APP_ID = "YOUR_UPDATE_ACCOUNT_APP_ID";
    private static String DEVICE_ID = "01EBB3B9-21FA-4485-9BFC-EE0614966A2B";
    private static String LCE_CHANNEL = "lcemobile";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";
    public static void apiCall(Account account, String firstname, String lastname, String newEmailAddress,
                               String passwordHash, String number, boolean optIn, boolean physicalLimitation,
                               boolean isBlind, boolean reachRestriction, int selectedViewId, Context context) {
        // The new e-mail address and the password hash are left out of the log, and the account is
        // printed through its toString.
        Timber.d("apiCall() called with: account = [%s], firstName = [%s], lastName = [%s]"
                + ", phoneNumber = [%s], optIn = [%s]"
                + ", physical limitation = [%s], blind = [%s], reach restriction = [%s]"
                + ", selectedViewId = [%s]"
                , account, firstname, lastname, number, optIn, physicalLimitation, isBlind, reachRestriction, selectedViewId);
        // Releasing the old observer first keeps a screen from receiving the result of an earlier
        // update.
        unsubscribe();

        // Both names are trimmed here, so they must be non-null or a NullPointerException is
        // thrown before any request exists; for example "  first " is sent as "first".
        _observable = wrapLceResponse(LceWebservice.getApiInstance().updateAccount(new Request(
                account, firstname.trim(), lastname.trim(), newEmailAddress, passwordHash, number, optIn, physicalLimitation,
                isBlind, reachRestriction, selectedViewId, context)));
        // Trigger the observable now to fire it
        _observable.c().dispose();
    }

    public static void resubscribe(LceObserver<LceResponse> observer) {
        // Returns without storing the observer when no update has been started.
        if (_observable == null) {
            return;
        } else {
            _observable.a(observer);
        }
        _observer = observer;
    }

    public static boolean shouldInitialize() {
        return _observable == null;
    }

    public static void unsubscribe() {
        if (_observer != null) {
            _observer.dispose();
            _observer = null;
        }
    }

    /**
     * Combines identity taken from the stored account with the changed values and the agreement
     * list.
     */
    public static final class Request extends LceRequest {
        private final int TOSVersion;
        private final int PPVersion;
        private final boolean CASLAcceptance;
        private final boolean MarketingOptIn;
        private final String EmailAddress;
        private final String Password;
        private final String FirstName;
        private final String LastName;
        private final String NewEmailAddress;
        private final String NewPasswordHash;
        private final String PhoneNumber;
        private final List<AccountAgreementItem> AccountAgreements;
        private final int SelectedViewId;

        public Request(Account account, String firstname, String lastname, String newEmailAddress, String newPasswordHash,
                       String phoneNumber, boolean optIn, boolean physicalLimitation, boolean isBlind, boolean reachRestriction,
                       int selectedViewId, Context context) {
            super(APP_ID, DeviceInfo2.platform, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);
            // The account must be non-null. Its existing credentials identify the user, and the
            // replacements go to NewEmailAddress and NewPasswordHash.
            this.EmailAddress = account.EmailAddress;
            this.Password = account.Password;
            this.FirstName = firstname;
            this.LastName = lastname;
            this.NewEmailAddress = newEmailAddress;
            this.NewPasswordHash = newPasswordHash;
            this.PhoneNumber = phoneNumber;
            // The TOS and PP versions are copied from the account as stored and are not taken from
            // the arguments.
            this.TOSVersion = account.TOSVersion;
            this.PPVersion = account.PPVersion;
            // The one optIn argument fills both flags, so true sends CASLAcceptance=true and
            // MarketingOptIn=true.
            this.CASLAcceptance = optIn;
            this.MarketingOptIn = optIn;
            // A fresh list is built for each request, so requests never share agreement items.
            this.AccountAgreements = new ArrayList<>();
            this.SelectedViewId = selectedViewId;

            // Each flag is always sent, false included, as a named item.
            AccountAgreementItem physicalLimitationItem = new AccountAgreementItem("PhysicalLimitation", physicalLimitation);
            AccountAgreementItem blindItem = new AccountAgreementItem("Blind", isBlind);
            AccountAgreementItem reachRestrictionItem = new AccountAgreementItem("ReachRestriction", reachRestriction);

            // The order is fixed as PhysicalLimitation, Blind, ReachRestriction, giving exactly
            // three entries each time.
            AccountAgreements.add(physicalLimitationItem);
            AccountAgreements.add(blindItem);
            AccountAgreements.add(reachRestrictionItem);
        }
    }
}
