/*
 * Date and number formatting helpers for display text. formatTimestamp renders a timestamp as
 * yyyy-MM-dd HH:mm:ss and hands that string to formatRelativeTime. formatRelativeTime parses it
 * back with parseDateTime and picks a localized relative phrase from resources through
 * ResourceUtil. The class-level formatters are reused across calls, while formatDate builds a new
 * formatter on each call.
 */
package net.peltevel.lib.basecommon.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import net.peltevel.video.R;
import net.peltevel.lib.basecommon.util.ui.ResourceUtil;

/**
 * Abstraction of date-based functions used by the app
 */
public class DateUtils {

	@SuppressLint("SimpleDateFormat")
	private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	@SuppressLint("SimpleDateFormat")
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
	@SuppressLint("SimpleDateFormat")
	private static final SimpleDateFormat SHORT_YEAR_FORMAT = new SimpleDateFormat("yy-MM-dd");
	@SuppressLint("SimpleDateFormat")
	private static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat("MM-dd");
	public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

	

    public static String formatCurrentTime() {
    	Calendar cal = Calendar.getInstance();
        return TIME_FORMAT.format(cal.getTime());
    }
    
    public static String formatCount(int count){
    	// Counts above 9999 become tens of thousands with one decimal, truncated: 12345 / 1000 is
    	// the int 12, so the result is 1.2万. Counts of 9999 and below are returned as they are.
    	int countrevalue = count > 9999 ? Math.round(count / 1000) : count;
    	if (count > 9999){    		
    		return String.valueOf(countrevalue / 10.0) + "万";
    	}else{
    		return String.valueOf(count);
    	}
    }

    public static String formatTimestamp(long timestamp){
    	// This round trip through text keeps whole seconds and drops milliseconds.
    	String postcreatTimes = formatDate("yyyy-MM-dd HH:mm:ss", timestamp);
    	
    	return formatRelativeTime(postcreatTimes);
    }
    
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(String dataFormat, long timestamp){
    	SimpleDateFormat dateFormat; 	
    	
    	try {
    		// An invalid pattern makes the constructor throw, and that case is logged and yields
    		// an empty string. format accepts the long because it is boxed as a Number.
    		dateFormat = new SimpleDateFormat(dataFormat);
    		return dateFormat.format(timestamp);
    	} catch (Exception e) {
    		AppLog.logThrowable(e);
    		return "";
    	}
    }
	
    /**
     * Convert a date string to a standard java date.
     */
    public static Date parseDateTime(String creatDate){
    	Date date = null;
    	// Returns null for empty input or for any text that does not match yyyy-MM-dd HH:mm:ss.
    	if(!StringUtils.isEmpty(creatDate)){
    		try {
    			date = DATE_TIME_FORMAT.parse(creatDate);
    		} catch (Exception e) {
    			AppLog.logThrowable(e);
    		}
    	}
    	return date;
    }
    
    /**
     * 毫秒转化时分秒
     */
    public static String formatDuration(long duration) {
    	String s;
    	// Milliseconds are truncated to whole seconds and hours are not wrapped, so 3725000 ms
    	// gives 01:02:05 and 65000 ms gives 01:05.
    	int totalSeconds = (int) (duration / 1000);
    	int seconds = totalSeconds % 60;
    	int minutes = (totalSeconds / 60) % 60;
    	int hours = totalSeconds / 3600;
    	if(hours > 0){
    		s = String.format("%02d:%02d:%02d", hours, minutes, seconds);
    	}else{
    		s = String.format("%02d:%02d", minutes, seconds);
    	}
    	
    	return s;
    }
    
    public static String formatRelativeTime(String creatDate){
        
        Date postDate = DateUtils.parseDateTime(creatDate);
        // Unparseable input gives the unknown-time string.
        if (postDate == null) {
            return ResourceUtil.getString(R.string.format_unknown);
        }else{
        	String relativeCreated = "";
            Calendar now =  Calendar.getInstance(); //获得当前时间

            //当前日期是否等于发布日期
            if (DateUtils.DATE_FORMAT.format(now.getTime()).equals(DateUtils.DATE_FORMAT.format(postDate))) {
                // On the same calendar day the text shows whole hours elapsed, or whole minutes
                // under an hour. The minute count is at least 1, so a few seconds reads as 1
                // minute ago.
                int createdHoursAgo = (int) ((now.getTimeInMillis() - postDate.getTime()) / 3600000);
                if (createdHoursAgo == 0) {
                	long createdMinuteAgo = (now.getTimeInMillis() - postDate.getTime()) / 60000;
                	createdMinuteAgo = Math.max(createdMinuteAgo, 1L);
                	relativeCreated = ResourceUtil.getFormattedString(R.string.format_minutes_ago,
                			createdMinuteAgo);
                } else {
                	relativeCreated = ResourceUtil.getFormattedString(R.string.format_hours_ago,
                			createdHoursAgo);
                }
                
            }else{
                //获得当前时间到1970年的毫秒数
            	long currentTimeMillis = now.getTimeInMillis();            	
        		// Day counts in local time: each instant is shifted by the zone's offset first.
        		long postTimeInDay = (postDate.getTime() + TimeZone.getDefault().getOffset(postDate.getTime())) / (24 * 60 * 60 * 1000);
        		// Dividing the shifted milliseconds by a day's length gives a local day number. So
        		// 23:00 yesterday against 01:00 today differs by 1 and reads as yesterday.
        		long currentTimeInDay = (currentTimeMillis + TimeZone.getDefault().getOffset(currentTimeMillis)) / (24 * 60 * 60 * 1000);
        		Calendar postCal = Calendar.getInstance();
        		postCal.setTime(postDate);
        		long postYear = postCal.get(Calendar.YEAR);
        		long currentYear = now.get(Calendar.YEAR);
        		
        		//不是今年的时间
        		if((int) (currentYear - postYear) != 0) {
        			// The year test comes first, so a post three days ago across a year boundary
        			// reads as before this year rather than as days ago.
        			relativeCreated = ResourceUtil.getString(R.string.format_before_year);
        		} else {
        			int differDay = (int) (currentTimeInDay - postTimeInDay);      
        			
        			if (differDay == 0) {
        				int hours = (int) ((now.getTimeInMillis() - postDate.getTime()) / 3600000);
                        
                        if (hours == 0) {
                        	long minutes = (now.getTimeInMillis() - postDate.getTime()) / 60000;
                        	minutes = Math.max(minutes, 1L);
                        	relativeCreated = ResourceUtil.getFormattedString(R.string.format_minutes_ago,
                        			minutes);
                        } else {
                        	relativeCreated = ResourceUtil.getFormattedString(R.string.format_hours_ago,
                        			hours);
                        }
        			} else if (differDay == 1) {
        				relativeCreated = ResourceUtil.getString(R.string.format_yesterday);
        			} else if (differDay == 2){
        				relativeCreated = ResourceUtil.getString(R.string.format_before_yesterday);
                    } else if (differDay > 2 && differDay <= 10) {
                    	// Days 3 through 10 use the counted phrase, and older posts in the same
                    	// year show month and day.
                    	relativeCreated = ResourceUtil.getFormattedString(R.string.format_day_ago, differDay);
                    } else if (differDay > 10) {
                    	relativeCreated = DateUtils.MONTH_DAY_FORMAT.format(postDate);
                    }
        		}
        		
            }
            // A post date on a later day than now matches no branch, so the result stays empty.
            return relativeCreated;
        }
    }

	/**
	 * return true if 'timestamp' is older than one day compared with now.
	 */
	public static boolean isOlderThanOneDay(long timestamp) {
		boolean isLaterDay = false;
		Date now = new Date();

		if(timestamp >= 0){
			// Hours are whole numbers, so at least 25 full hours must pass: 24 h 59 min gives 24
			// and returns false. A negative timestamp returns false after a log line.
			long hoursAgo = (now.getTime() - timestamp) / (1000 * 60 * 60);

			if (hoursAgo > 24) {
				isLaterDay = true;
			}
		}else{
			LogUtil.log("lq", "isLaterDay :" + isLaterDay);
		}

		return isLaterDay;
	}

}
