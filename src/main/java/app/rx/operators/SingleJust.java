/*
 * Single that succeeds at once with a stored value: each subscriber gets EmptyDisposable and then
 * onSuccess; the Boolean argument is cast to T unchecked.
 */
package app.rx.operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class SingleJust<T> extends Single<T> {
    public final T value;

    public SingleJust(Boolean value) {
        this.value = (T) value;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> singleObserver) {
        singleObserver.onSubscribe(EmptyDisposable.INSTANCE);
        singleObserver.onSuccess(this.value);
    }
}
