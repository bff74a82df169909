/*
 * Abstract binding for the location services screen: an allow and a deny button, plus the
 * LocationServicesFragment bound as its variable and read back by getLocationFragment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvolio.search.LocationServicesFragment;

public abstract class FragmentLocationServicesBinding extends ViewDataBinding {

    public static final int NONE = 0;
    @Bindable
    public LocationServicesFragment mLocationFragment;
    @NonNull
    public final MaterialButton allowButton;
    @NonNull
    public final MaterialButton denyButton;

    /**
     * Both buttons are MaterialButtons passed by position, allow first; swapping them still
     * compiles.
     */
    public FragmentLocationServicesBinding(Object _bindingComponent, View _root,
                                   MaterialButton allowButton, MaterialButton denyButton) {
        super(_bindingComponent, _root, 0);
        this.allowButton = allowButton;
        this.denyButton = denyButton;
    }

    public abstract void setLocationFragment(@Nullable LocationServicesFragment locationFragment);

    @Nullable
    public LocationServicesFragment getLocationFragment() {
        return mLocationFragment;
    }
}
