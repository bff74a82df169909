package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Sets stable insets on a builder and stores styleable attribute data for a coordinator layout.
 */
public final class i_2 {
    public static void e(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    /**
     * Here i is passed as the default style attribute and the default style resource is fixed at
     * 0.
     */
    public static void f(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet attributeSet,
                                        TypedArray typedArray, int i) {
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, i, 0);
    }
}
