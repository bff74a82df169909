/*
 * Declares the abstract data-binding class for an account screen. It holds the layout's continue
 * button, content layout and two text views, plus a bindable AccountViewModel that a generated
 * subclass sets through setAccount and getAccount reads back. Callers get an instance from
 * inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvolio.account.AccountViewModel;

public abstract class AccountBinding extends ViewDataBinding {
    public static final int EMPTY_FLAGS = 0;
    @Bindable
    public AccountViewModel account;
    @NonNull
    public final MaterialButton continueButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView nameText;

    /**
     * Views are assigned in argument order, so the first TextView becomes nameText and the second
     * becomes emailText. The 0 passed to super means this base tracks no observable fields.
     */
    public AccountBinding(Object bindingComponent, View view, MaterialButton materialButton, TextView textView, TextView textView2, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, 0);
        this.continueButton = materialButton;
        this.nameText = textView;
        this.emailText = textView2;
        this.contentLayout = constraintLayout;
    }

    public abstract void setAccount(@Nullable AccountViewModel accountViewModel);

    @NonNull
    public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.fragment_verify_email with the default binding component and returns
        // the binding the library produces for that layout as an AccountBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verify_email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AccountViewModel getAccount() {
        return account;
    }
}
