/*
 * Holds one process-wide scheduler that runs work on the Android main thread through a Handler
 * bound to the main Looper.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

public final class AndroidSchedulers {
    public static final HandlerScheduler mainThreadScheduler;

    public static final class MainHolder {
        public static final HandlerScheduler mainThreadScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

    static {
        HandlerScheduler mainThreadScheduler2;
        try {
            mainThreadScheduler2 = MainHolder.mainThreadScheduler;
            if (mainThreadScheduler2 == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            // Any failure while the holder's scheduler is created surfaces from class
            // initialization through RxJava's ExceptionHelper.wrapOrThrow.
            throw ExceptionHelper.wrapOrThrow(th);
        }
        mainThreadScheduler = mainThreadScheduler2;
    }
}
