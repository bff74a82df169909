/* Stand-in for the number picker library (com.travijuu.numberpicker; not served by the registry): a row of decrement button, value and increment button. */
package com.travijuu.numberpicker.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolio.R;

public class NumberPicker extends LinearLayout {
    /** Called after the value changed. */
    public interface ValueChangedListener {
        void valueChanged(NumberPicker picker, int oldValue, int newValue);
    }

    private final TextView display;
    private int value = 1;
    private int min = 1;
    private int max = 99;
    /** Step of one tap. */
    public int c = 1;
    private ValueChangedListener listener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button decrement = new Button(context);
        decrement.setId(R.id.decrement);
        decrement.setText("-");
        display = new TextView(context);
        display.setGravity(Gravity.CENTER);
        Button increment = new Button(context);
        increment.setId(R.id.increment);
        increment.setText("+");
        addView(decrement);
        addView(display, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(increment);
        decrement.setOnClickListener(v -> a(-c));
        increment.setOnClickListener(v -> a(c));
        display.setText(String.valueOf(value));
    }

    /** Moves the value by delta, kept between the bounds. */
    public void a(int delta) {
        setValue(value + delta);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int newValue) {
        int bounded = Math.max(min, Math.min(max, newValue));
        int old = value;
        value = bounded;
        display.setText(String.valueOf(value));
        if (old != value && listener != null) {
            listener.valueChanged(this, old, value);
        }
    }

    public void setValueChangedListener(ValueChangedListener listener) {
        this.listener = listener;
    }
}
