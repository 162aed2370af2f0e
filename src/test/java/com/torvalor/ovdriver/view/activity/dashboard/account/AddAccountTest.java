/*
 * Tests the add-bank-account screen with the seed driver signed in offline before each test.
 * filledForm launches the screen with the add action. It fills the first three EditTexts in layout
 * order (account number, confirmation, IFSC), sets the terms box, waits out the tap guard and taps
 * submit. Tests then read the latest toast, whether the screen finished, and the accountDetails
 * map stored in the global_referrals document RAVI4821. The same screen opened with the change
 * action and an Account extra shows the current account and hides submit.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.account.pojo.Account;
import com.torvalor.ovdriver.model.payment.pojo.BankDetailResponse;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.account.RewardRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddAccountTest {

    private Application app;

    @Before
    public void setUp() {
        app = AppTestSupport.start();
        AccountScreens.signIn(app, -1);
    }

    /** The screen as the payment tab opens it to add an account, with the form filled in. */
    private AddAccountActivity filledForm(String accountNo, String again, String ifsc, boolean terms) {
        // The action extra is the add-account button text; currentAccountShownWithoutSubmit passes
        // the change-account text instead.
        Intent intent = new Intent(app, AddAccountActivity.class)
                .putExtra("KEY_ACCOUNT_ACTION", app.getString(R.string.btn_add_account));
        AddAccountActivity screen = AppTestSupport.launch(intent, AddAccountActivity.class);
        // Fields are found by type in layout order, so reordering the layout's EditTexts breaks
        // these indices.
        List<EditText> fields = AccountScreens.views(screen.getWindow().getDecorView(), EditText.class);
        fields.get(0).setText(accountNo);
        fields.get(1).setText(again);
        fields.get(2).setText(ifsc);
        ((CheckBox) screen.findViewById(R.id.terms_and_condition)).setChecked(terms);
        // Waiting out the one-second tap guard keeps the submit tap from being ignored so soon
        // after launch.
        AccountScreens.passTapGuard();
        screen.findViewById(R.id.btn_submit).performClick();
        return screen;
    }

    @Test
    public void bankAccountAddedAndReadBackByThePaymentTab() {
        AddAccountActivity screen = filledForm("123456789012", "123456789012", "SBIN0001234", true);
        // Only a successful save finishes the screen, so waiting on isFinishing is the same as
        // waiting for the write.
        AppTestSupport.waitFor(screen::isFinishing);
        assertEquals(app.getString(R.string.msg_account_add_successfully), ShadowToast.getTextOfLatestToast());
        @SuppressWarnings("unchecked")
        Map<String, Object> stored = (Map<String, Object>) FirestoreData.get("global_referrals/RAVI4821").get("accountDetails");
        assertEquals("123456789012", stored.get("accountNo"));
        assertEquals("SBIN0001234", stored.get("ifscCode"));
        // Only the account number and IFSC are stored; the confirmation value, under its key
        // conformAccountNo, must not be saved.
        assertFalse(stored.containsKey("conformAccountNo"));

        // Reads back through the repository the payment tab uses, so the saved shape must match
        // what that tab parses; 1007 is passed through as given.
        Object[] reply = AppTestSupport.fetch(listener -> new RewardRepository().doGetAccountDetailsIfAny("RAVI4821", listener, 1007));
        BankDetailResponse.Data data = ((BankDetailResponse) reply[0]).getData();
        assertEquals("123456789012", data.getAccountDetails().getAccountNo());
        assertEquals("SBIN0001234", data.getAccountDetails().getIfscCode());
    }

    @Test
    public void eachFieldCheckedInTurn() {
        // Each row gives account number, confirmation, IFSC, terms flag and expected toast. Every
        // row passes all checks before its target, which fixes the order: empty account, empty
        // confirmation, mismatch (…012 against …013), empty IFSC, then terms.
        String[][] cases = {
                {"", "", "", "true", app.getString(R.string.err_empty_accountno_field)},
                {"123456789012", "", "", "true", app.getString(R.string.err_empty_conform_account_field)},
                {"123456789012", "123456789013", "SBIN0001234", "true", app.getString(R.string.err_valid_conform_account_field)},
                {"123456789012", "123456789012", "", "true", app.getString(R.string.err_empty_ifsc_code)},
                {"123456789012", "123456789012", "SBIN0001234", "false", app.getString(R.string.err_check_terms_and_conditions)},
        };
        for (String[] c : cases) {
            // A fresh screen per case keeps one case's input from carrying into the next.
            AddAccountActivity screen = filledForm(c[0], c[1], c[2], Boolean.parseBoolean(c[3]));
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
        }
        // No failing case may have written account details.
        assertNull(FirestoreData.get("global_referrals/RAVI4821").get("accountDetails"));
    }

    @Test
    public void currentAccountShownWithoutSubmit() {
        Account account = new Account();
        account.setAccountNo("987654321098");
        account.setIfscCode("HDFC0000123");
        Intent intent = new Intent(app, AddAccountActivity.class)
                .putExtra("KEY_ACCOUNT_ACTION", app.getString(R.string.btn_change_account))
                .putExtra("KEY_ACCOUNT_DATA", account);
        AddAccountActivity screen = AppTestSupport.launch(intent, AddAccountActivity.class);
        // Idling lets the screen fill its fields from the Account extra before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<EditText> fields = AccountScreens.views(screen.getWindow().getDecorView(), EditText.class);
        assertEquals("987654321098", fields.get(0).getText().toString());
        // The confirmation field is filled with the same stored number.
        assertEquals("987654321098", fields.get(1).getText().toString());
        assertEquals("HDFC0000123", fields.get(2).getText().toString());
        // In change mode the form is only for viewing, so submit is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(app.getString(R.string.title_change_account),
                ((TextView) screen.findViewById(R.id.header)).getText().toString());
    }
}
