/*
 * Shows the signed-in merchant's details from stored login data: customer number, full and short
 * name, masked phone, decoded status and creation time. No network request is made. initListener
 * fills the views, so it relies on the binding done in onCreateView. The reject-reason row is made
 * visible only when a reason is present.
 */
package com.galnero.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnero.jianyuefumer.R;
import com.galnero.model.LoginResModel;
import com.galnero.util.SetUtil;
import com.galnero.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 商户信息
 */
public class MeDtlFragment extends BaseFragment {
    @BindView(R.id.me_dtl_tvCustomerNo)
    TextView tvCustomerNo;
    @BindView(R.id.me_dtl_tvFullName)
    TextView tvFullName;
    @BindView(R.id.me_dtl_tvShortName)
    TextView tvShortName;
    @BindView(R.id.me_dtl_tvPhone)
    TextView tvPhone;
    @BindView(R.id.me_dtl_tvStatus)
    TextView tvStatus;
    @BindView(R.id.me_dtl_tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.me_dtl_llReject)
    LinearLayout llReject;
    @BindView(R.id.me_dtl_tvRejectReason)
    TextView tvRejectReason;
    Unbinder unbinder;

    @Override
    protected void initListener() {
        super.initListener();
        initTitle("商户信息");
        initBackNaviBtn(R.drawable.naviback);
        // Unlike the list screens, this reads only the locally stored user data.
        LoginResModel resModel = SetUtil.getUserdata();
        tvCustomerNo.setText(resModel.getCustomerNo());
        tvFullName.setText(resModel.getFullName());
        tvShortName.setText(resModel.getShortName());
        tvPhone.setText(StringUtils.asteriskReplace(3, 4, resModel.getPhoneNo()));
        tvStatus.setText(resModel.decodeStatus());
        tvCreateTime.setText(resModel.getCreateTime());
        // The row is never hidden here, so the layout's default visibility governs the case with
        // no reason.
        if (!StringUtils.isNull(resModel.getRejectReason())) {
            tvRejectReason.setText(resModel.getRejectReason());
            llReject.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_dtl, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null and must not be used.
        unbinder.unbind();
    }
}
