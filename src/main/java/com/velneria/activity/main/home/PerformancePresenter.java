/*
 * Turns a page request into a POST to the performance-cars endpoint and reports the outcome to the
 * view. Each call builds a request object from four strings and hands it, with a JSON callback, to
 * the network manager. A non-empty data list goes to initPerformanceCarsListSuccess, a null or
 * empty one only stops the indicators, and an error goes to requestError.
 */
package com.velneria.activity.main.home;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;

import okhttp3.Call;
import okhttp3.Response;

public class PerformancePresenter extends BasePresenter<PerformanceContract.View> implements PerformanceContract.Presenter {
    /**
     * Created once per presenter with the context passed in, then reused for every page request.
     */
    private NetManager netManager;



    public PerformancePresenter(PerformanceContract.View view, Context context) {
        super(view);
        netManager = new NetManager(context);
    }

    @Override
    public void initPerformanceCars(String pageIndex,String pageSize, String activityScope, String queryState) {
        TenantHotCarsRequest requestData = new TenantHotCarsRequest(pageIndex,pageSize, activityScope, queryState);


        netManager.getPostData(ServerApi.Api.PERFORMANCECARS,
                requestData, new JsonCallback<HotCarsBean>(HotCarsBean.class) {
                    @Override
                    public void loginOutDate() {

                    }

                    @Override
                    public void onSuccess(HotCarsBean result, Call call, Response response) {
                        // A null result, null data or an empty list all count as no rows. The
                        // view's current list stays unchanged and only its indicators stop.
                        if (result == null || result.getData() == null || result.getData().isEmpty()){
                            mvpView.stopRefresh();

                        }else{
                            mvpView.initPerformanceCarsListSuccess(result.getData());
                        }

                    }

                    @Override
                    public void onErrors(String requestCode, String error) {
                        // Errors arrive off the main thread; the view's requestError shows them and
                        // stops its indicators on the main thread.
                        super.onErrors(requestCode, error);
                        mvpView.requestError(requestCode, error);
                    }
                });
    }

    /**
     * Holds all four values as strings, such as page "1" and size "10" as the activity passes
     * them.
     */
    public class TenantHotCarsRequest{
        public TenantHotCarsRequest(String pageIndex,String pageSize, String activityScope,String queryState){
            this.activityScope = activityScope;
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
            this.queryState = queryState;
        }


        private String pageSize;

        private String pageIndex;

        private String activityScope;

        private String queryState;

    }
}
