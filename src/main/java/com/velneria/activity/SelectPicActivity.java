/*
 * Lets the user take or pick a picture and returns it to the caller. The three buttons forward
 * clicks to SelectPicHanlder, and onActivityResult handles its request codes: a camera result or
 * single gallery pick becomes a path wrapped in an ImgThumbBean, while a multi-select result is
 * passed back as received. Any non-OK result, or a pick with no usable path, leaves this screen
 * open.
 */
package com.velneria.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.view.selectimg.FileConstant;
import com.renvenix.golo3.view.selectimg.ImgThumbBean;
import com.renvenix.golo3.view.selectimg.selectmore.ThumbnailsUtil;
import com.velneria.utils.FileUtils;

/**
 * 选择图片: take a photo or pick one from the gallery (menu six_pic_menu, clicks handled by
 * SelectPicHanlder). Extras getPicType and maxNum are passed on to the multiple-choice screen. The
 * chosen picture goes back as the ImgThumbBean extra "imgPath".
 */
public class SelectPicActivity extends BaseActivity {

    private SelectPicHanlder selectPicHanlder;
    private String cameraName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.six_pic_menu);
        selectPicHanlder = new SelectPicHanlder(this);
        final View camera = findViewById(R.id.camera);
        // The camera view's tag gives the photo file name used when the camera returns; a missing
        // tag throws NullPointerException.
        cameraName = camera.getTag().toString();
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicHanlder.cameraClick(v);
            }
        });
        findViewById(R.id.local_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicHanlder.localPicClick(v);
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicHanlder.cannelClick(v);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == SelectPicHanlder.CAMERA_REQUESTCODE) {
            // The camera path is built from this name and the shared directory; data is not read.
            path = FileConstant.SELECT_IMG_PATH + cameraName;
        } else if (requestCode == SelectPicHanlder.LOCAL_ONE_REQUESTCODE && data != null) {
            Uri uri = data.getData();
            // A null intent or Uri leaves path null, so the screen stays open.
            path = uri == null ? null : FileUtils.getPath(this, uri);
        } else if (requestCode == SelectPicHanlder.LOCAL_MORE_REQUESTCODE) {
            // The multi-choice screen's extras are forwarded unchanged to the caller.
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        // Also reached for request codes not handled above.
        if (path == null) {
            return;
        }
        ImgThumbBean bean = ThumbnailsUtil.getImgThumbBean(path);
        Intent result = new Intent();
        result.putExtra("imgPath", bean);
        setResult(RESULT_OK, result);
        finish();
    }
}
