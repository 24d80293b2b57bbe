package com.zenmeno.instago.carInfo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.utils.ToastUtils;

/**
 * Shows the escrow (custody) agreement so the owner can save it to the gallery, print and sign
 * it, then upload the signed pages in EscrowFragment.
 */
public class EscrowActivity extends BaseActivity {
    LinearLayout llImageBack;
    TextView tvTitle;
    ImageView imageEscrow;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_escrow);
        ButterKnife.bind(this);
        tvTitle.setText("代管协议");
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_image_back) {
            finish();
        }
    }

    /**
     * Saves the agreement picture to the gallery.
     */
    public void onViewClicked() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_escrow);
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "代管协议", "代管协议");
        ToastUtils.showToast(mContext, uri != null ? "已保存到相册" : "保存失败");
    }
}
