/*
 * Watches for the device's physical activity changing and records each change as a timestamped
 * row. The constructor checks a runtime permission chosen by SDK level and confirms that two
 * classes load and an availability check succeeds. If all pass, it registers a non-exported
 * broadcast receiver and reflectively asks a `c` instance to deliver transitions for six activity
 * types to a PendingIntent. The inner receiver appends one [uptime, event.a] row per delivered
 * event to the shared recordedEvents array, which callers read or clear. pauseRecognition and
 * resumeRecognition remove and re-request the updates, but only while recognitionAvailable is
 * true.
 */
package com.landalio.activity;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.landalio.rl.android.LogBridge;
import com.landalio.rl.android.SyncedJSONArray;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import e6.OnFailureListener;
import e6.OnSuccessListener;
import e6.Task;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import location.c;

import org.json.JSONArray;

import u4.b_2;

/**
 * One instance owns one PendingIntent and at most one registered receiver at a time; every entry
 * point assumes `context` is the same object the receiver was registered on.
 */
public class ActivityRecognitionManager {
    
    private final Context context;
    /**
     * Created in requestActivityUpdates and reused by stopActivityUpdates to remove the same
     * registration; it stays null if setup never reaches that method.
     */
    private PendingIntent pendingIntent;
    /**
     * Set on each request and cleared to null after unregistering in stopActivityUpdates, so a
     * repeat stop doesn't unregister twice.
     */
    private ActivityRecognitionReceiver activityReceiver;
    /**
     * Public and written from the receiver's onReceive, so rows can arrive while a caller reads it
     * through getRecordedEvents.
     */
    public SyncedJSONArray recordedEvents = new SyncedJSONArray();
    /**
     * Set true only by the success callback of the update request, so it flips asynchronously some
     * time after construction and stays false on every early return.
     */
    private boolean recognitionAvailable;
    private static final String TAG_ACTIVITY = hhhahaa.dd00640064006400640064("",(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c215),(char) (hahaaha.d006400640064d0064d() ^ 0x801b867c),(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb4d));
    private static final String TAG_ACTIVITY_ERR = hhhahaa.dd00640064006400640064("",(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c229),(char) (hhhhhaa.dd006400640064d0064() ^ 0x759584da),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c228));

    /**
     * Setup runs inside the constructor, so merely creating an instance can register a receiver
     * and start a request.
     */
    public ActivityRecognitionManager(Context context) {
        this.context = context;
        checkPrerequisites();
    }

    // Check if activity recognition is available and if so, enable it.
    private void checkPrerequisites() {
        try {
            final String permission;
            // The SDK level decides which permission is checked: Q (API 29) and above use one
            // string, older releases another.
            int osVer = Build.VERSION.SDK_INT;

            if (osVer >= Build.VERSION_CODES.Q) {
                permission = hhhahaa.dd00640064006400640064("",(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb85),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c2ed),(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958441));
            } else {
                permission = hhhahaa.dd00640064006400640064("",(char) (hhhhhaa.dd006400640064d0064() ^ 0x7595841f),(char) (hahaaha.d006400640064d0064d() ^ 0x801b8644),(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb48));
            }
            // Without the permission, the SDK level is logged and setup stops before any receiver
            // is registered, leaving recognitionAvailable false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                LogBridge.i(hhhahaa.dd00640064006400640064("",(char) (hahaaha.d006400640064d0064d() ^ 0x801b866f),(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958474),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c22d)),hhhahaa.dd00640064006400640064("",(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958449),(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eba6),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c228)) + osVer + hhhahaa.dd00640064006400640064("",(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c299),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c2bf),(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958446)));
                recognitionAvailable = false;
                return;
            }

            // Loading this class by name checks that it is present at runtime; if it isn't, the
            // ClassNotFoundException handler below ends setup.
            Class.forName(hhhahaa.dd00640064006400640064("",(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91ebf5),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c22a),(char) (0x2c91eb48 ^ hhhaaha.ddd0064d0064d())));
            // Any status other than ConnectionResult.SUCCESS is logged and ends setup without
            // requesting updates.
            if (GoogleApiAvailability.d_3.d(context) != ConnectionResult.SUCCESS) {
                LogBridge.i(hhhahaa.ddd0064006400640064("",(char) (hahaaha.d006400640064d0064d() ^ 0x801b86ee),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c22b)),hhhahaa.ddd0064006400640064("",(char) (hhhhhaa.dd006400640064d0064() ^ 0x7595844f),(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb4a)));
                recognitionAvailable = false;
                return;
            }

            // A second presence check by class name, handled the same way as the first.
            Class.forName(hhhahaa.dd00640064006400640064("",(char) (hahaaha.d006400640064d0064d() ^ 0x801b868a),(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958403),(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958440)));
        } catch (java.lang.ClassNotFoundException e) {
            // Reached when either forName call fails; setup ends with recognitionAvailable false
            // and nothing registered.
            LogBridge.i(hhhahaa.ddd0064006400640064("",(char) (hahaaha.d006400640064d0064d() ^ 0x801b869a),(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb4e)),hhhahaa.ddd0064006400640064("",(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c298),(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb44)));
            recognitionAvailable = false;
            return;
        }
        // Only reached when the permission is granted, both classes load and the status check
        // returns SUCCESS.
        requestActivityUpdates();
    }

    /**
     * Builds the request, creates the PendingIntent, registers the receiver and then invokes the
     * request method. resumeRecognition calls it again, which makes a new receiver each time.
     */
    private void requestActivityUpdates() {
        // A null context marks recognition unavailable before anything is built or registered.
        if(context == null) {
            recognitionAvailable = false;
            return;
        }
        ActivityTransitionRequest request = buildTransitionRequest();
        c activityRecognitionClient = new c(context);

        // The explicit package on the intent limits the broadcast to this app's own components.
        Intent intent = new Intent(hhhahaa.ddd0064006400640064("",(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91ebb6),(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb4f)));
        intent.setPackage(context.getPackageName());

        // Request code 0 with an equal intent makes getBroadcast hand back the existing
        // PendingIntent on repeat calls. FLAG_MUTABLE lets extras be filled in when it is sent.
        pendingIntent =
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE );
        activityReceiver = new ActivityRecognitionReceiver();

        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver. It is registered
        // before the request is made, so no delivery arrives while nothing is listening.
        ContextCompat.registerReceiver(context, activityReceiver,
                new IntentFilter(hhhahaa.dd00640064006400640064("",(char) (hhhhhaa.dd006400640064d0064() ^ 0x759584cc),(char) (hahaaha.d006400640064d0064d() ^ 0x801b862b),(char) (hahaaha.d006400640064d0064d() ^ 0x801b86df))),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        try {
            // The request method is looked up by name at runtime.
            Object obj = c.class.getMethod(hhhahaa.ddd0064006400640064("",(char) (hhhhhaa.dd006400640064d0064() ^ 0x759584c2),(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb4b)),
                    ActivityTransitionRequest.class, PendingIntent.class)
                    .invoke(activityRecognitionClient, request, pendingIntent);
            // If the invoked method returns anything other than a Task, no callbacks are attached
            // and recognitionAvailable keeps its previous value.
            if (obj instanceof Task) {
                Task task = (Task) obj;
                task.addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // This is the only place that enables pause and resume, and it runs
                        // whenever the Task completes, not during the call.
                        recognitionAvailable = true;
                        LogBridge.i(hhhahaa.dd00640064006400640064("",(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c26f),(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958421),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c229)), hhhahaa.dd00640064006400640064("",(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb4a),(char) (hhhhhaa.dd006400640064d0064() ^ 0x7595849c),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c22e)));
                    }
                });

                task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(final Exception e) {
                        // On failure the receiver is unregistered before the flag is cleared, so a
                        // failed request doesn't leave it registered.
                        context.unregisterReceiver(activityReceiver);
                        recognitionAvailable = false;
                        LogBridge.e(hhhahaa.dd00640064006400640064("",(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c24c),(char) (hhhhhaa.dd006400640064d0064() ^ 0x759584b4),(char) (hahaaha.d006400640064d0064d() ^ 0x801b86de)), hhhahaa.ddd0064006400640064("",(char) (hahaaha.d006400640064d0064d() ^ 0x801b8611),(char) (hahaaha.d006400640064d0064d() ^ 0x801b86d9)), e);
                    }
                });
            }
        } catch (SecurityException  e) {
            // A SecurityException from the invoked call is logged as a warning; the receiver stays
            // registered and the flag is not changed.
            LogBridge.w(hhhahaa.dd00640064006400640064("",(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c2df),(char) (hahaaha.d006400640064d0064d() ^ 0x801b861e),(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958447)), hhhahaa.ddd0064006400640064("",(char) (hhhhhaa.dd006400640064d0064() ^ 0x759584e7),(char) (hhhhhaa.dd006400640064d0064() ^ 0x7595844e)) + e.toString());
        } catch (NoSuchMethodException e) {
            // Raised by getMethod when no method with that name and those two parameter types
            // exists on `c`; it is only logged.
            LogBridge.i(hhhahaa.ddd0064006400640064("",(char) (hahaaha.d006400640064d0064d() ^ 0x801b8620),(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb44)),hhhahaa.ddd0064006400640064("",(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958477),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c225)));
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Wraps any exception thrown inside the invoked method; it is logged, and the flag
            // keeps its old value.
            LogBridge.i(hhhahaa.ddd0064006400640064("",(char) (hahaaha.d006400640064d0064d() ^ 0x801b8615),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c22a)),hhhahaa.ddd0064006400640064("",(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c250),(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb48)));
        } catch (java.lang.IllegalAccessException e) {
            // Logged only; as with the other handlers here, the receiver registered above remains
            // in place.
            LogBridge.i(hhhahaa.dd00640064006400640064("",(char) (hhhhhaa.dd006400640064d0064() ^ 0x759584ba),(char) (hahaaha.d006400640064d0064d() ^ 0x801b86b6),(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958440)),hhhahaa.ddd0064006400640064("",(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c215),(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958444)));
        }
    }

    /**
     * Returns a request for 12 transitions: ENTER and EXIT for each of six types (STILL, WALKING,
     * IN_VEHICLE, ON_BICYCLE, RUNNING, ON_FOOT). Removing a pair stops events for that type only.
     */
    private ActivityTransitionRequest buildTransitionRequest() {
        List transitions = new ArrayList<>();

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType( DetectedActivity.STILL)
                        .setActivityTransition( ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType( DetectedActivity.STILL)
                        .setActivityTransition( ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType( DetectedActivity.WALKING)
                        .setActivityTransition( ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType( DetectedActivity.WALKING)
                        .setActivityTransition( ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType( DetectedActivity.IN_VEHICLE)
                        .setActivityTransition( ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType( DetectedActivity.IN_VEHICLE)
                        .setActivityTransition( ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType( DetectedActivity.ON_BICYCLE)
                        .setActivityTransition( ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType( DetectedActivity.ON_BICYCLE)
                        .setActivityTransition( ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType( DetectedActivity.RUNNING )
                        .setActivityTransition( ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType( DetectedActivity.RUNNING )
                        .setActivityTransition( ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType( DetectedActivity.ON_FOOT)
                        .setActivityTransition( ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType( DetectedActivity.ON_FOOT)
                        .setActivityTransition( ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());

        // The list is raw-typed, so the compiler doesn't check element types; only
        // ActivityTransition objects are added above.
        return new ActivityTransitionRequest(transitions,  null, null, null);
    }

    /**
     * An inner, non-static class, so its handlers write straight to the enclosing instance's
     * recordedEvents.
     */
    public class ActivityRecognitionReceiver extends BroadcastReceiver {

        /**
         * The private constructor means only the enclosing manager creates receivers.
         */
        private ActivityRecognitionReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored before their extras are read.
            if (!TextUtils.equals(hhhahaa.dd00640064006400640064("",(char) (hhhhhaa.dd006400640064d0064() ^ 0x759584c8),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c259),(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb49)),intent.getAction())) {
                return;
            }

            // A result is parsed only when the extra is present, and a null parse result is
            // dropped, so a malformed broadcast adds no rows.
            if(intent.hasExtra("")) {
                ActivityTransitionResult result = null;
                if (intent.hasExtra("")) {
                    result = b_2.a(intent, "", ActivityTransitionResult.CREATOR);
                }
                if (result != null) {
                    handleTransitionResult( result);
                }
            }
        }

        /**
         * Records events in the order they appear in result.a; a result with no events adds
         * nothing.
         */
        private void handleTransitionResult(ActivityTransitionResult result) {
            for (ActivityTransitionEvent event : result.a) {
                recordTransitionEvent(event);
            }
        }

        /**
         * Each event becomes a two-element row; for example an event at uptime 123456 ms gives
         * [123456, event.a].
         */
        private void recordTransitionEvent(ActivityTransitionEvent event) {
            if(recordedEvents != null) {
                JSONArray row = new JSONArray();
                // The timestamp is the time of receipt from SystemClock.uptimeMillis, milliseconds
                // since boot excluding deep sleep, not a time carried by the event, and it resets
                // on reboot.
                row.put(SystemClock.uptimeMillis());
                row.put(event.a);
                recordedEvents.put(row);
            }
        }
    }

    // Stops activity updates if recognition is available.
    public void pauseRecognition() {
        // If the request failed or never completed, this is a no-op, so the receiver from a
        // pending request isn't removed here.
        if(recognitionAvailable) {
            stopActivityUpdates();
        }
    }

    // Requests activity updates again if recognition is available.
    public void resumeRecognition() {
        // Calling this without a pause first registers a second receiver alongside the current
        // one.
        if(recognitionAvailable) {
            requestActivityUpdates();
        }
    }

    /**
     * Asks the `c` instance to remove updates for the stored PendingIntent, then unregisters the
     * receiver, whatever the removal outcome.
     */
    private void stopActivityUpdates() {
        if(context != null) {
            Task task;

            // The do/while(true) body runs at most once: each path ends in a break, either the
            // null check or the final one.
            do {
                // Without a PendingIntent there is nothing to remove, so it skips straight to
                // unregistering the receiver.
                if(context == null || pendingIntent == null) {
                    break;
                }

                c activityRecognitionClient = new c(context);
                try {

                    // The removal method is looked up by name at runtime.
                    Class clientClass = c.class;
                    // Looked up with a single PendingIntent parameter; if no method matches, the
                    // NoSuchMethodException handler logs it and no removal happens.
                    Method method = clientClass.getMethod(
                            hhhahaa.ddd0064006400640064("",(char) (hahaaha.d006400640064d0064d() ^ 0x801b86a6),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c224)),
                            new Class[]{PendingIntent.class});

                    // The same pendingIntent passed at request time has to be passed here for the
                    // removal to target that registration.
                    Object obj = method.invoke(activityRecognitionClient, new Object[]{pendingIntent});
                    if (obj instanceof Task) {

                        task = (Task) obj;
                        task.addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                                // The PendingIntent is cancelled only after a successful removal;
                                // the field still refers to it afterwards.
                                pendingIntent.cancel();
                                LogBridge.i(hhhahaa.ddd0064006400640064("",(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91ebe7),(char) (hahaaha.d006400640064d0064d() ^ 0x801b86de)), hhhahaa.dd00640064006400640064("",(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c2d8),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c232),(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958445)));
                            }
                        });

                        task.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // On failure only a log entry is written; the PendingIntent isn't
                                // cancelled.
                                LogBridge.e(hhhahaa.ddd0064006400640064("",(char) (hhhhhaa.dd006400640064d0064() ^ 0x7595842c),(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958444)), hhhahaa.dd00640064006400640064("",(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb57),(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91ebfa),(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958440)), e);
                            }
                        });
                    }
                } catch (SecurityException e) {
                    // A SecurityException is logged as a warning and execution continues to the
                    // receiver cleanup below.
                    LogBridge.w(hhhahaa.ddd0064006400640064("",(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c2c1),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c22a)),hhhahaa.ddd0064006400640064("",(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eba7),(char) (0x801b86dc ^ hahaaha.d006400640064d0064d())) + e.toString());
                } catch (NoSuchMethodException e) {
                    // A missing removal method is only logged; the unregister step after the loop
                    // still runs.
                    LogBridge.i(hhhahaa.dd00640064006400640064("",(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb4b),(char) (hahaaha.d006400640064d0064d() ^ 0x801b86bf),(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb48)),hhhahaa.dd00640064006400640064("",(char) (hahaaha.d006400640064d0064d() ^ 0x801b861a),(char) (hhhhhaa.dd006400640064d0064() ^ 0x7595848a),(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958443)));
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // An exception from inside the invoked removal call is logged, and cleanup
                    // still follows.
                    LogBridge.i(hhhahaa.dd00640064006400640064("",(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958415),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c25d),(char) (haaaaha.d00640064d0064d0064() ^ 0xb69c22e)),hhhahaa.dd00640064006400640064("",(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91ebd0),(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91ebca),(char) (hhhhhaa.dd006400640064d0064() ^ 0x75958440)));
                } catch (java.lang.IllegalAccessException e) {
                    // Logged only, and the receiver is still unregistered after the loop.
                    LogBridge.i(hhhahaa.ddd0064006400640064("",(char) (hahaaha.d006400640064d0064d() ^ 0x801b86a2),(char) (0x801b86dc ^ hahaaha.d006400640064d0064d())),hhhahaa.ddd0064006400640064("",(char) (hahaaha.d006400640064d0064d() ^ 0x801b8678),(char) (hhhaaha.ddd0064d0064d() ^ 0x2c91eb4f)));
                }
                // Ends the single pass after the try block, whichever branch ran.
                break;
            } while(true);

            // Runs after the loop whether or not removal succeeded, so pausing always detaches the
            // receiver. Setting the field to null makes a second call skip this step.
            if (context != null && activityReceiver != null) {
                context.unregisterReceiver(activityReceiver);
                activityReceiver = null;
            }
        }
    }

    /**
     * Gives callers the rows collected since the last clear, each as [uptime ms, event.a].
     */
    public JSONArray getRecordedEvents() {
        return recordedEvents.getJSONArray();
    }

    /**
     * Empties the shared rows; events that arrive afterwards are still appended, as long as a
     * receiver is registered.
     */
    public void clearRecordedEvents() {
        recordedEvents.clear();
    }
}
