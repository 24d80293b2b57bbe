/*
 * Shows coupons from a NoOverlieInterface host and lets the user pick one. The pick is kept in the
 * static SelectedTemp fields, so it outlives a rebuild of the list. initData fills the list and,
 * when SelectedTemp.status is 2, re-marks the stored pick through refreshCheck; taps change the
 * pick, and clearSelected drops it. Items and SelectedTemp.noOverlie are matched by couponMineId,
 * not by object identity.
 */
package com.zenmeno.instago.coupon.chooseUseCoupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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

import java.util.List;

public class NoOverlieFragment extends BaseFragment {
    @BindView(R.id.lv_list)
    ListView lvList;

    private List<CouponCenterData> listDataNoOver;
    private AllCouponAdapter adapter;
    /**
     * Callback passed to newInstance for this instance; when the system recreates the fragment,
     * the activity is used if it implements the interface.
     */
    private NoOverlieInterface mInterface;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    Unbinder unbinder;

    @Override
    public Integer getLayoutView() {

        return  R.layout.fragment_select_coupon;
    }

    public static Fragment newInstance(Bundle bundle, NoOverlieInterface inter) {
        NoOverlieFragment selectCouponFragment = new NoOverlieFragment();
        selectCouponFragment.setArguments(bundle);
        selectCouponFragment.mInterface = inter;
        return selectCouponFragment;
    }

    /**
     * The item whose id equals the stored pick is flagged and becomes the new
     * SelectedTemp.noOverlie, and every other item is unflagged. For example, a stored id "A" in a
     * freshly loaded list flags that list's "A" item, so later taps compare against an object from
     * the current list.
     */
    private void refreshCheck(){
        for (CouponCenterData couponCenterData : listDataNoOver) {
            if(SelectedTemp.noOverlie!= null && TextUtils.equals(couponCenterData.getCouponMineId(),SelectedTemp.noOverlie.getCouponMineId())){
                couponCenterData.setSelected(true);
                SelectedTemp.status = 2;
                SelectedTemp.noOverlie = couponCenterData;
            }else{
                couponCenterData.setSelected(false);
            }
        }

    }
    @Override
    protected void initData() {
        // After a recreation the callback falls back only to the activity; a parent fragment is
        // not checked.
        if (mInterface == null && getActivity() instanceof NoOverlieInterface) {
            mInterface = (NoOverlieInterface) getActivity();
        }
        listDataNoOver = mInterface.getListDataNoOverlie();
        if (listDataNoOver == null || listDataNoOver.size() == 0) {
            lvList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);

        } else {
            lvList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            // The stored pick is restored only when status is 2; any other status leaves the
            // items' flags as they were loaded.
            if(SelectedTemp.status == 2){
                refreshCheck();
            }
            adapter = new AllCouponAdapter(listDataNoOver, getActivity());
            lvList.setAdapter(adapter);
            adapter.setOnItemClickListener(new AllCouponAdapter.OnItemViewClickListener() {
                @Override
                public void onClick(int pos, int id) {
                    SelectedTemp.isAutomatic = false;//主动触发改为false
                    CouponCenterData couponCenterData = listDataNoOver.get(pos);
                    // On the first pick, the item is flagged and the host is told through
                    // refreshNo.
                    if(SelectedTemp.noOverlie == null){//之前没选中
                        SelectedTemp.status = 2;
                        SelectedTemp.noOverlie = couponCenterData;
                        couponCenterData.setSelected(true);
                        mInterface.refreshNo();
                    }else{
                        // For a different coupon, all flags are cleared and the new one is
                        // flagged; refreshNo is not called here. Tapping the coupon already picked
                        // changes nothing.
                        if( !TextUtils.equals(SelectedTemp.noOverlie.getCouponMineId(),couponCenterData.getCouponMineId())){//之前选择的不是同一个
                            for (CouponCenterData data : listDataNoOver) {
                                data.setSelected(false);
                            }
                            SelectedTemp.status = 2;
                            SelectedTemp.noOverlie = couponCenterData;
                            couponCenterData.setSelected(true);
                        }
                    }
                    // Redraws after every tap, including one that changed nothing.
                    adapter.notifyDataSetChanged();
                }
            });
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Unflags the first item matching the stored pick and redraws if the adapter exists.
     * SelectedTemp.noOverlie is nulled in every case, while SelectedTemp.status is left as it was.
     */
    public void clearSelected(){
        if(listDataNoOver != null && SelectedTemp.noOverlie != null){
            for (CouponCenterData data : listDataNoOver) {
                if (data.getCouponMineId().equals(SelectedTemp.noOverlie.getCouponMineId())){
                    data.setSelected(false);
                    break;
                }
            }
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }
        SelectedTemp.noOverlie = null;
    }
    /**
     * Redraws on the UI thread, so it may be called from other threads; the adapter exists only
     * after initData found coupons.
     */
    public void updateAdater(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });

    }
    /**
     * Re-reads the host's list, reapplies the stored pick and rebuilds the adapter.
     */
    public void updateData(){
        initData();
    }
    /**
     * Implemented by the host: getListDataNoOverlie supplies the coupons, and refreshNo is called
     * when a coupon is picked while none was stored.
     */
    public interface  NoOverlieInterface{
        public List<CouponCenterData> getListDataNoOverlie();
        public void refreshNo();
    }
}
