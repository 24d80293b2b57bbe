/*
 * Shows one image full screen and closes on any tap. initData copies the image source from the
 * intent extras into fields. onResume then loads the first source present, in the order local
 * file, second path, bitmap, URL, into previewImage. Every source except the bitmap is loaded
 * through Glide. Tapping the picture or the close icon finishes the activity.
 */
package com.zenmeno.instago.tenant;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;

import java.io.File;

public class LargeImageActivity extends BaseActivity {
    @BindView(R.id.preview_image)
    ImageView previewImage;
    @BindView(R.id.large_image_close)
    ImageView largeImageClose;

    private File file;
    private String filePath2;
    private Bitmap bitMap;//有bitmap的情况下直接显示bitmap
    private String url;//http图片的链接
    @BindView(R.id.rl_large)
    RelativeLayout rlLarge;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_larger_image_layout);
    }

    @Override
    protected void initData() {
        // Each extra is stored only when present, so an absent one leaves its field null and
        // onResume skips that source.
        if (getIntent().getStringExtra("filePath") != null) {
            String filePath=getIntent().getStringExtra("filePath");
            file = new File(filePath);
        }
        if (getIntent().getStringExtra("filePath2") != null) {
            filePath2=getIntent().getStringExtra("filePath2");
        }

        if (getIntent().getStringExtra("url") != null) {
            url=getIntent().getStringExtra("url");

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(previewImage != null) {
            if (null != file) {
                // thumbnail(0.5f) first shows a copy at half the target size while the full image
                // is still decoding.
                Glide.with(this).load(file).thumbnail(0.5f)
                        .into(previewImage);
            } else if (filePath2 != null) {
                Glide.with(this).load(filePath2).thumbnail(0.5f)
                        .into(previewImage);
            } else if (null != bitMap) {
                previewImage.setImageBitmap(bitMap);
            }else if(!TextUtils.isEmpty(url)){
                // asBitmap decodes the URL as a still image, so an animated GIF shows only its
                // first frame.
                Glide.with(mContext).load(url).asBitmap().into(previewImage);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up the views by id in the window, so the layout must already be set when
        // this runs. previewImage stays null if binding has not happened, which is why onResume
        // checks it.
        ButterKnife.bind(this);
    }

    /**
     * Both ids lead to finish, so the preview closes whether the user taps the close icon or the
     * image itself.
     */
    @OnClick({R.id.large_image_close, R.id.preview_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.large_image_close:
                finish();
                break;
            case R.id.preview_image:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
