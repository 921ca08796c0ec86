/*
 * Turns keypad taps into an amount, fetches the customer's supported pay types and sends the
 * amount to a payment request. Digit and point taps build the whole and fractional parts in two
 * buffers, backspace edits them, and the label under tvMoney mirrors them. initListener loads the
 * user data and, if no pay type is chosen yet, requests type list "1020" and selects its first
 * entry. The change-type button reuses that list or fetches it, then opens a picker. The next
 * button pads the fraction, checks the minimum and sends request "1004" or "1005" by type, opening
 * QuickPayActivity with the decoded order on success.
 */
package com.galnero.frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galnero.jianyuefumer.QuickPayActivity;
import com.galnero.jianyuefumer.R;
import com.galnero.model.BarCodeOrderResModel;
import com.galnero.model.LoginResModel;
import com.galnero.model.PayTypeResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.SetUtil;
import com.galnero.util.StringUtils;
import com.galnero.views.DialogPayType2;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PayFragment extends BaseFragment {
    @BindView(R.id.navigator_tvTitle)
    TextView navigatorTvTitle;
    @BindView(R.id.pay_tvNum0)
    TextView tvNum0;
    @BindView(R.id.pay_tvNum1)
    TextView tvNum1;
    @BindView(R.id.pay_tvNum2)
    TextView tvNum2;
    @BindView(R.id.pay_tvNum3)
    TextView tvNum3;
    @BindView(R.id.pay_tvNum4)
    TextView tvNum4;
    @BindView(R.id.pay_tvNum5)
    TextView tvNum5;
    @BindView(R.id.pay_tvNum6)
    TextView tvNum6;
    @BindView(R.id.pay_tvNum7)
    TextView tvNum7;
    @BindView(R.id.pay_tvNum8)
    TextView tvNum8;
    @BindView(R.id.pay_tvNum9)
    TextView tvNum9;
    @BindView(R.id.pay_tvNumPoint)
    TextView tvNumPoint;
    @BindView(R.id.pay_tvNumX)
    TextView tvNumX;
    @BindView(R.id.pay_tvChangeType)
    TextView tvChangeType;
    @BindView(R.id.pay_tvNext)
    Button tvNext;
    @BindView(R.id.pay_tvPayType)
    TextView tvPayType;
    Unbinder unbinder;

    /**
     * Cached user data from SetUtil, supplying the customer number for every request and the
     * minimum order amount; each use fills it first if still null.
     */
    private LoginResModel loginResModel;

    /**
     * Whole and fractional digits joined with no point, so it counts hundredths: "12" and "5" give
     * "1250".
     */
    private String amountStr;
    private double amount;
    /**
     * Pay type code picked from the server list; payNextClick sends a request only when it is one
     * of the seven codes it checks.
     */
    private String nowType;
    @BindView(R.id.pay_tvMoney)
    TextView tvMoney;
    /**
     * Pay type codes from the last successful "1020" response, shared by the first-type selection
     * and the picker dialog.
     */
    private List<String> paytypeList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pay, container, false);
        // ButterKnife fills the annotated views and click handlers from root; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle("收款");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each null check here keeps earlier state when the listener setup runs again, so a
        // selected type is not replaced.
        if (loginResModel == null) {
            loginResModel = SetUtil.getUserdata();
        }
        if (paytypeList == null) {
            paytypeList = new LinkedList<>();
        }
        if (StringUtils.isNull(nowType)) {
            HttpCallBack httpCallBack = new HttpCallBack(getContext()) {
                @Override
                public void onResponse(ResultModel resultModel, int id) {
                    super.onResponse(resultModel, id);
                    if (!errorDeal(resultModel)) {
                        PayTypeResModel pay = resultModel.decodeResult(PayTypeResModel.class);
                        // A null or empty type list leaves nowType unset, so payNextClick will
                        // match no branch and send nothing.
                        if (pay != null && !StringUtils.isListEmpty(pay.getSupportedPayType())) {
                            paytypeList.clear();
                            paytypeList.addAll(pay.getSupportedPayType());
                            // Selecting the first entry also updates the pay type label through
                            // setNowType.
                            setNowType(paytypeList.get(0));
                        }
                    }
                }
            };
            Map<String, Object> map = new ArrayMap<>();
            map.put("customerNo", loginResModel.getCustomerNo());
            HttpTask task = new HttpTask(getContext(), "1020", HttpSender.generateSendMap(map), httpCallBack);
            task.execute();
        }
    }

//    记录是否是小数点之前
    private boolean beforePoint = true;

    /**
     * Whole-number digits, starting as "0" so the display shows 0.00 before any input;
     * appendNumber drops that lone zero before adding a digit.
     */
    private StringBuffer leftStringBuilder = new StringBuffer("0");

    /**
     * Up to two fractional digits; empty until the point key is pressed and digits follow.
     */
    private StringBuffer rightStringBuilder = new StringBuffer();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release the bindings so views from this layout are not kept after it is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.pay_tvNum0, R.id.pay_tvNum1, R.id.pay_tvNum2, R.id.pay_tvNum3,
            R.id.pay_tvNum4, R.id.pay_tvNum5, R.id.pay_tvNum6, R.id.pay_tvNum7,
            R.id.pay_tvNum8, R.id.pay_tvNum9, R.id.pay_tvNumPoint})
    public void onNumClick(View view) {
        switch (view.getId()) {
            case R.id.pay_tvNum0:
            case R.id.pay_tvNum1:
            case R.id.pay_tvNum2:
            case R.id.pay_tvNum3:
            case R.id.pay_tvNum4:
            case R.id.pay_tvNum5:
            case R.id.pay_tvNum6:
            case R.id.pay_tvNum7:
            case R.id.pay_tvNum8:
            case R.id.pay_tvNum9:
                appendNumber((TextView) view);
                break;
            case R.id.pay_tvNumPoint:
                // Only changes the mode; the display keeps its value until the next digit or
                // backspace redraws it.
                beforePoint = false;
                break;
        }
    }

    @OnClick({R.id.pay_tvChangeType, R.id.pay_tvNext, R.id.pay_tvNumX})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.pay_tvChangeType:
                // With no types cached, fetch them first and open the picker from the callback,
                // because the dialog needs a non-empty list.
                if (StringUtils.isListEmpty(paytypeList)) {
                    HttpCallBack httpCallBack = new HttpCallBack(getContext()) {
                        @Override
                        public void onResponse(ResultModel resultModel, int id) {
                            super.onResponse(resultModel, id);
                            if (!errorDeal(resultModel)) {
                                PayTypeResModel pay = resultModel.decodeResult(PayTypeResModel.class);
                                if (pay != null && !StringUtils.isListEmpty(pay.getSupportedPayType())) {
                                    paytypeList.clear();
                                    paytypeList.addAll(pay.getSupportedPayType());
                                    showPayType();
                                }
                            }
                        }
                    };
                    Map<String, Object> map = new ArrayMap<>();
                    if (loginResModel == null) {
                        loginResModel = SetUtil.getUserdata();
                    }
                    map.put("customerNo", loginResModel.getCustomerNo());
                    HttpTask task = new HttpTask(getContext(), "1020", HttpSender.generateSendMap(map), httpCallBack);
                    task.execute();
                } else {
                    showPayType();
                }

                break;
            case R.id.pay_tvNext:
                payNextClick();
                break;
            case R.id.pay_tvNumX:
                // Backspace in the whole part: with several digits it drops the last one, and a
                // lone digit becomes "0", e.g. "7" gives 0.00. The label always ends in ".00"
                // here.
                if (beforePoint) {
                    if (leftStringBuilder.length() > 0) {
                        if (leftStringBuilder.length() != 1) {
                            leftStringBuilder.deleteCharAt(leftStringBuilder.length() - 1);
                            tvMoney.setText(leftStringBuilder.toString() + ".00");
                        } else {
                            leftStringBuilder.deleteCharAt(leftStringBuilder.length() - 1);
                            leftStringBuilder.append("0");
                            tvMoney.setText(leftStringBuilder.toString() + ".00");
                        }
                    } else {
                        // The whole part can be empty after appendNumber removed the initial zero;
                        // it stays empty and only the label resets.
                        tvMoney.setText("0.00");
                    }
                } else {
                    // Give the whole part a zero so the label reads "0.x" instead of starting with
                    // a point.
                    if (leftStringBuilder.length() == 0){
                        leftStringBuilder.append("0");
                    }
                    // Two fractional digits "35" become "3" and show as x.30, one digit "3"
                    // becomes empty and shows x.00.
                    if (rightStringBuilder.length() == 2) {
                        rightStringBuilder.deleteCharAt(rightStringBuilder.length() - 1);
                        tvMoney.setText(leftStringBuilder.toString() + "." + rightStringBuilder + "0");
                    } else if(rightStringBuilder.length() == 1){
                        rightStringBuilder.deleteCharAt(rightStringBuilder.length() - 1);
                        tvMoney.setText(leftStringBuilder.toString() + "." + rightStringBuilder + "00");
                    }else {
                        // With no fractional digit left, the next backspace acts on the whole part
                        // again.
                        beforePoint = true;
                    }

                }
                break;
        }
    }

    private void showPayType() {
        DialogPayType2 dialogPayType = new DialogPayType2(getContext(), paytypeList);
        dialogPayType.setTypeListener(new DialogPayType2.TypeListener() {
            @Override
            public void onSelType(String typeStr) {
                // The chosen code replaces nowType and the label; the list itself is not changed.
                setNowType(typeStr);
            }
        });
        dialogPayType.show();
    }

    private void payNextClick() {
//        判断数字，拼接金额
//判断输入金额大小
//根据支付种类对应
        String right = rightStringBuilder.toString();
        // Pad the fraction to two digits so the joined string is always in hundredths: "" gives
        // "00", "5" gives "50".
        for (int i = right.length(); i < 2; i++) {
            right += "0";
        }
        amountStr = leftStringBuilder.toString() + right;
//      为null的情况
        if (StringUtils.isNull(amountStr)) {
            amountStr = "0.00";
        }
        amount = Double.parseDouble(amountStr);
        // A missing minimum counts as zero, so any amount passes.
        double orderMinAmt = loginResModel.getOrderMinAmt() != null ? loginResModel.getOrderMinAmt() : 0;
        // amount is in hundredths, so the minimum is scaled by 100: a minimum of 10 blocks 999
        // (9.99) but passes 1000 (10.00).
        if (amount < orderMinAmt * 100) {
            Toast.makeText(getContext(), "金额不能少于" + StringUtils.convertToMoneyWithNoZero(loginResModel.getOrderMinAmt()) + "元", Toast.LENGTH_SHORT).show();
        } else {
            // These five codes share request "1004", which carries the code itself as payType.
            if ("WECHAT".equals(nowType) || "ALIPAY".equals(nowType) || "UNION".equals(nowType) || "QQ".equals(nowType) || "JD".equals(nowType)) {
                HttpCallBack httpCallBack = new HttpCallBack(getContext()) {
                    @Override
                    public void onResponse(ResultModel resultModel, int id) {
                        super.onResponse(resultModel, id);
                        if (!errorDeal(resultModel)) {
                            BarCodeOrderResModel orderResModel = resultModel.decodeResult(BarCodeOrderResModel.class);
                            if (orderResModel != null) {
                                Intent intent = new Intent(PayFragment.this.getContext(), QuickPayActivity.class);
                                intent.putExtra("PayExtra", orderResModel);
                                // nowType is read when the response arrives, so a type chosen in
                                // the meantime is the one passed along.
                                intent.putExtra("PayType", nowType);
                                startActivity(intent);
                            }
                        }
                    }
                };
                Map<String, Object> sendBody = new ArrayMap<>();
                if (loginResModel == null) {
                    loginResModel = SetUtil.getUserdata();
                }
                sendBody.put("customerNo", loginResModel.getCustomerNo());
                sendBody.put("payType", nowType);
                sendBody.put("amount", amountStr);

                HttpTask httpTask = new HttpTask(getContext(), "1004", HttpSender.generateSendMap(sendBody), httpCallBack);
                httpTask.execute();

            } else if ("QUICK".equals(nowType)||"QUICK2".equals(nowType)) {
                HttpCallBack httpCallBack = new HttpCallBack(getContext()) {
                    @Override
                    public void onResponse(ResultModel resultModel, int id) {
                        super.onResponse(resultModel, id);
                        if (!errorDeal(resultModel)) {
                            BarCodeOrderResModel orderResModel = resultModel.decodeResult(BarCodeOrderResModel.class);
                            if (orderResModel != null) {
                                Intent intent = new Intent(PayFragment.this.getActivity(), QuickPayActivity.class);
                                intent.putExtra("PayExtra", orderResModel);
                                intent.putExtra("PayType", nowType);
                                startActivity(intent);
                            }
                        }
                    }
                };
                Map<String, Object> sendBody = new ArrayMap<>();
                if (loginResModel == null) {
                    loginResModel = SetUtil.getUserdata();
                }
                sendBody.put("customerNo", loginResModel.getCustomerNo());
                sendBody.put("amount", amountStr);
                sendBody.put("payIndex", "QUICK".equals(nowType)?"0":"1");
                HttpTask httpTask = new HttpTask(getContext(), "1005", HttpSender.generateSendMap(sendBody), httpCallBack);
                httpTask.execute();
            }
        }
    }

    private void appendNumber(TextView textView) {
        // A lone "0" is removed before any digit, so typing 5 gives "5" rather than "05"; typing 0
        // puts the zero back.
        if (leftStringBuilder.toString().equals("0"))
            leftStringBuilder.deleteCharAt(leftStringBuilder.length() - 1);
        if (beforePoint) {
            // The whole part keeps at most eight digits and the fraction two; extra taps are
            // ignored but still redraw the label.
            if (leftStringBuilder.length() < 8) {
                leftStringBuilder.append(textView.getText());
            }
        } else {
            if (rightStringBuilder.length() < 2) {
                rightStringBuilder.append(textView.getText());
            }
        }
        // Borrow "00" only to draw an empty fraction as ".00"; it is removed again below so later
        // taps still start from an empty fraction.
        if (rightStringBuilder.length() == 0)
            rightStringBuilder.append("00");
        // An empty whole part, left after a first tap following the point, is drawn as "0.", e.g.
        // point then 5 shows 0.5.
        tvMoney.setText((leftStringBuilder.length() != 0 ? leftStringBuilder.toString() + "." : "0.") + rightStringBuilder.toString());
        // This also empties a fraction of two typed zeros, so the next fractional digit starts a
        // new fraction.
        if (rightStringBuilder.toString().equals("00"))
            rightStringBuilder.delete(0, rightStringBuilder.length());
    }

    public void setNowType(String nowType) {
        this.nowType = nowType;
        // The label may not be bound yet or may be unbound when a response arrives, so only the
        // field is set then; codes other than the seven listed leave the label text as it was.
        if (tvPayType != null) {
            if ("WECHAT".equals(nowType)) {
                tvPayType.setText("使用微信支付，");
            } else if ("ALIPAY".equals(nowType)) {
                tvPayType.setText("使用支付宝支付，");
            } else if ("UNION".equals(nowType)) {
                tvPayType.setText("使用银联支付，");
            } else if ("QUICK".equals(nowType)) {
                tvPayType.setText("使用快捷支付，");
            }  else if ("QUICK2".equals(nowType)) {
                tvPayType.setText("使用快捷支付2，");
            } else if ("QQ".equals(nowType)) {
                tvPayType.setText("使用腾讯QQ支付，");
            } else if ("JD".equals(nowType)) {
                tvPayType.setText("使用京东支付，");
            }
        }
    }
}
