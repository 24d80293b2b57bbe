/*
 * Shows the About screen: three rows built from BaseView, an HTML text line, and a terms line with
 * two tappable links. On create it registers with the AppUpdate singleton and starts an update
 * check. When AppUpdate reports NEW_MSG, the progress dialog closes and refreshVersion redraws row
 * 0 with either a dot or a no-new-version text. Row taps are routed by position through
 * BaseViewUtils.addItems to the update check, a web page, or FeedBackActivity.
 */
package com.renvenix.golo3.setting.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.ImAboutNewBinding;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.utils.SpannableText;
import com.renvenix.golo3.tools.ClickAble;
import com.renvenix.golo3.tools.Utils;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.velneria.utils.AppUpdate;
import com.velneria.utils.GoloUrlUtils;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity {
    ImAboutNewBinding binding;
    AppUpdate appUpdate;
    private List<BaseView> baseViews;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before initView, which takes its root view, and before init,
        // which adds rows into binding.itemLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.im_about_new, null, false);
        initView(R.drawable.six_back, R.string.aboutsoftware, binding.getRoot());
        init();
        appUpdate = AppUpdate.getInstance();
        // Listens for AppUpdate's NEW_MSG message. onMessageReceive filters on the same code and
        // onDestroy removes the listener. The check starts on open so that row 0 can show its
        // status.
        appUpdate.addListener(this, AppUpdate.NEW_MSG);
        appUpdate.checkUpdate(this);
    }

    @Override
    public void onMessageReceive(Object sender, int messageCode, Object... objs) {
        super.onMessageReceive(sender, messageCode, objs);
        // Only NEW_MSG from AppUpdate ends the progress dialog and refreshes the update row.
        if (sender instanceof AppUpdate && messageCode == AppUpdate.NEW_MSG) {
            dismissProgressDialog();
            refreshVersion();
        }
    }

    private void init() {
        baseViews = new ArrayList<>();
        // The positions passed to click follow the order in which rows are added here: 0 is the
        // update row, 1 the version info row, and 2 the third row, which opens FeedBackActivity.
        baseViews.add(new BaseView(this).title(R.string.version_update));
        baseViews.add(new BaseView(this).title(R.string.version_imformation));
        baseViews.add(new BaseView(this).title(R.string.account_number).goneGuide().content(getString(R.string.call_us_phone)).intervalHeight((int) resources.getDimension(R.dimen.dp_16)).intervalColor(R.color.six_bg));
        BaseViewUtils.addItems(this, baseViews, binding.itemLayout, new BaseViewUtils.onItemClick() {
            @Override
            public void click(int position, View v) {
                switch (position) {
                    case 0:
                        // The progress dialog appears only when no update info is cached yet;
                        // onMessageReceive closes it once NEW_MSG arrives.
                        if (appUpdate.updateInfo == null) {
                            showProgressDialog(R.string.loading, null);
                        }
                        appUpdate.checkUpdate(AboutActivity.this, true);
                        break;
                    case 1:
                        String url = GoloUrlUtils.getUrl(1);
                        GoloIntentManager.startWebView(context, getString(R.string.version_imformation), url);
                        break;
                    case 2:
                        showActivity(FeedBackActivity.class);
                        break;
                    case 3:
                        Utils.actionDial(context, getString(R.string.golo_group_call));
                        break;
                }
            }
        });
        // The resource goes through String.format with no arguments, so a literal percent sign in
        // it must be written as %%; Html.fromHtml then turns its markup into styled text.
        binding.inc.setText(Html.fromHtml(String.format(getString(R.string.inc))));

        final String terms_of_service = getString(R.string.terms_of_service);
        final String privacy_protection = getString(R.string.privacy_protection);
        String tip = String.format("%1$s和%2$s", terms_of_service, privacy_protection);
        // One colour span covers both link texts, while each text gets its own click span that
        // opens a different URL from GoloUrlUtils.
        SpannableStringBuilder builder = new SpannableText(tip)
                .getColorSpannable(ContextCompat.getColor(this, R.color.six_msg_bg), terms_of_service, privacy_protection)
                .getClickSpannable(new ClickAble(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoloIntentManager.startWebView(AboutActivity.this, terms_of_service, GoloUrlUtils.getUrl(14));
                    }
                }, false), terms_of_service)
                .getClickSpannable(new ClickAble(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoloIntentManager.startWebView(AboutActivity.this, privacy_protection, GoloUrlUtils.getUrl(15));
                    }
                }, false), privacy_protection)
                .builder();
        binding.terms.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the click spans, so the
        // two links would not respond.
        binding.terms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // appUpdate is assigned only after init() in onCreate, so it is checked for null before
        // the listener is removed.
        if (appUpdate != null) {
            appUpdate.removeListener(this);
        }
    }

    /**
     * Reads updateInfo from the AppUpdate singleton. When it is present, row 0 shows an 8dp by 8dp
     * dot image (contentSize {dp8, dp8}); otherwise the row gets a null size and the
     * no_new_version text.
     */
    void refreshVersion() {
        BaseView baseView = baseViews.get(0);
        if (AppUpdate.getInstance().updateInfo != null) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.unreadnumbtn1);
            int dp8 = (int) resources.getDimension(R.dimen.dp_8);
            baseView.contentSize(new int[]{dp8, dp8}).content(imageView);
        } else {
            baseView.contentSize(null).content(R.string.no_new_version);
        }
    }
}
