/*
 * Shows the stackable coupons supplied by a host callback and lets the user pick up to two of
 * them. The picks live in SelectedTemp's static overlie2 list, which other screens share. Each
 * coupon's selected flag only mirrors that list for drawing. A tap changes overlie2 first, then
 * tells the host through refresOverlie, rebuilds the flags from overlie2 and redraws. initData
 * touches lvList and tvNoData, so it must run after the views are bound.
 */
package com.zenmeno.instago.coupon.chooseUseCoupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvenix.golo3.R;
import com.zenmeno.instago.adapter.AllCouponAdapter;
import com.zenmeno.instago.base.BaseFragment;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.List;

public class OverlieFragment extends BaseFragment {

    @BindView(R.id.lv_list)
    ListView lvList;
    Unbinder unbinder;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Callback passed to newInstance for this instance; when the system recreates the fragment,
     * the activity is used if it implements the interface.
     */
    private OverlieInterface mInterface;
    private List<CouponCenterData> listDataOverlie;
    private AllCouponAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_select_coupon;
    }


    /**
     * The callback is a plain field, not part of the arguments.
     */
    public static Fragment newInstance(Bundle arguments, OverlieInterface overlieFragment) {
        OverlieFragment fragment = new OverlieFragment();
        fragment.setArguments(arguments);
        fragment.mInterface = overlieFragment;
        return fragment;
    }

    /**
     * Rebuilds every flag from overlie2 by matching couponMineId: it clears all flags first, then
     * marks each list coupon whose id appears in overlie2.
     */
    private void refreshCheck() {

        for (CouponCenterData coupon : listDataOverlie) {
            coupon.setSelected(false);
        }

        for (CouponCenterData co : SelectedTemp.overlie2) {

            for (CouponCenterData coupon : listDataOverlie) {
                if (TextUtils.equals(coupon.getCouponMineId(), co.getCouponMineId())) {
                    //存在
                    coupon.setSelected(true);
                }
            }
        }

    }

    @Override
    protected void initData() {
        if (mInterface == null && getActivity() instanceof OverlieInterface) {
            mInterface = (OverlieInterface) getActivity();
        }
        listDataOverlie = mInterface.getListDataOverlie();

        // A null or empty list hides the ListView and shows the no-data text, and no adapter or
        // click listener is set up.
        if (listDataOverlie == null || listDataOverlie.size() == 0) {
            lvList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            lvList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);

            // Flags are restored from overlie2 only while a stackable choice is active, for
            // example when updateData reloads the list; otherwise they stay as the host supplied
            // them.
            if (SelectedTemp.status == 1) {
                for (int i = 0; i < listDataOverlie.size(); i++) {
                    listDataOverlie.get(i).setSelected(false);
                }
                for (int i = 0; i < SelectedTemp.overlie2.size(); i++) {
                    for (int j = 0; j < listDataOverlie.size(); j++) {
                        if (TextUtils.equals(listDataOverlie.get(j).getCouponMineId(), SelectedTemp.overlie2.get(i).getCouponMineId())) {
                            listDataOverlie.get(j).setSelected(true);
                            SelectedTemp.status = 1;
                        }
                    }
                }
            }

            adapter = new AllCouponAdapter(listDataOverlie, getActivity());

            lvList.setAdapter(adapter);

            adapter.setOnItemClickListener(new AllCouponAdapter.OnItemViewClickListener() {
                @Override
                public void onClick(int position, int id) {
                    CouponCenterData coupon = listDataOverlie.get(position);

                    // A coupon already in overlie2 is removed only if its flag shows it selected;
                    // if it is in overlie2 but unflagged, the tap only logs.
                    if (SelectedTemp.overlieHasId(coupon.getCouponMineId())) {
                        //如果存在
                        if (coupon.isSelected()) {//现在是选中
                            SelectedTemp.overlieRemove(coupon.getCouponMineId());
                        } else {//现在是未选中
                            Log.e("--------", "不存在不存在不存在不存在不存在");
                        }
                    } else {//如果不存在
                        // A third coupon is refused with a toast saying at most two can stack. The
                        // tap returns before the host is notified.
                        if (SelectedTemp.overlie2.size() == 2) {
                            ToastUtils.showToast(getContext(), "最多叠加2张");
                            return;
                        }
                        // checkAddOverlie compares types with the latest entry. A refusal toasts
                        // that the coupon cannot stack, then still falls through to the refresh
                        // below.
                        if (SelectedTemp.checkAddOverlie(coupon)) {
                            SelectedTemp.status = 1;
                            SelectedTemp.overlieAdd(listDataOverlie.get(position));
                        } else {
                            ToastUtils.showToast(getContext(), "不支持与该券叠加");
                        }
                    }

                    // After any handled tap, automatic choice is turned off, the host
                    // recalculates, flags are rebuilt and the list redraws. refreshCheck must
                    // follow the overlie2 change or the checkmarks would lag behind.
                    SelectedTemp.isAutomatic = false;
                    mInterface.refresOverlie();
                    refreshCheck();
                    adapter.notifyDataSetChanged();
                }
            });

        }
    }

    public interface OverlieInterface {
        List<CouponCenterData> getListDataOverlie();

        void refresOverlie();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Empties the shared overlie2 and unflags every coupon shown here; SelectedTemp.status and
     * noOverlie are left as they are.
     */
    public void clearSelected() {

        SelectedTemp.overlie2.clear();

        if (listDataOverlie != null) {

            for (int i = 0; i < listDataOverlie.size(); i++) {
                CouponCenterData coupon = listDataOverlie.get(i);
                coupon.setSelected(false);
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Posts the redraw to the UI thread, so it can be called from another thread; it needs an
     * attached activity and a built adapter.
     */
    public void updateAdater() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Re-reads the host list and, when the list is not empty, builds a new adapter and click
     * listener.
     */
    public void updateData() {
        initData();
    }
}
