/*
 * Builds one row view from the six_single_item_view binding: an optional icon (resource id or
 * URL), a title, a content view on the right, the view with id red and a guide view. The fluent
 * setters first store values in a BaseViewResources holder. build() applies icon, title and
 * content in that order and then sets isBuild, after which the same setters apply changes directly
 * through the reset methods. The reset methods change the RelativeLayout rules linking title,
 * icon, content and guide only while isBuild is true, so those rules are first set by changes made
 * after build().
 */
package com.velneria.view;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.SixSingleItemViewBinding;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.control.MenuCreate;
import com.renvenix.golo3.six.utils.ImageLoader;
import com.renvenix.golo3.tools.StringUtils;

public class BaseView {
    BaseActivity baseActivity;
    MenuCreate menuCreate;
    SixSingleItemViewBinding binding;
    /**
     * False until build(); decides whether setters store values or apply them at once.
     */
    protected boolean isBuild = false;
    protected BaseViewResources baseViewResources;
    protected RelativeLayout rootView;


    public BaseView(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        menuCreate = new MenuCreate(baseActivity);
        // Inflates the row without a parent; callers attach getRoot() themselves.
        binding = DataBindingUtil.inflate(baseActivity.inflater, R.layout.six_single_item_view, null, false);
        rootView = (RelativeLayout) binding.getRoot();
        baseViewResources = new BaseViewResources();
    }

    public BaseView id(int id) {
        rootView.setId(id);
        return this;
    }

    public int getId() {
        return rootView.getId();
    }

    /**
     * A resource id of 0 means no icon; build() prefers a non-empty iconUrl over this id.
     */
    public BaseView icon(int resId) {
        if (isBuild) {
            resetIcon(resId);
        } else {
            baseViewResources.icon = resId;
        }
        return this;
    }

    /**
     * Shows the red view at once, whatever the build state.
     */
    public BaseView redIcon() {
        ImageView imageView = rootView.findViewById(R.id.red);
        imageView.setVisibility(View.VISIBLE);
        return this;
    }

    public BaseView removeRed() {
        ImageView imageView = rootView.findViewById(R.id.red);
        imageView.setVisibility(View.GONE);
        return this;
    }

    public BaseView icon(String resUrl) {
        if (isBuild) {
            resetIcon(resUrl);
        } else {
            baseViewResources.iconUrl = resUrl;
        }

        return this;
    }

    /**
     * Resolves the string resource, then takes the same path as title(String).
     */
    public BaseView title(int titleId) {
        String title = baseActivity.getString(titleId);
        return title(title);
    }

    public BaseView title(String title) {
        if (isBuild) {
            resetTitle(title);
        } else {
            baseViewResources.title = title;
        }
        return this;
    }

    public TextView getTitle() {
        return binding.title;
    }

    /**
     * Only recorded; it applies the next time resetTitle runs after build() with the icon visible,
     * and 0 selects the dp_10 default.
     */
    public BaseView titleLeftMargin(int leftmargin) {
        baseViewResources.titleLeftmargin = leftmargin;
        return this;
    }

    /**
     * The view comes from MenuCreate for this text; content(int) does the same for a resource id.
     */
    public BaseView content(String title) {
        return content(menuCreate.getView(title));
    }

    public BaseView removeContent() {
        LinearLayout linearLayout = rootView.findViewById(R.id.content);
        linearLayout.setVisibility(View.GONE);
        return this;
    }

    public BaseView content(int resId) {
        return content(menuCreate.getView(resId));
    }

    public BaseView content(View contextView) {
        if (isBuild) {
            resetContent(contextView);
        } else {
            baseViewResources.contentView = contextView;
        }
        return this;
    }

    /**
     * Width and height in pixels for the next view added by setView; null means wrap_content, or a
     * square of dp_40 for an ImageView.
     */
    public BaseView contentSize(int[] size) {
        baseViewResources.contentSize = size;
        return this;
    }

    /**
     * Takes a color resource id, not a color value. The current content is recolored at once only
     * when its class is exactly TextView; the equals check does not match subclasses.
     */
    public BaseView contentColor(int color) {
        baseViewResources.contentColor = color;
        View view = getContentView();
        if (view != null && view.getClass().equals(TextView.class)) {
            TextView textView = (TextView) view;
            textView.setTextColor(ContextCompat.getColor(baseActivity, baseViewResources.contentColor));
        }
        return this;
    }

    public BaseView goneGuide() {
        binding.guide.setVisibility(View.GONE);
        return this;
    }


    public BaseView clickCallBack(Runnable runnable) {
        baseViewResources.runnable = runnable;
        return this;
    }

    /**
     * Applies stored values while isBuild is still false, so resetTitle and resetContent skip
     * their layout-rule changes here; isBuild is set last so later setters apply directly.
     */
    public void build() {
        if (!StringUtils.isEmpty(baseViewResources.iconUrl)) {
            resetIcon(baseViewResources.iconUrl);
        } else {
            resetIcon(baseViewResources.icon);
        }
        resetTitle(baseViewResources.title);
        resetContent(baseViewResources.contentView);
        isBuild = true;
    }


    /**
     * Styles the view by its exact class before adding it: a TextView gets the content color
     * (six_content when 0), the dp_14 text size and no padding; an ImageView gets no padding,
     * center-crop and a dp_40 square default size.
     */
    public void setView(View contentView) {

        baseViewResources.contentView = contentView;
        Class clazz = baseViewResources.contentView.getClass();
        int[] contentSize = baseViewResources.contentSize;

        if (clazz.equals(TextView.class)) {
            TextView tv = (TextView) baseViewResources.contentView;
            int resColor = baseViewResources.contentColor == 0 ? R.color.six_content : baseViewResources.contentColor;
            tv.setTextColor(ContextCompat.getColor(baseActivity, resColor));
            // getDimension already returns pixels, so the size is set in px units to avoid scaling
            // it twice.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseActivity.resources.getDimension(R.dimen.dp_14));
            tv.setPadding(0, 0, 0, 0);
        } else if (clazz.equals(ImageView.class)) {
            ImageView iv = (ImageView) baseViewResources.contentView;
            iv.setPadding(0, 0, 0, 0);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (contentSize == null) {
                int width = (int) baseActivity.resources.getDimension(com.chad.library.R.dimen.dp_40);
                contentSize = new int[]{width, width};
            }
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.content.getLayoutParams();
        // Leaves dp_20 of right margin for the guide when it is visible.
        if (binding.guide.getVisibility() == View.VISIBLE)
            layoutParams.rightMargin = (int) baseActivity.resources.getDimension(R.dimen.dp_20);
        binding.content.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams params;
        if (contentSize != null) {
            params = new LinearLayout.LayoutParams(contentSize[0], contentSize[1]);
        } else {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // A view can have only one parent, so resetContent removes the previous content before
        // this add.
        binding.content.addView(baseViewResources.contentView, params);

    }

    /**
     * With no icon, the title moves to the parent's left edge with no margin.
     */
    void resetIcon(int icon) {
        if (icon != 0) {
            binding.icon.setVisibility(View.VISIBLE);
            binding.icon.setImageResource(icon);
        } else {
            binding.icon.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.title.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.leftMargin = 0;
            binding.title.setLayoutParams(layoutParams);
        }
    }

    void resetIcon(String icon) {
        binding.icon.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadImg(icon, binding.icon, baseActivity);
    }

    /**
     * An empty title hides the text view. After build the title is kept left of the content, or of
     * the guide when there is no content, with dp_16 spacing, and right of a visible icon.
     */
    void resetTitle(String title) {
        if (!StringUtils.isEmpty(title)) {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(title);
            if (isBuild) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.title.getLayoutParams();
                if (baseViewResources.contentView != null) {
                    // LEFT_OF is skipped when the content is already RIGHT_OF the title, because
                    // RelativeLayout rejects circular dependencies between siblings.
                    if (((RelativeLayout.LayoutParams) binding.content.getLayoutParams()).getRules()[RelativeLayout.RIGHT_OF] != R.id.title)
                        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.content);
                    layoutParams.rightMargin = (int) baseActivity.resources.getDimension(R.dimen.dp_16);
                } else if (binding.guide.getVisibility() == View.VISIBLE) {
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.guide);
                    layoutParams.rightMargin = (int) baseActivity.resources.getDimension(R.dimen.dp_16);
                }
                if (binding.icon.getVisibility() == View.VISIBLE) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.icon);
                    if (baseViewResources.titleLeftmargin != 0)
                        layoutParams.leftMargin = baseViewResources.titleLeftmargin;
                    else
                        layoutParams.leftMargin = (int) baseActivity.getResources().getDimension(R.dimen.dp_10);
                }
                binding.title.setLayoutParams(layoutParams);
            }
        } else {
            binding.title.setVisibility(View.GONE);
        }
    }


    /**
     * Detaches and forgets the old content first so setView can add the new one; a null view hides
     * the content container.
     */
    void resetContent(View contentView) {
        if (baseViewResources.contentView != null) {
            binding.content.removeView(baseViewResources.contentView);
            baseViewResources.contentView = null;
        }
        if (contentView != null) {
            binding.content.setVisibility(View.VISIBLE);
            setView(contentView);
            // The same check in the other direction: content goes right of the title with dp_20
            // margin only when the title is not already laid out left of the content.
            if (isBuild && ((RelativeLayout.LayoutParams) binding.title.getLayoutParams()).getRules()[RelativeLayout.LEFT_OF] != R.id.content) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.content.getLayoutParams();
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.title);
                layoutParams.leftMargin = (int) baseActivity.resources.getDimension(R.dimen.dp_20);
                binding.content.setLayoutParams(layoutParams);
            }
        } else {
            binding.content.setVisibility(View.GONE);
        }

    }

    public BaseView intervalHeight(int height) {
        baseViewResources.intervalHeight = height;
        return this;
    }

    public BaseView intervalColor(int intervalColor) {
        baseViewResources.intervalColor = intervalColor;
        return this;
    }

    /**
     * Holder for values set before build(); contentView also tracks the view currently shown, so
     * resetContent knows what to remove.
     */
    public class BaseViewResources {
        public int icon;
        public Runnable runnable;
        public String iconUrl;
        public String title;
        int titleLeftmargin;
        public String title_sub;
        View contentView;
        int[] contentSize;
        int contentColor;
        public int intervalHeight;
        public int intervalColor;
    }

    public View getRoot() {
        return rootView;
    }

    public View getContentView() {
        return baseViewResources.contentView;
    }

    /**
     * Returns the text when the content is a TextView (subclasses included here, unlike
     * contentColor), otherwise null.
     */
    public String getContent() {
        View view = getContentView();
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        return null;
    }
}
