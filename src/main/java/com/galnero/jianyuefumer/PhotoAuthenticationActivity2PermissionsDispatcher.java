/*
 * Gates photo capture and photo picking behind runtime permissions. Each ...WithCheck method runs
 * its action at once when the permission is already held; otherwise it asks the system. The
 * activity must pass its permission result to onRequestPermissionsResult, which matches the
 * request code and then either runs the action or reports a permanent denial.
 */
package com.galnero.jianyuefumer;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PhotoAuthenticationActivity2PermissionsDispatcher {
    private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA"};

    /**
     * onRequestPermissionsResult switches on this code, so it must differ from REQUEST_SELECTPHOTO
     * or the camera and storage results would be confused.
     */
    private static final int REQUEST_TAKEPHOTO = 7;

    private static final String[] PERMISSION_SELECTPHOTO = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    private static final int REQUEST_SELECTPHOTO = 8;

    private PhotoAuthenticationActivity2PermissionsDispatcher() {
    }

    static void onRequestPermissionsResult(PhotoAuthenticationActivity2 target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                // If the target SDK is below 23 and the permission is not held, the result is
                // dropped: the action does not run and no denial message is shown.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
                    target.showNeverAskForCamera();
                }
                break;

            case REQUEST_SELECTPHOTO:
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTPHOTO)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.selectPhoto();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SELECTPHOTO)) {
                    target.showNeverAskForReadExternalStorage();
                }
                break;

            default:
                break;
        }
    }

    static void selectPhotoWithCheck(PhotoAuthenticationActivity2 target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTPHOTO)) {
            target.selectPhoto();
        } else {
            // The result arrives later through the activity's callback, and selectPhoto runs only
            // if that callback calls onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_SELECTPHOTO, REQUEST_SELECTPHOTO);
        }
    }

    static void takePhotoWithCheck(PhotoAuthenticationActivity2 target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }
}
