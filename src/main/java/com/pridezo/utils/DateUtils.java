/*
 * Static date helpers built on Calendar, Date and SimpleDateFormat. They format Dates with the
 * pattern fields below and parse strings back, and most of them report failure by returning null
 * or an empty string, often after logging through TLog. They also shift dates by minutes, hours,
 * days or months and test calendar boundaries such as month, quarter, half-year and year ends.
 * Most methods build a fresh formatter or Calendar per call, so the only shared state is the
 * static pattern fields and two private tables. Some methods chain: isBetweenDate runs
 * validateDate before parseToDate, and getFormatDateDefault and getCurDefaultDate delegate to
 * getFormatDate.
 */
package com.pridezo.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class DateUtils {

    public static String FMT_MDHM = "MM.dd HH:mm";
    public static String FMT_MD_POINT = "MM.dd";
    public static String FMT_YMD_POINT = "yyyy.MM.dd"; //按照'.'分隔
    public static String FMT_YMY = "yyyy年M月";
    public static String FMT_YMD_HMS = "yyyyMMddHHmmss";
    public static String FMT_YMD_WORD = "yyyy年M月d日";
    public static String FMT_YM_NO_SPLIT = "yyyyMM";
    public static String FMT_YMD = "yyyyMMdd";
    public static String FMT_YM = "yyyy-MM";

    public static String YYYY_MM = "yyyy.MM";
    /**
     * 第一个星期是星期几 <br>
     */
    private static int FIRST_DATE_OF_WEEK = 1;


    /**
     * Every yyyy-MM-dd step reads this field, including parseToDate, getFormatDate, compareDate,
     * daysBetween and isBetweenDate; like the other pattern fields it is public and not final, so
     * reassigning it changes all of them at once.
     */
    public static String defaultPattern = "yyyy-MM-dd";
    public static String fullPattern = "yyyy-MM-dd HH:mm:ss";
    public static String fullPattern1 = "yyyy/MM/dd HH:mm:ss";
    public static String fullPattern2 = "yyyy.MM.dd HH:mm";
    public static String fullPattern3 = "yyyy-MM-dd HH:mm";
    public static String hhmmPattern = "HH:mm";
    public static String fullPattern4 = "yyyy.MM.dd HH:mm:ss";

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 (周日) lines up with Calendar.SUNDAY = 1
     * and index 6 (周六) with Calendar.SATURDAY = 7.
     */
    private static String[] WEEK_DAY = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * A new SimpleDateFormat per call keeps no formatter state between calls; any exception, such
     * as a malformed pattern or a null date, is logged and turned into an empty string rather than
     * thrown.
     */
    public static String format(Date date, String format) {
        try {
            SimpleDateFormat fmt = new SimpleDateFormat(format);
            return fmt.format(date);
        } catch (Exception e) {
            TLog.e("日期格转换失败: date=" + date);
        }
        return "";
    }

    /**
     * 取当前日期
     *
     * @return Date
     */
    public static Date getCurrentDate() {
        Calendar nowc = Calendar.getInstance();
        return nowc.getTime();
    }

    /**
     * 取当前毫秒数
     *
     * @return milliseconds
     */
    public static Long getCurrentDateMill() {
        Calendar nowc = Calendar.getInstance();
        return nowc.getTimeInMillis();
    }

    /**
     * A null input gives null, not the empty string that most other formatters here return;
     * otherwise the epoch milliseconds are shown as yyyy.MM.dd, e.g. "2017.08.08".
     */
    public static String LongToString(Long l) {
        if (l != null) {
            Date date = new Date(l);
            SimpleDateFormat sdf = new SimpleDateFormat(FMT_YMD_POINT);
            return sdf.format(date);
        }
        return null;
    }

    /**
     * Only null falls back to the default pattern; any other string, including an empty one, is
     * passed to SimpleDateFormat unchanged.
     */
    public static String getCurrentDateStr(String pattern) {
        SimpleDateFormat format = null;
        if (pattern == null) {
            // A null pattern uses a yyyy-MM-dd formatter.
            format = new SimpleDateFormat(defaultPattern);
        } else {
            format = new SimpleDateFormat(pattern);
        }
        return format.format(new Date());
    }

    /**
     * 取当前时间增加指定分钟后的时间
     *
     * @param tminutes
     * @return Date
     */
    public static Date addMinutes(int tminutes) {
        Calendar nowc = Calendar.getInstance();
        // Calendar.add carries overflow into larger fields, so adding 20 minutes at 23:50 yields
        // 00:10 on the next day; negative values move backwards.
        nowc.add(Calendar.MINUTE, tminutes);
        return nowc.getTime();
    }

    public static Date addMinutes(Date date, int tminutes) {
        Calendar nowc = Calendar.getInstance();
        nowc.setTime(date);
        nowc.add(Calendar.MINUTE, tminutes);
        return nowc.getTime();
    }

    public static Date addMonth(Date date, int addTimes) {
        Calendar nowc = Calendar.getInstance();
        nowc.setTime(date);
        // Calendar.add clamps to the end of a shorter month, so adding one month to January 31
        // gives the last day of February rather than spilling into March.
        nowc.add(Calendar.MONTH, addTimes);

        return nowc.getTime();
    }

    public static Date addDay(Date date, int addTimes) {
        Calendar nowc = Calendar.getInstance();
        nowc.setTime(date);
        nowc.add(Calendar.DAY_OF_MONTH, addTimes);

        return nowc.getTime();
    }

    /**
     * 取指定日期增加N小时后的时间
     *
     * @param date
     * @param addTimes
     * @return Date
     */
    public static Date addHour(Date date, int addTimes) {
        Calendar nowc = Calendar.getInstance();
        nowc.setTime(date);
        nowc.add(Calendar.HOUR_OF_DAY, addTimes);
        return nowc.getTime();
    }

    public static Date parseToDate(String source) {
        // Parsing uses the lenient default, so an out-of-range day such as "2017-02-30" rolls
        // forward into March instead of failing; unparseable text is logged and gives null.
        SimpleDateFormat format = new SimpleDateFormat(defaultPattern);
        try {
            return format.parse(source);
        } catch (Exception e) {
            TLog.e("日期格转换失败: str=" + source);
            return null;
        }
    }

    public static Date parseToDate(Date dt) {
        SimpleDateFormat format = new SimpleDateFormat(defaultPattern);
        try {
            // Formatting to yyyy-MM-dd and parsing that string back drops the time of day, e.g.
            // 2017-08-08 15:30 becomes 2017-08-08 00:00 in the default time zone.
            String str = format.format(dt);
            return format.parse(str);
        } catch (Exception e) {
            TLog.e("日期格转换失败: dt=" + dt);
            return null;
        }
    }

    public static Date parseToDate(String source, String strFormat) {
        SimpleDateFormat format = null;
        // Both null and empty formats fall back to yyyy-MM-dd; callers must check for a null
        // result, since parse failures are logged and swallowed.
        if (strFormat == null || strFormat.length() == 0) {
            format = new SimpleDateFormat(defaultPattern);
        } else {
            format = new SimpleDateFormat(strFormat);
        }
        try {
            return format.parse(source);
        } catch (Exception e) {
            TLog.e("日期格转换失败: str=" + source);
            return null;
        }
    }

    /**
     * 日期指定格式转换，如果格式化失败，返回空字符串
     *
     * @param source
     * @param strFormat
     * @return the format date
     */
    public static String getFormatDate(String source, String strFormat) {
        SimpleDateFormat fullFormat = null;
        // The pattern check sits outside the try block, so a missing pattern escapes as
        // IllegalArgumentException while bad source text only yields "".
        if (strFormat == null || strFormat.length() == 0) {
            throw new IllegalArgumentException("pattern");
        }
        try {
            fullFormat = new SimpleDateFormat(strFormat);
            // The source must be yyyy-MM-dd; it is parsed with that pattern and re-rendered with
            // strFormat, e.g. "2017-08-08" with "yyyy.MM.dd" gives "2017.08.08".
            return fullFormat.format(new SimpleDateFormat(defaultPattern).parse(source));
        } catch (Exception e) {
        }
        TLog.e("日期格转换失败！");
        return "";
    }

    public static String getFormatDate(Date dt) {
        if (dt == null) {
            return "";
        }

        SimpleDateFormat fullFormat = null;
        try {
            fullFormat = new SimpleDateFormat(defaultPattern);
            return fullFormat.format(dt);
        } catch (Exception e) {
        }
        TLog.e("日期格转换失败！");
        return "";

    }

    /**
     * 日期指定格式转换，如果格式化失败，返回空字符串
     *
     * @param dt
     * @param strFormat
     * @return
     */
    public static String getFormatDate(Date dt, String strFormat) {
        SimpleDateFormat fullFormat = null;
        // The pattern is checked before the date, so an empty or null pattern throws even when dt
        // is null.
        if (strFormat == null || strFormat.length() == 0) {
            throw new IllegalArgumentException("pattern");
        }

        if (dt == null) {
            return "";
        }

        try {
            fullFormat = new SimpleDateFormat(strFormat);
            return fullFormat.format(dt);
        } catch (Exception e) {
        }
        TLog.e("日期格转换失败！");
        return "";

    }

    /**
     * 日期"2017.08.08"格式转换，如果格式化失败，返回空字符串
     *
     * @param dt
     * @return
     */
    public static String getFormatDateDefault(Date dt) {
        return getFormatDate(dt, FMT_YMD_POINT);
    }

    /**
     * 获取当前时间，并且返回指定的格式。
     */
    public static String getCurDefaultDate() {
        // The literal matches fullPattern, giving the current time as e.g. "2017-08-08 15:30:00".
        return getFormatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getFullFormatDate(Date dt) {
        SimpleDateFormat fullFormat = null;
        if (dt == null) {
            return "";
        }
        try {
            fullFormat = new SimpleDateFormat(fullPattern);
            return fullFormat.format(dt);
        } catch (Exception e) {
        }
        TLog.e("日期格转换失败！");
        return "";
    }

    /**
     * 日期格式转换，日期为空时返回空字符串
     *
     * @param dateFormat
     * @param dt
     * @return
     */
    public static String format(SimpleDateFormat dateFormat, Date dt) {
        // Formats with the caller's formatter as is, so its pattern, time zone and leniency apply;
        // only a null date is guarded.
        if (dt == null) {
            return "";
        }

        return dateFormat.format(dt);
    }

    /**
     * 尝试解析指定的字符串，将其解析成日期，如果失败，则返回null
     *
     * @param sourceToParse
     * @param parseDateFormat
     * @return
     */
    public static Date tryParse(SimpleDateFormat parseDateFormat, String sourceToParse) {
        try {
            Date parsed = null;
            // A null formatter or source skips parsing and returns null; only ParseException is
            // caught, so other runtime errors still propagate.
            if (parseDateFormat != null && sourceToParse != null) {
                parsed = parseDateFormat.parse(sourceToParse);
            }
            return parsed;
        } catch (ParseException e) {
        }
        return null;
    }

    /**
     * 将数字格式化为时间：1040 -> 10:40，不足四位时前面补0：8 -> 00:08
     *
     * @param source
     * @return
     */
    public static String formatTime(Integer source) {
        // The value is zero-padded to four digits and the last four are split as HH:mm; because
        // ".*" swallows any leading digits, 12345 becomes "23:45" and 8 becomes "00:08".
        return String.format("%04d", source).replaceFirst("^.*(\\d{2})(\\d{2})$", "$1:$2");
    }

    public static boolean isMonthBegin() {
        Calendar today = Calendar.getInstance();

        // Reads the current day from the device clock and zone, so it is true all of the 1st of
        // any month.
        if (today.get(Calendar.DAY_OF_MONTH) == 1) {
            return true;
        }
        return false;
    }

    public static boolean isWeekBegin() {
        Calendar today = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK 2 is Calendar.MONDAY, so this is true on Mondays.
        if (today.get(Calendar.DAY_OF_WEEK) == 2) {
            return true;
        }
        return false;
    }

    /**
     * 查验指定日期字符串是否有效
     *
     * @param dt
     * @return dt不合法时返回false
     */
    public static boolean validateDate(String dt) {
        // The regex requires a four-digit year and one- or two-digit month and day separated by
        // '-', so "2017-8-8" passes and "2017.08.08" does not; only after that is the string split
        // and converted.
        boolean matches = (Pattern.compile("\\d{4}+[-]\\d{1,2}+[-]\\d{1,2}+").matcher(dt)).matches();
        if (!matches) {
            return false;
        }
        String[] splittedByLine = dt.split("-");
        int year = Integer.valueOf(splittedByLine[0]);
        int month = Integer.valueOf(splittedByLine[1]);
        int day = Integer.valueOf(splittedByLine[2]);
        if (month < 1 || month > 12) {
            return false;
        }
        // Index 0 is unused so months 1 to 12 index directly; the February slot starts as -1 and
        // is always overwritten below before use.
        int[] numberDayInMonth = {0, 31, -1, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int maxDayInMonth;
        if (isLeapYear(year)) {
            numberDayInMonth[2] = 29;
        } else {
            numberDayInMonth[2] = 28;
        }
        maxDayInMonth = numberDayInMonth[month];
        // Example: "2017-02-29" has a max of 28 because 2017 is not a leap year, so it is
        // rejected, while "2000-02-29" passes.
        if (day < 1 || day > maxDayInMonth) {
            return false;
        }
        return true;
    }

    private static boolean isLeapYear(int year) {
        // Gregorian rule: 2016 is leap, 1900 is not (divisible by 100 but not 400), 2000 is
        // (divisible by 400).
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * 比较2个日期。 return>0 时dt1>dt2 return=0 时dt1=dt2 return<0 时dt1<dt2
     *
     * @param dt1
     * @param dt2
     * @return int
     */
    public static int compareDate(Date dt1, Date dt2) {
        int result = 0;
        SimpleDateFormat timeFormat = new SimpleDateFormat(defaultPattern);
        String dt1s = timeFormat.format(dt1);
        String dt2s = timeFormat.format(dt2);
        // Zero-padded yyyy-MM-dd strings sort lexicographically in date order, so only the
        // calendar day counts: 2017-08-08 09:00 and 2017-08-08 23:00 compare as 0, and the sign of
        // the result follows dt1 minus dt2.
        result = dt1s.compareTo(dt2s);
        return result;
    }

    /**
     * 得到特定日期描述中文周几数
     *
     * @param dt
     * @return
     */
    public static String getChinaeseWeekDay(Date dt) {
        Calendar now = Calendar.getInstance();
        now.setTime(dt);
        // DAY_OF_WEEK runs 1 to 7 from Sunday, so a Wednesday gives 4 - 1 = 3 and returns "周三".
        int no = now.get(Calendar.DAY_OF_WEEK) - 1;
        no = no < 0 ? 0 : now.get(Calendar.DAY_OF_WEEK) - 1;
        return WEEK_DAY[no];
    }

    /**
     * 计算两个日期相差的天数（dtBase - dtDest）
     *
     * @param dtDest
     * @param dtBase
     * @return
     */
    public static int daysBetween(Date dtDest, Date dtBase) throws ParseException {
        SimpleDateFormat myFormatter = new SimpleDateFormat(defaultPattern);
        String formatdtBase = myFormatter.format(dtBase);
        String formatdtDest = myFormatter.format(dtDest);
        // Format-then-parse truncates both dates to midnight, so only whole calendar days count:
        // 2017-08-08 23:00 to 2017-08-10 01:00 gives 2, not 1.
        dtBase = myFormatter.parse(formatdtBase);
        dtDest = myFormatter.parse(formatdtDest);
        Calendar calDest = Calendar.getInstance();
        calDest.setTime(dtDest);
        Long dtDestTimeMill = calDest.getTimeInMillis();
        calDest.setTime(dtBase);
        // The millisecond gap is divided by 86,400,000 with truncation toward zero; the result is
        // positive when dtBase is later than dtDest.
        Long days = (calDest.getTimeInMillis() - dtDestTimeMill) / (24 * 60 * 60 * 1000);
        return Integer.parseInt(String.valueOf(days));

    }

    /**
     * 判断指定时间是否为一周的最后一天
     *
     * @param dt
     * @return
     */
    public static boolean isEndOfWeek(Date dt) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        // After moving one day forward, a match with FIRST_DATE_OF_WEEK (1, Calendar.SUNDAY) means
        // dt was a Saturday.
        return cal.get(Calendar.DAY_OF_WEEK) == FIRST_DATE_OF_WEEK;
    }

    /**
     * 判断指定时间是否为月的最后一天
     *
     * @param dt
     * @return
     */
    public static boolean isMonthEnd(Date dt) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        // If the next day is the 1st, dt was the last day of its month; Calendar handles month
        // lengths and leap years, e.g. 2016-02-29 gives true.
        return cal.get(Calendar.DAY_OF_MONTH) == 1;
    }

    /**
     * 判断是否为季度最后一天
     *
     * @param dt
     * @return
     */
    public static boolean isQuarterEnd(Date dt) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // The month is read before adding a day, because the add moves the calendar into the next
        // month on exactly the dates being tested.
        int month = cal.get(Calendar.MONTH);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return cal.get(Calendar.DAY_OF_MONTH) == 1 && (month == Calendar.MARCH || month == Calendar.JUNE || month == Calendar.SEPTEMBER || month == Calendar.DECEMBER);
    }

    /**
     * 判断是否为季度第一天
     *
     * @param dt
     * @return
     */
    public static boolean isQuarterBegin(Date dt) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int month = cal.get(Calendar.MONTH);
        // No day is added here: the date itself must be the 1st of January, April, July or
        // October.
        return cal.get(Calendar.DAY_OF_MONTH) == 1 && (month == Calendar.JANUARY || month == Calendar.APRIL || month == Calendar.JULY || month == Calendar.OCTOBER);
    }

    /**
     * 判断是否为半年的最后一天<br>
     *
     * @param dt
     * @return boolean
     */
    public static boolean isHalfYearEnd(Date dt) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int month = cal.get(Calendar.MONTH);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return cal.get(Calendar.DAY_OF_MONTH) == 1 && (month == Calendar.JUNE || month == Calendar.DECEMBER);
    }

    /**
     * 判断是否为半年的第一天<br>
     *
     * @param dt
     * @return
     */
    public static boolean isHalfYearBegin(Date dt) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int month = cal.get(Calendar.MONTH);
        return cal.get(Calendar.DAY_OF_MONTH) == 1 && (month == Calendar.JANUARY || month == Calendar.JULY);
    }

    /**
     * 判断是否为年度最后一天
     *
     * @param dt
     * @return
     */
    public static boolean isYearEnd(Date dt) {
        // Compares the month-day string to "1231"; if format fails it returns "", so the result is
        // false.
        return "1231".equals(format(dt, "MMdd"));
    }

    /**
     * 判断是否为年度第一天
     *
     * @param dt
     * @return
     */
    public static boolean isYearBegin(Date dt) {
        return "0101".equals(format(dt, "MMdd"));
    }

    /**
     * 得到现在时间的上一年时间
     *
     * @return String
     */

    public static String getNowOfLastYear() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        GregorianCalendar gCal = new GregorianCalendar();
        // set rather than add is used, so on February 29 the lenient calendar normalises the
        // missing date to March 1 of the earlier year.
        gCal.set(Calendar.YEAR, gCal.get(Calendar.YEAR) - 1);
        return df.format(gCal.getTime());
    }

    public static String getNowOfNextYear() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        GregorianCalendar gCal = new GregorianCalendar();
        gCal.set(Calendar.YEAR, gCal.get(Calendar.YEAR) + 1);
        return df.format(gCal.getTime());
    }

    /**
     * 按照分 得到时间差
     *
     * @param smdate 比较日期
     * @param bdate  被比较的日期
     * @return int 差值多少分钟
     */
    public static int getDifferMinute(Date smdate, Date bdate) {
        // Positive when bdate is later than smdate; the millisecond gap is truncated toward zero,
        // so 90 seconds gives 1 and a negative 90 seconds gives -1.
        long diff = bdate.getTime() - smdate.getTime();
        long minute = (diff) / 60 / 1000;
        return (int) minute;
    }

    public static Map<String, Date> getWarrantyDates(long warrantyDay) {
        Map<String, Date> dates = new HashMap<String, Date>();
        long curTime = System.currentTimeMillis();
        Date startDate = new Date(curTime);
        // warrantyDay is a long, so the whole product is computed in long milliseconds, e.g. 30
        // days adds 2,592,000,000 ms to the current time; the map keys are "startDate" and
        // "endDate".
        Date endDate = new Date(warrantyDay * 24 * 3600 * 1000 + curTime);
        dates.put("startDate", startDate);
        dates.put("endDate", endDate);
        return dates;
    }

    public static int getPlatformGuarrantee(Date smdate, Date bendDate) {
        long diff = bendDate.getTime() - smdate.getTime();
        // Whole days only, truncated: a 36-hour gap gives 1, and a gap under 24 hours gives 0.
        int warrantyDay = (int) (diff / (24 * 60 * 60 * 1000));
        return warrantyDay;
    }

    public static Date getLimitChangeDate(Date startDate, long LimitChange) {
        // LimitChange is a long, so the day-to-millisecond product is done in long arithmetic
        // before adding to the start time.
        long endTimeLong = startDate.getTime() + LimitChange * 24 * 60 * 60 * 1000;
        Date endDate = new Date(endTimeLong);
        return endDate;
    }

    public static int getLimitChangeDays(Date startDate, Date endDate) {
        long diff = endDate.getTime() - startDate.getTime();
        int LimitChangeDays = (int) (diff / (24 * 60 * 60 * 1000));
        return LimitChangeDays;
    }

    public static boolean isUnderWarranty(long startTimeLong, long endTimeLong) {
        boolean isUnderWarranty = false;
        long curTime = System.currentTimeMillis();
        // Both bounds are inclusive and are compared against the device's current epoch
        // milliseconds.
        isUnderWarranty = curTime >= startTimeLong && curTime <= endTimeLong;
        return isUnderWarranty;

    }

    public static boolean isBetweenDate(Date curDate, String startStr, String endStr) {
        // Both strings are checked with validateDate first, so anything that does not look like a
        // valid yyyy-MM-dd date returns false without parsing.
        boolean isValid1 = validateDate(startStr);

        if (isValid1 && validateDate(endStr)) {
            Date startDate = parseToDate(startStr, defaultPattern);
            Date endDate = parseToDate(endStr, defaultPattern);
            // Both bounds are midnight and the comparisons are strict, so with end "2017-08-10" a
            // curDate of 2017-08-10 12:00 is outside the range.
            return curDate.after(startDate) && curDate.before(endDate);
        }

        return false;
    }

    //将毫秒值格式化为 天/小时/分/秒
    public static String formatTime(Long workingHour) {
        //把传过来的毫秒值转变结构
        Integer ONE_SECOND = 1000;
        Integer ONE_MINUTE = 60 * ONE_SECOND;
        Integer ONE_HOUR = 60 * ONE_MINUTE;
        Integer ONE_DAY = 24 * ONE_HOUR;

        // Long divided by Integer unboxes to long division; each later field takes what is left
        // after removing the larger units.
        Long days = workingHour / ONE_DAY;
        Long hours = (workingHour - days * ONE_DAY) / ONE_HOUR;
        Long minutes = (workingHour - days * ONE_DAY - hours * ONE_HOUR) / ONE_MINUTE;
        Long seconds = (workingHour - days * ONE_DAY - hours * ONE_HOUR - minutes * ONE_MINUTE) / ONE_SECOND;
        Long millis = (workingHour - days * ONE_DAY - hours * ONE_HOUR - minutes * ONE_MINUTE - seconds * ONE_SECOND);

        StringBuffer sb = new StringBuffer();

        if (days > 0) {
            sb.append(days + "天");
        }

        if (hours > 0) {
            sb.append(hours + "小时");
        }

        if (minutes > 0) {
            sb.append(minutes + "分");
        }

        if (seconds > 0) {
            // Leftover milliseconds of 500 or more round the seconds up, but only when at least
            // one whole second exists; e.g. 3,723,600 ms gives "1小时2分4秒", and under one second
            // gives "".
            if (millis >= 500) {
                sb.append(seconds + 1 + "秒");
            } else {
                sb.append(seconds + "秒");
            }

        }

        return sb.toString();
    }

    //将 yyyy.MM.dd 格式的字符串转换为Date
    public static Date getDate(String date) {
        String FMT = "yyyy.MM.dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FMT);
        // Strict parsing rejects out-of-range fields such as "2017.02.30"; a failure prints the
        // stack trace and returns null.
        simpleDateFormat.setLenient(false);
        Date aDate = null;
        try {
            aDate = simpleDateFormat.parse(date);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return aDate;
    }

    //当前时间 与 开始时间比较
    public static boolean compareDatebBoolean(Date curDate, Date beginDate) {
        // True when curDate is at or after beginDate to the millisecond.
        return curDate.getTime() >= beginDate.getTime() ? true : false;
    }

    //将 date 类型转换为 yyyy.MM.dd 格式的字符串
    public static String getString(Date date) {
        if (date != null) {
            String FMT = "yyyy.MM.dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FMT);
            Date nowDate = new Date();
            try {
                // Null gives "", otherwise the date is shown as e.g. "2017.08.08".
                return simpleDateFormat.format(date);
            } catch (Exception pe) {
                pe.printStackTrace();
            }
        }
        return "";
    }

    // yyyy.MM.dd     --   yyyy-MM-dd
    public static String getYearMonthDay1(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        String aa = "";
        try {
            // Parses yyyy.MM.dd and re-renders as yyyy-MM-dd, e.g. "2017.08.08" becomes
            // "2017-08-08"; on failure the result stays "".
            Date d = format.parse(time);
            aa = format1.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aa;
    }

    //判断String类型的 是否能被转为 "yyyy-MM-dd HH:mm:ss" 格式
    //将String类型日期转换为   yyyy-MM-dd HH:mm:ss 格式
    public static Date getDate2(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fullPattern);
        // Strict parsing means a string must match yyyy-MM-dd HH:mm:ss with in-range fields;
        // anything else returns null after printing the stack trace.
        simpleDateFormat.setLenient(false);
        Date aDate = null;
        try {
            aDate = simpleDateFormat.parse(date);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return aDate;
    }

    /**
     * @param date 2017-09
     * @param num  向前-1、向后1
     * @return
     */
    public static String getLastPreMonth(String date, int num) {
        Calendar calendar = Calendar.getInstance();
        DateFormat format = new SimpleDateFormat(FMT_YM);
        Date date1 = null;
        try {
            // Parsing "yyyy-MM" sets the date to the 1st of that month at midnight, so adding
            // months never hits month-length clamping.
            date1 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date1);
        // Example: "2017-01" with num -1 gives "2016-12", and "2017-12" with num 1 gives
        // "2018-01".
        calendar.add(Calendar.MONTH, num);
        return new SimpleDateFormat(FMT_YM).format(calendar.getTime());
    }

}
