/*
 * Wraps FirebaseAnalytics so that Java and Kotlin callers can log with one static call. Each track
 * or log method fills a Bundle and passes it to the private log, which gets the analytics instance
 * for the given context and logs the event. The screen-view methods share the SCREEN_VIEW event
 * and differ only in their extra parameters. setParameter sets a user property instead of logging
 * an event.
 */
package com.alvolio.util

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Screen views, events and user properties of the older screens, sent to Firebase Analytics. An
 * event named by a screen carries the action as its "action" parameter.
 */
object ScreenTracker {

    /**
     * Another name for logScreenView, with the same parameters.
     */
    @JvmStatic
    fun trackScreen(context: Context, screenName: String) = logScreenView(context, screenName)

    @JvmStatic
    fun logScreenView(context: Context, screenName: String) {
        log(context, FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            // The screen class is the runtime class name of the context passed in, so an activity
            // context reports that activity.
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, context.javaClass.simpleName)
        })
    }

    @JvmStatic
    fun trackPage(context: Context, screenName: String, pageType: String) {
        log(context, FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, pageType)
        })
    }

    @JvmStatic
    fun trackStoreScreen(context: Context, screenName: String, storeId: String) {
        log(context, FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            // The store number goes under a custom key, as a string.
            putString("store_num", storeId)
        })
    }

    @JvmStatic
    fun trackItemView(context: Context, itemCategory: String, itemId: String?) {
        log(context, FirebaseAnalytics.Event.VIEW_ITEM, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
            putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        })
    }

    @JvmStatic
    fun logEvent(context: Context, screenName: String, action: String) {
        // The screen name becomes the event name itself, so each screen's actions are counted as
        // their own event.
        log(context, screenName, Bundle().apply { putString("action", action) })
    }

    @JvmStatic
    fun trackEvent(context: Context, eventName: String, value: String?) {
        log(context, eventName, Bundle().apply { putString(FirebaseAnalytics.Param.ITEM_NAME, value) })
    }

    @JvmStatic
    fun trackEvent(context: Context, eventName: String, value: String?, storeId: Int, amount: Double) {
        log(context, eventName, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, value)
            // storeId is sent as text under the same store_num key that trackStoreScreen uses,
            // while amount stays a double under VALUE.
            putString("store_num", storeId.toString())
            putDouble(FirebaseAnalytics.Param.VALUE, amount)
        })
    }

    @JvmStatic
    fun setParameter(context: Context, name: String, value: String?) {
        FirebaseAnalytics.getInstance(context).setUserProperty(name, value)
    }

    private fun log(context: Context, eventName: String, params: Bundle) {
        // The instance is fetched on each call instead of being kept, so this object holds no
        // context.
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
    }
}
