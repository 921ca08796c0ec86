/*
 * Hosts one of four fragments in the shared frame layout, chosen by the int extra ME_EXTRA in the
 * launching intent. If the extra is missing, the activity finishes. If the extra holds a value
 * other than the four constants, the method returns without adding a fragment or finishing, which
 * leaves an empty frame on screen.
 */
package com.galnero.jianyuefumer;

import android.content.Intent;
import android.os.Bundle;

import com.galnero.frame.BankCardDelFragment;
import com.galnero.frame.BaseFragment;
import com.galnero.frame.DebitCardFragment;
import com.galnero.frame.MeDtlFragment;
import com.galnero.frame.SetFragment;

/**
 * 此类需检查 其他类通过extra跳转到Me项  所带的跟此对应上即可
 */

public class MeActivity extends BaseActivity {

    /**
     * Intent key that callers must set to one of the four constants below to pick the screen.
     */
    public final static String ME_EXTRA = "MeActivityExtra";

    public final static int ME_DTL = 111;
    public final static int BANK_CARD = 112;
    public final static int SET = 113;
    public final static int RECEIVE_CARD = 114;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frameall);
        Intent intent = getIntent();
        if(intent != null && intent.hasExtra(ME_EXTRA)) {
            // ME_DTL acts as the fallback only when the stored extra is not an int, because
            // hasExtra already confirmed that the key is present.
            int type = intent.getIntExtra(ME_EXTRA, ME_DTL);
            BaseFragment fragment = null;
            switch (type) {
                case ME_DTL:
                    fragment = new MeDtlFragment();
                    break;
                case BANK_CARD:
                    fragment = new BankCardDelFragment();
                    break;
                case SET:
                    fragment = new SetFragment();
                    break;
                case RECEIVE_CARD:
                    fragment = new DebitCardFragment();
                    break;
                default:
                    // An unknown type exits before addFrame, so no fragment is added and the
                    // activity stays open.
                    return;
            }
            addFrame(fragment);
        } else
            finish();
    }

}
