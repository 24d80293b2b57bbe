/*
 * Lists steward entries in a RecyclerView, showing name, day rent, stock left, review count,
 * score, pickup and return arrangements and total price. Rows are bound from the full list by
 * position, but the item count comes from showList, which starts as the first five entries; the
 * "more" control on the fifth row swaps showList for the full list and hides itself through flag.
 * Taps on a row or its comment area go to the callback with the carIndex given at construction and
 * the holder's current adapter position.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class SelectStewardAdapter extends RecyclerView.Adapter<SelectStewardAdapter.SSViewHolder> {
        List<SelectCarBean.StewardData> list;
        Context context;
        OnClickInterface mInterface;
        List<SelectCarBean.StewardData> hideList;
        List<SelectCarBean.StewardData> showList;
        /**
         * Stays true until "more" is tapped; once false, the fifth row never shows the "more"
         * control again for this adapter.
         */
        boolean flag = true;
        /**
         * Passed back unchanged as the first argument of every callback.
         */
        int carIndex;
        public SelectStewardAdapter(Context context, List<SelectCarBean.StewardData> list, OnClickInterface mInterface, int carIndex) {
            this.context = context;
            this.list = list;
            this.mInterface = mInterface;
            this.carIndex = carIndex;
            // With a null list showList stays null and getItemCount returns 0, so no rows are
            // bound.
            if (list != null) {
                // Only the first five entries are shown until "more" is tapped
                showList = list.size() > 5 ? list.subList(0, 5) : list;
            }
        }

        @Override
        public SSViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_selectcar_steward, viewGroup, false);
            return new SSViewHolder((view));
        }


    /**
     * Builds the day-rent text and shrinks the currency sign and the trailing "/天" to 70% size;
     * for "120" the text is "¥ 120/天", with spans over index 0 and the last two characters,
     * leaving the number at full size.
     */
    private SpannableString format(String object) {
        String s = String.format(Locale.CHINA, "¥ %s/天", object);
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.7f), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
        public void onBindViewHolder(final SSViewHolder holder, final int position) {
        // Falls back to the company name when the nickname is null or empty.
        if (!TextUtils.isEmpty(list.get(position).getStewardNickName())) {
            holder.tvName.setText(list.get(position).getStewardNickName());
        } else {
            holder.tvName.setText(list.get(position).getStewardComName());

        }
            holder.tvPrice.setText(format(list.get(position).getVehDayRent()));
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInterface != null) {
                        // The adapter position is read at tap time rather than taken from the
                        // bound position, so the callback gets the row's current place.
                        mInterface.onClickStewardCom(carIndex, holder.getAdapterPosition());
                    }
                }
            });
        // Stock text appears only for counts of 5 or fewer, e.g. "3" shows "仅剩3辆"; a null count or
        // one above 5 hides it. The count is a string parsed with Integer.valueOf, which throws
        // NumberFormatException for non-numeric text.
        if (list.get(position).getVehCount() == null || Integer.valueOf(list.get(position).getVehCount()) > 5) {
            holder.tvCount.setVisibility(View.GONE);
        }else{
            String s = String.format(Locale.CHINA, "仅剩%s辆", list.get(position).getVehCount());
            holder.tvCount.setText(s);
            holder.tvCount.setVisibility(View.VISIBLE);
        }
            if (list.size() > 5) {

                // Position 4 is the fifth row, the last one showList holds while collapsed, so the
                // "more" control sits at the end of the shortened list.
                if (position == 4 && flag) {
                    holder.llMore.setVisibility(View.VISIBLE);
                    holder.llMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Swapping showList to the full list raises getItemCount from 5 to
                            // list.size(); notifyDataSetChanged makes the RecyclerView pick up the
                            // extra rows, and flag keeps the control hidden when row 4 is rebound.
                            showList = list;
                            flag = false;
                            holder.llMore.setVisibility(View.GONE);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    holder.llMore.setVisibility(View.GONE);
                }

            }
            else {
                holder.llMore.setVisibility(View.GONE);

            }
            String labelCounts = list.get(holder.getAdapterPosition()).getLabelCounts();
            // Both "0" and a null or empty count show a no-reviews text; otherwise the count is
            // followed by a reviews suffix.
            if ("0".equals(labelCounts) || TextUtils.isEmpty(labelCounts)) {
                holder.tvCommentNumber.setText("暂无评价");
            }else {
                holder.tvCommentNumber.setText(labelCounts + "条评价");
            }
            holder.llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInterface != null) {
                        mInterface.onClickComment(carIndex, holder.getAdapterPosition());
                    }

                }
            });
        // A missing score is shown as 5.0 rather than left blank.
        if(TextUtils.isEmpty(list.get(holder.getAdapterPosition()).getCompositeScore())){
            holder.tvScore.setText("综合评分 5.0");
        } else {
            holder.tvScore.setText("综合评分 " + list.get(holder.getAdapterPosition()).getCompositeScore());
        }

        // When pickup and return share an address only one arrangement line is shown: the return
        // row and the img_take icon are hidden and img_take_still is shown instead.
        if (list.get(position).pickupShop.address.equals(list.get(position).returnShop.address)) {
            holder.ll_return_distance.setVisibility(View.GONE);
            holder.img_take.setVisibility(View.GONE);
            holder.img_take_still.setVisibility(View.VISIBLE);

            // sendDoorType "1" and "2" show free or paid delivery, "3" shows self-pickup with a
            // distance, and anything else shows self-pickup alone.
            if ("1".equals(list.get(position).pickupShop.sendDoorType)) {
                holder.tvDistance.setText("免费送车上门");
            }else if ("2".equals(list.get(position).pickupShop.sendDoorType)) {
                holder.tvDistance.setText("收费送车上门");
            }else if ("3".equals(list.get(position).pickupShop.sendDoorType)) {
                // A null or empty distance counts as 0 here, and 0 drops the distance part
                // entirely.
                double pickUpd = TextUtils.isEmpty(list.get(position).pickupShop.distance) ? 0 : Double.valueOf(list.get(position).pickupShop.distance);
                if (pickUpd!=0){
                    // Distances over 1000 are shown in kilometres rounded to one decimal, e.g.
                    // 1500 gives 1.5; up to 1000 the raw double is shown in metres, e.g. 800 gives
                    // "800.0米".
                    if (pickUpd > 1000) {
                        holder.tvDistance.setText("门店自取，距离" + bdFormat(new BigDecimal(pickUpd / 1000)) + "公里");
                    } else {

                        holder.tvDistance.setText("门店自取，距离" + pickUpd + "米");

                    }
                }else {
                    holder.tvDistance.setText("门店自取");
                }


            } else {
                holder.tvDistance.setText("门店自取");
            }

        } else {
            holder.ll_return_distance.setVisibility(View.VISIBLE);
            holder.img_take.setVisibility(View.VISIBLE);
            holder.img_take_still.setVisibility(View.GONE);
            if ("1".equals(list.get(position).pickupShop.sendDoorType)) {
                holder.tvDistance.setText("免费送车上门");
            }else if ("2".equals(list.get(position).pickupShop.sendDoorType)) {
                holder.tvDistance.setText("收费送车上门");
            }else if ("3".equals(list.get(position).pickupShop.sendDoorType)) {
                // Here only a null or empty distance omits the distance; a value of "0" is parsed
                // and shown as "距离0.0米".
                if (list.get(position).pickupShop.distance != null && !list.get(position).pickupShop.distance.isEmpty()) {
                    double pickUpd = Double.valueOf(list.get(position).pickupShop.distance);
                    if (pickUpd > 1000) {
                        holder.tvDistance.setText("门店自取，距离" + bdFormat(new BigDecimal(pickUpd / 1000)) + "公里");
                    } else {

                        holder.tvDistance.setText("门店自取，距离" + pickUpd + "米");

                    }
                }else {
                    holder.tvDistance.setText("门店自取");
                }


            } else {
                holder.tvDistance.setText("门店自取");
            }

            // The return line follows the same codes as pickup, using returnShop's own
            // sendDoorType and distance with pickup-at-door and self-return texts.
            if ("1".equals(list.get(position).returnShop.sendDoorType)) {
                holder.tv_return_distance.setText("免费上门取车");
            }else if ("2".equals(list.get(position).returnShop.sendDoorType)) {
                holder.tv_return_distance.setText("收费上门取车");
            }else if ("3".equals(list.get(position).returnShop.sendDoorType)) {
                if (list.get(position).returnShop.distance != null && !list.get(position).returnShop.distance.isEmpty()) {
                    double returnD = Double.valueOf(list.get(position).returnShop.distance);
                        if (returnD > 1000) {
                            holder.tv_return_distance.setText("门店自还，距离" + bdFormat(new BigDecimal(returnD / 1000)) + "公里");
                        } else {
                            holder.tv_return_distance.setText("门店自还，距离" + returnD + "米");

                        }
                }else {
                    holder.tv_return_distance.setText("门店自还");
                }


            } else {
                holder.tv_return_distance.setText("门店自还");
            }
        }
        // The benefit label is shown only when isSmartPrice is exactly 1.
        if (list.get(position).isSmartPrice == 1) {
            holder.benefit.setVisibility(View.VISIBLE);
        } else {
            holder.benefit.setVisibility(View.GONE);
        }
        // The total is prefixed with a full-width yuan sign, unlike the half-width sign used by
        // format.
        holder.tvOrderCostTotal.setText("总价￥" + list.get(position).getOrderCostTotal());
    }

        @Override
        public int getItemCount() {
            // Counts showList, not list, which is what keeps the extra rows hidden until "more" is
            // tapped.
            return showList == null ? 0 : showList.size();
        }

        private BigDecimal bdFormat(BigDecimal b) {
            // 1.25 becomes 1.3 and 1.24 becomes 1.2.
            BigDecimal bigDecimal = b.setScale(1, BigDecimal.ROUND_HALF_UP);
            return bigDecimal;
        }

        interface OnClickInterface {
            void onClickComment(int carIndex,int position);

            void onClickStewardCom(int carIndex, int position);
        }


        class SSViewHolder extends RecyclerView.ViewHolder {

            TextView tvName;
            TextView tvPrice;
            TextView tvCount;
            LinearLayout llMore;
            TextView tvMore;
            LinearLayout llComment;
            TextView tvScore;
            TextView tvCommentNumber;
            ConstraintLayout root;
            TextView tvDistance;
            TextView tv_return_distance;
            ImageView img_take;
            ImageView img_take_still;
            LinearLayout ll_return_distance;
            TextView benefit;

            TextView tvOrderCostTotal;
            public SSViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }
