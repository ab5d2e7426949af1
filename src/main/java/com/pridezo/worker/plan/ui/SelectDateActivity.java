/*
 * Shows a picker for a date and time, made of month, day, hour and minute wheels that open on the
 * current moment, and reports the choice through the default EventBus. `showDateAndTime` builds
 * each wheel through its `init…` helper and then sets the starting items. It ties the month wheel
 * to the day wheel so the day range follows the month. Confirm turns the current year and the
 * wheel positions into a "yyyy-MM-dd HH:mm" string, posts it with code 35, and closes the
 * activity. Cancel closes it without posting.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.wheelview.NumericWheelAdapter;
import com.pridezo.worker.plan.wheelview.widget.WheelView;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Locale;

/**
 * <p>
 * Description:选择日期和时间
 * </p>
 *
 * @title: SelectDateActivity.java
 * @Package com.pridezo.worker.plan.ui
 */
public class SelectDateActivity extends BaseActivity {

    private WheelView year;
    private WheelView month;
    private WheelView day;
    private WheelView hour;
    private WheelView mins;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_date;
    }

    @Override
    protected void initByBundle(Bundle bundle) {

    }

    @Override
    protected void initViewsAndEvents() {
        showDateAndTime();
    }

    /**
     * Every wheel is zero-based, so the month and day wheels hold value-1 at each index and the
     * hour and minute wheels hold their value as is. The day wheel is sized from the month on the
     * month wheel, and a day past the month's end moves to its last day.
     */
    private void showDateAndTime() {

        Calendar c = Calendar.getInstance();
        // Final because the listeners below capture it; no wheel changes the year, so every day
        // count and the posted string use the year at the moment of opening.
        final int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);
        int hours = c.get(Calendar.HOUR_OF_DAY);
        int min = c.get(Calendar.MINUTE);

        // 月
        month = (WheelView) findViewById(R.id.new_month);
        initMonth();

        // 日
        day = (WheelView) findViewById(R.id.new_day);
        // The day adapter is sized before `setCurrentItem(curDate - 1)` runs, so today's index is
        // always inside the wheel's range.
        initDay(curYear, curMonth);

        //时
        hour = (WheelView) findViewById(R.id.new_hour);
        initHour();

        mins = (WheelView) findViewById(R.id.new_mins);
        initMins();

        // Adapters are set above before these calls, so each index maps onto a filled wheel: for
        // example, 14:07 puts the hour wheel on item 14 and the minute wheel on item 7.
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);
        hour.setCurrentItem(hours);
        mins.setCurrentItem(min);
        // `newValue` is the zero-based month index, so +1 gives the month. For example, on day 31
        // going to April, `days` is 30 and item 30 >= 30, so the day moves to item 29, which is
        // day 30.
        month.addChangingListener((wheel, oldValue, newValue) -> {
            int days = getDay(curYear, newValue + 1);
            initDay(curYear, newValue + 1);
            if (day.getCurrentItem() >= days) {
                day.setCurrentItem(days - 1);
            }
        });
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        hour.setVisibleItems(7);
        mins.setVisibleItems(7);

        TextView set = (TextView) findViewById(R.id.set);
        TextView cancel = (TextView) findViewById(R.id.cancel);

        //确定
        set.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // Locale.CHINA fixes the digits as ASCII whatever the device locale is. Month item
                // 2, day item 4, hour 9 and minute 5 give "<year>-03-05 09:05".
                String datas = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                        curYear,
                        month.getCurrentItem() + 1,
                        day.getCurrentItem() + 1,
                        hour.getCurrentItem(),
                        mins.getCurrentItem());

                // Any subscriber on the default bus that handles EventCenter gets the string with
                // code 35; the picker itself keeps no result.
                EventBus.getDefault().post(new EventCenter<>(35, datas));

                SelectDateActivity.this.finish();
            }
        });
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                SelectDateActivity.this.finish();
            }
        });
        //外部布局的触摸监听，不消费事件
        LinearLayout rl2 = (LinearLayout) findViewById(R.id.view_none);
        // Returning false leaves the touch unconsumed, so it still reaches other handlers.
        rl2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return false;
            }
        });
    }

    //分
    private void initMins() {
        // "%02d" pads the labels to two digits, and the cyclic setting lets the wheel wrap from 59
        // back to 0.
        NumericWheelAdapter numericWheelAdapter4 = new NumericWheelAdapter(this, 0, 59, "%02d");
        numericWheelAdapter4.setLabel(" 分");
        mins.setViewAdapter(numericWheelAdapter4);
        mins.setCyclic(true);
    }

    //时
    private void initHour() {
        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(this, 0, 23, "%02d");
        numericWheelAdapter3.setLabel(" 时");
        hour.setViewAdapter(numericWheelAdapter3);
        hour.setCyclic(true);
    }

    //年
    private void initYear() {
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(this, 1950, 2050);
        numericWheelAdapter1.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter1);
        year.setCyclic(true);//是否可循环滑动
    }

    //月
    private void initMonth() {
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        numericWheelAdapter2.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(true);
    }

    //日
    private void initDay(int arg1, int arg2) {
        // Each call replaces the day adapter with a fresh range from 1 to the month's length. The
        // selected item is not adjusted here; the month listener does that.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this, 1, getDay(arg1, arg2), "%02d");
        numericWheelAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(true);
    }

    /**
     * Returns 31 for months 1, 3, 5, 7, 8, 10 and 12. February gets 29 when the year divides by 4
     * and 28 otherwise. Every other value, including ones outside 1 to 12, gets 30.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }
}
