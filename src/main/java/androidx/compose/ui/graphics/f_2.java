/*
 * Sets a render node's rotation around the Z axis to the given value.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class f_2 {
    public static void c(RenderNode renderNode, float f) {
        renderNode.setRotationZ(f);
    }
}
