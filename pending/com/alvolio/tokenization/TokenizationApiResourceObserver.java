/*
 * Base observer for tokenization calls that runs the subclass hooks in a fixed order on success:
 * log the response, detach its request, verify it, then report success or failure. A null or empty
 * message from verification means success. Any other message goes to onTokenizationFailure and
 * then to the inherited onError. The activity is held weakly and is used only to read account
 * details for a billing address.
 */
package com.alvolio.tokenization;

import com.alvolio.tokenization.common.TokenizationResponse;
import timber.log.Timber;

import android.app.Activity;
import android.text.TextUtils;

import com.alvolio.AppConfig;
import com.alvolio.data.ApiObserver;
import com.alvolio.payment.CreditCardInfo;
import com.alvolio.util.AccountManager;
import com.alvolio.util.DeviceInfo;
import com.alvolio.webservice.json.Account;
import com.alvolio.webservice.json.BillToAddress;

import java.lang.ref.WeakReference;

public abstract class TokenizationApiResourceObserver<T extends Activity> extends ApiObserver<TokenizationResponse, T> {

    /**
     * Weak so that a pending call does not keep the activity alive; once the activity is
     * collected, the account-based fields are skipped.
     */
    WeakReference<T> _activity;

    TokenizationApiResourceObserver(T activity) {
        super(DeviceInfo.checkNotNull(activity));
        _activity = new WeakReference<>(activity);
    }

    @Override
    public final void onSuccess(TokenizationResponse response) {

        Timber.d("onSuccess() called with: response = [%s]", response);
        log(response);
        // log runs before this line because subclasses read and blank card fields on the attached
        // request; after it, the response no longer carries the request.
        response.setRequest(null);

        String errorMessage = verifyResponse(response);
        if (TextUtils.isEmpty(errorMessage)) {
            onTokenizationSuccess(response);
        } else {
            onTokenizationFailure(errorMessage);
            onError();
        }
    }

    protected abstract void log(TokenizationResponse response);
    protected abstract String verifyResponse(TokenizationResponse response);
    protected abstract void onTokenizationSuccess(TokenizationResponse response);
    protected abstract void onTokenizationFailure(String message);

    /**
     * Name and postal fields come from the stored card, and the country comes from AppConfig. With
     * useAccountFields, email and phone come from the account but stay unset if the activity is
     * gone; otherwise they come from the card.
     */
    protected BillToAddress getBillToAddress(boolean useAccountFields) {
        CreditCardInfo creditCard = DeviceInfo.getCreditCard();
        BillToAddress billToAddress = new BillToAddress();
        billToAddress.setName(creditCard.cardHolderName);
        billToAddress.setAddressLine1(creditCard.addressLine1);
        billToAddress.setCity(creditCard.city);
        billToAddress.setState(creditCard.state);
        billToAddress.setZipCode(creditCard.zipCode);
        billToAddress.setCountry(AppConfig.getInstance().country);
        if (useAccountFields) {
            if (_activity == null) {
                return billToAddress;
            }
            T activity = _activity.get();
            if (activity == null) {
                return billToAddress;
            } else {
                Account account = AccountManager.getAccount(activity);
                billToAddress.setEmail(account.EmailAddress);
                billToAddress.setPhone(account.PhoneNumber);
            }
        } else {
            billToAddress.setEmail(DeviceInfo.getCreditCard().email);
            billToAddress.setPhone(DeviceInfo.getCreditCard().phone);
        }
        return billToAddress;
    }

    protected String getExpiration() {
        // Joins month then year and left-pads the result with zeros to four characters: month 3
        // and year 25 give "325", then "0" + "325" = "0325". The joined string must be at most
        // four characters long, or substring throws.
        String expiration = "" + DeviceInfo.getCreditCard().expMonth + DeviceInfo.getCreditCard().expYear;
        return "0000".substring(expiration.length()) + expiration;
    }
}
