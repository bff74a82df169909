/*
 * Builds one list row per tracker event whose displayEvent flag is set, keeping the response's
 * order. Each getView call inflates a fresh row, fills label and subtext, and hides the divider on
 * the first row. Events with a local timestamp also get a black label, a formatted time and a step
 * icon found by matching the event id against OrderTrackerStep entries. When that timestamped
 * event's id equals the second-to-last displayed event's id, a focus accessibility event is posted
 * to the fragment's list view.
 */
package app.order2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import app.databinding.OrderStatusStepBinding
import app.databinding.RefreshableListBinding
import app.ui.helpers.makeInvisible
import com.alvolio.R
import com.alvolio.ordertracker.OrderTrackerEvent
import com.alvolio.ordertracker.OrderTrackerResponse
import com.alvolio.util.DateTimeUtil

class OrderStepAdapter(
    private val context: Context,
    orderTrackerResponseData: OrderTrackerResponse,
    private val fragmentBinding: RefreshableListBinding,
) : BaseAdapter() {
    private lateinit var binding: OrderStatusStepBinding

    @Suppress("MemberVisibilityCanBePrivate")
    private val displayedEvents = orderTrackerResponseData.events.filter { it.displayEvent } as ArrayList<OrderTrackerEvent>

    @Suppress("OVERRIDE_GETTER_SETTER_PROPERTY_BY_NON_FINAL")
    override fun getCount(): Int = displayedEvents.size

    @SuppressLint("UseKtx")
    override fun getItem(position: Int): Any = displayedEvents[position]

    @SuppressLint("UseKtx")
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(
        position: Int,
        view: View?,
        parent: ViewGroup?,
    ): View {
        val inflater = LayoutInflater.from(context)
        // A new row is inflated on every call and the passed-in view is not reused; the field
        // always holds the latest row's binding.
        binding = OrderStatusStepBinding.inflate(inflater, parent, false)
        val eventData = displayedEvents[position]
        // A null event id becomes an empty string before the step lookup and the id comparison.
        val stepId = displayedEvents[position].eventId ?: ""
        // Null when no OrderTrackerStep entry matches the event id. The status icon is then set to null.
        val orderStatusStep = OrderTrackerStep.entries.firstOrNull { it.orderStep == stepId }
        binding.statusLabel.text = eventData.orderStatusLabel
        binding.statusSubText.text = eventData.orderStatusSubtext

        // Only the top row hides its divider line.
        if (position == 0) {
            makeInvisible(binding.lineDivider)
        }

        // Rows without a local timestamp keep the layout's default label colour, time text and
        // icon.
        eventData.eventTimeStampLocal?.let {
            binding.statusLabel.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.timeOfDay.text = DateTimeUtil.formatEventTime(it)
            binding.stepNum.setImageDrawable(
                orderStatusStep?.let { step -> ContextCompat.getDrawable(context, step.imageResId) },
            )

            // Calls `orderSteps.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)` once the second-to-last order step has a timestamp
            if (displayedEvents.getOrNull(displayedEvents.size - 2)?.eventId.equals(stepId, ignoreCase = false)) {
                // Posting queues the send on the list view's message queue, so it runs after
                // getView has returned the row.
                fragmentBinding.listView.post {
                    fragmentBinding.listView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
        return binding.root
    }
}
