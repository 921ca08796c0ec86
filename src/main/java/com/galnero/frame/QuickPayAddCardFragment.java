/*
 * Collects the details of a new bank card to pay an existing order and sends them through a dialog
 * where the user enters an SMS verification code. The bound views route clicks into onClick, which
 * opens a bank picker, opens an expiry picker or validates the form. The bank picker loads the
 * bank list once through request "1017" and then reuses it. The expiry picker leaves a year-month
 * string in yymm. The order in resModel must be set through setResModel before the form is
 * submitted. A failed code dialog fetches a new order number through request "1005", and a
 * successful one opens PaySureFragment.
 */
package com.galnero.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.galnero.jianyuefumer.R;
import com.galnero.model.BankListResModel;
import com.galnero.model.BarCodeOrderResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.DateTimeUtils;
import com.galnero.util.SetUtil;
import com.galnero.util.StringUtils;
import com.galnero.util.YSLog;
import com.galnero.views.ClearEdText;
import com.galnero.views.InputCodeDialog;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Screen state is shared between the dialogs and sureClick through fields, so values chosen in a
 * picker persist until the next confirm or until the fragment is recreated.
 */
public class QuickPayAddCardFragment extends BaseFragment {

    @BindView(R.id.navigator_tvTitle)
    TextView navigatorTvTitle;
    @BindView(R.id.quick_pay_add_card_etName)
    ClearEdText etName;
    @BindView(R.id.quick_pay_add_card_tvBank)
    TextView tvBank;
    @BindView(R.id.quick_pay_add_card_etCardNum)
    ClearEdText etCardNum;
    @BindView(R.id.quick_pay_add_card_tvDate)
    TextView tvDate;
    @BindView(R.id.quick_pay_add_card_ibQuestion)
    ImageView ibQuestion;
    @BindView(R.id.quick_pay_add_card_etCVN2)
    ClearEdText etCVN2;
    @BindView(R.id.quick_pay_add_card_etPhone)
    ClearEdText etPhone;
    @BindView(R.id.quick_pay_add_card_etIdNum)
    ClearEdText etIDNum;
    @BindView(R.id.quick_pay_add_card_btnSure)
    Button btnSure;
    @BindView(R.id.quick_pay_add_card_ivBankLogo)
    ImageView ivBankLogo;
    @BindView(R.id.quick_pay_add_card_cdRemember)
    CheckBox cbRemember;
    /**
     * Kept from onCreateView so onDestroyView can release the same bindings.
     */
    Unbinder unbinder;


    private BottomSheetDialog bankDialog;
    /**
     * Cached after the first non-empty load, so later taps on the bank field open the picker
     * without a request.
     */
    private List<BankListResModel.Bank> bankList;
    private BankListResModel.Bank selBank;
    /**
     * yymm holds the two-digit year followed by the two-digit month; it stays null until a date is
     * confirmed, and sureClick rejects the form while it is null.
     */
    private String year, month, yymm, cvn2, holderName, cardNum, phoneNum, idNum;
    private int timeCount = SetUtil.getMsgCount();
    /**
     * The wheel position last scrolled to; it lets the picker reopen at the same bank and is read
     * only when the user confirms.
     */
    private int selBankTag = 0;

    /**
     * Supplies customerNo, orderNo and amount to both requests; loadOrder replaces only its
     * orderNo.
     */
    private BarCodeOrderResModel resModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_quick_pay_add_card, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, releasing the view fields and their click listeners.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBackNaviBtn(R.drawable.naviback);
        initTitle("添加银行卡");
    }

    /**
     * A single handler serves all five bound views; the get-code button id has no case and falls
     * to default, and any exception is logged instead of reaching the UI.
     */
    @OnClick({R.id.quick_pay_add_card_btnSure, R.id.quick_pay_add_card_ibQuestion,
            R.id.quick_pay_add_card_tvBank, R.id.quick_pay_add_card_tvDate
            ,R.id.quick_pay_add_card_btnGetMsgvalue})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.quick_pay_add_card_tvBank:
                    selBank();
                    break;
                case R.id.quick_pay_add_card_tvDate:
                    dateSelAction();
                    break;
                case R.id.quick_pay_add_card_btnSure:
                    sureClick();
                    break;
                case R.id.quick_pay_add_card_ibQuestion:
                    // Explains that the expiry date is printed on the card front with the month
                    // first and the year after it.
                    new AlertDialog.Builder(getContext()).setTitle("有效期说明").setMessage("有效期是打印在信用卡正面，标准格式是月份在前，年份在后的一串数字").setPositiveButton("我知道了", null).show();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            YSLog.e(getClass(),e);
        }
    }

    /**
     * 选择有效期dialog
     */
    private void dateSelAction() {
        final BottomSheetDialog dateDialog = new BottomSheetDialog(getContext());
        dateDialog.setContentView(R.layout.popup_sel_yearmonth);
        TextView tvCancel = (TextView) dateDialog.findViewById(R.id.popup_sel_yearmonth_tvCancel);
        TextView tvSure = (TextView) dateDialog.findViewById(R.id.popup_sel_yearmonth_tvSure);
        final WheelYearPicker picker = (WheelYearPicker) dateDialog.findViewById(R.id.popup_sel_yearmonth_wpYear);
        picker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Each scroll overwrites the shared year field, which the confirm button reads.
                year = data + "";
            }
        });
        final WheelMonthPicker monthPicker = (WheelMonthPicker) dateDialog.findViewById(R.id.popup_sel_yearmonth_wpMonth);
        monthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                month = data + "";
            }
        });

        // The year and month fields are preset together with the wheels, so confirming without
        // scrolling yields the current year and month "3", which matches wheel position 2.
        picker.setSelectedYear(DateTimeUtils.getCurrentYear());
        year = DateTimeUtils.getCurrentYear() + "";
        month = "3";
        monthPicker.setSelectedItemPosition(2);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.cancel();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isNull(year) && !StringUtils.isNull(month)) {
                    // For example, year "2026" and month "7" give "26" + "0" + "7" = "2607", while
                    // month "11" gives "2611"; Cancel leaves the previous yymm in place.
                    yymm = month.length() > 1 ? year.substring(2) + month : year.substring(2) + "0" + month;
                    tvDate.setText(year + "年" + month + "月");
                }
                dateDialog.cancel();
            }
        });

        dateDialog.show();
    }

    /**
     * 选择银行dialog
     */
    private void selBank() {
        // When no list is cached yet, the request is sent with empty parameters; the picker opens
        // only once a non-empty list arrives, so an empty or failed reply shows nothing.
        if (!StringUtils.isListEmpty(bankList)) {
            showSelBank();
        } else {
            HttpCallBack callBack = new HttpCallBack(getContext()) {
                @Override
                public void onResponse(ResultModel result, int id) {
                    super.onResponse(result, id);
                    // The reply is decoded only when errorDeal returns false.
                    if (!errorDeal(result)) {
                        BankListResModel resModel = result.decodeResult(BankListResModel.class);
                        if (resModel != null && !StringUtils.isListEmpty(resModel.getList())) {
                            bankList = resModel.getList();
                            showSelBank();
                        }
                    }
                }
            };
            ArrayMap<String, Object> reqparam = new ArrayMap<String, Object>();
            HttpTask task = new HttpTask(getContext(), "1017", HttpSender.generateSendMap(reqparam), callBack);
            task.execute();
        }
    }


    /**
     * A new dialog is built on every call, and it expects bankList to be non-empty, as both
     * callers ensure.
     */
    private void showSelBank() {
        bankDialog = new BottomSheetDialog(getContext());
        bankDialog.setContentView(R.layout.popup_sel_bank);
        TextView tvCancel = (TextView) bankDialog.findViewById(R.id.popup_sel_bank_tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankDialog.cancel();
            }
        });
        TextView tvSure = (TextView) bankDialog.findViewById(R.id.popup_sel_bank_tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored position outside the current list is ignored, and the dialog simply
                // closes.
                if (!StringUtils.isListEmpty(bankList) && selBankTag < bankList.size()) {
                    selBank = bankList.get(selBankTag);
                    tvBank.setText(selBank.getBankName());
                    // The logo resource name is built from the bank code, e.g. code "ABC" looks up
                    // the drawable "quickpay_abc".
                    ivBankLogo.setImageResource(SetUtil.getResId("quickpay_" + selBank.getBankCode().toLowerCase(), "drawable"));
                    ivBankLogo.setVisibility(View.VISIBLE);
                }
                bankDialog.cancel();
            }
        });
        WheelPicker picker = (WheelPicker) bankDialog.findViewById(R.id.popup_sel_bank_wpBank);
        List<String> showBankList = new LinkedList<String>();
        for (BankListResModel.Bank bank : bankList) {
            showBankList.add(bank.getBankName());
        }
        picker.setData(showBankList);
        picker.setSelectedItemPosition(selBankTag);
        picker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Only the position is stored here; the bank is applied by the confirm button.
                selBankTag = position;
            }
        });
        bankDialog.show();
    }

    /**
     * 确定按钮，校验输入后弹出验证码输入框
     */
    private void sureClick() {
        String msg = null;
        cvn2 = etCVN2.getText().toString().trim();
        holderName = etName.getText().toString().trim();
        cardNum = etCardNum.getText().toString().trim();
        phoneNum = etPhone.getText().toString().trim();
        idNum = etIDNum.getText().toString().trim();
        // Checks run in a fixed order: name, ID number, card number of at least 16 characters,
        // expiry, phone and CVN2. Only the first failure is shown as a toast, and nothing is sent.
        // The phone must be 11 digits, with "1" followed by 3 to 9, so "13800000000" passes and
        // "12800000000" fails.
        if (StringUtils.isNull(holderName)) {
            msg = "请输入持卡人姓名";
        } else if (!StringUtils.checkIdNo(idNum)) {
            msg = "请输入有效身份证号";
        } else if (StringUtils.isNull(cardNum) || cardNum.length() < 16) {
            msg = "请输入您的可用银行卡号";
        } else if (StringUtils.isNull(yymm)) {
            msg = "请选择卡片有效期";
        } else if (!StringUtils.isMatchPattern(phoneNum, "^1[3-9][0-9]{9}$")) {
            msg = "请输入一个可用手机号";
        } else if (StringUtils.isNull(cvn2)) {
            msg = "请输入cvn2后三位";
        }
        if (!StringUtils.isNull(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            // Built only after all checks pass; isNewCardPay and cerType are fixed, and
            // rememberCard follows the checkbox.
            Map<String, Object> reqParam = new ArrayMap<String, Object>();
            reqParam.put("customerNo", resModel.getCustomerNo());
            reqParam.put("isNewCardPay", "Y");
            reqParam.put("orderNo", resModel.getOrderNo());
            reqParam.put("cvn2", cvn2);
            reqParam.put("expDate", yymm);
            reqParam.put("rememberCard", cbRemember.isChecked() ? "Y" : "N");
            reqParam.put("bankAccountName", holderName);
            reqParam.put("bankAccountNo", cardNum);
            reqParam.put("mobile", phoneNum);
            reqParam.put("cerType", "ID");
            reqParam.put("cerNo", idNum);

            // The dialog sends the parameters itself and reports back through the listener below.
            InputCodeDialog dialog = new InputCodeDialog();
            dialog.setReqparam(reqParam);
            dialog.setInputCodeListener(new InputCodeDialog.InputCodeListener() {
                @Override
                public boolean dealError(ResultModel result) {
                    return errorDeal(result);
                }

                @Override
                public void onFailed() {
                    // A new order number is stored in resModel, so the next submission sends it.
                    loadOrder();
                }

                @Override
                public void onSuccess(BarCodeOrderResModel barCodeOrderResModel) {
                    // The amount of the current order is copied onto the returned model before it
                    // is passed to PaySureFragment.
                    barCodeOrderResModel.setAmount(resModel.getAmount());
                    PaySureFragment sureFragment = new PaySureFragment();
                    sureFragment.setResModel(barCodeOrderResModel);
                    changeFragment(sureFragment, true);
                }
            });
            dialog.show(getChildFragmentManager(), "InputCodeDialog");
        }
    }

    private void getMsgValue() {
    }

    /**
     * payIndex is "0" when the fragment argument NowType equals "QUICK" and "1" otherwise; this
     * reads getArguments(), so the fragment needs an arguments bundle.
     */
    private void loadOrder() {
        HttpCallBack callback = new HttpCallBack(getContext()) {

            @Override
            public void onResponse(ResultModel result, int id) {
                super.onResponse(result, id);
                if (!errorDeal(result)) {
                    BarCodeOrderResModel resModel = result.decodeResult(BarCodeOrderResModel.class);
                    if (resModel != null) {
                        // The local resModel shadows the field, so the field is reached through
                        // the outer instance.
                        QuickPayAddCardFragment.this.resModel.setOrderNo(resModel.getOrderNo());
                    }
                }
            }
        };

        Map<String,Object> mapObject = new ArrayMap<String,Object>();
        mapObject.put("customerNo", resModel.getCustomerNo());
        mapObject.put("amount", resModel.getAmount());
        mapObject.put("payIndex", "QUICK".equals(getArguments().getString("NowType")) ? "0" : "1");
        HttpTask httpTask = new HttpTask(getContext(), "1005", HttpSender.generateSendMap(mapObject), callback);
        httpTask.execute();
    }

    private void setBtnMsgEnable() {
    }

    /**
     * Must be called before the user submits the form, because sureClick and loadOrder read this
     * order.
     */
    public void setResModel(BarCodeOrderResModel resModel) {
        this.resModel = resModel;
    }
}
