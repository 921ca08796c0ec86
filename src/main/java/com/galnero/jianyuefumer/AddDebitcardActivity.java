/*
 * Collects debit card settlement details and passes them on. The user picks a bank and a region
 * from bottom popups, then a branch from BankListActivity, and types the account name, card number
 * and reserved mobile. Choosing a new bank or region clears the branch, since the branch list is
 * queried by both. On next, the fields are checked in order, merged into the authInfo from the
 * launching Intent and sent to PhotoAuthenticationActivity2 under request 124. An OK result from
 * that screen closes this one with OK too. The picked codes, branch, labels, account name and card
 * number survive recreation.
 */
package com.galnero.jianyuefumer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galnero.model.AddCustomerParameter;
import com.galnero.model.BankBranchResModel;
import com.galnero.views.BankPicker;
import com.galnero.views.CityPicker;
import com.galnero.views.SelectBankWindow4;
import com.galnero.views.SelectCityWindowPartner;

/**
 * 上传借记卡信息
 *
 */
public class AddDebitcardActivity extends BaseActivity   implements View.OnClickListener,BankPicker.OnSelectingListener,
        CityPicker.OnSelectingListener{

    private TextView next_btn;//下一步（完成）
    private TextView bankname_tv;//开户银行
    private TextView province_city;//所在地区
    private TextView bankname_sub;//开户支行

    private EditText bank_account_name;//开户名称
    private EditText bank_account_no;//银行卡号
    private EditText bank_Mobile;//银行预留手机号

    private String bankCode;//银行代码
    private String bankCode_sub;//支行代码
    private String adcd;//区域代码
    private String bankAccountName;//开户名称
    private String bankAccountNum;//银行卡号
    private String bankMobile;//银行预留手机号
    private TextView btn_back;

    private SelectBankWindow4 bankPopupWindow;
    private SelectCityWindowPartner cityPopupWindow;

    /**
     * Records which popup was opened last, so selected knows whether to read the bank picker or
     * the city picker.
     */
    private boolean isBank;
    /**
     * Read from the launching Intent under authInfo once validation passes, then filled in and
     * forwarded.
     */
    private AddCustomerParameter authInfo;
    /**
     * Branch returned by BankListActivity. Its allied bank code is copied into authInfo, and it is
     * saved across recreation.
     */
    private BankBranchResModel bankBranch;

    @Override
    public void initViews() {
        btn_back = (TextView) findViewById(R.id.btn_back);
        next_btn = (TextView) findViewById(R.id.next_btn);
        bankname_tv = (TextView) findViewById(R.id.bankname_tv);
        province_city = (TextView) findViewById(R.id.province_city);
        bankname_sub = (TextView) findViewById(R.id.bankname_sub);
        bank_account_name = (EditText) findViewById(R.id.bank_account_name);
        bank_account_no = (EditText) findViewById(R.id.bank_account_no);
        bank_Mobile = (EditText) findViewById(R.id.bank_Mobile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 124 is the request code used for PhotoAuthenticationActivity2. When that screen returns
        // OK, the whole flow is done, so this screen reports OK to its caller and closes.
        if (124 == requestCode) {
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            // Any other request is the branch list, started with request 0. Only result code 0
            // with non-null data is taken as a branch choice, and it updates the branch code and
            // label.
            if (resultCode == 0) {
                if (data != null) {
                    bankBranch = (BankBranchResModel) data.getSerializableExtra(
                            "bankBranch");
                    bankCode_sub = bankBranch.getBankCode();
                    String bankName = bankBranch.getName();
                    bankname_sub.setText(bankName);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // btn_back is outside the else-if chain below. Its id matches none of those branches, so
        // only finish runs.
        if (i == R.id.btn_back) {
            finish();
        }
        if (i == R.id.next_btn) {
            bankAccountName = bank_account_name.getText().toString().trim();//开户名称
            bankAccountNum = bank_account_no.getText().toString().trim();//银行卡号
            bankMobile = bank_Mobile.getText().toString().trim();//银行预留手机号
            // Checks run in order and stop at the first failure, so only one toast appears: bank,
            // region, branch, the three typed fields, then card length.
            if (TextUtils.isEmpty(bankCode)) {
                Toast.makeText(getActivity(), "请选择开户银行", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(adcd)) {
                Toast.makeText(getActivity(), "请选择所在地区", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(bankCode_sub)) {
                Toast.makeText(getActivity(), "请选择开户支行", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(bankAccountName)) {
                Toast.makeText(getActivity(), "请输入开户名", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(bankAccountNum)) {
                Toast.makeText(getActivity(), "请输入银行卡号", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(bankMobile)) {
                Toast.makeText(getActivity(), "请输入银行预留手机号", Toast.LENGTH_SHORT).show();
            } else if (bankAccountNum.trim().length()<15 || bankAccountNum.trim().length() > 19) {
                Toast.makeText(getActivity(), "输入银行卡号最短15位,最长19位", Toast.LENGTH_SHORT).show();
                return;
            } else {
                authInfo =
                        (AddCustomerParameter) getIntent().getSerializableExtra(
                                "authInfo");
                authInfo.setBankCode(bankCode);
                // Province is the first two characters of the region code and city is the full
                // code. For example, region code 440300 gives province 44. adcd needs at least two
                // characters or substring throws.
                authInfo.setProvince(adcd.substring(0, 2));
                authInfo.setCity(adcd);
                authInfo.setOpenBankName(bankname_sub.getText().toString());
                authInfo.setBankAccountName(bankAccountName);
                authInfo.setBankAccountNo(bankAccountNum);
                // Reaching here means bankCode_sub is non-empty. That field is set together with
                // bankBranch in onActivityResult and restored alongside it.
                authInfo.setAlliedBankCode(bankBranch.getAlliedBankCode());
                authInfo.setBankMobile(bankMobile);
                Intent intent =
                        new Intent(this, PhotoAuthenticationActivity2.class);
                intent.putExtra("authInfo", authInfo);
                // isQuick is forwarded from this screen's launch Intent and defaults to false.
                intent.putExtra("isQuick",
                        getIntent().getBooleanExtra("isQuick", false));
                // Request code 124 lets onActivityResult tell this result apart from the branch
                // list's 0.
                startActivityForResult(intent, 124);
            }
        } else if (i == R.id.bankname_tv) {
            // Hides the soft keyboard, then shows the bank popup at the bottom of the ll
            // container. A new popup is built on each click and kept in the field, so bank_finish
            // and selected can read its picker.
            isBank = true;
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    province_city.getWindowToken(), 0);
            bankPopupWindow = new SelectBankWindow4(getActivity(), this, null);
            bankPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
            bankPopupWindow.showAtLocation((View) findViewById(R.id.ll),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (i == R.id.province_city) {
            isBank = false;
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    province_city.getWindowToken(), 0);
            cityPopupWindow = new SelectCityWindowPartner(this, null, this);
            cityPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
            cityPopupWindow.showAtLocation((View) findViewById(R.id.ll),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (i == R.id.bankname_sub) {
            // The branch list needs both the bank code and the region code. If either is missing,
            // the same toast as in validation appears, with the bank checked first.
            if (!TextUtils.isEmpty(bankCode)) {
                if (!TextUtils.isEmpty(adcd)) {
                    Intent intent = new Intent(this, BankListActivity.class);
                    intent.putExtra("bankName", bankname_tv.getText().toString());
                    intent.putExtra("bankCode", bankCode);
                    intent.putExtra("cityCode", adcd);
                    startActivityForResult(intent, 0);
                } else {
                    Toast.makeText(getActivity(), "请选择所在地区", Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                Toast.makeText(getActivity(), "请选择开户银行", Toast.LENGTH_SHORT).show();
            }

        } else if (i == R.id.bank_finish) {
            // Confirming a bank copies the picker's name and code. It then clears the branch,
            // because a branch chosen under another bank no longer applies.
            bankPopupWindow.dismiss();
            bankname_tv.setText(bankPopupWindow.bankpicker.getBank_string());
            bankCode = bankPopupWindow.bankpicker.getBank_code_string();
            bankCode_sub = null;
            bankname_sub.setText("");

        } else if (i == R.id.btn_finish) {
            // Confirming a region works the same way and also clears the branch, since branches
            // are listed per bank and city.
            cityPopupWindow.dismiss();
            province_city.setText(cityPopupWindow.citypicker.getCity_string());
            adcd = cityPopupWindow.citypicker.getCity_code_string();
            bankCode_sub = null;
            bankname_sub.setText("");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_debitcard);
        // initViews must run before setListener, which dereferences the views it finds.
        initViews();
        setListener();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
		/*
		 * 恢复之前保存的输入内容
		 */
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the same keys that onSaveInstanceState writes. An exception is printed, and any
        // values after the failing line are left unrestored.
        try {
            bankname_tv.setText(savedInstanceState.getString("bankname_tv"));
            province_city.setText(savedInstanceState.getString("province_city"));
            bankname_sub.setText(savedInstanceState.getString("bankname_sub"));
            bank_account_name.setText(savedInstanceState.getString("bank_account_name"));
            bank_account_no.setText(savedInstanceState.getString("bank_account_no"));
            bankCode = savedInstanceState.getString("bankCode");
            adcd = savedInstanceState.getString("adcd");
            bankCode_sub = savedInstanceState.getString("bankCode_sub");
            bankBranch = (BankBranchResModel) savedInstanceState.getSerializable("bankBranch");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存数据 键值对:
        outState.putString("bankname_tv", bankname_tv.getText().toString().trim());
        outState.putString("province_city", province_city.getText().toString().trim());
        outState.putString("bankname_sub", bankname_sub.getText().toString().trim());
        outState.putString("bank_account_name", bank_account_name.getText().toString().trim());
        outState.putString("bank_account_no", bank_account_no.getText().toString().trim());
        outState.putString("bankCode", bankCode);
        outState.putString("adcd", adcd);
        outState.putString("bankCode_sub", bankCode_sub);
        outState.putSerializable("bankBranch", bankBranch);
    }

    @Override
    public void selected(boolean selected) {
        // Picker callback while a popup is open: updates the bank or the region live according to
        // isBank, and clears the branch either way. The boolean argument is not consulted.
        if(isBank){
            bankname_tv.setText(bankPopupWindow.bankpicker.getBank_string());
            bankCode = bankPopupWindow.bankpicker.getBank_code_string();
        }else{
            province_city.setText(cityPopupWindow.citypicker.getCity_string());
            adcd = cityPopupWindow.citypicker.getCity_code_string();
        }
        bankCode_sub = null;
        bankname_sub.setText("");

    }

    public void setListener() {
        //设置点击时间监听
        btn_back.setOnClickListener(this);
        next_btn.setOnClickListener(this);
        bankname_tv.setOnClickListener(this);
        province_city.setOnClickListener(this);
        bankname_sub.setOnClickListener(this);
    }
}
