package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the save-favorite-order layout; each view field is final and set once in the
 * constructor.
 */
public abstract class SaveFavoriteOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText orderNameInput;

    @NonNull
    public final TextInputLayout orderNameLayout;

    @NonNull
    public final MaterialButton saveButton;

    public SaveFavoriteOrderBinding(View view, MaterialButton materialButton, TextInputEditText textInputEditText, TextInputLayout textInputLayout, Object obj) {
        // The binding component goes first to the base class, and the zero means this binding
        // observes no fields.
        super(obj, view, 0);
        this.saveButton = materialButton;
        this.orderNameInput = textInputEditText;
        this.orderNameLayout = textInputLayout;
    }
}
