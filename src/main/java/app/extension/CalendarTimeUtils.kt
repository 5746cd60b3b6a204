package app.extension

import java.util.Calendar

/**
 * Day bounds of a calendar's date, in milliseconds.
 */
object CalendarTimeUtils {

    // The time point the order screens filter by: the day of the calendar
    @JvmStatic
    fun toTimePoint(calendar: Calendar): Pair<Long, Long> = dayRange(calendar)

    // 00:00:00.000 to 23:59:59.999 of the calendar's day; the calendar is left as it is
    @JvmStatic
    fun dayRange(calendar: Calendar): Pair<Long, Long> {
        val day = calendar.clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        val start = day.timeInMillis
        day.add(Calendar.DATE, 1)
        return Pair(start, day.timeInMillis - 1)
    }
}
