/*
 * Shows the "Me" tab: the name, masked phone and decoded status from stored login data, plus four
 * menu rows. Each row opens MeActivity with an extra naming which screen to show. Views are bound
 * in onCreateView and released in onDestroyView.
 */
package com.galnero.frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnero.jianyuefumer.MeActivity;
import com.galnero.jianyuefumer.R;
import com.galnero.model.LoginResModel;
import com.galnero.util.SetUtil;
import com.galnero.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * 我的
 */
public class MeFragment extends BaseFragment {
    @BindView(R.id.me_tvName)
    TextView tvName;
    @BindView(R.id.me_tvPhone)
    TextView tvPhone;
    @BindView(R.id.me_tvStatus)
    TextView tvStatus;
    Unbinder unbinder;

    @Override
    protected void initListener() {
        super.initListener();
        initTitle("我的");
        LoginResModel resModel = SetUtil.getUserdata();
        // When no user data is stored, the text views keep their layout defaults.
        if (resModel != null) {
            tvName.setText(resModel.getFullName());
            tvPhone.setText(StringUtils.asteriskReplace(3, 4, resModel.getPhoneNo()));
            tvStatus.setText(resModel.decodeStatus());
        }
    }

    @OnClick({R.id.me_llDtl, R.id.me_llBankCard, R.id.me_llSet, R.id.me_llReceiveCard})
    public void onClick(View view) {
        // The detail screen is the default; the switch overrides it for the other three rows, so
        // any unlisted id also opens the detail screen.
        int type = MeActivity.ME_DTL;
        switch (view.getId()) {
            case R.id.me_llBankCard:
                type = MeActivity.BANK_CARD;
                break;
            case R.id.me_llSet:
                type = MeActivity.SET;
                break;
            case R.id.me_llReceiveCard:
                type = MeActivity.RECEIVE_CARD;
                break;
        }
        // MeActivity reads the chosen type from the ME_EXTRA extra.
        startActivity(new Intent(getActivity(), MeActivity.class).putExtra(MeActivity.ME_EXTRA, type));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
