/*
 * Declares the abstract binding for a layout with two LottieAnimationView animations, each with
 * its own container and background view. It holds final references that callers use to reach them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieAnimationBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout animationLayout;
    @NonNull
    public final View loadingBackground;
    @NonNull
    public final LottieAnimationView accountAnimationView;
    @NonNull
    public final LottieAnimationView successAnimation;
    @NonNull
    public final ConstraintLayout successContainer;
    @NonNull
    public final View successBackground;

    public LottieAnimationBinding(Object bindingComponent, View root, LottieAnimationView loadingAnimation, ConstraintLayout loadingContainer, View loadingBackground, LottieAnimationView successAnimation, ConstraintLayout successContainer, View successBackground) {
        // Zero local observable field slots are reserved.
        super(bindingComponent, root, 0);
        // The loading animation and its container are stored as accountAnimationView and
        // animationLayout; the other four parameters keep their names.
        this.accountAnimationView = loadingAnimation;
        this.animationLayout = loadingContainer;
        this.loadingBackground = loadingBackground;
        this.successAnimation = successAnimation;
        this.successContainer = successContainer;
        this.successBackground = successBackground;
    }
}
