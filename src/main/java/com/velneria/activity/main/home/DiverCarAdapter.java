/*
 * Binds a list of image URLs, one banner layout per item, loaded through the app's ImageLoader
 * with R.mipmap.banner passed for both of its drawable arguments. A tap on an item hands its
 * position to the listener.
 */
package com.velneria.activity.main.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.utils.ImageLoader;

import java.util.List;

/**
 * Horizontal list of the test-drive cars' pictures. A click reports the position to the listener.
 */
public class DiverCarAdapter extends RecyclerView.Adapter<DiverCarAdapter.CViewHolder> {

    private List<String> data;
    private Context mContext;
    private OnCityClickListener listener;

    /**
     * None of the arguments may be null: getItemCount reads data.size() and every tap calls the
     * listener. The list is kept by reference, so changes to it show only after a notify call.
     */
    public DiverCarAdapter(List<String> data, Context mContext, OnCityClickListener listener) {
        this.data = data;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_drive_banner, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CViewHolder holder, final int position) {
        ImageLoader.getInstance().loadImg(data.get(position), holder.image, R.mipmap.banner, R.mipmap.banner, mContext);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this holder was bound, so if items are
                // inserted or removed without a rebind, a tap reports the old index.
                listener.onCityClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class CViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public CViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_banner);
        }
    }

    public interface OnCityClickListener {
        void onCityClick(int pos);
    }
}
