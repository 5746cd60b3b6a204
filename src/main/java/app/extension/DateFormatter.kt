package app.extension

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"), and phone numbers.
 */
object DateFormatter {

    @JvmStatic
    fun parseDate(date: String?): Date? {
        if (date.isNullOrEmpty()) return null
        for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(pattern, Locale.CHINA).parse(date)
            } catch (e: ParseException) {
                // next pattern
            }
        }
        return null
    }

    // "yyyy-MM-dd"; text that is no date comes back as it is
    @JvmStatic
    fun format(date: String?): String {
        val parsed = parseDate(date) ?: return date ?: ""
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(parsed)
    }

    // Full years from the birthday to today
    @JvmStatic
    fun getAge(birthday: String?): Int {
        val born = parseDate(birthday) ?: return 0
        val birth = Calendar.getInstance().apply { time = born }
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) age--
        return if (age < 0) 0 else age
    }

    // 13812345678 -> 138****5678
    @JvmStatic
    fun formatPhone(phone: String?): String {
        if (phone == null || phone.length != 11) return phone ?: ""
        return phone.substring(0, 3) + "****" + phone.substring(7)
    }
}

// "MM-dd" of a server date
fun formatDate(date: String?): String {
    val parsed = DateFormatter.parseDate(date) ?: return date ?: ""
    return SimpleDateFormat("MM-dd", Locale.CHINA).format(parsed)
}
