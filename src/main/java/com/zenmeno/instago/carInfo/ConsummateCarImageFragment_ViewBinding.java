/*
 * Finds seventeen views of a ConsummateCarImageFragment by id: eight picture slots, eight delete
 * icons and a commit button. Each gets a debounced click listener that forwards the clicked view
 * to the fragment's single onViewClicked method. Each view is also kept here, so unbind can first
 * null the fragment's fields and then detach all seventeen listeners. Only the two-argument
 * constructor exists, so the caller must pass the fragment's inflated root as the search root, and
 * binding must finish before the fragment reads any field.
 */
package com.zenmeno.instago.carInfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of ConsummateCarImageFragment (fragment) by id and routes their clicks to the click methods.
 */
public class ConsummateCarImageFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value means the binding is already
     * released.
     */
    private ConsummateCarImageFragment target;

    /**
     * viewPic1 to viewPic8, viewDelPic1 to viewDelPic8 and viewCommit mirror the fragment's fields
     * one to one, so listeners can still be removed after those fields are cleared.
     */
    private View viewPic1;
    private View viewPic2;
    private View viewPic3;
    private View viewPic4;
    private View viewPic5;
    private View viewPic6;
    private View viewPic7;
    private View viewPic8;
    private View viewDelPic1;
    private View viewDelPic2;
    private View viewDelPic3;
    private View viewDelPic4;
    private View viewDelPic5;
    private View viewDelPic6;
    private View viewDelPic7;
    private View viewDelPic8;
    private View viewCommit;

    /**
     * There is no decor-view shortcut here because a Fragment has no window of its own, so source
     * must hold pic1 to pic8, del_pic1 to del_pic8 and commit, or the first missing id throws
     * IllegalStateException.
     */
    public ConsummateCarImageFragment_ViewBinding(final ConsummateCarImageFragment target, View source) {
        this.target = target;

        // view is reused for each clickable id, and its value is copied into the matching stored
        // field before it is overwritten.
        View view;
        // Every binding below follows one pattern: find the raw view, cast it, keep it for unbind,
        // then attach a listener; a missing id or a wrong type throws before the listener is set.
        view = Utils.findRequiredView(source, R.id.pic1, "field 'pic1' and method 'onViewClicked'");
        target.pic1 = Utils.castView(view, R.id.pic1, "field 'pic1'", ImageView.class);
        viewPic1 = view;
        // The anonymous listener captures the final target, not this.target, so it keeps calling
        // onViewClicked until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // pic2 to pic8 repeat the pic1 steps, and because all of them share one handler,
        // onViewClicked must compare the clicked view or its id to know which slot was tapped.
        view = Utils.findRequiredView(source, R.id.pic2, "field 'pic2' and method 'onViewClicked'");
        target.pic2 = Utils.castView(view, R.id.pic2, "field 'pic2'", ImageView.class);
        viewPic2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic3, "field 'pic3' and method 'onViewClicked'");
        target.pic3 = Utils.castView(view, R.id.pic3, "field 'pic3'", ImageView.class);
        viewPic3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic4, "field 'pic4' and method 'onViewClicked'");
        target.pic4 = Utils.castView(view, R.id.pic4, "field 'pic4'", ImageView.class);
        viewPic4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // pic5 to pic8 mirror pic1 to pic4, so adding a ninth slot needs a new stored field, a
        // binding in this constructor and release lines in unbind.
        view = Utils.findRequiredView(source, R.id.pic5, "field 'pic5' and method 'onViewClicked'");
        target.pic5 = Utils.castView(view, R.id.pic5, "field 'pic5'", ImageView.class);
        viewPic5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic6, "field 'pic6' and method 'onViewClicked'");
        target.pic6 = Utils.castView(view, R.id.pic6, "field 'pic6'", ImageView.class);
        viewPic6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic7, "field 'pic7' and method 'onViewClicked'");
        target.pic7 = Utils.castView(view, R.id.pic7, "field 'pic7'", ImageView.class);
        viewPic7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic8, "field 'pic8' and method 'onViewClicked'");
        target.pic8 = Utils.castView(view, R.id.pic8, "field 'pic8'", ImageView.class);
        viewPic8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The delete icons use the same onViewClicked as the slots, and nothing here links delPic1
        // to pic1, so any pairing lives in the handler.
        view = Utils.findRequiredView(source, R.id.del_pic1, "field 'delPic1' and method 'onViewClicked'");
        target.delPic1 = Utils.castView(view, R.id.del_pic1, "field 'delPic1'", ImageView.class);
        viewDelPic1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic2, "field 'delPic2' and method 'onViewClicked'");
        target.delPic2 = Utils.castView(view, R.id.del_pic2, "field 'delPic2'", ImageView.class);
        viewDelPic2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic3, "field 'delPic3' and method 'onViewClicked'");
        target.delPic3 = Utils.castView(view, R.id.del_pic3, "field 'delPic3'", ImageView.class);
        viewDelPic3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic4, "field 'delPic4' and method 'onViewClicked'");
        target.delPic4 = Utils.castView(view, R.id.del_pic4, "field 'delPic4'", ImageView.class);
        viewDelPic4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic5, "field 'delPic5' and method 'onViewClicked'");
        target.delPic5 = Utils.castView(view, R.id.del_pic5, "field 'delPic5'", ImageView.class);
        viewDelPic5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic6, "field 'delPic6' and method 'onViewClicked'");
        target.delPic6 = Utils.castView(view, R.id.del_pic6, "field 'delPic6'", ImageView.class);
        viewDelPic6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic7, "field 'delPic7' and method 'onViewClicked'");
        target.delPic7 = Utils.castView(view, R.id.del_pic7, "field 'delPic7'", ImageView.class);
        viewDelPic7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic8, "field 'delPic8' and method 'onViewClicked'");
        target.delPic8 = Utils.castView(view, R.id.del_pic8, "field 'delPic8'", ImageView.class);
        viewDelPic8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // commit is the only Button, and castView throws IllegalStateException if the layout's
        // commit view is not a Button or a subclass of it.
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
        viewCommit = view;
        // The debounce is shared across all debounced listeners, so a tap on commit that follows a
        // tap on a picture slot too closely can be dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Releases in two passes: it first nulls the seventeen fragment fields, then detaches each
     * stored view's listener and drops the reference.
     */
    @Override
    public void unbind() {
        // Reading target into a local lets the field be nulled while the local still reaches the
        // fragment's fields below.
        ConsummateCarImageFragment target = this.target;
        // Only one unbind is allowed per binding, because the second call finds target null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's bound fields read as null, so code that runs after unbind
        // must not use them.
        target.pic1 = null;
        target.pic2 = null;
        target.pic3 = null;
        target.pic4 = null;
        target.pic5 = null;
        target.pic6 = null;
        target.pic7 = null;
        target.pic8 = null;
        target.delPic1 = null;
        target.delPic2 = null;
        target.delPic3 = null;
        target.delPic4 = null;
        target.delPic5 = null;
        target.delPic6 = null;
        target.delPic7 = null;
        target.delPic8 = null;
        target.commit = null;

        // Detaching the listener stops a tap that arrives after unbind from calling onViewClicked
        // on a fragment whose fields are now null.
        viewPic1.setOnClickListener(null);
        viewPic1 = null;
        viewPic2.setOnClickListener(null);
        viewPic2 = null;
        viewPic3.setOnClickListener(null);
        viewPic3 = null;
        viewPic4.setOnClickListener(null);
        viewPic4 = null;
        viewPic5.setOnClickListener(null);
        viewPic5 = null;
        viewPic6.setOnClickListener(null);
        viewPic6 = null;
        viewPic7.setOnClickListener(null);
        viewPic7 = null;
        viewPic8.setOnClickListener(null);
        viewPic8 = null;
        viewDelPic1.setOnClickListener(null);
        viewDelPic1 = null;
        viewDelPic2.setOnClickListener(null);
        viewDelPic2 = null;
        viewDelPic3.setOnClickListener(null);
        viewDelPic3 = null;
        viewDelPic4.setOnClickListener(null);
        viewDelPic4 = null;
        viewDelPic5.setOnClickListener(null);
        viewDelPic5 = null;
        viewDelPic6.setOnClickListener(null);
        viewDelPic6 = null;
        viewDelPic7.setOnClickListener(null);
        viewDelPic7 = null;
        viewDelPic8.setOnClickListener(null);
        viewDelPic8 = null;
        // viewCommit is released last, and each stored view is non-null here because a constructor
        // that returned had set all seventeen.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
