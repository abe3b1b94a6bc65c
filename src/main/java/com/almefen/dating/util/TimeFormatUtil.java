/*
 * Formats second counts and millisecond timestamps as display strings. The duration methods split
 * a total into days, hours, minutes and seconds by repeated division and subtraction.
 * formatRelativeTime picks its wording from the gap between the server clock and the timestamp,
 * and uses the private calendar comparisons to tell today, yesterday and the day before apart.
 */
package com.almefen.dating.util;

import com.almefen.dating.util.gift.ServerTimeSync;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatUtil
{

    public static String formatDuration(final int duration)
    {
        // Minutes are not capped at 59: 3725 seconds gives 62 and 5, printed "62:05".
        final int minute = duration / 60;
        final int second = duration % 60;
        return padTwoDigits(minute) + ":" + padTwoDigits(second);
    }

    /**
     * Pads only values below 10; a value of 100 or more keeps all its digits.
     */
    private static String padTwoDigits(final int v)
    {
        if (v < 10)
        {
            return "0" + v;
        }

        return v + "";
    }

    public static String formatDurationWithUnits(
            final String durationDay,
            final String durationHour,
            final String durationMinute,
            final String durationSecond,
            int sumDuration
    ) {
        // Each unit is taken off the remainder in turn. The >= checks give 0 for totals below one
        // unit, which is what integer division gives for non-negative input.
        int durationDay1 = sumDuration >= 24 * 60 * 60 ? sumDuration / (24 * 60 * 60) : 0;
        if (durationDay1 > 0)
        {
            sumDuration = sumDuration - durationDay1 * (24 * 60 * 60);
        }
        int durationHour1 = sumDuration >= 60 * 60 ? sumDuration / (60 * 60) : 0;
        if (durationHour1 > 0)
        {
            sumDuration = sumDuration - durationHour1 * (60 * 60);
        }
        int durationMinute1 = sumDuration >= 60 ? sumDuration / 60 : 0;
        if (durationMinute1 > 0)
        {
            sumDuration = sumDuration - durationMinute1 * 60;
        }
        int durationSecond1 = sumDuration;

        // Leading zero units are dropped but inner ones are kept. 90061 gives 1 day, 1 hour, 1
        // minute and 1 second, all shown; 3605 gives "1" + durationHour + "0" + durationMinute +
        // "5" + durationSecond.
        if (durationDay1 > 0) {
            return "" + durationDay1 + durationDay + durationHour1 + durationHour + durationMinute1 + durationMinute + durationSecond1 + durationSecond;
        } else {
            if (durationHour1 > 0)
            {
                return "" + durationHour1 + durationHour + durationMinute1 + durationMinute + durationSecond1 + durationSecond;
            }
            else
            {
                if (durationMinute1 > 0)
                {
                    return "" + durationMinute1 + durationMinute + durationSecond1 + durationSecond;
                }
                else
                {
                    return "" + durationSecond1 + durationSecond;
                }
            }
        }
    }

    /**
     * 判断两个日历是否在同一天
     * @param cal1 日历1
     * @param cal2 日历2
     * @return true表示同一天，false表示不在同一天
     */
    private static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (!isSameYear(cal1, cal2)) return false;
        
        return cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
    
    /**
     * 判断两个日历是否在同一年
     * @param cal1 日历1
     * @param cal2 日历2
     * @return true表示同一年，false表示不在同一年
     */
    private static boolean isSameYear(Calendar cal1, Calendar cal2) {
        return cal2.get(Calendar.YEAR) == cal1.get(Calendar.YEAR);
    }

    public static String formatMinuteSecondMark(int seconds)
    {
        // Minute and second marks are not padded: 125 gives "2'5''" and 45 gives "45''".
        int minutes = (int) (seconds / 60);
        int remainingSeconds = seconds - minutes * 60;
        if (minutes > 0)
        {
            return "" + minutes+"'"+remainingSeconds+"''";
        }

        return remainingSeconds+"''";
    }

    /**
     * 格式化展示时分秒
     */
    public static String formatHourMinuteSecond(
            int sumDuration
    ) {
        int durationHour1 = sumDuration >= 60 * 60 ? sumDuration / (60 * 60) : 0;
        if (durationHour1 > 0)
        {
            sumDuration = sumDuration - durationHour1 * (60 * 60);
        }
        int durationMinute1 = sumDuration >= 60 ? sumDuration / 60 : 0;
        if (durationMinute1 > 0)
        {
            sumDuration = sumDuration - durationMinute1 * 60;
        }
        int durationSecond1 = sumDuration;
        String strHourMinuteSecond = "";
        // Hours appear only when nonzero and are padded to two digits, while minutes and seconds
        // are always padded: 3725 gives "01:02:05" and 65 gives "01:05".
        if (durationHour1 > 0) {
            if (durationHour1<10)
            {
                strHourMinuteSecond = strHourMinuteSecond + "0";
            }
            strHourMinuteSecond = strHourMinuteSecond + durationHour1 + ":";
        }
        if (durationMinute1 < 10)
        {
            strHourMinuteSecond = strHourMinuteSecond + "0";
        }
        strHourMinuteSecond = strHourMinuteSecond + durationMinute1 + ":";
        if (durationSecond1 < 10)
        {
            strHourMinuteSecond = strHourMinuteSecond + "0";
        }
        strHourMinuteSecond = strHourMinuteSecond + durationSecond1;
        return strHourMinuteSecond;
    }
    
    public static String formatRelativeTime(long timestamp) {
        Calendar messageTime = Calendar.getInstance();
        messageTime.setTimeInMillis(timestamp);
        
        // The gap is measured against the server clock from ServerTimeSync. The day checks below
        // use device-clock calendars, except in the 48-hour band, which shifts server time back
        // one day.
        long currentTime = ServerTimeSync.getServerTime();
        long timeDifference = currentTime - timestamp;
        
        // A gap of up to one minute reads "刚刚", and so does a future timestamp, whose gap is
        // negative.
        if (timeDifference <= 1 * 60 * 1000) {
            return "刚刚";
        } else if (timeDifference <= 60 * 60 * 1000) {
            // Whole minutes, rounded down: a gap of 150000 ms gives 2.
            int minutesAgo = (int) (timeDifference / (60 * 1000));
            return minutesAgo + "分钟前";
            
        } else if (timeDifference <= 24 * 60 * 60 * 1000) {
            // Within 24 hours the message falls on today's calendar date or the one before, so the
            // label is 今天 or 昨天. The leading space in the pattern separates the label from the
            // time.
            SimpleDateFormat sdf = new SimpleDateFormat(" HH:mm");
            Calendar todayCalendar = Calendar.getInstance();
            if (isSameDay(messageTime, todayCalendar))
            {
                return "今天" + sdf.format(new Date(timestamp));
            }
            return "昨天" + sdf.format(new Date(timestamp));
            
        } else if (timeDifference <= 48 * 60 * 60 * 1000) {
            Calendar yesterdayCalendar = Calendar.getInstance();
            // Yesterday means one day before server time; a message 24 to 48 hours old on that
            // date reads 昨天, otherwise 前天. The millisecond products here fit in an int, since 48
            // hours is 172,800,000.
            currentTime = ServerTimeSync.getServerTime() + (-24 * 60 * 60 * 1000);
            yesterdayCalendar.setTimeInMillis(currentTime);
    
            SimpleDateFormat sdf = new SimpleDateFormat(" HH:mm");
            if (isSameDay(messageTime, yesterdayCalendar)) {
                return "昨天" + sdf.format(new Date(timestamp));
            } else {
                return "前天" + sdf.format(new Date(timestamp));
            }
            
        } else {
            Calendar todayCalendar = Calendar.getInstance();
            
            // 检查消息时间是否在当前年份
            boolean isSameYear = isSameYear(messageTime, todayCalendar);
            // The year is compared with the device calendar, so only messages from the current
            // year omit the year.
            if (isSameYear) {
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                return sdf.format(new Date(timestamp));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return sdf.format(new Date(timestamp));
            }
        }
    }
}
