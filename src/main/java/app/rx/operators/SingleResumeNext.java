/*
 * RxJava Single operator that, when the source fails, asks nextFunction for a fallback
 * SingleSource and continues downstream with that source's result. ResumeNextObserver is both the
 * observer of the source and the one Disposable handed downstream. Its AtomicReference slot first
 * holds the source's disposable and is then given to a ResumeSingleObserver, along with the same
 * downstream, for the fallback.
 */
package app.rx.operators;

import api.call.FragmentInjector;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ResumeSingleObserver;

public final class SingleResumeNext<T> extends Single<T> {
    public final Function<? super Throwable, ? extends SingleSource<? extends T>> nextFunction;
    public final SingleSource<? extends T> source;

    public static final class ResumeNextObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {
        public final SingleObserver<? super T> downstream;
        public final Function<? super Throwable, ? extends SingleSource<? extends T>> nextFunction;

        public ResumeNextObserver(SingleObserver<? super T> singleObserver, Function<? super Throwable, ? extends SingleSource<? extends T>> function) {
            this.downstream = singleObserver;
            this.nextFunction = function;
        }

        @Override
        public final void dispose() {
            // Disposes whatever this reference currently holds, which is the source's disposable
            // or the fallback's.
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onError(Throwable th) {
            SingleObserver<? super T> singleObserver = this.downstream;
            SingleSource<? extends T> apply;
            // If nextFunction throws or returns null, downstream gets a CompositeException of the
            // original error and the new one, and no fallback is subscribed.
            try {
                apply = this.nextFunction.apply(th);
                ObjectHelper.requireNonNull(apply, "The nextFunction returned a null SingleSource.");
            } catch (Throwable th2) {
                FragmentInjector.reportError(th2);
                singleObserver.onError(new CompositeException(th, th2));
                return;
            }
            apply.subscribe(new ResumeSingleObserver(this, singleObserver));
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // setOnce accepts only the first upstream disposable, so downstream.onSubscribe is
            // called once, with this observer as the handle.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }
    }

    public SingleResumeNext(SingleSource singleSource, Function function) {
        this.source = singleSource;
        this.nextFunction = function;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> singleObserver) {
        this.source.subscribe(new ResumeNextObserver(singleObserver, this.nextFunction));
    }
}
