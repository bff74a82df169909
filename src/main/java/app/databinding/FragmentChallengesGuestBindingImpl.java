/*
 * Binds the challenges guest screen's two buttons to a ChallengesViewModel. Two click handlers
 * share one onClick and are told apart by the source id given at construction. The first binding
 * pass, triggered by the constructor's invalidateAll, attaches both listeners. Later setViewModel
 * calls only set bit 1, which executeBindings ignores, because each click reads the current view
 * model when it happens. Handler 1 logs an analytics event and posts a create-account event;
 * handler 2 sets a plain Boolean on secondaryClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rewards.ChallengesViewModel;

import callback.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.alvolio.R;
import com.alvolio.util.ConsumableEvent;

public final class FragmentChallengesGuestBindingImpl extends FragmentChallengesGuestBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    @Nullable
    public final ClickHandler createAccountListener;
    @Nullable
    public final ClickHandler secondaryClickListener;

    static {
        // Indices 3 to 5 of the six-slot bindings array hold views that have no binding
        // expressions; indices 0 to 2 are the scroll view and the two buttons.
        viewIds.put(R.id.chalng_header, 3);
        viewIds.put(R.id.chalng_caesar_man, 4);
        viewIds.put(R.id.chalng_text, 5);
    }

    public FragmentChallengesGuestBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, viewIds));
    }

    private FragmentChallengesGuestBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(view, (NestedScrollView) bindings[0],
                (MaterialButton) bindings[2], (MaterialButton) bindings[1], component);
        firstButton.setTag(null);
        secondButton.setTag(null);
        scrollView.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 are the values onClick switches on, so changing one here means changing the
        // matching case.
        createAccountListener = new ClickHandler(this, 1);
        secondaryClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                ChallengesViewModel viewModel = this.mViewModel;
                // Without a view model the click is dropped, with no logging.
                if ((viewModel != null)) {
                    viewModel.tracker.logEvent("tap_CLGACT_CreateAccount");
                    viewModel.createAccountEvent.setValue(new ConsumableEvent<>(Boolean.TRUE));
                }
                break;
            case 2:
                ChallengesViewModel viewModel2 = this.mViewModel;
                if ((viewModel2 != null)) {
                    // Unlike case 1, this posts a raw Boolean rather than a ConsumableEvent, so
                    // repeated taps post the same value TRUE.
                    viewModel2.secondaryClicked.setValue(Boolean.TRUE);
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags together under the lock keeps a concurrent setter's bit
        // for either this pass or the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            // firstButton receives handler 2 and secondButton receives handler 1, so taps on
            // firstButton reach case 2 of onClick.
            firstButton.setOnClickListener(secondaryClickListener);
            secondButton.setOnClickListener(createAccountListener);
        }
    }

    @Override
    public final void setViewModel(@Nullable ChallengesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // This is the same id that setVariable checks.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, leaving only bit 2, which is the one
            // executeBindings tests.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        if (83 == variableId) {
            setViewModel((ChallengesViewModel) object);
            return true;
        } else {
            return false;
        }
    }
}
