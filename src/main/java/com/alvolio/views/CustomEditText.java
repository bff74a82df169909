package com.alvolio.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's text field in its forms (account, contact, address and card forms).
 */
public class CustomEditText extends ErrorEditText {
    private boolean optional;

    public CustomEditText(Context context) {
        super(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the form may be sent with this field empty. */
    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    @Override
    public boolean isValid() {
        return optional || super.isValid();
    }
}
