/*
 * Abstract binding for a footer with two text views, a SegmentedControl and a container. It
 * carries two bindable variables, a float progress and a FooterItem, and a subclass implements
 * their setters. Nothing is observed, since localFieldCount is 0. The getters return the values
 * last stored in the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.webservice.json.FooterItem;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public abstract class FooterBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final SegmentedControl segmentedControl;

    /**
     * progress is a primitive, so it reads 0 until a setter stores a value.
     */
    public abstract void setProgress(float progress);

    @Bindable
    public float progress;

    public abstract void setFooterItem(@Nullable FooterItem footerItem);

    @Bindable
    public FooterItem footerItem;


    public FooterBinding(Object bindingComponent, View root, LinearLayout container, TextView firstText, TextView secondText, SegmentedControl segmentedControl) {
        super(bindingComponent, root, 0);

        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.segmentedControl = segmentedControl;
    }

    public static final int defaultFlags = 0;

    @Nullable
    public float getProgress() {
        return progress;
    }

    @Nullable
    public FooterItem getFooterItem() {
        return footerItem;
    }
}
