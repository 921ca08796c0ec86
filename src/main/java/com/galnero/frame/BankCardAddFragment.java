/*
 * Collects a card holder's name, ID number, card number and phone number, checks them locally, and
 * posts them to the server; when the server accepts them, the fragment is popped off the back
 * stack. A bottom-sheet wheel lets the user pick a bank. The bank list is fetched once over HTTP
 * and cached in bankList, and the wheel position is kept in selBankTag between openings.
 * initListener loads the logged-in user's data, and the submit body uses its customer number, so
 * initListener must run before the confirm button is pressed.
 */
package com.galnero.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.galnero.jianyuefumer.R;
import com.galnero.model.BankListResModel;
import com.galnero.model.LoginResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.SetUtil;
import com.galnero.util.StringUtils;
import com.galnero.util.YSLog;
import com.galnero.views.ClearEdText;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BankCardAddFragment extends BaseFragment {
    @BindView(R.id.bank_add_card_etName)
    ClearEdText etName;
    @BindView(R.id.bank_add_card_etIdNum)
    ClearEdText etIdNum;
    @BindView(R.id.bank_add_card_etCardNum)
    ClearEdText etCardNum;
    @BindView(R.id.bank_add_card_etPhone)
    ClearEdText etPhone;
    @BindView(R.id.bank_add_card_btnSure)
    Button btnSure;
    Unbinder unbinder;
    /**
     * Bank chosen with the dialog's confirm button; it stays null until the user confirms once.
     */
    private BankListResModel.Bank selBank;
    private List<BankListResModel.Bank> bankList;
    /**
     * Wheel index. It starts at 0 and changes on every scroll, even if the dialog is then
     * cancelled, so the next opening starts where the wheel was left.
     */
    private int selBankTag = 0;
    private String holderName, cardNum, phoneNum, idNum;

    private LoginResModel resModel;

    /**
     * Shows the picker at once when the list is cached. Otherwise it sends request "1017" with an
     * empty body and opens the picker only if the decoded list is non-empty, so an empty or failed
     * response shows nothing.
     */
    private void selBank() {
        if (!StringUtils.isListEmpty(bankList)) {
            showSelBank();
        } else {
            HttpCallBack callBack = new HttpCallBack(getContext()) {
                @Override
                public void onResponse(ResultModel resultModel, int id) {
                    try {
                        super.onResponse(resultModel, id);
                        // A true result means the response was already handled as an error, so
                        // decoding is skipped.
                        if (errorDeal(resultModel))
                            return;
                        BankListResModel bankListModel = resultModel.decodeResult(BankListResModel.class);
                        if (bankListModel != null && !StringUtils.isListEmpty(bankListModel.getList())) {
                            // Caching the list here lets later calls skip the request.
                            bankList = bankListModel.getList();
                            showSelBank();
                        }
                    } catch (Exception e) {
                        YSLog.e(getClass(), e);
                    }
                }
            };
            Map<String, Object> bodyMap = new ArrayMap<>();
            HttpTask task = new HttpTask(getContext(), "1017",
                    HttpSender.generateSendMap(bodyMap), callBack);
            task.execute();
        }
    }

    /**
     * Needs a non-null bankList, because the loop below iterates it directly and the wheel is
     * filled from the names in list order.
     */
    private void showSelBank() {
        final BottomSheetDialog bankDialog = new BottomSheetDialog(getContext());
        bankDialog.setContentView(R.layout.popup_sel_bank);

        TextView tvCancel = bankDialog.findViewById(R.id.popup_sel_bank_tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankDialog.cancel();
            }
        });

        TextView tvSure = bankDialog.findViewById(R.id.popup_sel_bank_tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check ignores a stale index. For example, selBankTag 5 with a 3-item
                // list leaves selBank unchanged.
                if (!StringUtils.isListEmpty(bankList) && selBankTag < bankList.size())
                    selBank = bankList.get(selBankTag);

                bankDialog.cancel();
            }
        });

        WheelPicker wpBank = bankDialog.findViewById(R.id.popup_sel_bank_wpBank);
        List<String> bankNames = new LinkedList<>();
        for (BankListResModel.Bank bank :
                bankList) {
            bankNames.add(bank.getBankName());
        }
        wpBank.setData(bankNames);
        // Reopens the wheel at the last scrolled position instead of the top.
        wpBank.setSelectedItemPosition(selBankTag);
        wpBank.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                selBankTag = position;
            }
        });

        bankDialog.show();
    }

    /**
     * Reads and trims all four fields, stops with a toast at the first invalid one, and otherwise
     * submits. The chosen bank is not part of the request body.
     */
    private void sureClick() {
        holderName = etName.getText().toString().trim();
        cardNum = etCardNum.getText().toString().trim();
        phoneNum = etPhone.getText().toString().trim();
        idNum = etIdNum.getText().toString().trim();

        // The checks run in order and only the first failure is shown. For example, an empty name
        // together with a bad phone number shows only the name prompt.
        String errorMsg = null;
        if (StringUtils.isNull(holderName))
            errorMsg = "请输入持卡人姓名";
        else if (!StringUtils.checkIdNo(idNum))
            errorMsg = "请输入有效身份证号";
        else if (StringUtils.isNull(cardNum) || cardNum.length() < 16)
            errorMsg = "请输入您的可用银行卡号";
        else if (!StringUtils.isMatchPattern(phoneNum, "^1[3-9][0-9]{9}$"))
            errorMsg = "请输入一个可用手机号";
        // errorMsg stays null when every check passes, which falls through to the request.
        if (!StringUtils.isNull(errorMsg)) {
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
            return;
        }

        // On success, returns to the previous screen. When that screen is the card list, its
        // onResume starts a refresh that shows the new card.
        HttpCallBack callBack = new HttpCallBack(getContext()) {
            @Override
            public void onResponse(ResultModel resultModel, int id) {
                try {
                    super.onResponse(resultModel, id);
                    if (errorDeal(resultModel))
                        return;
                    getFragmentManager().popBackStack();
                } catch (Exception e) {
                    YSLog.e(getClass(), e);
                }
            }
        };
        Map<String, Object> bodyMap = new ArrayMap<>();
        // resModel comes from initListener; the customer number identifies whose card this is.
        bodyMap.put("customerNo", resModel.getCustomerNo());
        bodyMap.put("bankAccountName", holderName);
        bodyMap.put("bankAccountNo", cardNum);
        bodyMap.put("mobile", phoneNum);
        // The document type is fixed to "ID", matching the ID-number check above.
        bodyMap.put("cerType", "ID");
        bodyMap.put("cerNo", idNum);

        HttpTask task = new HttpTask(getContext(), "1014",
                HttpSender.generateSendMap(bodyMap), callBack);
        task.execute();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Loaded on every initListener call, unlike the list fragment, which loads it only when it
        // is null.
        resModel = SetUtil.getUserdata();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_card_add, container, false);
        // The unbinder is kept so onDestroyView can release the views bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so any code that runs after this must not touch them.
        unbinder.unbind();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBackNaviBtn(R.drawable.naviback);
        initTitle("添加银行卡");
    }

    /**
     * Any exception from sureClick is logged instead of thrown, so a failed submit does not crash
     * the screen.
     */
    @OnClick(R.id.bank_add_card_btnSure)
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.bank_add_card_btnSure:
                    sureClick();
                    break;
            }
        } catch (Exception e) {
            YSLog.e(getClass(), e);
        }
    }
}
