package com.alvolio.util

import android.content.Context
import com.alvolio.R
import com.alvolio.webservice.json.LceDateTime
import app.ui.helpers.toStringOrEmpty
import java.util.Locale
import logging.Logger
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

object DateTimeUtil {

    /**
     * Formats a LocalDateTime to be displayed to the user.
     *
     * @param context Context used to fetch the string representation
     * @param time LocalDateTime to use
     * @return the formatted date and time, or an empty string on error.
     */
    /** The order lists' name for the date and time text below. */
    @JvmStatic
    fun formatDateTime(context: Context, time: LocalDateTime?): String = formatDateTimeRange(context, time)

    /** The short date alone, e.g. 4/1/20, or an empty string for no time. */
    @JvmStatic
    fun formatDate(@Suppress("UNUSED_PARAMETER") context: Context, time: LocalDateTime?): String =
        if (time != null) DateTimeFormat.forStyle("S-").print(time.toDateTime()) else ""

    @JvmStatic
    fun formatDateTimeRange(context: Context, time: LocalDateTime?): String {
        // A null time falls through to the empty string.
        if (time != null) {
            try {
                // "S-" prints only the short date and "-S" only the short time, so start holds the
                // date and end the time.
                val start: String = DateTimeFormat.forStyle("S-").print(time.toDateTime())
                val end: String = DateTimeFormat.forStyle("-S").print(time.toDateTime())

                return context.getString(R.string.format_landing_details_date_time, start, end)
            } catch (ex: Exception) {
                AppLogger.logMessage("DateTimeUtil exception")
                AppLogger.logException(ex)
            }
        }
        return ""
    }

    /**
     * @param timeStamp input timestamp in the string format (DEFAULT = 4/1/2020 7:00 PM)
     * @return a string representation of the time (7:00 PM)
     */
    @JvmStatic
    fun formatEventTime(timeStamp: String): String {
        return try {
            LocalDateTime.parse(
                    timeStamp,
                    DateTimeFormat.forPattern("MM/dd/yyyy h:mm a").withLocale(Locale.getDefault())
                )
                .toLocalTime()
                .toString("h:mm a")
        } catch (e: IllegalArgumentException) {
            // On a parse failure this falls back to the text after the first space; input without
            // a space comes back whole.
            timeStamp.split(' ', limit = 2).last()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Method subtracts current time from time passed in parameter to return difference in minutes.
     *
     * @param mmDDYY input string timestamp in the string format (DEFAULT = 04/01/2020 7:00 PM)
     * @return Returns a string of minutes
     */
    @JvmStatic
    fun minutesUntil(mmDDYY: String?): String {
        try {
            // Null or empty input returns the empty string without logging.
            if (!mmDDYY.isNullOrEmpty()) {
                val mmDDYYEpoch =
                    LocalDateTime.parse(
                            mmDDYY,
                            DateTimeFormat.forPattern("MM/dd/yyyy h:mm a").withLocale(Locale.US)
                        )
                        .toLocalTime()
                val now: LocalTime = LocalDateTime.now().toLocalTime()
                // Only the time of day is compared, so the date is ignored and a past time gives a
                // negative count. For 7:00 PM at 6:30 PM: 1,800,000 ms, giving 30.
                val difference: Int = mmDDYYEpoch.millisOfDay - now.millisOfDay
                // Integer division truncates toward zero, so a gap of minus 90 seconds gives -1.
                val minutesUntil = difference / 1000 / 60
                return minutesUntil.toString()
            }
        } catch (ex: Exception) {
            Logger.log(ex.localizedMessage)
        }
        return ""
    }

    /**
     * Method takes input string timestamp to convert to desired string format
     *
     * @param timeStamp input string timestamp in the string format (DEFAULT = 2021-04-02T13:15:00)
     * @return string timestamp in format (DEFAULT = "01:45 PM") or input timestamp if parsing fails
     */
    @JvmStatic
    fun formatTime12Hour(timeStamp: String?): String? {
        return try {
            val formatDate = DateTimeFormat.forPattern("hh:mm a").withLocale(Locale.getDefault())

            // The input must be ISO text such as "2021-04-02T13:15:00", and any failure returns
            // the input instead.
            val date: LocalDateTime = LocalDateTime.parse(timeStamp)
            val localDate: LocalDateTime = LceDateTime(date).toLocalDateTime()
            formatDate.print(localDate)
        } catch (ex: Exception) {
            timeStamp.toStringOrEmpty()
        }
    }
}
