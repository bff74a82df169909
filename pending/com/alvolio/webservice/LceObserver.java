/*
 * Base observer that logs outcomes, keeps the subscription handle for dispose, and on error shows
 * either an offline dialog or the server's status message before calling the subclass cleanup. The
 * context is held weakly, and every UI step is skipped once it is gone. onSuccess always ends in
 * cleanup. onError does too, unless it returns early for the 404 "No order history" case or
 * something throws first. Any exception raised while handling an error is recorded to Crashlytics
 * instead of escaping onError.
 */
package com.alvolio.webservice;

import timber.log.Timber;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.common.base.Strings;
import com.alvolio.util.DeviceInfo2;

import io.reactivex.disposables.b_2;
import io.reactivex.i_2;

import java.lang.ref.WeakReference;

public abstract class LceObserver<T> implements i_2<T> {

    //region Member Variables
    private static final String LOG_TAG_LCE_OBSERVER = "LceObserver";
    /**
     * Used as the OK button listener of the error dialog; it stays null with the other
     * constructors, and the button then only dismisses the dialog.
     */
    protected PositiveClickListener _positiveClickListener;
    private b_2 _disposable;
    private WeakReference<AppCompatActivity> activity;
    /**
     * Null after the no-argument constructor, in which case getContextReference returns null and
     * onError shows no dialog.
     */
    private WeakReference<Context> _context;
    //endregion Member Variables


    //region Constructor
    protected LceObserver() {
    }

    protected LceObserver(Context context) {
        _context = new WeakReference<>(context);
    }

    protected LceObserver(Context context, PositiveClickListener positiveClickListener) {
        this(context);
        _positiveClickListener = positiveClickListener;
    }

    protected LceObserver(AppCompatActivity activity) {
        this.activity = new WeakReference<>(activity);
        _context = new WeakReference<>(activity);
    }
    //endregion Constructor

    //region Private Methods
    private void logException(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);

        Timber.tag(LOG_TAG_LCE_OBSERVER)
                .e(e);
    }
    //endregion Private Methods

    //region Protected Methods
    protected abstract void cleanup();

    /**
     * Does nothing until onSubscribe has stored a handle.
     */
    protected void dispose() {
        if (_disposable != null) {
            _disposable.dispose();
        }
    }
    //endregion Protected Methods

    //region Getter & Setter Methods
    @Nullable
    protected Context getContextReference() {
        if (_context != null) {
            final Context context = _context.get();
            if (context != null) {
                return context;
            }
        }
        return null;
    }
    //endregion Getter & Setter Methods

    //region Observer Methods
    @Override
    @CallSuper
    public void onComplete() {
        Timber.d("Observation completed: %s", getClass().getSimpleName());
    }

    @Override
    @CallSuper
    public void onError(Throwable e) {
        try {
            if (e instanceof LceResponse.Status) {
                LceResponse.Status status = (LceResponse.Status) e;
                // A 404 whose display text contains "No order history" counts as an empty result:
                // it is logged at debug level and returns before any dialog or cleanup.
                // nullToEmpty keeps a null StatusDisplay from throwing.
                if (status.StatusCode == 404 && Strings.nullToEmpty(status.StatusDisplay).contains("No order history")) {
                    Timber.tag(LOG_TAG_LCE_OBSERVER)
                            .d(status.StatusDisplay);
                    return;
                }
            }

            Timber.e(e, "Error in observing %s", getClass().getSimpleName());

            Timber.tag(LOG_TAG_LCE_OBSERVER)
                    .d(e.getMessage());

            // Without a network connection, display the offline dialog.
            final Context context = getContextReference();
            // Offline wins: the offline dialog appears for any error. The message dialog appears
            // only when online, the error is a Status and its StatusDisplay is non-empty. Other
            // errors show nothing.
            if (context != null) {
                if (!DeviceInfo2.isNetworkAvailable(context)) {
                    DeviceInfo2.showOfflineDialog(context);
                } else {
                    if (e instanceof LceResponse.Status) {
                        String message = ((LceResponse.Status) e).StatusDisplay;
                        if (!TextUtils.isEmpty(message)) {
                            // Not cancelable, so the user has to press OK, which reaches
                            // _positiveClickListener when one was given.
                            new AlertDialog.Builder(context)
                                    .setMessage(message)
                                    .setPositiveButton(android.R.string.ok, _positiveClickListener)
                                    .setCancelable(false)
                                    .show();
                        }
                    }
                }
            }

            // Let subclasses clean up
            cleanup();
        } catch (Exception exception) {
            // Failures from the dialogs or from cleanup end here, so onError records them instead
            // of throwing.
            logException(exception);
        }
    }

    @Override
    @CallSuper
    public void onSubscribe(b_2 disposable) {
        // Stored for dispose; an override that skips super leaves dispose with nothing to cancel.
        _disposable = disposable;
    }


    @Override
    @CallSuper
    public void onSuccess(T t) {
        Timber.d("Response obtained: %s", getClass().getSimpleName());

        // Make sure cleanup is always called in subclasses
        cleanup();
    }
    //endregion Observer Methods

    //region Listener Classes
    public static abstract class PositiveClickListener implements DialogInterface.OnClickListener {

        /**
         * Adapts the dialog callback to onPositiveClick and drops the dialog and button index.
         */
        @Override
        public void onClick(final DialogInterface dialogInterface, final int i) {
            onPositiveClick();
        }

        public abstract void onPositiveClick();
    }
    //endregion Listener Classes
}
