package com.alvolio.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tip amount field. CurrencyTextWatcher keeps the text it last formatted here, so its own
 * setText does not format again.
 */
public class CurrencyEditText extends CustomEditText {
    public String lastText;

    public CurrencyEditText(Context context) {
        super(context);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getLastText() {
        return lastText;
    }

    public void setLastText(String lastText) {
        this.lastText = lastText;
    }
}
