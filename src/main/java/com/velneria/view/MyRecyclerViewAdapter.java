/*
 * A BaseQuickAdapter subclass that keeps its own reference to the current data list and its size,
 * and uses them for emptiness and bounds checks. The constructor and setNewData refresh both
 * values. Click and long-click helpers adapt the library's listeners to smaller interfaces that
 * take only the view and the position.
 */
package com.velneria.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 通用适配器
 *
 */
public class MyRecyclerViewAdapter<T,K extends BaseViewHolder> extends BaseQuickAdapter<T,K> {


    protected List<T> datas;

    protected int size;


    public MyRecyclerViewAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        setSize(data);
    }

    /**
     * Binds nothing, so rows show their layout as inflated unless a subclass overrides this.
     */
    @Override
    protected void convert(K helper, T item) {

    }

    public boolean isEmpty(){

        return datas == null ||datas.isEmpty() == true;
    }

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        setSize(data);
    }

    private void setSize(List<T> data) {
        this.datas = data;
        // A null list counts as size 0.
        size = data != null ? data.size() : 0;
    }

    public void checkPosition(int position) {

        // Example: with size 3, positions 0 to 2 pass, while 3 or -1 throw.
        if (position < 0 || position >= size) {
            throw new ArrayIndexOutOfBoundsException("position: " + position + "  size: " + size + ", position<0 || position>=getCount");
        }
    }

    public void itemClick(ClickListener clickListener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (clickListener != null) {
                    clickListener.itemClick(view, position);
                }
            }

        });
    }

    public void itemLongClick(LongClickListener clickListener) {
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (clickListener != null) {
                    return  clickListener.itemLongClick(view, position);
                }
                // Without a callback the long click is reported as not handled.
                return false;
            }
        });
    }

    public interface LongClickListener {
        boolean itemLongClick(View view, int position);
    }

    public interface ClickListener {
        void itemClick(View view, int position);
    }

}
