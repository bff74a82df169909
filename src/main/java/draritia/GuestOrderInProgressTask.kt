/*
 * Fetches guest order details for the previous order when it qualifies, and passes the response to
 * the view model's order-details handler. Any failure is only logged.
 */
package draritia

import timber.log.Timber

import com.alvolio.main.MainViewModel
import com.alvolio.util.DateTimeUtil
import orderhistory.GuestOrderDetailsRequest
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/** Requests guest order in progress. */
class GuestOrderInProgressTask(
  private val viewModel: MainViewModel,
) {
  /** Kicks off the Request. */
  suspend operator fun invoke() {
    try {
      val confirmOrderModel = viewModel.getPreviousOrder()
      // Only an order promised for today and due within the next hour is requested.
      val shouldRequest: Boolean =
        if (confirmOrderModel != null) {
          // Parsing expects month/day/year with a 12-hour clock and an AM/PM marker. A string in
          // another format throws, and the catch below skips the request.
          val isNotBeforeToday =
            !LocalDateTime.parse(
              confirmOrderModel.promiseTimeDetails?.promisedEndDateTime,
              DateTimeFormat.forPattern("MM/dd/yyyy h:mm a").withLocale(Locale.US),
            ).toLocalDate().isBefore(LocalDate.now())
          // The minutesUntil result is negated before the test. A result of -30 becomes 30 and
          // passes the under-60 check, and 90 becomes -90 and also passes.
          val minutes =
            DateTimeUtil.minutesUntil(
              confirmOrderModel.promiseTimeDetails?.promisedEndDateTime,
            ).toInt() * -1
          viewModel.accountUtil.isGuest && isNotBeforeToday && minutes < 60
        } else {
          false
        }

      if (shouldRequest) {
        val model = viewModel.getPreviousOrder()
        val response =
          viewModel.orderHistoryRepository.getGuestOrderHistory(
            GuestOrderDetailsRequest(model?.uniqueOrderNumber, model?.emailAddress),
          )
        viewModel.handleOrderDetailsResponse(response)
      }
    } catch (e: Exception) {
      Timber.d(e)
    }
  }
}
