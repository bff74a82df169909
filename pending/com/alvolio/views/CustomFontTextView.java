/*
 * A text view that picks one of three bundled fonts from a styleable attribute, recolours
 * non-white text orange, enforces a minimum top padding and passes every plain String through
 * TextFormatter before display.
 */
package com.alvolio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.alvolio.R;

import util.TextFormatter;

public class CustomFontTextView extends AppCompatTextView {

    public int fontStyle;

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView, 0, 0);
        // Reads index 0 of the CustomFontTextView styleable, defaulting to 0. A value of 1 selects
        // the ultra face, 2 the italic face, and any other value the regular face.
        fontStyle = a.getInt(0, 0);
        a.recycle();

        if (fontStyle == 1) {
            setTypeface(ResourcesCompat.getFont(context, R.font.mr_eaves_xl_sans_nar_ot_ultra));
        } else if (fontStyle == 2) {
            setTypeface(ResourcesCompat.getFont(context, R.font.mr_eaves_xl_sans_nar_ot_reg_italic));
        } else {
            setTypeface(ResourcesCompat.getFont(context, R.font.mr_eaves_xl_sans_nar_ot_reg));
        }

        // Any default text colour other than pure white, including one set in XML, is replaced
        // with the orange colour. White text is kept.
        if (getTextColors().getDefaultColor() != ContextCompat.getColor(context, android.R.color.white)) {
            setTextColor(ContextCompat.getColor(context, R.color.lce_orange));
        }

        // Keep a top padding of at least 1.5dp
        int position = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1.5F, context.getResources().getDisplayMetrics());
        // The cast truncates. At density 2.0 the minimum is 3 px, so a top padding of 0 becomes 3,
        // while at density 1.0 it is 1 px. Larger paddings are left alone.
        if (getPaddingTop() < position) {
            setPadding(getPaddingLeft(), position, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // Only String instances are formatted. Spanned and other CharSequence types pass through
        // unchanged, so their styling is preserved.
        if (text instanceof String) {
            String formattedText = TextFormatter.format((String) text);
            super.setText(formattedText, type);
        } else {
            super.setText(text, type);
        }
    }

}
