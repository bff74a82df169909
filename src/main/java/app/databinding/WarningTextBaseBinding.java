/*
 * Abstract binding for a footer warning layout holding one warning text view and no variables. The
 * static inflate inflates the footer warning list item layout with the default binding component,
 * so callers get a binding typed as this base class.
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

public abstract class WarningTextBaseBinding extends ViewDataBinding
{
    public static final int VARIABLE_COUNT;
    @NonNull
    public final TextView warningText;

    static {
        VARIABLE_COUNT = 0;
    }

    public WarningTextBaseBinding(Object _bindingComponent, View _root, TextView warningText) {
        super(_bindingComponent, _root, 0);
        this.warningText = warningText;
    }

    @NonNull
    public static WarningTextBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_footer_warning, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
