/*
 * Declares the four views and the two bindable variables of the favorite-item row, and inflates
 * its layout. The constructor receives the views already located. A subclass supplies the setters,
 * which store a value, mark it dirty and request a rebind. The getters only read back the last
 * values those setters stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.webservice.json.MenuItem;

import app.account.RemoveFavoriteItemCallback;

/**
 * Base for a favorite menu row. Its variables are a removal callback and the item shown; either
 * may be null.
 */
public abstract class ListItemFavoriteItemBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Set through setViewModel. A click on the image hands mMenuItem to this callback's removeItem,
   * but only when the callback is non-null.
   */
  @Bindable
  public RemoveFavoriteItemCallback mViewModel;

  /**
   * Set through setMenuItem. Its name and description fill the two text views, and isCustomItem on
   * it decides whether the description is shown.
   */
  @Bindable
  public MenuItem mMenuItem;

  public ListItemFavoriteItemBinding(Object _bindingComponent, View _root,
      ImageView itemImage, ConstraintLayout rootLayout, TextView nameText,
      TextView descriptionText) {
    // No observed fields, so edits inside mMenuItem show only after setMenuItem is called again.
    super(_bindingComponent, _root, 0);
    this.itemImage = itemImage;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }

  public abstract void setViewModel(@Nullable RemoveFavoriteItemCallback viewModel);

  public abstract void setMenuItem(@Nullable MenuItem menuItem);

    @Nullable
    public RemoveFavoriteItemCallback getViewModel() {
        return mViewModel;
    }

    @Nullable
    public MenuItem getMenuItem() {
        return mMenuItem;
    }

    @NonNull
    public static ListItemFavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates list_item_favorite_item with the default binding component. The binding
        // returned is the class the data binding framework maps to that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_favorite_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
