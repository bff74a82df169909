/*
 * Abstract binding for two check boxes, each with its text, and the bound TosPpFragment, read back
 * by getTosPpFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.views.TosPpFragment;

public abstract class TosPpBinding extends ViewDataBinding {

    @Bindable
    public TosPpFragment mTosPpFragment;
    @NonNull
    public final CheckBox tosCheck;
    @NonNull
    public final TextView tosText;
    @NonNull
    public final CheckBox ppCheck;
    @NonNull
    public final TextView ppText;

    /**
     * Positional order is tosCheck, tosText, ppCheck, ppText; the check boxes share a type, as do
     * the texts, so a swap compiles.
     */
    public TosPpBinding(Object _bindingComponent, View _root,
                        CheckBox tosCheck, TextView tosText, CheckBox ppCheck, TextView ppText) {
        super(_bindingComponent, _root, 0);
        this.tosCheck = tosCheck;
        this.tosText = tosText;
        this.ppCheck = ppCheck;
        this.ppText = ppText;
    }

    public abstract void setTosPpFragment(@Nullable TosPpFragment tosPpFragment);

    @Nullable
    public TosPpFragment getTosPpFragment() {
        return mTosPpFragment;
    }
}
