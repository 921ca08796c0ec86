package com.galnero.jianyuefumer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;

import com.galnero.frame.BranchBankFragment;

import java.util.Map;

/**
 * Opens a branch bank list by copying bankCode, city and pageSize from the bundle under
 * BRANCH_EXTRA into the request map of a BranchBankFragment, then adding that fragment.
 */
public class SelBranchActivity extends BaseActivity {

    public static final int SEL_BRANCH = 102;

    public static final String BRANCH_EXTRA = "BRANCH_EXTRA";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frameall);
        Intent intent = getIntent();
        do{
            // Without the extra no fragment is added and the screen stays empty.
            if(intent==null || !intent.hasExtra(BRANCH_EXTRA)) break;
            Bundle bundle = intent.getBundleExtra(BRANCH_EXTRA);
            BranchBankFragment fragment = new BranchBankFragment();
            Map<String, Object> map = new ArrayMap<String, Object>();
            map.put("bankCode",bundle.getString("bankCode"));
            map.put("city",bundle.getString("city"));
            map.put("pageSize", bundle.getString("pageSize"));
            fragment.setRequestParam(map);
            addFrame(fragment);
        }while(false);
    }
}
