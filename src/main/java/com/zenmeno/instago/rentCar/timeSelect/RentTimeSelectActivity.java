/*
 * Lets the user pick a rental start and end date-time for a vehicle and returns them as
 * "startTime" and "endTime" extras with RESULT_OK. initView parses or defaults the incoming times
 * and fills several maps of marked days, and initData loads server-blocked days when a vehId is
 * given. Tapping a day opens an hour and half-hour picker whose picks alternate between setting
 * the start and the end. Every change to those maps goes through updateView, which merges them
 * into the scheme list the CalendarView draws. The save button checks the pair and either returns
 * it directly or, when timejudge is set, asks the server first.
 */
package com.zenmeno.instago.rentCar.timeSelect;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.CalendarView;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.JudgmentRentTimeRequest;
import com.zenmeno.instago.net.request.NoRentalTimeRequest;
import com.zenmeno.instago.net.result.NoRentalTimeBean;
import com.zenmeno.instago.net.result.NoRentalTimeData;
import com.zenmeno.instago.net.result.judgmentRentTimeData;
import com.zenmeno.instago.utils.TimeUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.AlertDialogView;
import com.zenmeno.instago.view.calendarView.SelectCalendarBean;
import com.velneria.utils.TimeSpacingUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RentTimeSelectActivity extends BaseActivity implements CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener {
    private final int selectedColor = 0xFF4DD562;
    /**
     * Shared minute-precision formatter. The save button compares start and end through it, so two
     * times in the same minute count as equal, and it also feeds the duration text and the
     * returned extras.
     */
    private static SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.img_to_right)
    TextView imgToRight;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_lunar)
    TextView tvLunar;
    @BindView(R.id.tv_current_day)
    TextView tvCurrentDay;
    @BindView(R.id.calendar_layout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.fl_current)
    FrameLayout flCurrent;
    @BindView(R.id.iv_calendar)
    ImageView ibCalendar;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_time_total)
    TextView tvTimeTotal;
    @BindView(R.id.lly_show_rentTime)
    LinearLayout llyShowRentTime;
    @BindView(R.id.btn_book_car_save)
    Button btnBookCarSave;
    @BindView(R.id.ll_buttom)
    LinearLayout llBottom;
    /**
     * Year after the one shown on first load; onDateSelected compares against it to spot the
     * current month of next year.
     */
    private int nextYear;
    private TextView tv_title;
    private OptionsPickerView pvOptions;
    private String vehId;
    private boolean isShowRentingDate;
    /**
     * Read by initBeforeCanlendar through Integer.valueOf, so it must hold a parseable integer
     * string before that method runs; initView sets it to "0".
     */
    private String rentTimeSplitMin;

    /**
     * Set true when the chosen end falls on the same calendar day as the start, and reset to false
     * whenever a new start is picked.
     */
    private boolean sameDayCalendar;


    public RentTimeSelectActivity() {
    }


    /**
     * Selection state: both null means the next picked time becomes the start; only startDate set
     * means the next later pick can become the end; both set means the next pick starts a new
     * range.
     */
    Date startDate = null;
    Date endDate = null;
    //现在选中的日期
    Date nowSelected = null;
    /**
     * Text form of the chosen times in sp's pattern at save time; these are the values put into
     * the result Intent, including from the server-check callback.
     */
    private String startRentingTime;
    private String endRentingTime;

    /**
     * Days the server reports as not rentable, keyed "Y年M月D日" so a repeated day collapses into one
     * entry; onDateSelected refuses clicks on them.
     */
    private HashMap<String, SelectCalendarBean> selectNoRentBeanMap = new HashMap<String, SelectCalendarBean>();//不可选日期
    /**
     * Days spanned by the rental, keyed "rentdays" plus an index by updata; cleared whenever a new
     * start is picked.
     */
    private HashMap<String, SelectCalendarBean> rentDayDate = new HashMap<>();//租用时间

    /**
     * Holds at most one entry under the key "StartTime", and endTimeCalendarBeanMap likewise holds
     * only "endTime"; updateView reads both keys together when choosing the end-day label.
     */
    private HashMap<String, SelectCalendarBean> startTimeCalendarBeanMap = new HashMap<String, SelectCalendarBean>();//存开始时间
    private HashMap<String, SelectCalendarBean> endTimeCalendarBeanMap = new HashMap<String, SelectCalendarBean>();//存结束时间
    /**
     * Days drawn as unavailable and treated as expired on click: "beforeTime"+day for today and
     * earlier days, "beforeTimeMo"+day for the previous month, "overTime"+day for the tail of this
     * month next year. Reusing a key overwrites the entry rather than duplicating it.
     */
    private HashMap<String, SelectCalendarBean> currentMont = new HashMap<>();//超时日期
    /**
     * Per-day prices; genBean and updata copy a matching day's price onto the beans they build,
     * and updateView draws each checked entry with a "¥" label.
     */
    private HashMap<String, SelectCalendarBean> moneyMont = new HashMap<>();//费用日期
    private List<NoRentalTimeBean> noRentalTimeData = new ArrayList<>();

    /**
     * mHandler message codes: currentMonthCode reruns initEndCanlendar, endMonthCode reruns
     * initBeforeCanlendar.
     */
    private final int currentMonthCode = 0x01;
    private final int endMonthCode = 0x02;

    private boolean timejudge = false;//是否需要校验、显示时间选择错误（为true时需调用接口校验）

    @Override
    protected void initView() {
        // ButterKnife.bind must follow setContentView, because the @BindView fields are looked up
        // in that layout; every view access below relies on it.
        setContentView(R.layout.activity_rent_time_select);

        ButterKnife.bind(this);
        tvTitle.setText("选择租车时间");
        llImageBack.setOnClickListener(this);
        calendarView.setOnDateSelectedListener(this);
        calendarView.setOnMonthChangeListener(this);
        flCurrent.setOnClickListener(this);
        btnBookCarSave.setOnClickListener(this);

        //设置日历默认日期
        tvCurrentDay.setText(String.valueOf(calendarView.getCurDay()));
        //设置日历上下限
        int min = calendarView.getCurMonth() + 2;
        // The range runs from the current month to two months ahead, with min = curMonth + 2.
        // Month 3 gives 5, same year, max month 5. Month 10 gives 12; 12/12.0 is not above 1, so
        // same year, and max month 12, since 12 % 12 would give 0. Month 11 gives 13, so next
        // year, max month 1.
        int year = min / 12.0f > 1.0f ? calendarView.getCurYear() + 1 : calendarView.getCurYear();
        int maxMonth = min == 12 ? 12 : min % 12;
        calendarView.setRange(calendarView.getCurYear(), calendarView.getCurMonth(), year, maxMonth);
        calendarView.scrollToCurrent();
        tvMonthDay.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        nextYear = calendarView.getCurYear() + 1;
        // Incoming times carry no seconds, like the "yyyy-MM-dd HH:mm" extras this screen returns,
        // so ":00" is appended before TimeUtils parses them.
        String startTime = getIntent().getStringExtra("startTime");
        String endTime = getIntent().getStringExtra("endTime");
        timejudge = getIntent().getBooleanExtra("timejudge", false);

        try {
            if (startTime != null && !startTime.isEmpty()) {
                this.startDate = TimeUtils.getStringToDate(startTime + ":00");
            } else {
                // Without an incoming time, the default comes from TimeSpacingUtil with ":00"
                // added. That suffixed text is what goes into startRentingTime/endRentingTime and
                // onto the screen.
                startTime = TimeSpacingUtil.get2HoursLaterAllString() + ":00";
                this.startDate = TimeUtils.getStringToDate(startTime + ":00");
            }
            if (endTime != null && !endTime.isEmpty()) {
                this.endDate = TimeUtils.getStringToDate(endTime + ":00");
            } else {
                endTime = TimeSpacingUtil.get2DaysLaterAllString() + ":00";
                this.endDate = TimeUtils.getStringToDate(endTime + ":00");
            }
            // The summary row is shown and filled only when both times parsed; setTimeTotalShow
            // reads startDate and endDate directly.
            if (startDate != null && endDate != null) {
                this.startRentingTime = startTime;
                this.endRentingTime = endTime;
                llyShowRentTime.setVisibility(View.VISIBLE);
                tvStartTime.setText(startRentingTime);
                tvEndTime.setText(endRentingTime);
                setTimeTotalShow(true);
            }
            if (startDate != null && endDate != null) {
                // Marks every day from start to end on the calendar; updata recomputes the day
                // count itself whenever both dates are set.
                updata(TimeUtils.getBetweenDays(startDate, endDate));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //获取当前时间
        getCurTime();
        //获取选择时间
        getInitTime();
        // getCurTime and getInitTime must run before any picker opens, and getInitTime needs
        // startDate from the block above. The posted message reruns initBeforeCanlendar after
        // initView returns; because that method only puts fixed keys into currentMont, running it
        // again leaves the same entries.
        mHandler.sendEmptyMessage(endMonthCode);
        vehId = getIntent().getStringExtra("vehId");
        isShowRentingDate = getIntent().getBooleanExtra("isShowRentingDate", false);
        // Must be set before initBeforeCanlendar parses it on the next line; the handler run
        // queued above also reads it, and by then this assignment has happened.
        rentTimeSplitMin = "0";
        //初始化以前不可选时间
        initBeforeCanlendar();

        //非当天的超时日期的选择
        initEndCanlendar();
    }

    @Override
    protected void initData() {

        // vehId is read in initView, so this relies on initView having run first. With a vehId,
        // the blocked days are fetched and drawn when the response arrives; otherwise the locally
        // built marks are drawn now.
        if (!TextUtils.isEmpty(vehId)) {
            getdata();
        } else {
            updateView();
        }
        // Records the month shown at start for getdayMoney, the same pair that onMonthChange keeps
        // current afterwards.
        myCurrentyear = "" + calendarView.getCurYear();
        myCurrentmonth = "" + calendarView.getCurMonth();
        getdayMoney(myCurrentyear, myCurrentmonth);
    }

    //非当天的超时日期的选择
    private void initEndCanlendar() {
        // Marks the days after today's day number, up to the month length
        // TimeUtils.getMaxDayByYearMonth gives, in the same month one year ahead. Today being the
        // 20th of a 30-day month gives days 21 to 30 there, keyed "overTime21" to "overTime30"; on
        // a month's last day nothing is added.
        int curDay = calendarView.getCurDay();
        int curYear = calendarView.getCurYear();
        int curMonth = calendarView.getCurMonth();
        int nowYear = curYear + 1;
        int maxDayByYearMonth = TimeUtils.getMaxDayByYearMonth(nowYear, curMonth);
        for (int i = curDay + 1; i <= maxDayByYearMonth; i++) {
            com.haibin.calendarview.Calendar calendar = getCalendar(nowYear, curMonth, i);
            SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
            selectCalendarBean.setCalendar(calendar);
            selectCalendarBean.setCheck(true);
            currentMont.put("overTime" + i, selectCalendarBean);
        }


        updateView();
    }

    //初始化以前时间不可选
    private void initBeforeCanlendar() {
        // curMonth, currentMonth and thisMonth all hold the calendar's current month, numbered 1
        // to 12 as the library does.
        int curMonth = calendarView.getCurMonth();
        int curDay = calendarView.getCurDay();
        int curStartYear = calendarView.getCurYear();
        int currentMonth;
        int thisMonth = calendarView.getCurMonth();
        currentMonth = thisMonth;
        Calendar calendarStartTime = Calendar.getInstance();
        int currentyear = calendarStartTime.get(Calendar.YEAR);
        int currentmonth = calendarStartTime.get(Calendar.MONTH);
        int currentday = calendarStartTime.get(Calendar.DATE);
        int currenthour = calendarStartTime.get(Calendar.HOUR_OF_DAY);
        int currentminute = calendarStartTime.get(Calendar.MINUTE);
        // Minutes left until midnight, counted in whole hours: at 22:xx it is 120. With
        // rentTimeSplitMin at "0", the test below needs times ≤ 0, which cannot hold because times
        // is at least 60.
        int times = (24 - currenthour) * 60;
        if (times <= Integer.valueOf(rentTimeSplitMin)) {
            com.haibin.calendarview.Calendar calendar = getCalendar(curStartYear, currentMonth, curDay);
            SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
            selectCalendarBean.setCalendar(calendar);
            selectCalendarBean.setCheck(true);
            currentMont.put("beforeTime" + curDay, selectCalendarBean);
        }
        //23点25分之后当天不可选
        if (currenthour == 23 && currentminute >= 25) {
            // Uses the same key as the branch above, so if both fire only one entry for today is
            // stored.
            com.haibin.calendarview.Calendar calendar = getCalendar(curStartYear, currentMonth, curDay);
            SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
            selectCalendarBean.setCalendar(calendar);
            selectCalendarBean.setCheck(true);
            currentMont.put("beforeTime" + curDay, selectCalendarBean);
        }
        // Days 1 to curDay-1 of the current month; on the 1st the loop runs zero times.
        for (int i = 1; i < curDay; i++) {
            com.haibin.calendarview.Calendar calendar = getCalendar(curStartYear, currentMonth, i);
            SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
            selectCalendarBean.setCalendar(calendar);
            selectCalendarBean.setCheck(true);
            currentMont.put("beforeTime" + i, selectCalendarBean);

        }
        int curMonthDay;

        // For the previous month, January wraps to December and curStartYear is decremented, so
        // the loop below marks December of last year.
        if (curMonth != 1) {
            curMonthDay = CalendarUtil.getMonthDaysCount(curStartYear, currentMonth - 1);


        } else {
            curStartYear--;
            curMonthDay = CalendarUtil.getMonthDaysCount(curStartYear, 12);
        }
        for (int i = 1; i <= curMonthDay; i++) {
            com.haibin.calendarview.Calendar calendar = getCalendar(curStartYear, curMonth != 1 ? currentMonth - 1 : 12, i);
            SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
            selectCalendarBean.setCalendar(calendar);
            selectCalendarBean.setCheck(true);
            currentMont.put("beforeTimeMo" + i, selectCalendarBean);

        }
        updateView();

    }

    @Override
    public void onClick(View v) {
        // Handles back (the activity is closed through ActivityManagerUtils), the "today" button
        // that scrolls the calendar back, and save.
        switch (v.getId()) {
            case R.id.ll_image_back:
                ActivityManagerUtils.getInstance().killActivity(this);
                break;
            case R.id.fl_current:
                calendarView.scrollToCurrent();
                break;
            case R.id.btn_book_car_save:
                // Save needs a start, then an end, then start different from end at minute
                // precision; each failing check shows a toast and returns, leaving the screen
                // open.
                if (startDate != null) {
                    String startTime = TimeUtils.getDateToString(startDate);
                    startRentingTime = startTime;
                    if (startTime == null || startTime.isEmpty()) {
                        ToastUtils.showToast(mContext, "开始时间不能为空");
                        return;
                    }
                    if ((endDate) == null) {
                        ToastUtils.showToast(mContext, getResources().getString(R.string.please_select_the_end_time));
                        return;
                    }
                    // Re-formats both times with sp, overwriting the value just taken from the
                    // default formatter, so the equality check and the returned extras use
                    // "yyyy-MM-dd HH:mm".
                    startRentingTime = TimeUtils.getDateToString(startDate, sp);
                    endRentingTime = TimeUtils.getDateToString(endDate, sp);
                    if (startRentingTime.equals(endRentingTime)) {
                        ToastUtils.showToast(mContext, "开始时间不得等于结束时间");
                        return;
                    }
                    // With timejudge, the result is returned only from judgmentRentTime's success
                    // callback; the strings sent there use TimeUtils' default formatting plus
                    // ":00:00" rather than sp.
                    if (timejudge) {
                        judgmentRentTime(TimeUtils.getDateToString(this.startDate) + ":00:00", TimeUtils.getDateToString(endDate) + ":00:00");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("startTime", startRentingTime);
                        intent.putExtra("endTime", endRentingTime);
                        this.setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.please_select_the_start_time));
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    String myCurrentyear;
    String myCurrentmonth;

    /**
     * Both messages just rerun a mark builder, which ends in updateView. Returning false lets the
     * Handler's own handleMessage run afterwards as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case currentMonthCode:
                    initEndCanlendar();
                    break;
                case endMonthCode:
                    initBeforeCanlendar();
                    break;
            }

            return false;
        }
    });

    final int intervalMin = 30;

    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the visible month as strings and passes it to getdayMoney on every page change.
        myCurrentyear = "" + year;
        myCurrentmonth = "" + month;
        getdayMoney(myCurrentyear, myCurrentmonth);

    }

    @Override
    public void onDateSelected(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        tvLunar.setVisibility(View.VISIBLE);
        tvYear.setVisibility(View.VISIBLE);
        tvMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        tvYear.setText(String.valueOf(calendar.getYear()));
        tvYear.setVisibility(View.GONE);
        tvLunar.setText(calendar.getLunar());
        tvLunar.setVisibility(View.GONE);
        // Reaching the current month of next year rebuilds the marks for that month through
        // mHandler.
        if (calendar.getYear() == nextYear && calendar.getMonth() == calendarView.getCurMonth()) {
            mHandler.sendEmptyMessage(currentMonthCode);
        }
        // Runs on every selection, clicked or not, re-adding rentDayDate entries for the current
        // range; the keys are by index, so existing entries are overwritten rather than doubled.
        if (startDate != null && endDate != null) {
            updata(TimeUtils.getBetweenDays(startDate, endDate));
        }

        Calendar todayCalendar = Calendar.getInstance();
        Calendar calendarDate = Calendar.getInstance();
        // java.util.Calendar months are zero-based while the library's run 1 to 12, hence the -1;
        // the time of day stays at now, and belongCalendar receives it together with the current
        // time.
        calendarDate.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        // Only user clicks open the picker; selections with isClick false stop after the header
        // and range updates.
        if (isClick) {


            // Blocked days reject the click before the expiry check; the comparison uses the
            // library Calendar's equals against the entries built by getdata.
            for (Map.Entry<String, SelectCalendarBean> entry : selectNoRentBeanMap.entrySet()) {
                SelectCalendarBean bean = entry.getValue();
                if (bean.getCalendar().equals(calendar)) {
                    ToastUtils.showToast(mContext, "不可租用时间");
                    return;
                }
            }
            // Only dates that TimeUtils.belongCalendar accepts against the current time open the
            // picker; any other date, and any day marked in currentMont (such as today after
            // 23:25), is reported as expired.
            if (TimeUtils.belongCalendar(calendarDate, todayCalendar)) {
                // A day without scheme text carries no mark and opens the picker at once. A marked
                // day is refused only when it is in currentMont, so price, range and start/end
                // marks stay clickable.
                if (calendar.getScheme() != null) {
                    if (!isMarkedExpired(calendar)) {
                        initCustomTimePicker(calendar);
                    } else {
                        ToastUtils.showToast(mContext, getResources().getString(R.string.the_day_has_expired));
                    }

                } else {
                    initCustomTimePicker(calendar);
                }

            } else {

                ToastUtils.showToast(mContext, getResources().getString(R.string.the_day_has_expired));
            }
            return;
        }
    }

    /**
     * Both show helpers format with a new SimpleDateFormat of the same pattern as sp; passing
     * false blanks the field.
     */
    private void setStartShow(boolean bool) {
        if (bool) {
            tvStartTime.setText(TimeUtils.getDateToString(startDate, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        } else {
            tvStartTime.setText("");
        }
    }

    private void setEndShow(boolean bool) {
        if (bool) {
            tvEndTime.setText(TimeUtils.getDateToString(endDate, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        } else {
            tvEndTime.setText("");
        }
    }


    /**
     * The duration text comes from TimeUtils.getTimeDistance on the sp strings with seconds
     * appended; the picker treats the result "<6" as a span under six hours.
     */
    private void setTimeTotalShow(boolean bool) {
        if (bool) {
            String startTime = TimeUtils.getDateToString(startDate, sp);
            String endTime = TimeUtils.getDateToString(endDate, sp);
            String str = TimeUtils.getTimeDistance(startTime + ":00", endTime + ":00");
            tvTimeTotal.setText("总计  " + str);

        } else {
            tvTimeTotal.setText("");
        }
    }

    /**
     * Turns a Date into a checked library Calendar bean for that day, shifting the month by +1
     * from java.util.Calendar's zero-based field. It copies the price of a matching moneyMont day;
     * if several match, the last one iterated wins.
     */
    private SelectCalendarBean genBean(Date date) {
        Calendar calendar = TimeUtils.getDateToCalender(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        com.haibin.calendarview.Calendar calendar1 = new com.haibin.calendarview.Calendar();
        calendar1.setYear(year);
        calendar1.setMonth(month + 1);
        calendar1.setDay(day);
        SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
        selectCalendarBean.setCalendar(calendar1);
        selectCalendarBean.setCheck(true);
        for (Map.Entry<String, SelectCalendarBean> entry : moneyMont.entrySet()) {
            SelectCalendarBean bean1 = entry.getValue();
            com.haibin.calendarview.Calendar calendar2 = bean1.getCalendar();
            if (calendar1.getYear() == calendar2.getYear()
                    && calendar1.getMonth() == calendar2.getMonth()
                    && calendar1.getDay() == calendar2.getDay()) {
                selectCalendarBean.setPrice(bean1.getPrice());
            }
        }
        return selectCalendarBean;
    }


    /**
     * Compares year, month and day only; if either argument is null the result is false.
     */
    private boolean isSameDay(com.haibin.calendarview.Calendar calendar, com.haibin.calendarview.Calendar calendarOther) {
        if (calendar != null && calendarOther != null) {
            if (calendar.getYear() == calendarOther.getYear() && calendar.getMonth() == calendarOther.getMonth() && calendar.getDay() == calendarOther.getDay()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any currentMont entry falls on the same day, that is when the day is drawn as
     * unavailable; a linear scan over all entries.
     */
    private boolean isMarkedExpired(com.haibin.calendarview.Calendar calendar) {
        for (SelectCalendarBean bean : currentMont.values()) {
            if (isSameDay(bean.getCalendar(), calendar)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new picker for the clicked day each time. It fills the hour and half-hour wheels
     * for that day, titles the picker by what the next pick will set, and shows it over rlRoot;
     * the chosen time then drives the start/end state machine in onOptionsSelect.
     */
    private void initCustomTimePicker(com.haibin.calendarview.Calendar calendar) {
        final int year = calendar.getYear();
        final int month = calendar.getMonth();
        final int day = calendar.getDay();
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                llyShowRentTime.setVisibility(View.VISIBLE);
                String hourName = options1Items.get(options1).getPickerViewText();
                String minName = options2Items.get(options1).get(options2);
                // Builds an unpadded string: month 3, day 5 at 9:30 gives "Y-3-5 9:30:00", while
                // "00" minutes keep two digits. Parsing is left to TimeUtils, and a failure is
                // caught below with the selection state unchanged.
                String dayTime = year + "-" + (month) + "-" + day + " " + hourName + ":" + minName + ":" + "00";
                try {
                    nowSelected = TimeUtils.getStringToDate(dayTime);
                    String startTime = "";
                    String endTime = "";
                    // On the first pick the time becomes the start, any previous range marks and
                    // total are cleared, and lastSelectTime remembers the time so the next picker
                    // opens on the same hour and minute.
                    if (startDate == null && endDate == null) {
                        //点击第一次，即没选开始和结束
                        startDate = nowSelected;
                        setStartShow(true);
                        startTimeCalendarBeanMap.clear();
                        SelectCalendarBean selectCalendarBean = genBean(startDate);
                        startTimeCalendarBeanMap.put("StartTime", selectCalendarBean);

                        setTimeTotalShow(false);
                        rentDayDate.clear();
                        sameDayCalendar = false;

                        lastSelectTime.setTime(nowSelected);

                    } else if (startDate != null && endDate == null) {
                        // A pick equal to or before the start replaces the start; only a strictly
                        // later pick can become the end.
                        boolean bool = nowSelected.after(startDate);
                        if (bool) {
                            //有开始时间，所选时间晚于开始时间，作为结束时间
                            endDate = nowSelected;
                            startTime = TimeUtils.getDateToString(startDate, sp);
                            endTime = TimeUtils.getDateToString(endDate, sp);
                            // A span that getTimeDistance reports as "<6" is refused. endDate is
                            // reset, and the return skips updata and updateView, so the calendar
                            // keeps showing only the start.
                            if ("<6".equals(TimeUtils.getTimeDistance(startTime + ":00", endTime + ":00"))) {
                                ToastUtils.showToast(mContext, "租期不得少于6小时");
                                endDate = null;
                                return;
                            }
                            endDate = nowSelected;
                            setEndShow(true);
                            endTimeCalendarBeanMap.clear();
                            SelectCalendarBean selectCalendarBean = genBean(endDate);
                            endTimeCalendarBeanMap.put("endTime", selectCalendarBean);
                            setTimeTotalShow(true);
                            // When the end day matches the start day, sameDayCalendar is raised
                            // and updateView labels that day "取/还".
                            if (isSameDay(endTimeCalendarBeanMap.get("endTime").getCalendar(),
                                    startTimeCalendarBeanMap.get("StartTime").getCalendar())) {
                                sameDayCalendar = true;
                            }

                        } else {
                            //有开始时间，所选时间不晚于开始时间，重新作为开始时间
                            startDate = nowSelected;
                            setStartShow(true);
                            startTimeCalendarBeanMap.clear();
                            SelectCalendarBean startCalendar = genBean(startDate);
                            startTimeCalendarBeanMap.put("StartTime", startCalendar);
                            setTimeTotalShow(false);
                            rentDayDate.clear();
                            sameDayCalendar = false;
                            lastSelectTime.setTime(nowSelected);

                        }

                    } else if (startDate != null && endDate != null) {
                        //3、有开始和结束时间，点击第三次
                        startDate = nowSelected;
                        setStartShow(true);
                        startTimeCalendarBeanMap.clear();
                        SelectCalendarBean startcalendar = genBean(startDate);
                        startTimeCalendarBeanMap.put("StartTime", startcalendar);
                        // A third pick starts over with this time as the new start, dropping the
                        // end, its label, the total and the range marks.
                        endDate = null;
                        endTimeCalendarBeanMap.clear();
                        setEndShow(false);
                        setTimeTotalShow(false);
                        rentDayDate.clear();
                        sameDayCalendar = false;
                        lastSelectTime.setTime(nowSelected);
                    }
                    // Range marks are rebuilt only once both ends exist; updateView then redraws
                    // everything, including maps cleared above.
                    if (startDate != null && endDate != null) {
                        updata(TimeUtils.getBetweenDays(startDate, endDate));
                    }

                    updateView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                // Wires the custom layout's buttons. tv_title is captured here and set after
                // build() below, so those lines rely on this callback having run during build.
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tv_title = (TextView) v.findViewById(R.id.tv_title);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel positions to the
                        // OnOptionsSelectListener above, and then the picker closes; Cancel closes
                        // it without a pick.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.dismiss();
                    }
                });
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        })


                .setBgColor(0XFFFFFFFF)
                .setContentTextSize(20)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setLineSpacingMultiplier(2.0f)
                .setTextColorCenter(getResources().getColor(R.color.text_black))
                .setCyclic(false, false, false)
                .isDialog(false)//是否显示为对话框样式
                .setLabels("时", "分", null)
                .setOutSideCancelable(false)
                .setDecorView(rlRoot)
                .build();
        // The title follows what the pick will set: the os_text_taketime title when none or both
        // are set, since the pick then becomes a new start, and os_text_returntime when only the
        // start is set.
        if (startDate == null && endDate == null) {//点击第一次，即没选开始和结束
            tv_title.setText(getString(R.string.os_text_taketime));
        } else if (startDate != null && endDate == null) {
            tv_title.setText(getString(R.string.os_text_returntime));
        } else if (startDate != null && endDate != null) {
            tv_title.setText(getString(R.string.os_text_taketime));
        }
        //加载数据
        getNoLinkHourData(calendar);
        // The wheels and their initial positions must be loaded by getNoLinkHourData before show.
        pvOptions.show();

    }

    /**
     * Wheel data, rebuilt by getNoLinkHourData each time a picker opens; options2Items.get(i)
     * lists the minute labels of options1Items.get(i), and onOptionsSelect reads both by the same
     * index.
     */
    private List<TimeHourData> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    /**
     * Current time captured by getCurTime, with hour and minute rounded to the next half-hour
     * slot; getNoLinkHourData uses it to trim today's hours.
     */
    private Calendar CurrentTime = Calendar.getInstance();
    private Calendar initTime = Calendar.getInstance();
    /**
     * The last picked time, or the initial start; its hour and minute choose the wheel positions
     * when a picker opens.
     */
    private Calendar lastSelectTime = Calendar.getInstance();
    private int Currentyear;
    private int Currentmonth;
    private int Currentday;
    private int Currentminute;
    private int Currenthour;
    private int initday;
    private int lastClickday;
    private int initmonth;
    private int lastClickmonth;
    private int inityear;
    private int lastClickyear;
    private int inithour;
    private int lastClickhour;
    private int initminute;
    private int lastClickminute;

    //获取最近的时间
    private void getInitTime() {
        // Needs startDate already set by initView's parsing; both calendars start at the chosen
        // start, so the first picker opens on its hour.
        initTime.setTime(startDate);
        lastSelectTime.setTime(startDate);
        initminute = initTime.get(Calendar.MINUTE);
        inithour = initTime.get(Calendar.HOUR_OF_DAY);
    }

    //获取当前时间
    private void getCurTime() {
        // Rounds now up to the next selectable half hour before 23:00: 14:10 becomes 14:30, 14:40
        // becomes 15:00, 14:57 becomes 15:30. From 23:00 on nothing changes, so 23:40 stays 23:40.
        // Year, month and day are kept unrounded, and the capture happens once, in initView.
        CurrentTime.setTime(new Date());
        Currentyear = CurrentTime.get(Calendar.YEAR);
        Currentmonth = CurrentTime.get(Calendar.MONTH) + 1;
        Currentday = CurrentTime.get(Calendar.DATE);
        Currentminute = CurrentTime.get(Calendar.MINUTE);
        Currenthour = CurrentTime.get(Calendar.HOUR_OF_DAY);
        if (Currentminute > 25 && Currentminute <= 55 && Currenthour < 23) {
            Currenthour = Currenthour + 1;
            Currentminute = 0;
        } else if (Currentminute <= 25 && Currenthour < 23) {
            Currentminute = 30;
        } else if (Currentminute > 55 && Currenthour < 23) {
            Currenthour = Currenthour + 1;
            Currentminute = 30;
        }
    }


    /**
     * Fills the two picker wheels for the given day. Hours are built as TimeHourData with
     * "00"/"30" minute entries, then the minutes are flattened into options2Items so that index i
     * of both lists refers to the same hour.
     */
    private void getNoLinkHourData(com.haibin.calendarview.Calendar calendar) {
        options1Items.clear();
        options2Items.clear();
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        // For today, hours start at Currenthour, and that first hour keeps only minutes from
        // Currentminute up. Currentminute 30 gives just "30", and 0 gives "00" and "30". A
        // Currentminute above 30, possible only at 23:xx, gives the first hour the full "00","30"
        // list.
        if (year == Currentyear && month == Currentmonth && day == Currentday) {
            for (int i = Currenthour; i < 24; i++) {
                TimeHourData bean = new TimeHourData();
                bean.setName(String.valueOf(i));
                List<TimeMinuteData> timeMinuteList = new ArrayList<TimeMinuteData>();
                if (i == Currenthour && Currentminute <= 30) {
                    for (int j = Currentminute; j < 60; j++) {//设置30分钟间隔（注意）
                        if (j % 30 == 0) {
                            TimeMinuteData timeMinute = new TimeMinuteData();
                            if (j == 0) {
                                timeMinute.setName("00");
                            } else {
                                timeMinute.setName(String.valueOf(j));
                            }
                            timeMinuteList.add(timeMinute);
                        }
                    }
                } else {

                    for (int j = 0; j < 60; j++) {//设置30分钟间隔（注意）
                        if (j % 30 == 0) {
                            TimeMinuteData timeMinute = new TimeMinuteData();
                            if (j == 0) {
                                timeMinute.setName("00");
                            } else {
                                timeMinute.setName(String.valueOf(j));
                            }
                            timeMinuteList.add(timeMinute);
                        }
                    }
                }
                bean.setTimeMinuteData(timeMinuteList);
                options1Items.add(bean);
            }
            for (int z = 0; z < options1Items.size(); z++) {//遍历小时
                ArrayList<String> options2items_02 = new ArrayList<>();
                for (int y = 0; y < options1Items.get(z).getTimeMinuteData().size(); y++) {//遍历30分钟间隔
                    options2items_02.add(options1Items.get(z).getTimeMinuteData().get(y).getName());
                }
                options2Items.add(options2items_02);
            }
        } else {
            // Any other day offers all 24 hours, each with "00" and "30".
            for (int i = 0; i < 24; i++) {
                TimeHourData bean = new TimeHourData();
                bean.setName(String.valueOf(i));

                List<TimeMinuteData> timeMinuteList = new ArrayList<TimeMinuteData>();

                for (int j = 0; j < 60; j++) {//设置30分钟间隔（注意）
                    if (j % 30 == 0) {
                        TimeMinuteData timeMinute = new TimeMinuteData();
                        if (j == 0) {
                            timeMinute.setName("00");
                        } else {
                            timeMinute.setName(String.valueOf(j));
                        }
                        timeMinuteList.add(timeMinute);
                    }
                }

                bean.setTimeMinuteData(timeMinuteList);
                options1Items.add(bean);
            }
            for (int z = 0; z < options1Items.size(); z++) {//遍历小时
                ArrayList<String> options2items_02 = new ArrayList<>();
                for (int y = 0; y < options1Items.get(z).getTimeMinuteData().size(); y++) {//遍历30分钟间隔
                    options2items_02.add(options1Items.get(z).getTimeMinuteData().get(y).getName());
                }
                options2Items.add(options2items_02);
            }
        }
        pvOptions.setPicker(options1Items, options2Items, null);//第三级默认为空
        // Preselects the wheels from lastSelectTime. Today's hours starting at 15 and a last pick
        // at 17:30 give w=2 and h=1; a last hour missing from the list falls back to 0, and a
        // minute other than 0 or 30 leaves h at 0.
        inithour = lastSelectTime.get(Calendar.HOUR_OF_DAY);
        initminute = lastSelectTime.get(Calendar.MINUTE);
        int w = 0;
        int h = 0;
        for (w = 0; w < options1Items.size(); w++) {
            if (options1Items.get(w).getName().equals("" + inithour)) {
                break;
            }
        }
        //未找到对应小时则默认选中第一项
        if (w >= options1Items.size()) {
            w = 0;
        }
        if (initminute == 0) {
            h = 0;
        } else if (initminute == 30) {
            h = 1;
        }
        pvOptions.setSelectOptions(w, h);
    }


    //标记租用期间的日期
    private void updata(int days) {
        // Marks each day from the start day to the end day inclusive in rentDayDate, copying any
        // moneyMont price, then redraws. The days argument is replaced by a fresh count whenever
        // both ends are set; nothing is added when the count is 0 or less, and no earlier entries
        // are removed here.
        if (startDate != null && endDate != null) {
            days = TimeUtils.getBetweenDays(startDate, endDate);
        }
        // Normalizes to midnight of the start day so that adding whole days lands on each later
        // day.
        Calendar calendarChoose = Calendar.getInstance();
        calendarChoose.setTime(startDate);
        calendarChoose.set(Calendar.HOUR_OF_DAY, 0);
        calendarChoose.set(Calendar.MINUTE, 0);
        calendarChoose.set(Calendar.SECOND, 0);
        calendarChoose.set(Calendar.MILLISECOND, 0);
        //判断选择的时间 大于0时。
        if (days > 0) {

            Calendar calendarTest;

            // A start on day 10 with a count of 3 marks days 10, 11, 12 and 13 as rentdays0 to
            // rentdays3.
            for (int i = 0; i <= days; i++) {
                // The 1000L makes the product long; i * 86,400,000 in int arithmetic would
                // overflow from i = 25, since 2,160,000,000 exceeds Integer.MAX_VALUE.
                calendarTest = TimeUtils.getLongToCalendar(calendarChoose.getTimeInMillis() + (i * 24 * 60 * 60 * 1000L));
                int y = calendarTest.get(Calendar.YEAR);
                int m = calendarTest.get(Calendar.MONTH) + 1;
                int d = calendarTest.get(Calendar.DATE);
                com.haibin.calendarview.Calendar calendar2 = new com.haibin.calendarview.Calendar();
                calendar2.setYear(y);
                calendar2.setMonth(m);
                calendar2.setDay(d);
                SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
                selectCalendarBean.setCalendar(calendar2);
                selectCalendarBean.setCheck(true);
                for (Map.Entry<String, SelectCalendarBean> entry : moneyMont.entrySet()) {
                    SelectCalendarBean bean1 = entry.getValue();
                    String mkey = entry.getKey();
                    com.haibin.calendarview.Calendar calendar1 = bean1.getCalendar();
                    if (calendar2.getYear() == calendar1.getYear()
                            && calendar2.getMonth() == calendar1.getMonth()
                            && calendar2.getDay() == calendar1.getDay()) {
                        selectCalendarBean.setPrice(bean1.getPrice());
                    }
                }


                rentDayDate.put("rentdays" + i, selectCalendarBean);
            }
        }

        updateView();
    }

    /**
     * Rebuilds the whole scheme list from the maps and gives it to the CalendarView, so a mark
     * change shows only once this runs. The order is blocked days, start, end, range, expired
     * days, then price days. Start and end replace the first same-day entry already in the list,
     * while the later loops only append.
     */
    private void updateView() {
        // Re-puts the start and end entries from the current dates; a null date leaves its map as
        // it is, which is why callers clear the maps themselves.
        if (startDate != null) {
            SelectCalendarBean startTime = genBean(startDate);
            startTimeCalendarBeanMap.put("StartTime", startTime);
        }
        if (endDate != null) {
            SelectCalendarBean endDateCalendarBean = genBean(endDate);
            endTimeCalendarBeanMap.put("endTime", endDateCalendarBean);
        }
        List<com.haibin.calendarview.Calendar> schemeCalendars = new ArrayList<>();
        for (Map.Entry<String, SelectCalendarBean> entry : selectNoRentBeanMap.entrySet()) {
            SelectCalendarBean bean = entry.getValue();
            String key = entry.getKey();
            if (bean.isCheck()) {
                schemeCalendars.add(getSchemeCalendar(bean.getCalendar().getYear(), bean.getCalendar().getMonth(), bean.getCalendar().getDay(), 0xFFFFFFFF, "no", null));
            }
        }
        for (Map.Entry<String, SelectCalendarBean> entry : startTimeCalendarBeanMap.entrySet()) {
            SelectCalendarBean bean = entry.getValue();
            String key = entry.getKey();
            if (bean.isCheck()) {
                boolean has = false;
                int index = 0;
                for (int i = 0; i < schemeCalendars.size(); i++) {
                    if (isSameDay(schemeCalendars.get(i), bean.getCalendar())) {
                        has = true;
                        index = i;
                        break;
                    }
                }
                if (has) {
                    schemeCalendars.remove(index);
                }

                if (bean.getPrice() != null) {
                    schemeCalendars.add(getSchemeCalendar(bean.getCalendar().getYear(), bean.getCalendar().getMonth(), bean.getCalendar().getDay(), selectedColor, "¥" + bean.getPrice(), "取"));
                } else {
                    schemeCalendars.add(getSchemeCalendar(bean.getCalendar().getYear(), bean.getCalendar().getMonth(), bean.getCalendar().getDay(), selectedColor, "", "取"));
                }
            }
        }
        for (Map.Entry<String, SelectCalendarBean> entry : endTimeCalendarBeanMap.entrySet()) {
            SelectCalendarBean bean = entry.getValue();
            String key = entry.getKey();
            if (bean.isCheck()) {
                String title = "";

                String price = "";
                // Reads the "StartTime" entry directly, so an "endTime" entry must never exist
                // without a start entry.
                if (isSameDay(endTimeCalendarBeanMap.get("endTime").getCalendar(),
                        startTimeCalendarBeanMap.get("StartTime").getCalendar())) {
                    title = "取/还";
                } else {
                    title = "还";
                }
                if (bean.getPrice() != null) {
                    price = "¥" + bean.getPrice();
                }
                boolean has = false;
                int index = 0;
                for (int i = 0; i < schemeCalendars.size(); i++) {
                    if (isSameDay(schemeCalendars.get(i), bean.getCalendar())) {
                        has = true;
                        index = i;
                        break;
                    }
                }
                if (has) {
                    schemeCalendars.remove(index);
                }
                schemeCalendars.add(getSchemeCalendar(bean.getCalendar().getYear(), bean.getCalendar().getMonth(), bean.getCalendar().getDay(), selectedColor, price, title));
            }
        }

        for (Map.Entry<String, SelectCalendarBean> entry : rentDayDate.entrySet()) {
            SelectCalendarBean bean = entry.getValue();
            String key = entry.getKey();
            if (bean.isCheck()) {
                if (bean.getPrice() != null) {
                    schemeCalendars.add(getSchemeCalendar(bean.getCalendar().getYear(), bean.getCalendar().getMonth(), bean.getCalendar().getDay(), selectedColor, "¥" + bean.getPrice(), null));
                } else {
                    schemeCalendars.add(getSchemeCalendar(bean.getCalendar().getYear(), bean.getCalendar().getMonth(), bean.getCalendar().getDay(), selectedColor, "", null));
                }
            }
        }
        for (Map.Entry<String, SelectCalendarBean> entry : currentMont.entrySet()) {
            SelectCalendarBean bean = entry.getValue();
            String key = entry.getKey();
            if (bean.isCheck()) {
                schemeCalendars.add(getSchemeCalendar(bean.getCalendar().getYear(), bean.getCalendar().getMonth(), bean.getCalendar().getDay(), 0xFFFFFFFF, "不", null));

            }
        }
        for (Map.Entry<String, SelectCalendarBean> entry : moneyMont.entrySet()) {
            SelectCalendarBean bean = entry.getValue();
            String key = entry.getKey();
            if (bean.isCheck()) {
                schemeCalendars.add(getSchemeCalendar(bean.getCalendar().getYear(), bean.getCalendar().getMonth(), bean.getCalendar().getDay(), 0xFFFFFFFF, "¥" + bean.getPrice(), null));

            }
        }


        calendarView.setSchemeDate(schemeCalendars);
    }

    /**
     * Builds a marked day with a color and main scheme text, plus a second scheme item in a fixed
     * color when text2 is given. updateView passes "取", "还" or "取/还" there, and onDateSelected
     * treats any non-null scheme as a marked day.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text, String text2) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        if (text2 != null) {
            calendar.addScheme(0xFFF37810, text2);
        }
        return calendar;
    }

    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色

        return calendar;
    }

    /**
     * Unmarked library Calendar used for day lookups, with the month numbered 1 to 12 as elsewhere
     * in the library.
     */
    private com.haibin.calendarview.Calendar getCalendar(int year, int month, int day) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * 获取不可选时间数据
     */
    private void getdata() {
        // The loading indicator shown here is hidden by each of the callbacks below.
        loadingShow(mContext);
        // isShowRentingDate picks the split value sent with the request: an empty string when
        // true, "1" otherwise.
        String stringrentTimeSplitMin = isShowRentingDate ? "" : "1";
        NoRentalTimeRequest timeRequest = new NoRentalTimeRequest(ServerApi.USER_ID, vehId, ServerApi.TOKEN, stringrentTimeSplitMin);
        mNetManager.getPostData(ServerApi.Api.GET_USE_DATE, timeRequest, new JsonCallback<NoRentalTimeData>(NoRentalTimeData.class) {
            @Override
            public void onSuccess(NoRentalTimeData timeData, Call call, Response response) {
                loadingHide();
                // Cleared before the null checks, so a response without data empties the blocked
                // days without redrawing until the next updateView.
                selectNoRentBeanMap.clear();
                noRentalTimeData.clear();
                if (timeData != null) {
                    if (timeData.getData() != null) {

                        noRentalTimeData.addAll(timeData.getData());
                        for (NoRentalTimeBean bean : timeData.getData()) {
                            // The key is built from the server's year, month and day, so duplicate
                            // days in the response overwrite one entry.
                            String mapKey = bean.getYear() + "年" + bean.getMonth() + "月" + bean.getDay() + "日";
                            SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
                            selectCalendarBean.setCheck(true);
                            selectCalendarBean.setCalendar(getCalendar(bean.getYear(), bean.getMonth(), bean.getDay()));
                            selectNoRentBeanMap.put(mapKey, selectCalendarBean);
                        }
                        updateView();
                    }
                }
            }

            @Override
            public void loginOutDate() {
                // On session expiry, hiding the loading indicator and leaving through
                // LonginOut.exit are posted to handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                        LonginOut.exit(RentTimeSelectActivity.this);
                    }
                });
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showToast(mContext, "查询失败，请检查网络连接");
                loadingHide();
            }
        });
    }

    /**
     * 校验时间
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    private void judgmentRentTime(final String startTime, final String endTime) {
        // Asks the server whether the vehicle is free for the range. On success the result built
        // in onClick is returned; a non-empty list shows no_rent_date, and a null response only
        // hides the loading indicator.
        loadingShow(mContext);
        JudgmentRentTimeRequest request = new JudgmentRentTimeRequest(vehId, startTime, endTime);
        mNetManager.getPostData(ServerApi.Api.GETVERIFY_FORUSE_DATE, request, new JsonCallback<judgmentRentTimeData>(judgmentRentTimeData.class) {
            @Override
            public void onSuccess(judgmentRentTimeData judgment, Call call, Response response) {
                loadingHide();
                if (judgment != null) {
                    if (judgment.getData() != null && judgment.getData().size() == 0) {// 返回空代表成功，可租用
                        Intent intent = new Intent();
                        intent.putExtra("startTime", startRentingTime);
                        intent.putExtra("endTime", endRentingTime);
                        RentTimeSelectActivity.this.setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.showToast(mContext, getResources().getString(R.string.no_rent_date));
                    }
                }
            }

            @Override
            public void onErrors(final String erroCode, final String erroMessage) {
                super.onErrors(erroCode, erroMessage);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                        // Code "1" shows the server message as a toast, and "113001" shows it in a
                        // dialog; any other code only hides the loading indicator.
                        if (erroCode != null) {
                            if (erroCode.equals("1")) {
                                ToastUtils.showToast(mContext, erroMessage);
                            } else if (TextUtils.equals("113001", erroCode)) {
                                AlertDialogView.showAlertDialog(mContext, "提示", erroMessage, "我知道了");
                            }
                        }
                    }
                });
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                        LonginOut.exit(RentTimeSelectActivity.this);
                    }
                });
            }
        });
    }


    private void getdayMoney(String currentyears, String currentmonths) {
    }
}
