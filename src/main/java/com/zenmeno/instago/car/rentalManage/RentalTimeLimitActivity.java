/*
 * Shows a calendar on which the user marks days on which a vehicle is not rentable, and returns
 * the marked days to the calling screen. Every marked or unmarked day is a SelectCalendarBean
 * stored in selectCalendarBeanMap, keyed by a year/month/day string. initData seeds that map
 * either from a list passed in the intent or from a server request. Date taps, the weekend and
 * weekday buttons, and reset all edit the map and then call updateView. updateView rebuilds
 * calendarBean from the checked entries and repaints the day marks, and Save returns calendarBean
 * as the activity result.
 */
package com.zenmeno.instago.car.rentalManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.CalendarView;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.NoRentalTimeRequest;
import com.zenmeno.instago.net.result.NoRentalTimeBean;
import com.zenmeno.instago.net.result.NoRentalTimeData;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.calendarView.SelectCalendarBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RentalTimeLimitActivity extends BaseActivity implements CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener {
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_weekend_not_rentable)
    TextView tvWeekendNotRentable;
    @BindView(R.id.tv_weekdays_not_rentable)
    TextView tvWeekdaysNotRentable;


    private TextView mTextMonthDay;

    private TextView mTextYear;

    private TextView mTextLunar;

    private TextView mTextCurrentDay;

    private CalendarView mCalendarView;//日历

    private RelativeLayout mRelativeTool;

    private CalendarLayout mCalendarLayout;

    /**
     * Holds one entry per day that has ever been touched, keyed as year + "年" + month + "月" + day
     * + "日" with no zero padding, so month 3, day 5 gives "…年3月5日"; unchecked entries stay in the
     * map, so a later tap only flips the flag.
     */
    private HashMap<String, SelectCalendarBean> selectCalendarBeanMap = new HashMap<String, SelectCalendarBean>();
    /**
     * Derived list of the checked beans only, rebuilt by updateView on every change; this is what
     * Save hands back to the caller.
     */
    private List<SelectCalendarBean> calendarBean = new ArrayList<>();
    //是否设置周末未出租,界面内
    private boolean IsWeekendNotRentable = false;
    //是否设置周一到周五未出租，界面内
    private boolean IsWeekNotRentable = false;
    /**
     * Opaque ARGB color given to every marked day through getSchemeCalendar.
     */
    private final int selectedColor = 0xff4dd562;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_rental_time_limit);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.non_rental_time_limit));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getResources().getString(R.string.reset));
        tvRight.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        llImageBack.setOnClickListener(this);
        tvWeekendNotRentable.setOnClickListener(this);
        tvWeekdaysNotRentable.setOnClickListener(this);

        mTextMonthDay = (TextView) findViewById(R.id.tv_month_day);
        mTextYear = (TextView) findViewById(R.id.tv_year);
        mTextLunar = (TextView) findViewById(R.id.tv_lunar);
        mRelativeTool = (RelativeLayout) findViewById(R.id.rl_tool);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mTextCurrentDay = (TextView) findViewById(R.id.tv_current_day);
        //设置可选择日期范围（本月开始至一年后的同月结束）
        mCalendarView.setRange(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurYear() + 1, mCalendarView.getCurMonth());
        mCalendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        mCalendarView.scrollToCurrent();
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        // Seeds the tracked month with today's month, so the weekend and weekday buttons act on
        // the visible month before any date is tapped.
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mTextMonthDay.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");

        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_weekend_not_rentable:
                weekendNotRentable();
                break;
            case R.id.tv_weekdays_not_rentable:
                weekNotRentable();
                break;
            case R.id.tv_right:
                reset();
                break;
            case R.id.btn_save:
                Intent intent = new Intent();
                // The cast requires the runtime list to be Serializable, which holds for the
                // ArrayList initializer and for a list read back with getSerializable.
                intent.putExtra("calendar", (Serializable) calendarBean);
                setResult(RESULT_OK, intent);
                ActivityManagerUtils.getInstance().killActivity(this);
                break;
            case R.id.ll_image_back:
                // Finishes without setResult, so the caller receives the default cancelled result
                // and keeps its old data.
                ActivityManagerUtils.getInstance().killActivity(this);
                break;
            default:
                break;
        }
    }

    private String vehId;

    @Override
    protected void initData() {
        // Only getdata uses vehId, to ask the server for this vehicle's stored days.
        vehId = getIntent().getStringExtra("vehId");
        List<SelectCalendarBean> calendar = null;
        if (getIntent().getExtras() != null)
            calendar = (List<SelectCalendarBean>) getIntent().getExtras().getSerializable("calendar");
        if (calendar != null) {
            // calendarBean becomes the very list that came in the intent; updateView clears and
            // refills it later.
            calendarBean = calendar;
        }
        if (calendar != null) {
            for (SelectCalendarBean bean : calendar) {
                String yyAnMm = bean.getCalendar().getYear() + "年" + bean.getCalendar().getMonth() + "月" + bean.getCalendar().getDay() + "日";
                selectCalendarBeanMap.put(yyAnMm, bean);
            }
            // The map must be filled before this call, because updateView clears calendarBean,
            // which is the same object as calendar, and would otherwise leave nothing to copy
            // from.
            updateView();
        } else {
            // With no list in the extras, the starting marks come from the server instead.
            getdata();
        }
    }


    @Override
    public void onYearChange(int year) {
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isSelect) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        // Keeps the previous year and month before they are overwritten, so the check below can
        // detect a change of month.
        int prevYear = mYear;
        int prevMonth = mMonth;
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mTextYear.setVisibility(View.GONE);
        mTextLunar.setVisibility(View.GONE);
        //选中日期与上次选中日期不在同一月时，重置周末和工作日的一键设置状态
        if (prevYear != calendar.getYear() || prevMonth != calendar.getMonth()) {
            IsWeekendNotRentable = false;
            IsWeekNotRentable = false;
        }
        if (isSelect) {
            //日历号转中文格式
            String yyAnMm = calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日";
            // A day seen before has its flag flipped, so a second tap unmarks it; an unseen day is
            // added as checked.
            if (selectCalendarBeanMap.containsKey(yyAnMm)) {
                SelectCalendarBean bean = selectCalendarBeanMap.get(yyAnMm);
                bean.setCheck(!bean.isCheck());
                selectCalendarBeanMap.put(yyAnMm, bean);
            } else {
                SelectCalendarBean bean = new SelectCalendarBean();
                bean.setCheck(true);
                bean.setCalendar(calendar);
                selectCalendarBeanMap.put(yyAnMm, bean);
            }
        }
        updateView();
    }

    /**
     * Builds a marker calendar for setSchemeDate; updateView passes the text "不" and selectedColor
     * for each checked day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色，则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    private Calendar getCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Rebuilds both outputs from the map: checked beans go into calendarBean and marker calendars
     * go into the view. HashMap iteration order is unspecified, so the order of calendarBean is
     * arbitrary.
     */
    private void updateView() {
        calendarBean.clear();
        List<Calendar> list = new ArrayList<>();
        Iterator<Map.Entry<String, SelectCalendarBean>> iterator = selectCalendarBeanMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, SelectCalendarBean> next = iterator.next();
            SelectCalendarBean value = next.getValue();
            if (value.isCheck()) {
                calendarBean.add(value);
                list.add(getSchemeCalendar(value.getCalendar().getYear(), value.getCalendar().getMonth(),
                        value.getCalendar().getDay(), selectedColor, "不"));
            }
        }
        // Replaces the full set of marks, so unchecked days lose their mark on this repaint.
        mCalendarView.setSchemeDate(list);
    }

    /**
     * 本月周末不可出租
     */

    private void weekendNotRentable() {
        //mMonth表示这个月有多少天
        int mMonth = CalendarUtil.getMonthDaysCount(mYear, this.mMonth);
        // The first tap writes a checked bean for every weekend day of the month, and the next tap
        // writes unchecked beans for the same days. In both cases existing beans are overwritten,
        // including days toggled by hand.
        if (!IsWeekendNotRentable) {
            IsWeekendNotRentable = !IsWeekendNotRentable;
            for (int i = 1; i < mMonth + 1; i++) {
                if (CalendarUtil.isWeekend(getCalendar(mYear, this.mMonth, i))) {
                    String yyAnMm = mYear + "年" + this.mMonth + "月" + i + "日";
                    SelectCalendarBean bean = new SelectCalendarBean();
                    bean.setCheck(true);
                    bean.setCalendar(getCalendar(mYear, this.mMonth, i));
                    selectCalendarBeanMap.put(yyAnMm, bean);
                }
            }
        } else {
            IsWeekendNotRentable = !IsWeekendNotRentable;
            for (int i = 1; i < mMonth + 1; i++) {
                if (CalendarUtil.isWeekend(getCalendar(mYear, this.mMonth, i))) {
                    String yyAnMm = mYear + "年" + this.mMonth + "月" + i + "日";
                    SelectCalendarBean bean = new SelectCalendarBean();
                    bean.setCheck(false);
                    bean.setCalendar(getCalendar(mYear, this.mMonth, i));
                    selectCalendarBeanMap.put(yyAnMm, bean);
                }
            }
        }
        updateView();
    }

    /**
     * 本月周一到周五不可出租
     */

    private void weekNotRentable() {
        //mMonth表示这个月有多少天
        int mMonth = CalendarUtil.getMonthDaysCount(mYear, this.mMonth);
        // Same on/off pattern as weekendNotRentable, applied to the days that
        // CalendarUtil.isWeekend rejects.
        if (!IsWeekNotRentable) {
            IsWeekNotRentable = !IsWeekNotRentable;
            for (int i = 1; i < mMonth + 1; i++) {
                //这里判断那一天是否为周末
                if (!CalendarUtil.isWeekend(getCalendar(mYear, this.mMonth, i))) {
                    String yyAnMm = mYear + "年" + this.mMonth + "月" + i + "日";
                    SelectCalendarBean bean = new SelectCalendarBean();
                    bean.setCheck(true);
                    bean.setCalendar(getCalendar(mYear, this.mMonth, i));
                    selectCalendarBeanMap.put(yyAnMm, bean);
                }
            }
        } else {
            IsWeekNotRentable = !IsWeekNotRentable;
            for (int i = 1; i < mMonth + 1; i++) {
                if (!CalendarUtil.isWeekend(getCalendar(mYear, this.mMonth, i))) {
                    String yyAnMm = mYear + "年" + this.mMonth + "月" + i + "日";
                    SelectCalendarBean bean = new SelectCalendarBean();
                    bean.setCheck(false);
                    bean.setCalendar(getCalendar(mYear, this.mMonth, i));
                    selectCalendarBeanMap.put(yyAnMm, bean);
                }
            }
        }
        updateView();
    }


    /**
     * Drops every entry, so nothing is marked or returned afterwards; the two one-tap flags keep
     * their current values.
     */
    private void reset() {
        selectCalendarBeanMap.clear();
        updateView();
    }

    /**
     * 获取非出租日期
     */
    private void getdata() {
        showLoading();
        // The request is built from the static user id and token in ServerApi plus this vehicle's
        // id.
        NoRentalTimeRequest request = new NoRentalTimeRequest(ServerApi.USER_ID, vehId, ServerApi.TOKEN, "1");
        mNetManager.getPostData(ServerApi.Api.GET_USE_DATE, request, new JsonCallback<NoRentalTimeData>(NoRentalTimeData.class) {
            @Override
            public void onSuccess(NoRentalTimeData data, Call call, Response response) {
                hideLoading();
                // Server data replaces any local edits. When data or its list is null, the map
                // stays empty but the view is not repainted.
                selectCalendarBeanMap.clear();
                if (data != null && data.getData() != null) {
                    for (NoRentalTimeBean bean : data.getData()) {
                        // Uses the same key format as the rest of the class, so later taps on
                        // these days find and toggle them.
                        String yyAnMm = bean.getYear() + "年" + bean.getMonth() + "月" + bean.getDay() + "日";
                        SelectCalendarBean selectCalendarBean = new SelectCalendarBean();
                        selectCalendarBean.setCheck(true);
                        selectCalendarBean.setCalendar(getCalendar(bean.getYear(), bean.getMonth(), bean.getDay()));
                        selectCalendarBeanMap.put(yyAnMm, selectCalendarBean);
                    }
                    updateView();
                }
            }

            @Override
            public void loginOutDate() {
                // Posts to the activity's handler so the toast, loading dismissal and logout run
                // on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        loadingHide();
                        LonginOut.exit(RentalTimeLimitActivity.this);
                    }
                });
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showToast(RentalTimeLimitActivity.this, "查询失败，请检查网络连接");
                hideLoading();
            }

            @Override
            public void onErrors(String code, final String erroMessage) {
                super.onErrors(code, erroMessage);
                hideLoading();
                // The message is shown through runOnUiThread because this callback may not run on
                // the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(RentalTimeLimitActivity.this, erroMessage);
                    }
                });
            }
        });
    }

    /**
     * Year and month of the most recently selected day; the bulk buttons read them, and
     * onDateSelected compares against them to detect a month change.
     */
    private int mYear;
    private int mMonth;

    /**
     * Wrapped in runOnUiThread so that the network callbacks can call it from any thread.
     */
    private void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().showLoading(RentalTimeLimitActivity.this);
            }
        });
    }

    private void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().stopLoading();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
