/*
 * Abstract binding for an included layout holding a RadioGroup of choices, bound to a CustomOption
 * variable. It tracks no observable fields. A concrete subclass implements setCustomOption, and
 * getCustomOption returns the stored mCustomOption, which is null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.webservice.json.CustomOption;

public abstract class IncludeCustomOptionBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  @NonNull
  public final RadioGroup optionsGroup;

  @Bindable
  public CustomOption mCustomOption;

  public IncludeCustomOptionBinding(Object _bindingComponent, View _root,
                             RadioGroup optionsGroup) {
    super(_bindingComponent, _root, 0);
    this.optionsGroup = optionsGroup;
  }

  public abstract void setCustomOption(@Nullable CustomOption customOption);

    @Nullable
    public CustomOption getCustomOption() {
        return mCustomOption;
    }
}
