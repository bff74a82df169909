/*
 * Sets up the whole app process and tracks activity lifecycle events for Sift data collection and
 * a one-hour session timeout. When the class loads, the companion loads the native crypto library.
 * onCreate starts Firebase, builds the dependency component, fills the lateinit helpers, and
 * registers messaging, notification, Rx and lifecycle hooks. The activity callbacks share the
 * sessionTimer field and a stored stop timestamp. Pausing starts a one-hour countdown and resuming
 * cancels it. Destroying records the time, and the next creation compares against it, so a
 * logged-in, biometric-enrolled user is logged out after an hour away either way.
 */
package com.alvolio

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.startup.AppInitializer
import com.google.firebase.appcheck.FirebaseAppCheck as AppCheckHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.alvolio.main.MainActivity
import com.alvolio.util.AccountManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.factory.AppConfigListener
import app.factory.ExceptionLogger
import app.factory.LocaleManager
import app.ralrelio.RalreLio
import app.config.ConfigStub
import app.config.ErrorLogger
import app.config.SiftDataChecker
import app.di.AppModule
import app.di.ImageModule
import app.di.RemoteConfigModule
import app.di.RetrofitModule
import app.di.ShopModule
import app.di.ServiceModule
import app.di.DataModule
import app.firebase.ProfileCallback
import app.injection2.AppComponent
import app.injection4.AndroidInjectorOwner
import app.lifecycle.ActivityLifecycleListener
import app.prefs.PreferenceStore
import analytics.KochavaAnalytics
import dispatch.ListenerManager
import dispatch.ResultHandler
import reporting.ErrorReporter
import io.reactivex.plugins.RxJavaPlugins
import net.danlew.android.joda.JodaTimeInitializer
import siftscience.android.Sift
import logging.Logger

/**
 * Registered as its own ActivityLifecycleCallbacks in onCreate, so the overrides below run for
 * every activity in the app.
 */
class LceApplication : Application(), AndroidInjectorOwner,
    Application.ActivityLifecycleCallbacks {

    companion object {
        init {
            try {
                // The external functions in Crypto resolve against this library. A load failure is
                // logged and not rethrown, so startup continues without it.
                System.loadLibrary("lcecrypto")
            } catch (unsatisfiedLinkError: UnsatisfiedLinkError) {
                Logger.error(unsatisfiedLinkError)
            }
        }

        /**
         * Kept in the companion, so one value is shared by every caller in the process.
         */
        var appCheckToken = ""

        /**
         * Paints the activity's action bar and status bar in the given colour string ("#RRGGBB" or
         * "#AARRGGBB"); a detached screen (null activity) is left alone.
         */
        fun toggleToolbarColor(color: String, activity: Activity?) {
            // parseColor throws IllegalArgumentException for a string it cannot parse, such as
            // "red1", before anything is painted.
            val colorInt = android.graphics.Color.parseColor(color)
            (activity as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar
                ?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(colorInt))
            // An activity that is not an AppCompatActivity skips the action bar step but still
            // gets its status bar painted.
            activity?.window?.statusBarColor = colorInt
        }
    }

    /**
     * These fields are all assigned in onCreate. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountUtil: AccountManager
    lateinit var siftWrapper: SiftDataChecker
    lateinit var crashlyticsWrapper: ErrorLogger
    lateinit var buildConfigWrapper: ConfigStub
    lateinit var sessionManager: KochavaAnalytics
    lateinit var sharedPreferencesHelper: PreferenceStore
    lateinit var ralreLio: RalreLio
    lateinit var firebaseAppCheck: AppCheckHelper
    /**
     * Holds the one-hour countdown started on pause, or null when resume has cancelled it.
     */
    private var sessionTimer: CountDownTimer? = null
    var isInForeground = false
    var pendingRedirect: String? = null

    override fun attachBaseContext(base: Context) {
        // The locale wrapper is applied before super, so the base context that every resource
        // lookup goes through already carries the chosen locale. MultiDex.install runs after that
        // because it needs an attached base context.
        super.attachBaseContext(LocaleManager.wrapContext(base))
        MultiDex.install(this)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    /**
     * Assigned in onCreate, so androidInjector must not be called before that.
     */
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleManager.wrapContext(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Firebase's init provider has normally done this already, and then the call returns the
        // running app; a host that runs no content providers gets Firebase started here.
        FirebaseApp.initializeApp(this)
        // Activities are created only after Application.onCreate returns, so the callbacks never
        // see the lateinit fields unset.
        registerActivityLifecycleCallbacks(this)
        // Initialize dependency injector component
        val appComponent = AppComponent(
            AppModule(),
            RemoteConfigModule(),
            RetrofitModule(),
            ImageModule(),
            ServiceModule(),
            ShopModule(),
            DataModule(),
            this
        )
        accountUtil = appComponent.appHandler.get()
        siftWrapper = appComponent.storeSelectorProvider.get()
        crashlyticsWrapper = appComponent.deviceProvider.get()
        buildConfigWrapper = ConfigStub()
        sessionManager = appComponent.deviceConfig
        sharedPreferencesHelper = appComponent.sharedPrefsProvider.get()
        ralreLio = appComponent.buildSettingsManager()
        // Taken from the default FirebaseApp started above, so this must come after initializeApp.
        firebaseAppCheck = FirebaseApp.getInstance().get(AppCheckHelper::class.java)
        dispatchingAndroidInjector = appComponent.dispatchingAndroidInjector()
        registerActivityLifecycleCallbacks(ActivityLifecycleListener())
        // The token arrives asynchronously, and AppConfigListener receives it when the task
        // completes.
        val t = FirebaseMessaging.getInstance().token
        t.addOnCompleteListener(AppConfigListener(this))
        // Notification channels exist only from API 26 onward. Older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val key: String = applicationContext.getString(R.string.pref_marketing_notifications)
            // The same string serves as both the channel ID and its visible name. Creating a
            // channel with an existing ID keeps the user's settings for that channel.
            val channel = NotificationChannel(key, key, NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // Errors that RxJava cannot deliver to any subscriber go to this handler instead of
        // RxJava's default handling.
        RxJavaPlugins.setErrorHandler(ResultHandler(ExceptionLogger))
        AppInitializer.getInstance(this)
            .initializeComponent(JodaTimeInitializer::class.java)
        (ProcessLifecycleOwner.get().lifecycle).addObserver(ralreLio)
        val er: ErrorReporter = FirebaseApp.getInstance().get(ErrorReporter::class.java)
        val listener = ProfileCallback(this)
        // The callback is keyed by itself, so adding the same listener again replaces its entry
        // instead of adding a second one.
        er.listenerManager.listeners[listener] = ListenerManager.ListenerExecutor(listener)
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The Sift session is opened and collection started only when siftWrapper allows it. The
        // resume, pause and destroy callbacks check the same condition.
        if (siftWrapper.shouldSendSiftData()) {
            Sift.open(
                activity,
                Sift.Config.Builder()
                    .withAccountId(siftWrapper.firebaseRemoteConfigHelper.getSiftAccountId())
                    .withBeaconKey(siftWrapper.firebaseRemoteConfigHelper.getSiftBeaconKey())
                    .build()
            )
            Sift.collect()
        }
        // A positive value means a recorded stop time that has not been consumed yet. 0 means
        // there is none.
        if (sharedPreferencesHelper.sharedPreferences.getLong(
                "PREF_APP_STOP_TIME_IN_MILLIS",
                0
            ) > 0
        ) {
            val millisecondsInBackground =
                System.currentTimeMillis() - sharedPreferencesHelper.sharedPreferences.getLong(
                    "PREF_APP_STOP_TIME_IN_MILLIS",
                    0
                )
            // Resetting to 0 means one recorded stop is checked only once, even if several
            // activities are created afterward.
            sharedPreferencesHelper.writeLong("PREF_APP_STOP_TIME_IN_MILLIS", 0L)

            //If we start back up more than an hour later and the user is logged in
            // AND they're opted-in to biometrics, log them out.
            if (millisecondsInBackground > (1000 * 60 * 60) && accountUtil.isLoggedIn
                && accountUtil.sharedPreferencesHelper.readBoolean(
                    "BIOMETRIC_ENROLLED",
                    false
                )
            ) {
                crashlyticsWrapper.logMessage("Logged in session timed out")
                accountUtil.logout()
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        if (siftWrapper.shouldSendSiftData()) {
            Sift.resume(activity)
        }
        // Cancelling here means moving between activities, where one pauses and the next resumes,
        // never lets the countdown run out.
        sessionTimer?.cancel()
        sessionTimer = null
    }

    override fun onActivityPaused(activity: Activity) {
        if (siftWrapper.shouldSendSiftData()) {
            Sift.pause()
        }

        //This timer may cause a logout closer to an hour due to the fact that onResume may not be called
        //when the timer fires, the onActivityCreated method will handle the rest.
        sessionTimer = object : CountDownTimer(1000 * 60 * 60.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // This is the same condition as the check in onActivityCreated, so either path
                // logs out only logged-in users enrolled in biometrics.
                if (accountUtil.isLoggedIn
                    && accountUtil.sharedPreferencesHelper.readBoolean(
                        "BIOMETRIC_ENROLLED",
                        false
                    )
                ) {
                    crashlyticsWrapper.logMessage("Logged in session timed out")
                    accountUtil.logout()
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the
                    // application context. CLEAR_TOP removes the activities above an existing
                    // MainActivity.
                    val intent = Intent(applicationContext, MainActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                }
            }
        }.start()
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (siftWrapper.shouldSendSiftData()) {
            Sift.close()
        }
        // Each destroyed activity overwrites this value, so the most recent destruction time is
        // the one compared on the next creation.
        sharedPreferencesHelper.writeLong("PREF_APP_STOP_TIME_IN_MILLIS", System.currentTimeMillis())
    }
}
