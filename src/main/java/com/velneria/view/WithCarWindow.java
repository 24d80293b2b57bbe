/*
 * Builds a title-bar widget that shows the current vehicle's logo and plate number; tapping it,
 * when vehicles exist, drops down a popup listing every vehicle, and picking one switches the
 * current car. The shared VehicleLogic is fetched lazily by checkVehicleLogic, which also
 * registers this object for vehicle events. Those events arrive in onMessageReceive and, like the
 * constructor and list selection, flow into refreshCarCord, which redraws the title and reports to
 * SelectCarCallBack. The field carCord keeps the last shown car so the next refresh can compare
 * against it, and onDestory unregisters the listener.
 */
package com.velneria.view;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.interfaces.car.archives.model.CarCord;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.six.utils.ImageLoader;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.PropertyListener;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.golo3.tools.WindowUtils;

import java.util.List;

/**
 * 车辆信息控件
 */
public class WithCarWindow implements PropertyListener {
    private VehicleLogic vehicleLogic;

    private LayoutInflater inflater;
    private View carTitleView;
    private ImageView carLogo;
    private TextView carNum;

    private BaseActivity superActivity;

    private Drawable downDrawable;
    /**
     * Last car passed to showCarInfo; refreshCarCord compares it with the newly fetched car before
     * overwriting it.
     */
    private CarCord carCord;
    private PopupWindow popupWindow;
    private CarAdapter carAdapter;
    private ListView listView;

    private SelectCarCallBack selectCarCallBack;

    /**
     * The callback is assigned before the closing refreshCarCord call, so the caller receives one
     * selectCar call during construction, with what = -1 and param = 0.
     */
    public WithCarWindow(final BaseActivity superActivity, SelectCarCallBack selectCarCallBack) {
        this.superActivity = superActivity;

        downDrawable = ContextCompat.getDrawable(superActivity, R.drawable.six_down);
        inflater = LayoutInflater.from(superActivity);

        carTitleView = inflater.inflate(R.layout.six_car_window, null);
        carTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-fetches and re-registers VehicleLogic if onDestory has cleared it, so a click
                // after destruction does not hit a null field.
                checkVehicleLogic();

                if (vehicleLogic.isHasCar())//有车才弹窗
                    showPopupWindow();
            }
        });
        carLogo = (ImageView) carTitleView.findViewById(R.id.car_logo);
        carLogo.setVisibility(View.GONE);
        carNum = (TextView) carTitleView.findViewById(R.id.car_num);

        this.selectCarCallBack = selectCarCallBack;

        refreshCarCord();
    }

    @Override
    public void onMessageReceive(Object sender, int who, Object... args) {
        // Only the eight VehicleLogic event codes below trigger a refresh; each must carry a first
        // argument whose text is an integer, since parseInt throws on anything else.
        if (sender instanceof VehicleLogic) {
            switch (who) {
                case VehicleLogic.QUERY_CAR_ARCHIVE:
                case VehicleLogic.CREATE_CAR:
                case VehicleLogic.DELETE_CAR:
                case VehicleLogic.UNREGISTER_GOLO_BOX:
                case VehicleLogic.UPDATE_CAR_INFO:
                case VehicleLogic.SET_DEFAULT_CAR:
                case VehicleLogic.PRODUCT_REGIST_PRODUCT:
                case VehicleLogic.CHANGE_CONNECTOR:
                    L.d("WithCarWindow", "onMessageReceive", who + "");
                    refreshCarCord(who, Integer.parseInt(args[0].toString()));
                    break;
            }
        }
    }

    /**
     * 返回车辆控件视图
     */
    public View getCarView() {
        return carTitleView;
    }

    /**
     * Adds the title view with wrap_content in both directions and returns this, allowing new
     * WithCarWindow(activity, cb).into(bar).
     */
    public WithCarWindow into(ViewGroup viewGroup) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        viewGroup.addView(carTitleView, params);

        return this;
    }

    /**
     * Uses -1 and 0 to mark a refresh not caused by a VehicleLogic event.
     */
    public void refreshCarCord() {
        refreshCarCord(-1, 0);
    }

    /**
     * With no previous car the loading flag is true only when a car now exists, so the first
     * refresh with a car gives true and with none gives false; otherwise the previous car's
     * isLodingData decides against the new one.
     */
    public void refreshCarCord(int what, int param) {
        checkVehicleLogic();

        CarCord _carCord = vehicleLogic.getCurrentCarCord();
        final boolean isLoadingData = carCord == null ? _carCord != null : carCord.isLodingData(_carCord);
        this.carCord = _carCord;
        showCarInfo(carCord);

        if (selectCarCallBack != null)
            selectCarCallBack.selectCar(carCord, isLoadingData, what, param);
    }

    /**
     * Registers for the same event codes that onMessageReceive handles; the two lists must be kept
     * in step.
     */
    private void checkVehicleLogic() {
        if (vehicleLogic == null) {
            vehicleLogic = Singlton.getInstance(VehicleLogic.class);
            vehicleLogic.addListener1(this, VehicleLogic.QUERY_CAR_ARCHIVE, VehicleLogic.CREATE_CAR, VehicleLogic.DELETE_CAR,
                    VehicleLogic.SET_DEFAULT_CAR, VehicleLogic.UPDATE_CAR_INFO, VehicleLogic.CHANGE_CONNECTOR,
                    VehicleLogic.UNREGISTER_GOLO_BOX, VehicleLogic.PRODUCT_REGIST_PRODUCT);

            L.i("WithCarWindow", "init", "vehicleLogic=" + vehicleLogic);
        }
    }

    /**
     * 显示单例车辆
     */
    void showCarInfo(CarCord carCord) {
        // With no car the title shows the no_cars text and drops the down arrow, matching the
        // click handler, which opens the popup only when isHasCar is true.
        if (carCord != null) {
            // 显示车辆logo根据url
            ImageLoader.getInstance().loadImg(carCord.getLogo_url(), carLogo, superActivity);
            //显示车牌号
            carNum.setText(carCord.getMine_car_plate_num());
            carNum.setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
        } else {
            carNum.setText(R.string.no_cars);
            carNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Root of the popup content, inflated once with the popup.
     */
    View view;

    /**
     * 初始化弹出框
     */
    private void showPopupWindow() {
        checkVehicleLogic();

        List<CarCord> carCords = vehicleLogic.getCarCords();

        // The popup, list and adapter are built on the first open only and reused afterwards.
        if (popupWindow == null) {
            view = inflater.inflate(R.layout.six_car_window_layout, null);
            listView = (ListView) view.findViewById(R.id.listView);
            carAdapter = new CarAdapter(carCords);
            listView.setAdapter(carAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Switches only for an in-range row, then refreshCarCord re-reads the current
                    // car and calls the callback with -1 and 0; the popup is dismissed either way.
                    if (position >= 0 && position < parent.getAdapter().getCount()) {
                        CarCord carCord = (CarCord) parent.getAdapter().getItem(position);
                        vehicleLogic.switchCar(carCord);
                        refreshCarCord();
                    }

                    if (popupWindow != null)
                        popupWindow.dismiss();
                }
            });

            //高度 = 屏幕高度 - carTileView 的高度;
            int w = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is fixed at first open: for example a 1920 px display and a 144 px title give
            // a 1776 px popup.
            int h = WindowUtils.getDisplayWidthAndHeight(superActivity)[1] - carTitleView.getHeight();
            popupWindow = new PopupWindow(view, w, h);

            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            // A transparent background is set so that, together with outside touch, touching
            // outside the popup dismisses it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            popupWindow.update();
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window opacity, undoing the dimming applied just before
                    // showing.
                    backgroundAlpha(1f);
                }
            });

            // Taps on the popup's root area, outside the list rows, close the popup.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null)
                        popupWindow.dismiss();
                }
            });
        }

        // The adapter keeps the list from the first open, so each open hands it the latest list
        // from VehicleLogic.
        carAdapter.notify(carCords);

        // Dims the activity to half opacity while the popup is up.
        backgroundAlpha(0.5f);
        popupWindow.showAsDropDown(carTitleView);
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, from 0.0 transparent to 1.0 opaque.
        WindowManager.LayoutParams lp = superActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        superActivity.getWindow().setAttributes(lp);
    }

    /**
     * After this, any refresh or click re-registers through checkVehicleLogic.
     */
    public void onDestory() {
        if (vehicleLogic != null) {
            vehicleLogic.removeListener(this);
            vehicleLogic = null;
        }
    }

    static class ViewHolder {
        ImageView carLogo;
        TextView carNum;
    }

    /**
     * Supplies one row per vehicle for the popup list.
     */
    class CarAdapter extends BaseAdapter {
        private List<CarCord> carCords;

        public CarAdapter(List<CarCord> carCords) {
            this.carCords = carCords;
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows instead of failing.
            return carCords != null ? carCords.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            if (position >= 0 && position < getCount())
                return carCords.get(position);
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row and its cached child views when one is given, inflating only
            // when none exists.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.six_car_item, null);
                holder = new ViewHolder();
                holder.carLogo = (ImageView) convertView.findViewById(R.id.car_logo);
                holder.carNum = (TextView) convertView.findViewById(R.id.car_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CarCord carCord = (CarCord) getItem(position);
            // Logos are loaded at 39 by 30 dp, converted to pixels.
            if (carCord != null) {
                // 显示车辆logo根据url
                ImageLoader.getInstance().loadImg(carCord.getLogo_url(), holder.carLogo, superActivity, WindowUtils.dip2px(39f), WindowUtils.dip2px(30f));
                // 显示车牌号
                holder.carNum.setText(carCord.getMine_car_plate_num());
            }
            return convertView;
        }

        /**
         * Replaces the list reference and asks the ListView to redraw.
         */
        public void notify(List<CarCord> carCords) {
            this.carCords = carCords;
            notifyDataSetChanged();
        }
    }

    public interface SelectCarCallBack {
        /**
         * vehicleListRet receives the event code or -1, and operatPostion receives the parsed
         * first event argument or 0.
         */
        void selectCar(CarCord car, boolean isCarDataLoading, int vehicleListRet, int operatPostion);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        L.i("WithCarWindow", "finalize");
    }
}
