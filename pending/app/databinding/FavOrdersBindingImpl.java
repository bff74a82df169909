package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.alvolio.R;
import com.alvolio.util.BindingAdapters;
import com.alvolio.util.ConsumableEvent;

import callback.ClickHandler;
import app.allevex.AlleVexViewModel;

/**
 * Shows either the favorites group or the list from emptyFavorites, and posts a success event when
 * the order button is tapped.
 */
public final class FavOrdersBindingImpl extends FavOrdersBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        // Slots 4 to 6 come from ids; slots 0 to 3 are the tagged content layout, button, group
        // and list.
        viewIdIndex.put(R.id.fav_orders_header, 4);
        viewIdIndex.put(R.id.caesar_man_favs_image, 5);
        viewIdIndex.put(R.id.fav_orders_description, 6);
    }

    public long dirtyFlags = -1L;
    @Nullable
    public final ClickHandler clickHandler;

    public FavOrdersBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 7 slots, 0 through 6.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndex));
    }

    private FavOrdersBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, ((Group) bindings[2]),
                ((ConstraintLayout) bindings[0]), ((RecyclerView) bindings[3]),
                ((MaterialButton) bindings[1]));
        this.favGroup.setTag(null);
        this.contentLayout.setTag(null);
        this.favList.setTag(null);
        this.orderButton.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onClick; it is created before invalidateAll so the scheduled
        // pass can attach it.
        this.clickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 forces a full pass, 0x2 marks a new view model and 0x1 an emitted
            // emptyFavorites; 0x7 tests for any of them.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            // A variable of another type throws ClassCastException, while null is accepted.
            setViewModel((AlleVexViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AlleVexViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the LiveData registered in executeBindings, the only observed field.
            return onChangeViewModelEmptyFavorites(((LiveData<ConsumableEvent<Boolean>>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyFavorites(LiveData<ConsumableEvent<Boolean>> viewModelEmptyFavorites, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            // Returning true asks the base class for a rebind; other field ids are ignored.
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AlleVexViewModel viewModel = this.viewModel;
        LiveData<ConsumableEvent<Boolean>> viewModelEmptyFavorites = null;
        boolean hasBeenHandled = false;
        ConsumableEvent<Boolean> emptyFavoritesEvent = null;
        boolean notHandled = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelEmptyFavorites = viewModel.getEmptyFavorites();
                }
                // Re-registered on every pass so observation follows the current view model's
                // LiveData; null drops the old registration.
                updateLiveDataRegistration(0, viewModelEmptyFavorites);

                if (viewModelEmptyFavorites != null) {
                    emptyFavoritesEvent = viewModelEmptyFavorites.getValue();
                }

                // A missing view model, value or event leaves hasBeenHandled false, which makes
                // notHandled true.
                if (emptyFavoritesEvent != null) {
                    hasBeenHandled = emptyFavoritesEvent.getHasBeenHandled();
                }

                notHandled = !hasBeenHandled;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The two views always get opposite values: false and true when nothing is handled,
            // true and false once it is.
            BindingAdapters.setVisibilityFromBoolean(this.favGroup, hasBeenHandled);
            BindingAdapters.setVisibilityFromBoolean(this.favList, notHandled);
        }
        // The listener does not depend on the view model, so only a full pass sets it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.orderButton.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        // Read at click time, so with no view model the tap does nothing; sourceId is ignored
        // because only one handler exists.
        AlleVexViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.mutableUpdateSuccess.setValue(new ConsumableEvent<>(Boolean.TRUE));
        }
    }
}
