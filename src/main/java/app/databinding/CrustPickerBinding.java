/*
 * Declares the abstract data-binding class for a crust picker. It holds the layout's views plus a
 * bindable Crust that getCrust reads and a generated subclass writes through setCrust. Several
 * fields are second names for the same views, and two containers are looked up by id at
 * construction instead of being passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alvolio.R;
import com.alvolio.custom.Crust;

public abstract class CrustPickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView check;
    @Bindable
    public Crust crust;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final CircularProgressIndicator progress;
    @NonNull
    public final ConstraintLayout root;
    /**
     * The crust page's names: the whole, left and right crust images (arrow, icon, check), the
     * spinner and its background (progress, divider), the frame that takes drags and taps, and the
     * layer that the topping images are stacked in.
     */
    @NonNull
    public final ImageView wholeCrust;
    @NonNull
    public final ImageView leftCrust;
    @NonNull
    public final ImageView rightCrust;
    @NonNull
    public final CircularProgressIndicator toppingSpinner;
    @NonNull
    public final View loadingSpinnerBackground;
    public final View crustContainer;
    public final RelativeLayout layerContainer;

    public CrustPickerBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, View view2, ImageView imageView2, CircularProgressIndicator circularProgressIndicator, ImageView imageView3) {
        // The 0 means this base registers no observable fields.
        super(bindingComponent, view, 0);
        this.root = constraintLayout;
        this.label = textView;
        this.icon = imageView;
        this.divider = view2;
        this.check = imageView2;
        this.progress = circularProgressIndicator;
        this.arrow = imageView3;
        // The alias fields hold the same objects as the fields above: wholeCrust is arrow,
        // leftCrust is icon, rightCrust is check, toppingSpinner is progress and
        // loadingSpinnerBackground is divider. A change made through either name shows on the same
        // view.
        this.wholeCrust = imageView3;
        this.leftCrust = imageView;
        this.rightCrust = imageView2;
        this.toppingSpinner = circularProgressIndicator;
        this.loadingSpinnerBackground = view2;
        // findViewById searches under the root view and returns null when the id is absent, so
        // these two fields carry no @NonNull and can be null if the layout lacks the id.
        this.crustContainer = view.findViewById(R.id.crust_container);
        this.layerContainer = view.findViewById(R.id.layer_container);
    }

    public abstract void setCrust(@Nullable Crust crust);

    @Nullable
    public Crust getCrust() {
        return crust;
    }
}
