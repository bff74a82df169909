/*
 * Reads a parent view's child drawing order and sets a render node's vertical pivot.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.ViewGroup;

public final class d {
    public static int a(int i, ViewGroup viewGroup) {
        return viewGroup.getChildDrawingOrder(i);
    }

    public static void d(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }
}
