/*
 * Hosts the password login fragment and, on API 23 and later, asks for runtime permissions when
 * the screen is created. Location permissions are requested whenever missing. Storage and phone
 * state go through addPermission, which leaves out a permission the system says needs a rationale
 * and notes it in permissionInfo.
 */
package com.galnero.jianyuefumer;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.galnero.frame.PwdLoginFragment;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity {

    /**
     * Request code passed with the batch request; onRequestPermissionsResult only hands results to
     * super, so it is not checked.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    private String permissionInfo;

    @TargetApi(23)
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            /*
             * 读写权限和电话状态权限非必要权限，用户拒绝并需要说明理由时不再申请
             */
            // 读写权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            // 读取电话状态权限
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            // All missing permissions go out in one request, and none is made when the list is
            // empty.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)){
                return true;
            }else{
                permissionsList.add(permission);
                return false;
            }

        }else{
            return true;
        }
    }
	
	@Override
	@TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frameall);
		FragmentManager fm=this.getSupportFragmentManager();
        // Adding only when the container is empty keeps a recreated activity from stacking a
        // second login fragment over the one the FragmentManager restored.
        if(fm.findFragmentById(R.id.frameAll) == null)
        {
        	fm.beginTransaction().add(R.id.frameAll, new PwdLoginFragment()).commit();
        }
        getPermissions();
	}
	

}
