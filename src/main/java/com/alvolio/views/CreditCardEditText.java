package com.alvolio.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import java.util.List;

import com.alvolio.util.CardType;

import app.device.CardTypeList;
import app.ui.CreditCardTextWatcher;

/**
 * The card number field. As the number is typed it finds the card type (through its listener),
 * tells the listener when the type changes, keeps the number to the type's length and groups its
 * digits with spaces (CreditCardTextWatcher calls format).
 */
public class CreditCardEditText extends CustomEditText {
    private CardType cardType;
    private OnCardTypeChangedListener listener;
    private CardTypeList cardTypeHelper;
    private List<?> paymentTokens;
    private boolean formatting;

    public CreditCardEditText(Context context) {
        super(context);
        addTextChangedListener(new CreditCardTextWatcher(this));
    }

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new CreditCardTextWatcher(this));
    }

    public CardType getCardType() {
        return cardType;
    }

    public void setOnCardTypeChangedListener(OnCardTypeChangedListener listener) {
        this.listener = listener;
    }

    public void setCardTypeHelper(CardTypeList cardTypeHelper) {
        this.cardTypeHelper = cardTypeHelper;
    }

    /** The cards already saved on the account. */
    public void setPaymentTokens(List<?> paymentTokens) {
        this.paymentTokens = paymentTokens;
    }

    /** The cards already saved on the account, as the fragment hands them in. */
    @SuppressWarnings("unchecked")
    public List<com.alvolio.webservice.json.PaymentToken> getPaymentTokens() {
        return (List<com.alvolio.webservice.json.PaymentToken>) paymentTokens;
    }

    public String getCreditCardLastFourDigits() {
        String number = getCardNumber();
        return number.length() > 4 ? number.substring(number.length() - 4) : number;
    }

    public String getCreditCardFirstSixDigits() {
        String number = getCardNumber();
        return number.length() > 6 ? number.substring(0, 6) : number;
    }

    /** The number's digits without the grouping spaces. */
    public String getCardNumber() {
        return getText() == null ? "" : getText().toString().replaceAll("\\D", "");
    }

    /** The number is valid when the listener (the screen) accepts it for the card type found. */
    @Override
    public boolean isValid() {
        return super.isValid() && (listener == null || listener.isValidCardNumber(cardType, getCardNumber()));
    }

    public static void format(CreditCardEditText editText, Editable editable) {
        if (editable == null || editText.formatting) {
            return;
        }
        editText.formatting = true;
        String digits = editable.toString().replaceAll("\\D", "");
        CardType type = editText.listener != null ? editText.listener.getCardTypeForNumber(digits)
                : CardTypeList.Companion.detectCardType(digits);
        if (type != editText.cardType) {
            editText.cardType = type;
            if (editText.listener != null) {
                editText.listener.updateSecurityCodeForCardType(type);
            }
        }
        if (type != null && digits.length() > type.getMaxCardLength()) {
            digits = digits.substring(0, type.getMaxCardLength());
        }
        int[] spaces = type != null ? type.getSpaceIndices() : new int[0];
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            for (int space : spaces) {
                if (space == i) {
                    formatted.append(' ');
                }
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(editable.toString())) {
            editable.replace(0, editable.length(), formatted);
        }
        editText.formatting = false;
    }

    /** The screen that holds the field: it decides the card type and checks the number. */
    public interface OnCardTypeChangedListener {
        boolean isValidCardNumber(CardType cardType, String text);

        CardType getCardTypeForNumber(String number);

        void updateSecurityCodeForCardType(CardType cardType);
    }
}
