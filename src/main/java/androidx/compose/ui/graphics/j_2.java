/*
 * Sets the horizontal scale of a render node.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class j_2 {
    public static void h(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }
}
