/*
 * Holds the description text view of a menu item description row and a bindable item. The item has
 * only its public field here, with no setter or getter declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.webservice.json.MenuItemDescription;

public abstract class ListItemMenuItemDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionText;

    @Nullable
    @Bindable
    public MenuItemDescription item;

    public ListItemMenuItemDescriptionBinding(Object bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, 0);
        this.descriptionText = textView;
    }
}
