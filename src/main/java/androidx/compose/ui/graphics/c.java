/*
 * Sets a render node's spot shadow color and builds blend-mode color filters.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class c {
    public static void c(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }

    /**
     * A new filter is created on every call, one per color and mode pair.
     */
    public static android.graphics.BlendModeColorFilter b(int i, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(i, blendMode);
    }
}
