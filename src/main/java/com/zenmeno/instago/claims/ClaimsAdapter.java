/*
 * Fills one claims_item row per claim with its number, creation time, mobile, address, status,
 * amount and photo counts. The claim's user type, 2 or 3, decides which upload count counts as the
 * viewer's own and which as the other party's. Taps on the refine button and on the three photo
 * areas open either AddClaimsImageActivity or ShowClaimsImage2Activity with the claim id and a
 * user type that selects whose photos to show. The list is the one the activity passes in, so item
 * count and rows follow its in-place changes.
 */
package com.zenmeno.instago.claims;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.List;

public class ClaimsAdapter extends RecyclerView.Adapter<ClaimsAdapter.ViewHolder> {
    /**
     * The same list object the activity clears and refills; the adapter does not copy it.
     */
    private List<ClaimsResponse2.ClaimDataBean> claimsResponses;
    private Context mContext;
    /**
     * Set to true for status "1" and false for status "2"; for any other status it keeps the value
     * left by an earlier bind.
     */
    boolean canUpImage = false;
    private com.zenmeno.instago.claims.ClaimsAdapter.OnItemViewClickListener mOnItemClickListener;

    public interface OnItemViewClickListener {
        void onItemClick(View v, int position);
    }

    public ClaimsAdapter(Context mContext, List<ClaimsResponse2.ClaimDataBean> claimsResponses) {
        this.claimsResponses = claimsResponses;
        this.mContext = mContext;
    }

    @Override
    public ClaimsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still applies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.claims_item, parent, false);
        com.zenmeno.instago.claims.ClaimsAdapter.ViewHolder viewHolder = new com.zenmeno.instago.claims.ClaimsAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ClaimsAdapter.ViewHolder holder, int position) {
        final ClaimsResponse2.ClaimDataBean data = claimsResponses.get(position);
        final int userType = data.getUserType();
        holder.claimsNumber.setText(data.getAccidentNo());
        holder.claimsTimeSatrt.setText(data.getClaimCreateTime());
        holder.claimsPhoneCreater.setText(data.getClaimCreateMobile());
        holder.claimsLocation.setText(data.getAccidentAddress());

        holder.claimsPic_plat.setText(data.getPlatUpload() + mContext.getResources().getString(R.string.sheet));
        // Reset to visible on every bind because a recycled holder may still carry INVISIBLE from
        // another claim, and the checks below can only hide it.
        holder.refinePhoto.setVisibility(View.VISIBLE);
        // A null claimStatus throws here, since equals is called on the value.
        if (data.getClaimStatus().equals("1")) {
            canUpImage = true;
            holder.claimsStatus.setText(mContext.getResources().getString(R.string.claims_progress_ing));


        } else if (data.getClaimStatus().equals("2")) {
            canUpImage = false;

            holder.claimsStatus.setText(mContext.getResources().getString(R.string.claims_progress_end));
            holder.refinePhoto.setVisibility(View.INVISIBLE);
        }
        // value for this item, the field is overwritten by later binds
        final boolean canUpload = canUpImage;
        // Only the literal "0" shows the undetermined text; any other amount gets the currency
        // sign and a space, so "1200" becomes "￥ 1200".
        if ("0".equals(data.getClaimAmount())) {
            holder.claimsMoney.setText(mContext.getResources().getString(R.string.undetermined));
        } else {
            holder.claimsMoney.setText("￥ " + data.getClaimAmount());
        }
        // For type 2 the own count is ownerUpload and the other party's is userUpload; type 3
        // swaps them. With ownerUpload 5 and needUpload 25, a type 2 open claim reads as 5
        // uploaded and 25 still allowed, and a closed one shows only the 5. Other types leave
        // these labels as a recycled holder last set them.
        if (userType == 2) {
            holder.claims_pic_anotherUpload_text.setText(
                    mContext.getResources().getString(R.string.claims_upload_pic_tenant));
            holder.claimsPic_me.setText("您已上传" + data.getOwnerUpload() + "张/还可上传" + data.getNeedUpload() + "张");
            if (data.getClaimStatus().equals("2")) {
                holder.claimsPic_me.setText("您已上传" + data.getOwnerUpload() + "张");
            }

            // At 30 or more own photos the refine button is hidden even for an open claim.
            if (data.getOwnerUpload() >= 30) {
                holder.refinePhoto.setVisibility(View.INVISIBLE);
            }
            holder.claimsPic_another.setText(data.getUserUpload() + mContext.getResources().getString(R.string.sheet));
        } else if (userType == 3) {
            holder.claims_pic_anotherUpload_text.setText(
                    mContext.getResources().getString(R.string.claims_upload_pic_owner));
            holder.claimsPic_me.setText("您已上传" + data.getUserUpload() + "张/还可上传" + data.getNeedUpload() + "张");
            if (data.getClaimStatus().equals("2")) {
                holder.claimsPic_me.setText("您已上传" + data.getUserUpload() + "张");
            }
            if (data.getUserUpload() >= 30) {
                holder.refinePhoto.setVisibility(View.INVISIBLE);
            }
            holder.claimsPic_another.setText(data.getOwnerUpload() + mContext.getResources().getString(R.string.sheet));
        }

        // Replaces any listener from an earlier bind and captures this item's canUpload snapshot.
        holder.refinePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoAddImg(data.getOrderNo(), data.getUserType(), data.getOrderClaimId(), canUpload);
            }
        });

        holder.ll_meupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isElder = false;
                if ((userType == 3 && data.getUserUpload() == 0) || (userType == 2 && data.getOwnerUpload() == 0)) {
                    isElder = true;
                } else {
                    isElder = false;
                }
                if (data.getClaimStatus().equals("2")) {
                    isElder = false;
                }
                // With no own photos, only the no-photo toast appears and nothing opens.
                if (userType == 2 && data.getOwnerUpload() == 0) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.no_photo));
                    return;
                }
                if (userType == 3 && data.getUserUpload() == 0) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.no_photo));
                    return;
                }
                gotoAddImg(data.getOrderNo(), data.getUserType(), data.getOrderClaimId(), isElder);
            }
        });
        holder.ll_anotherupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets the other party's type: a type 3 user sees owner photos (type 2)
                // when ownerUpload is positive, and a type 2 user sees user photos (type 3) when
                // userUpload is positive.
                if ((userType == 3 && data.getOwnerUpload() > 0) || (userType == 2 && data.getUserUpload() > 0)) {
                    Intent intent2Detail = new Intent(mContext, ShowClaimsImage2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderClaimId", data.getOrderClaimId());

                    if (userType == 3) {

                        bundle.putInt("userType", 2);
                    } else if (userType == 2) {

                        bundle.putInt("userType", 3);
                    }
                    intent2Detail.putExtras(bundle);
                    mContext.startActivity(intent2Detail);

                } else {
                    //暂无数据
                    if (data.getOwnerUpload() > 0) {

                    } else {
                        ToastUtils.showToast(mContext, mContext.getString(R.string.no_photo));
                    }

                }
            }
        });
        holder.ll_platupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getPlatUpload() > 0) {
                    Intent intent2Detail = new Intent(mContext, ShowClaimsImage2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderClaimId", data.getOrderClaimId());
                    // Type 1 asks the viewer for the platform's photos, which opens only when
                    // platUpload is positive.
                    bundle.putInt("userType", 1);

                    intent2Detail.putExtras(bundle);
                    mContext.startActivity(intent2Detail);

                } else {
                    //暂无数据
                    ToastUtils.showToast(mContext, mContext.getString(R.string.no_photo));
                }
            }
        });
    }

    /**
     * When isElder is true, opens AddClaimsImageActivity with the order number, the type as
     * idType, the claim id and an "oldClaim" marker. Otherwise it opens the photo viewer with the
     * type and the claim id. The bundle goes both into the intent extras and into startActivity's
     * options argument.
     */
    private void gotoAddImg(String orderNo, int type, String orderClaimId, boolean isElder) {
        if (isElder) {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putInt("idType", type);
            bundle.putString("orderClaimId", orderClaimId);
            bundle.putString("oldClaim", "isold");

            Intent intent = new Intent(mContext, AddClaimsImageActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("userType", type);
            bundle.putString("orderClaimId", orderClaimId);

            Intent intent = new Intent(mContext, ShowClaimsImage2Activity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent, bundle);
        }


    }




    @Override
    public int getItemCount() {
        // Reads the shared list on each call, so it reflects the activity's latest refill.
        return claimsResponses.size();
    }

    public void setOnItemClickListener(com.zenmeno.instago.claims.ClaimsAdapter.OnItemViewClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView claimsNumber;
        TextView claimsTimeSatrt;
        TextView claimsStatus;
        TextView claimsMoney;
        TextView claimsPhoneCreater;
        TextView claimsLocation;
        TextView claimsPic_me;
        TextView claimsPic_another;
        TextView claimsPic_plat;
        TextView claims_pic_anotherUpload_text;
        Button refinePhoto;
        LinearLayout ll_meupload;
        LinearLayout ll_anotherupload;
        LinearLayout ll_platupload;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife finds the binding for this holder class and fills the fields below from
            // the row view.
            ButterKnife.bind(this, view);
        }

        /**
         * The refine-photo case only logs, and the other ids do nothing.
         */
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.refine_photo:
                    //完善照片
                    LogUtils.i("完善照片");
                    break;
            }
        }
    }
}
