/*
 * Concrete tokenization observer for two gateways. The gateway is chosen on every call by whether
 * the configured country equals the Bambora country code; any other country uses the Vantiv
 * eProtect request and response types. The static getRequest builds the request and keeps the card
 * in a static field that onTokenizationSuccess later reads, so it must be called before the
 * response arrives. Logging blanks card fields before records are written, and verification maps
 * eProtect response codes to user or server error strings.
 */
package com.alvolio.tokenization;

import com.alvolio.tokenization.common.TokenizationRequest;
import com.alvolio.tokenization.common.TokenizationResponse;
import timber.log.Timber;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvolio.AppConfig;
import com.alvolio.R;
import com.alvolio.payment.CreditCardInfo;
import com.alvolio.storeinfo.CartTicket;
import com.alvolio.tokenization.bambora.Tokenization;
import com.alvolio.tokenization.vantiv.EProtect;
import com.alvolio.util.CountryCodes;
import com.alvolio.util.DeviceInfo;
import com.alvolio.webservice.AppLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class TokenizationObserver extends TokenizationApiResourceObserver {

    /**
     * Shared by all instances. Only getRequest sets it; the request builders read it, and on the
     * Bambora path so does onTokenizationSuccess, for the last four digits.
     */
    private static CreditCardInfo mCreditCard;
    /**
     * eProtect response codes, compared against the parsed response string. verifyResponse groups
     * them into user-input errors and server errors.
     */
    private static final int SUCCESS = 870;
    private static final int ACCOUNT_NUMBER_NOT_MOD_10 = 871;
    private static final int ACCOUNT_NUMBER_TOO_SHORT = 872;
    private static final int ACCOUNT_NUMBER_TOO_LONG = 873;
    private static final int ACCOUNT_NUMBER_NOT_NUMERIC = 874;
    private static final int UNABLE_TO_ENCRYPT_FIELD = 875;
    private static final int ACCOUNT_NUMBER_INVALID = 876;
    private static final int INVALID_PAYPAGE_REGISTRATION_ID = 877;
    private static final int EXPIRED_PAYPAGE_REGISTRATION_ID = 878;
    private static final int MERCHANT_NOT_AUTHORIZED_FOR_PAYPAGE = 879;
    private static final int CARD_VALIDATION_NUMBER_NOT_NUMERIC = 881;
    private static final int CARD_VALIDATION_NUMBER_TOO_SHORT = 882;
    private static final int CARD_VALIDATION_NUMBER_TOO_LONG = 883;
    private static final int PAYFRAME_HTML_FAILED_TO_LOAD = 884;
    private static final int PAYFRAME_CSS_FAILED_LOAD = 885;
    private static final int FAILURE = 889;

    protected <T extends Activity> TokenizationObserver(T activity) {
        super(DeviceInfo.checkNotNull(activity));
    }

    /**
     * vantivId is ignored on the Bambora path.
     */
    public static TokenizationRequest getRequest(String vantivId, CreditCardInfo creditCard) {
        mCreditCard = creditCard;
        if (TextUtils.equals(AppConfig.getInstance().country, CountryCodes.BAMBORA_COUNTRY)) {
            return getTokenizationRequest();
        }
        return getTokenizationRequest(vantivId);
    }

    private static TokenizationRequest getTokenizationRequest() {
        // Month and year are zero-padded to at least two digits, so expMonth 3 becomes "03"; a
        // four-digit year stays as it is.
        return new Tokenization.Request(mCreditCard.cardNumber,
                String.format(Locale.US, "%02d", mCreditCard.expMonth),
                String.format(Locale.US, "%02d", mCreditCard.expYear),
                mCreditCard.cvv);
    }

    private static TokenizationRequest getTokenizationRequest(String vantivId) {
        // The order method is read from the CartTicket singleton, so it reflects the cart at the
        // moment the request is built.
        String orderMethod = CartTicket.getInstance().orderMethod;
        return new EProtect.Request(vantivId,
                orderMethod,
                mCreditCard.cardNumber,
                mCreditCard.cvv);
    }

    private void logAnalytics(String vantiv_response) {
        // Returns silently if the activity is gone. Otherwise it sends the gateway message, a
        // timestamp, the device model and the SDK level as a "Vantiv_Error" event.
        if (_activity == null) {
            return;
        }
        Context context = (Context) _activity.get();
        if (context == null) {
            return;
        }

        try {
            Bundle params = new Bundle();
            // Uses the default locale with this pattern: month-day-year, then 24-hour time.
            String date_time = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss")
                    .format(Calendar.getInstance().getTime());

            String device_name = Build.MANUFACTURER + " " + Build.MODEL;

            String android_version = String.valueOf(Build.VERSION.SDK_INT);
            params.putString("date_time", date_time);
            params.putString("device_name", device_name);
            params.putString("android_version", android_version);
            params.putString("vantiv_response", vantiv_response);
            FirebaseAnalytics.getInstance(context).logEvent("Vantiv_Error", params);
        } catch (Exception e) {
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }

    private void logBamboraResponse(Tokenization.Response response) {
        // The cast requires the attached request to be a Bambora request. Number and CVD are
        // cleared on the request object itself, so every later reader loses them, not just the
        // log.
        Tokenization.Request request = (Tokenization.Request) response.getRequest();
        request.number = null;
        request.cvd = null;
        if (_activity != null) {
            Context context = (Context) _activity.get();
            if (context != null) {
                AppLog.apiCall("bambora", request, response, context);
            }
        }
    }

    private void logVantivResponse(EProtect.Response response) {
        // firstSix and bin are nulled so they are not logged. Only firstSix is restored
        // afterwards, because onTokenizationSuccess stores it on the ticket; bin stays null.
        String firstSix = response.firstSix;
        response.bin = null;
        response.firstSix = null;
        EProtect.Request request = (EProtect.Request) response.getRequest();
        // Account number and CVV are removed from the attached request for good.
        request.accountNumber = null;
        request.cvv = null;
        if (_activity != null) {
            Context context = (Context) _activity.get();
            if (context != null) {
                AppLog.apiCall("eProtect", request, response, context);
            }
        }
        response.firstSix = firstSix;
    }

    @Override
    protected void log(TokenizationResponse response) {
        // Called from onSuccess before the request is detached. The casts require a response type
        // that matches the configured country.
        if (TextUtils.equals(AppConfig.getInstance().country, CountryCodes.BAMBORA_COUNTRY)) {
            logBamboraResponse((Tokenization.Response) response);
        } else {
            logVantivResponse((EProtect.Response) response);
        }
    }

    @Override
    protected void onTokenizationSuccess(TokenizationResponse response) {
        if (TextUtils.equals(AppConfig.getInstance().country, CountryCodes.BAMBORA_COUNTRY)) {
            // Only the last four digits of the stored card are saved on this path; no first six
            // digits are passed.
            CartTicket.getInstance().setCardInfo(null, mCreditCard.lastFour);
        } else {
            EProtect.Response eProtectResponse = (EProtect.Response) response;
            CartTicket.getInstance().setCardInfo(eProtectResponse.firstSix, eProtectResponse.lastFour);
        }
    }

    @Override
    protected String verifyResponse(TokenizationResponse response) {
        // On the Bambora path, only a null response counts as a failure.
        if (TextUtils.equals(AppConfig.getInstance().country, CountryCodes.BAMBORA_COUNTRY)) {
            if (response == null) {
                return "Tokenization was null";
            } else {
                return null;
            }
        } else {
            EProtect.Response eProtectResponse = (EProtect.Response) response;

            // A non-empty paypage registration id is the success signal here, whatever the
            // response code says.
            if (!TextUtils.isEmpty(eProtectResponse.paypageRegistrationId)) {
                // Success
                return null;
            } else {
                // The gateway's own message is the fallback. It stays when the activity is gone,
                // when the code is SUCCESS or not listed, or when the code is not a number.
                String errorMessage = eProtectResponse.message;

                try {
                    if (_activity != null) {
                        Context context = (Context) _activity.get();
                        if (context != null) {
                            // For example, code "872" (ACCOUNT_NUMBER_TOO_SHORT) maps to the user
                            // error string, and "889" (FAILURE) maps to the server error string.
                            switch (Integer.parseInt(eProtectResponse.response)) {
                                case ACCOUNT_NUMBER_NOT_MOD_10:
                                case ACCOUNT_NUMBER_TOO_SHORT:
                                case ACCOUNT_NUMBER_TOO_LONG:
                                case ACCOUNT_NUMBER_NOT_NUMERIC:
                                case ACCOUNT_NUMBER_INVALID:
                                case CARD_VALIDATION_NUMBER_NOT_NUMERIC:
                                case CARD_VALIDATION_NUMBER_TOO_SHORT:
                                case CARD_VALIDATION_NUMBER_TOO_LONG:
                                    errorMessage = context.getString(R.string.eprotect_error_user);
                                    break;
                                case UNABLE_TO_ENCRYPT_FIELD:
                                case INVALID_PAYPAGE_REGISTRATION_ID:
                                case EXPIRED_PAYPAGE_REGISTRATION_ID:
                                case MERCHANT_NOT_AUTHORIZED_FOR_PAYPAGE:
                                case PAYFRAME_HTML_FAILED_TO_LOAD:
                                case PAYFRAME_CSS_FAILED_LOAD:
                                case FAILURE:
                                    errorMessage = context.getString(R.string.eprotect_error_server);
                                    break;
                                case SUCCESS:
                                    // Nothing
                            }
                            // Reached only when a context exists and the code parsed; a
                            // NumberFormatException skips both the mapping and this event.
                            logAnalytics(eProtectResponse.message);
                        }
                    }
                } catch (NumberFormatException ne) {
                    Timber.i("NumberFormatException");
                }
                if (TextUtils.equals("prod", "dev")) {
                    return eProtectResponse.response + eProtectResponse.message;
                } else {
                    return errorMessage;
                }
            }
        }
    }
}
