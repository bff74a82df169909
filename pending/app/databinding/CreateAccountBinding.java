package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import com.alvolio.R;
import com.alvolio.main.MainViewModel;
import com.alvolio.main.TopMenuAction;
import com.alvolio.util.BindingAdapters;
import com.alvolio.util.ConsumableEvent;
import draritia.NavHeader;

/**
 * Header binding that shows the greeting email and message, ties the title's visibility to the
 * logged-in state, and lets a logged-out user tap the subtitle to start account creation. Dirty
 * bits: 1 greeting data, 2 logged-in data, 4 view model, 8 full rebind.
 */
public final class CreateAccountBinding extends MainHeaderBinding implements ClickHandler.ActionListener {

    @Nullable
    public final ClickHandler clickHandler;

    /**
     * All bits start set; the constructor's invalidateAll narrows this to 8.
     */
    public long dirtyFlags = -1;
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Only slot 3 comes from this table, so mapBindings must be sized at least 4.
        VIEW_IDS.put(R.id.slice_image, 3);
    }

    public CreateAccountBinding(@NonNull  View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots, indexes 0 to 3, which the private constructor reads by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    // Views are looked up once and handed to the superclass.
    private CreateAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        ImageView view = (ImageView) bindings[3];

        // Clears the layout tags that were used only to locate these views during mapping.
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first full rebind, which attaches it to
        // subtitleText, never sees null.
        clickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Read into a local once so a concurrent setViewModel cannot swap it between the null
        // check and the calls.
        MainViewModel mainViewModel = this.mViewModel;
        boolean viewModelNotNull = (mainViewModel != null);
        if (viewModelNotNull) {
            // Logged-in users get no action; a null view model also makes the click a no-op.
            if (!mainViewModel.getAccountUtil().isLoggedIn()) {
                mainViewModel.getReorderNavigation().setValue(new ConsumableEvent<>(new TopMenuAction.AccountAction("CreateAccount")));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives while
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MainViewModel mainViewModel = null;
        String mainViewModelGreetingDataEmail = null;
        String mainViewModelGreetingDataGreetingMessage = null;
        boolean mainViewModelLoggedInData = false;
        boolean viewModelMNonNull = false;
        LiveData<Boolean> mainViewModelLoggedInData1 = null;
        NavHeader mainViewModelGreetingDataGetValue = null;
        LiveData<NavHeader> mainViewModelGreetingData = null;

        // 15 is 1|2|4|8, so any pending change means the view model must be read.
        if ((dirtyFlags & 15) != 0) {
            mainViewModel = this.mViewModel;

            // 13 is 8|4|1: a full rebind, a new view model or a greeting change re-reads the
            // greeting.
            if ((dirtyFlags & 13) != 0) {
                mainViewModelGreetingData = (mainViewModel != null) ? mainViewModel.getGreetingData() : null;
                // Re-registers field 0 on the current source; a null source drops any earlier
                // observer.
                updateLiveDataRegistration(0, mainViewModelGreetingData);

                mainViewModelGreetingDataGetValue = (mainViewModelGreetingData != null) ? mainViewModelGreetingData.getValue() : null;
                // With no greeting value both texts are set to null.
                if (mainViewModelGreetingDataGetValue != null) {
                    // read mainViewModel.greetingData.email
                    mainViewModelGreetingDataEmail = mainViewModelGreetingDataGetValue.getEmail();
                    // read mainViewModel.greetingData.greetingMessage
                    mainViewModelGreetingDataGreetingMessage = mainViewModelGreetingDataGetValue.getGreetingMessage();
                }
            }

            // 14 is 8|4|2: a full rebind, a new view model or a login-state change re-reads the
            // flag.
            if ((dirtyFlags & 14) != 0) {
                viewModelMNonNull = mainViewModel != null;
                if (viewModelMNonNull) {
                    mainViewModelLoggedInData1 = mainViewModel.getLoggedInData();
                }
                updateLiveDataRegistration(1, mainViewModelLoggedInData1);
                // A missing source or a null value unboxes to false.
                mainViewModelLoggedInData = safeUnbox(mainViewModelLoggedInData1 != null ? mainViewModelLoggedInData1.getValue() : null);
            }
        }

        if ((dirtyFlags & 13) != 0) {
            // Set the email text.
            TextViewBindingAdapter.setText(this.titleText, mainViewModelGreetingDataEmail);
            // Set the greeting text.
            TextViewBindingAdapter.setText(this.subtitleText, mainViewModelGreetingDataGreetingMessage);
        }

        if ((dirtyFlags & 14) != 0) {
            // Set the visibility of the email text.
            BindingAdapters.setVisibilityFromBoolean(this.titleText, mainViewModelLoggedInData);
        }

        // Bit 8 is set only by invalidateAll, so the listener is attached once per full rebind,
        // not on every data change.
        if ((dirtyFlags & 8) != 0) {
            this.subtitleText.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isVariableSet;
        isVariableSet = true;
        // 83 is the id this binding uses for its view model, as in setViewModel; any other id
        // returns false so the caller knows it was not taken.
        if (83 == variableId) {
            this.setViewModel((MainViewModel) variable);
        } else {
            isVariableSet = false;
        }
        return isVariableSet;
    }

    @Override
    public final void setViewModel(@Nullable MainViewModel mainViewModel) {
        this.mViewModel = mainViewModel;
        synchronized(this) {
            // Bit 4 makes both blocks re-read and re-register the LiveData sources of the new
            // model.
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 8 alone is enough: every mask in executeBindings includes it, so all values are
            // re-read.
            this.dirtyFlags = 8l;
        }
        this.requestRebind();
    }

    // Local field 0 is the greeting data, local field 1 the logged-in state.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isObserved;
        switch (localFieldId) {
            case 0:
                isObserved = onChangeViewModelGreetingData((LiveData<NavHeader>) object, fieldId);
                break;
            case 1:
                isObserved = onChangeViewModelLoggedInData((LiveData<Boolean>) object, fieldId);
                break;
            default:
                isObserved = false;
                break;
        }
        return isObserved;
    }

    private boolean onChangeViewModelGreetingData(LiveData<NavHeader> viewModelGreetingData,
                                                  int fieldId) {
        boolean isObserved;
        switch (fieldId) {
            // Only fieldId 0 marks the greeting dirty; any other id reports the change as not
            // observed.
            case 0:
                isObserved = true;
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                break;
            default:
                isObserved = false;
        }
        return isObserved;
    }

    private boolean onChangeViewModelLoggedInData(LiveData<Boolean> viewModelLoggedInData,
                                                  int fieldId) {
        boolean isObserved;
        switch (fieldId) {
            // Only fieldId 0 marks the login state dirty; any other id is ignored.
            case 0:
                isObserved = true;
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                break;
            default:
                isObserved = false;
        }
        return isObserved;
    }
}
