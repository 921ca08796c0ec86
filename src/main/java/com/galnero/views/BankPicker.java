/*
 * A bank selector that wraps a ScrollerNumberPicker inflated in onFinishInflate. Construction
 * sends an HTTP request with code "1017" for the bank list. When a non-empty list arrives, it is
 * stored and getBankInfo runs again, this time filling the picker with bank names and selecting
 * the first. When a scroll ends on a non-empty item, a handler message notifies the
 * OnSelectingListener. Callers read the chosen name with getBank_string, then the matching code
 * with getBank_code_string.
 */
package com.galnero.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galnero.jianyuefumer.R;
import com.galnero.model.BankListResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.StringUtils;
import com.galnero.util.YSLog;

import java.util.ArrayList;
import java.util.List;

public class BankPicker extends LinearLayout {
    private static final int REFRESH_VIEW = 0x001;//选择监听
    private ScrollerNumberPicker bankPicker;
    private ArrayList<String> bank_list;
    private List<BankListResModel.Bank> bankList;
    private int temBankIndex = -1;
    private String bank_code_string;//银行卡代码
    private String bank_string;//银行卡名称
    private OnSelectingListener onSelectingListener;
    private Context context;
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the view, and listener callbacks arrive on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_VIEW:
                    if (onSelectingListener != null) {
                        onSelectingListener.selected(true);
                    }
                    break;
                default:
                    break;
            }

        }


    };

    public BankPicker(Context context) {
        super(context);
        this.context = context;
        // The fill branch of getBankInfo uses bankPicker, which only onFinishInflate sets, so it
        // relies on inflation having finished before the response arrives.
        getBankInfo();
    }

    public BankPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getBankInfo();

    }

    private void getBankInfo() {
        // With no list yet, this branch requests one. An empty or undecodable reply leaves
        // bankList null, and no further request is made.
        if (null == bankList) {
            HttpCallBack callback = new HttpCallBack(getContext()) {

                @Override
                public void onResponse(ResultModel model, int id) {
                    try {
                        super.onResponse(model, id);
                        try {
                            BankListResModel bankListResModel = model.decodeResult(BankListResModel.class);
                            if (bankListResModel != null && !StringUtils.isListEmpty(bankListResModel.getList())) {
                                bankList = bankListResModel.getList();
                                // Re-entering now takes the else branch, because bankList is set.
                                getBankInfo();// 获得银行信息
                            }
                        } catch (Exception e) {
                            YSLog.e(getClass(), e);
                        }
                    } catch (Exception e) {
                        YSLog.e(getClass(), e);
                    }
                }
            };

            // An empty parameter map is passed through HttpSender.generateSendMap.
            ArrayMap <String,Object> map = new ArrayMap<>();
            new HttpTask(getContext(), "1017", HttpSender.generateSendMap(map), callback).execute();

        } else {
            // The name list is rebuilt on each fill; because of the "" concatenation, a null bank
            // name shows as "null".
            bank_list = new ArrayList <String>();
            for (int i = 0; i < bankList.size(); i++) {
                BankListResModel.Bank bank = bankList.get(i);
                bank_list.add(bank.getBankName() + "");

            }
            bankPicker.setData(bank_list);
            bankPicker.setDefault(0);
            invalidate();

        }
    }

    /**
     * bank_string is refreshed only by getBank_string, so call that first. With no name yet, the
     * first bank's code is returned; if no name matches, the previous code, possibly null, is
     * kept. The loop does not stop at a match, so with duplicate names the last match wins.
     */
    public String getBank_code_string() {
        if (bankList == null) {
            return bank_code_string;
        }
        if (TextUtils.isEmpty(bank_string)) {
            // bankList is assigned only when non-empty, so index 0 exists here.
            bank_code_string = bankList.get(0).getBankCode();
        } else {
            for (int i = 0; i < bankList.size(); i++) {
                BankListResModel.Bank bank = bankList.get(i);
                if (bank_string.equals(bank.getBankName())) {
                    bank_code_string = bank.getBankCode();
                }
            }

        }
        return bank_code_string;
    }

    public String getBank_string() {
        // Caches the picker's current text for the lookup in getBank_code_string.
        bank_string = bankPicker.getSelectedText();
        return bank_string;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater.from(getContext()).inflate(R.layout.bank_picker, this);
        bankPicker = (ScrollerNumberPicker) findViewById(R.id.bankPicker);
        bankPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void endSelect(int id, String text) {
                System.out.println("id-->" + id + "text----->" + text);
                // Empty selections send no notification. Otherwise the index is stored and a
                // REFRESH_VIEW message is sent, so the listener call runs through the handler.
                if (text != null && !text.equals("")) {
                    temBankIndex = id;
                    Message message = new Message();
                    message.what = REFRESH_VIEW;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
    }

    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }


    public interface OnSelectingListener {
        void selected(boolean selected);
    }
}
