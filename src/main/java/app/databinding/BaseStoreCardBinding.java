/*
 * Holds the views of a store search row and four bindable variables that a generated subclass
 * applies to them. The constructor stores each view it receives. The variables are only read here;
 * every write goes through the abstract setters, which the subclass implements. Alias accessors
 * give adapter-side names: each alias getter returns the same field as a primary getter, and each
 * alias setter calls a primary abstract setter, so a value set under either name is read back
 * under both. inflate builds the binding through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.storesearch.StoreSelectionListener;
import com.alvolio.R;
import com.alvolio.webservice.json.StoreInfo;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Base of StoreCardBinding: the views and variables of its layout (list_item_store_search).
 */
public abstract class BaseStoreCardBinding extends ViewDataBinding {
    @NonNull
    public final FlexboxLayout featuresLayout;

    @NonNull
    public final TextView cityStateZipText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView addressMiddleText;

    @NonNull
    public final TextView addressTopText;

    @NonNull
    public final TextView deliveryIcon;

    @NonNull
    public final TextView dineInIcon;

    @NonNull
    public final TextView distanceLabel;

    @NonNull
    public final TextView driveThruIcon;

    @NonNull
    public final TextView expressIcon;

    @NonNull
    public final TextView portalIcon;

    @NonNull
    public final TextView storeNameText;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView secondaryImage;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final TextView hoursText;

    @NonNull
    public final TextView hoursLabel;

    /**
     * Reached through getDistanceText and getDistance, and written only through setDistanceText,
     * which setDistance calls.
     */
    @Bindable
    public String distanceText;

    /**
     * The closed and showStoreName accessors both read this one field.
     */
    @Bindable
    public Boolean closed;

    @Bindable
    public StoreInfo mStoreInfo;

    /**
     * Read by three getters (getListener, getStoreSelectionListener and getStoreActionListener),
     * which all return the same value.
     */
    @Bindable
    public StoreSelectionListener mStoreActionListener;

    public BaseStoreCardBinding(Object _bindingComponent, View _root, FlexboxLayout featuresLayout, TextView cityStateZipText, TextView descriptionText, TextView addressMiddleText, TextView addressTopText, TextView deliveryIcon, TextView dineInIcon, TextView distanceLabel, TextView driveThruIcon, TextView expressIcon, TextView portalIcon, TextView storeNameText, MaterialCardView cardView, ImageView secondaryImage, MaterialButton tertiaryButton, TextView hoursText, TextView hoursLabel) {
        // Zero local field slots: this layout observes no observable fields, only plain variables
        // set through the setters.
        super(_bindingComponent, _root, 0);
        this.featuresLayout = featuresLayout;
        this.cityStateZipText = cityStateZipText;
        this.descriptionText = descriptionText;
        this.addressMiddleText = addressMiddleText;
        this.addressTopText = addressTopText;
        this.deliveryIcon = deliveryIcon;
        this.dineInIcon = dineInIcon;
        this.distanceLabel = distanceLabel;
        this.driveThruIcon = driveThruIcon;
        this.expressIcon = expressIcon;
        this.portalIcon = portalIcon;
        this.storeNameText = storeNameText;
        this.cardView = cardView;
        this.secondaryImage = secondaryImage;
        this.tertiaryButton = tertiaryButton;
        this.hoursText = hoursText;
        this.hoursLabel = hoursLabel;
    }

    // The names the store search list's adapter uses for these views and variables.
    @NonNull
    public ImageView getPhoneImageView() {
        // Returns the view received in the constructor's secondaryImage position; there is no
        // separate phone view field.
        return secondaryImage;
    }

    @NonNull
    public MaterialCardView getCard() {
        return cardView;
    }

    @Nullable
    public StoreSelectionListener getListener() {
        return mStoreActionListener;
    }

    /**
     * Has the same effect as setStoreSelectionListener, since both delegate to the abstract
     * setStoreActionListener.
     */
    public void setListener(@Nullable StoreSelectionListener listener) {
        setStoreActionListener(listener);
    }

    @Nullable
    public StoreSelectionListener getStoreSelectionListener() {
        return mStoreActionListener;
    }

    public void setStoreSelectionListener(@Nullable StoreSelectionListener listener) {
        setStoreActionListener(listener);
    }

    @Nullable
    public Boolean getShowStoreName() {
        // Returns closed, the same value getClosed returns; showStoreName has no field of its own.
        return closed;
    }

    public void setShowStoreName(@Nullable Boolean showStoreName) {
        // Delegates to the abstract setClosed instead of writing the field, leaving storage to the
        // subclass.
        setClosed(showStoreName);
    }

    @Nullable
    public String getDistance() {
        return distanceText;
    }

    public void setDistance(@Nullable String distance) {
        setDistanceText(distance);
    }

    public abstract void setDistanceText(@Nullable String distanceText);

    @Nullable
    public String getDistanceText() {
        return distanceText;
    }

    public abstract void setClosed(@Nullable Boolean closed);

    @Nullable
    public Boolean getClosed() {
        return closed;
    }

    public abstract void setStoreInfo(@Nullable StoreInfo storeInfo);

    @Nullable
    public StoreInfo getStoreInfo() {
        return mStoreInfo;
    }

    public abstract void setStoreActionListener(@Nullable StoreSelectionListener storeActionListener);

    @Nullable
    public StoreSelectionListener getStoreActionListener() {
        return mStoreActionListener;
    }

    @NonNull
    public static BaseStoreCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates list_item_store_search with the default binding component, and returns the
        // binding created for that layout typed as this base class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_store_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
