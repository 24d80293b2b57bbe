// Stand-in for EasyPermissions (the served 3.0.0 takes AndroidX fragments only, while the callers pass support-library fragments): only the members this app calls.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

/**
 * A dialog that explains a permanently denied permission and opens this app's system settings
 * page; the host hears back in onActivityResult under DEFAULT_SETTINGS_REQ_CODE.
 */
public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Object mHost;
    private final Context mContext;
    private final String mRationale;
    private final String mTitle;
    private final String mPositiveButton;
    private final String mNegativeButton;
    private final DialogInterface.OnClickListener mNegativeListener;

    private AppSettingsDialog(Builder builder) {
        mHost = builder.mHost;
        mContext = builder.mContext;
        mRationale = builder.mRationale;
        mTitle = builder.mTitle;
        mPositiveButton = builder.mPositiveButton;
        mNegativeButton = builder.mNegativeButton;
        mNegativeListener = builder.mNegativeListener;
    }

    /**
     * Shows the dialog at once in the host's own context, unlike EasyPermissions, which starts its
     * own holder activity to show it.
     */
    public void show() {
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setMessage(mRationale)
                .setCancelable(false)
                .setPositiveButton(mPositiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", mContext.getPackageName(), null));
                        if (mHost instanceof Fragment) {
                            ((Fragment) mHost).startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                        } else {
                            ((Activity) mHost).startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                        }
                    }
                })
                .setNegativeButton(mNegativeButton, mNegativeListener)
                .show();
    }

    public static class Builder {
        private final Object mHost;
        private final Context mContext;
        private String mRationale;
        private String mTitle;
        private String mPositiveButton;
        private String mNegativeButton;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Activity activity) {
            mHost = activity;
            mContext = activity;
            // This stub uses fixed Chinese default texts, whereas EasyPermissions takes its
            // default title, rationale and button labels from its string resources.
            mRationale = "此功能需要的权限已被拒绝，请在设置中开启";
            mTitle = "需要权限";
            mPositiveButton = "设置";
            mNegativeButton = "取消";
        }

        public Builder(Fragment fragment) {
            mHost = fragment;
            mContext = fragment.getContext();
            mRationale = "此功能需要的权限已被拒绝，请在设置中开启";
            mTitle = "需要权限";
            mPositiveButton = "设置";
            mNegativeButton = "取消";
        }

        public Builder(Activity activity, String rationale) {
            this(activity);
            mRationale = rationale;
        }

        public Builder setRationale(String rationale) {
            mRationale = rationale;
            return this;
        }

        public Builder setRationale(int rationale) {
            mRationale = mContext.getString(rationale);
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setPositiveButton(String text) {
            mPositiveButton = text;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeButton = text;
            mNegativeListener = listener;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
