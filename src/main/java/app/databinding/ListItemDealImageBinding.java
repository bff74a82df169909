/*
 * Abstract data-binding base for one deals row (list_item_deal_image): an ImageView inside a
 * ConstraintLayout card, bound to a DealsPage through the cardItem variable. setCardItem is left
 * to the concrete subclass, and getCardItem returns the mCardItem field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.deals.DealsPage;

public abstract class ListItemDealImageBinding extends ViewDataBinding {

    public static final int NONE = 0;
    /**
     * Public and bindable, so it can be read directly as well as through getCardItem.
     */
    @Bindable
    public DealsPage mCardItem;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final ConstraintLayout cardLayout;

    public ListItemDealImageBinding(Object _bindingComponent, View _root,
                           ImageView itemImage, ConstraintLayout cardLayout) {
        super(_bindingComponent, _root, 0);
        this.itemImage = itemImage;
        this.cardLayout = cardLayout;
    }

    public abstract void setCardItem(@Nullable DealsPage cardItem);

    @NonNull
    public static ListItemDealImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For a list row, root is normally the parent and attachToRoot is false, because a
        // RecyclerView adds row views itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_deal_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public DealsPage getCardItem() {
        return mCardItem;
    }
}
