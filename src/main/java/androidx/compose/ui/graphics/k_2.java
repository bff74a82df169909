/*
 * Creates a window insets builder seeded from existing insets and touch delegate info from a map,
 * and shifts a render node sideways.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public final class k_2 {
    public static WindowInsets.Builder d(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo e(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    /**
     * Moves the node left or right by i pixels; a negative i moves it left.
     */
    public static void f(RenderNode renderNode, int i) {
        renderNode.offsetLeftAndRight(i);
    }
}
