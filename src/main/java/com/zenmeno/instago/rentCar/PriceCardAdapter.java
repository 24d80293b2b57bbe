/*
 * Shows each PriceBean as a small card built in code, not from a layout file: a vertical
 * LinearLayout with the price above the name. PViewHolder finds the two TextViews by string tag,
 * and onBindViewHolder fills them from the list and colours the first card's price red.
 * PriceCardDecoration, when added to the same RecyclerView, puts spacing to the right of each
 * card.
 */
package com.zenmeno.instago.rentCar;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.zenmeno.instago.utils.ScreenUtils;

import java.util.List;

public class PriceCardAdapter extends RecyclerView.Adapter<PriceCardAdapter.PViewHolder> {
    /**
     * Read on every bind and count without copying, so changes to the list show only after the
     * caller notifies the adapter.
     */
    private List<PriceBean> list;
    private Activity context;

    public PriceCardAdapter(List<PriceBean> list, Activity context) {
        super();
        this.list = list;
        this.context = context;
    }

    @Override
    public PViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card has a fixed size of ScreenUtils.trans(context, 75) in both directions, so the
        // price and name must fit inside it rather than growing the card.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.trans(context, 75), ScreenUtils.trans(context, 75));
        linearLayout.setLayoutParams(layoutParams);

        TextView nameView = new TextView(context);
        // The tag is the only way PViewHolder finds this view, so it must match the string passed
        // to findViewWithTag there.
        nameView.setTag("name");
        nameView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        nameView.setGravity(Gravity.CENTER);
        nameView.setTextColor(context.getResources().getColor(R.color.text_black));
        nameView.setTextSize(12);
        // The margin is set by reading back the params just assigned; the cast holds because the
        // previous line created LinearLayout.LayoutParams.
        LinearLayout.LayoutParams namePams = (LinearLayout.LayoutParams) nameView.getLayoutParams();
        namePams.setMargins(0, ScreenUtils.trans(context, 5), 0, 0);
        nameView.setLayoutParams(namePams);

        TextView priceView = new TextView(context);
        priceView.setTag("price");
        priceView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        priceView.setGravity(Gravity.CENTER);
        // This green is replaced on every bind, where position 0 gets red and all other positions
        // black.
        priceView.setTextColor(context.getResources().getColor(R.color.text_green));
        priceView.setTextSize(14);
        LinearLayout.LayoutParams pricePams = (LinearLayout.LayoutParams) priceView.getLayoutParams();
        pricePams.setMargins(0, ScreenUtils.trans(context, 15), 0, 0);
        priceView.setLayoutParams(pricePams);

        // Added in this order, so the price sits on top with a top margin of trans(15) and the
        // name below it with trans(5).
        linearLayout.addView(priceView);
        linearLayout.addView(nameView);
        linearLayout.setElevation(1);
        linearLayout.setBackground(context.getResources().getDrawable(R.drawable.square_white));
        return new PViewHolder(linearLayout);
    }

    @Override
    public void onBindViewHolder(PViewHolder holder, int position) {
        // Both branches set a colour because holders are recycled: a holder that showed position 0
        // in red and is reused for position 3 would otherwise keep the red.
        if (position == 0) {
            holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        }
        holder.tvName.setText(list.get(position).getName());
        holder.tvPrice.setText(list.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class PViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPrice;

        public PViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewWithTag("name");
            tvPrice = (TextView) itemView.findViewWithTag("price");
        }
    }

    public static class PriceCardDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the right edge gets 30 pixels, including after the last item; the other sides
            // are 0 because set overwrites whatever the super call put in outRect.
            outRect.set(0, 0, 30, 0);
        }
    }
}
