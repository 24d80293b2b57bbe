/*
 * Lists cars, one row per SelectCarBean, each showing a photo, brand and model, a gearbox, seat
 * and displacement summary, and a nested list built from getStewardVehList. The nested list gets
 * its own SelectStewardAdapter, which receives the shared steward click interface together with
 * the row's adapter position.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;

import java.util.List;

public class SelectCarAdapter extends RecyclerView.Adapter<SelectCarAdapter.SViewHolder> {
    Context context;
    List<SelectCarBean> list;
    SelectStewardAdapter.OnClickInterface selectStewardInterface;

    public SelectCarAdapter(Context context, List<SelectCarBean> list, SelectStewardAdapter.OnClickInterface selectStewardInterface) {
        this.context = context;
        this.list = list;
        this.selectStewardInterface = selectStewardInterface;
    }

    @Override
    public SViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_selectcar, parent, false);
        return new SViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SViewHolder holder, int position) {
        SelectCarBean bean = list.get(position);
        holder.tvBrand.setText(bean.getVehicleBrand() + bean.getVehicleModel());
        // For example, a gearbox string, a seat count of 5 with its unit, and a displacement come
        // out joined by bullets on one line.
        holder.tvGear.setText(bean.getVehicleGearboxModelStr() + " • "+ bean.getVehicleSeatNum() +"座 • " + bean.getCarDisplacement());
        // Glide shows the placeholder image until the picture path loads.
        Glide.with(context).load(bean.getPicPath()).placeholder(R.mipmap.bg_default_210).into(holder.img);
        holder.rvStewards.setLayoutManager(new LinearLayoutManager(context));
        // A new layout manager and steward adapter are created on every bind, replacing whatever a
        // recycled row showed before.
        SelectStewardAdapter adapter = new SelectStewardAdapter(context, bean.getStewardVehList(), selectStewardInterface, holder.getAdapterPosition());
        holder.rvStewards.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SViewHolder extends RecyclerView.ViewHolder{

        ImageView img;
        TextView tvBrand;
        TextView tvGear;
        RecyclerView rvStewards;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
