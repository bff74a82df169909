package com.alvolio.views;

import android.content.Context;
import android.text.InputFilter;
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

    /** When set, only letters and the spaces, hyphens and apostrophes of names can be typed. */
    public void setOnlyAlphaCharacters(boolean onlyAlpha) {
        java.util.List<InputFilter> filters = new java.util.ArrayList<>(java.util.Arrays.asList(getFilters()));
        filters.remove(alphaFilter);
        if (onlyAlpha) filters.add(alphaFilter);
        setFilters(filters.toArray(new InputFilter[0]));
    }

    private final InputFilter alphaFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isLetter(c) && c != ' ' && c != '-' && c != '\'') return "";
        }
        return null;
    };

    /** The keyboard the field raises (an {@link android.text.InputType} value). */
    public void setKeyboardInputType(int type) {
        setInputType(type);
    }

    /** Caps the text at the given number of characters, keeping the field's other filters. */
    public void setInputLength(int length) {
        InputFilter[] old = getFilters();
        InputFilter[] filters = java.util.Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new InputFilter.LengthFilter(length);
        setFilters(filters);
    }

    @Override
    public boolean isValid() {
        return optional || super.isValid();
    }
}
