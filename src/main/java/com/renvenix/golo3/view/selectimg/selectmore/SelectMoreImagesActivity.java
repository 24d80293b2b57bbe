/*
 * Shows every image in the device media store in a three-column grid, newest first, and lets the
 * user toggle up to maxNum of them. Confirm turns the picks into ImgThumbBean objects in selection
 * order and returns them as the "imgPaths" list, with the first one as "imgPath". paths and
 * selected are the only state; the adapter reads both, and clicks change only selected.
 */
package com.renvenix.golo3.view.selectimg.selectmore;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.view.selectimg.ImgThumbBean;

import java.util.ArrayList;

/**
 * 本地图片多选: 最多选 maxNum 张(intent 里的 extra), 完成后以 "imgPaths"(ImgThumbBean 列表)
 * 和 "imgPath"(第一张)返回
 */
public class SelectMoreImagesActivity extends BaseActivity {
    /**
     * File paths of all images, filled once in onCreate.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    /**
     * Picked paths in click order, which also sets the order of the result.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxNum;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 9 when the caller sends no "maxNum".
        maxNum = getIntent().getIntExtra("maxNum", 9);
        // Only the DATA column is read, so paths holds file paths, sorted by date added, newest
        // first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        // A third of the screen width gives square cells that fill the three columns.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled views are reused, so every property is set again below for the new
                // position.
                ImageView img = convertView == null ? new ImageView(SelectMoreImagesActivity.this) : (ImageView) convertView;
                img.setLayoutParams(new GridView.LayoutParams(size, size));
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // 选中的图片半透明显示
                img.setAlpha(selected.contains(paths.get(position)) ? 0.4f : 1f);
                Glide.with(SelectMoreImagesActivity.this).load(paths.get(position)).into(img);
                return img;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // contains and remove compare by string, so two entries with the same path toggle
                // together.
                String path = paths.get(position);
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < maxNum) {
                    // A new pick is added only while the count is under maxNum; at the limit
                    // nothing changes and a toast is shown.
                    selected.add(path);
                } else {
                    showToast(getString(R.string.select_more_images_max, maxNum));
                }
                // Redraws the grid so the alpha of the changed cell is updated.
                adapter.notifyDataSetChanged();
            }
        });
        initView(R.drawable.six_back, R.string.select_more_images, grid, R.string.confirm);
    }

    @Override
    protected void rightClick(int position, View v) {
        // Nothing is returned until at least one image is picked.
        if (selected.isEmpty()) {
            showToast(R.string.select_more_images_none);
            return;
        }
        ArrayList<ImgThumbBean> beans = new ArrayList<>();
        for (String path : selected) {
            // Each bean comes from ThumbnailsUtil in selection order.
            beans.add(ThumbnailsUtil.getImgThumbBean(path));
        }
        Intent data = new Intent();
        data.putExtra("imgPaths", beans);
        // Index 0 is safe because the empty case returned above; it is the first image picked.
        data.putExtra("imgPath", beans.get(0));
        setResult(RESULT_OK, data);
        finishActivity();
    }
}
