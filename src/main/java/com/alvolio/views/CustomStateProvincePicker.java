package com.alvolio.views;

import android.content.Context;
import android.util.AttributeSet;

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
}
