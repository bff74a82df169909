/*
 * RxJava Single operator that runs a consumer on each success value before the value reaches
 * downstream; errors and the subscription pass straight through. Each subscriber is wrapped in its
 * own DoOnSuccessObserver.
 */
package app.rx.operators;

import api.call.FragmentInjector;

import io.reactivex.disposables.Disposable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

public final class SingleDoOnSuccess<T> extends Single<T> {
    public final Consumer<? super T> onSuccessConsumer;
    public final SingleSource<T> source;

    public final class DoOnSuccessObserver implements SingleObserver<T> {
        public final SingleObserver<? super T> downstream;

        public DoOnSuccessObserver(SingleObserver<? super T> singleObserver) {
            this.downstream = singleObserver;
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public final void onSuccess(T t) {
            SingleObserver<? super T> singleObserver = this.downstream;
            // The consumer runs first. If it throws, the throwable is reported and downstream gets
            // onError instead of the value, and the return keeps onSuccess from also being called,
            // so downstream sees one terminal event.
            try {
                SingleDoOnSuccess.this.onSuccessConsumer.accept(t);
            } catch (Throwable th) {
                FragmentInjector.reportError(th);
                singleObserver.onError(th);
                return;
            }
            singleObserver.onSuccess(t);
        }
    }

    public SingleDoOnSuccess(SingleSource<T> singleSource, Consumer<? super T> consumer) {
        this.source = singleSource;
        this.onSuccessConsumer = consumer;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> singleObserver) {
        this.source.subscribe(new DoOnSuccessObserver(singleObserver));
    }
}
