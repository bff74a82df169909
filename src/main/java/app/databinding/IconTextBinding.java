/*
 * Binds the title, image and subtitle views of the QR code layout and holds its QrCodeViewModel.
 * inflate builds the view tree from R.layout.fragment_qr_code through the default binding
 * component and returns the binding created for it. That binding's setViewModel fills mViewModel,
 * which getViewModel returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alvolio.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class IconTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final android.widget.TextView subtitleView;

    @Bindable
    public orderhistory.QrCodeViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public IconTextBinding(Object _bindingComponent, View _root,
            android.widget.TextView titleView,
            ImageView imageView,
            android.widget.TextView subtitleView) {
        // 0: this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }
    public abstract void setViewModel(@Nullable orderhistory.QrCodeViewModel ViewModel);

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the new views are not added to root. If root is given, the
        // inflater still uses it for layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qr_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public orderhistory.QrCodeViewModel getViewModel() {
        return mViewModel;
    }
}
