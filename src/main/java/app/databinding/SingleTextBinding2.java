package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout that exposes one text view. The last super argument, 0, is the number of
 * observed fields.
 */
public abstract class SingleTextBinding2 extends ViewDataBinding {

    public static final int layoutId = 0;

    @NonNull
    public final TextView textView;

    public SingleTextBinding2(Object obj, View view, TextView textView2) {
        super(obj, view, 0);
        this.textView = textView2;
    }
}
