/*
 * Shows the user's collected cars in a RecyclerView and asks its presenter for the list each time
 * it resumes. A reply replaces the adapter's data or shows an empty notice, and tapping a car
 * opens BookVehicleActivity with that car's ids. Loading and logout work is posted to the UI
 * thread, so it runs correctly whichever thread the presenter calls from.
 */
package com.zenmeno.instago.collectedCar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.rentCar.BookVehicleActivity;
import com.zenmeno.instago.rentCar.UseNearCarListAdapter;
import com.zenmeno.instago.utils.LogUtils;
import com.velneria.activity.main.home.HotCarsBean;

import java.util.ArrayList;
import java.util.List;

public class CollectedCarsFragment extends Fragment implements CollectedCarsContract.View {
    RecyclerView rvCollectedcars;
    Unbinder unbinder;
    TextView tvEmpty;

    private CollectedCarsContract.Presenter mPresenter;
    private UseNearCarListAdapter adapter;
    private List<CarInfoData> carList;


    public static CollectedCarsFragment newInstance() {
        return new CollectedCarsFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent and binds views with ButterKnife; the Unbinder is kept so
        // onDestroyView can release the bindings.
        View root = inflater.inflate(R.layout.frag_collectcars, null, false);
        unbinder = ButterKnife.bind(this, root);
        initRecyclerView();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initRecyclerView() {
        rvCollectedcars.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UseNearCarListAdapter(getActivity());
        // The adapter starts with an empty list so it has data before the first reply arrives.
        carList = new ArrayList<>();
        adapter.setData(carList);
        rvCollectedcars.setAdapter(adapter);
        adapter.setOnItemClickLitener(new UseNearCarListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int viewId, int position) {
                switch (viewId) {

                    case R.id.lly_item:
                        Intent intent = new Intent(getActivity(), BookVehicleActivity.class);
                        Bundle b = new Bundle();
                        // Reads from carList, which getSuccess points at the latest reply, so
                        // position matches what the adapter shows; vehId is turned into a String
                        // by concatenation.
                        b.putString("vehId", carList.get(position).getVehId() + "");
                        b.putString("goloVehId", carList.get(position).getGoloVehId());
                        intent.putExtras(b);
                        startActivity(intent);
                        break;


                }

            }
        });
    }


    @Override
    public void setPresenter(CollectedCarsContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void getSuccess(HotCarsBean result) {
        // A null reply, null data or an empty list all count as empty: the notice is shown and the
        // adapter gets the cleared list.
        if (result == null || result.getData() == null || result.getData().size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            carList.clear();
            adapter.setData(carList);
        } else {
            tvEmpty.setVisibility(View.GONE);
            // The reply's list replaces carList instead of being copied into it, so item clicks
            // index into the same list just given to the adapter.
            carList = result.getData();
            adapter.setData(carList);
        }
    }

    @Override
    public void loginOutDate() {
        hideLoading();
        // The host activity is cast to SuperActivity, so this fragment must live in one; the null
        // check skips the exit when the fragment is detached.
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LonginOut.exit((SuperActivity) getActivity());
                }
            });
    }

    @Override
    public void showLoading() {
        // isAdded stops getActivity from being used after the fragment is detached, when it would
        // return null.
        if (isAdded())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingUtils.getInstance().showLoading(CollectedCarsFragment.this.getActivity());

                }
            });
    }

    @Override
    public void hideLoading() {
        if (isAdded())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingUtils.getInstance().stopLoading();

                }
            });
    }

    /**
     * 接口错误，一旦遇到接口有问题时就会返回错误码与错误消息，后续操作交给各界面自己的逻辑
     *
     * @param errorCode 错误码
     * @param errorMsg  错误内容
     */
    @Override
    public void onErrors(String errorCode, String errorMsg) {
        // Errors are only logged; the list and the empty notice keep their previous state.
        LogUtils.e("errorCode:" + errorCode + " errorMsg:" + errorMsg);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from the booking screen reloads the list;
        // setPresenter must already have run.
        mPresenter.getCollectedCars();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
