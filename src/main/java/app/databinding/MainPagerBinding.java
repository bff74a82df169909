/*
 * Declares the abstract binding for a paged screen. It holds final references to the navigation
 * buttons, the circle page indicator and the container, plus a bindable MainViewModel whose setter
 * a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.alvolio.main.MainViewModel;

import me.relex.circleindicator.CircleIndicator;

public abstract class MainPagerBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton helpButton;
    @NonNull
    public final CircleIndicator pageIndicator;
    @NonNull
    public final ConstraintLayout pagerContainer;
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final MaterialButton previousButton;
    @NonNull
    public final MaterialButton skipButton;
    @Bindable
    public MainViewModel mViewModel;
    @NonNull
    public final MaterialButton startButton;

    public abstract void setViewModel(@Nullable MainViewModel mainViewModel);

    public MainPagerBinding(Object bindingComponent, View root, MaterialButton previousButton, MaterialButton nextButton, ConstraintLayout pagerContainer, CircleIndicator pageIndicator, MaterialButton startButton, MaterialButton skipButton, MaterialButton helpButton) {
        // Three local observable field slots are reserved for this layout's expressions.
        super(bindingComponent, root, 3);
        // The parameters come in a different order from the field declarations; each is assigned
        // to the field with the same name.
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.pagerContainer = pagerContainer;
        this.pageIndicator = pageIndicator;
        this.startButton = startButton;
        this.skipButton = skipButton;
        this.helpButton = helpButton;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    /** skipButton is wired to start a new order (see MainButtonsBinding). */
    @NonNull
    public MaterialButton getStartNewOrderButton() {
        return skipButton;
    }

    /** startButton is wired to reorder (see MainButtonsBinding). */
    @NonNull
    public MaterialButton getReorderButton() {
        return startButton;
    }
}
