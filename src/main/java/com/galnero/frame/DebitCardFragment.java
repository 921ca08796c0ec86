/*
 * Shows the merchant's receiving bank card and lets the user open ChDebitCardFragment to change
 * it. initListener starts background loads of the "province" and "city" assets only while those
 * fields are still null. Each onResume requests the card details with request code "1015" and
 * fills the four text views. The change button proceeds only once the card details and both asset
 * results are present, then hands all three to the new fragment.
 */
package com.galnero.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnero.adapter.AssetArayTask;
import com.galnero.adapter.AssetMapTask;
import com.galnero.jianyuefumer.R;
import com.galnero.model.DebitcardResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.SetUtil;
import com.galnero.util.StringUtils;

import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * 收款卡
 */
public class DebitCardFragment extends BaseFragment {
    @BindView(R.id.debit_card_tvName)
    TextView tvName;
    @BindView(R.id.debit_card_tvBank)
    TextView tvBank;
    @BindView(R.id.debit_card_tvCardNum)
    TextView tvCardNum;
    @BindView(R.id.debit_card_tvBranchBank)
    TextView tvBranchBank;
    Unbinder unbinder;
    /**
     * Last card details received; stays null until the first successful response.
     */
    private DebitcardResModel debitcardResModel;
    /**
     * Province list from the "province" asset; null until loaded or if loading failed, which
     * blocks the change action.
     */
    private List<Map<String, Object>> provinceList;
    /**
     * Parsed "city" asset map; like provinceList, it must be non-null before the change screen can
     * open.
     */
    private Map<String, Object> cityMaps;

    @Override
    protected void initListener() {
        super.initListener();
        initTitle("收款卡");
        initBackNaviBtn(R.drawable.naviback);
        // Skips reloading when an earlier pass already filled the field, for example when only the
        // view was recreated.
        if (provinceList == null) {
            new AssetArayTask(getContext()) {
                @Override
                protected void onPostExecute(List<Map<String, Object>> result) {
                    // Runs on the UI thread; a null result leaves the field null, so a later
                    // initListener tries again.
                    provinceList = result;
                }
            }.execute("province");
        }
        if (cityMaps == null) {
            new AssetMapTask(getContext()) {
                @Override
                protected void onPostExecute(Map<String, Object> result) {
                    cityMaps = result;
                }
            }.execute("city");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so changes made in the change screen show on return.
        loadData();
    }

    private void loadData() {
        HttpCallBack callBack = new HttpCallBack(getContext()) {
            @Override
            public void onResponse(ResultModel result, int id) {
                super.onResponse(result, id);
                // Stops on an error result. It also stops when tvName is null, which happens when
                // the response arrives after unbind cleared the views.
                if (errorDeal(result) || tvName == null) return;
                debitcardResModel = result.decodeResult(DebitcardResModel.class);
                tvName.setText(debitcardResModel.getBankAccountName());
                tvBank.setText(debitcardResModel.getBankName());
                tvCardNum.setText(StringUtils.asteriskReplace(4, 4, debitcardResModel.getBankAccountNo()));
                tvBranchBank.setText(debitcardResModel.getOpenBankName());
            }
        };
        Map<String, Object> map = new ArrayMap<>();
        // The request is keyed by the stored user's customer number.
        map.put("customerNo", SetUtil.getUserdata().getCustomerNo());
        new HttpTask(getContext(), "1015", HttpSender.generateSendMap(map), callBack).execute();
    }

    @OnClick(R.id.debit_card_btnChange)
    public void onClick() {
        // The tap is ignored until the card details and both asset tables are available.
        if (debitcardResModel == null || provinceList == null || cityMaps == null) return;
        ChDebitCardFragment fragment = new ChDebitCardFragment();
        fragment.setDebitcardResModel(debitcardResModel);
        fragment.setProvinceList(provinceList);
        fragment.setCityMaps(cityMaps);
        changeFragment(fragment, true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debit_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which the response callback checks before touching views.
        unbinder.unbind();
    }
}
