/*
 * Binds the item details screen, holding its MenuItemDetailsViewModel. Its views include a button,
 * several texts, two image views, a quantity picker, a radio group, two constraint layouts and a
 * Lottie animation. The constructor fixes every view in a final field, and the getters at the end
 * give some of them the screen's names. getNutritionInfoLink is the exception: it searches the
 * root on each call instead of returning a stored field, so it finds a view only when the inflated
 * layout contains that id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class OrderOptionsBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.ImageButton imageButton;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout1;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout2;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final com.travijuu.numberpicker.library.NumberPicker quantityPicker;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.TextView textView7;

    @Bindable
    public app.menu.favorites.MenuItemDetailsViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public OrderOptionsBinding(Object _bindingComponent, View _root,
            com.google.android.material.button.MaterialButton button,
            android.widget.TextView textView1,
            com.airbnb.lottie.LottieAnimationView animationView,
            android.widget.ImageButton imageButton,
            android.widget.TextView textView2,
            android.widget.TextView textView3,
            android.widget.TextView textView4,
            androidx.constraintlayout.widget.ConstraintLayout layout1,
            ImageView imageView,
            android.widget.TextView textView5,
            androidx.constraintlayout.widget.ConstraintLayout layout2,
            android.widget.TextView textView6,
            com.travijuu.numberpicker.library.NumberPicker quantityPicker,
            LinearLayout linearLayout,
            RadioGroup radioGroup,
            android.widget.TextView textView7) {
        // 0 observable field slots: no field of this binding is watched.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.textView1 = textView1;
        this.animationView = animationView;
        this.imageButton = imageButton;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.layout1 = layout1;
        this.imageView = imageView;
        this.textView5 = textView5;
        this.layout2 = layout2;
        this.textView6 = textView6;
        this.quantityPicker = quantityPicker;
        this.linearLayout = linearLayout;
        this.radioGroup = radioGroup;
        this.textView7 = textView7;
    }
    public abstract void setViewModel(@Nullable app.menu.favorites.MenuItemDetailsViewModel ViewModel);

    @Nullable
    public app.menu.favorites.MenuItemDetailsViewModel getViewModel() {
        // Null until a model has been set.
        return mViewModel;
    }

    // The item details screen's names for the flavor group, the item image, the flavor subtitle and
    // description, and its nutrition info link.
    @NonNull
    public RadioGroup getRgGroup() {
        // These getters return stored fields, so repeated calls yield the same view instance.
        return radioGroup;
    }

    @NonNull
    public ImageView getIvItemImage() {
        return imageView;
    }

    @NonNull
    public android.widget.TextView getTvRemoveOneFlavor() {
        // textView6 backs this getter and textView4 the next one. The other text views have no
        // named getter.
        return textView6;
    }

    @NonNull
    public android.widget.TextView getTvFlavoredDescription() {
        return textView4;
    }

    // The favourite toggle's icon is the screen's image button.
    @NonNull
    public android.widget.ImageButton getFavoriteIcon() {
        // Same object as the public imageButton field.
        return imageButton;
    }

    public android.widget.TextView getNutritionInfoLink() {
        // findViewById walks the tree under the root on every call and gives null when no view has
        // that id, so unlike the other getters this one carries no @NonNull. If the view at that
        // id is not a TextView, the implicit cast at the return throws ClassCastException.
        return getRoot().findViewById(com.alvolio.R.id.nutrition_info_link);
    }
}
