/*
 * RxJava Single operator that runs a consumer on the source's error before passing the error on;
 * the subscription and success values pass straight through. Each subscriber gets its own
 * DoOnErrorObserver, an inner class that reads the outer onErrorConsumer.
 */
package app.rx.operators;


import api.call.FragmentInjector;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

public final class SingleDoOnError<T> extends Single<T> {
    public final Consumer<? super Throwable> onErrorConsumer;
    public final SingleSource<T> source;

    public final class DoOnErrorObserver implements SingleObserver<T> {
        public final SingleObserver<? super T> downstream;

        public DoOnErrorObserver(SingleObserver<? super T> singleObserver) {
            this.downstream = singleObserver;
        }

        @Override
        public final void onError(Throwable th) {
            // If the consumer throws, that throwable is reported through
            // FragmentInjector.reportError and joined with the original error in a
            // CompositeException, original first. Downstream still receives exactly one onError.
            try {
                SingleDoOnError.this.onErrorConsumer.accept(th);
            } catch (Throwable th2) {
                FragmentInjector.reportError(th2);
                th = new CompositeException(th, th2);
            }
            this.downstream.onError(th);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public final void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }
    }

    public SingleDoOnError(Single single, Consumer<? super Throwable> consumer) {
        this.source = single;
        this.onErrorConsumer = consumer;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> singleObserver) {
        this.source.subscribe(new DoOnErrorObserver(singleObserver));
    }
}
