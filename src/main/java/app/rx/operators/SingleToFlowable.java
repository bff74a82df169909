/*
 * Turns a Single into a Flowable: the success value is handed to DeferredScalarSubscription, which
 * emits it with completion once downstream has requested, and errors go straight downstream.
 */
package app.rx.operators;

import io.reactivex.disposables.Disposable;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import org.reactivestreams.Subscriber;

public final class SingleToFlowable<T> extends Flowable<T> {
    public final SingleSource<? extends T> source;

    public static final class FlowableSingleSubscriber<T> extends DeferredScalarSubscription<T> implements SingleObserver<T> {
        public Disposable upstream;

        protected FlowableSingleSubscriber(Subscriber<? super T> subscriber) {
            super(subscriber);
        }

        /**
         * Cancelling stores state 4 and drops any held value so it is not emitted, then disposes
         * the Single's subscription, which onSubscribe stored.
         */
        @Override
        public final void cancel() {
            set(4);
            this.value = null;
            this.upstream.dispose();
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onSuccess(T t) {
            // complete() emits the value now or holds it, depending on whether downstream has
            // already requested.
            complete(t);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate rejects a second disposable, so downstream.onSubscribe runs once, with this
            // subscription.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }

    public SingleToFlowable(Single single) {
        this.source = single;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        this.source.subscribe(new FlowableSingleSubscriber(subscriber));
    }
}
