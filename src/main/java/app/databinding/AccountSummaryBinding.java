/*
 * Holds the views of an account summary layout (two linear layouts and a total text view) and two
 * bindable values, an account and a count, whose setters a subclass implements. setStore keeps the
 * store and pushes a count derived from it through setCount, so the count follows whichever store
 * was set last.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.data.Store;
import com.alvolio.webservice.json.Account;

public abstract class AccountSummaryBinding extends ViewDataBinding {

    @Nullable
    @Bindable
    public Account account;

    @Bindable
    public int count;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final TextView totalText;

    public abstract void setAccount(@Nullable Account account);

    public abstract void setCount(int i);

    /**
     * The first layout argument becomes summaryLayout and the second becomes detailsLayout. The 0
     * passed to the base is its count of observed local fields.
     */
    public AccountSummaryBinding(Object bindingComponent, View view, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView) {
        super(bindingComponent, view, 0);
        this.summaryLayout = linearLayout;
        this.detailsLayout = linearLayout2;
        this.totalText = textView;
    }

    @Nullable
    public Account getAccount() {
        return account;
    }

    @Nullable
    public int getCount() {
        return count;
    }

    /** The pickup store; its pizza portal count is the count these instructions show. */
    @Nullable
    private Store store;

    /**
     * A store with 3 portals sets the count to 3, and a null store sets it to 0. setCount runs on
     * every call, even when the value has not changed.
     */
    public void setStore(@Nullable Store store) {
        this.store = store;
        setCount(store != null ? store.getPortalCount() : 0);
    }

    @Nullable
    public Store getStore() {
        return store;
    }
}
