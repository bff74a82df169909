/*
 * Binds an Account and an item count to a view with a summary layout, a details layout and a total
 * text, and decides whether the summary and the total are visible. Each setter stores its value,
 * sets a dirty bit under the lock and asks for a rebind. executeBindings later takes and clears
 * those bits under the same lock, then recomputes only what the set bits touch. Bits 0x1, 0x2 and
 * 0x4 mark a count change, an account change and a full invalidation. Bits 0x8 to 0x40 are set
 * only inside executeBindings, to record which branch a computed condition took.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolio.R;
import com.alvolio.util.BindingAdapters;
import com.alvolio.webservice.json.Account;

public final class AccountInstructionsBinding extends AccountSummaryBinding {

    /**
     * Maps the ids of views found by id to slots 3 to 11 of the bindings array; slots 0 to 2 hold
     * the tagged views passed to the superclass.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Pending-change bits, read and reset only under this object's lock, so a setter on another
     * thread cannot lose a bit between the read and the reset in executeBindings.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.instr1, 3);
        viewIds.put(R.id.instr1_text, 4);
        viewIds.put(R.id.instr2, 5);
        viewIds.put(R.id.instr2_text, 6);
        viewIds.put(R.id.instr3, 7);
        viewIds.put(R.id.instr3_text, 8);
        viewIds.put(R.id.instr4, 9);
        viewIds.put(R.id.instr4_text, 10);
        viewIds.put(R.id.drinks_dips_notification, 11);
    }

    public AccountInstructionsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 12 is the size of the bindings array, one slot per view the layout binds or looks up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private AccountInstructionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // All bits are set here until invalidateAll below replaces them with the full-invalidation
        // bit alone.
        this.dirtyFlags = -1L;
        // Clears the tag that marked each bound view in the layout once the view has been found.
        this.summaryLayout.setTag((Object) null);
        this.detailsLayout.setTag((Object) null);
        this.totalText.setTag((Object) null);
        setRootTag(root);
        // Schedules the first binding pass, so both visibilities are set even before any variable
        // is given.
        invalidateAll();
    }

    @Override
    public final void setAccount(@Nullable Account account) {
        this.account = account;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        // 1 is the same variable id that setVariable routes to setAccount.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setCount(int count) {
        this.count = count;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // No observable fields are bound, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            setCount((Integer) variable);
        }
        else if (1 == variableId) {
            setAccount((Account) variable);
        }
        else {
            // Any other id is reported as not belonging to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int count = this.count;
        Account account = this.account;
        boolean showRestriction = true;
        boolean showSummary = false;
        boolean countGreaterThanOne;
        // A count, account or invalidation change can alter whether the count exceeds one; 0x40
        // records a count above one and 0x20 a count of one or less.
        if ((dirtyFlags & 0x7L) != 0) {
            countGreaterThanOne = (count > 1);
            if ((dirtyFlags & 0x7L) != 0) {
                if (countGreaterThanOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            countGreaterThanOne = false;
        }
        boolean isBlind = false;
        // Only an account change or invalidation needs isBlind read here, and a null account
        // counts as not blind; 0x10 records blind and 0x8 not blind.
        if ((dirtyFlags & 0x6L) != 0) {
            if (account != null) {
                isBlind = account.isBlind();
            }
            if ((dirtyFlags & 0x46L) != 0) {
                if (isBlind) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // When only the count changed and it is above one, the previous block did not read the
        // account, so it is read here to get isBlind for the summary.
        if ((dirtyFlags & 0x40L) != 0) {
            if (account != null) {
                isBlind = account.isBlind();
            }
            if ((dirtyFlags & 0x46L) != 0) {
                if (isBlind) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        boolean hasReachRestriction = false;
        // The reach restriction is read only for a non-blind account, since a blind account shows
        // the restriction either way.
        if ((dirtyFlags & 0x8L) != 0 && account != null) {
            hasReachRestriction = account.getHasReachRestriction();
        }
        // shown for blind accounts or accounts with a reach restriction
        if ((dirtyFlags & 0x46L) != 0) {
            if (!isBlind) {
                showRestriction = hasReachRestriction;
            }
        }
        else {
            // Reached when only the count changed and it is one or less; the summary is then
            // hidden anyway and the total text is not updated.
            showRestriction = false;
        }
        // Example: count 3 with a non-blind account that has a reach restriction gives
        // showRestriction true and so showSummary true; count 1 leaves showSummary false whatever
        // the account.
        if ((dirtyFlags & 0x7L) != 0 && countGreaterThanOne) {
            showSummary = showRestriction;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisibilityFromBoolean(this.summaryLayout, showSummary);
        }
        // The total text depends only on the account, so a count change alone leaves it untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisibilityFromBoolean(this.totalText, showRestriction);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x4 right after construction.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone matches every mask executeBindings tests
            // on entry.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
