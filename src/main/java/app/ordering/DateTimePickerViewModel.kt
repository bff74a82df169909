/*
 * Holds a day-and-time picker's state: orderingHours, with one entry per day and its list of time
 * strings, the dates marked unavailable, and two indexes, hourIndex for the day and minuteIndex
 * for the time within it. buildDayLabels and loadHoursForDay turn that data into label arrays
 * published through LiveData, while nextDate, previousDate, nextMinute and previousMinute move the
 * indexes inside the list bounds. startOrder reads both indexes to write the scheduled time into
 * the order repository and emit StartOrder. orderingHours must be filled before any of these run,
 * and LiveData values are set directly, so calls belong on the main thread.
 */
package app.ordering

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import com.alvolio.R
import com.alvolio.common.OrderStep
import com.alvolio.common.datetimepicker.StoreOrderingHour
import com.alvolio.common.datetimepicker.StoreOrderingHoursRequest
import com.alvolio.data.Store
import com.alvolio.util.AccountManager
import com.alvolio.util.AppLogger
import com.alvolio.util.DateRangeChecker
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.ResponseStatus
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.LceDateTime
import app.config.ErrorLogger
import app.device.DeviceInfoProvider
import app.delivery.CoroutinesDispatcherProvider
import app.ui.helpers.toStringOrEmpty
import app.order.OrderRepository
import app.order.OrderTime
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import app.remoteconfig.RemoteConfigHelper
import java.util.Locale

class DateTimePickerViewModel(
    val orderRepository: OrderRepository,
    var store: Store,
    val resourceUtil: ResourceUtil,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    private val accountUtil: AccountManager,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    private val dateCompareUtil: DateRangeChecker,
    private val crashlyticsUtil: ErrorLogger,
    var paramBuilder: OrderAnalyticsParams,
    deviceHelper: DeviceInfoProvider,
    dispatcherProvider: CoroutinesDispatcherProvider
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {

    lateinit var orderStep: OrderStep
    /**
     * Index into orderingHours, so it selects a day; nextDate and previousDate keep it in
     * 0..size-1, but HourChangeListener assigns it straight from the picker value.
     */
    var hourIndex: Int = 0
    /**
     * Index into the selected day's hours list; every day change resets it to 0, so it never
     * points past a shorter list left from the previous day.
     */
    var minuteIndex: Int = 0

    /** The time the picker opens on, set by the sheet before the hours load. */
    var initialHour: Int? = null
    /**
     * Both go into buildOrderingHoursRequest; a null account sends a null email and password.
     */
    var accountId: Int? = null
    var account: Account? = null

    private val dayLabelsData = MutableLiveData<Array<String>>()
    val dayLabels: LiveData<Array<String>>
        get() = dayLabelsData

    private val hourLabelsData = MutableLiveData<Array<String>>()
    val hourLabels: LiveData<Array<String>>
        get() = hourLabelsData

    private val unavailableData = MutableLiveData<Boolean>()
    val unavailable: LiveData<Boolean>
        get() = unavailableData

    private val navigationEventsData = MutableLiveData<ConsumableEvent<PickerResult>>()
    val navigationEvents: LiveData<ConsumableEvent<PickerResult>>
        get() = navigationEventsData

    val messageEventsData = MutableLiveData<ConsumableEvent<String>>()
    val messageEvents: LiveData<ConsumableEvent<String>>
        get() = messageEventsData

    /**
     * Each entry's day and hours strings go through LocalDateTime.parse, so they must be ISO local
     * date-time text; the list order is the order of the day labels and of hourIndex.
     */
    val orderingHours = mutableListOf<StoreOrderingHour>()
    /**
     * Matched by exact string against the day printed with the MM/dd/yyy pattern, so entries must
     * use that same text form.
     */
    val unavailableDates = mutableListOf<String>()

    companion object {
        // Builds one label per orderingHours entry in the same order, so label i belongs to
        // hourIndex i; a day whose day-of-month equals today's gets the fop_today string, and the
        // others print as full weekday, short month and two-digit day in the default locale.
        internal fun DateTimePickerViewModel.buildDayLabels() {
            val days = mutableListOf<String>()
            val dateFormatter = DateTimeFormat.forPattern("EEEE MMM dd").withLocale(Locale.getDefault())
            val today: LocalDateTime = LocalDateTime.now()
            orderingHours.forEach { orderingHour ->
                val day = LceDateTime(LocalDateTime.parse(orderingHour.day)).toLocalDateTime()
                if (day.dayOfMonth == today.dayOfMonth) {
                    days.add(resourceUtil.getContextString(R.string.fop_today))
                } else {
                    days.add(dateFormatter.print(day))
                }
            }
            dayLabelsData.value = days.toTypedArray()
        }

        // Packs the store number as text, the order type name in lowercase, the account id, the
        // account's email and password (null without an account) and the device id.
        internal fun DateTimePickerViewModel.buildOrderingHoursRequest(): StoreOrderingHoursRequest {
            return StoreOrderingHoursRequest(
                store.locationNumber.toString(),
                orderRepository.orderType?.name?.lowercase().toStringOrEmpty(),
                accountId,
                account?.emailAddress,
                account?.password,
                deviceUUId,
            )
        }
    }

    /**
     * Fills paramBuilder with the store and whichever failure details are given, logs one
     * api_StoreOrderingHours_Failure event, then swaps in a fresh OrderAnalyticsParams so the next
     * event starts without these fields; both arguments default to null.
     */
    internal fun DateTimePickerViewModel.logStoreHoursFailure(
        status: ResponseStatus? = null,
        error: String? = null
    ) {
        paramBuilder.apply {
            setStoreNum(store.locationNumber.toString())
            setIsCloudStore(store.isCloudStore())
            apiErrorCode = status?.statusCode?.toString()
            setApiStatusDisplay(status?.statusDisplay)
            androidErrorCode = error
            apiMessageCode = status?.messageCode
        }.let { builder ->
            firebaseAnalyticsUtil.logAnalyticEvent(
                "api_StoreOrderingHours_Failure", builder.toBundle()
            )
            paramBuilder = OrderAnalyticsParams()
        }
    }

    /**
     * Publishes the time labels for orderingHours[day]; an out-of-range day or an unparsable
     * string throws inside the try and ends as the generic error message plus a logged exception
     * instead of a crash.
     */
    internal fun loadHoursForDay(day: Int) {
        try {
            val hours = mutableListOf<String>()
            val outputFormatter = DateTimeFormat.forPattern("hh:mm a") // e.g. 07:00 PM
                .withLocale(Locale.getDefault())
            val selectedDate = LceDateTime(LocalDateTime.parse(orderingHours[day].day)).toLocalDateTime()
            val checkDate = DateTimeFormat.forPattern("MM/dd/yyy").withLocale(Locale.getDefault())
                .print(selectedDate)
            // An unavailable day shows a single fop_unavailable label in place of its hours.
            if (unavailableDates.contains(checkDate)) {
                unavailableData.value = true
                hours.clear()
                hours.add(resourceUtil.getContextString(R.string.fop_unavailable))
                hourLabelsData.value = hours.toTypedArray()
            } else {
                // Labels keep the order of the hours list, so label i matches the string
                // startOrder reads at minuteIndex i.
                orderingHours[day].hours.forEach { hour ->
                    val localTime = LceDateTime(LocalDateTime.parse(hour)).toLocalDateTime()
                    hours.add(outputFormatter.print(localTime))
                }
                // In both branches the unavailable flag is published before the labels.
                unavailableData.value = false
                hourLabelsData.value = hours.toTypedArray()
            }
        } catch (e: Exception) {
            messageEventsData.value =
                ConsumableEvent(resourceUtil.getContextString(R.string.error_processing_request_android))
            AppLogger.logException(e)
        }
    }

    /**
     * Moves to the next day unless already on the last one; with 3 days and hourIndex 2 nothing
     * changes. minuteIndex is reset first, then the pre-increment passes the new index to
     * loadHoursForDay.
     */
    fun nextDate() {
        if (hourIndex < orderingHours.size - 1) {
            minuteIndex = 0
            loadHoursForDay(++hourIndex)
        }
    }

    /**
     * Mirror of nextDate that stops at day 0.
     */
    fun previousDate() {
        if (hourIndex > 0) {
            minuteIndex = 0
            loadHoursForDay(--hourIndex)
        }
    }

    fun nextMinute() {
        // Falls back to 0 when hourIndex is out of range, which makes the test minuteIndex < -1
        // false so nothing moves; with 4 times the index stops at 3.
        val count = orderingHours.getOrNull(hourIndex)?.hours?.size ?: 0
        if (minuteIndex < count - 1) minuteIndex++
    }

    fun previousMinute() {
        if (minuteIndex > 0) minuteIndex--
    }

    /**
     * Schedules the order for the picked day and time and closes the picker.
     */
    fun startOrder() {
        // Returns without changes when either index is outside its list.
        val hour = orderingHours.getOrNull(hourIndex)?.hours?.getOrNull(minuteIndex) ?: return
        // The repository is updated before the StartOrder event goes out, so a handler of that
        // event sees the new scheduled time and the FUTURE order time.
        orderRepository.scheduledDateTime = LceDateTime(LocalDateTime.parse(hour)).toLocalDateTime()
        orderRepository.orderTime = OrderTime.FUTURE
        navigationEventsData.value = ConsumableEvent(PickerResult.StartOrder)
    }

    // The names the date-time picker binding gives the members above: the picked day and time
    // are the two indexes into the ordering hours.
    val storeOrderingHours get() = orderingHours
    val selectedDateIndex get() = hourIndex
    val selectedTimeIndex get() = minuteIndex
    val order get() = orderRepository
    val analytics get() = firebaseAnalyticsUtil
    val resourceProvider get() = resourceUtil
    val pickerResult get() = navigationEventsData
    val errorMessage get() = messageEventsData
}
