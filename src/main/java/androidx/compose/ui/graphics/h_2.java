/*
 * Sets a render node's ambient shadow color and vertical translation, sets system window insets on
 * a builder, and stores styleable attribute data for a coordinator layout.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class h_2 {
    public static void e(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static void g(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void d(RenderNode renderNode, float f) {
        renderNode.setTranslationY(f);
    }

    /**
     * The default style attribute is passed as 0 and i is passed as the default style resource,
     * the reverse of i_2.f.
     */
    public static void h(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet attributeSet,
                                  TypedArray typedArray, int i) {
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, 0, i);
    }
}
