/*
 * Abstract data binding base for the deals screen, holding its root ConstraintLayout and the
 * RecyclerView of deals, with no bindable variables. inflate creates it from the fragment_deals
 * layout using the default binding component, and DealsBindingImpl supplies the concrete
 * behaviour.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class DealsBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  @NonNull
  public final RecyclerView dealsRecyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public DealsBinding(Object _bindingComponent, View _root,
                      ConstraintLayout rootLayout, RecyclerView dealsRecyclerView) {
    // Zero observable fields, so nothing in this layout is watched for changes.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.dealsRecyclerView = dealsRecyclerView;
  }

    @NonNull
    public static DealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_deals, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
