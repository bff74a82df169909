/*
 * Abstract binding for the main tabs screen. It holds a Compose host, an action button, a header
 * image, a frame container, a view pager and two included bindings, plus a bindable main view
 * model. The concrete subclass implements setViewModel, and getMainPager exposes the included
 * pager binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.alvolio.main.MainViewModel;

public abstract class MainTabsBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Binding of an included layout; getMainPager returns this same object.
   */
  @NonNull
  public final MainPagerBinding tabsInclude;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ToolbarTitleBinding bottomNavInclude;

  @Bindable
  public MainViewModel mViewModel;

  public MainTabsBinding(Object _bindingComponent, View _root,
      ComposeView composeView, MaterialButton actionButton, ImageView headerImage,
      FrameLayout frameContainer, MainPagerBinding tabsInclude, ViewPager pager,
      ToolbarTitleBinding bottomNavInclude) {
    // Five is the number of observable local fields the subclass tracks, whereas the sibling
    // bindings here pass zero.
    super(_bindingComponent, _root, 5);
    this.composeView = composeView;
    this.actionButton = actionButton;
    this.headerImage = headerImage;
    this.frameContainer = frameContainer;
    this.tabsInclude = tabsInclude;
    this.pager = pager;
    this.bottomNavInclude = bottomNavInclude;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

  /** The landing buttons under the pager. */
  @NonNull
  public MainPagerBinding getMainPager() {
    return tabsInclude;
  }
}
