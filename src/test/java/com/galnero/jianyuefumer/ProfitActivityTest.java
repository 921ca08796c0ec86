package com.galnero.jianyuefumer;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnero.AppTest;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class ProfitActivityTest extends AppTest {
    /** the text a row of the list shows in its view of that id */
    private static String row(ListView list, int position, int id) {
        // With a null convertView a fresh row is built, so rows can be read without being on
        // screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * A down, a drag of 290 px (y 10 to 300) over 200 ms, and an up, all at the list's top.
     */
    private static void pullDown(ListView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, 300, 0));
    }

    @Test
    public void showsEachMonthsTotalAndReachesLastMonthByTheFooter() {
        MainActivity main = login();
        click(main, R.id.main_tab1);
        click(main, R.id.ll_profit);
        ProfitActivity profit = next(main, ProfitActivity.class);
        final ListView list = (ListView) profit.findViewById(R.id.mListView);
        // the library's header, this month's header and its one day, the footer
        waitFor(rowsAre(list, 4));
        Calendar day = Calendar.getInstance(); // in the app's zone, which BaseActivity sets
        // 0.2% of the two paid orders, 200.00 and 300.00; the waiting 50.00 does not count
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(day.getTime()), row(list, 1, R.id.tran_tv));
        assertEquals("1.00", row(list, 1, R.id.all_monney_tv));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), row(list, 2, R.id.createTime));
        assertEquals("1.00", row(list, 2, R.id.profit_tv));

        View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
        footer.performClick();
        footer.performClick(); // again before the answer: the month before last, which has none
        // 4 rows plus last month's header and its one day makes 6; the month before last adds
        // none.
        waitFor(rowsAre(list, 6));
        day.add(Calendar.MONTH, -1);
        // last month's one paid order, 150.00
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(day.getTime()), row(list, 3, R.id.tran_tv));
        // 0.2% of 150.00 = 0.30, as 0.2% of 500.00 = 1.00 above.
        assertEquals("0.30", row(list, 3, R.id.all_monney_tv));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), row(list, 4, R.id.createTime));

        pullDown(list);
        // The pull reloads from this month only, back to four rows.
        waitFor(rowsAre(list, 4));
        assertEquals("1.00", row(list, 1, R.id.all_monney_tv));
    }
}
