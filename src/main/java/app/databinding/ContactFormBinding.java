/*
 * Abstract binding for a contact form with name, phone, email and address inputs and their
 * layouts, a title, an address text, a note and two check boxes. A concrete class supplies
 * setContactInfo.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvolio.views.CustomEditText;

import app.account.ContactInfoViewModel;

/**
 * Holds the contact form's views and the bound ContactInfoViewModel, which may be null. Every view
 * field is final and set once here.
 */
public abstract class ContactFormBinding extends ViewDataBinding {

    public static final int NONE = 0;
    @Bindable
    public ContactInfoViewModel mContactInfo;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final CustomEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final CustomEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText addressInput;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextInputLayout addressLayout;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final CheckBox optInCheck;
    @NonNull
    public final CheckBox termsCheck;

    /**
     * Arguments are positional, and several share a type. nameInput and addressInput are both
     * TextInputEditText; phoneInput and emailInput are both CustomEditText; the four layouts, the
     * three TextViews and the two CheckBoxes also match. A swap within a group compiles and binds
     * the wrong view.
     */
    public ContactFormBinding(Object _bindingComponent, View _root,
                              MaterialButton saveButton, TextView titleText, TextInputEditText nameInput, TextInputLayout nameLayout, CustomEditText phoneInput, TextInputLayout phoneLayout, CustomEditText emailInput, TextInputLayout emailLayout, TextInputEditText addressInput, TextView addressText, TextInputLayout addressLayout, TextView noteText, CheckBox optInCheck, CheckBox termsCheck) {
        // 0: no observable fields are watched for this layout.
        super(_bindingComponent, _root, 0);
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.addressInput = addressInput;
        this.addressText = addressText;
        this.addressLayout = addressLayout;
        this.noteText = noteText;
        this.optInCheck = optInCheck;
        this.termsCheck = termsCheck;
    }

    /**
     * getContactInfo reads mContactInfo directly, so it returns whatever the concrete setter
     * stored there, or null.
     */
    public abstract void setContactInfo(@Nullable ContactInfoViewModel contactInfo);

    @Nullable
    public ContactInfoViewModel getContactInfo() {
        return mContactInfo;
    }
}
