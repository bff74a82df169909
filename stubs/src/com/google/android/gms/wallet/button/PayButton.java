/* Stand-in for Google Play services Wallet (not served by the registry): pay is not ready on this device. */
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A plain button labelled for Google Pay; initialize keeps the options. */
public class PayButton extends Button {
    private ButtonOptions options;

    public PayButton(Context context) {
        this(context, null);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Google Pay");
    }

    public void initialize(ButtonOptions options) {
        this.options = options;
    }
}
