/*
 * Binds the favorite items screen to a FavoriteItemsViewModel. It observes the model's
 * clearResultData LiveData to choose between the group and the recycler, and sends action button
 * clicks to the model. setViewModel and LiveData changes set dirty bits and request a rebind.
 * executeBindings snapshots the bits, re-registers the observer, reads the event's handled state
 * and sets visibility; the button listener is attached only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.alvolio.R;
import com.alvolio.util.BindingAdapters;
import com.alvolio.util.ConsumableEvent;
import app.account.FavoriteItemsViewModel;
import callback.ClickHandler;

public final class FragmentFavoriteItemsBindingImpl extends FragmentFavoriteItemsBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fav_items_header, 4);
        VIEW_IDS.put(R.id.caesar_man_favs_image, 5);
        VIEW_IDS.put(R.id.fav_items_description, 6);
    }

    /**
     * Bits: 0x1 means clearResultData changed, 0x2 means the view model was replaced, and 0x4
     * means a full rebind. -1 holds until the constructor's invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1;
    @Nullable
    public final ClickHandler clickHandler;

    public FragmentFavoriteItemsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Slots 0 to 3 (container, action button, group, recycler) come from binding tags, and 4
        // to 6 from VIEW_IDS. The image and the two text views stay constructor locals.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private FragmentFavoriteItemsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, root, (Group) views[2], (ConstraintLayout) views[0], (RecyclerView) views[3],
                (MaterialButton) views[1]);

        // view declarations
        ImageView favsImage = (ImageView) views[5];
        TextView favItemsDescription = (TextView) views[6];
        TextView favItemsHeader = (TextView) views[4];
        group.setTag(null);
        container.setTag(null);
        recyclerView.setTag(null);
        actionButton.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable FavoriteItemsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FavoriteItemsViewModel viewModel = this.viewModel;
        boolean viewModelClearResultDataGetValueHasBeenHandled = false;
        boolean viewModelClearResultDataGetValueHasBeenHandledNot;

        // Any of the three bits triggers the visibility work. Invalidation alone gives 0x4 & 0x7 =
        // 4, so the first pass also binds visibility.
        long dirtyFlagsAndDL1L = dirtyFlags & 0x7L;
        if (dirtyFlagsAndDL1L != 0) {
            ConsumableEvent viewModelClearResultDataGetValue = null;
            LiveData viewModelClearResultData;
            // read viewModel.clearResultData
            if (viewModel != null) {
                viewModelClearResultData = viewModel.getClearResultData();
            } else {
                viewModelClearResultData = null;
            }
            // Registers slot 0 on every pass, so a new view model's LiveData replaces the old one
            // as the observed source.
            updateLiveDataRegistration(0, viewModelClearResultData);

            // read viewModel.clearResultData.getValue()
            if (viewModelClearResultData != null) {
                viewModelClearResultDataGetValue = (ConsumableEvent) viewModelClearResultData.getValue();
            }

            // read viewModel.clearResultData.getValue().hasBeenHandled
            if (viewModelClearResultDataGetValue != null) {
                viewModelClearResultDataGetValueHasBeenHandled = viewModelClearResultDataGetValue.getHasBeenHandled();
            }

            viewModelClearResultDataGetValueHasBeenHandledNot = !viewModelClearResultDataGetValueHasBeenHandled;
        } else {
            viewModelClearResultDataGetValueHasBeenHandledNot = false;
        }
        if (dirtyFlagsAndDL1L != 0) {
            // The two always get opposite flags: handled true gives the group true and the
            // recycler false.
            BindingAdapters.setVisibilityFromBoolean(this.group, viewModelClearResultDataGetValueHasBeenHandled);
            BindingAdapters.setVisibilityFromBoolean(this.recyclerView, viewModelClearResultDataGetValueHasBeenHandledNot);
        }
        // Only a full rebind attaches the listener. It needs no data, since the click handler
        // reads viewModel when it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData clearResultData = (LiveData) object;
        // Counts a change only for local field 0, the clearResultData registration, with fieldId
        // 0. It sets 0x1 so the next executeBindings re-reads the value.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setViewModel((FavoriteItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FavoriteItemsViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click is ignored. Otherwise a new ConsumableEvent carrying TRUE
        // is set on addFavoriteResult, so each tap yields a new event object.
        if (viewModelJavaLangObjectNull) {
            viewModel.getAddFavoriteResult().setValue(new ConsumableEvent<>(Boolean.TRUE));
        }
    }
}
