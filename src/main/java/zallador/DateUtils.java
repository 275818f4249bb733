/*
 * Formatting helpers for the current date and time and for elapsed durations, with English ordinal
 * day suffixes.
 */
package zallador;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * 日期后缀
     */
    public static String getOrdinalSuffix(int day) {
        // 11, 12 and 13 end in 1 to 3 yet take th, so they are handled before the last-digit
        // switch; e.g. 12 gives th, 22 gives nd, 31 gives st.
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    public static String getCurrentDate() {
        // 创建一个Date对象，获取当前时间
        Date date = new Date();

        // 创建一个SimpleDateFormat对象，指定日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // 格式化日期
        return sdf.format(date);
    }

    public static String getCurrentTime() {
        // 创建一个Date对象，获取当前时间
        Date date = new Date();

        // 创建一个SimpleDateFormat对象，指定时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);

        // 格式化时间
        return sdf.format(date);
    }

    public static String getFormattedDate() {
        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String suffix = getOrdinalSuffix(day);
        // 创建一个Date对象，获取当前时间
        Date date = new Date();
        // 创建一个SimpleDateFormat对象，指定日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("dd'" + suffix + "' MMMM yyyy h:mm a", Locale.US);
        // 格式化日期
        return sdf.format(date);
    }

    /**
     * 格式化时间
     */
    public static String formatDuration(long duration) {
        if (duration == 0) {
            return "00:00:00";
        }
        // duration is in milliseconds: 3,725,000 gives 1 hour, 2 minutes and 5 seconds, shown as
        // 01:02:05; hours are not reduced modulo 24.
        long hours = duration / (1000 * 60 * 60);
        long minutes = (duration % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (duration % (1000 * 60)) / 1000;

        // 构建时间字符串
        return String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
    }
}
