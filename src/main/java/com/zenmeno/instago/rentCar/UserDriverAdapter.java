/*
 * Shows a list of drivers in which exactly one driver row is selected, plus rows that use a
 * separate add layout with nothing bound. The selection is the single checkedPosition.
 * setCheckedPosition and a tap on a driver checkbox both move it, refresh the old and new rows,
 * and pass the newly chosen item to the callback. The callback must be set before either of these
 * runs.
 */
package com.zenmeno.instago.rentCar;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;

import java.util.List;

/**
 * USER_DRIVER rows show a checkable driver name and ADD_DRIVER rows are the add entry. Only one
 * row is checked at a time; checkedPosition starts at 0.
 */
public class UserDriverAdapter extends BaseMultiItemQuickAdapter<DriverList.UserDriver, BaseViewHolder> {

    /**
     * convert compares this with each holder's adapter position to decide whether the checkbox is
     * checked.
     */
    private int checkedPosition;//当前被选中的item的position
    private UserDriverAdapterCallback mCallback;

    public UserDriverAdapter(List<DriverList.UserDriver> data){
        super(data);
        // Each item's type picks its layout, and convert switches on the same type.
        addItemType(DriverList.UserDriver.USER_DRIVER, R.layout.user_driver_item);
        addItemType(DriverList.UserDriver.ADD_DRIVER, R.layout.user_driver_add_item);
    }

    interface UserDriverAdapterCallback{
        void onUserDriverChecked(DriverList.UserDriver userDriver);
    }

    public void setUserDriverAdapterCallback(UserDriverAdapterCallback callback){
        mCallback = callback;
    }

    public void setCheckedPosition(int position){
        // Both rows are refreshed, so the old checkbox clears and the new one checks. For example,
        // moving from 0 to 2 rebinds rows 0 and 2, and an unchanged position refreshes the same
        // row twice.
        int oldPosition = checkedPosition;
        checkedPosition = position;
        //刷新界面
        notifyItemChanged(oldPosition);
        notifyItemChanged(checkedPosition);
        //回调
        mCallback.onUserDriverChecked(getData().get(position));
    }

    @Override
    protected void convert(BaseViewHolder holder, DriverList.UserDriver item) {
        switch (holder.getItemViewType()) {
            case DriverList.UserDriver.USER_DRIVER:
                CheckBox cb = holder.getView(R.id.cbDriverName);
                cb.setText(item.getDriverName());
                // The checked state is set on every bind, so a recycled checkbox never keeps a
                // stale check.
                cb.setChecked(holder.getAdapterPosition() == checkedPosition);
                // A new listener is made on each bind so that it holds the position current at
                // that bind.
                cb.setOnClickListener(new ClickListener(holder.getAdapterPosition()));
            // The USER_DRIVER case falls through into this break; ADD_DRIVER rows need no binding.
            case DriverList.UserDriver.ADD_DRIVER:
                break;

        }
    }

    private class ClickListener implements View.OnClickListener{
        private int mClickedPosition;
        public ClickListener(int clickedPosition){
            mClickedPosition = clickedPosition;
        }

        @Override
        public void onClick(View v) {
            //刷新界面
            int oldPosition = checkedPosition;
            // Same steps as setCheckedPosition, using the captured position. With row 1 checked,
            // tapping row 3 refreshes rows 1 and 3 and sends item 3 to the callback.
            checkedPosition = mClickedPosition;
            notifyItemChanged(oldPosition);
            notifyItemChanged(checkedPosition);

            //回调
            mCallback.onUserDriverChecked(getData().get(mClickedPosition));
        }
    }
}
