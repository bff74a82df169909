package com.alvolio.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import com.alvolio.util.CardType;

import app.ui.CvvTextWatcher;

/**
 * The card security code field. It knows the card type it is for, keeps the code to that type's
 * length, and moves focus on once the code is complete (CvvTextWatcher).
 */
public class CvvEditText extends CustomEditText {
    private CardType cardType;
    private boolean shouldAdvance = true;
    private CharSequence hint;

    public CvvEditText(Context context) {
        super(context);
        addTextChangedListener(new CvvTextWatcher(this));
    }

    public CvvEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new CvvTextWatcher(this));
    }

    public CardType getCardType() {
        return cardType;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
        updateSecurityCode();
    }

    public boolean getShouldAdvance() {
        return shouldAdvance;
    }

    public void setShouldAdvance(boolean shouldAdvance) {
        this.shouldAdvance = shouldAdvance;
    }

    /** Keeps the code to the card type's length. */
    public void updateSecurityCode() {
        if (cardType != null) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardType.getSecurityCodeLength())});
        }
    }

    public boolean isSecurityCodeComplete() {
        return cardType != null && getText() != null && getText().length() == cardType.getSecurityCodeLength();
    }

    /** The code is valid once it has the card type's length (an optional field may stay empty). */
    @Override
    public boolean isValid() {
        return isOptional() && length() == 0 || length() == getSecurityCodeLength();
    }

    /** The code length of the field's card type; before a type is set, that of an unknown card. */
    public int getSecurityCodeLength() {
        return (cardType != null ? cardType : CardType.UNKNOWN).getSecurityCodeLength();
    }

    /** Whether focus moves on to the next field once the code is complete. */
    public void setFocusNextField(boolean focusNextField) {
        this.shouldAdvance = focusNextField;
    }

    /** Shows or hides the field's hint. */
    public void setShowHint(boolean showHint) {
        if (showHint) {
            setHint(hint);
        } else {
            hint = getHint();
            setHint(null);
        }
    }

    /** Moves focus to the next field. */
    public void advance() {
        View next = focusSearch(View.FOCUS_FORWARD);
        if (next != null) {
            next.requestFocus();
        }
    }

    /** Hides the typed digits. */
    public void setMask(boolean mask) {
        setTransformationMethod(mask ? PasswordTransformationMethod.getInstance() : null);
    }
}
