/*
 * Works with timestamp strings in "yyyy-MM-dd HH:mm:ss" form. getDynamicTimeDec turns one into a
 * relative label for posts and comments, and stringToDate parses one into a Date. A parse failure
 * yields "" or null respectively.
 */
package com.synotia.village.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Descriptions: 时间处理工具类
 */
public class TimeUtils {

    /**
     * 处理帖子，评论等动态展示的时间戳处理
     */
    public static String getDynamicTimeDec(String time) {

        if(TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = df.parse(time);
            Calendar dateCal = Calendar.getInstance();// 原始时间
            dateCal.setTime(date);

            // Only the hour-of-day fields are compared, and only for a post from today. For
            // example, a post at 10:59 read at 11:05 gives a difference of 1 and so "一小时前",
            // although only six minutes have passed.
            long nowHour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            long postHour = (dateCal.get(Calendar.HOUR_OF_DAY));
            // Calendar days since the epoch in the local zone, so the year takes part.
            Calendar todayCal = Calendar.getInstance();
            long todayDay = TimeUnit.MILLISECONDS.toDays(todayCal.getTimeInMillis() + todayCal.get(Calendar.ZONE_OFFSET) + todayCal.get(Calendar.DST_OFFSET));
            long postDay = TimeUnit.MILLISECONDS.toDays(dateCal.getTimeInMillis() + dateCal.get(Calendar.ZONE_OFFSET) + dateCal.get(Calendar.DST_OFFSET));
            // A post later today gives a negative hour difference and also lands in this first
            // branch.
            if (nowHour - postHour <1 && todayDay - postDay<= 0) {
                return "刚刚";
            } else if (nowHour - postHour >= 1 && nowHour - postHour < 2 && todayDay - postDay <= 0) {
                return "一小时前";
            } else if (nowHour - postHour >= 2 && nowHour - postHour < 3&& todayDay - postDay<= 0) {
                return "二小时前";
            } else if (todayDay - postDay <= 0) {
                return "今天";
            } else if (todayDay - postDay <=	1) {
                return "昨天";
            } else if (todayDay - postDay <=	2) {
                return "前天";
            }else {

                // Posts from three or more days back show their date and minute instead of a
                // label.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return format.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Date stringToDate(String str) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
