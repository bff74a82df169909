package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Single-text binding with no variables and no observed fields.
 */
public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    public TitleBinding(Object _bindingComponent, View _root, TextView titleText) {
        super((_bindingComponent), _root, 0);

        this.titleText = titleText;
    }
}
