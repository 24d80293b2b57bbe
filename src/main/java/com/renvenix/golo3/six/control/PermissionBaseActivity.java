/*
 * Wraps Android runtime permission requests for an activity behind one shared callback. A caller
 * passes a request code, a callback and the permissions it needs. Those already granted are
 * dropped; if none remain, the callback reports success at once, and otherwise the code and
 * callback are stored and the system prompt is shown. The result handler sorts denials by whether
 * the system would still show a rationale and picks the matching callback.
 * requestPermissionRationales offers a jump to the app's settings, and on return the denied
 * permissions are checked and requested again with the stored code and callback.
 */
package com.renvenix.golo3.six.control;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.control.SuperActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PermissionBaseActivity extends SuperActivity {
    /**
     * Permissions denied in the latest result for the stored request code; the list is rebuilt on
     * each such result and reused after returning from settings.
     */
    public List<String> needPermissions;
    private PermissionCallBack callBack;
    private int requestCode;
    /**
     * Set while the settings dialog is open, so repeated calls do not stack dialogs.
     */
    private boolean isShowPermission;

    /**
     * Removes granted entries from the given list, so the list must be modifiable; a null or empty
     * list counts as nothing missing.
     */
    private void isNeedPermissions(final int passRequestCode, PermissionCallBack passCallBack, List<String> permissions) {
        if (permissions != null && !permissions.isEmpty()) {
            Iterator<String> iterator = permissions.iterator();
            while (iterator.hasNext()) {
                String permission = iterator.next();
                int areGranted = ContextCompat.checkSelfPermission(PermissionBaseActivity.this, permission);
                if (areGranted == PackageManager.PERMISSION_GRANTED) {
                    iterator.remove();
                }
            }
            if (permissions.isEmpty()) {
                if (passCallBack != null) passCallBack.onAllSuccessful(passRequestCode);
            } else {
                requestCode = passRequestCode;
                callBack = passCallBack;
                ActivityCompat.requestPermissions(PermissionBaseActivity.this, permissions.toArray(new String[permissions.size()]), passRequestCode);
            }
        } else if (passCallBack != null) {
            passCallBack.onAllSuccessful(passRequestCode);
        }
    }

    public void isNeedPermission(final int passRequestCode, PermissionCallBack passCallBack, String... needPermission) {
        List<String> listPermission = (needPermission != null && needPermission.length > 0) ? Arrays.asList(needPermission) : null;
        if (listPermission == null || listPermission.isEmpty()) {
            isNeedPermissions(passRequestCode, passCallBack, null);
        } else {
            // Arrays.asList is fixed size, and removing through its iterator would throw
            // UnsupportedOperationException, so the permissions are copied into an ArrayList
            // first.
            isNeedPermissions(passRequestCode, passCallBack, new ArrayList<>(listPermission));
        }
    }

    @Override
    public void onRequestPermissionsResult(int passRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(passRequestCode, permissions, grantResults);
        // Results carrying another code, or an empty grant array, are ignored.
        if (passRequestCode == requestCode && grantResults.length > 0) {
            int length = grantResults.length;
            needPermissions = new ArrayList<>();
            List<String> filtrateList = new ArrayList<>();
            for (int n = 0; n < length; n++) {
                boolean isGranted = grantResults[n] == PackageManager.PERMISSION_GRANTED;
                String permission = permissions[n];
                if (!isGranted) {
                    needPermissions.add(permission);
                    // filtrateList collects the denied permissions for which the system says no
                    // rationale should be shown.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(PermissionBaseActivity.this, permission))
                        filtrateList.add(permission);
                }
            }
            if (!needPermissions.isEmpty()) {
                // If every denied permission is in that list, allPermissionDialogsNotShow fires;
                // if any could still be explained, otherPermissionNotGet fires. Example: CAMERA
                // and LOCATION are denied and a rationale applies only to LOCATION, so the sizes
                // are 1 and 2 and otherPermissionNotGet is called.
                if (filtrateList.size() == needPermissions.size()) {
                    if (callBack != null) callBack.allPermissionDialogsNotShow(passRequestCode);
                } else {
                    if (callBack != null) callBack.otherPermissionNotGet(passRequestCode);
                }
            } else if (callBack != null) callBack.onAllSuccessful(passRequestCode);
        }
    }


    public void requestPermissionRationales(String content) {
        if (!isShowPermission) {
            isShowPermission = true;
            // The dialog cannot be closed by back or an outside touch, so it closes through one of
            // its two buttons, and each button clears isShowPermission.
            new MaterialDialog.Builder(PermissionBaseActivity.this).title("权限申请").content(content)
                    .negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    if (callBack != null) callBack.cannelSetting();
                    isShowPermission = false;
                }
            }).positiveText("设置").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    // Opens this app's details page in system settings; the result comes back
                    // under REQUEST_SETTING_CODE.
                    startActivityForResult(intent, REQUEST_SETTING_CODE);
                    isShowPermission = false;
                }
            }).cancelable(false).canceledOnTouchOutside(false).show();
        }
    }

    /**
     * 请求系统权限返回码
     */
    public static final int REQUEST_SETTING_CODE = 1999;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTING_CODE) {
            // Re-runs the check on the stored denied list with the stored code and callback. If no
            // denial has been recorded, the list is null and the callback gets onAllSuccessful.
            isNeedPermissions(this.requestCode, callBack, needPermissions);
        }
    }

    public interface PermissionCallBack {
        void onAllSuccessful(int requestCode);

        void allPermissionDialogsNotShow(int requestCode);

        void otherPermissionNotGet(int requestCode);

        void cannelSetting();
    }
}
