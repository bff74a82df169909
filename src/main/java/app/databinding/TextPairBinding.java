/*
 * Abstract binding for a two-text list item that exposes the first and second TextView. inflate
 * creates it from the list_item_frc_value layout using DataBindingUtil's default component. No
 * fields are observed, since localFieldCount is 0.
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

public abstract class TextPairBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;


    public TextPairBinding(Object bindingComponent, View root, TextView firstText, TextView secondText) {
        super(bindingComponent, root, 0);

        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static final int defaultFlags = 0;

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, passing attachToRoot false uses root only for layout parameters
        // and leaves the view unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_frc_value, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
