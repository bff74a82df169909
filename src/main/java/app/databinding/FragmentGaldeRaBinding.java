/*
 * Declares the binding for R.layout.fragment_delivery_providers: two buttons, the root container,
 * three logo images and the binding of an included toolbar, plus a view model that subclasses set.
 * The constructor passes 0 observed fields to ViewDataBinding, so no observable fields are tracked
 * at this level. inflate resolves the concrete binding through the default binding component.
 * getIncludedToolbar returns the same toolbar binding held in layoutToolbar.
 */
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
import app.galdera.GaldeRaViewModel;
import com.alvolio.R;
import com.google.android.material.button.MaterialButton;

/**
 * Base of DeliveryOptionsBinding: the views and variables of its layout (fragment_delivery_providers).
 */
public abstract class FragmentGaldeRaBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView hugoLogo;

    @NonNull
    public final ImageView pedidosYaLogo;

    @NonNull
    public final ImageView uberEatsLogo;

    /**
     * Holds the included layout's own binding object, so the toolbar's views are reached through
     * it rather than directly here.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;

    @Bindable
    public GaldeRaViewModel viewModel;

    public FragmentGaldeRaBinding(Object _bindingComponent, View _root, MaterialButton firstButton, MaterialButton secondButton, ConstraintLayout container, ImageView hugoLogo, ImageView pedidosYaLogo, ImageView uberEatsLogo, ToolbarBinding layoutToolbar) {
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
        this.hugoLogo = hugoLogo;
        this.pedidosYaLogo = pedidosYaLogo;
        this.uberEatsLogo = uberEatsLogo;
        this.layoutToolbar = layoutToolbar;
    }

    /**
     * Abstract; the concrete binding decides how the view model reaches the views.
     */
    public abstract void setViewModel(@Nullable GaldeRaViewModel viewModel);

    @Nullable
    public GaldeRaViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentGaldeRaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_providers, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** The delivery options binding's name for the included toolbar. */
    public ToolbarBinding getIncludedToolbar() {
        // Same object as the layoutToolbar field; no copy is made.
        return layoutToolbar;
    }
}
