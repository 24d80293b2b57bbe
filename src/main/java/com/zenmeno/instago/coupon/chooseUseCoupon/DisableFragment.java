/*
 * Lists coupons supplied by a DisableInterface host and turns a tap on an item's action button
 * into navigation chosen by that coupon's lockIndex. initData resolves the callback, fills the
 * list or shows the no-data text, and wires the click handler; updateData reruns it. Most branches
 * post a sticky EventBus string, close the booking screens through ActivityManagerUtils and finish
 * the host. One branch instead opens the showConcern dialog, which loads a QR image with Glide and
 * saves it to the gallery after a storage-permission check.
 */
package com.zenmeno.instago.coupon.chooseUseCoupon;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renvenix.golo3.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.zenmeno.instago.adapter.AllCouponAdapter;
import com.zenmeno.instago.authentication.IDCardCertificationActivity;
import com.zenmeno.instago.base.BaseFragment;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.rentCar.BookCarActivity;
import com.zenmeno.instago.rentCar.selectCar.SelectCarActivity;
import com.zenmeno.instago.utils.BitmapUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.GoloApplication;
import com.velneria.webCommon.WebEntry;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class DisableFragment extends BaseFragment {
    @BindView(R.id.lv_list)
    ListView lvList;

    /**
     * Re-read from the callback on each initData. The click handler indexes it by adapter
     * position, so it must be the same list the adapter was built with.
     */
    private List<CouponCenterData> listDataDisable;
    private AllCouponAdapter adapter;
    /**
     * Callback passed to newInstance for this instance and read in initData. When the fragment is
     * recreated by the system, the parent fragment or activity is used if it implements the
     * interface.
     */
    private DisableInterface mInterface;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * The dialog most recently shown by showConcern; both of its buttons dismiss it through this
     * field.
     */
    AlertDialog concernDialog;
    /**
     * The loaded QR bitmap. showConcern clears it and the Glide callback sets it.
     */
    private Bitmap qrimg;
    /**
     * Becomes true only when this dialog's image has arrived; the save button refuses until then.
     */
    private boolean qrReady = false;

    @Override
    public Integer getLayoutView() {

        return R.layout.fragment_select_coupon;
    }

    /**
     * The arguments bundle is stored normally, but the callback lives only in a field, so an
     * instance the system recreates gets a callback only through the fallback in initData.
     */
    public static Fragment newInstance(Bundle bundle,DisableInterface inter) {
        DisableFragment selectCouponFragment = new DisableFragment();
        selectCouponFragment.setArguments(bundle);
        selectCouponFragment.mInterface = inter;
        return selectCouponFragment;
    }




    @Override
    protected void initData() {
        // Resolution order is the instance passed to newInstance, then the parent fragment, then
        // the activity. If none implements DisableInterface, the list is null and the empty state
        // shows.
        if (mInterface == null) {
            if (getParentFragment() instanceof DisableInterface) {
                mInterface = (DisableInterface) getParentFragment();
            } else if (getActivity() instanceof DisableInterface) {
                mInterface = (DisableInterface) getActivity();
            }
        }
        listDataDisable = mInterface != null ? mInterface.getListDataDisable() : null;
        // A null list and an empty list are treated alike: only the no-data text is shown, and no
        // adapter or listener is set.
        if (listDataDisable == null || listDataDisable.size() == 0) {
            lvList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);

        } else {
            lvList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            // A fresh adapter and listener are built on every call, so updateData rebinds the
            // ListView to whatever list the host returns now.
            adapter = new AllCouponAdapter(listDataDisable, getActivity());
            lvList.setAdapter(adapter);
            adapter.setOnItemClickListener(new AllCouponAdapter.OnItemViewClickListener() {
                @Override
                public void onClick(int pos, int id) {
                    // Only the item's action button is handled; clicks on any other view id do
                    // nothing.
                    switch (id) {
                        case R.id.tv_get_right_now:
                            // Values of lockIndex not listed below fall to default and do nothing.
                            switch (listDataDisable.get(pos).lockIndex){
                                // For 0 and 10, the code posts the sticky "order" event, closes
                                // both booking screens and finishes the host.
                                case 0:
                                case 10:
                                    EventBus.getDefault().postSticky("order");
                                    ActivityManagerUtils.getInstance().killActivity(BookCarActivity.class);
                                    ActivityManagerUtils.getInstance().killActivity(SelectCarActivity.class);
                                    getActivity().finish();
                                    break;
                                // For 1 and 8, the code closes only BookCarActivity and finishes
                                // the host, posting no event.
                                case 1:
                                case 8:
                                    ActivityManagerUtils.getInstance().killActivity(BookCarActivity.class);
                                    getActivity().finish();
                                    break;
                                // For 2 to 4, the code posts "mine", closes both booking screens,
                                // opens the invite page through WebEntry, then finishes the host.
                                case 2:
                                case 3:
                                case 4:
                                    EventBus.getDefault().postSticky("mine");
                                    ActivityManagerUtils.getInstance().killActivity(BookCarActivity.class);
                                    ActivityManagerUtils.getInstance().killActivity(SelectCarActivity.class);
                                    WebEntry.H5Invite(getActivity());
                                    getActivity().finish();
                                    break;
                                case 5://未实名认证
                                    EventBus.getDefault().postSticky("mine");
                                    ActivityManagerUtils.getInstance().killActivity(BookCarActivity.class);
                                    ActivityManagerUtils.getInstance().killActivity(SelectCarActivity.class);
                                    getActivity().startActivity(new Intent(getActivity(), IDCardCertificationActivity.class));
                                    getActivity().finish();
                                    break;
                                // For 6, the host stays open and the QR dialog is shown with the
                                // coupon's profit amount.
                                case 6:
                                    showConcern(listDataDisable.get(pos).getCouponProfitAmount());
                                    break;
                                // For 7 and 9, the code posts "couponBack" and finishes the host;
                                // for 9 it also shows a toast when the application's isLive flag
                                // is false.
                                case 7:
                                case 9:
                                    EventBus.getDefault().postSticky("couponBack");
                                    ActivityManagerUtils.getInstance().killActivity(BookCarActivity.class);
                                    ActivityManagerUtils.getInstance().killActivity(SelectCarActivity.class);
                                    if(!GoloApplication.isLive && listDataDisable.get(pos).lockIndex == 9){
                                        ToastUtils.showToast(getContext(), "当前无直播");
                                    }
                                    getActivity().finish();
                                    break;
                                default:
                                    break;
                            }

                            break;
                    }
                }
            });
        }

    }
    /**
     * 显示关注公众号的二维码弹窗
     *
     */
    private void showConcern(String money){
        // Reset so that a bitmap from an earlier dialog cannot be saved before this dialog's image
        // loads.
        qrReady = false;
        qrimg = null;
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_concern,null);

        TextView number = (TextView) view.findViewById(R.id.tv_number);
        // The amount string is concatenated into the prompt as given, with no formatting.
        number.setText("请扫下方二维码关注示例出行公众号关注后即可解锁"+money+"元优惠券");

        final ImageView iv_qr = (ImageView)view.findViewById(R.id.iv_qr);
        Button b = (Button)view.findViewById(R.id.bn_confirm);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Used only below Android 11, where EasyPermissions checks both storage
                // permissions.
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
                // From API 30 the code checks all-files access instead. Without it, the settings
                // screen is opened and nothing is saved on this tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //android 11
                    // 先判断有没有权限
                    if (!Environment.isExternalStorageManager()) {
                        // 申请读写文件权限
                        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivity(intent);
                    }else{
                        // Saving waits for the Glide callback; until it fires, the user gets a
                        // wait toast.
                        if(qrReady){
                            BitmapUtils.saveImageToGallery(getActivity(),qrimg);
                            ToastUtils.showToast(getContext(), "保存成功");
                        }else{
                            ToastUtils.showToast(getContext(), "请等待加载二维码");
                        }
                    }
                }else{ //android 11 以下
                    if (EasyPermissions.hasPermissions(getContext(),perms)) {
                        if(qrReady){
                            BitmapUtils.saveImageToGallery(getActivity(),qrimg);
                            ToastUtils.showToast(getContext(), "保存成功");
                        }else{
                            ToastUtils.showToast(getContext(), "请等待加载二维码");
                        }
                    } else {
                        // Without the permissions, an explanation dialog is shown; its positive
                        // button requests them through the activity with request code 0.
                        new AlertDialog.Builder(getContext()).setTitle("提示")
                                .setMessage("保存图片需要存储权限，请先开启权限")
                                .setCancelable(true)
                                .setPositiveButton("权限申请", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        EasyPermissions.requestPermissions(getActivity(), "保存图片" + getString(R.string.need_store),
                                                0, perms);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .create()
                                .show();
                    }
                }

                // Runs after every branch, so the QR dialog closes even when nothing was saved,
                // for example when the settings screen opened or the image had not loaded yet.
                if (null != concernDialog) {
                    concernDialog.dismiss();
                }
            }
        });

        ImageView iv_close = (ImageView)view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != concernDialog) {
                    concernDialog.dismiss();
                }
            }
        });
        String imageUrl;
        // Debug and release builds load the QR image from different addresses.
        if (ApplicationConfig.isDebug()) {// debug模式
            imageUrl = "https://assets.example/dev/images/fb55974b1e414b268cf1e716e667a0d7.png";
        } else {
            imageUrl = "https://assets.example/dev/images/d47e4a2846024a36bed3b902e62966b4.png";
        }
        // Loads asynchronously, and only a successful load sets qrReady; if the load fails, the
        // save button keeps answering with the wait toast.
        Glide.with(getActivity()).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                qrReady =true;
                qrimg = bitmap;
                iv_qr.setImageBitmap(bitmap);
            }
        });

        // Each call builds a new dialog and overwrites concernDialog, so the buttons dismiss the
        // most recently shown one.
        concernDialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        concernDialog.show();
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
        // Releases the views bound in onCreateView; lvList and tvNoData must not be touched after
        // this.
        unbinder.unbind();
    }

    /**
     * Re-reads the host's list and rebuilds the adapter and listener, for use after the host's
     * list has changed.
     */
    public void updateData(){
        initData();
    }
    /**
     * Implemented by the host to supply the coupons shown here; read on every initData.
     */
    public interface DisableInterface{
        public List<CouponCenterData> getListDataDisable();
    }

}
