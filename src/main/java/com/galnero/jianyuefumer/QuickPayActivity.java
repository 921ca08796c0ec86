package com.galnero.jianyuefumer;

import android.content.Intent;
import android.os.Bundle;

import com.galnero.frame.BarCodePayFragment;
import com.galnero.frame.BaseFragment;
import com.galnero.frame.QuickPayFragment;
import com.galnero.model.BarCodeOrderResModel;

/**
 * Picks a payment screen from the PayType extra and passes it the order from the PayExtra extra.
 * The five code-style types get a BarCodePayFragment. "QUICK" and "QUICK2" get a QuickPayFragment
 * that carries the type under "NowType" in its arguments.
 */
public class QuickPayActivity extends BaseActivity {

    public static final String PayExtra = "PayExtra";

    public static final String PayType = "PayType";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frameall);
        BaseFragment fragment = null;
        Intent intent = getIntent();
        // The do-while(false) acts as a block that break leaves early when the intent or either
        // extra is missing, leaving fragment null.
        do{
            if(intent==null || !intent.hasExtra(PayExtra) || !intent.hasExtra(PayType))  break;
            BarCodeOrderResModel resModel = (BarCodeOrderResModel)intent.getSerializableExtra(PayExtra);
            String payType = intent.getStringExtra(PayType);
            if("WECHAT".equals(payType) || "ALIPAY".equals(payType)||"UNION".equals(payType)
                    ||"QQ".equals(payType)||"JD".equals(payType)){
                fragment = new BarCodePayFragment();
                ((BarCodePayFragment)fragment).setResModel(resModel);
                ((BarCodePayFragment)fragment).setPayType(payType);
            }else if("QUICK".equals(payType) || "QUICK2".equals(payType)){
                fragment = new QuickPayFragment();
                Bundle bundle = new Bundle();
                bundle.putString("NowType", payType);
                fragment.setArguments(bundle);
                ((QuickPayFragment)fragment).setResModel(resModel);
            }
        }while(false);
        // An unknown pay type or a missing extra adds no fragment, so the frame layout stays
        // empty.
        if (fragment != null) {
            addFrame(fragment);
        }
    }
}
