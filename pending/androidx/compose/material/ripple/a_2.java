/*
 * Runs one of five actions, chosen by a kind code, against a target object given at construction.
 * Kind 0 hands the target to RippleHostView, kind 1 to ComputableLiveData, and kind 2 delivers a
 * finished Lottie result to its listeners. Kind 3 starts the n member of an x_2. Any other kind
 * notifies a spherical video view's listeners and releases its surfaces. The caller must pair each
 * kind with a target of the matching type, or run() fails with ClassCastException.
 */
package androidx.compose.material.ripple;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.lifecycle.ComputableLiveData;

import com.airbnb.lottie.h0_2;
import com.airbnb.lottie.k0_2;
import com.airbnb.lottie.l0;
import com.google.android.exoplayer2.ui.x_2;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public final class a_2 implements Runnable {
    // Selects which action run() performs on b.
    public final int a;
    /**
     * Target of the action; its runtime type must match what the case chosen by a expects.
     */
    public final Object b;

    /**
     * The target comes first and the kind second, which is the reverse of the field order.
     */
    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                RippleHostView.a((RippleHostView) this.b);
                return;
            case 1:
                ComputableLiveData.b((ComputableLiveData) this.b);
                return;
            case 2:
                l0 task = (l0) this.b;
                k0_2 result = task.d;
                // With no stored result nothing is delivered and no warning is logged.
                if (result != null) {
                    Object value = result.a;
                    if (value != null) {
                        synchronized (task) {
                            // Listeners are copied while holding the task's lock and called from
                            // the copy, so a callback that changes task.a cannot disturb the loop.
                            ArrayList arrayList = new ArrayList(task.a);
                            for (Object listener : arrayList) {
                                h0_2 l = (h0_2) listener;
                                l.onResult(value);
                            }
                        }
                    } else {
                        // A null value means failure, and the throwable is sent to the failure
                        // listeners in task.b instead.
                        Throwable th = result.b;
                        synchronized (task) {
                            ArrayList arrayList2 = new ArrayList(task.b);
                            // With no failure listeners registered, the error is only logged as a
                            // warning and not rethrown.
                            if (arrayList2.isEmpty()) {
                                Logger.warning("Lottie encountered an error but no failure listener was added:", th);
                            } else {
                                Iterator it = arrayList2.iterator();
                                while (it.hasNext()) {
                                    h0_2 l2 = (h0_2) it.next();
                                    l2.onResult(th);
                                }
                            }
                        }
                    }
                }
                return;
            case 3:
                ((x_2) this.b).n.start();
                return;
            // Covers every kind other than 0 to 3, so an unexpected code also lands here.
            default:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.b;
                Surface surface = sphericalGLSurfaceView.h;
                // Listeners are told before either surface is released, and only when a Surface
                // exists.
                if (surface != null) {
                    Iterator it2 = sphericalGLSurfaceView.a.iterator();
                    while (it2.hasNext()) {
                        ((SphericalGLSurfaceView.b_2) it2.next()).a();
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.g;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a second run find nulls and skip every release.
                sphericalGLSurfaceView.g = null;
                sphericalGLSurfaceView.h = null;
                return;
        }
    }
}
