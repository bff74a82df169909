/*
 * Holds the animation view and the bindable message string for the fragment_throbber layout. The
 * static inflate returns a concrete binding for that layout. setMessage is abstract, so a subclass
 * stores the value and schedules the rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for an animation with a message string bound from mMessage.
 */
public abstract class FragmentThrobberBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Null until a message is set. The rebinding pass reads this field when it applies the text.
   */
  @Bindable
  public String mMessage;

  public FragmentThrobberBinding(Object _bindingComponent, View _root,
      LottieAnimationView animationView) {
    // 0 local fields, so no field id ever reaches onFieldChange.
    super(_bindingComponent, _root, 0);
    this.animationView = animationView;
  }

  /**
   * Null is allowed.
   */
  public abstract void setMessage(@Nullable String message);

    @NonNull
    public static FragmentThrobberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is used, so this entry point never hands a custom
        // DataBindingComponent to the new binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_throbber, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public String getMessage() {
        return mMessage;
    }
}
