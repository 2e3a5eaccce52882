/*
 * Adds activity and fragment extensions that request the storage permissions through
 * PermissionUtils, using its stated reason. The given block runs only from onConsent; onReject
 * does nothing, so the caller is never told about a refusal.
 */
package com.cynemex.ai7.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cynemex.ai7.util.PermissionUtils

fun FragmentActivity.ensureWriteAndReadPermission(consent: () -> Unit) {
    PermissionUtils.requestForActivity(
        this,
        PermissionUtils.storagePermissions,
        PermissionUtils.storagePermissionReason,
        object : PermissionUtils.PermissionCallback {
            override fun onConsent() {
                consent()
            }

            override fun onReject() {}
        }
    )
}

/**
 * Works like the activity version, but requests from a fragment, so the request is tied to that
 * fragment.
 */
fun Fragment.ensureWriteAndReadPermission(consent: () -> Unit) {
    PermissionUtils.requestForFragment(
        this,
        PermissionUtils.storagePermissions,
        PermissionUtils.storagePermissionReason,
        object : PermissionUtils.PermissionCallback {
            override fun onConsent() {
                consent()
            }

            override fun onReject() {}
        }
    )
}
