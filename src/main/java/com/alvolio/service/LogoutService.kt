package com.alvolio.service

import android.content.Intent
import com.alvolio.util.AccountManager
import dagger.android.DaggerIntentService
import javax.inject.Inject

/*
An intent service that logs the user out.
 */
class LogoutService : DaggerIntentService("LogoutService") {
    @Inject
    lateinit var mAccountUtil: AccountManager

    /**
     * Runs on the service's worker thread, and the intent's contents are never read.
     */
    override fun onHandleIntent(workIntent: Intent?) {
        mAccountUtil.logout()
    }
}
