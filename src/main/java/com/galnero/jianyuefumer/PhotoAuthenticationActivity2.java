/*
 * Collects three images (ID card front, ID card back and business premises), each from the camera
 * or the gallery, and uploads them with customer details as one multipart POST. Tapping a section
 * stores a camera request code in nowState and opens a bottom popup. The popup choice goes through
 * the generated permissions dispatcher to takePhoto or selectPhoto, which start an activity using
 * nowState as the request code. onActivityResult files the returned path in picParams under that
 * section's key and loads a compressed preview. Paths, photoPath, authInfo and reupload are saved
 * and restored across recreation, and commit calls gotoAuth only once all three images exist.
 */
package com.galnero.jianyuefumer;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.galnero.model.AddCustomerParameter;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.util.CameraPhotoUtil;
import com.galnero.util.CompresImage;
import com.galnero.util.HelperUtils;
import com.galnero.util.SetUtil;
import com.galnero.util.YSLog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher annotation processor generates
 * PhotoAuthenticationActivity2PermissionsDispatcher from this class, supplying the
 * takePhotoWithCheck and selectPhotoWithCheck calls used in showDialog.
 */
@RuntimePermissions
public class PhotoAuthenticationActivity2 extends BaseActivity {
    //拍照之后的返回码
    private static final int FRONT_PHOTO = 54321;
    private static final int BACK_PHOTO = 54322;
    /**
     * The camera codes double as nowState values set by the section click listeners, and
     * selectPhoto maps each one to the gallery code for the same section.
     */
    private static final int OPERATE_PHOTO = 54323;

    // 从相册选择之后的返回码
    private static final int SFRONT_PHOTO = 54320;
    private static final int SBACK_PHOTO = 54319;
    private static final int SOPERATE_PHOTO =54318;
    /**
     * Built anew on every showDialog call, and each popup button dismisses it before acting.
     */
    private PopupWindow popupWindow;
    private LinearLayout llPhotoFront, llPhotoBack, llPhotoOpScene;
    private ImageView ivTakeFront, ivTakeBack, ivTakeOpScene;
    private ImageView ivFront, ivBack, ivOpScene;
    private TextView tvCommit;

    /**
     * Maps FRONT, BACK or OPERATE_SCENE to a local file path. Only these three keys are ever put,
     * so a size of 3 means every section has an image, which the commit check relies on.
     */
    private Map<String, String> picParams;
    /**
     * Also written to the saved state, so the path chosen before the camera opened is still known
     * if the activity is recreated before the result arrives.
     */
    private String photoPath; // 拍照的输出文件，拍成后才放入picParams
    /**
     * Holds the request code of the section being filled. It stays 0 until a section is tapped,
     * and selectPhoto returns without launching in that case.
     */
    private int nowState;
    /**
     * The modal loading dialog from showLoadDialog, dismissed by the upload callback or by
     * gotoAuth's catch block.
     */
    private Dialog myDialog;

    /**
     * Customer details, taken from the "authInfo" intent extra or from the saved state.
     */
    private AddCustomerParameter authInfo;
    /**
     * A non-empty value switches gotoAuth to re-upload mode, which sends only the customer number
     * with business code 1025.
     */
    private String reupload;

    /**
     * These keys serve as picParams keys, saved-state keys, and both the multipart field name and
     * file name of each upload.
     */
    private static final String FRONT = "image1"; //身份证正面
    private static final String BACK = "image2";       //身份证反面
    private static final String OPERATE_SCENE = "image3";   // 经营场所

    /**
     * Chooses a business code and fields, then posts them with the three files. With reupload
     * empty and "isQuick" true, it sends "1026" with authInfo's own customerNo. With "isQuick"
     * false, it sends "1024" after replacing customerNo with the logged-in user's. With reupload
     * set, it sends "1025" and only promotionCustomerNo. Expects authInfo non-null and all three
     * paths present.
     */
    private void gotoAuth() {
        try {
            // Shown before anything can throw, so both the catch block and the response callback
            // have a dialog to dismiss.
            showLoadDialog();
            String businessCode;

            Map<String, Object> keys = new ArrayMap<>();
            if (TextUtils.isEmpty(reupload)) {
                if (getIntent().getBooleanExtra("isQuick", false)) {
                    businessCode = "1026";
                } else {
                    businessCode = "1024";
                    // Done before the map is filled, so the "customerNo" entry below carries the
                    // logged-in user's number.
                    authInfo.setCustomerNo(SetUtil.getUserdata().getCustomerNo());
                }

                keys.put("customerNo", authInfo.getCustomerNo());
                keys.put("shortName", authInfo.getShortName());
                keys.put("address", authInfo.getAddress());
                keys.put("linkman", authInfo.getLinkman());
                keys.put("phoneNo", authInfo.getPhoneNo());
                keys.put("idNo", authInfo.getIdNo());
                keys.put("bankAccountName", authInfo.getBankAccountName());
                keys.put("bankAccountNo", authInfo.getBankAccountNo());
                keys.put("bankMobile", authInfo.getBankMobile());
                keys.put("openBankName", authInfo.getOpenBankName());
                keys.put("bankCode", authInfo.getBankCode());
                keys.put("province", authInfo.getProvince());
                keys.put("city", authInfo.getCity());
                keys.put("alliedBankCode", authInfo.getAlliedBankCode());
                keys.put("smsKey", authInfo.getSmsKey());
                keys.put("captcha", authInfo.getCaptcha());
            } else {
                businessCode = "1025";
                keys.put("promotionCustomerNo", authInfo.getCustomerNo());
            }
            // businessCode is added to the map returned by generateSendMap, not to keys, so it
            // does not pass through that conversion.
            Map params = HttpSender.generateSendMap(keys);
            params.put("businessCode", businessCode);

            // Each image is attached with its key as both form field name and file name, and the
            // request is tagged with this activity.
            OkHttpUtils.post()
                    .url(HttpSender.getServerUrl())
                    .params(params)
                    .addFile(FRONT, FRONT, new File(picParams.get(FRONT)))
                    .addFile(BACK, BACK, new File(picParams.get(BACK)))
                    .addFile(OPERATE_SCENE, OPERATE_SCENE, new File(picParams.get(OPERATE_SCENE)))
                    .tag(this)
                    .build()
                    .execute(new HttpCallBack(this) {
                        @Override
                        public void onResponse(ResultModel response, int id) {
                            super.onResponse(response, id);
                            // An errorDeal result of false counts as success. The activity then
                            // returns RESULT_OK to its caller and closes.
                            if (!PhotoAuthenticationActivity2.this.errorDeal(response)) {
                                YSLog.e("PostFile", response.getDecodeResult());
                                Toast.makeText(getBaseContext(), "恭喜你已经提交审核，我们会在一个小时内完成审核", Toast.LENGTH_LONG).show();
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                Toast.makeText(getBaseContext(), "上传失败\n" + response.getDecodeResult(), Toast.LENGTH_SHORT).show();
                            }
                            // Runs after either branch, so the loading dialog closes whether or
                            // not the server accepted the upload.
                            myDialog.dismiss();
                        }


                    });
        } catch (Exception e) {
            // For example, a missing path makes new File(null) throw NullPointerException, which
            // lands here and shows the failure toast.
            e.printStackTrace();
            myDialog.dismiss();
            Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compresses the ID-back image and shows it. On success the preview gets the shared
     * imageLayoutParas size and the camera icon switches to the success icon. On error the icon
     * reverts to the camera icon. loadFront and loadOperateScene follow the same pattern for their
     * own views.
     */
    private void loadBack() {
        CompresImage compresImage = new CompresImage(picParams.get(BACK), PhotoAuthenticationActivity2.this, new CompresImage.LoadResult() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                YSLog.e("LoadPic", "LoadBack=Success");
                ivBack.setImageBitmap(bitmap);
                ivBack.setLayoutParams(imageLayoutParas);
                ivTakeBack.setImageDrawable(ContextCompat.getDrawable(PhotoAuthenticationActivity2.this, R.drawable.shangchuanchenggong3x));
            }
            @Override
            public void onError() {
                YSLog.e("LoadPic", "LoadBack=Failed");
                ivTakeBack.setImageDrawable(ContextCompat.getDrawable(PhotoAuthenticationActivity2.this, R.drawable.wodexiangji3x));
            }
        });
        // Passes the target view and this section's default drawable. The callbacks above report
        // the outcome.
        compresImage.compress(ivBack,R.drawable.shenfenzhengback3x);
    }

    private void loadFront() {
        CompresImage compresImage = new CompresImage(picParams.get(FRONT), PhotoAuthenticationActivity2.this, new CompresImage.LoadResult() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                ivFront.setImageBitmap(bitmap);
                ivFront.setLayoutParams(imageLayoutParas);
                YSLog.e("LoadPic", "LoadFront=Success");
                ivTakeFront.setImageDrawable(ContextCompat.getDrawable(PhotoAuthenticationActivity2.this, R.drawable.shangchuanchenggong3x));
            }

            @Override
            public void onError() {
                YSLog.e("LoadPic", "LoadFront=Failed");
                ivTakeFront.setImageDrawable(ContextCompat.getDrawable(PhotoAuthenticationActivity2.this, R.drawable.wodexiangji3x));
            }
        });
        compresImage.compress(ivFront,R.drawable.shenfenzhengfront3x);
    }

    /**
     * Built in onCreate from ivFront's measured size, so all three previews take the same
     * dimensions as the front slot.
     */
    private LinearLayout.LayoutParams imageLayoutParas;


    private void loadOperateScene() {
        CompresImage compresImage = new CompresImage(picParams.get(OPERATE_SCENE), PhotoAuthenticationActivity2.this, new CompresImage.LoadResult() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                YSLog.e("LoadPic", "LoadOperate=Success");
                ivOpScene.setImageBitmap(bitmap);
                ivOpScene.setLayoutParams(imageLayoutParas);
                ivTakeOpScene.setImageDrawable(ContextCompat.getDrawable(PhotoAuthenticationActivity2.this, R.drawable.shangchuanchenggong3x));
            }
            @Override
            public void onError() {
                YSLog.e("LoadPic", "LoadOperate=Failed");
                ivTakeOpScene.setImageDrawable(ContextCompat.getDrawable(PhotoAuthenticationActivity2.this, R.drawable.wodexiangji3x));
            }
        });
        compresImage.compress(ivOpScene,R.drawable.jingyingchangsuo3x);
    }

    /**
     * Opens the bottom popup for the section already recorded in nowState. The photo options go
     * through the generated dispatcher, which checks or requests CAMERA or READ_EXTERNAL_STORAGE
     * before calling takePhoto or selectPhoto.
     */
    private void showDialog() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.user_icon_popupwindow, null);
        TextView btnTakePhoto = (TextView) contentView.findViewById(R.id.btn_take_photo);
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                PhotoAuthenticationActivity2PermissionsDispatcher.takePhotoWithCheck(PhotoAuthenticationActivity2.this);
            }
        });
        TextView btnSaveImage = (TextView) contentView.findViewById(R.id.btn_exist_photo);
        btnSaveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                PhotoAuthenticationActivity2PermissionsDispatcher.selectPhotoWithCheck(PhotoAuthenticationActivity2.this);
            }
        });
        TextView btnCancelPost = (TextView) contentView.findViewById(R.id.btn_cancel);
        btnCancelPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        //设置popupwindow显示的位置，参数依次是参照View，对齐方式，x轴的偏移量，y轴的偏移量
        popupWindow.showAtLocation((View) contentView.findViewById(R.id.pop_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shows a non-cancelable loading dialog sized to three quarters of the screen width and two
     * fifths of its height, dividing before multiplying. For example, a 1080x1920 screen gives
     * 270*3=810 by 384*2=768. The content view is set after show(), once the dialog window exists.
     * Failures are ignored.
     */
    private void showLoadDialog() {
        try {
            myDialog = new AlertDialog.Builder(this).create();
            myDialog.setCancelable(false);
            myDialog.show();
            Window window = myDialog.getWindow();
            window.setLayout((HelperUtils.getWidth(this) / 4) * 3, (HelperUtils.getHeight(this) / 5) * 2);
            window.setContentView(R.layout.mydialog_network_load);
        } catch (Exception ignored) {
        }
    }


    /**
     * Binds the views that setListener and the load methods use, so onCreate calls it first. The
     * left navigation button closes the activity.
     */
    @Override
    public void initViews() {
        llPhotoFront = (LinearLayout) findViewById(R.id.authentication_llPhotoFront);
        llPhotoBack = (LinearLayout) findViewById(R.id.authentication_llPhotoBack);
        llPhotoOpScene = (LinearLayout) findViewById(R.id.authentication_llPhotoOpScene);
        ivTakeFront = (ImageView) findViewById(R.id.takephoto_front);
        ivTakeBack = (ImageView) findViewById(R.id.takephoto_back);
        ivTakeOpScene = (ImageView) findViewById(R.id.takephoto_operating_site);
        ivFront = (ImageView) findViewById(R.id.z_pic);
        ivBack = (ImageView) findViewById(R.id.f_pic);
        ivOpScene = (ImageView) findViewById(R.id.s_pic);
        tvCommit = (TextView) findViewById(R.id.comit_btn);
        ImageView imageView = (ImageView) findViewById(R.id.navigator_ibLeft);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textView = (TextView) findViewById(R.id.navigator_tvTitle);
        textView.setText("新增商户");
    }

    /**
     * Ignores any result other than RESULT_OK, which leaves the earlier choice for that section in
     * place. Camera codes reuse the photoPath fixed in takePhoto, and gallery codes turn the
     * returned Uri into a file path. For example, picking the back image from the gallery returns
     * 54319, stores the path under "image2" and calls loadBack.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                switch (requestCode) {
                    case FRONT_PHOTO:
                    case SFRONT_PHOTO:
                        String frontPicPath;
                        if (requestCode == SFRONT_PHOTO) {
                            // If the picker returns no Intent, this dereference throws, the catch
                            // below swallows it and nothing is stored.
                            Uri uri = data.getData();
                            frontPicPath = CameraPhotoUtil.getPath(this, uri);
                            picParams.put(FRONT, frontPicPath);
                        } else {
                            picParams.put(FRONT, photoPath);
                        }
                        //调用压缩图片方法
                        loadFront();
                        break;
                    case BACK_PHOTO:
                    case SBACK_PHOTO:
                        if (requestCode == SBACK_PHOTO) {
                            Uri uri = data.getData();
                            String backPicPath = CameraPhotoUtil.getPath(this, uri);
                            picParams.put(BACK, backPicPath);
                        } else {
                            picParams.put(BACK, photoPath);
                        }
                        loadBack();
                        break;
                    case OPERATE_PHOTO:
                    case SOPERATE_PHOTO:
                        if (requestCode == SOPERATE_PHOTO) {
                            Uri uri = data.getData();
                            String operPicPath = CameraPhotoUtil.getPath(this, uri);
                            picParams.put(OPERATE_SCENE, operPicPath);
                        } else {
                            picParams.put(OPERATE_SCENE, photoPath);
                        }
                        loadOperateScene();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Sets the layout, views and listeners before touching state, so the listeners exist even if
     * the restore below throws. The intent extra takes priority over saved state for authInfo. On
     * a launch without that extra and without saved state, savedInstanceState is null, the
     * exception is caught and authInfo stays null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_authentication2);
        initViews();
        setListener();
        try {
            if (picParams == null) {
                picParams = new HashMap<>();
                if (savedInstanceState != null) {
                    photoPath = savedInstanceState.getString("photoPath");
                    if (!TextUtils.isEmpty(savedInstanceState.getString(FRONT))) {
                        picParams.put(FRONT, savedInstanceState.getString(FRONT));
                    }
                    if (!TextUtils.isEmpty(savedInstanceState.getString(BACK))) {
                        picParams.put(BACK, savedInstanceState.getString(BACK));
                    }
                    if (!TextUtils.isEmpty(savedInstanceState.getString(OPERATE_SCENE))) {
                        picParams.put(OPERATE_SCENE, savedInstanceState.getString(OPERATE_SCENE));
                    }

                }
            }
            // Posted so it runs after the first layout pass, when ivFront has a real width and
            // height instead of 0.
            ivFront.post(new Runnable() {
                @Override
                public void run() {
                    imageLayoutParas = new LinearLayout.LayoutParams(ivFront.getWidth(), ivFront.getHeight());
                }
            });
            if (getIntent().getSerializableExtra("authInfo") != null) {
                authInfo = (AddCustomerParameter) getIntent().getSerializableExtra("authInfo");
                reupload = getIntent().getStringExtra("reupload");
            } else if (savedInstanceState.getSerializable("authInfo") != null) {
                authInfo = (AddCustomerParameter) savedInstanceState.getSerializable("authInfo");
                reupload = savedInstanceState.getString("reupload");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the results to the generated dispatcher, which then calls takePhoto or selectPhoto,
     * or one of the OnNeverAskAgain handlers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PhotoAuthenticationActivity2PermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs after onCreate during recreation. It re-applies the saved paths, authInfo and reupload,
     * then reloads the preview of each stored image, because bitmaps are not kept in the saved
     * state.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (picParams != null) {
            if (savedInstanceState != null) {
                if (!TextUtils.isEmpty(savedInstanceState.getString(FRONT))) {
                    picParams.put(FRONT, savedInstanceState.getString(FRONT));
                }
                if (!TextUtils.isEmpty(savedInstanceState.getString(BACK))) {
                    picParams.put(BACK, savedInstanceState.getString(BACK));
                }
                if (!TextUtils.isEmpty(savedInstanceState.getString(OPERATE_SCENE))) {
                    picParams.put(OPERATE_SCENE, savedInstanceState.getString(OPERATE_SCENE));
                }
                if (savedInstanceState.getSerializable("authInfo") != null) {
                    authInfo = (AddCustomerParameter) savedInstanceState.getSerializable("authInfo");
                }
                if (!TextUtils.isEmpty(savedInstanceState.getString("reupload"))) {
                    reupload = savedInstanceState.getString("reupload");
                }
            }
            if (picParams.containsKey(FRONT)) {
                YSLog.e("Restore", "loadFront");
                loadFront();
            }
            if (picParams.containsKey(BACK)) {
                YSLog.e("Restore", "loadBack");
                loadBack();
            }
            if (picParams.containsKey(OPERATE_SCENE)) {
                YSLog.e("Restore", "loadOperateScene");
                loadOperateScene();
            }
        }
    }

    /**
     * Stores paths rather than images. photoPath is written unconditionally, even when null,
     * because the camera branch of onActivityResult reads it after the activity may have been
     * recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (picParams != null) {
            if (picParams.containsKey(FRONT)) {
                outState.putString(FRONT, picParams.get(FRONT));
            }
            if (picParams.containsKey(BACK)) {
                outState.putString(BACK, picParams.get(BACK));
            }
            if (picParams.containsKey(OPERATE_SCENE)) {
                outState.putString(OPERATE_SCENE, picParams.get(OPERATE_SCENE));
            }
        }
        if (authInfo != null) {
            outState.putSerializable("authInfo", authInfo);
        }
        if (!TextUtils.isEmpty(reupload)) {
            outState.putString("reupload", reupload);
        }
        outState.putString("photoPath", photoPath);
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    protected void selectPhoto() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            if (nowState == FRONT_PHOTO || nowState == SFRONT_PHOTO) {
                nowState = SFRONT_PHOTO;
            } else if (nowState == BACK_PHOTO || nowState == SBACK_PHOTO) {
                nowState = SBACK_PHOTO;
            } else if (nowState == OPERATE_PHOTO || nowState == SOPERATE_PHOTO) {
                nowState = SOPERATE_PHOTO;
            } else {
                return;
            }
            startActivityForResult(intent, nowState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each section click records its camera code in nowState before opening the popup, since the
     * popup and the later launch read it from there.
     */
    public void setListener() {
        llPhotoFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切记需要动态申请权限
                nowState = FRONT_PHOTO;
                showDialog();
            }
        });

        llPhotoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切记需要动态申请权限

                nowState = BACK_PHOTO;
                showDialog();

            }
        });

        llPhotoOpScene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切记需要动态申请权限
                nowState = OPERATE_PHOTO;
                showDialog();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with only the front and back chosen, the size is 2, so the user
                // gets a toast and no upload starts.
                if (picParams.size() < 3) {
                    Toast.makeText(PhotoAuthenticationActivity2.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                gotoAuth();
            }
        });
    }

    /**
     * Called by the dispatcher when the camera permission was denied with "never ask again",
     * telling the user to allow it in permission settings.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        Toast.makeText(this, "简约付已被禁止访问摄像头，请在权限管理里面解除禁止", Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the dispatcher when the storage-read permission was denied with "never ask again",
     * telling the user to allow gallery access in permission settings.
     */
    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    void showNeverAskForReadExternalStorage() {
        Toast.makeText(this, "简约付已被禁止浏览相册，请在权限管理里面解除禁止", Toast.LENGTH_SHORT).show();
    }

    /**
     * For each camera state, creates an output Uri and records its file path in photoPath before
     * launching. The camera writes to EXTRA_OUTPUT and returns no path, so onActivityResult files
     * photoPath instead. The three branches are identical apart from the state they match.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    protected void takePhoto() {
        try {
            Uri imageUri = null;
            if (nowState == FRONT_PHOTO) {
                if (picParams == null) {
                    picParams = new HashMap<>();
                }
                imageUri = CameraPhotoUtil.getOutputMediaFileUri();
                photoPath = CameraPhotoUtil.getPath(this, imageUri);
            } else if (nowState == BACK_PHOTO) {
                if (picParams == null) {
                    picParams = new HashMap<>();
                }
                imageUri = CameraPhotoUtil.getOutputMediaFileUri();
                photoPath = CameraPhotoUtil.getPath(this, imageUri);
            } else if (nowState == OPERATE_PHOTO) {
                if (picParams == null) {
                    picParams = new HashMap<>();
                }
                imageUri = CameraPhotoUtil.getOutputMediaFileUri();
                photoPath = CameraPhotoUtil.getPath(this, imageUri);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // nowState is the request code, and onActivityResult uses it to pick the section to
            // update.
            startActivityForResult(intent, nowState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
