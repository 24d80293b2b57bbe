/*
 * Supplies a RecyclerView with a fixed list of permission rows, each showing an icon, a name and
 * why the permission is needed. The constructor builds the list once, onCreateViewHolder inflates
 * one item_permission row per holder, and onBindViewHolder copies the PermInfo at a position into
 * that holder's views.
 */
package com.velneria.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;

import java.util.ArrayList;
import java.util.List;

public class PAdapter extends RecyclerView.Adapter<PAdapter.PViewHolder> {


    Context context;
    List<PermInfo> list;

    /**
     * Six entries in display order: location, phone, pictures, camera, APK install and IMEI, each
     * paired with its reason text and icon.
     */
    public PAdapter(Context context) {
        list = new ArrayList<>();
        list.add(new PermInfo("定位", "基于当前位置为您匹配附近车辆",
                R.mipmap.ic_11));
        list.add(new PermInfo("电话", "用于联系车主或租客",
                R.mipmap.ic_22));
        list.add(new PermInfo("图片", "用于实名认证时上传驾驶证照片",
                R.mipmap.ic_33));
        list.add(new PermInfo("摄像头", "用于实名认证时上传驾驶证照片以及人脸活体检测",
                R.mipmap.ic_44));
        list.add(new PermInfo("安装APK", "用于应用内版本更新安装",
                R.mipmap.ic_55));
        list.add(new PermInfo("IMEI", "用于标识唯一用户",
                R.mipmap.ic_77));

        this.context = context;
    }

    @Override
    public PViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself, and parent is still
        // passed so the row's layout params are resolved against it.
        return new PViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_permission, parent, false));
    }

    @Override
    public void onBindViewHolder(PViewHolder holder, int position) {
        holder.icon.setImageResource(list.get(position).imgRes);
        holder.tvName.setText(list.get(position).name);
        holder.tvContent.setText(list.get(position).des);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class PViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView tvName;
        TextView tvContent;
        View v;

        /**
         * ButterKnife.bind fills icon, tvName, tvContent and v through
         * PAdapter$PViewHolder_ViewBinding, so they are set before onBindViewHolder reads them.
         */
        public PViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
