/*
 * A popup that picks a year, month and day on three wheels, limited by minDate and maxDate, and
 * passes the choice as strings to an OnBirthListener. The constructor inflates the layout and
 * sizes the window. Callers then set the range and an optional starting date, and must call init
 * before showing, which fills the lists and wires the wheel listeners. currentDate is the shared
 * working state: setYear, setMonth and setDay write into it, and initMonths and initDays read it,
 * so each wheel change updates currentDate before the dependent list is rebuilt.
 */
package com.pridezo.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridezo.R;
import com.pridezo.worker.plan.wheelview.widget.OnWheelChangedListener;
import com.pridezo.worker.plan.wheelview.widget.OnWheelScrollListener;
import com.pridezo.widgets.wheel.WheelScreenUtils;
import com.pridezo.worker.plan.wheelview.widget.WheelView;
import com.pridezo.widgets.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 自定义的出身日期的popupwindow
 * <p/>
 * 需要自定义的xml布局 需要3个 wheelview
 */
public class BirthPopupWindow extends PopupWindow implements View.OnClickListener {
    Button okbutton;

    Button cancelbutton;

    TextView textView;

    /**
     * Receives the chosen date on OK; while it is null the OK button does nothing and the popup
     * stays open.
     */
    private OnBirthListener onBirthListener;

    /**
     * Selected values as unpadded strings such as "2020", "3" or "7"; onClick pads month and day
     * to two digits just before reporting them.
     */
    private String selectYear;

    private String selectMonth;

    private String selectDay;

    private LayoutInflater inflater;

    protected View mRootView;

    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;


    private ArrayWheelAdapter<String> mMonthAdapter;
    private ArrayWheelAdapter<String> mYearAdapter;
    private ArrayWheelAdapter<String> mDaydapter;
    private Context context;
    /**
     * Wheel contents, cleared and refilled in place by initYears, initMonths and initDays; years
     * are stored newest first.
     */
    private ArrayList<String> arry_years = new ArrayList<String>();
    private ArrayList<String> arry_months = new ArrayList<String>();
    private ArrayList<String> arry_days = new ArrayList<String>();

    /**
     * The date given through setDate or picked on the year wheel; init uses these to position the
     * wheels.
     */
    private int currentYear = 1;
    private int currentMonth = 1;
    private int currentDay = 1;
    /**
     * Set by setDate so that init keeps a caller-supplied date instead of resetting the selection
     * to today.
     */
    private boolean issetdata = false;
    /**
     * Year bounds for the year wheel; both are refreshed from minDate and maxDate whenever those
     * are non-null.
     */
    private int minYear=1950;
    private Calendar minDate;
    private Calendar maxDate;
    /**
     * Working calendar for the selection; initMonths and initDays read its year and month to
     * decide where their lists start and end.
     */
    private Calendar currentDate;
    private int maxYear;

    public BirthPopupWindow(Context context) throws Exception {
        super(context);
        this.context = context;
        initpopup();
    }

    public void setTitleName(String name) {
        textView.setText(name);
    }

    /**
     * minDate, maxDate and currentDate all start as the present moment, so until setMinDate and
     * setMaxDate widen it the selectable range is only today.
     */
    private void initpopup() {
        currentDate = Calendar.getInstance();
        maxDate= Calendar.getInstance();
        minDate= Calendar.getInstance();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mRootView = inflater.inflate(R.layout.wheel, null, false);

        wvYear = (WheelView) mRootView.findViewById(R.id.id_province);
        wvMonth = (WheelView) mRootView.findViewById(R.id.id_city);
        textView = (TextView) mRootView.findViewById(R.id.wheeltitle);
        wvDay = (WheelView) mRootView.findViewById(R.id.id_area);
        okbutton = (Button) mRootView.findViewById(R.id.okwheelbutton);
        cancelbutton = (Button) mRootView.findViewById(R.id.cancelwheelbutton);


        okbutton.setOnClickListener(this);
        cancelbutton.setOnClickListener(this);

        //设置mRootView布局参数
        mRootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));

        //设置popupwindow 背景色为半透明
        ColorDrawable dw = new ColorDrawable(0x60000000);
        setBackgroundDrawable(dw);

        setContentView(mRootView);
        //设置界面大小
        setWidth(WheelScreenUtils.getScreenWidth(context));
        // The height is the screen height divided by 2.5, e.g. 1920 px gives 768 px; the cast
        // drops any fraction.
        double d = WheelScreenUtils.getScreenHeight(context) / 2.5;
        int x = (int) d;
        setHeight(x);
        // With a background drawable set, these let a touch outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popwin_anim_upDown_style);
        update();
    }

    /**
     * Call after setting the range and an optional setDate, and before showing. Each wheel gets a
     * new adapter and a current item from setYear, setMonth or setDay, which also write
     * currentDate. Years are done first because initMonths reads currentDate's year, and months
     * before days because initDays reads its month.
     */
    public void init() {
        if(!issetdata) {
            initData();
        }
        initYears();
        mYearAdapter = new ArrayWheelAdapter<String>(context, arry_years,setYear(currentYear));
        wvYear.setVisibleItems(5);
        wvYear.setViewAdapter(mYearAdapter);
        wvYear.setCurrentItem(setYear(currentYear));

        initMonths();
        mMonthAdapter = new ArrayWheelAdapter<String>(context, arry_months,setMonth(currentMonth));
        wvMonth.setVisibleItems(5);
        wvMonth.setViewAdapter(mMonthAdapter);
        wvMonth.setCurrentItem(setMonth(currentMonth));

        initDays();
        mDaydapter = new ArrayWheelAdapter<String>(context, arry_days,setDay(currentDay));
        wvDay.setVisibleItems(5);
        wvDay.setViewAdapter(mDaydapter);
        wvDay.setCurrentItem(setDay(currentDay));
        // A year change cascades: currentDate takes the new year, the month list is rebuilt and
        // its wheel reset to the first entry, setMonth moves currentDate to that month so initDays
        // gets the right length, and the day wheel resets to its first entry.
        wvYear.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mYearAdapter.getItemText(wheel
                        .getCurrentItem());
                selectYear = currentText;
                setTextviewColor(currentText, mYearAdapter);
                // Year entries are generated from ints in initYears, so the text parses directly.
                currentYear=Integer.parseInt(currentText);
                setYear(currentYear);
                initMonths();
                mMonthAdapter = new ArrayWheelAdapter<String>(context, arry_months,0);
                wvMonth.setVisibleItems(5);
                wvMonth.setViewAdapter(mMonthAdapter);
                wvMonth.setCurrentItem(0);
                // A parse failure is only printed; the cascade continues with whatever month
                // currentDate already holds.
                try {
                    setMonth(Integer.parseInt(mMonthAdapter.getItemText(
                            wvMonth.getCurrentItem()).toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initDays();
                mDaydapter = new ArrayWheelAdapter<String>(context, arry_days,0);
                wvDay.setVisibleItems(5);
                wvDay.setViewAdapter(mDaydapter);
                wvDay.setCurrentItem(0);
                try {
                    setDay(Integer.parseInt(mDaydapter.getItemText(
                            wvDay.getCurrentItem()).toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

//        设置年Wheel的滑动监听
        wvYear.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {

            }

            // Repeats the highlight when scrolling ends, marking the item that is current at that
            // point.
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mYearAdapter.getItemText(wheel
                        .getCurrentItem());
                setTextviewColor(currentText, mYearAdapter);
            }
        });

        // A month change moves currentDate to the new month through setMonth before initDays runs,
        // so the day list matches that month's length and any min or max limit; the day wheel then
        // resets to its first entry.
        wvMonth.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mMonthAdapter.getItemText(wheel
                        .getCurrentItem());
                selectMonth = currentText;
                setTextviewColor(currentText, mMonthAdapter);
                try {
                    setMonth(Integer.parseInt(mMonthAdapter.getItemText(
                            wvMonth.getCurrentItem()).toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initDays();
                mDaydapter = new ArrayWheelAdapter<String>(context, arry_days,0);
                wvDay.setVisibleItems(5);
                wvDay.setViewAdapter(mDaydapter);
                wvDay.setCurrentItem(0);
                try {
                    setDay(Integer.parseInt(mDaydapter.getItemText(
                            wvDay.getCurrentItem()).toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

//        设置Wheel滑动监听
        wvMonth.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mMonthAdapter.getItemText(wheel
                        .getCurrentItem());
                setTextviewColor(currentText, mMonthAdapter);
            }
        });

        // A day change touches no other wheel and does not update currentDate; only selectDay and
        // the highlight change.
        wvDay.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mDaydapter.getItemText(wheel
                        .getCurrentItem());
                setTextviewColor(currentText, mDaydapter);
                selectDay = currentText;
            }
        });

//        设置Wheel滑动监听
        wvDay.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mDaydapter.getItemText(wheel
                        .getCurrentItem());
                setTextviewColor(currentText, mDaydapter);
            }
        });

    }

    /**
     * Lists years from maxYear down to minYear, e.g. 2024 to 2022 gives "2024", "2023", "2022", so
     * index 0 is the newest year, matching how setYear counts. If minYear exceeds maxYear the list
     * is empty.
     */
    public void initYears() {
        arry_years.clear();
        if(minDate!=null){
            minYear=minDate.get(Calendar.YEAR);
        }
        if(maxDate!=null){
            maxYear=maxDate.get(Calendar.YEAR);
        }
        for (int i = maxYear; i >= minYear; i--) {
            arry_years.add(i + "");
        }
    }

    /**
     * Months are 1-based strings. In minDate's year the list starts at minDate's month, and in
     * maxDate's year it ends at maxDate's month; e.g. a minimum of March 2020 with 2020 selected
     * gives 3 to 12. Calendar.MONTH is 0-based, hence the +1.
     */
    public void initMonths() {
        arry_months.clear();
        //判断是否是最小日期 月份 位置从1 开始
        int startStep=1;
        if(minDate!=null&&minDate.get(Calendar.YEAR)==currentDate.get(Calendar.YEAR)){
            startStep=minDate.get(Calendar.MONTH)+1;
        }
        int endStep=12;
        //判断是否是最大日期 月份
        if(maxDate!=null&&maxDate.get(Calendar.YEAR)==currentDate.get(Calendar.YEAR)){
            endStep = maxDate.get(Calendar.MONTH)+1;
        }
        for (int i = startStep; i <= endStep; i++) {
            arry_months.add(i + "");
        }
    }

    /**
     * Days run from 1, or from minDate's day when currentDate is in minDate's month, up to the
     * month's actual length (29 for February 2024), or up to maxDate's day when currentDate is in
     * maxDate's month.
     */
    public void initDays() {
        arry_days.clear();
        //判断是否是最小日期 天位置从1 开始
        int startStep=1;
        if(minDate!=null&&minDate.get(Calendar.YEAR)==currentDate.get(Calendar.YEAR)&&minDate.get(Calendar.MONTH)==currentDate.get(Calendar.MONTH)){
            startStep=minDate.get(Calendar.DAY_OF_MONTH);
        }
        int days =  currentDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        //判断是否是最大日期 天
        if(maxDate!=null&&maxDate.get(Calendar.YEAR)==currentDate.get(Calendar.YEAR)&&maxDate.get(Calendar.MONTH)==currentDate.get(Calendar.MONTH)){
            days = maxDate.get(Calendar.DAY_OF_MONTH);
        }
        for (int i = startStep; i <= days; i++) {
            arry_days.add(i + "");
        }
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    /**
     * OK pads a single-digit month or day, so "3" becomes "03", reports year, month and day, then
     * dismisses; cancel only dismisses.
     */
    @Override
    public void onClick(View arg0) {

        if (arg0 == okbutton) {
            if (onBirthListener != null) {
                if(Integer.parseInt(selectMonth)<10){
                    selectMonth="0"+Integer.parseInt(selectMonth);
                }
                if(Integer.parseInt(selectDay)<10){
                    selectDay="0"+Integer.parseInt(selectDay);
                }
                onBirthListener.onClick(selectYear, selectMonth, selectDay);
                this.dismiss();
            }
        } else if (arg0 == cancelbutton) {
            this.dismiss();
        }

    }

    /**
     * Highlights the current item: each view returned by getTestViews whose text equals
     * currentText turns black, and all others turn gray.
     */
    public void setTextviewColor(String currentText,
                                 ArrayWheelAdapter<String> adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText2;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText2 = textvew.getText().toString();
            if (currentText.equals(currentText2)) {
                textvew.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                textvew.setTextColor(context.getResources().getColor(R.color.gray));
            }
        }
    }

    public interface OnBirthListener {
        public void onClick(String year, String month, String day);
    }

    /**
     * These read currentDate rather than the select strings; getMonth converts Calendar's 0-based
     * month to 1 to 12.
     */
    public int getYear() {
        return  currentDate.get(Calendar.YEAR);
    }

    public int getMonth() {
        return  currentDate.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return  currentDate.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Before any setDate, currentDate holds the moment captured in initpopup, so this seeds the
     * selection with today.
     */
    public void initData() {
        setDate(getYear(),getMonth(),getDay());
    }

    /**
     * Takes a 1-based month. Stores the values for init to position the wheels, and sets issetdata
     * so that init does not overwrite them with today.
     */
    public void setDate(int currentYear,int currentMonth,int currentDay){
        selectYear = currentYear+"";
        selectMonth = currentMonth+"";
        selectDay =  currentDay+"";
        issetdata=true;
        this.currentYear=currentYear;
        this.currentMonth=currentMonth;
        this.currentDay=currentDay;
        currentDate.set(Calendar.YEAR,currentYear);
        currentDate.set(Calendar.MONTH, currentMonth-1);
        currentDate.set(Calendar.DAY_OF_MONTH, currentDay);
    }

    /**
     * Writes the year into currentDate and returns its index in arry_years, counting down from
     * maxYear; e.g. maxYear 2024 and year 2020 give 4.
     */
    public int setYear(int year) {
        selectYear = year+"";
        currentDate.set(Calendar.YEAR,year);
        if(minDate!=null){
            minYear=minDate.get(Calendar.YEAR);
        }else{
            if(maxDate!=null){
                maxYear=maxDate.get(Calendar.YEAR);
            }
        }
        int i=0;
        for (int j = maxYear; j >= minYear; j--) {
            if(j==year){
                break;
            }
            i++;
        }
        return i;
    }

    /**
     * Changes the month without overflow. The day is parked at 1 first, because otherwise a
     * lenient Calendar would roll 31 January into March when the month becomes February. The day
     * is then restored but clamped to the new month's length, so 31 becomes 28 in February 2023.
     * Returns the month minus the first listed month, e.g. 5 with a list starting at 3 gives 2; a
     * month before the start gives 0.
     */
    public int setMonth(int month) {
        selectMonth = month+"";
        int day = currentDate.get(Calendar.DAY_OF_MONTH);
        currentDate.set(Calendar.DAY_OF_MONTH, 1);
        currentDate.set(Calendar.MONTH, month - 1);
        currentDate.set(Calendar.DAY_OF_MONTH, Math.min(day, currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        int i=0;
        //判断是否是最小日期 月份 位置从1 开始
        int startStep=1;
        if(minDate!=null&&minDate.get(Calendar.YEAR)==currentDate.get(Calendar.YEAR)){
            startStep=startStep+minDate.get(Calendar.MONTH);
        }
        for (int j = startStep; j <= month; j++) {
            if(month==j){
                break;
            }
            i++;
        }
        return i;
    }

    /**
     * Sets currentDate's day and returns its index in arry_days, which is the day minus the first
     * listed day; e.g. day 20, with minDate's day 15 in the same month, gives 5.
     */
    public int setDay(int day) {
        selectDay = day+"";
        currentDate.set(Calendar.DAY_OF_MONTH, day);
        int i=0;
        //判断是否是最小日期 天位置从1 开始
        int startStep=1;
        if(minDate!=null&&minDate.get(Calendar.YEAR)==currentDate.get(Calendar.YEAR)&&minDate.get(Calendar.MONTH)==currentDate.get(Calendar.MONTH)){
            startStep=minDate.get(Calendar.DAY_OF_MONTH);
        }
        for (int j = startStep; j <= day; j++) {
            if(day==j){
                break;
            }
            i++;
        }
        return i;
    }

    public int getMinYear() {
        return minYear;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    public Calendar getMinDate() {
        return minDate;
    }

    /**
     * Also copies the year into minYear; a null minDate removes the lower month and day limits,
     * and minYear keeps its last value.
     */
    public void setMinDate(Calendar minDate) {
        this.minDate = minDate;
        if(minDate!=null){
            this.minYear=minDate.get(Calendar.YEAR);
        }
    }

    public Calendar getMaxDate() {
        return maxDate;
    }

    /**
     * Also copies the year into maxYear; a null maxDate removes the upper month and day limits,
     * and maxYear keeps its last value.
     */
    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
        if(maxDate!=null){
            this.maxYear=maxDate.get(Calendar.YEAR);
        }
    }

    /**
     * Hides only the day wheel; the day value is still tracked and reported on OK.
     */
    public void setWvDayGone(){
        wvDay.setVisibility(View.GONE);
    }
}
