/*
 * Tests the notice tab: the unread count stays at 2 while another tab is shown and drops to 0 once
 * the notice tab opens. The list then fills with three rows, and clicking the first opens
 * NoticeDtlActivity with the same title and its content.
 */
package com.galnero.frame;

import android.support.v7.widget.RecyclerView;

import com.galnero.AppTest;
import com.galnero.jianyuefumer.MainActivity;
import com.galnero.jianyuefumer.NoticeDtlActivity;
import com.galnero.jianyuefumer.R;
import com.galnero.util.SetUtil;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class NoticeFragmentTest extends AppTest {
    @Test
    public void listsTheNoticesAndOpensOne() {
        final MainActivity main = login();
        click(main, R.id.main_tab3); // the unread count stays until the notices are shown
        // The count is read from the user data kept by SetUtil, not from a view, so the check does
        // not depend on any badge layout.
        assertEquals(2, SetUtil.getUserdata().getUnReadBulletins().intValue());
        click(main, R.id.main_tab2);
        assertEquals(0, SetUtil.getUserdata().getUnReadBulletins().intValue());
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.notice_rvList);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three notices are expected, one more than the unread count, so the list also
                // holds an already-read notice.
                return list.getChildCount() == 3;
            }
        });
        // The title view of the first row is checked, and the detail screen opened from that row
        // must show the same text.
        assertEquals("系统升级通知", text(main, R.id.notice_list_item_tvTitle));
        list.getChildAt(0).performClick();
        NoticeDtlActivity dtl = next(main, NoticeDtlActivity.class);
        assertEquals("系统升级通知", text(dtl, R.id.notice_dtl_tvTitle));
        assertEquals("本周六凌晨系统升级，届时暂停收款服务。", text(dtl, R.id.notice_dtl_tvContent));
    }
}
