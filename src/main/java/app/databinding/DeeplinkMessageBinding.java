/*
 * Exposes one TextView from the deeplink_message layout. DeeplinkMessageBindingImpl passes its
 * mapped message text view to the constructor, and inflate returns the binding built for that
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout that exposes one text view. The last super argument, 0, is the number of
 * observed fields.
 */
public abstract class DeeplinkMessageBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    @NonNull
    public final TextView textView;

    public DeeplinkMessageBinding(Object bindingComponent, View view, TextView textView2) {
        super(bindingComponent, view, 0);
        this.textView = textView2;
    }

    @NonNull
    public static DeeplinkMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root and attachToRoot false, the caller must attach the returned root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.deeplink_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
