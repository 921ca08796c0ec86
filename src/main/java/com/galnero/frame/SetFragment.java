/*
 * Settings screen that shows the app version and the on-disk cache size, and handles four rows:
 * check for updates, clear the cache, call customer service and share an image. Clicks arrive
 * through the ButterKnife binding at onClick. onClick runs checkUpdate directly, asks for
 * confirmation before clearAppCache, and sends calling and sharing through
 * SetFragmentPermissionsDispatcher so the permission-annotated methods run only after the
 * permission check. When the view is created, the share image is written to external storage and
 * its location is stored in filePath, which showShare later reads. Cache clearing runs on a worker
 * thread and reports back through a Handler that refreshes the size label and closes the progress
 * dialog.
 */
package com.galnero.frame;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galnero.jianyuefumer.BaseApplication;
import com.galnero.jianyuefumer.R;
import com.galnero.model.ResultModel;
import com.galnero.model.UpdateResModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.sharedsdk.onekeyshare.OnekeyShare;
import com.galnero.util.DataCleanManager;
import com.galnero.util.FileUtil;
import com.galnero.util.StringUtils;
import com.galnero.util.YSLog;
import com.galnero.views.YSDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SetFragment extends BaseFragment {

    @BindView(R.id.set_llVersion)
    LinearLayout llVersion;
    @BindView(R.id.set_llClean)
    LinearLayout llClean;
    @BindView(R.id.set_llCall)
    LinearLayout llCall;
    @BindView(R.id.set_tvVersion)
    TextView tvVersion;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * are null outside that span.
     */
    Unbinder unbinder;
    @BindView(R.id.set_llShare)
    LinearLayout llShare;//分享
    @BindView(R.id.set_tvCache)
    TextView tvCache;
    /**
     * Text written to tvCache; reset to "0KB" at the start of every calculation so a zero total
     * keeps that label.
     */
    private String cacheSize = "0KB";
    /**
     * Set by saveBitmap to the external-storage path of the share image, even when writing fails;
     * null until the first save, which showShare checks.
     */
    private String filePath;
    /**
     * Progress dialog for cache clearing, created on first use and reused by later clears.
     */
    private YSDialog ysDialog;
    /**
     * Message codes posted by the clearing thread to handler; both codes get the same handling.
     */
    private static final int FILE_SUCCESS = 121;
    private static final int FILE_FAIL = 122;
    /**
     * Created on the first clearAppCache call, bound to the calling thread's looper, so
     * handleMessage runs on that thread (the UI thread when reached from the dialog button).
     */
    private Handler handler;

    /**
     * Adds up the sizes of the internal files, internal cache and external cache directories and
     * writes the formatted total to tvCache. Because setText is the last step, any exception is
     * only logged and leaves the label as it was.
     */
    private void caculateCacheSize() {
        long fileSize = 0;
        try {
            cacheSize = "0KB";
            File filesDir = getActivity().getFilesDir();
            File cacheDir = getActivity().getCacheDir();
            fileSize += FileUtil.getDirSize(filesDir);
            fileSize += FileUtil.getDirSize(cacheDir);
            File externalCacheDir = getContext().getExternalCacheDir();
            fileSize += FileUtil.getDirSize(externalCacheDir);
            // Only a non-zero total is formatted, so a total of 0 bytes shows the literal "0KB".
            if (fileSize > 0) {
                cacheSize = FileUtil.formatFileSize(fileSize);
            }
            tvCache.setText(cacheSize);
        } catch (Exception e) {
            YSLog.e(getClass(), e);
        }
    }

    /**
     * Sends an HttpTask with a map built from null parameters and, in the callback, shows either
     * an update dialog or a toast saying the app is already current.
     */
    private void checkUpdate() {
        HttpCallBack callback = new HttpCallBack(getContext()) {
            @Override
            public void onResponse(ResultModel response, int id) {
                super.onResponse(response, id);
                // When errorDeal returns true, nothing further is shown for this response.
                if (!SetFragment.this.errorDeal(response)) {
                    final UpdateResModel resModel = response.decodeResult(UpdateResModel.class);
                    // The dialog appears only when the decoded model exists, needUpdate is exactly
                    // "Y" and updateVersion is present; every other case, including a failed
                    // decode, falls to the up-to-date toast.
                    if (resModel != null && "Y".equals(resModel.getNeedUpdate()) && resModel.getUpdateVersion() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SetFragment.this.getContext());
                        builder.setTitle("发现新版本");
                        // Non-empty server content becomes the message; otherwise a generic prompt
                        // with the info icon is used.
                        if (!StringUtils.isNull(resModel.getUpdateVersion().getContent())) {
                            builder.setMessage(resModel.getUpdateVersion().getContent());
                        } else {
                            builder.setMessage("是否更新？");
                            builder.setIcon(android.R.drawable.ic_dialog_info);
                        }
                        // A forced update (exactly "TRUE", case-sensitive) gets a dialog that
                        // cannot be cancelled and has no dismiss button, and pressing update exits
                        // the whole app through ExitAll.
                        if ("TRUE".equals(resModel.getUpdateVersion().getForceUpdate())) {
                            builder.setCancelable(false);
                            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    // The update URL opens with ACTION_VIEW; if starting the
                                    // activity throws, the error is logged and the dialog still
                                    // closes and the app still exits.
                                    Uri content_url = Uri.parse(resModel.getUpdateVersion().getUrl());
                                    intent.setData(content_url);
                                    try {
                                        SetFragment.this.startActivity(intent);
                                    } catch (Exception e) {
                                        YSLog.e(getClass(), e);
                                    }
                                    dialogInterface.cancel();
                                    BaseApplication.sharedApp().ExitAll();
                                }
                            });
                        } else {
                            // Optional update: the same open-URL action without exiting, plus a
                            // remind-later button that only closes the dialog.
                            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(resModel.getUpdateVersion().getUrl());
                                    intent.setData(content_url);
                                    try {
                                        SetFragment.this.startActivity(intent);
                                    } catch (Exception e) {
                                        YSLog.e(getClass(), e);
                                    }
                                    dialogInterface.cancel();
                                }
                            });
                            builder.setNegativeButton("下次提醒", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });
                        }
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } else {
                        Toast.makeText(SetFragment.this.getContext(), "当前已是最新版本，无需更新", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        HttpTask task = new HttpTask(getContext(), "1008", HttpSender.generateSendMap(null), callback);
        task.execute();
    }

    /**
     * Writes the bitmap at quality 100 under fileName in the external storage root, replacing any
     * existing file. filePath is recorded before writing, so it is set even if opening or
     * compressing fails; IOExceptions are logged, not rethrown.
     */
    private void saveBitmap(Bitmap bitmap, String fileName, Bitmap.CompressFormat compressFormat) {
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        filePath = file.getPath();
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(compressFormat, 100, fos);
            fos.close();
        } catch (IOException e) {
            YSLog.e(getClass(), e);
        }
    }

    /**
     * Loads the drawable resource, takes its bitmap and saves it; the resource must be a
     * BitmapDrawable for drawableToBitmap's cast.
     */
    private void saveDrawableById(int resid, String fileName, Bitmap.CompressFormat compressFormat) {
        Bitmap bitmap = drawableToBitmap(ContextCompat.getDrawable(getContext(), resid));
        saveBitmap(bitmap, fileName, compressFormat);
    }

    /**
     * Reached after the dispatcher's CALL_PHONE check; it asks for confirmation before calling.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone() {
        new AlertDialog.Builder(getContext()).setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("提示").setMessage("是否拨打客服电话？")
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        try {
                            // ACTION_CALL dials immediately without opening the dialer, which is
                            // why CALL_PHONE is required; any failure to start it is only logged.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
                            startActivity(intent);
                        } catch (Exception e) {
                            YSLog.printStackTrack(getClass(), e.getMessage());
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Returns null for a null drawable; otherwise casts to BitmapDrawable, so any other drawable
     * type throws ClassCastException.
     */
    public Bitmap drawableToBitmap(Drawable drawable) // drawable 转换成 bitmap
    {
        if (drawable == null) {
            return null;
        }
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }

    /**
     * Shows the app's version name and computes the cache size after the base class's initListener
     * has run.
     */
    @Override
    protected void initListener() {
        super.initListener();
        tvVersion.setText(BaseApplication.sharedApp().getApplicationVersionName());
        caculateCacheSize();
    }

    /**
     * Shows the progress dialog, then a new thread clears databases, internal cache and external
     * cache in that order and posts FILE_SUCCESS or FILE_FAIL to handler.
     */
    public void clearAppCache() {
        if (handler == null) {
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Both outcomes show the same completion toast, recompute the size and close
                    // the dialog; the context check drops the message if the fragment was detached
                    // before the worker finished.
                    if ((msg.what == FILE_FAIL || msg.what == FILE_SUCCESS) && getContext() != null) {
                        Toast.makeText(getContext(), "清理完成", Toast.LENGTH_SHORT)
                                .show();
                        caculateCacheSize();
                        if (ysDialog != null && ysDialog.isShowing() && getContext() != null) {
                            ysDialog.cancel();
                        }
                    }
                    // Returning true marks every message as consumed, including codes other than
                    // the two above.
                    return true;
                }
            });
        }
        if (ysDialog == null) {
            ysDialog = new YSDialog(getContext());
        }
        ysDialog.show();
        // The cleaning calls do file I/O, so they run off the UI thread; handler carries the
        // result back to the thread that created it.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // 清除数据库
                    DataCleanManager.cleanDatabases(getActivity());
                    // 清除内部缓存
                    DataCleanManager.cleanInternalCache(getActivity());
                    // 清除外部缓存
                    DataCleanManager.cleanExternalCache(getContext());
                    handler.sendEmptyMessage(FILE_SUCCESS);
                } catch (Exception e) {
                    // An exception in any cleaning step skips the remaining steps and reports
                    // FILE_FAIL.
                    handler.sendEmptyMessage(FILE_FAIL);
                    YSLog.e(getClass(), e);
                }
            }
        }.start();
    }

    /**
     * Routes the four setting rows by view id; calling and sharing go through the dispatcher so
     * the permission check happens first.
     */
    @OnClick({R.id.set_llVersion, R.id.set_llClean, R.id.set_llCall, R.id.set_llShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_llVersion: // 检查更新
                checkUpdate();
                break;
            case R.id.set_llClean: // 清除缓存
                new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("确定要清除缓存么？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("清除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                clearAppCache();
                                dialogInterface.cancel();
                            }
                        }).show();
                break;
            case R.id.set_llCall: // 联系客服
                // Calling callPhone directly here would skip the CALL_PHONE check.
                SetFragmentPermissionsDispatcher.callPhoneWithCheck(this);
                break;
            case R.id.set_llShare:
                SetFragmentPermissionsDispatcher.showShareWithCheck(this);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching; ButterKnife then binds fields and click
        // handlers, which stay valid until onDestroyView.
        View rootView = inflater.inflate(R.layout.fragment_set, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Unbinding nulls the bound view fields and click listeners, so those views must not be used
     * after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by the dispatcher when CALL_PHONE is refused but can still be requested again, and on
     * the below-API-23 path when it is not held.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void onCallPhoneDenied() {
        Toast.makeText(getContext(), "拨打电话权限被禁止", Toast.LENGTH_SHORT).show();
    }

    /**
     * Called when the refusal came with "don't ask again", so the permission can only be granted
     * in system settings.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onNeverAskCallPhone() {
        Toast.makeText(getContext(), "拨打电话权限已禁用，您可以选择在应用管理或者软件管家中分配文件读写权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * Forwards results to the dispatcher, which matches the request code to the pending callPhone,
     * showShare or saveShare; without this, granting a permission would never run those methods.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SetFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * After setting the back button and title, saves the share image up front, asking for write
     * permission if it is not held, so filePath is normally set before sharing.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBackNaviBtn(R.drawable.naviback);
        initTitle("设置");
        SetFragmentPermissionsDispatcher.saveShareWithCheck(this);
    }

    /**
     * Opens the share UI with the saved image path and SSO disabled. If nothing has been saved yet
     * it saves first; filePath is set by that save even if the file could not be written.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    protected void showShare() {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // imagePath是图片的本地路径，确保SDcard下面存在此张图片
        if (filePath == null) {
            saveShare();
        }
        oks.setImagePath(filePath);
        // 启动分享GUI
        oks.show(getActivity());

    }

    /**
     * Writes the me_share drawable as share.jpg in JPEG to external storage; called when the view
     * is created and, if needed, from showShare.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void saveShare() {
        saveDrawableById(R.drawable.me_share, "share.jpg", Bitmap.CompressFormat.JPEG);
    }
}
