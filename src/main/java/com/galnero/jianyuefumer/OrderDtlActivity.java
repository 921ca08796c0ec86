/*
 * Shows one order by reading the serializable ORDER_DTL extra, passing it to an OrderDtlFragment
 * and adding that fragment to the shared frame layout. Without the extra the activity stays open
 * with an empty frame.
 */
package com.galnero.jianyuefumer;

import android.content.Intent;
import android.os.Bundle;

import com.galnero.frame.OrderDtlFragment;
import com.galnero.model.OrderListResModel;

public class OrderDtlActivity extends BaseActivity {

    /**
     * Intent key whose value must be an OrderListResModel.Order, because it is cast to that type
     * when read.
     */
    public final static String ORDER_DTL = "ORDER_DTL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frameall);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(ORDER_DTL)) {
            OrderListResModel.Order item = (OrderListResModel.Order) intent.getSerializableExtra(ORDER_DTL);
            OrderDtlFragment fragment = new OrderDtlFragment();
            fragment.setOrderItem(item);
            addFrame(fragment);
        }
    }

}
