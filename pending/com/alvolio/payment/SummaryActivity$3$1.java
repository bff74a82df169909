/*
 * Handles the positive button of the verification dialog: it sends an "Account Verification" email
 * to the activity's account address, then attaches a SummaryActivity$3$1$1 so the outcome appears
 * as a toast.
 */
package com.alvolio.payment;

import android.content.DialogInterface;

import com.alvolio.webservice.SendEmail;

final class SummaryActivity$3$1 implements DialogInterface.OnClickListener {

    final SummaryActivity$3 subscriber;

    SummaryActivity$3$1(SummaryActivity$3 _s) {
        subscriber = _s;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SendEmail.apiCall(subscriber.activity.account.EmailAddress,"Account Verification", subscriber.activity.getApplicationContext());
        SendEmail.resubscribe(new SummaryActivity$3$1$1(this));
    }
}
