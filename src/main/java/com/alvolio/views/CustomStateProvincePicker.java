package com.alvolio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.autofill.AutofillValue;

import app.ui.StringListener;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * The state or province field of the card and address forms: a text field that drops down its
 * choices (showDropDown).
 */
public class CustomStateProvincePicker extends MaterialAutoCompleteTextView {
    public CustomStateProvincePicker(Context context) {
        super(context);
    }

    public CustomStateProvincePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private StringListener autofillListener;

    /** The listener is told the state or province that autofill puts in the field. */
    public void setStateProvinceAutofillListener(StringListener listener) {
        autofillListener = listener;
    }

    /** A state picked from the drop-down is told to the listener too, as the text it puts in the field. */
    @Override
    protected void replaceText(CharSequence text) {
        super.replaceText(text);
        if (autofillListener != null) {
            autofillListener.onValue(text.toString());
        }
    }

    @Override
    public void autofill(AutofillValue value) {
        super.autofill(value);
        if (autofillListener != null && value != null && value.isText()) {
            autofillListener.onValue(value.getTextValue().toString());
        }
    }
}
