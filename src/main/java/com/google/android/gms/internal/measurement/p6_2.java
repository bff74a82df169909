package com.google.android.gms.internal.measurement;

import com.alvolio.R;

public final class p6_2 {
    /**
     * The attributes CustomFontTextView reads; index 0 is its font style.
     */
    public static final int[] b = R.styleable.CustomFontTextView;
}
