// Stand-in for LRecyclerView (not served by the registry): only the members this app calls.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows the rows of an inner adapter, and below them one footer row with the load state's text
 * (loading or no more data) while LRecyclerView asks for it.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mInnerAdapter;
    private String mFooterText;
    private int mFooterTextColor;
    private int mFooterBackground;

    @SuppressWarnings("rawtypes")
    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /** Sets the footer row's text; null removes the row. */
    void setFooter(String text, int textColor, int background) {
        boolean had = mFooterText != null;
        mFooterText = text;
        mFooterTextColor = textColor;
        mFooterBackground = background;
        int footerPosition = mInnerAdapter.getItemCount();
        if (had && text == null) {
            notifyItemRemoved(footerPosition);
        } else if (!had && text != null) {
            notifyItemInserted(footerPosition);
        } else if (text != null) {
            notifyItemChanged(footerPosition);
        }
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (mFooterText != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mInnerAdapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 30, 0, 30);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            TextView footer = (TextView) holder.itemView;
            footer.setText(mFooterText);
            if (mFooterTextColor != 0) {
                footer.setTextColor(mFooterTextColor);
            }
            footer.setBackgroundColor(mFooterBackground);
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }
}
