/*
 * Abstract data binding base for a header with a LinearLayout container and title and subtitle
 * text views, bound to a MainViewModel. The constructor reserves two observable fields for a
 * subclass. bind attaches to an already inflated view instead of inflating a new one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolio.main.MainViewModel;

public abstract class MainHeaderBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public MainViewModel mViewModel;

  public MainHeaderBinding(Object _bindingComponent, View _root,
                           LinearLayout headerLayout, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, 2);
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    public static MainHeaderBinding bind(@NonNull View view) {
        // The generic result of DataBindingUtil.bind is inferred as MainHeaderBinding, so a view
        // bound to a different binding class would fail the cast at this return.
        return DataBindingUtil.bind(view);
    }
}
