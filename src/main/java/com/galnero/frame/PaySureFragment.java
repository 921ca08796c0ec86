/*
 * Shows the amount of a BarCodeOrderResModel that the caller hands in through setResModel. The
 * model is written to the instance state bundle and read back in onCreate, so it is kept when the
 * fragment is recreated. onCreateView inflates and binds the layout. initListener uses those bound
 * views and the model to show the back icon, set the title and format the amount. Both the back
 * icon and the confirm button finish the hosting activity.
 */
package com.galnero.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galnero.jianyuefumer.R;
import com.galnero.model.BarCodeOrderResModel;
import com.galnero.util.StringUtils;

public class PaySureFragment extends BaseFragment {
    /**
     * Must be set, through setResModel or the restored bundle, before initListener runs, because
     * the amount is read from it there.
     */
    private BarCodeOrderResModel resModel;
    @BindView(R.id.navigator_rlContent)
    RelativeLayout rlNaviContent;
    @BindView(R.id.navigator_ibLeft)
    ImageView ibLeft;
    @BindView(R.id.navigator_tvTitle)
    TextView tvTitle;
    @BindView(R.id.pay_sure_tvRight)
    TextView tvRight;
    @BindView(R.id.pay_sure_cardView)
    CardView cardView;
    @BindView(R.id.pay_sure_tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.pay_sure_tvMoney)
    TextView tvMoney;
    @BindView(R.id.pay_sure_btnSure)
    Button btnSure;
    Unbinder unbinder;

    public PaySureFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only on recreation; on first creation the bundle is null and the value given to
        // setResModel is kept.
        if (savedInstanceState != null) {
            resModel = (BarCodeOrderResModel) savedInstanceState.getSerializable("resModel");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads, so the model has to be Serializable.
        outState.putSerializable("resModel", resModel);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ibLeft.setVisibility(View.VISIBLE);
        ibLeft.setImageResource(R.drawable.naviback);ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvTitle.setText("收款结果");
        // The amount is divided by 100 before formatting, so it is held in the smallest unit:
        // 12345 is passed to converToMoney as 123.45.
        tvMoney.setText(StringUtils.converToMoney(resModel.getAmount().doubleValue() / 100));
    }

    @OnClick(R.id.pay_sure_btnSure)
    public void onClick() {
        getActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_pay_sure, container, false);
        // The returned Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @BindView fields are null, so nothing may use them until onCreateView
        // binds again.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setResModel(BarCodeOrderResModel resModel) {
        this.resModel = resModel;
    }
}
