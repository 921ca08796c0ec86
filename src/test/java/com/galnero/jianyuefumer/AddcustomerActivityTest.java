/*
 * Tests the merchant sign-up flow through AddcustomerActivity, AddDebitcardActivity and
 * PhotoAuthenticationActivity2, each started for a result by the one before it. It ends on the
 * audit tab of MyCustomerActivity, where the new merchant shows up. forResult builds each child
 * screen from the very intent its caller asked for, and returnResult feeds the child's result
 * back, so for one request they must be called in that order. A second test covers which photos
 * count when the photo screen is submitted.
 */
package com.galnero.jianyuefumer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galnero.AppTest;
import com.galnero.model.AddCustomerParameter;
import com.galnero.views.ScrollerNumberPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddcustomerActivityTest extends AppTest {
    /**
     * Used as the merchant's phone, the bank card's phone, and the key for reading the sent SMS
     * code from the test server.
     */
    private static final String PHONE = "13600136000";

    /** starts what `from` asked a result of, and hands its result back */
    private static <T extends Activity> T forResult(Activity from, Class<T> type) {
        // Peeks at the request rather than taking it, leaving it for returnResult to consume. The
        // assertion fails early if the caller started a different screen than expected.
        ShadowActivity.IntentForResult request = shadowOf(from).peekNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, request.intent).setup().get();
    }

    private static void returnResult(Activity from, Activity to) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        // Delivers the child's result code and data to the caller's onActivityResult, as if the
        // child had finished.
        shadowOf(from).receiveResult(request.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    private static void chooseBranch(AddDebitcardActivity card) {
        click(card, R.id.bankname_sub);
        BankListActivity branches = forResult(card, BankListActivity.class);
        final ListView list = (ListView) branches.findViewById(R.id.bank_list);
        // Six rows must be in before a branch can be clicked; position 2 with id 2 is the branch
        // asserted below.
        waitFor(rowsAre(list, 6));
        list.performItemClick(null, 2, 2);
        returnResult(card, branches);
        assertEquals("中国建设银行城东支行", text(card, R.id.bankname_sub));
    }

    @Test
    public void addsAMerchantThatThenAwaitsAudit() throws Exception {
        MainActivity main = login();
        click(main, R.id.main_tab1);
        click(main, R.id.ll_add_customer);
        AddcustomerActivity add = next(main, AddcustomerActivity.class);
        type(add, R.id.customerName, "新开小卖部");
        type(add, R.id.business_address, "广州市天河区体育西路1号");
        type(add, R.id.phone_number, PHONE);
        type(add, R.id.legal_person_ID, "11010519491231002X");
        click(add, R.id.Obtain_btn);
        // Waits until the latest dialog, shown by the Obtain click, is no longer showing, and only
        // then reads the code the server sent to PHONE.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        type(add, R.id.verification_code, server.sentSms(PHONE));
        click(add, R.id.next_btn);
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.contact, "王五");
        click(add, R.id.next_btn);

        AddDebitcardActivity card = forResult(add, AddDebitcardActivity.class);
        card.findViewById(R.id.bankname_tv).performClick(); // finished before the banks arrive: none is picked
        popup().findViewById(R.id.bank_finish).performClick();
        assertEquals("", text(card, R.id.bankname_tv));
        click(card, R.id.bankname_tv);
        // Waits for the picker's max value to reach 5, the sign that the banks have arrived,
        // before picking index 2.
        final ScrollerNumberPicker banks = (ScrollerNumberPicker) popup().findViewById(R.id.bankPicker);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banks.getMaxValue() == 5;
            }
        });
        pick(banks, 2);
        popup().findViewById(R.id.bank_finish).performClick();
        assertEquals("中国建设银行", text(card, R.id.bankname_tv));

        click(card, R.id.province_city);
        ViewGroup city = (ViewGroup) popup().findViewById(R.id.citypicker);
        // Province index 18 and city index 2 give the pair asserted below.
        pick((ScrollerNumberPicker) city.getChildAt(0), 18);
        pick((ScrollerNumberPicker) city.getChildAt(1), 2);
        popup().findViewById(R.id.btn_finish).performClick();
        assertEquals("广东省深圳市", text(card, R.id.province_city));

        chooseBranch(card);
        click(card, R.id.province_city); // another city: its branch is to be chosen anew
        city = (ViewGroup) popup().findViewById(R.id.citypicker);
        // City index 0 in the same province is a different city, which clears the branch chosen
        // for the old one.
        pick((ScrollerNumberPicker) city.getChildAt(1), 0);
        popup().findViewById(R.id.btn_finish).performClick();
        assertEquals("", text(card, R.id.bankname_sub));
        click(card, R.id.next_btn);
        assertEquals("请选择开户支行", ShadowToast.getTextOfLatestToast());
        chooseBranch(card);

        type(card, R.id.bank_account_name, "王五");
        // Eight digits, under the 15 to 19 the card screen accepts; the 16-digit number below
        // passes.
        type(card, R.id.bank_account_no, "62170000");
        type(card, R.id.bank_Mobile, PHONE);
        click(card, R.id.next_btn);
        assertEquals("输入银行卡号最短15位,最长19位", ShadowToast.getTextOfLatestToast());
        type(card, R.id.bank_account_no, "6217000000004444");
        click(card, R.id.next_btn);

        final PhotoAuthenticationActivity2 photo = forResult(card, PhotoAuthenticationActivity2.class);
        takePhoto(photo, R.id.authentication_llPhotoFront);
        takePhoto(photo, R.id.authentication_llPhotoBack);
        takePhoto(photo, R.id.authentication_llPhotoOpScene);
        click(photo, R.id.comit_btn);
        waitForToast("恭喜你已经提交审核，我们会在一个小时内完成审核");
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());

        // A fresh MyCustomerActivity loads its list anew, so the merchant just submitted is read
        // back from the server.
        MyCustomerActivity mine = Robolectric.buildActivity(MyCustomerActivity.class).setup().get();
        final ListView customers = (ListView) ((ViewGroup) mine.findViewById(R.id.tran_layout)).getChildAt(0);
        waitFor(rowsAre(customers, 3)); // the opened ones first
        click(mine, R.id.audit);
        waitFor(rowsAre(customers, 3));
        // On the audit tab, position 1 holds the submitted merchant, stored under the customer key
        // of the row's map.
        assertEquals("新开小卖部", ((com.galnero.model.Customer) ((java.util.Map) customers.getItemAtPosition(1)).get("customer")).getShortName());
    }

    @Test
    public void keepsOnlyPhotosTakenAndLeavesAPickedPictureAsItWas() throws Exception {
        // Built directly with an empty AddCustomerParameter as its authInfo, without going through
        // the earlier sign-up screens.
        PhotoAuthenticationActivity2 photo = Robolectric.buildActivity(PhotoAuthenticationActivity2.class,
                new Intent().putExtra("authInfo", new AddCustomerParameter())).setup().get();
        File picked = File.createTempFile("picked", ".jpg");
        // Known contents, so the check below can tell whether the taken photo was written over the
        // picked file.
        Files.write(picked.toPath(), "a picture".getBytes());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(photo, R.id.authentication_llPhotoFront);
        popup().findViewById(R.id.btn_exist_photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(photo).getNextStartedActivityForResult();
        shadowOf(photo).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        takePhoto(photo, R.id.authentication_llPhotoFront); // a photo in place of the picked picture
        assertEquals("a picture", new String(Files.readAllBytes(picked.toPath())));

        click(photo, R.id.authentication_llPhotoBack); // the camera closed with no photo
        popup().findViewById(R.id.btn_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(photo).getNextStartedActivityForResult();
        // A cancelled camera with null data must leave the back slot empty.
        shadowOf(photo).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        takePhoto(photo, R.id.authentication_llPhotoOpScene);
        click(photo, R.id.comit_btn);
        // Only the back photo is missing, so submitting is refused with the empty-picture toast.
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());
    }
}
