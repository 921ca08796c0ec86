/*
 * Routes SetFragment's permission-gated actions. Each WithCheck method runs the fragment method
 * immediately when the activity already holds the permissions; otherwise it asks the fragment to
 * request them under a request code. SetFragment.onRequestPermissionsResult forwards the result
 * here, and the request code selects which action runs once the permissions are granted. Only the
 * calling flow reports a refusal, distinguishing a plain denial from a "never ask again" one;
 * refused share or save requests do nothing.
 */
package com.galnero.frame;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class SetFragmentPermissionsDispatcher {
    /**
     * Request codes 4, 5 and 6 tell which action a permission result belongs to, so they must stay
     * distinct.
     */
    private static final int REQUEST_SHOWSHARE = 4;

    private static final int REQUEST_CALLPHONE = 5;

    /**
     * Sharing needs both read and write storage permissions; saving needs only write.
     */
    private static final String[] PERMISSION_SHOWSHARE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private static final int REQUEST_SAVESHARE = 6;

    private static final String[] PERMISSION_CALLPHONE = new String[]{Manifest.permission.CALL_PHONE};

    private static final String[] PERMISSION_SAVESHARE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private SetFragmentPermissionsDispatcher() {
    }

    static void callPhoneWithCheck(SetFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLPHONE)) {
            target.callPhone();
        } else {
            target.requestPermissions(PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }
    }

    /**
     * Any request code not listed falls to default and is ignored.
     */
    static void onRequestPermissionsResult(SetFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWSHARE:
                // When the app targets an API level below 23, the decision uses the permissions
                // actually held rather than grantResults; if they are missing, the request ends
                // silently.
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWSHARE)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showShare();
                }
                break;
            case REQUEST_CALLPHONE:
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLPHONE)) {
                    target.onCallPhoneDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPhone();
                } else {
                    // After a refusal, no rationale being due means the user chose not to be asked
                    // again, which gets the settings hint instead of the plain denial toast.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_CALLPHONE)) {
                        target.onNeverAskCallPhone();
                    } else {
                        target.onCallPhoneDenied();
                    }
                }
                break;
            case REQUEST_SAVESHARE:
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SAVESHARE)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.saveShare();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Used when the view is created; if the write permission is granted later, the result path
     * still runs saveShare.
     */
    static void saveShareWithCheck(SetFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SAVESHARE)) {
            target.saveShare();
        } else {
            target.requestPermissions(PERMISSION_SAVESHARE, REQUEST_SAVESHARE);
        }
    }

    /**
     * Shares immediately if both storage permissions are held; otherwise the share opens only
     * after both are granted.
     */
    static void showShareWithCheck(SetFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWSHARE)) {
            target.showShare();
        } else {
            target.requestPermissions(PERMISSION_SHOWSHARE, REQUEST_SHOWSHARE);
        }
    }
}
