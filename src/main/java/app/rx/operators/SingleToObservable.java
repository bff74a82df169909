/*
 * Turns a Single into an Observable: the success value goes through
 * DeferredScalarDisposable.complete(), errors go downstream unless the state already blocks them,
 * and disposing also disposes the Single's subscription.
 */
package app.rx.operators;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.DeferredScalarDisposable;

public final class SingleToObservable<T> extends Observable<T> {
    public final SingleSource<? extends T> source;

    public static final class ObservableSingleSubscriber<T> extends DeferredScalarDisposable<T> implements SingleObserver<T> {
        public Disposable upstream;

        protected ObservableSingleSubscriber(Observer<? super T> observer) {
            super(observer);
        }

        @Override
        public final void onError(Throwable th) {
            // If the state has any of the 0x36 bits set, the error goes to RxJavaPlugins.onError
            // instead of downstream; otherwise the state becomes 2 before the error is forwarded.
            if ((get() & 0x36) != 0) {
                RxJavaPlugins.onError(th);
            } else {
                lazySet(2);
                this.downstream.onError(th);
            }
        }

        @Override
        public final void onSuccess(T t) {
            complete(t);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate rejects a second disposable, so downstream.onSubscribe is called once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void dispose() {
            // The base class marks this disposable first, then the Single's subscription is
            // disposed.
            super.dispose();
            this.upstream.dispose();
        }
    }

    public SingleToObservable(Single single) {
        this.source = single;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new ObservableSingleSubscriber(observer));
    }
}
