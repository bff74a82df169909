/*
 * Sets the people on a shortcut builder and sets a render node's X pivot and its rotation around
 * the X axis.
 */
package androidx.compose.ui.graphics;

import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;

public final class o_2 {
    public static void b(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void d(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void c(RenderNode renderNode, float f) {
        renderNode.setRotationX(f);
    }
}
