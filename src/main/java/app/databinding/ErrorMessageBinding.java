/*
 * Abstract binding for an error-message screen with a title, a message body, three buttons and an
 * included toolbar. It holds five bindable variables: the title, the positive and negative button
 * text, the message and the owning ErrorMessageFragment. Each variable is written by its subclass
 * setter and returned unchanged by its getter. inflate builds the binding from
 * R.layout.fragment_error_message with the default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvolio.common.errormessage.ErrorMessageFragment;

public abstract class ErrorMessageBinding extends ViewDataBinding {

    @Bindable
    public String mTitle;
    @Bindable
    public String mPositiveText;
    @Bindable
    public String mNegativeText;
    @Bindable
    public String mMessage;
    @Bindable
    public ErrorMessageFragment mErrorMessageFragment;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialButton neutralButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final ToolbarBinding toolbarBinding;

    public ErrorMessageBinding(Object _bindingComponent, View _root, TextView title,
            TextView messageView, MaterialButton confirmButton, MaterialButton neutralButton,
            MaterialButton cancelButton, ToolbarBinding toolbarBinding) {
        // Reserves one observable local field for the concrete subclass.
        super((_bindingComponent), _root, 1);

        // The constructor parameter named title is stored in titleView, keeping it separate from
        // the bindable string field mTitle.
        this.titleView = title;
        this.messageView = messageView;
        this.confirmButton = confirmButton;
        this.neutralButton = neutralButton;
        this.cancelButton = cancelButton;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * The setters are abstract, so the subclass decides which views each new value updates.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setPositiveText(@Nullable String positiveText);

    public abstract void setNegativeText(@Nullable String negativeText);

    public abstract void setMessage(@Nullable String message);

    public abstract void setErrorMessageFragment(
            @Nullable ErrorMessageFragment errorMessageFragment);

    @NonNull
    public static ErrorMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters and the returned
        // view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_error_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getPositiveText() {
        return mPositiveText;
    }

    @Nullable
    public String getNegativeText() {
        return mNegativeText;
    }

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    @Nullable
    public ErrorMessageFragment getErrorMessageFragment() {
        return mErrorMessageFragment;
    }
}
