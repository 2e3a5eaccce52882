/*
 * Asks for Android runtime permissions through a rationale dialog and RxPermissions.
 * requestForActivity first checks every permission. If all are already granted, the callback hears
 * consent at once; otherwise a non-cancelable dialog shows the reason, and its buttons either
 * start the system request or reject. requestForFragment forwards to the fragment's activity, so
 * the fragment must be attached.
 */
package com.cynemex.ai7.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * Runtime permissions: when any is missing the reason is shown first, and the system request follows
 * only if the user agrees; the callback hears consent only when every permission is granted.
 */
public class PermissionUtils {
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String storagePermissionReason = "保存和导出文件需要存储权限，是否现在授权？";

    public interface PermissionCallback {
        void onConsent();

        void onReject();
    }

    public static void requestForActivity(FragmentActivity activity, String[] permissions, String reason, PermissionCallback callback) {
        boolean granted = true;
        // Any single missing permission turns granted false. An empty array leaves it true, so the
        // callback hears consent without a dialog.
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onConsent();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(reason)
                .setPositiveButton("去授权", (d, w) -> new RxPermissions(activity).request(permissions)
                        .subscribe(ok -> {
                            if (ok) callback.onConsent();
                            else callback.onReject();
                        }))
                .setNegativeButton("取消", (d, w) -> callback.onReject())
                .setCancelable(false)
                .show();
    }

    public static void requestForFragment(Fragment fragment, String[] permissions, String reason, PermissionCallback callback) {
        requestForActivity(fragment.requireActivity(), permissions, reason, callback);
    }
}
