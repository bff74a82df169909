/*
 * Declares a binding holder with no view fields and one Option variable; the concrete subclass
 * implements setOption and stores the value in mOption, which getOption returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.webservice.json.Option;

public abstract class OptionBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @Bindable
    public Option mOption;

    public OptionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setOption(@Nullable Option option);

    @Nullable
    public Option getOption() {
        return mOption;
    }
}
