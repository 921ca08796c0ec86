/*
 * Collects a new merchant's name, business address, phone number, SMS code, contact and
 * legal-person ID number, checks them, and hands them as an AddCustomerParameter to
 * AddDebitcardActivity. Requesting a code sends the phone number as request "1023", keeps the
 * returned key in randomCode, and starts a one-second countdown run by yzmHandler and runnable
 * that keeps the request button disabled. "Next" only proceeds once randomCode is non-empty, so a
 * code must be requested first. With isQuick the phone number comes from the intent and is locked.
 * When the next screen returns RESULT_OK for request 123, this screen closes as well.
 */
package com.galnero.jianyuefumer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnero.model.AddCustomerParameter;
import com.galnero.model.ResultModel;
import com.galnero.model.SmsKey;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.HelperUtils;
import com.galnero.util.IdCheckUtil;
import com.galnero.util.SetUtil;

import java.util.Map;

/**
 * @ClassName: AddcustomerActivity
 * @Description: 新增商户 dialog取消按钮没有添加
 */
public class AddcustomerActivity extends BaseActivity implements View.OnClickListener {

    private TextView next_btn, Obtain_btn;
    //商户名称，经营地址，手机号码，验证码，联系人，法人身份证号
    private EditText customerName, business_address, phone_number, verification_code, contact, legal_person_ID;
    /**
     * Read from the intent in initViews; it switches the title, locks the phone field, and is
     * passed on to the next screen.
     */
    private boolean isQuick = false;

    /**
     * Seconds left in the countdown. It is reset on each code request and forced to 0 when the
     * request fails, so the next tick ends the countdown.
     */
    private int count = SetUtil.getMsgCount();
    private Handler yzmHandler = new Handler();
    /**
     * SMS key returned by the server; it stays empty until a successful response. It is both a
     * precondition for "next" and sent along with the typed code.
     */
    private String randomCode = "";

    /**
     * These six strings are only a snapshot taken when "next" is tapped; the EditTexts stay the
     * live source.
     */
    private String customer_Name;  //商户名称
    private String businessAddress;//商户经营地址
    private String phoneNumber;   //手机号码
    private String verificationCode; //验证码
    private String contactName; //联系人姓名
    private String legalNumber;//法人身份证号码


    /**
     * Loading dialog created by showLoadDialog and dismissed in the code-request callback.
     */
    private Dialog myDialog;
    private AddCustomerParameter authInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcustomer);
        initViews();
        setListener();

    }

    @Override
    public void initViews() {
        // Must be read before the title and phone-field logic below, which both depend on it.
        isQuick = getIntent().getBooleanExtra("isQuick", false);
        next_btn = (TextView) findViewById(R.id.next_btn);
        customerName = (EditText) findViewById(R.id.customerName);
        business_address = (EditText) findViewById(R.id.business_address);
        phone_number = (EditText) findViewById(R.id.phone_number);
        verification_code = (EditText) findViewById(R.id.verification_code);
        Obtain_btn = (TextView) findViewById(R.id.Obtain_btn);
        contact = (EditText) findViewById(R.id.contact);
        legal_person_ID = (EditText) findViewById(R.id.legal_person_ID);
        ImageView back = (ImageView) findViewById(R.id.navigator_ibLeft);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
        TextView titleTv = (TextView) findViewById(R.id.navigator_tvTitle);
        titleTv.setText(isQuick ? "完善信息" : "新增商户");
        if (isQuick) {
            String phoneNum = getIntent().getStringExtra("phoneNum");
            phone_number.setText(phoneNum);
            // Making the field unfocusable stops the user from editing the number passed in by the
            // caller.
            phone_number.setFocusable(false);
            phone_number.setClickable(false);
        }
    }

    public void setListener() {
        next_btn.setOnClickListener(this);
        Obtain_btn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dropping pending ticks stops the countdown from touching the button after the activity
        // is gone.
        yzmHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 matches the request code used in onClick, so a successful debit-card step closes
        // this form too.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the six field texts saved under the same keys in onSaveInstanceState; the key
        // strings must match exactly.
        try {
            customerName.setText(savedInstanceState.getString("customer_Name"));
            business_address.setText(savedInstanceState.getString("businessAddress"));
            phone_number.setText(savedInstanceState.getString("phoneNumber"));
            verification_code.setText(savedInstanceState.getString("verificationCode"));
            contact.setText(savedInstanceState.getString("contactName"));
            legal_person_ID.setText(savedInstanceState.getString("legalNumber"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            outState.putString("customer_Name", customerName.getText().toString());
            outState.putString("businessAddress", business_address.getText().toString());
            outState.putString("phoneNumber", phone_number.getText().toString());
            outState.putString("verificationCode", verification_code.getText().toString());
            outState.putString("contactName", contact.getText().toString());
            outState.putString("legalNumber", legal_person_ID.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Obtain_btn://获取验证码
                String phoneNo = phone_number.getText().toString();
                if (checkMobileNumber(phoneNo)) {
                    // The button is disabled before the request so the user cannot send repeat
                    // requests while one is pending.
                    Obtain_btn.setEnabled(false);
                    GetValidationCode(phoneNo);
                    // Resets the counter so a new countdown starts from full. If getMsgCount
                    // returned 60, the first tick one second later would show "59 s".
                    count = SetUtil.getMsgCount();
                    //倒计时
                    yzmHandler.postDelayed(runnable, 1 * 1000);
                } else {
                    Toast.makeText(AddcustomerActivity.this, "手机格式错误", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.next_btn: // 下一步

                customer_Name = customerName.getText().toString();//商户名称
                businessAddress = business_address.getText().toString();//经营地址
                phoneNumber = phone_number.getText().toString();//手机号码
                verificationCode = verification_code.getText().toString();   //验证码
                contactName = contact.getText().toString();  //联系人
                legalNumber = legal_person_ID.getText().toString();   //法人身份证号码

                // Each field is first checked for emptiness, in screen order; the first empty one
                // shows its toast and stops the handler.
                if (TextUtils.isEmpty(customer_Name)) {
                    Toast.makeText(AddcustomerActivity.this, "商户名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(businessAddress)) {
                    Toast.makeText(AddcustomerActivity.this, "经营地址不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(phoneNumber)) {
                    Toast.makeText(AddcustomerActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(verificationCode)) {
                    Toast.makeText(AddcustomerActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(contactName)) {
                    Toast.makeText(AddcustomerActivity.this, "联系人不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(legalNumber)) {
                    Toast.makeText(AddcustomerActivity.this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Second pass: the name needs at least 2 characters and the address at least 5,
                // and the phone must be exactly 11. For example "A" fails while "AB" passes. Only
                // the first failing rule is reported.
                if (customer_Name.length() < 2) {
                    Toast.makeText(AddcustomerActivity.this, "请检查商户名是否正确!", Toast.LENGTH_SHORT).show();
                } else if (businessAddress.length() < 5) {
                    Toast.makeText(AddcustomerActivity.this, "请检查经营地址是否正确!", Toast.LENGTH_SHORT).show();
                } else if (phoneNumber.length() != 11) {
                    Toast.makeText(AddcustomerActivity.this, "请输入正确的手机号码!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(verificationCode)) {
                    Toast.makeText(AddcustomerActivity.this, "请输入验证码!", Toast.LENGTH_SHORT).show();
                } else if (!IdCheckUtil.IDCardValidate(legalNumber)) {
                    Toast.makeText(AddcustomerActivity.this, "身份证格式错误", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(randomCode)) {
                    Toast.makeText(AddcustomerActivity.this, "您还没有获取验证码，请先获取验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // The server's SMS key and the user's typed code travel together, so the next
                    // step can have the pair checked.
                    authInfo = new AddCustomerParameter();
                    authInfo.setShortName(customer_Name);
                    authInfo.setAddress(businessAddress);
                    authInfo.setPhoneNo(phoneNumber);
                    authInfo.setSmsKey(randomCode);
                    authInfo.setCaptcha(verificationCode);
                    authInfo.setLinkman(contactName);
                    authInfo.setIdNo(legalNumber);
                    Intent intent = new Intent(AddcustomerActivity.this, AddDebitcardActivity.class);
                    intent.putExtra("authInfo", authInfo);
                    intent.putExtra("isQuick", isQuick);
                    // Request code 123 is what onActivityResult waits for to close this screen.
                    startActivityForResult(intent, 123);
                }
                break;
        }
    }

    /**
     * The check is length-only: an empty input or one that is not exactly 11 characters returns
     * false with its own toast, and digits are not verified. On false, onClick shows a second
     * toast as well.
     */
    private boolean checkMobileNumber(String mobleNumber) {
        boolean flag = false;
        if (TextUtils.isEmpty(mobleNumber)) {
            Toast.makeText(AddcustomerActivity.this, "请输入手机号码!", Toast.LENGTH_SHORT).show();
            return flag;
        }
        if (mobleNumber.length() != 11) {
            Toast.makeText(AddcustomerActivity.this, "请输入正确的手机号码!", Toast.LENGTH_SHORT).show();
            return flag;
        } else {
            flag = true;
        }
        return flag;

    }

    //  获取验证码
    private void GetValidationCode(String mobleNumber) {
        // The loading dialog shown here is dismissed in onResponse whatever the outcome.
        showLoadDialog();
        HttpCallBack callBack = new HttpCallBack(AddcustomerActivity.this) {
            @Override
            public void onResponse(ResultModel result, int id) {
                super.onResponse(result, id);
                // errorDeal returns true on failure and shows its own message. Setting count to 0
                // makes the next tick decrement to -1, which ends the countdown and re-enables the
                // button.
                if (!errorDeal(result)) {
                    SmsKey smsKey = result.decodeResult(SmsKey.class);
                    if (smsKey != null) {
                        randomCode = smsKey.getSmsKey();
                    } else {
                        count = 0;
                    }
                } else {
                    count = 0;
                }
                myDialog.dismiss();
            }
        };
        callBack.setShowDialog(false);
        Map<String, Object> param = new ArrayMap<String, Object>();
        param.put("phoneNo", mobleNumber);
        // The phone number is wrapped by HttpSender.generateSendMap and sent as request code
        // "1023".
        HttpTask task = new HttpTask(this, "1023", HttpSender.generateSendMap(param), callBack);
        task.execute();


    }

    /**
     * The dialog is sized with integer division to 3/4 of the screen width and 2/5 of the height.
     * On a 1080x1920 screen that gives 810x768. Any exception here is swallowed.
     */
    private void showLoadDialog() {
        try {

            myDialog = new AlertDialog.Builder(this).create();
            myDialog.setCancelable(false);
            myDialog.show();
            myDialog.getWindow().setLayout(HelperUtils//
                    .getWidth(this) / 4 * 3, HelperUtils.getHeight(this) / 5 * 2);
            myDialog.getWindow().setContentView(R.layout.mydialog_network_load);
        } catch (Exception e) {
        }

    }

    /**
     * Each tick decrements count. While the count is still positive, it reposts itself one second
     * later and shows "N s"; otherwise it re-enables the button and restores its label. For
     * example, count 3 shows "2 s", then "1 s", then resets.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count--;
            if (count > 0) {
                yzmHandler.postDelayed(this, 1 * 1000);
                Obtain_btn.setEnabled(false);
                Obtain_btn.setText(count + " s");
            } else {
                Obtain_btn.setEnabled(true);
                Obtain_btn.setText("获取验证码");
                yzmHandler.removeCallbacks(runnable);
            }
        }
    };

}
