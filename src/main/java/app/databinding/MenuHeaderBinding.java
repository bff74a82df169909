package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One text view, with no bindable variables and no observable fields.
 */
public abstract class MenuHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;


    public MenuHeaderBinding(Object bindingComponent, View root, TextView text) {
        super(bindingComponent, root, 0);

        this.text = text;
    }

    public static final int defaultFlags = 0;

    // The name the menu list's header holder reads the text under.
    public TextView getTextView() { return text; }
}
