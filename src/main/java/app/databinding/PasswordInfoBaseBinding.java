/*
 * Declares the views of the include_password_verification_layout layout, five text views plus a
 * ConstraintLayout Group, and inflates it. There is no bindable variable, so the caller sets text
 * and state on the views directly. The constructor stores each view once in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alvolio.R;

/**
 * Base of PasswordInfoBinding: the views and variables of its layout (include_password_verification_layout).
 */
public abstract class PasswordInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView passwordInfoEmailText;

    /**
     * Setting visibility on a ConstraintLayout Group applies it to every view the layout lists in
     * that group, so one call can show or hide them together.
     */
    @NonNull
    public final Group passwordInfoGroup;

    @NonNull
    public final TextView passwordInfoLengthText;

    @NonNull
    public final TextView passwordInfoLowercaseText;

    @NonNull
    public final TextView passwordInfoNumberText;

    @NonNull
    public final TextView passwordInfoUppercaseText;

    public PasswordInfoBaseBinding(Object _bindingComponent, View _root, TextView passwordInfoEmailText, Group passwordInfoGroup, TextView passwordInfoLengthText, TextView passwordInfoLowercaseText, TextView passwordInfoNumberText, TextView passwordInfoUppercaseText) {
        // No observable-field slots are reserved, as no variables exist to watch.
        super(_bindingComponent, _root, 0);
        this.passwordInfoEmailText = passwordInfoEmailText;
        this.passwordInfoGroup = passwordInfoGroup;
        this.passwordInfoLengthText = passwordInfoLengthText;
        this.passwordInfoLowercaseText = passwordInfoLowercaseText;
        this.passwordInfoNumberText = passwordInfoNumberText;
        this.passwordInfoUppercaseText = passwordInfoUppercaseText;
    }

    @NonNull
    public static PasswordInfoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_password_verification_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
