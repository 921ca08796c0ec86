/*
 * Tests the merchant list's status tabs, its pull-down refresh, and re-uploading the photos of a
 * rejected merchant, after which that merchant is found under the audit tab.
 */
package com.galnero.jianyuefumer;

import android.view.ViewGroup;
import android.widget.ListView;

import com.galnero.AppTest;
import com.galnero.model.Customer;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

public class MyCustomerActivityTest extends AppTest {
    /**
     * Reads the list again from tran_layout on each call, waits for three rows, and returns the
     * Customer under the customer key of the row at position 1.
     */
    private static Customer waitForOne(MyCustomerActivity mine) {
        final ListView list = (ListView) ((ViewGroup) mine.findViewById(R.id.tran_layout)).getChildAt(0);
        waitFor(rowsAre(list, 3));
        return (Customer) ((Map) list.getItemAtPosition(1)).get("customer");
    }

    @Test
    public void listsByStatusAndReuploadsARejectedMerchant() throws Exception {
        MainActivity main = login();
        click(main, R.id.main_tab1);
        click(main, R.id.ll_customer);
        MyCustomerActivity mine = next(main, MyCustomerActivity.class);
        assertEquals("老王便利店", waitForOne(mine).getShortName());
        ListView list = (ListView) ((ViewGroup) mine.findViewById(R.id.tran_layout)).getChildAt(0);
        mine.onRefresh(); // pulled down: the list, laid out anew before the answer comes, was told its rows went
        list.layout(0, 0, 480, 800);
        assertEquals("老王便利店", waitForOne(mine).getShortName());
        list.performItemClick(null, 1, 1);
        // An opened merchant's details keep the plain close button.
        assertEquals("关闭", text(next(mine, CustomerDetialActivity.class), R.id.close_btn));
        click(mine, R.id.reject);
        assertEquals("小李水果店", waitForOne(mine).getShortName());
        ((ListView) ((ViewGroup) mine.findViewById(R.id.tran_layout)).getChildAt(0)).performItemClick(null, 1, 1);

        CustomerDetialActivity detail = next(mine, CustomerDetialActivity.class);
        assertEquals("门店照片不清晰", text(detail, R.id.rejectReason));
        // A rejected merchant's details show the reason, and the close button becomes a re-upload
        // button that opens PhotoAuthenticationActivity2.
        assertEquals("重新上传", text(detail, R.id.close_btn));
        click(detail, R.id.close_btn);
        PhotoAuthenticationActivity2 photo = next(detail, PhotoAuthenticationActivity2.class);
        takePhoto(photo, R.id.authentication_llPhotoFront);
        takePhoto(photo, R.id.authentication_llPhotoBack);
        takePhoto(photo, R.id.authentication_llPhotoOpScene);
        click(photo, R.id.comit_btn);
        waitForToast("恭喜你已经提交审核，我们会在一个小时内完成审核");

        click(mine, R.id.audit);
        // After the re-upload, the same merchant is listed under audit.
        assertEquals("小李水果店", waitForOne(mine).getShortName());
    }
}
