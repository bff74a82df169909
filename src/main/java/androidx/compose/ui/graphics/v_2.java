/*
 * Reads a color's first component, starts a typeface builder from a file descriptor, and marks a
 * view as focused by default.
 */
package androidx.compose.ui.graphics;

import android.graphics.Typeface;
import android.view.View;

import java.io.FileDescriptor;

public final class v_2 {
    public static float a(android.graphics.Color color) {
        // Index 0 is the first component of the color's own color space, not a fixed channel.
        return color.getComponent(0);
    }

    public static Typeface.Builder d(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }

    public static void f(View view) {
        view.setFocusedByDefault(true);
    }
}
