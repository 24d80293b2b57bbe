package com.zenmeno.instago.popupControl;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import java.util.Comparator;
import java.util.Iterator;
import java.util.PriorityQueue;

/**
 * 使用队列的方式来管理弹框，每个弹框的展示具有一定的优先级，
 * 优先级数值小的先展示。
 * 弹框显示于 Activity 中，所以使用前要先用该 Activity 初始化该类
 */
public class PopupManager {

    public static final int priority_first = - 1;
    public static final int priority_lazy = 1;
    public static final int priority_normal = 0;

    /**
     * init replaces this queue, and its comparator is what orders the popups.
     */
    private static PriorityQueue<Popup> queue = new PriorityQueue<>();
    // 当前正在显示的弹框
    private static Popup current;
    public static Activity activity;

    public static final String TASK_BIND = "bind";
    public static final String TASK_CUPON = "cupon";
    public static final String TASK_UPDATE = "update";
    public static final String TASK_PRIVACY = "privacy";


    /**
     * Must run before push, because peek and showNext read activity. Calling it again drops every
     * queued popup.
     */
    public static void init(Activity activity) {
        PopupManager.activity = activity;
        current = null;
        // 队列根据弹框的优先级排序
        queue = new PriorityQueue<>(11, new Comparator<Popup>() {
            @Override
            public int compare(Popup o1, Popup o2) {
                // Sorts by ascending priority, so priority_first (-1) comes before priority_normal
                // (0), which comes before priority_lazy (1).
                return o1.priority - o2.priority;
            }
        });
    }

    /**
     * 在该队列中进行任务的添加
     *
     * @param dialog   弹框
     * @param priority 优先级
     * @param tag      该弹框的标识
     */
    public static void push(Dialog dialog, int priority, String tag) {
        queue.offer(new Popup(dialog, priority, tag));
        testShowQueue("offer queue ");
        peek();

    }

    //显示队列中优先级最高的弹框
    private static void peek() {
        // Dialogs are shown one at a time and only while the activity is alive. Otherwise they stay
        // queued until the next push or showNext.
        if (queue.peek() != null && current == null && !activity.isDestroyed() && !activity.isFinishing()) {
            // 显示弹框
            current = queue.peek();
            current.dialog.show();
            testShowQueue("peek queue ");
        }
    }

    /**
     * 显示下一个弹框
     */
    public static void showNext() {
        // The visible popup stays queued while it is visible, so the dismissed dialog is removed only here.
        if (queue.peek() != null) {
            //将当前显示的弹框弹出
            queue.remove(current != null ? current : queue.peek());
            current = null;
            //再次获取优先级高的弹框
            if (queue.peek() != null) {
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    // 显示弹框
                    current = queue.peek();
                    current.dialog.show();
                }
            }
            testShowQueue("next queue ");
        }
    }

    //打印队列中的信息
    private static void testShowQueue(String msg) {
        if (queue != null) {
            // Iterator order follows the heap, not the priority order, so the logged tags are
            // unsorted.
            Iterator iterator = queue.iterator();
            String tag = "";
            while (iterator.hasNext()) {
                tag += ((Popup) iterator.next()).tag;
            }
            Log.i(">>>", msg + ":" + tag);
        }
    }

    /**
     * True only once the queue is empty. While the last dialog is on screen it is still queued.
     */
    public static boolean hasAllPopShow() {
        return queue.peek() == null;
    }

}
