/*
 * Quick payment screen for an order handed in through setResModel. It shows the amount and lists
 * bound cards from request 1013. A tap on a card either pushes QuickPayAddCardFragment or opens
 * InputCodeDialog to pay with the chosen card. A successful payment moves on to PaySureFragment. A
 * failed one calls loadOrder, which requests a new order from 1005 and writes its number into the
 * shared resModel so the next attempt uses it.
 */
package com.galnero.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnero.adapter.OnRecyclerViewItemClickListener;
import com.galnero.adapter.SelCardAdapter;
import com.galnero.jianyuefumer.R;
import com.galnero.model.BarCodeOrderResModel;
import com.galnero.model.BindCardListResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.StringUtils;
import com.galnero.views.InputCodeDialog;
import com.galnero.views.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 快捷支付：选择已绑定的银行卡，或添加新卡
 */
public class QuickPayFragment extends BaseFragment {
    @BindView(R.id.quick_pay_tvMoney)
    TextView tvMoney;
    @BindView(R.id.quick_pay_rvCards)
    RecyclerView rvCards;
    Unbinder unbinder;
    /**
     * This is the order being paid. It is shared with the add-card fragment and updated in place
     * by loadOrder.
     */
    private BarCodeOrderResModel resModel;
    /**
     * Backing list owned by selCardAdapter; it is refilled in place and then notified, never
     * replaced.
     */
    private List<BindCardListResModel.BindCardListItemModel> dataList = new ArrayList<>();
    private SelCardAdapter selCardAdapter;

    @Override
    protected void initListener() {
        super.initListener();
        initTitle("快捷支付");
        initBackNaviBtn(R.drawable.naviback);
        // resModel is read here without a null check, so setResModel has to be called before the
        // view is created.
        tvMoney.setText(StringUtils.converToMoney(resModel.getAmount() / 100));
        selCardAdapter = new SelCardAdapter(dataList);
        selCardAdapter.setItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                // Null item data leads to adding a new card. The new fragment gets the same order
                // and the same arguments, so NowType carries over.
                if (data == null) {
                    QuickPayAddCardFragment fragment = new QuickPayAddCardFragment();
                    fragment.setResModel(resModel);
                    fragment.setArguments(getArguments());
                    changeFragment(fragment, true);
                } else {
                    payWithCard((BindCardListResModel.BindCardListItemModel) data);
                }
            }
        });
        rvCards.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCards.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        rvCards.setAdapter(selCardAdapter);
        loadCards();
    }

    private void loadCards() {
        HttpCallBack callBack = new HttpCallBack(getContext()) {
            @Override
            public void onResponse(ResultModel result, int id) {
                super.onResponse(result, id);
                if (errorDeal(result)) return;
                BindCardListResModel cards = result.decodeResult(BindCardListResModel.class);
                // The list is cleared before adding, so a reload never duplicates cards, and a
                // response without banks leaves it empty.
                dataList.clear();
                if (cards != null && cards.getBanks() != null) {
                    dataList.addAll(cards.getBanks());
                }
                selCardAdapter.notifyDataSetChanged();
            }
        };
        // No loading dialog is shown for this fetch.
        callBack.setShowDialog(false);
        Map<String, Object> map = new ArrayMap<>();
        map.put("customerNo", resModel.getCustomerNo());
        // Only page 1, with up to 10 cards, is requested here.
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        new HttpTask(getContext(), "1013", HttpSender.generateSendMap(map), callBack).execute();
    }

    private void payWithCard(BindCardListResModel.BindCardListItemModel card) {
        Map<String, Object> reqParam = new ArrayMap<>();
        reqParam.put("customerNo", resModel.getCustomerNo());
        // isNewCardPay is N because an already bound card, referenced by its id, is used.
        reqParam.put("isNewCardPay", "N");
        reqParam.put("orderNo", resModel.getOrderNo());
        reqParam.put("id", card.getId());
        InputCodeDialog dialog = new InputCodeDialog();
        dialog.setReqparam(reqParam);
        dialog.setInputCodeListener(new InputCodeDialog.InputCodeListener() {
            @Override
            public boolean dealError(ResultModel result) {
                return errorDeal(result);
            }

            @Override
            public void onFailed() {
                loadOrder();
            }

            @Override
            public void onSuccess(BarCodeOrderResModel barCodeOrderResModel) {
                // The payment response's amount is overwritten with this order's amount before
                // PaySureFragment receives it.
                barCodeOrderResModel.setAmount(resModel.getAmount());
                PaySureFragment sureFragment = new PaySureFragment();
                sureFragment.setResModel(barCodeOrderResModel);
                changeFragment(sureFragment, true);
            }
        });
        // The dialog is shown on the child fragment manager, so it belongs to this fragment.
        dialog.show(getChildFragmentManager(), "InputCodeDialog");
    }

    /**
     * 支付失败后重新下单
     */
    private void loadOrder() {
        HttpCallBack callback = new HttpCallBack(getContext()) {
            @Override
            public void onResponse(ResultModel result, int id) {
                super.onResponse(result, id);
                // On error, or when nothing decodes, the old order number stays in resModel.
                if (!errorDeal(result)) {
                    BarCodeOrderResModel order = result.decodeResult(BarCodeOrderResModel.class);
                    if (order != null) {
                        resModel.setOrderNo(order.getOrderNo());
                    }
                }
            }
        };
        Map<String, Object> map = new ArrayMap<>();
        map.put("customerNo", resModel.getCustomerNo());
        map.put("amount", resModel.getAmount());
        // payIndex is 0 when the NowType argument is QUICK, and 1 for any other value, including a
        // missing one.
        map.put("payIndex", "QUICK".equals(getArguments().getString("NowType")) ? "0" : "1");
        new HttpTask(getContext(), "1005", HttpSender.generateSendMap(map), callback).execute();
    }

    public void setResModel(BarCodeOrderResModel resModel) {
        this.resModel = resModel;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
