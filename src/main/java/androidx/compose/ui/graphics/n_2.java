/*
 * Turns on a compositing layer for a render node, with no paint given.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class n_2 {
    public static void d(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }
}
