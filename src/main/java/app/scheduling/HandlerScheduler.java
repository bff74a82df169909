/*
 * Adapts an Android Handler to RxJava's Scheduler, so scheduled Runnables run on that Handler's
 * Looper thread after an optional delay. Each task is wrapped in a ScheduledRunnable, which routes
 * thrown errors to RxJavaPlugins and can cancel its own pending post. Workers tag every message
 * with themselves, so a single dispose() drops all of their pending tasks. scheduleDirect posts
 * untagged tasks that can only be cancelled one at a time.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.disposables.Disposable;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;

    public static final class ScheduledRunnable implements Runnable, Disposable {

        public final Handler handler;
        public final Runnable delegate;
        private volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.delegate = runnable;
        }

        @Override
        public void run() {
            try {
                this.delegate.run();
            } catch (Throwable th) {
                // Errors go to the global RxJava error handler instead of escaping into the
                // Looper's dispatch loop.
                RxJavaPlugins.onError(th);
            }
        }

        @Override
        public void dispose() {
            this.disposed = true;
            // Removes this runnable's pending posts from the queue; a run that has already started
            // is not stopped.
            this.handler.removeCallbacks(this);
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    public static final class HandlerWorker extends Scheduler.Worker {

        public final Handler handler;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override // rx.Scheduler.Worker
        public Disposable schedule(Runnable action, long delay, TimeUnit unit) {
            if (action == null) {
                throw new NullPointerException("run == null");
            } else if (unit == null) {
                throw new NullPointerException("unit == null");
            } else if (this.disposed) {
                // A disposed worker accepts no new work and returns a disposable that does
                // nothing.
                return EmptyDisposable.INSTANCE;
            } else {
                Runnable action2 = RxJavaPlugins.onSchedule(action);
                Handler handler2 = this.handler;
                ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler2, action2);
                Message msg = Message.obtain(handler2, scheduledRunnable);
                // Tag the message with this worker so dispose() can remove all of its pending messages
                msg.obj = this;
                // The delay is converted to milliseconds, so 2 seconds becomes 2000 ms and any
                // delay under a millisecond rounds down to zero.
                this.handler.sendMessageDelayed(msg, unit.toMillis(delay));
                // Checks disposal again after enqueueing, because dispose() may run on another
                // thread between the first check and the send; in that case the message is pulled
                // back.
                if (!this.disposed) {
                    return scheduledRunnable;
                }
                this.handler.removeCallbacks(scheduledRunnable);
                return EmptyDisposable.INSTANCE;
            }
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            this.disposed = true;
            // Using this worker as the token removes only messages whose obj is this worker, so
            // other workers on the same Handler are untouched.
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    public HandlerScheduler(Handler handler2) {
        this.handler = handler2;
    }

    @Override // rx.Scheduler
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(this.handler);
    }

    @Override // rx.Scheduler
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        } else if (unit == null) {
            throw new NullPointerException("unit == null");
        } else {
            Runnable action = RxJavaPlugins.onSchedule(runnable);
            ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, action);
            this.handler.postDelayed(scheduled, unit.toMillis(delay));
            return scheduled;
        }
    }
}
