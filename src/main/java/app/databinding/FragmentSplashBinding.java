/*
 * Abstract data-binding base for fragment_splash: it holds the layout's Lottie animation view and
 * its content ConstraintLayout, and inflate creates it through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentSplashBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout contentLayout;

  public FragmentSplashBinding(Object _bindingComponent, View _root,
                             LottieAnimationView animationView, ConstraintLayout contentLayout) {
    // Zero local observable fields, so the base class tracks no observables for this layout.
    super(_bindingComponent, _root, 0);
    this.animationView = animationView;
    this.contentLayout = contentLayout;
  }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With root null and attachToRoot false, the layout is inflated without layout params from
        // a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
