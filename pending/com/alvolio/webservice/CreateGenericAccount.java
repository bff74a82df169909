/*
 * Sends a new-account request to the createGenericAccount web service and turns the reply into an
 * Account. apiCall first disposes any observer left from an earlier call, builds a Request from
 * the user's input, and stores the wrapped call in a static observable field that every caller of
 * this class shares. Screens attach to that call through resubscribe, which also remembers the
 * observer so unsubscribe can dispose it later. LceResponseToAccount keeps the Request so the
 * resulting Account merges the server's AID and promo flag with the values the user entered.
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

/**
 * Wrapper around LceWebservice, calling the createGenericAccount endpoint
 * <p/>
 * Call {@link #resubscribe(LceObserver)} before calling {@link #apiCall(String, String, String, String, String, int, int, boolean, boolean, boolean, boolean, boolean, int, Context)}
 * if the observable still exists. Then check {@link #shouldInitialize()} and call {@link #apiCall(String, String, String, String, String, int, int, boolean, boolean, boolean, boolean, boolean, int, Context)}
 * if needed.
 */
public class CreateGenericAccount extends LceEndpoint {
    public static final String METHOD_NAME = "CreateGenericAccount";
    private static final String APP_ID = "YOUR_CREATE_GENERIC_ACCOUNT_APP_ID";
    /**
     * These static settings, with APP_ID, are passed to the LceRequest constructor of each Request
     * built here.
     */
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";
    private static String DEVICE_ID = "YOUR_DEVICE_ID";
    private static String LCE_CHANNEL = "lcemobile";
    /**
     * Holds the latest call, already mapped from Response to Account; it is assigned only in
     * apiCall and shared by all callers of this class.
     */
    private static h_2<Account> observable;
    /**
     * Raw-typed observer set by resubscribe; it is kept only so unsubscribe can dispose it.
     */
    private static LceObserver observer;

    /**
     * Creates a new account using the information provided by the user
     */
    public static void apiCall(String firstName, String lastName, String emailAddress, String phoneNumber, String password, int tosVersion, int ppVersion, boolean caslAcceptance, boolean marketingOptIn, boolean physicalLimitation, boolean blind, boolean reachRestriction, int selectedViewId, Context context) {
        // The password is logged as a fixed mask instead of its value.
        Timber.d("apiCall() called with: " +
                "firstName = [%s], " +
                "lastName = [%s], " +
                "emailAddress = [%s], " +
                "phoneNumber = [%s], " +
                "password = [%s], " +
                "tosVersion = [%s], " +
                "ppVersion = [%s], " +
                "caslAcceptance = [%s], " +
                "marketingOptIn = [%s], " +
                "physical limitation = [%s], " +
                "blind  = [%s], " +
                "reach restriction  = [%s], " +
                "selected view id = [%s]", firstName, lastName, emailAddress, phoneNumber, "***", tosVersion, ppVersion, caslAcceptance, marketingOptIn, physicalLimitation, blind, reachRestriction, selectedViewId);

        // Disposes the observer of a previous call before the observable is replaced, so that
        // observer stops receiving results from a call it no longer follows.
        unsubscribe();
        // Names are trimmed here, not in Request; a null firstName or lastName throws a
        // NullPointerException at this point, before any request is sent.
        Request request = new Request(emailAddress, password, firstName.trim(), lastName.trim(), tosVersion, ppVersion, phoneNumber, caslAcceptance, marketingOptIn, physicalLimitation, blind, reachRestriction, selectedViewId, context);

        // A new LceResponseToAccount is built for each call because it needs this exact Request to
        // fill in the Account.
        observable = wrapLceResponse(LceWebservice.getApiInstance().createGenericAccount(request), new LceResponseToAccount(request));
        observable.c().dispose();
    }

    /**
     * Re-subscribes an @param observer to an existing call.
     */
    public static void resubscribe(LceObserver<Account> observer) {
        // Does nothing when apiCall has not run yet, so the observer is neither attached nor
        // stored.
        if (observable == null) return;
        CreateGenericAccount.observable.a(observer);
        CreateGenericAccount.observer = observer;
    }

    /**
     * @return false if there is an existing call in progress. If true, initialize with {@link #apiCall(String, String, String, String, String, int, int, boolean, boolean, boolean, boolean, boolean, int, Context)}
     */
    public static boolean shouldInitialize() {
        // No code in this class sets observable back to null, so once apiCall has run this returns
        // false for the rest of the process.
        return observable == null;
    }

    public static void unsubscribe() {
        // Only the observer is released; the observable stays, so a later resubscribe can attach
        // to the same call.
        if (observer != null) {
            observer.dispose();
            observer = null;
        }
    }

    /**
     * These fields are private, but LceResponseToAccount can still read them because both classes
     * are nested in the same outer class.
     */
    public static class Response extends LceResponse {
        private int AID;
        private boolean IsPromoEligible;
    }

    public static final class Request extends LceRequest {
        private final String EmailAddress;
        private final String Password;
        private final String FirstName;
        private final String LastName;
        private final int TOSVersion;
        private final int PPVersion;
        private final String PhoneNumber;
        private final boolean CASLAcceptance;
        private final boolean MarketingOptIn;
        private final List<AccountAgreementItem> AccountAgreements;
        private final boolean PhysicalLimitation;
        private final boolean Blind;
        private final boolean ReachRestriction;
        private final int SelectedViewId;

        public Request(String emailAddress, String password, String firstName, String lastName, int tosVersion, int ppVersion, String phoneNumber, boolean caslAcceptance, boolean marketingOptIn, boolean physicalLimitation, boolean blind, boolean reachRestriction, int selectedViewId, Context context) {
            super(APP_ID, DeviceInfo2.platform, DEVICE_ID, LCE_CHANNEL, APP_NAME, APP_VERSION, context);
            this.EmailAddress = emailAddress;
            this.Password = password;
            this.FirstName = firstName;
            this.LastName = lastName;
            this.TOSVersion = tosVersion;
            this.PPVersion = ppVersion;
            this.PhoneNumber = phoneNumber;
            this.CASLAcceptance = caslAcceptance;
            this.MarketingOptIn = marketingOptIn;
            AccountAgreements = new ArrayList<>();

            // The three accessibility flags are sent twice: as named AccountAgreementItem entries
            // in this fixed order, and as the plain booleans set below, which the mapper reads
            // back.
            AccountAgreementItem physicalLimitationItem = new AccountAgreementItem("PhysicalLimitation", physicalLimitation);
            AccountAgreementItem blindItem = new AccountAgreementItem("Blind", blind);
            AccountAgreementItem reachRestrictionItem = new AccountAgreementItem("ReachRestriction", reachRestriction);

            AccountAgreements.add(physicalLimitationItem);
            AccountAgreements.add(blindItem);
            AccountAgreements.add(reachRestrictionItem);

            this.PhysicalLimitation = physicalLimitation;
            this.Blind = blind;
            this.ReachRestriction = reachRestriction;
            this.SelectedViewId = selectedViewId;

        }
    }

    static final class LceResponseToAccount extends LceResponseMap<Response, Account> {
        private final Request request;

        private LceResponseToAccount(Request request) {
            this.request = request;
        }

        @Override
        public final Account map(Response response) {
            // Server-assigned values (AID, IsPromoEligible) are combined with the request's
            // fields, including the password and the trimmed names, into the returned Account.
            return new Account(response.AID,
                    request.EmailAddress,
                    request.Password,
                    request.FirstName,
                    request.LastName,
                    request.PhoneNumber,
                    request.TOSVersion,
                    request.PPVersion,
                    request.CASLAcceptance,
                    request.MarketingOptIn,
                    request.PhysicalLimitation,
                    request.Blind,
                    request.ReachRestriction,
                    response.IsPromoEligible,
                    request.SelectedViewId);
        }
    }
}
