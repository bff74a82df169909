/*
 * Shows an OrderLoadingDialog through the given FragmentManager on subscribe and dismisses it in
 * cleanup, which the base class calls after success or error. Failures to show or dismiss the
 * dialog are recorded instead of thrown.
 */
package com.alvolio.webservice;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvolio.views.LoadingDialog;
import com.alvolio.views.OrderLoadingDialog;

import io.reactivex.disposables.b_2;

public abstract class LceThrobberObserver<T> extends LceObserver<T> {

    private final LoadingDialog _gif;

    protected final FragmentManager _manager;

    protected LceThrobberObserver(Context context, FragmentManager manager) {
        super(context);

        _manager = manager;
        _gif = new OrderLoadingDialog();
    }

    /**
     * Leaves the base context unset, so the base error handler shows no dialogs.
     */
    protected LceThrobberObserver(FragmentManager manager) {
        _manager = manager;
        _gif = new OrderLoadingDialog();
    }

    @Override
    @CallSuper // You MUST call this if you override cleanup
    public void cleanup() {
        if (_gif != null) {
            try {
                // State-loss dismissal lets cleanup run after the host has saved its state.
                _gif.dismissAllowingStateLoss();
            } catch (IllegalStateException | NullPointerException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    @CallSuper // You MUST call this if you override onSubscribe
    public void onSubscribe(b_2 disposable) {
        if (_gif != null) {
            try {
                _gif.show(_manager, null);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // Runs after the dialog is shown, so the handle is still stored for dispose.
        super.onSubscribe(disposable);
    }
}
