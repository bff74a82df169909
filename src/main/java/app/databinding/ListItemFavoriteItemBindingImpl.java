/*
 * Binds one favorite-item row. setMenuItem and setViewModel store their values and mark dirty
 * bits, and executeBindings fills in the name and description and shows or hides the description.
 * Bit 0x1 is the menu item, 0x2 the callback and 0x4 a full rebind; only 0x1 and 0x4 change views,
 * because the callback is read when the image is clicked. The image click goes through
 * clickListener to _internalCallbackOnClick, which asks the callback to remove the current item.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolio.webservice.json.MenuItem;

public final class ListItemFavoriteItemBindingImpl extends ListItemFavoriteItemBinding implements callback.ClickHandler.ActionListener {
  public long mDirtyFlags = -1L;

  public ListItemFavoriteItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Passing null for the id map means all four views carry binding tags: the root at 0, the name
    // at 1, the description at 2 and the image at 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  // bindings holds the views found in the layout, indexed by binding slot
  private ListItemFavoriteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.itemImage.setTag(null);
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);
    // There is one click source, id 1, used for the item image.
    clickListener = new callback.ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x4, so the next pass also sets the image's click listener.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 22 and 55 select the menu item and the callback; any other id returns false.
    if (22 == variableId) {
      setMenuItem((MenuItem) variable);
    }
    else if (55 == variableId) {
      setViewModel((app.account.RemoveFavoriteItemCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setMenuItem(@Nullable MenuItem MenuItem) {
    this.mMenuItem = MenuItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(@Nullable app.account.RemoveFavoriteItemCallback ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // No mask in executeBindings includes 0x2, so a new callback alone updates no view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Spanned widgetsTextView = null;
    MenuItem menuItem = mMenuItem;
    java.lang.String menuItemItemDescription = null;
    boolean menuItemIsCustomItem = false;
    java.lang.String menuItemItemName = null;

    // 0x5 means the item changed or a full rebind is due. The description goes through
    // removeParentheticals and then fromHtmlOrEmpty. With a null item, both the name and the
    // description input are null.
    if ((dirtyFlags & 0x5L) != 0) {
          if (menuItem != null) {
            // read menuItem.getItemDescription()
            menuItemItemDescription = menuItem.getItemDescription();
            // read menuItem.getItemName()
            menuItemItemName = menuItem.getItemName();
          }

            // Called even when menuItem is null. Its result decides the description's visibility
            // through setVisibleOrGone.
            menuItemIsCustomItem = com.alvolio.webservice.json.MenuItemKt.isCustomItem(menuItem);
        widgetsTextView = com.alvolio.util.StringUtil.INSTANCE.fromHtmlOrEmpty(com.alvolio.util.StringUtil.INSTANCE.removeParentheticals(menuItemItemDescription));
    }
    // The listener is set only on a full rebind, since clickListener never changes.
    if ((dirtyFlags & 0x4L) != 0) {
      this.itemImage.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, menuItemItemName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, widgetsTextView);
      com.alvolio.util.BindingAdapters.setVisibleOrGone(this.descriptionText, menuItemIsCustomItem);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // menuItem
    MenuItem menuItem = mMenuItem;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    app.account.RemoveFavoriteItemCallback viewModel = mViewModel;

    // viewModel != null
    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Only the callback is checked. The current menu item is passed as is, including null.
    if (viewModelJavaLangObjectNull) {
        viewModel.removeItem(menuItem);
    }
  }

  @Nullable
  public final callback.ClickHandler clickListener;
}
