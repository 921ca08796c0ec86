/*
 * Shows a QR code for a payment URL, with a hint that names the app to scan it with, based on the
 * pay type. setPayType and setResModel must be called before the view is created, because
 * onViewCreated reads both. The confirm button asks the user whether payment is done and then
 * finishes the host activity.
 */
package com.galnero.frame;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galnero.jianyuefumer.R;
import com.galnero.model.BarCodeOrderResModel;
import com.galnero.util.YSLog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class BarCodePayFragment extends BaseFragment{
    @BindView(R.id.barcodepay_tvTypeNote)
    TextView tvTypeNote;
    @BindView(R.id.barcodepay_ivBarCode)
    ImageView ivBarCode;
    @BindView(R.id.barcodepay_btnSure)
    Button btnSure;
    Unbinder unbinder;

    private String payType;
    private BarCodeOrderResModel resModel;

    /**
     * "我已付款" finishes the whole activity. "继续付款" has no listener, so it only closes the dialog and
     * leaves the code on screen.
     */
    @OnClick(R.id.barcodepay_btnSure)
    public void onClick() {
        // 确认已付款
        new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("请确认您已付款成功，付款结果请在订单列表中查看").setPositiveButton("我已付款", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        }).setNegativeButton("继续付款",null).show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bar_code_pay,container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBackNaviBtn(R.drawable.naviback);
        try {
            initTitle("二维码支付");
            // A pay type that matches none of these strings, or a null one, leaves the hint text
            // as the layout defines it.
            if("WECHAT".equals(payType)){ // 微信扫码支付
                tvTypeNote.setText("请使用微信扫描下面二维码并付款");
            }else if("ALIPAY".equals(payType)){ // 支付宝扫码支付
                tvTypeNote.setText("请使用支付宝扫描下面二维码并付款");
            }else if("UNION".equals(payType)){ // 银联扫码支付
                tvTypeNote.setText("请使用银联扫描下面二维码并付款");
            }else if("QQ".equals(payType)){ // QQ扫码支付
                tvTypeNote.setText("请使用腾讯QQ扫描下面二维码并付款");
            }else if("JD".equals(payType)){ // 京东扫码支付
                tvTypeNote.setText("请使用京东扫描下面二维码并付款");
            }

            // The width is set by BaseFragment.onViewCreated, which runs through super before this
            // code. For example, a 1080 px wide screen gives a 720 px square code.
            int qrcodeSize = getWindowWidth() * 2 / 3;
            // The payment URL from resModel is encoded with the barcode_icon drawable passed as
            // the logo. A null resModel throws here and is caught below.
            Bitmap qrBitmap = CodeUtils.createImage(resModel.getPayUrl(),qrcodeSize,qrcodeSize, BitmapFactory.decodeResource(getResources(),R.drawable.barcode_icon));
            ivBarCode.setImageBitmap(qrBitmap);
        }catch (Exception e){
            YSLog.e(getClass(),e);
        }
    }

    /**
     * This must be called before the view is created, because onViewCreated reads it once.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setResModel(BarCodeOrderResModel resModel) {
        this.resModel = resModel;
    }
}
