/*
 * RecyclerView adapter that shows one row per SelectCarBean, followed by one extra footer row at
 * the end. getItemViewType picks the row kind from the position, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills either the footer or a vehicle row. Each vehicle row
 * builds a nested list from the bean's steward entries and passes the shared click callback down
 * to it, and tapping the row's name area reports the row position through the same callback. The
 * footer's visibility comes from the isShowPullToChange flag at bind time.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;

import java.util.List;

/**
 * 类描述：选车地图的车辆列表适配器
 */
public class SelectCarAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount reads its size on every call, so the caller must
     * notify the adapter after changing it.
     */
    List<SelectCarBean> list;
    Context context;
    SelectStewardAdapter.OnClickInterface selectStewardInterface;
    /**
     * Setting this flag alone does not redraw anything; the footer shows the new value only when
     * it is bound again.
     */
    private boolean isShowPullToChange = false;

    /**
     * View type ids that only need to differ; they are compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int NORMAL_ITEM_TYPE = 1;
    private static final int LAST_ITEM_TYPE = 2;

    /**
     * selectStewardInterface may be null; the name-area click checks for null, while the nested
     * adapter receives it as is.
     */
    public SelectCarAdapter1(Context context, List<SelectCarBean> list, SelectStewardAdapter.OnClickInterface selectStewardInterface) {
        this.context = context;
        this.list = list;
        this.selectStewardInterface = selectStewardInterface;
    }

    public void setShowPullToChange(boolean showPullToChange) {
        isShowPullToChange = showPullToChange;
    }

    public boolean isShowPullToChange() {
        return isShowPullToChange;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LAST_ITEM_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pull_to_change_next_tab, parent, false);
            LViewHolder holder = new LViewHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_selectcar, parent, false);
            SViewHolder holder = new SViewHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == LAST_ITEM_TYPE) {
            LViewHolder lHolder = (LViewHolder) viewHolder;
            // Setting GONE together with 0x0 layout params makes the hidden footer take no space.
            // The visible branch must restore MATCH_PARENT by WRAP_CONTENT because a recycled
            // footer holder may still carry the 0x0 params.
            if (isShowPullToChange) {
                lHolder.itemView.setVisibility(View.VISIBLE);
                lHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            } else {
                lHolder.itemView.setVisibility(View.GONE);
                lHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }

        } else {
            final SViewHolder holder = (SViewHolder) viewHolder;
            // Vehicle rows sit at positions 0 to list.size() - 1 and the footer takes list.size(),
            // so position always indexes the list here.
            SelectCarBean bean = list.get(position);
            // Brand and model are joined with no separator, and Java string concatenation turns a
            // null part into the text "null".
            holder.tvBrand.setText(bean.getVehicleBrand() + bean.getVehicleModel());
            String carDisplacement = bean.getCarDisplacement();
            // carDisplacement is a number, optionally followed by one trailing unit character that
            // is dropped before parsing. For example, "1.5T" parses to 1.5 and is shown, while
            // "0.0L" parses to 0 and, like a missing value, the displacement part is left out.
            if (isZeroDisplacement(carDisplacement)) {
                holder.tvGear.setText(bean.getVehicleGearboxModelStr() + " • " + bean.getVehicleSeatNum() + "座");
            } else {
                holder.tvGear.setText(bean.getVehicleGearboxModelStr() + " • " + bean.getVehicleSeatNum() + "座 • " + carDisplacement);
            }
            // A null year likewise shows as "null年款".
            holder.tvYear.setText(bean.getCarProducingYear() + "年款");
            // The placeholder is shown until the picture loads, and stays if picPath cannot be
            // loaded.
            Glide.with(context).load(bean.getPicPath()).placeholder(R.mipmap.bg_default_210).into(holder.img);

            // A new layout manager and nested adapter are built on every bind, so a recycled
            // holder never keeps the previous row's steward list.
            holder.rvStewards.setLayoutManager(new LinearLayoutManager(context));
            // The position given to the nested adapter is read once at bind time and is not
            // updated if rows later shift.
            SelectStewardAdapter adapter = new SelectStewardAdapter(context, bean.getStewardVehList(), selectStewardInterface, holder.getAdapterPosition());
            holder.rvStewards.setAdapter(adapter);

            holder.rlName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SelectCarAdapter1.this.selectStewardInterface != null) {
                        // The position is read at click time, so it follows the row if items move
                        // after binding; the second argument is always 0.
                        SelectCarAdapter1.this.selectStewardInterface.onClickStewardCom(holder.getAdapterPosition(), 0);
                    }
                }
            });
        }

    }

    /**
     * Returns true for null or empty text and for text that parses to zero. Text that still fails
     * to parse returns false, so it is displayed unchanged; for example "L" is cut to an empty
     * string, fails to parse and is shown as "L".
     */
    private static boolean isZeroDisplacement(String carDisplacement) {
        if (carDisplacement == null || carDisplacement.isEmpty()) {
            return true;
        }
        String number = carDisplacement;
        // Only one trailing character is dropped, so "1.5TL" becomes "1.5T", fails to parse and is
        // displayed as given.
        if (!Character.isDigit(number.charAt(number.length() - 1))) {
            number = number.substring(0, number.length() - 1);
        }
        try {
            return Double.parseDouble(number) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the count is 1, so position 0 is the footer and no vehicle row is
        // bound.
        if (position == getItemCount() - 1) {
            return LAST_ITEM_TYPE;
        } else {
            return NORMAL_ITEM_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // The +1 reserves the footer slot, which is counted whether or not the footer is visible.
        return list.size() + 1;
    }


    class SViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_name)
        RelativeLayout rlName;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_gear)
        TextView tvGear;
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.rv_stewards)
        RecyclerView rvStewards;

        public SViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through the generated
            // SelectCarAdapter1$SViewHolder_ViewBinding; ButterKnife requires those fields to be
            // non-private.
            ButterKnife.bind(this, view);
        }
    }

    class LViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        ConstraintLayout clRoot;

        public LViewHolder(View view) {
            super(view);
            // Fills clRoot through the generated SelectCarAdapter1$LViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

}
