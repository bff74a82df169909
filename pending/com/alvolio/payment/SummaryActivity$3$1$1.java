/*
 * Reports the result of the verification email request as a long toast on the activity reached
 * through the dialog listener. A success shows the success message and an error shows the error
 * message, each after the base LceObserver handling runs.
 */
package com.alvolio.payment;

import android.widget.Toast;

import com.alvolio.R;
import com.alvolio.webservice.LceObserver;
import com.alvolio.webservice.LceResponse;

final class SummaryActivity$3$1$1 extends LceObserver {
    final SummaryActivity$3$1 listener;

    SummaryActivity$3$1$1(SummaryActivity$3$1 listener) {
        this.listener = listener;
    }

    /**
     * Left empty, so no extra work runs at cleanup.
     */
    @Override
    public final void cleanup() {
    }

    @Override
    public final void onSuccess(final Object response) {
        super.onSuccess((LceResponse) response);
        Toast.makeText(listener.subscriber.activity, R.string.payment_error_verification_success,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onError(final Throwable e) {
        super.onError(e);
        Toast.makeText(listener.subscriber.activity, R.string.payment_error_verification_error,
                Toast.LENGTH_LONG).show();
    }
}
