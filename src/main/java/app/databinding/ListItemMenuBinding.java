/*
 * Holds the root LinearLayout of a menu list row and one bindable MenuItem. The setter is
 * abstract, so a concrete subclass stores mItem, which getItem returns and which stays null until
 * it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.webservice.json.MenuItem;

public abstract class ListItemMenuBinding extends ViewDataBinding {

    public static final int sVersion = 0;
    @Nullable
    @Bindable
    public MenuItem mItem;

    @NonNull
    public final LinearLayout rootLayout;

    public ListItemMenuBinding(Object bindingComponent, View root, LinearLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(@Nullable MenuItem item);

    @Nullable
    public MenuItem getItem() {
        return mItem;
    }
}
