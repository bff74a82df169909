/*
 * Binds a two-option picker screen to a CustomMenuViewModel. Two radio buttons and two icons
 * choose between a list view and a builder view, and a submit button saves the choice and
 * navigates. setViewModel stores the model and marks it dirty; executeBindings then reads three
 * LiveData booleans from it, observes them, and pushes their values into the radios' checked state
 * and the button's enabled state. Clicks reach onClick through five ClickHandler objects, each
 * tagged with a source id. Every method shares one long bitmask, guarded by synchronizing on the
 * binding, that records what must be rebound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import com.google.android.material.button.MaterialButton;
import com.alvolio.R;
import com.alvolio.util.ConsumableEvent;
import custom.menu.CustomMenuViewModel;
import custom.menu.PickerEvent;

public final class ActivityCustomUiPickerBindingImpl extends ActivityCustomUiPickerBinding implements ClickHandler.ActionListener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ClickHandler mCallback1;
    @Nullable
    public final ClickHandler mCallback2;
    @Nullable
    public final ClickHandler mCallback3;
    @Nullable
    public final ClickHandler mCallback4;
    @Nullable
    public final ClickHandler mCallback5;
    public long mDirtyFlags;

    static {
        // The layout has eleven view slots in all. Slot 0, the root, includes the toolbar layout,
        // whose binding lands in slot 6 and becomes contentLayout.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_toolbar"}, new int[]{6}, new int[]{R.layout.include_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views reached only by id take slots 7 to 10; they are mapped, but no field here keeps
        // them.
        sparseIntArray.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.custom_ui_picker_text, 8);
        sViewsWithIds.put(R.id.custom_ui_picker_list_text, 9);
        sViewsWithIds.put(R.id.custom_ui_picker_drag_text, 10);
    }

    public ActivityCustomUiPickerBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // mapBindings walks the inflated tree and fills an 11-element array at the indices set up
        // in the static block, which the private constructor then unpacks.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ActivityCustomUiPickerBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] objArr) {
        // Slots 1 to 5 hold secondIcon, secondRadio, firstIcon, firstRadio and submitButton; slot
        // 6 holds the included toolbar binding.
        super(dataBindingComponent, view, (MaterialButton) objArr[5], (AppCompatRadioButton) objArr[4], (ImageView) objArr[3], (AppCompatRadioButton) objArr[2], (ImageView) objArr[1], (IncludeToolbarBinding) objArr[6]);
        // Marks everything dirty until the invalidateAll call at the end of the constructor
        // replaces the mask with 32.
        this.mDirtyFlags = -1;
        this.submitButton.setTag(null);
        this.firstRadio.setTag(null);
        this.firstIcon.setTag(null);
        this.secondRadio.setTag(null);
        this.secondIcon.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this binding.
        setContainedBinding(this.contentLayout);
        setRootTag(view);
        // The number given to each handler is the source id that onClick switches on.
        // executeBindings attaches 1 and 2 to the list-side icon and radio, 3 and 4 to the
        // builder-side icon and radio, and 5 to submit.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback4 = new ClickHandler(this, 4);
        invalidateAll();
    }

    @Override // callback.ClickHandler.ActionListener
    public final void onClick(int sourceId, View view) {
        // Every case does nothing while no view model is set, so taps before setViewModel are
        // ignored.
        switch (sourceId) {
            case 1:
                CustomMenuViewModel customMenuViewModel = this.mViewModel;
                if (customMenuViewModel != null) {
                    customMenuViewModel.showList();
                    return;
                }
                return;
            case 2:
                CustomMenuViewModel customMenuViewModel2 = this.mViewModel;
                if (customMenuViewModel2 != null) {
                    customMenuViewModel2.showList();
                    return;
                }
                return;
            case 3:
                CustomMenuViewModel customMenuViewModel3 = this.mViewModel;
                if (customMenuViewModel3 != null) {
                    customMenuViewModel3.showBuilder();
                    return;
                }
                return;
            case 4:
                CustomMenuViewModel customMenuViewModel4 = this.mViewModel;
                if (customMenuViewModel4 != null) {
                    customMenuViewModel4.showBuilder();
                    return;
                }
                return;
            case 5:
                CustomMenuViewModel customMenuViewModel5 = this.mViewModel;
                if (customMenuViewModel5 != null) {
                    // Submit stores the current display mode under "selectedViewId", then posts
                    // one of two navigation events to the model's events LiveData depending on
                    // getNeedsRefresh.
                    int mode = customMenuViewModel5.getDisplayMode();
                    customMenuViewModel5.sharedPreferences.putInt("selectedViewId", mode);
                    if (customMenuViewModel5.getNeedsRefresh()) {
                        customMenuViewModel5.getEvents().setValue(new ConsumableEvent<>(PickerEvent.NavigateToUserPreferenceScreen.INSTANCE));
                        return;
                    } else {
                        customMenuViewModel5.getEvents().setValue(new ConsumableEvent<>(PickerEvent.NavigateToNortaVoBuilder.INSTANCE));
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        boolean builderChecked;
        boolean confirmEnabled;
        boolean listChecked;
        synchronized (this) {
            // Copying and zeroing the mask under the lock means a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CustomMenuViewModel customMenuViewModel = this.mViewModel;
        // The bits are 1 for the toolbar, 2, 4 and 8 for the confirm, list and builder LiveData,
        // 16 for a replaced view model and 32 for a full invalidation. 62 is 2|4|8|16|32, and each
        // value mask adds 16|32 to its own bit: 50 confirm, 52 list, 56 builder. For example, a
        // list change sets only 4; 4&50 and 4&56 are 0, so only the second radio is re-read and
        // updated.
        if ((62 & dirtyFlags) != 0) {
            Boolean value;
            if ((dirtyFlags & 50) != 0) {
                LiveData<Boolean> liveData = customMenuViewModel != null ? customMenuViewModel.confirmVisibilityData : null;
                // Re-registering under local field id 1 moves the observer to the current model's
                // LiveData, or drops it when the model is null; later changes come back through
                // onFieldChange as bit 2.
                updateLiveDataRegistration(1, liveData);
                value = liveData != null ? liveData.getValue() : null;
                // safeUnbox turns a null value into false, so with no model or no value the button
                // stays disabled.
                confirmEnabled = ViewDataBinding.safeUnbox(value);
            } else {
                confirmEnabled = false;
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData<Boolean> liveData2 = customMenuViewModel != null ? customMenuViewModel.listVisibilityData : null;
                updateLiveDataRegistration(2, liveData2);
                value = liveData2 != null ? liveData2.getValue() : null;
                listChecked = ViewDataBinding.safeUnbox(value);
            } else {
                listChecked = false;
            }
            if ((dirtyFlags & 56) != 0) {
                LiveData<Boolean> liveData3 = customMenuViewModel != null ? customMenuViewModel.builderVisibilityData : null;
                updateLiveDataRegistration(3, liveData3);
                value = liveData3 != null ? liveData3.getValue() : null;
                builderChecked = ViewDataBinding.safeUnbox(value);
            } else {
                builderChecked = false;
            }
        } else {
            builderChecked = false;
            confirmEnabled = false;
            listChecked = false;
        }
        if ((50 & dirtyFlags) != 0) {
            this.submitButton.setEnabled(confirmEnabled);
        }
        // Listeners are attached only on a full invalidation (bit 32), because the handler objects
        // are final and never change.
        if ((32 & dirtyFlags) != 0) {
            this.submitButton.setOnClickListener(this.mCallback5);
            this.firstRadio.setOnClickListener(this.mCallback4);
            this.firstIcon.setOnClickListener(this.mCallback3);
            this.secondRadio.setOnClickListener(this.mCallback2);
            this.secondIcon.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 56) != 0) {
            // The first radio reflects builder visibility and the second reflects list visibility,
            // matching the click ids wired above.
            CompoundButtonBindingAdapter.setChecked(this.firstRadio, builderChecked);
        }
        if ((dirtyFlags & 52) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondRadio, listChecked);
        }
        // Runs the included toolbar binding's pending work after this binding's own updates, so
        // toolbar changes reach its views even though no mask above tests bit 1.
        ViewDataBinding.executeBindingsOn(this.contentLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        return this.contentLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 32 clears the other bits, but 32 is in every mask, so all values are
            // re-read and the listeners re-attached anyway.
            this.mDirtyFlags = 32L;
        }
        this.contentLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the whole observed object changed; any specific property id is reported
        // as unhandled. Local ids 1 to 3 match the LiveData registrations in executeBindings and
        // set bits 2, 4 and 8; id 0 is treated as the toolbar binding and sets bit 1.
        if (localFieldId == 0) {
            IncludeToolbarBinding toolbarBinding = (IncludeToolbarBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 1) {
            LiveData<?> liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId == 2) {
            LiveData<?> liveData2 = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (localFieldId != 3) {
            return false;
        } else {
            LiveData<?> liveData3 = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData only drives bindings that have a lifecycle owner, so the included toolbar
        // binding gets the same owner.
        this.contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 83 is the variable id that setViewModel also reports through notifyPropertyChanged. Any
        // other id returns false, telling the caller this binding does not handle it.
        if (83 != variableId) {
            return false;
        }
        setViewModel((CustomMenuViewModel) variable);
        return true;
    }

    @Override // app.databinding.ActivityCustomUiPickerBinding
    public final void setViewModel(@Nullable CustomMenuViewModel customMenuViewModel) {
        this.mViewModel = customMenuViewModel;
        synchronized (this) {
            // Bit 16 sits in all three value masks, so a new model, or null, makes executeBindings
            // re-register all three LiveData sources; with null, both radios uncheck and submit
            // disables.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(83);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls can merge into one pass.
        super.requestRebind();
    }
}
