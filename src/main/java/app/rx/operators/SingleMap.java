/*
 * RxJava Single operator that transforms the source's success value with mapper before passing it
 * on; errors and the subscription pass through unchanged. Each subscriber gets a MapObserver that
 * carries its own reference to the mapper.
 */
package app.rx.operators;

import api.call.FragmentInjector;

import io.reactivex.disposables.Disposable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

public final class SingleMap<T, R> extends Single<R> {
    public final Function<? super T, ? extends R> mapper;
    public final SingleSource<? extends T> source;

    public static final class MapObserver<T, R> implements SingleObserver<T> {
        public final SingleObserver<? super R> downstream;
        public final Function<? super T, ? extends R> mapper;

        public MapObserver(SingleObserver<? super R> singleObserver, Function<? super T, ? extends R> function) {
            this.downstream = singleObserver;
            this.mapper = function;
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
            R apply;
            // requireNonNull rejects a null result with a NullPointerException. That exception, or
            // any exception the mapper throws, is reported and sent through onError, and the
            // return stops onSuccess. For example, a mapper returning null for input 5 ends the
            // Single with that NullPointerException.
            try {
                apply = this.mapper.apply(t);
                ObjectHelper.requireNonNull(apply, "The mapper function returned a null value.");
            } catch (Throwable th) {
                FragmentInjector.reportError(th);
                onError(th);
                return;
            }
            this.downstream.onSuccess(apply);
        }
    }

    public SingleMap(SingleSource singleSource, Function function) {
        this.source = singleSource;
        this.mapper = function;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super R> singleObserver) {
        this.source.subscribe(new MapObserver(singleObserver, this.mapper));
    }
}
