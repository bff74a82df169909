/*
 * Registers a payment card with the service for a store and exposes the raw Response on a static
 * stream. The request carries the page registration id, card details, wallet type, billing address
 * and the user's credentials. apiCall disposes any current observer, builds a Request from its
 * fifteen arguments in the same order, and wraps the call with ResponseToResponse, which passes
 * each response through unchanged. The response carries the token, transaction id, Bin, and the
 * token message and response code. resubscribe attaches an observer and records it so that
 * unsubscribe can dispose of it later.
 */
package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.BillToAddress;

import timber.log.Timber;

import io.reactivex.h_2;

public class RegisterToken extends LceEndpoint {

    public static final String METHOD_NAME = "RegisterToken";

    private final static String APP_ID = "YOUR_REGISTER_TOKEN_APP_ID";

    private static String DEVICE_ID = "01EBB3B9-21FA-4485-9BFC-EE0614966A2B";
    private static String LCE_CHANNEL = "lcemobile";
    private static String APP_NAME = "lceandroid";
    private static String APP_VERSION = "6.14";

    /**
     * Stream from the latest apiCall; null until then, which is what shouldInitialize checks.
     */
    private static h_2<Response> observable;
    /**
     * Observer recorded by resubscribe; cleared to null once unsubscribe disposes of it.
     */
    private static LceObserver observer;



    public static void apiCall(String paypageRegistrationId,
                               int franchiseStoreId,
                               boolean isSaveToken,
                               boolean saveOnFile,
                               String emailAddress,
                               String password,
                               String paymentName,
                               String lastFour,
                               String cardType,
                               String nameOnCard,
                               String cardExpDate,
                               String cardNetworkType,
                               String walletType,
                               BillToAddress billToAddress,
                               Context pContext) {
        // Only the registration id and store id are logged; the card and credential arguments are
        // not written to the log.
        Timber.d("apiCall() called with: paypageRegistrationId = [%s], franchiseStoreId = [%s]", paypageRegistrationId, franchiseStoreId);
        // Detaches the old observer before the stream it watched is replaced.
        unsubscribe();
        // Arguments are forwarded by position to a constructor with the same fifteen parameters in
        // the same order, so adding a field means changing both lists together and keeping their
        // order aligned.
        observable = wrapLceResponse(LceWebservice.getApiInstance().registerToken(new Request(
                paypageRegistrationId,
                franchiseStoreId,
                isSaveToken,
                saveOnFile,
                emailAddress,
                password,
                paymentName,
                lastFour,
                cardType,
                nameOnCard,
                cardExpDate,
                cardNetworkType,
                walletType,
                billToAddress,
                pContext)), new ResponseToResponse());

        observable.c().dispose();
    }

    public static boolean shouldInitialize() {
        return observable == null;
    }


    public static void unsubscribe() {
        if (observer != null) {
            observer.dispose();
            observer = null;
        }
    }

    public static void resubscribe(LceObserver<Response> liveDataObserver) {
        // Does nothing before the first apiCall. Errors from attaching are not caught here.
        if (observable == null) return;
        // The observer is recorded only after attaching returns, so a throwing attach leaves the
        // previous value in place.
        observable.a(liveDataObserver);
        observer = liveDataObserver;
    }

    /**
     * Deserialised result. LitleTxnId is a long, so transaction ids above the int range fit, and
     * PostDate is kept as a string without parsing.
     */
    public static class Response extends LceResponse {
        public String LitleToken;
        public long LitleTxnId;
        public int Bin;
        public String TokenMessage;
        public String TokenResponseCode;
        public String Type;
        public String PostDate;
    }

    /**
     * Every field is final and set once from the constructor. BillToAddress holds a reference to
     * the passed object, so later changes to that object are seen by this request.
     */
    public static final class Request extends LceRequest {

        private final String PaypageRegistrationId;
        private final int FranchiseStoreId;
        private final boolean IsSaveToken;
        private final boolean SaveOnFile;
        private final String EmailAddress;
        private final String Password;
        private final String PaymentName;
        private final String LastFour;
        private final String CardType;
        private final String NameOnCard;
        private final String CardExpDate;
        private final String CardNetworkType;
        private final String WalletType;
        private final BillToAddress BillToAddress;

        public Request(String paypageRegistrationId,
                       int franchiseStoreId,
                       boolean isSaveToken,
                       boolean saveOnFile,
                       String emailAddress,
                       String password,
                       String paymentName,
                       String lastFour,
                       String cardType,
                       String nameOnCard,
                       String cardExpDate,
                       String cardNetworkType,
                       String walletType,
                       BillToAddress billToAddress,
                       Context pContext) {
            super(
                    APP_ID,
                    DeviceInfo2.CULTURE_CODE,
                    DEVICE_ID,
                    LCE_CHANNEL,
                    APP_NAME,
                    APP_VERSION,
                    pContext
            );
            // Each field takes the matching constructor parameter one to one, with no validation,
            // so null strings or a null address are kept as given.
            PaypageRegistrationId = paypageRegistrationId;
            FranchiseStoreId = franchiseStoreId;
            IsSaveToken = isSaveToken;
            SaveOnFile = saveOnFile;
            EmailAddress = emailAddress;
            Password = password;
            PaymentName = paymentName;
            LastFour = lastFour;
            CardType = cardType;
            NameOnCard = nameOnCard;
            CardExpDate = cardExpDate;
            CardNetworkType = cardNetworkType;
            WalletType = walletType;
            BillToAddress = billToAddress;
        }

    }

    /**
     * Passes the response through unchanged, so observers receive every field of Response.
     */
    static class ResponseToResponse extends LceResponseMap<Response, Response> {

        private ResponseToResponse() {}

        @Override
        public Response map(Response response) {
            return response;
        }

    }
}
