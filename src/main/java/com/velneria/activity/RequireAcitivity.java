/*
 * Consent screen that lists the permissions the app asks for through PAdapter, shows the agreement
 * and privacy titles as tappable links, and waits for one of two buttons. Declining stores an
 * empty PrivacyPolicyVersion and exits the app. Accepting stores "-1", enables JCollectionAuth and
 * returns RESULT_OK to the caller.
 */
package com.velneria.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiguang.api.utils.JCollectionAuth;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.velneria.webCommon.WebEntry;

public class RequireAcitivity extends BaseActivity {

    /**
     * Assigned through ButterKnife.bind in initView and null before that call.
     */
    ConstraintLayout root;
    RecyclerView rvPers;
    Button bnNO;
    Button bnYES;
    TextView tv_aggree_pri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_require);
        // Must follow setContentView, because the views are looked up in the layout just set.
        ButterKnife.bind(this);
        rvPers.setAdapter(new PAdapter(this));
        rvPers.setLayoutManager(new LinearLayoutManager(this));
        rvPers.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 15 pixels of space under every row; outRect values are raw pixels, not dp.
                outRect.bottom = 15;
            }
        });

        String agreement = getString(R.string.agreement);
        String privacy = getString(R.string.privacy);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebEntry.H5WebAggrement(RequireAcitivity.this);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebEntry.H5WebPrivacy(RequireAcitivity.this);
            }
        };
        // With titles of lengths a and p the text has a + 1 + p characters. For example, a = 4 and
        // p = 6 give 11: the agreement link covers [0,4), the space at 4 is not a link, and the
        // privacy link covers [5,11).
        String strlength = agreement + " " + privacy;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(strlength);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.text_green));
        spannableString.setSpan(clickableSpan, 0, agreement.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan1, spannableString.length() - privacy.length(), spannableString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        // The colour span covers the whole text, the space included.
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        tv_aggree_pri.setMovementMethod(LinkMovementMethod.getInstance());
        tv_aggree_pri.setText(spannableString);
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_NO:
                // Decline: sets PrivacyPolicyVersion to an empty string, then exits the app
                // through ActivityManagerUtils.
                PreferenceManager.getDefaultSharedPreferences(ApplicationConfig.context).edit()
                        .putString("PrivacyPolicyVersion", "").apply();
                ActivityManagerUtils.getInstance().AppExit(this);
                break;
            case R.id.bn_YES:
                // Accept: records "-1" as PrivacyPolicyVersion and turns JCollectionAuth on before
                // returning RESULT_OK and closing.
                PreferenceManager.getDefaultSharedPreferences(ApplicationConfig.context).edit()
                        .putString("PrivacyPolicyVersion", "-1").apply();
                JCollectionAuth.setAuth(this, true);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so Activity's own key handling, back key included,
        // is skipped on this screen.
        return false;
    }
}
