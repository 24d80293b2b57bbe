/*
 * Full-screen image viewer that takes a list of image URLs and a start index from the intent
 * extras and shows them in a swipeable pager. onCreate makes the status bar transparent, inflates
 * and binds the layout, and registers with EventBus. It then fills the ImageModel list in
 * resolveData before the adapter is created. Tapping the pager closes the screen, and a
 * MessageEvent tagged "finish" closes it from elsewhere; the EventBus registration made in
 * onCreate is removed in onDestroy.
 */
package com.zenmeno.instago.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.lookpicture.ImageAdapter;
import com.garsanex.dependencieslib.lookpicture.ImageModel;
import com.garsanex.dependencieslib.lookpicture.ImageViewPager;
import com.jaeger.library.StatusBarUtil;
import com.zenmeno.instago.net.result.MessageEvent;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LookPictureActivity extends Activity {

    @BindView(R.id.image_view_pager)
    ImageViewPager imageViewPager;
    @BindView(R.id.activity_image_view_pager)
    RelativeLayout activityImageViewPager;

    List<ImageModel> list = new ArrayList<>();
    /**
     * Index of the page to open first; stays 0 when there is no bundle or the key is absent.
     */
    private int mWhich;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarBgFull();
        setContentView(R.layout.activity_look_picture);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // resolveData fills list before it is handed to ImageAdapter, and setCurrentItem comes
        // after setAdapter so mWhich indexes a populated pager.
        resolveData();


        ImageAdapter imageAdapter = new ImageAdapter(this, list);
        imageViewPager.setAdapter(imageAdapter);
        imageViewPager.setCurrentItem(mWhich);
        imageViewPager.setOffscreenPageLimit(2);

        imageViewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast(LookPictureActivity.this, "*******");
                finish();
            }
        });


    }


    /**
     * 设置状态栏背景状态为全屏透明
     */
    public void setStatusBarBgFull() {
        StatusBarUtil.setTransparent(this);
        // Passes true, which adds SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN so the content draws under the
        // transparent status bar.
        setUiTextColor(true);
    }

    /**
     * Returns true in both branches; setSystemUiVisibility replaces the whole flag set, so the
     * false branch also clears the fullscreen layout flag.
     */
    private boolean setUiTextColor(boolean dark) {
        if (dark) {
            //白色状态栏黑色字体
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return true;
    }


    private void resolveData() {
        Bundle bundle = this.getIntent().getExtras();
        List<String> urlList = new ArrayList<>();
        // With no bundle, the empty list created above is kept and the pager gets no pages.
        if (bundle != null) {

            urlList.clear();
            urlList = bundle.getStringArrayList(getString(R.string.bundle_key_look_picture));
            mWhich = bundle.getInt(getString(R.string.bundle_key_look_picture_which), 0);
        }
        for (int i = 0; i < urlList.size(); i++) {
            ImageModel model = new ImageModel();
            model.setUri(urlList.get(i));
            // Every model gets the same fixed height 885 and width 1416, whatever the real image
            // size.
            model.setHeight(885);
            model.setWidth(1416);
            list.add(model);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(MessageEvent event) {
        // Only the tag "finish" is acted on; any other tag falls through the switch unhandled.
        switch (event.getTag()) {
            case "finish":
                finish();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
