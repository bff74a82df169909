/*
 * Base binding for one topping cell bound to a CustomTopping. It holds a root ConstraintLayout,
 * five images and two more image fields that alias existing ones. Subclasses implement setTopping,
 * and getTopping returns the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.custom.CustomTopping;

public abstract class ToppingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @Bindable
    public CustomTopping topping;
    @NonNull
    public final ImageView toppingImage;
    @NonNull
    public final ImageView halfLeftImage;
    @NonNull
    public final ImageView wholeImage;
    @NonNull
    public final ImageView halfRightImage;
    @NonNull
    public final ImageView extraImage;
    /** The drag view's names for the cell's icon (the whole image) and its name image (half right). */
    @NonNull
    public final ImageView toppingIcon;
    @NonNull
    public final ImageView toppingOverlay;

    public abstract void setTopping(@Nullable CustomTopping customtopping);

    /**
     * Six views come in but eight fields are set, because two of the parameters are stored twice.
     */
    public ToppingBinding(Object bindingComponent, View view, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        super(bindingComponent, view, 0);
        this.toppingImage = imageView;
        this.root = constraintLayout;
        this.halfLeftImage = imageView2;
        this.wholeImage = imageView3;
        this.halfRightImage = imageView4;
        this.extraImage = imageView5;
        // toppingIcon and wholeImage refer to the same view, as do toppingOverlay and
        // halfRightImage. Changing one name's view therefore changes the other.
        this.toppingIcon = imageView3;
        this.toppingOverlay = imageView4;
    }

    @Nullable
    public CustomTopping getTopping() {
        return topping;
    }

    // The topping overlay binding's names: the overlay's container, and the image that carries
    // the topping's spoken label.
    public ConstraintLayout getToppingContainer() {
        // Returns root itself, not a separate container view.
        return root;
    }

    public ImageView getContentDescriptionImage() {
        return wholeImage;
    }
}
