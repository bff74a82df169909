/*
 * Binding for a video layout that holds a ConstraintLayout container and a YouTubePlayerView, and
 * binds no variables. Its only dirty bit, 0x1, is set by invalidateAll and cleared by
 * executeBindings, which changes no view. A pending binding therefore lasts only until the next
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolio.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YoutubePlayerBinding extends VideoPlayerBinding {
  @Nullable
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // The player has no binding tag and is found by id at slot 1. The container at slot 0 is found
    // by its tag.
    viewIds.put(R.id.youtube_player, 1);
  }

  public long mDirtyFlags = -1L;

  public YoutubePlayerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Two slots in total: the container and the player.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  // bindings holds the views found in the layout, indexed by binding slot
  private YoutubePlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (YouTubePlayerView) bindings[1]
        );
    // Only the container's tag is cleared, because the player was found by id, not by tag.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing the flags is all a pass does. hasPendingBindings then stays false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
