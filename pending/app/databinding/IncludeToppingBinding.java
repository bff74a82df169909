package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alvolio.R;
import com.alvolio.custom.CustomTopping;

/**
 * Base of ToppingOverlayBindingImpl: the views and variables of its layout (include_topping).
 */
public abstract class IncludeToppingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftToppingOverlay;

    @NonNull
    public final ConstraintLayout toppingContainer;

    @NonNull
    public final ImageView rightToppingOverlay;

    @NonNull
    public final ImageView contentDescriptionImage;

    @NonNull
    public final ImageView toppingImage;

    @NonNull
    public final ImageView wholeToppingOverlay;

    @Bindable
    public CustomTopping mTopping;

    public IncludeToppingBinding(Object _bindingComponent, View _root, ImageView leftToppingOverlay, ConstraintLayout toppingContainer, ImageView rightToppingOverlay, ImageView contentDescriptionImage, ImageView toppingImage, ImageView wholeToppingOverlay) {
        super(_bindingComponent, _root, 0);
        this.leftToppingOverlay = leftToppingOverlay;
        this.toppingContainer = toppingContainer;
        this.rightToppingOverlay = rightToppingOverlay;
        this.contentDescriptionImage = contentDescriptionImage;
        this.toppingImage = toppingImage;
        this.wholeToppingOverlay = wholeToppingOverlay;
    }

    public abstract void setTopping(@Nullable CustomTopping topping);

    @Nullable
    public CustomTopping getTopping() {
        return mTopping;
    }

    @NonNull
    public static IncludeToppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_topping, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
