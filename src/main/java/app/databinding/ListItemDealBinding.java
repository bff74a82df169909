/*
 * Declares the nine views of a deal card and its single bindable variable, mDeal. setDeal in
 * ListItemDealBindingImpl stores a deal and schedules the rebind that fills the card's texts.
 * getDeal reads the same field back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.deals.DealsPage;

/**
 * Base for a deal card of the deals list (list_item_deal): its image, texts, legal section and
 * promo button, bound to one DealsPage.
 */
public abstract class ListItemDealBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout borderContainer;
    @NonNull
    public final ConstraintLayout dealContainer;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView offerEndsText;
    @NonNull
    public final TextView readMoreText;
    @NonNull
    public final ImageView chevronImageView;
    @NonNull
    public final TextView legal;
    @NonNull
    public final MaterialButton addPromoButton;
    /**
     * executeBindings reads this field. A null deal clears the title, offer-end and legal texts.
     */
    @Bindable
    public DealsPage mDeal;

    /**
     * ListItemDealBindingImpl passes bindings 0 to 8 in exactly this parameter order, so adding or
     * reordering a view means changing both sides together.
     */
    public ListItemDealBinding(Object _bindingComponent, View _root, ConstraintLayout borderContainer, ConstraintLayout dealContainer, ImageView itemImage, TextView titleText, TextView offerEndsText, TextView readMoreText, ImageView chevronImageView, TextView legal, MaterialButton addPromoButton) {
        // The 0 declares no observed local fields, so no observable change reaches onFieldChange.
        super(_bindingComponent, _root, 0);
        this.borderContainer = borderContainer;
        this.dealContainer = dealContainer;
        this.itemImage = itemImage;
        this.titleText = titleText;
        this.offerEndsText = offerEndsText;
        this.readMoreText = readMoreText;
        this.chevronImageView = chevronImageView;
        this.legal = legal;
        this.addPromoButton = addPromoButton;
    }

    public abstract void setDeal(@Nullable DealsPage deal);

    @Nullable
    public DealsPage getDeal() {
        return mDeal;
    }
}
