/*
 * Switches a container between three states: its normal children, a full-size loading view, and a
 * caller-supplied failure view. Each public call first hides or shows every child of the parent
 * and then sets the loading view's visibility. Because the loading view is itself a child, setting
 * it last leaves it in the right state. A failure view is added on loadFail and removed again on
 * the next state change.
 */
package com.renvenix.golo3.six.control;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.lib.databinding.SixLoadingViewLayoutBinding;

public class LoadView {
    private Context context;
    private ViewGroup viewParent;
    private View loadView;
    private View loadFailView;
    private SixLoadingViewLayoutBinding binding;

    public LoadView(Context context, ViewGroup contentView) {
        this.context = context;
        viewParent = contentView;
    }

    /**
     * Fragment.getContext returns null until the fragment is attached, so this constructor needs
     * an attached fragment for the later string lookups and inflation.
     */
    public LoadView(Fragment fragment, ViewGroup contentView) {
        this.context = fragment.getContext();
        viewParent = contentView;
    }

    /**
     * Reuses a child with id load_base_progress if the parent already has one. Otherwise it
     * inflates the loading layout, keeps its binding for the message text, and adds it so it fills
     * the parent.
     */
    void initLoadView(boolean isShow) {
        loadView = viewParent.findViewById(R.id.load_base_progress);
        if (loadView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.six_loading_view_layout, null, false);
            loadView = binding.getRoot();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            viewParent.addView(loadView, layoutParams);
        }
        loadView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The previous failure view is removed first, so it is neither switched back on nor stacked
     * under a new one.
     */
    void initContentView(boolean isShow) {
        if (loadFailView != null) {
            viewParent.removeView(loadFailView);
        }
        for (int i = 0, count = viewParent.getChildCount(); i < count; i++) {
            viewParent.getChildAt(i).setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void showLoadingView(int resId) {
        showLoadingView(context.getString(resId));
    }

    public void showLoadingView(String message) {
        if (viewParent != null) {
            initContentView(false);
            initLoadView(true);
            binding.loadText.setText(message);
        } else {
            throw new NullPointerException("viewParent is null");
        }
    }

    public void dismissLoadView() {
        if (viewParent != null) {
            initContentView(true);
            initLoadView(false);
        } else {
            throw new NullPointerException("viewParent is null");
        }
    }

    public void loadFail(View view) {
        if (viewParent != null) {
            initContentView(false);
            initLoadView(false);
            // A null view leaves the parent with all children hidden and no failure view shown.
            if (view != null) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                viewParent.addView(view, layoutParams);
                loadFailView = view;
            }
        } else {
            throw new NullPointerException("viewParent is null");
        }
    }
}
