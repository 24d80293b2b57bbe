// Stand-in for CalendarView, com.haibin.calendarview (not served by the registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Shows one month as a grid of days (weeks from Sunday), each with its mark text below the day
 * number. A tap selects a day; a horizontal fling turns to the next or previous month within
 * the range. Listeners hear of the selected day and of month and year changes.
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar mToday = new Calendar();
    private int mShownYear;
    private int mShownMonth;
    private int mMinYear = 1971;
    private int mMinMonth = 1;
    private int mMaxYear = 2099;
    private int mMaxMonth = 12;
    private Calendar mSelected;
    private final List<Calendar> mSchemes = new ArrayList<>();
    private OnDateSelectedListener mDateSelectedListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnYearChangeListener mYearChangeListener;
    private final LinearLayout mGrid;
    private final GestureDetector mGestureDetector;

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday.setYear(now.get(java.util.Calendar.YEAR));
        mToday.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        mToday.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        mShownYear = mToday.getYear();
        mShownMonth = mToday.getMonth();
        LinearLayout week = new LinearLayout(context);
        for (String name : WEEK) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            week.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mGrid);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // In this stub a horizontal fling turns the month; the library's CalendarView
                // instead pages months by swiping a ViewPager.
                showMonth(mShownYear, mShownMonth + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
        buildMonth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    /** Limits the months that can be shown, from minYear-minMonth to maxYear-maxMonth. */
    public void setRange(int minYear, int minMonth, int maxYear, int maxMonth) {
        mMinYear = minYear;
        mMinMonth = minMonth;
        mMaxYear = maxYear;
        mMaxMonth = maxMonth;
        showMonth(mShownYear, mShownMonth);
    }

    /** Shows this month and selects today. */
    public void scrollToCurrent() {
        showMonth(mToday.getYear(), mToday.getMonth());
        select(withScheme(mToday.getYear(), mToday.getMonth(), mToday.getDay()), false);
    }

    /** Marks these days with their scheme text and colour. */
    public void setSchemeDate(List<Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) {
            mSchemes.addAll(schemes);
        }
        buildMonth();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mDateSelectedListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    private void showMonth(int year, int month) {
        while (month > 12) {
            month -= 12;
            year++;
        }
        while (month < 1) {
            month += 12;
            year--;
        }
        int index = year * 12 + month;
        index = Math.max(mMinYear * 12 + mMinMonth, Math.min(mMaxYear * 12 + mMaxMonth, index));
        int newYear = (index - 1) / 12;
        int newMonth = (index - 1) % 12 + 1;
        boolean yearChanged = newYear != mShownYear;
        boolean monthChanged = yearChanged || newMonth != mShownMonth;
        mShownYear = newYear;
        mShownMonth = newMonth;
        buildMonth();
        if (monthChanged && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(newYear, newMonth);
        }
        if (yearChanged && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(newYear);
        }
    }

    private Calendar withScheme(int year, int month, int day) {
        for (Calendar scheme : mSchemes) {
            if (scheme.getYear() == year && scheme.getMonth() == month && scheme.getDay() == day) {
                return scheme;
            }
        }
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected = calendar;
        buildMonth();
        if (mDateSelectedListener != null) {
            mDateSelectedListener.onDateSelected(calendar, isClick);
        }
    }

    /**
     * This stub rebuilds the month as rows of plain TextViews on every change and selection,
     * whereas the library draws each month with a MonthView subclass painted on a canvas.
     */
    private void buildMonth() {
        mGrid.removeAllViews();
        int firstWeekday = new GregorianCalendar(mShownYear, mShownMonth - 1, 1).get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = CalendarUtil.getMonthDaysCount(mShownYear, mShownMonth);
        LinearLayout row = null;
        for (int cell = 0; cell < 42; cell++) {
            if (cell % 7 == 0) {
                if (cell - firstWeekday >= days) {
                    break;
                }
                row = new LinearLayout(getContext());
                mGrid.addView(row);
            }
            int day = cell - firstWeekday + 1;
            View view = day >= 1 && day <= days ? newDayView(withScheme(mShownYear, mShownMonth, day)) : new View(getContext());
            row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private View newDayView(final Calendar calendar) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        TextView dayText = new TextView(getContext());
        dayText.setText(String.valueOf(calendar.getDay()));
        dayText.setGravity(Gravity.CENTER);
        cell.addView(dayText);
        if (calendar.getScheme() != null) {
            TextView schemeText = new TextView(getContext());
            schemeText.setText(calendar.getScheme());
            schemeText.setTextSize(10);
            schemeText.setGravity(Gravity.CENTER);
            if (calendar.getSchemeColor() != 0 && calendar.getSchemeColor() != Color.WHITE) {
                schemeText.setTextColor(calendar.getSchemeColor());
            }
            cell.addView(schemeText);
        }
        for (Calendar.Scheme scheme : calendar.getSchemes()) {
            TextView extra = new TextView(getContext());
            extra.setText(scheme.text);
            extra.setTextSize(10);
            extra.setTextColor(scheme.color);
            extra.setGravity(Gravity.CENTER);
            cell.addView(extra);
        }
        if (calendar.isSameDay(mSelected)) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFF4CD293);
            background.setCornerRadius(12);
            cell.setBackground(background);
            dayText.setTextColor(Color.WHITE);
        } else if (calendar.isSameDay(mToday)) {
            dayText.setTextColor(0xFF4CD293);
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(calendar, true);
            }
        });
        return cell;
    }
}
