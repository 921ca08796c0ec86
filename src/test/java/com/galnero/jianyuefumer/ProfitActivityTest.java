package com.galnero.jianyuefumer;

import android.widget.ListView;

import com.galnero.AppTest;
import com.galnero.model.ProfitBean;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class ProfitActivityTest extends AppTest {
    @Test
    public void showsTheMonthsCommissionFromItsPaidOrders() {
        MainActivity main = login();
        click(main, R.id.main_tab1);
        click(main, R.id.ll_profit);
        ProfitActivity profit = next(main, ProfitActivity.class);
        final ListView list = (ListView) profit.findViewById(R.id.mListView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 3;
            }
        });
        ProfitBean day = (ProfitBean) ((Map) list.getItemAtPosition(2)).get("profitbean");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), day.getDate());
        // 0.2% of the two paid orders, 200.00 and 300.00; the waiting 50.00 does not count
        assertEquals("1.00", day.getComm());
    }
}
