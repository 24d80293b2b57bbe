/*
 * Turns a list of BaseView items into rows of a vertical LinearLayout, and finds an item again by
 * its root view id. addItems builds each item and adds its root view. It surrounds the rows with
 * one-pixel divider views: full-width at the top and bottom, indented between plain rows, and
 * doubled around a colored gap when an item asks for one. A click runs the item's own runnable if
 * it has one; otherwise it reports the item's list index to an onItemClick callback.
 */
package com.velneria.view;

import android.view.View;
import android.widget.LinearLayout;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.tools.Utils;

import java.util.List;

public class BaseViewUtils {

    /**
     *
     * 根据BaseView 的集合 生成布局
     *
     * @param baseViewArraylist 根据 BaseView 列表 渲染布局
     * @param linearLayout 父布局
     */
    public static void addItems(BaseActivity activity, List<BaseView> baseViewArraylist,LinearLayout linearLayout,onItemClick onItemClick) {
        // Nothing is added for a null activity or for a null or empty list.
        if (activity == null || baseViewArraylist == null || baseViewArraylist.isEmpty()) {
            return;
        }

        // 横线距离16dp dp适配  所以需要用到 dimension
        int margin = (int) activity.getResources().getDimension(R.dimen.dp_16);
        int size = baseViewArraylist.size();
        for (int i = 0; i < size; i++) {

            final BaseView baseView = baseViewArraylist.get(i);

            View view = new View(activity);
            // item分割线
            view.setBackgroundResource(R.color.six_diver);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);

            // Example with three visible items and no intervals: top line, item 0, indented line,
            // item 1, indented line, item 2, then the footer line added after the last item.
            if (i > 0) {
                if (baseView.baseViewResources.intervalHeight != 0) { // 存在间隔item  分割线和间隔item
                    linearLayout.addView(view,params1);
                    View intervalView = new View(activity);
                    intervalView.setBackgroundResource(baseView.baseViewResources.intervalColor);
                    linearLayout.addView(intervalView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,baseView.baseViewResources.intervalHeight));

                    View view1 = new View(activity);
                    view1.setBackgroundResource(R.color.six_diver);
                    linearLayout.addView(view1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                }else { // 不存在间隔item  只存在分割线
                    // This reads the root before build() runs for this item, so the root must
                    // already exist, and its visibility at this point decides whether the indented
                    // line is added.
                    if ( baseView.getRoot().getVisibility() == View.VISIBLE){
                        // 当前布局显示的时候 显示顶部的分割线
                        params1.leftMargin = margin;
                        linearLayout.addView(view,params1);
                    }
                }
            }else {
                linearLayout.addView(view, params1);
            }

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            //渲染布局
            baseView.build();
            View rootView = baseView.getRoot();
            linearLayout.addView(baseView.getRoot(), params2);
            // The list index is stored as the tag so the click handler can parse it back to an int
            // and report it.
            rootView.setTag(i);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click is ignored when Utils.isTooWorryClick() returns true.
                    if (Utils.isTooWorryClick()){
                        return;
                    }
                    // baseView 点击事件  优先执行 baseView 自带的 runnable
                    if (baseView.baseViewResources.runnable != null){
                        baseView.baseViewResources.runnable.run();
                    }else if (onItemClick != null){

                        onItemClick.click(Integer.parseInt(v.getTag().toString()),v);
                    }
                }
            });

            if ( i == size - 1) {

                View foot = new View(activity);
                foot.setBackgroundResource(R.color.six_diver);
                linearLayout.addView(foot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }


    }

    /**
     * 根据 id 获取 baseView 对象
     * @param babaViews  显示在屏幕上的所有 View
     */
    public static BaseView getBaseView(List<BaseView> babaViews,int id){
        // Returns the first item whose root view id equals id, or null for a null or empty list or
        // when nothing matches; each item's root must be non-null.
        if (babaViews != null && babaViews.isEmpty() == false){
            for (BaseView baseView: babaViews){
                if (baseView.getRoot().getId() == id){
                    return baseView;
                }

            }
        }

        return null;
    }

    /**
     * Receives the list index of the clicked item, read from its root view tag, and the root view
     * itself.
     */
    public interface onItemClick{

        void click(int i,View view);
    }
}
