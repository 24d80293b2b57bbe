/*
 * Builds one full-screen ImageView per ImageModel for a ViewPager. Each page is added to the
 * container when created and removed when destroyed. The view object itself serves as the page
 * key. Taps on a page are forwarded to ImageViewPager.pageTapped, which calls the pager's own
 * click listener.
 */
package com.garsanex.dependencieslib.lookpicture;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pages of the full-screen picture viewer, one picture each, fitted to the screen; a tap on a
 * page reaches the pager's click listener.
 */
public class ImageAdapter extends PagerAdapter {
    private Context mContext;
    private List<ImageModel> mList;

    public ImageAdapter(Context context, List<ImageModel> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so an adapter built with null shows an empty pager
        // instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Valid because instantiateItem returns the ImageView it adds, so the key and the page
        // view are the same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide loads the uri asynchronously into the view, tied to mContext's lifecycle.
        Glide.with(mContext).load(mList.get(position).getUri()).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside any other ViewGroup the tap is ignored, since pageTapped exists only on
                // ImageViewPager.
                if (container instanceof ImageViewPager) {
                    ((ImageViewPager) container).pageTapped(v);
                }
            }
        });
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView returned by instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }
}
