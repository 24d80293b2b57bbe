/*
 * Lets the user pick a rental start and end, each made of a day on a month calendar and an hour
 * and minute from a wheel picker, and hands the range back to the caller through setResult. The
 * calendar marks come from several maps held in fields: days the server reports as unavailable,
 * days outside the selectable range, daily prices, the chosen start and end days, and the days
 * between them. updateView rebuilds the whole mark list from those maps whenever one of them
 * changes. Tapping a day opens the picker, and the first confirmed time becomes the start and
 * switches the screen to end selection. Saving checks the start against now plus four hours, and
 * also against a server check when the caller asked for one, before finishing.
 */
package com.zenmeno.instago.rentCar.timeSelect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.zenmeno.instago.net.request.VehrentInfoMoneyRequest;
import com.zenmeno.instago.net.result.NoRentalTimeBean;
import com.zenmeno.instago.net.result.NoRentalTimeData;
import com.zenmeno.instago.net.result.VehrentInfoMoneyDatas;
import com.zenmeno.instago.net.result.judgmentRentTimeData;
import com.zenmeno.instago.utils.TimeUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.AlertDialogView;
import com.zenmeno.instago.view.calendarView.SelectCalendarBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类描述：选择租车时间
 */
public class UseCarListTimeSelectActivity extends BaseActivity implements CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener {

    /**
     * Minute-precision pattern shared by every use in this class; the start and end strings put
     * into the result Intent are formatted with it.
     */
    private static SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Rebuilt on every day tap by initCustomTimePicker, and read by the picker's own finish and
     * cancel buttons.
     */
    private OptionsPickerView pvOptions;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.img_to_right)
    TextView imgToRight;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.tv_lunar)
    TextView tvLunar;
    @BindView(R.id.tv_current_day)
    TextView tvCurrentDay;
    @BindView(R.id.fl_current)
    FrameLayout flCurrent;
    @BindView(R.id.iv_calendar)
    ImageView ibCalendar;
    @BindView(R.id.tv_lease_start_time)
    TextView tvLeaseStartTime;
    @BindView(R.id.tv_lease_end_time)
    TextView tvLeaseEndTime;
    @BindView(R.id.btn_book_car_save)
    Button btnBookCarSave;
    @BindView(R.id.ly_show_rent_time)
    LinearLayout llyShowRentTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_time_total)
    TextView tvTimeTotal;
    @BindView(R.id.linearLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    /**
     * The year after the current one; onDateSelected compares against it to detect that the user
     * has reached the last month of the calendar range.
     */
    private int nextYear;
    /**
     * Vehicle id taken from the launching Intent and sent with the price, availability and
     * verification requests.
     */
    private String vehId;
    /**
     * Start and end as minute-precision text; these pair of fields are what the result Intent
     * carries back to the caller.
     */
    private String startRentingTime;
    private String endRentingTime;
    /**
     * Chosen start and end instants; null means that side has not been chosen yet, and most
     * marking steps run only when both are non-null.
     */
    private Date rentStartDate;
    private Date rentendtDate;
    /**
     * Year and month whose prices were last requested, updated from onMonthChange.
     */
    private String myCurrentyear;
    private String myCurrentmonth;
    /**
     * When true, the next confirmed picker value becomes the start; confirming a start sets it to
     * false so the following pick becomes the end.
     */
    private boolean IfselectStartTime = true;
    /**
     * Days the server reports as unavailable, keyed by year, month and day text so that a day
     * listed twice keeps a single entry; all are drawn with the "不" mark.
     */
    private HashMap<String, SelectCalendarBean> selectCalendarBeanMap = new HashMap<>();
    /**
     * Every day from the start day through the end day, keyed "rentdays" plus the day offset,
     * filled by updata.
     */
    private HashMap<String, SelectCalendarBean> rentDayDate = new HashMap<>();
    /**
     * Holds at most one entry each, under the keys "StartTime" and "endTime", for the chosen start
     * and end days.
     */
    private HashMap<String, SelectCalendarBean> startTimeCalendarBeanMap = new HashMap<>();
    private HashMap<String, SelectCalendarBean> endTimeCalendarBeanMap = new HashMap<>();
    /**
     * Rebuilt by updateView with every bean that received a mark on the last pass.
     */
    private List<SelectCalendarBean> CalendarBean = new ArrayList<>();
    /**
     * Days outside the selectable range, keyed with the prefixes beforeTime, beforeTimeMo and
     * overTime so the three groups never overwrite one another.
     */
    private HashMap<String, SelectCalendarBean> currentMont = new HashMap<>();
    /**
     * Daily prices keyed "money¥" plus the entry's position in a response, so a later response
     * replaces entries at the same positions and leaves the others in place.
     */
    private HashMap<String, SelectCalendarBean> moneyMont = new HashMap<>();
    /**
     * Copy of the last unavailable-day list from getdata.
     */
    private List<NoRentalTimeBean> noRentalTimeData = new ArrayList<>();
    /**
     * Message codes for mHandler: code 1 marks the days after today in the final month of the
     * range, and code 2 marks the days before today.
     */
    private final int currentMonthCode = 1;
    private final int endMonthCode = 2;
    /**
     * Read from the launching Intent; when true, saving asks the server to verify the range before
     * returning it.
     */
    private boolean timejudge = false;
    /**
     * Runs one of the two marking passes chosen by the message code and reports the message as not
     * consumed.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case currentMonthCode: { // 标记一年后当月的不可选日期
                    initEndCanlendar();
                    break;
                }
                case endMonthCode: { // 标记今天之前的不可选日期
                    initBeforeCanlendar();
                    break;
                }
            }
            return false;
        }
    });

    /**
     * Binds the views, limits the calendar to the span from this month to the same month next
     * year, shows any range passed in by the caller, and then marks the days that cannot be
     * chosen.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_use_time_select);
        ButterKnife.bind(this);
        tvTitle.setText("选择租车时间");
        llImageBack.setOnClickListener(this);
        calendarView.setOnDateSelectedListener(this);
        calendarView.setOnMonthChangeListener(this);
        flCurrent.setOnClickListener(this);
        tvLeaseStartTime.setOnClickListener(this);
        tvLeaseEndTime.setOnClickListener(this);
        btnBookCarSave.setOnClickListener(this);
        tvCurrentDay.setText(String.valueOf(calendarView.getCurDay()));
        tvLeaseStartTime.setTextColor(getResources().getColor(R.color.white));
        tvLeaseEndTime.setTextColor(getResources().getColor(R.color.black));
        // The range ends on the same month one year ahead; initEndCanlendar then blocks that
        // month's days after today's day number, and initBeforeCanlendar blocks the days before
        // today.
        calendarView.setRange(calendarView.getCurYear(), calendarView.getCurMonth(),
                calendarView.getCurYear() + 1,
                calendarView.getCurMonth());
        calendarView.scrollToCurrent();
        tvMonthDay.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        nextYear = calendarView.getCurYear() + 1;
        // The extras are expected in minute precision; ":00" is appended below so TimeUtils
        // receives a value with seconds, for example "10:30" becomes "10:30:00".
        String startTime = getIntent().getStringExtra("startTime");
        String endTime = getIntent().getStringExtra("endTime");
        timejudge = getIntent().getBooleanExtra("timejudge", false);
        // An exception from parsing is swallowed and skips the rest of this block, so the marking
        // passes after it still run.
        try {
            rentStartDate = TimeUtils.getStringToDate(startTime + ":00");
            rentendtDate = TimeUtils.getStringToDate(endTime + ":00");
            if (rentStartDate != null && rentendtDate != null) {
                startRentingTime = TimeUtils.getDateToString(rentStartDate, sp);
                endRentingTime = TimeUtils.getDateToString(rentendtDate, sp);
                llyShowRentTime.setVisibility(View.VISIBLE);
                String StartTime = TimeUtils.getDateToString(rentStartDate, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
                tvStartTime.setText(StartTime);
                String endTimes = TimeUtils.getDateToString(rentendtDate, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
                tvEndTime.setText(endTimes);
                // Total duration text computed by TimeUtils from the two minute strings with
                // seconds added.
                tvTimeTotal.setText("总计  " + TimeUtils.getTimeDistance(startRentingTime + ":00", endRentingTime + ":00"));
            }
            if (rentStartDate != null && rentendtDate != null) {
                // Marks the start day, the end day and the days between them on the calendar,
                // taking the prices from moneyMont.
                int intervalDays = TimeUtils.getBetweenDays(rentStartDate, rentendtDate);
                updata(intervalDays);
            }
        } catch (Exception e) {
        }
        initBeforeCanlendar();
        initEndCanlendar();
    }

    /**
     * Queues the before-today marking, fetches unavailable days only when a vehicle id was passed,
     * and requests prices for the current month.
     */
    @Override
    protected void initData() {
        // Posted rather than called, so the before-today pass runs again from the message queue
        // after this method returns.
        mHandler.sendEmptyMessage(endMonthCode);
        vehId = getIntent().getStringExtra("vehId");
        if (!TextUtils.isEmpty(vehId)) {
            getdata();
        }
        myCurrentyear = calendarView.getCurYear() + "";
        myCurrentmonth = calendarView.getCurMonth() + "";
        getdayMoney(myCurrentyear, myCurrentmonth);
    }


    /**
     * Requests one month of daily prices for the vehicle and stores each priced day in moneyMont
     * before redrawing. The loading indicator is shown here and hidden in onSuccess.
     */
    private void getdayMoney(String year, String month) {
        loadingShow(UseCarListTimeSelectActivity.this.mContext);
        VehrentInfoMoneyRequest request = new VehrentInfoMoneyRequest(vehId
                , year, month);
        mNetManager.getData(ServerApi.Api.GETVEHRENTINFO, request, new JsonCallback<VehrentInfoMoneyDatas>(VehrentInfoMoneyDatas.class) {
            @Override
            public void onSuccess(VehrentInfoMoneyDatas vehrentInfoMoneyDatas, Call call, Response response) {
                loadingHide();
                if (vehrentInfoMoneyDatas != null) {
                    int len = vehrentInfoMoneyDatas.getDates().size();
                    for (int i = 0; i < len; i++) {
                        // A missing year, month or day becomes 0 and the entry is skipped at the
                        // check below; text that is not a number would make parseInt throw.
                        int vyear = vehrentInfoMoneyDatas.getDates().get(i).getYear() != null ? Integer.parseInt(vehrentInfoMoneyDatas.getDates().get(i).getYear()) : 0;
                        int vmonth = vehrentInfoMoneyDatas.getDates().get(i).getMonth() != null ? Integer.parseInt(vehrentInfoMoneyDatas.getDates().get(i).getMonth()) : 0;
                        int vday = vehrentInfoMoneyDatas.getDates().get(i).getDate() != null ? Integer.parseInt(vehrentInfoMoneyDatas.getDates().get(i).getDate()) : 0;
                        if (vyear != 0 && vmonth != 0 && vday != 0) {
                            com.haibin.calendarview.Calendar calendar = getCalendar(vyear, vmonth, vday);
                            SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
                            selectCalendarBean.setCalendar(calendar);
                            selectCalendarBean.setCheck(true);
                            //money
                            if (vehrentInfoMoneyDatas.getDates().get(i).getType() != null) {
                                // Type "3" puts "法" before the price, and every other type stores
                                // the price as plain text; when the type is null, no price is set
                                // on the bean.
                                switch (vehrentInfoMoneyDatas.getDates().get(i).getType()) {
                                    case "1":
                                        selectCalendarBean.setPrice(vehrentInfoMoneyDatas.getDates().get(i).getPrice() + "");
                                        break;
                                    case "2":
                                        selectCalendarBean.setPrice(vehrentInfoMoneyDatas.getDates().get(i).getPrice() + "");
                                        break;
                                    case "3":
                                        selectCalendarBean.setPrice("法" + vehrentInfoMoneyDatas.getDates().get(i).getPrice());
                                        break;
                                    default:
                                        selectCalendarBean.setPrice(vehrentInfoMoneyDatas.getDates().get(i).getPrice() + "");
                                        break;
                                }
                            }
                            // The key uses the index i, so entry 0 of every response lands on
                            // "money¥0" and replaces the previous month's entry 0.
                            moneyMont.put("money" + "¥" + i, selectCalendarBean);
                        }
                    }
                    // With a full range, updata redraws and also refreshes the rental-day prices;
                    // otherwise only a redraw is needed to show the new prices.
                    if (rentStartDate != null && rentendtDate != null) {
                        int days = TimeUtils.getBetweenDays(rentStartDate, rentendtDate);
                        updata(days);
                    } else {
                        updateView();
                    }
                }
            }

            @Override
            public void loginOutDate() {
                // Posted to the activity's handler so the logout exit runs on that handler's
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(UseCarListTimeSelectActivity.this);
                    }
                });
            }
        });
    }

    //生成每日租金的测试数据
    private void initmoneyday() {
        // Fills moneyMont with generated prices for the current month without any request.
        int day = calendarView.getCurDay();
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();

        // Covers today's day number up to day 29, with the price set to day plus 100; for example,
        // day 12 gets "112" under key "money¥22", because the key offset of 10 is added to the
        // day.
        for (int i = day; i < 30; i++) {
            com.haibin.calendarview.Calendar calendar = getCalendar(year, month, i);
            SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
            selectCalendarBean.setCalendar(calendar);
            selectCalendarBean.setCheck(true);
            selectCalendarBean.setPrice(i + 100 + "");
            moneyMont.put("money" + "¥" + (i + 10), selectCalendarBean);
        }
        // Recomputes the rental-day marks so they pick up the generated prices, then redraws.
        if (rentStartDate != null && rentendtDate != null) {
            int days = TimeUtils.getBetweenDays(rentStartDate, rentendtDate);
            updata(days);
        }
        updateView();
    }

    /**
     * 初始化 结束日期
     */
    private void initEndCanlendar() {
        // Reads today from the calendar view; repeated calls, such as each time the user reaches
        // the last month, write the same overTime keys again instead of adding duplicates.
        int day = calendarView.getCurDay();
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        int nextym = year + 1;
        // Day count of this month number in next year, so the leap-year length of February is
        // taken into account.
        int mothDay = TimeUtils.getMaxDayByYearMonth(nextym, month);
        // Marks the days of the same month next year that come after today's day number, because
        // the range set in initView ends on that month. The bound is the month's last day. For
        // example, today being the 15th of a 30-day month marks days 16 to 30. The overTime prefix
        // keeps these keys apart from the beforeTime ones.
        for (int i = day + 1; i <= mothDay; i++) {
            com.haibin.calendarview.Calendar calendar = getCalendar(nextym, month, i);
            SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
            selectCalendarBean.setCalendar(calendar);
            selectCalendarBean.setCheck(true);
            currentMont.put("overTime" + i, selectCalendarBean);
        }
        // Redraws so the new marks show at once.
        updateView();
    }

    /**
     * 初始化当前日期之前的所有日期
     */
    private void initBeforeCanlendar() {
        // Marks as unavailable every day of the current month before today, today itself from
        // 20:00 on, and every day of the previous month.
        int month = calendarView.getCurMonth();
        int day = calendarView.getCurDay();
        int year = calendarView.getCurYear();
        // Same value as month; the previous-month step below tests month but computes with
        // curymonth.
        int curymonth = calendarView.getCurMonth();
        Calendar c2 = Calendar.getInstance();
        int year1 = c2.get(Calendar.YEAR);
        int month1 = c2.get(Calendar.MONTH);
        int day12 = c2.get(Calendar.DAY_OF_MONTH);
        int hour = c2.get(Calendar.HOUR_OF_DAY);
        int minute = c2.get(Calendar.MINUTE);
        // From 20:00, now plus four hours already falls on the next day, so today cannot hold a
        // start that passes the four-hour check on save; for example, at 20:15 today gets the "不"
        // mark.
        if (hour >= 20) {
            com.haibin.calendarview.Calendar calendar = getCalendar(year, curymonth, day);
            SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
            selectCalendarBean.setCalendar(calendar);
            selectCalendarBean.setCheck(true);
            currentMont.put("beforeTime" + day, selectCalendarBean);
        }
        // Days 1 to yesterday of the current month; when today is the 1st, this loop adds nothing.
        for (int i = 1; i < day; i++) {
            com.haibin.calendarview.Calendar calendar = getCalendar(year, curymonth, i);
            SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
            selectCalendarBean.setCalendar(calendar);
            selectCalendarBean.setCheck(true);
            currentMont.put("beforeTime" + i, selectCalendarBean);
        }
        // 加载上个月
        int nextMontdays;
        // In January the previous month is December of the year before, so year is decremented and
        // December's 31 days are used; in any other month, it is month minus one in the same year.
        int prevMonth = curymonth - 1;
        if (month != 1) {
            nextMontdays = CalendarUtil.getMonthDaysCount(year, curymonth - 1);
        } else {
            year--;
            prevMonth = 12;
            nextMontdays = CalendarUtil.getMonthDaysCount(year, 12);
        }
        // Every day of that previous month is stored under its own beforeTimeMo key.
        for (int i = 1; i <= nextMontdays; i++) {
            com.haibin.calendarview.Calendar calendar = getCalendar(year, prevMonth, i);
            SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
            selectCalendarBean.setCalendar(calendar);
            selectCalendarBean.setCheck(true);
            currentMont.put("beforeTimeMo" + i, selectCalendarBean);
        }
        updateView();
    }

    /**
     * Routes the taps for back, jump to today, start or end mode, and save.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_image_back: {
                // Closes this screen through ActivityManagerUtils without setting a result.
                ActivityManagerUtils.getInstance().killActivity(UseCarListTimeSelectActivity.this);
                break;
            }
            case R.id.fl_current: {
                calendarView.scrollToCurrent();
                break;
            }
            case R.id.tv_lease_start_time:// 开始时间
                // Only changes which value the next picker confirmation writes and which label is
                // highlighted; it does not clear the current start.
                IfselectStartTime = true;
                StartTimeCheck();
                break;
            case R.id.tv_lease_end_time:// 结束时间
                IfselectStartTime = false;
                EndTimeCheck();
                break;
            // Save requires a start, a start no earlier than now plus four hours, an end, and an
            // end that differs from the start at minute precision; then it either verifies the
            // range on the server or returns it.
            case R.id.btn_book_car_save://保存
                if (rentStartDate != null) {
                    Calendar calendar = Calendar.getInstance();
                    long time = System.currentTimeMillis();
                    // Four hours in milliseconds: 4 × 60 × 60 × 1000 = 14,400,000.
                    long fktime = 4 * 60 * 60 * 1000l;
                    time = time + fktime;
                    Date date = new Date(time);
                    date.setTime(time);
                    String fktimestr = TimeUtils.getDateToString(date);   //当前时间四小时后
                    String beginstr = TimeUtils.getDateToString(rentStartDate);  //开始时间
                    // The two values are compared as strings in TimeUtils' default format; a
                    // negative result means the start sorts before now plus four hours and leads
                    // to the warning dialog below.
                    int index = beginstr.compareTo(fktimestr);
                    boolean arg = index < 0;
                    startRentingTime = TimeUtils.getDateToString(rentStartDate);
                    if (startRentingTime != null && !startRentingTime.isEmpty()) {
                        if (!arg) {
                            if (rentendtDate != null) {
                                // Both values are reformatted with the minute pattern, so starts
                                // and ends in the same minute count as equal, and these strings
                                // are the ones returned to the caller.
                                startRentingTime = TimeUtils.getDateToString(rentStartDate, sp);
                                endRentingTime = TimeUtils.getDateToString(rentendtDate, sp);

                                if (startRentingTime.equals(endRentingTime)) {
                                    ToastUtils.showToast(mContext, "开始时间不得等于结束时间");
                                } else {
                                    // The server check receives strings in TimeUtils' default
                                    // format with ":00:00" appended, while the Intent later
                                    // carries the minute-pattern strings set just above.
                                    if (timejudge) {
                                        String startTime = TimeUtils.getDateToString(rentStartDate);
                                        String endTime = TimeUtils.getDateToString(rentendtDate);
                                        startTime = startTime + ":00:00";
                                        endTime = endTime + ":00:00";
                                        judgmentRentTime(startTime, endTime);
                                    } else {

                                        // Returns the chosen range to the calling activity under
                                        // the keys startTime and endTime.
                                        Intent intent = new Intent();
                                        intent.putExtra("startTime", startRentingTime);
                                        intent.putExtra("endTime", endRentingTime);
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                }
                            } else {
                                ToastUtils.showToast(mContext, getResources().getString(R.string.please_select_the_end_time));
                            }

                        } else {
                            // Shown when the start is earlier than now plus four hours.
                            AlertDialogView.showAlertDialog(mContext, "提示", getResources().getString(R.string.start_time_cannot_be_earlier_than_four_hours));
                        }
                    } else {
                        ToastUtils.showToast(mContext, "开始时间不能为空");
                    }
                } else {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.please_select_the_start_time));
                }
                break;
        }
    }

    /**
     * Binds the views again after BaseActivity's onCreate has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Asks the server whether the vehicle is free between the two times, and returns the range
     * only on an empty answer list.
     */
    private void judgmentRentTime(String startTime, String endTime) {
        loadingShow(mContext);
        JudgmentRentTimeRequest request = new JudgmentRentTimeRequest(vehId, startTime, endTime);
        mNetManager.getPostData(ServerApi.Api.GETVERIFY_FORUSE_DATE, request, new JsonCallback<judgmentRentTimeData>(judgmentRentTimeData.class) {
            @Override
            public void onSuccess(judgmentRentTimeData judgmentRentTimeData, Call call, Response response) {
                loadingHide();
                if (judgmentRentTimeData != null) {
                    // An empty list means the range passed the check and is handed back; a
                    // non-empty or null list leaves the screen open without any message.
                    if (judgmentRentTimeData.getData() != null && judgmentRentTimeData.getData().size() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("startTime", startRentingTime);
                        intent.putExtra("endTime", endRentingTime);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {
                    ToastUtils.showToast(mContext, "获取数据失败");
                }
            }

            @Override
            public void onMessage(final String erroCode, final String erroMessage) {
                loadingHide();
                if (erroCode != null) {
                    if (erroCode.equals("1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                ToastUtils.showToast(mContext, erroMessage);
                            }
                        });


                    } else if (TextUtils.equals("113001", erroCode)) {

                        // A dialog with a single button that only dismisses it, so the user stays
                        // on this screen to choose another range.
                        new AlertDialog.Builder(UseCarListTimeSelectActivity.this)
                                .setTitle("提示")
                                .setCancelable(true)
                                .setMessage(erroMessage)
                                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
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
                        if (erroCode != null) {
                            if (erroCode.equals("1")) {
                                ToastUtils.showToast(mContext, erroMessage);
                            } else if (TextUtils.equals("113001", erroCode)) {
                                // This dialog's button listener is empty and relies on the dialog
                                // closing itself when the button is pressed.
                                new AlertDialog.Builder(mContext)
                                        .setTitle("提示")
                                        .setMessage(erroMessage)
                                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }).show();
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
                        LonginOut.exit(UseCarListTimeSelectActivity.this);
                    }
                });
            }
        });
    }


    @Override
    public void onMonthChange(int year, int month) {
        myCurrentyear = year + "";
        myCurrentmonth = month + "";
        getdayMoney(myCurrentyear, myCurrentmonth);
    }

    @Override
    public void onDateSelected(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        tvLunar.setVisibility(View.VISIBLE);
        tvYear.setVisibility(View.VISIBLE);
        tvMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        tvYear.setText(String.valueOf(calendar.getYear()));
        // The year and lunar views receive their text but stay hidden, because both are set to
        // GONE right after.
        tvYear.setVisibility(View.GONE);
        tvLunar.setText(calendar.getLunar());
        tvLunar.setVisibility(View.GONE);
        // Reaching the same month one year ahead triggers the pass that blocks days after today's
        // day number in that month.
        if (calendar.getYear() == nextYear && calendar.getMonth() == calendarView.getCurMonth()) {
            mHandler.sendEmptyMessage(currentMonthCode);
        }
        if (rentStartDate != null && rentendtDate != null) {
            int days = TimeUtils.getBetweenDays(rentStartDate, rentendtDate);
            updata(days);
        }
        Calendar time = Calendar.getInstance();   //当前日期
        Calendar time2 = Calendar.getInstance();   //选中日期
        // time2 keeps the current clock time and only takes the tapped date; the library's month
        // is 1-based, and java.util.Calendar's is 0-based, hence the minus one.
        time2.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        // isClick separates a user tap from a selection made by the view itself, such as after
        // scrollToCurrent; only taps open the picker.
        if (isClick) {
            // TimeUtils.belongCalendar with the tapped day and now decides whether the day can
            // still be picked; otherwise the expired toast is shown.
            if (TimeUtils.belongCalendar(time2, time)) {
                if (calendar.getScheme() != null) {
                    // A day whose scheme text is "不" (before today, beyond the range, or
                    // unavailable on the server) is refused with the expired toast.
                    if (calendar.getScheme().equals("不")) {
                        ToastUtils.showToast(mContext, getResources().getString(R.string.the_day_has_expired));
                    } else {
                        Calendar time21 = Calendar.getInstance();   //选中日期
                        time21.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
                        initCustomTimePicker(calendar);
                    }
                } else {
                    Calendar time21 = Calendar.getInstance();   //选中日期
                    time21.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
                    initCustomTimePicker(calendar);
                }

            } else {
                ToastUtils.showToast(mContext, getResources().getString(R.string.the_day_has_expired));
            }
        }
    }

    /**
     * Highlights the start label and dims the end label to show that the next pick sets the start.
     */
    private void StartTimeCheck() {
        tvLeaseStartTime.setTextColor(getResources().getColor(R.color.white));
        tvLeaseStartTime.setBackground(getResources().getDrawable(R.drawable.tv_time_seclect_true));
        tvLeaseEndTime.setTextColor(getResources().getColor(R.color.black));
        tvLeaseEndTime.setBackground(getResources().getDrawable(R.drawable.tv_time_seclect_false));
    }


    /**
     * The reverse highlight for end selection, using the start and end drawables of the unselected
     * and selected states.
     */
    private void EndTimeCheck() {
        tvLeaseStartTime.setTextColor(getResources().getColor(R.color.black));
        tvLeaseStartTime.setBackground(getResources().getDrawable(R.drawable.tv_start_time_seclect_false));
        tvLeaseEndTime.setTextColor(getResources().getColor(R.color.white));
        tvLeaseEndTime.setBackground(getResources().getDrawable(R.drawable.tv_end_time_seclect_true));
    }

    /**
     * true 重置时间
     */
    public boolean timeJudgment() {
        // Returns TimeUtils.belongCalendar for the start and end when both are set, and false
        // otherwise; callers clear the end when it returns true.
        boolean isTimeJudgment = false;
        if (rentStartDate != null && rentendtDate != null) {
            boolean timeBetween = TimeUtils.belongCalendar(rentStartDate, rentendtDate);
            if (timeBetween) {
                isTimeJudgment = true;
            }
        }
        return isTimeJudgment;
    }

    /**
     * Builds the hour and minute picker for the tapped day. Confirming it writes the start or the
     * end, depending on IfselectStartTime, and refreshes the marks.
     */
    private void initCustomTimePicker(final com.haibin.calendarview.Calendar calendar) {
        final int year = calendar.getYear();
        final int month = calendar.getMonth();
        final int day = calendar.getDay();

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText();
                String txx = options2Items.get(options1).get(option2);
                // Numbers are joined without padding, so month 3, day 5, hour 9 and minute 5 give
                // "…-3-5 9:5:00".
                String date = year + "-" + month + "-" + day + " " + tx + ":" + txx + ":" + "00";  //拼接日期
                if (IfselectStartTime) {  //开始时间
                    try {
                        rentStartDate = TimeUtils.getStringToDate(date);
                        String StartTime = TimeUtils.getDateToString(rentStartDate, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
                        tvStartTime.setText(StartTime);  //显示出开始时间
                        // After a start is set, the screen switches to end selection
                        // automatically.
                        IfselectStartTime = false;
                        EndTimeCheck();
                        startTimeCalendarBeanMap.clear();
                        llyShowRentTime.setVisibility(View.VISIBLE);
                        Calendar calendar1 = TimeUtils.getDateToCalender(rentStartDate);
                        int year = calendar1.get(Calendar.YEAR);
                        // java.util.Calendar months are 0-based, so the month is increased by one
                        // for the library calendar below.
                        int month = calendar1.get(Calendar.MONTH);
                        int day = calendar1.get(Calendar.DATE);
                        com.haibin.calendarview.Calendar calendar2 = new com.haibin.calendarview.Calendar();
                        calendar2.setYear(year);
                        calendar2.setMonth(month + 1);
                        calendar2.setDay(day);
                        SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
                        selectCalendarBean.setCalendar(calendar2);
                        selectCalendarBean.setCheck(true);
                        // Copies the daily price of the start day, if moneyMont holds one, so the
                        // start mark can show it.
                        for (Map.Entry<String, SelectCalendarBean> entry : moneyMont.entrySet()) {
                            SelectCalendarBean callBean = entry.getValue();
                            String k1 = entry.getKey();
                            com.haibin.calendarview.Calendar calendar3 = callBean.getCalendar();
                            if (calendar2.getYear() == calendar3.getYear() && calendar2.getMonth() == calendar3.getMonth() && calendar2.getDay() == calendar3.getDay()) {
                                String money = callBean.getPrice();
                                selectCalendarBean.setPrice(money);
                            }
                        }

                        startTimeCalendarBeanMap.put("StartTime", selectCalendarBean);
                        // When timeJudgment reports a conflict between the new start and the
                        // existing end, the end, its mark, the rental days and the total are
                        // cleared, and end selection stays active.
                        if (timeJudgment()) {
                            rentendtDate = null;
                            tvEndTime.setText("");
                            endTimeCalendarBeanMap.clear();
                            rentDayDate.clear();
                            EndTimeCheck();
                            IfselectStartTime = false;
                            tvTimeTotal.setText("");
                        }
                        // With both ends still set, the rental days and the total are rebuilt for
                        // the new start.
                        if (rentStartDate != null && rentendtDate != null) {
                            int day12 = TimeUtils.getBetweenDays(rentStartDate, rentendtDate);
                            updata(day12);
                        }
                        if (rentStartDate != null && rentendtDate != null) {
                            startRentingTime = TimeUtils.getDateToString(rentStartDate, sp);
                            endRentingTime = TimeUtils.getDateToString(rentendtDate, sp);
                            tvTimeTotal.setText("总计  " + TimeUtils.getTimeDistance(startRentingTime + ":00", endRentingTime + ":00"));
                        }
                        updateView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {   //结束时间
                    try {
                        // A parse failure leaves the previous end in place.
                        rentendtDate = TimeUtils.getStringToDate(date);
                    } catch (Exception e) {
                    }
                    // An end that conflicts with the start, as judged by timeJudgment, is
                    // discarded together with the rental-day marks and the total.
                    if (timeJudgment()) {
                        rentendtDate = null;
                        tvEndTime.setText("");
                        endTimeCalendarBeanMap.clear();
                        rentDayDate.clear();
                        tvTimeTotal.setText("");
                    } else {
                        tvEndTime.setText(TimeUtils.getDateToString(rentendtDate, new SimpleDateFormat("yyyy-MM-dd HH:mm")));  //显示出结束时间
                        endTimeCalendarBeanMap.clear();
                        rentDayDate.clear();
                        llyShowRentTime.setVisibility(View.VISIBLE);

                        if (rentStartDate != null && rentendtDate != null) {
                            startRentingTime = TimeUtils.getDateToString(rentStartDate, sp);
                            endRentingTime = TimeUtils.getDateToString(rentendtDate, sp);
                            tvTimeTotal.setText("总计  " + TimeUtils.getTimeDistance(startRentingTime + ":00", endRentingTime + ":00"));
                        }
                        // Builds the end mark with the end day's price from moneyMont in the same
                        // way as for the start.
                        Calendar calendar1 = TimeUtils.getDateToCalender(rentendtDate);
                        int year = calendar1.get(Calendar.YEAR);
                        int month = calendar1.get(Calendar.MONTH);
                        int day = calendar1.get(Calendar.DATE);
                        com.haibin.calendarview.Calendar calendar2 = new com.haibin.calendarview.Calendar();
                        calendar2.setYear(year);
                        calendar2.setMonth(month + 1);
                        calendar2.setDay(day);
                        SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
                        selectCalendarBean.setCalendar(calendar2);
                        selectCalendarBean.setCheck(true);
                        for (Map.Entry<String, SelectCalendarBean> entry : moneyMont.entrySet()) {
                            SelectCalendarBean callBean = entry.getValue();
                            String k1 = entry.getKey();
                            com.haibin.calendarview.Calendar calendar3 = callBean.getCalendar();
                            if (calendar2.getYear() == calendar3.getYear() && calendar2.getMonth() == calendar3.getMonth() && calendar2.getDay() == calendar3.getDay()) {
                                String money = callBean.getPrice();
                                selectCalendarBean.setPrice(money);
                            }
                        }
                        endTimeCalendarBeanMap.put("endTime", selectCalendarBean);
                        if (rentStartDate != null && rentendtDate != null) {
                            // Refreshes the marks from the start day through the new end day.
                            int day1 = TimeUtils.getBetweenDays(rentStartDate, rentendtDate);
                            updata(day1);
                        }

                    }
                    updateView();
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView finishTextView = (TextView) v.findViewById(R.id.tv_finish);
                TextView cancleTextView = (TextView) v.findViewById(R.id.tv_cancel);
                finishTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker call onOptionsSelect with the current
                        // positions, and only then is it dismissed.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });

                cancleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel dismisses the picker without calling onOptionsSelect, so no value
                        // changes.
                        pvOptions.dismiss();
                    }
                });
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        })
                .setBgColor(0xFFFFFFFF).setContentTextSize(18)//选项文字大小
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setLineSpacingMultiplier((float) 1.6).setTextColorCenter(getResources().getColor(R.color.text_black))
                .setCyclic(false, false, false).isDialog(false)
                .setLabels("时", "分", null)
                .setOutSideCancelable(false)
                .build();
        // The picker is built before this call because getNoLinkHourData ends by calling
        // pvOptions.setPicker with the new columns.
        getNoLinkHourData(calendar);
        pvOptions.show();
    }

    /**
     * Marks every day from the start day through the end day as a rental day with its price.
     * rentStartDate must be non-null, because Calendar.setTime is given it directly; the callers
     * check this.
     */
    private void updata(int num) {
        if (rentStartDate != null && rentendtDate != null) {
            // With both dates present, the argument is replaced by the recomputed day count, so
            // the value passed in only matters when one of them is null.
            int day = TimeUtils.getBetweenDays(rentStartDate, rentendtDate);
            num = day;
        }
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(rentStartDate);
        // Starting from midnight of the start day makes each step of 24 hours land on the
        // following date.
        calendar1.set(Calendar.HOUR_OF_DAY, 0);//时
        calendar1.set(Calendar.MINUTE, 0);//分
        calendar1.set(Calendar.SECOND, 0);//秒
        calendar1.set(Calendar.MILLISECOND, 0);//毫秒
        // The loop covers num + 1 days; for example, num 2 marks the start day and the next two
        // days under rentdays0 to rentdays2, while num 0 marks nothing and only redraws.
        if (num > 0) {
            for (int i = 0; i <= num; i++) {
                long time = calendar1.getTimeInMillis() + i * 24 * 60 * 60 * 1000L;
                Calendar calendar2 = TimeUtils.getLongToCalendar(time);
                int year = calendar2.get(Calendar.YEAR);
                int month = calendar2.get(Calendar.MONTH);
                int day = calendar2.get(Calendar.DATE);
                com.haibin.calendarview.Calendar calendar3 = new com.haibin.calendarview.Calendar();
                calendar3.setYear(year);
                calendar3.setMonth(month + 1);
                calendar3.setDay(day);
                SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
                selectCalendarBean.setCalendar(calendar3);
                selectCalendarBean.setCheck(true);
                // Copies the price of the matching day from moneyMont; days without a price keep a
                // null price and receive the plain "租" mark.
                for (Map.Entry<String, SelectCalendarBean> entry : moneyMont.entrySet()) {
                    SelectCalendarBean callBean = entry.getValue();
                    String k1 = entry.getKey();
                    com.haibin.calendarview.Calendar calendar4 = callBean.getCalendar();
                    if (calendar3.getYear() == calendar4.getYear() && calendar3.getMonth() == calendar4.getMonth() && calendar3.getDay() == calendar4.getDay()) {
                        String money = callBean.getPrice();
                        selectCalendarBean.setPrice(money);
                    }
                }
                rentDayDate.put("rentdays" + i, selectCalendarBean);
            }
        }
        updateView();
    }

    /**
     * 选中时间之后获取选中的天数时刻的时间段
     */
    private List<TimeHourData> options1Items = new ArrayList<TimeHourData>();
    /**
     * Minute strings for each hour, in the same order as options1Items, so index options1 of the
     * picker picks the matching minute list.
     */
    private List<List<String>> options2Items = new ArrayList<>();
    /**
     * Now plus four hours, recomputed on each call of getNoLinkHourData; the fields below hold its
     * parts, with the month made 1-based.
     */
    private Calendar CurrentTime = Calendar.getInstance();
    private int Currentyear;
    private int Currentmonth;
    private int Currentday;
    private int Currenthour;
    private int Currentminute;

    /**
     * Fills the hour and minute columns for the tapped day. The lower limit is now plus four
     * hours. When the tapped day is that limit's date, hours start at the limit hour, and that
     * hour's minutes start at the limit minute rounded up to a multiple of five; a limit minute
     * past 55 starts the hours at the next one (before hour 23). Every other day
     * gets hours 0 to 23 with minutes 0, 5 … 55. Example: now 14:07 gives a limit of 18:07, so
     * hours run 18 to 23 and hour 18 offers minutes 10 to 55.
     */
    private void getNoLinkHourData(final com.haibin.calendarview.Calendar calendar) {
        // Both lists are cleared first, because the picker is rebuilt on every tap and would
        // otherwise repeat the hours.
        options1Items.clear();
        options2Items.clear();
        //获取当前日期
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        long time = System.currentTimeMillis();
        long fktime = 4 * 60 * 60 * 1000l;
        time = time + fktime;
        CurrentTime.setTime(new Date(time));    //当前系统时间四小时后
        Currentyear = CurrentTime.get(Calendar.YEAR);
        Currentmonth = CurrentTime.get(Calendar.MONTH) + 1;
        Currentday = CurrentTime.get(Calendar.DAY_OF_MONTH);
        Currenthour = CurrentTime.get(Calendar.HOUR_OF_DAY);
        Currentminute = CurrentTime.get(Calendar.MINUTE);
        // Only the date of the limit gets a partial day; any other tapped day, including one
        // earlier than the limit's date, gets the full day, and the save check then judges the
        // start.
        if (year == Currentyear && month == Currentmonth && day == Currentday) {
            for (int i = (Currentminute > 55 && Currenthour < 23) ? Currenthour + 1 : Currenthour; i < 24; i++) {  //小时  0--24   选中当前日期用  (添加距离当前时间4小时之后的)
                TimeHourData startNoLinkTimeData = new TimeHourData();
                startNoLinkTimeData.setName(String.valueOf(i));
                List<TimeMinuteData> startNoLinkHourData = new ArrayList<>();
                if (i == Currenthour && Currentminute <= 55) {
                    for (int j = Currentminute; j < 60; j++) {
                        if (j % 5 == 0) {
                            TimeMinuteData startNoLinkHourData1 = new TimeMinuteData();
                            startNoLinkHourData1.setName(String.valueOf(j));
                            startNoLinkHourData.add(startNoLinkHourData1);
                        }
                    }
                } else {
                    for (int j = 0; j < 60; j++) {  //分钟   0--60
                        if (j % 5 == 0) {
                            TimeMinuteData startNoLinkHourData1 = new TimeMinuteData();
                            startNoLinkHourData1.setName(String.valueOf(j));
                            startNoLinkHourData.add(startNoLinkHourData1);
                        }
                    }
                }

                startNoLinkTimeData.setTimeMinuteData(startNoLinkHourData);
                options1Items.add(startNoLinkTimeData);
            }
            // Flattens each hour's minute objects into plain strings for the second column.
            for (int i = 0; i < options1Items.size(); i++) {  //小时  0--24
                ArrayList<String> startNoLinkHourDataList = new ArrayList<>();
                for (int i1 = 0; i1 < options1Items.get(i).getTimeMinuteData().size(); i1++) { //分钟
                    startNoLinkHourDataList.add(options1Items.get(i).getTimeMinuteData().get(i1).getName());
                }
                options2Items.add(startNoLinkHourDataList);
            }
        } else {
            for (int i = 0; i < 24; i++) {  //小时  0--24
                TimeHourData startNoLinkTimeData = new TimeHourData();
                startNoLinkTimeData.setName(String.valueOf(i));
                List<TimeMinuteData> startNoLinkHourData = new ArrayList<>();
                for (int j = 0; j < 60; j++) {  //分钟   0--60
                    if (j % 5 == 0) {
                        TimeMinuteData startNoLinkHourData1 = new TimeMinuteData();
                        startNoLinkHourData1.setName(String.valueOf(j));
                        startNoLinkHourData.add(startNoLinkHourData1);
                    }
                }
                startNoLinkTimeData.setTimeMinuteData(startNoLinkHourData);
                options1Items.add(startNoLinkTimeData);
            }
            for (int i = 0; i < options1Items.size(); i++) {  //小时  0--24
                ArrayList<String> startNoLinkHourDataList = new ArrayList<>();
                for (int i1 = 0; i1 < options1Items.get(i).getTimeMinuteData().size(); i1++) { //分钟
                    startNoLinkHourDataList.add(options1Items.get(i).getTimeMinuteData().get(i1).getName());
                }
                options2Items.add(startNoLinkHourDataList);
            }
        }

        // Null for the third level leaves the picker with two columns, hours and minutes.
        pvOptions.setPicker(options1Items, options2Items, null);
    }

    /**
     * 更新界面
     */
    private void updateView() {
        // Rebuilds the whole mark list in a fixed order (server-unavailable days, start, end,
        // rental days, out-of-range days, prices), and setSchemeDate replaces what the calendar
        // showed before.
        CalendarBean.clear();
        List<com.haibin.calendarview.Calendar> schemeDate = new ArrayList<>();
        //已租车的日期
        for (Map.Entry<String, SelectCalendarBean> entry : selectCalendarBeanMap.entrySet()) {
            SelectCalendarBean callBean = entry.getValue();
            String k1 = entry.getKey();
            boolean index = callBean.isCheck();
            if (index) {
                CalendarBean.add(callBean);
                // Unavailable days are drawn in white with "不", the text that onDateSelected tests
                // to refuse a tap.
                schemeDate.add(getSchemeCalendar(callBean.getCalendar().getYear(), callBean.getCalendar().getMonth(), callBean.getCalendar().getDay(), 0xFFFFFFFF, "不"));
            }
        }
        //选中的开始日期
        for (Map.Entry<String, SelectCalendarBean> entry : startTimeCalendarBeanMap.entrySet()) {
            SelectCalendarBean callBean = entry.getValue();
            String k1 = entry.getKey();
            boolean index = callBean.isCheck();
            if (index) {
                CalendarBean.add(callBean);
                if (callBean.getPrice() != null) {
                    // The start, end and rental days are drawn in green, with "起", "止" or "租"
                    // followed by the price when one was found, for example "¥起120".
                    schemeDate.add(getSchemeCalendar(callBean.getCalendar().getYear(), callBean.getCalendar().getMonth(), callBean.getCalendar().getDay(), 0xff4dd562, "¥" + "起" + callBean.getPrice()));
                } else {
                    schemeDate.add(getSchemeCalendar(callBean.getCalendar().getYear(), callBean.getCalendar().getMonth(), callBean.getCalendar().getDay(), 0xff4dd562, "起"));
                }

            }
        }
        //选中的结束日期
        for (Map.Entry<String, SelectCalendarBean> entry : endTimeCalendarBeanMap.entrySet()) {
            SelectCalendarBean callBean = entry.getValue();
            String k1 = entry.getKey();
            boolean index = callBean.isCheck();
            if (index) {
                CalendarBean.add(callBean);
                if (callBean.getPrice() != null) {
                    schemeDate.add(getSchemeCalendar(callBean.getCalendar().getYear(), callBean.getCalendar().getMonth(), callBean.getCalendar().getDay(), 0xff4dd562, "¥" + "止" + callBean.getPrice()));
                } else {
                    schemeDate.add(getSchemeCalendar(callBean.getCalendar().getYear(), callBean.getCalendar().getMonth(), callBean.getCalendar().getDay(), 0xff4dd562, "止"));
                }

            }
        }
        //租车租车的时间日期
        for (Map.Entry<String, SelectCalendarBean> entry : rentDayDate.entrySet()) {  //显示租车日期
            SelectCalendarBean callBean = entry.getValue();
            String k1 = entry.getKey();
            boolean index = callBean.isCheck();
            if (index) {
                CalendarBean.add(callBean);
                if (callBean.getPrice() != null) {
                    schemeDate.add(getSchemeCalendar(callBean.getCalendar().getYear(), callBean.getCalendar().getMonth(), callBean.getCalendar().getDay(), 0xff4dd562, "¥" + "租" + callBean.getPrice()));
                } else {
                    schemeDate.add(getSchemeCalendar(callBean.getCalendar().getYear(), callBean.getCalendar().getMonth(), callBean.getCalendar().getDay(), 0xff4dd562, "租"));
                }

            }
        }

        //不可选的日期
        for (Map.Entry<String, SelectCalendarBean> entry : currentMont.entrySet()) {
            SelectCalendarBean callBean = entry.getValue();
            String k1 = entry.getKey();
            boolean index = callBean.isCheck();
            if (index) {
                CalendarBean.add(callBean);
                // Days before today, today from 20:00 on, the previous month, and days past
                // today's number in the last month get the same white "不" mark.
                schemeDate.add(getSchemeCalendar(callBean.getCalendar().getYear(), callBean.getCalendar().getMonth(), callBean.getCalendar().getDay(), 0xFFFFFFFF, "不"));
            }
        }
        //每日租金
        for (Map.Entry<String, SelectCalendarBean> entry : moneyMont.entrySet()) {
            SelectCalendarBean callBean = entry.getValue();
            String k1 = entry.getKey();
            boolean index = callBean.isCheck();
            if (index) {
                CalendarBean.add(callBean);
                // Every priced day gets a white "¥" plus its price, so one date can appear several
                // times in the list with different texts.
                schemeDate.add(getSchemeCalendar(callBean.getCalendar().getYear(), callBean.getCalendar().getMonth(), callBean.getCalendar().getDay(), 0xFFFFFFFF, "¥" + callBean.getPrice()));
            }
        }

        calendarView.setSchemeDate(schemeDate);
    }

    /**
     * Builds a calendar mark with a color and text; the month stays 1-based, as the calendar
     * library uses it.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Same as the overload above, but leaves the scheme text unset.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        return calendar;
    }

    /**
     * A date-only library calendar with a 1-based month, used inside the beans as the day to
     * compare and mark.
     */
    private com.haibin.calendarview.Calendar getCalendar(int year, int month, int day) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }


    /**
     * Fetches the days on which this vehicle cannot be rented and stores them in
     * selectCalendarBeanMap for the "不" marks.
     */
    private void getdata() {
        loadingShow(mContext);
        // Sends the stored user id, the vehicle id, the stored token and an empty last argument.
        NoRentalTimeRequest request = new NoRentalTimeRequest(ServerApi.USER_ID, vehId, ServerApi.TOKEN, "");
        mNetManager.getPostData(ServerApi.Api.GET_USE_DATE, request, new JsonCallback<NoRentalTimeData>(NoRentalTimeData.class) {
                    @Override
                    public void onSuccess(NoRentalTimeData noRentalTimeData, Call call, Response response) {
                        loadingHide();
                        // The map and the list are emptied first, so days no longer reported are
                        // dropped; with a null answer, the screen is not redrawn and keeps its
                        // previous marks until the next redraw.
                        selectCalendarBeanMap.clear();
                        UseCarListTimeSelectActivity.this.noRentalTimeData.clear();
                        if (noRentalTimeData != null && noRentalTimeData.getData() != null) {
                            UseCarListTimeSelectActivity.this.noRentalTimeData.addAll(noRentalTimeData.getData());
                            for (NoRentalTimeBean noRentalTimeBean : noRentalTimeData.getData()) {
                                // The key is built from year, month and day, so two entries for
                                // the same day share one map slot.
                                String key = noRentalTimeBean.getYear() + "年" + noRentalTimeBean.getMonth() + "月" + noRentalTimeBean.getDay() + "日";
                                SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
                                selectCalendarBean.setCheck(true);
                                com.haibin.calendarview.Calendar calendar = getCalendar(noRentalTimeBean.getYear(), noRentalTimeBean.getMonth(), noRentalTimeBean.getDay());
                                selectCalendarBean.setCalendar(calendar);
                                selectCalendarBeanMap.put(key, selectCalendarBean);
                            }
                            updateView();
                        }
                    }

                    @Override
                    public void loginOutDate() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadingHide();
                                LonginOut.exit(UseCarListTimeSelectActivity.this);
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showToast(mContext, "查询失败，请检查网络连接");
                        loadingHide();
                    }

                    @Override
                    public void onErrors(String erroCode, final String erroMessage) {
                        super.onErrors(erroCode, erroMessage);
                        loadingHide();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(mContext, erroMessage);
                            }
                        });
                    }
                }
        );
    }

}
