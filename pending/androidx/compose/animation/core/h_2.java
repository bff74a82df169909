/*
 * Gives one final object six callback roles, each answered by a single stateless method that
 * mostly forwards to a helper. The roles are an interpolator, a target SDK supplier, a filter
 * callback, a listener error sink, a JSON reader callback and a task continuation. Each call
 * stands alone, with no shared state and no required order.
 */
package androidx.compose.animation.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import callbacks.ContextSupplier;
import callbacks.FilterSet;

import callbacks2.ReceiverFilters;

import java.io.IOException;

import json.JsonReaderHelper;

import listeners.ListenerContract;

import math.MathUtils;

import results.TaskResult;

import tasks.Task;
import tasks.TaskContinuation;
import tasks.TaskFactory;

public final class h_2 implements Interpolator, ContextSupplier, ReceiverFilters.FilterCallback, ListenerContract.ListenerCallback, JsonReaderHelper.JsonReaderCallback, TaskContinuation {

    /**
     * Adds the first three values, passes that sum and the factor to MathUtils.combine, and then
     * adds the offset to the result.
     */
    public static int d(int first, int second, int third, int factor, int offset) {
        return MathUtils.combine(first + second + third, factor) + offset;
    }

    /**
     * Joins the three parts in order, so prefix "v", number 3 and suffix ';' give "v3;".
     */
    public static String e(String prefix, int number, char suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    @Override
    public Object apply(Object obj) {
        Cursor queryResults = (Cursor)obj;
        FilterSet filters = ReceiverFilters.DEFAULT_FILTERS;
        // Returns a boxed Boolean that is true only when the cursor holds at least one row, so an
        // empty result set yields false.
        return queryResults.getCount() > 0;
    }

    @Override
    public float getInterpolation(float i) {
        return Transition.e(i);
    }

    @Override
    public String getTargetSdk(Context context) {
        String targetSdk;

        ApplicationInfo appInfo = context.getApplicationInfo();
        // With no application info the result is an empty string, not null; otherwise the number
        // is turned into text, so 33 becomes "33".
        if (appInfo != null) {
            targetSdk = String.valueOf(appInfo.targetSdkVersion);
        } else {
            targetSdk = "";
        }

        return targetSdk;
    }

    @Override
    public void onError(Exception e) {
        // Errors are ignored.
    }

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        return JsonReaderHelper.parseObject(jsonReader);
    }

    @Override
    public Task then(Object task) {

        TaskResult result = (TaskResult) task;

        // The input is cast, so a non-TaskResult argument throws ClassCastException, but the
        // returned task always completes with a null result.
        return TaskFactory.fromResult(null);
    }
}
