/*
 * A text field that shows a clear icon in its end compound-drawable slot. The watcher added in
 * init decides when to call setClearButtonVisible, and onTouchEvent clears the text when a touch
 * is released over that icon.
 */
package com.alvolio.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.ClearableEditTextWatcher;

/**
 * The promo-code and search text field; ClearableEditTextWatcher watches it. While it is focused
 * and holds text, a clear button shows at its end; a tap on it empties the field.
 */
public class ClearableEditText extends TextInputEditText {
    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new ClearableEditTextWatcher(this));
    }

    public static void setClearButtonVisible(ClearableEditText editText, boolean visible) {
        Drawable clear = visible
                ? editText.getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel) : null;
        if (clear != null) {
            // Compound drawables are drawn at their own bounds, so the icon is sized to a square
            // one line high; without bounds it would draw at zero size.
            clear.setBounds(0, 0, editText.getLineHeight(), editText.getLineHeight());
        }
        Drawable[] drawables = editText.getCompoundDrawablesRelative();
        // Only the end slot (index 2 of start, top, end, bottom) changes; the other three
        // drawables are kept.
        editText.setCompoundDrawablesRelative(drawables[0], drawables[1], clear, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawablesRelative()[2];
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingEnd() - clear.getBounds().width()) {
            setText("");
            // Returning true consumes the release, so it does not reach the default touch
            // handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
