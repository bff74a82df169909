/*
 * Abstract binding for a layout with a single content view and no variables. The static inflate
 * inflates the blank spacer list item layout with the default binding component and returns the
 * binding created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding
{
    public static final int VARIABLE_COUNT;
    @NonNull
    public final View contentView;

    static {
        VARIABLE_COUNT = 0;
    }

    public ContentBaseBinding(Object _bindingComponent, View _root, View contentAsView) {
        super(_bindingComponent, _root, 0);
        this.contentView = contentAsView;
    }

    @NonNull
    public static ContentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_blank_spacer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
