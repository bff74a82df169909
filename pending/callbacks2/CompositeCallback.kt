/*
 * Gathers six unrelated callback bodies in one class: checking whether any event row exists for a
 * context, a fallback chain of reads on a span, building and sending an impression payload, an
 * unfavorite action on a cart item, a retention test for stored events, and saving a remote config
 * fetch outcome. The methods share nothing but the two constructor values. Each method casts those
 * values to the types its own role expects, so an instance only works in the role it was built for
 * and fails at the casts in any other.
 */
package callbacks2

import analytics.AnalyticsEvent
import analytics.EventType
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.cart.CartItemViewHolder
import app.events.EventContext
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.alvolio.cart.CartItem
import dispatch.EventStore
import dispatch.ImpressionEventFactory
import dispatch.StoredEvent
import e6.Task
import io.sentry.r0_2
import io.sentry.s0
import java.util.Date
import model.ImpressionContext
import model.RetentionConfig

// Callback that plays one of several listener roles; each method reads the two captured values its own way.
class CompositeCallback(
    private val self: Any,
    private val arg: Any
) :
    ReceiverFilters.FilterCallback<Any?, Any?>,
    he.o_2<Any?>,
    e6.c<Any?, Any?>,
    AccessibilityViewCommand,
    r0_2.b_2<Any?>,
    e6.g_2<Any?> {

    override fun apply(resolver: Any?): Any? {
        val host = self as ReceiverFilters
        val context = arg as EventContext
        val database = resolver as SQLiteDatabase
        // With no context id there is nothing to query, so the method returns false at once.
        val id = ReceiverFilters.findContextId(database, context) ?: return false
        // The id is looked up through the passed database, but the row check runs on
        // host.database(). LIMIT 1 with moveToNext() gives true when at least one row matches, and
        // use closes the cursor even on the early return.
        host.database().rawQuery(
            "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
            arrayOf(id.toString()),
        ).use { cursor -> return cursor.moveToNext() }
    }

    // Tries each reader in turn until one succeeds.
    override fun b(): Any? {
        val scope = self as r0_2
        val span = arg as s0
        // The first call that does not throw gives the result; if g0() also throws, its exception
        // propagates to the caller.
        return try {
            span.Y()
        } catch (tolerant: Exception) {
            try {
                span.R()
            } catch (optional: Exception) {
                span.g0()
            }
        }
    }

    override fun onSuccess(message: Any?) {
        val builder = self as ImpressionEventFactory
        val context = arg as ImpressionContext
        val trackingId = message as String
        val eventType = EventType.IMPRESSION_EVENT_TYPE
        val eventBuilder = builder.createBuilder(context, trackingId)
        // The impression type is set on b after m() and before k(), so the bytes sent are taken
        // only once the type is in place.
        eventBuilder.m()
        AnalyticsEvent.setEventType(eventBuilder.b as AnalyticsEvent, eventType)
        val event = (eventBuilder.k() as AnalyticsEvent).toByteArray()
        builder.target.sendPayload(event)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val presenter = self as CartItemViewHolder
        val item = arg as CartItem
        val binding = presenter.binding
        val itemActions = binding.itemActions
        if (itemActions != null) {
            // When itemActions is set, position must be non-null or !! throws; the action reports
            // handled even when no itemActions exist.
            itemActions.onItemUnfavorited(binding.position!!, item)
        }
        return true
    }

    override fun test(value: Any?): Boolean {
        val store = self as EventStore
        val retention = arg as RetentionConfig
        val event = value as StoredEvent
        // For example, with now 10000, createdAt 3000 and maxAge 5000, the age of 7000 exceeds the
        // limit, so the test is true. An age exactly equal to maxAge passes only when the retry
        // count has reached maxRetries.
        val now = store.clock.now()
        // True when the event is older than the max age, or when it has used up its retries.
        return now - event.createdAt() > retention.maxAge() ||
            event.retryCount() >= retention.maxRetries()
    }

    // Records the outcome of a remote config fetch: -1 success, 2 throttled, 1 other failure.
    override fun then(task: Task<Any?>): Any? {
        val sender = self as com.google.firebase.remoteconfig.internal.b_2
        val fetchTime = arg as Date
        // The fetch time is written only on success; a failure with a null exception records
        // nothing.
        if (task.q()) {
            val storageClient = sender.g
            synchronized(storageClient.b) {
                storageClient.a.edit()
                    .putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.time)
                    .apply()
            }
        } else {
            val exception = task.l()
            if (exception != null) {
                val storageClient = sender.g
                synchronized(storageClient.b) {
                    storageClient.a.edit()
                        .putInt(
                            "last_fetch_status",
                            if (exception is FirebaseRemoteConfigFetchThrottledException) 2
                            else 1,
                        )
                        .apply()
                }
            }
        }

        // Returns the same task, so any continuation chained after this one sees the original
        // outcome.
        return task
    }
}
