/*
 * Sets the vertical scale of a render node.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class q_2 {
    public static void d(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }
}
