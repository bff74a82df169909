/*
 * Abstract binding for a two-column summary row, with left and right text inside a LinearLayout.
 * It exposes a float weight and a FooterItem as bindable variables. The subclass setters store
 * them and the getters return the stored values; the weight reads 0 until it is set. inflate
 * creates the binding from R.layout.list_item_summary_order_in_progress.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.webservice.json.FooterItem;

public abstract class FooterItemBinding extends ViewDataBinding {

    @Bindable
    public float mWeight;
    @Bindable
    public FooterItem mFooterItem;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;

    /**
     * Takes the root and views before the binding component, so callers must use this order rather
     * than the component-first order of the other bindings here.
     */
    public FooterItemBinding(View _root, LinearLayout rootLayout, TextView leftText,
            TextView rightText, Object _bindingComponent) {
        // Reserves zero observable local fields for the concrete subclass.
        super((_bindingComponent), _root, 0);

        this.rootLayout = rootLayout;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public abstract void setWeight(float weight);

    public abstract void setFooterItem(
            @Nullable FooterItem footerItem);

    @NonNull
    public static FooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_summary_order_in_progress, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public float getWeight() {
        return mWeight;
    }

    @Nullable
    public FooterItem getFooterItem() {
        return mFooterItem;
    }
}
