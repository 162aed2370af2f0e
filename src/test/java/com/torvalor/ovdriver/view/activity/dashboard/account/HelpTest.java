/*
 * Tests the help flow with the seed driver signed in offline. It files a complaint from the
 * drawer's Help screen with a topic picked in the BottomSheetIssueList sheet, lists complaints and
 * their comments, sends a comment, and files a complaint against a past booking. complaintForm
 * builds the form through an ActivityController so that one test can recreate it. pickFirstTopic
 * completes the sheet and waits until the form shows the topic. The seed data holds complaint
 * CMP1000, and a newly filed complaint is stored as CMP1001 in global_complaints.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.model.help.pojo.Complaint;
import com.torvalor.ovdriver.view.dialog.account.BottomSheetIssueList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private Application app;

    @Before
    public void setUp() {
        app = AppTestSupport.start();
        AccountScreens.signIn(app, -1);
    }

    @Test
    public void complaintFiledThenShownWithACommentSent() {
        AddComplaintActivity add = complaintForm().get();

        // The tap on the topic field opens the sheet, so the tap guard must have passed first.
        AccountScreens.passTapGuard();
        add.findViewById(R.id.input_topic).performClick();
        String topic = pickFirstTopic(add);

        // The second EditText in layout order is the summary; the first is the topic field.
        AccountScreens.views(add.getWindow().getDecorView(), EditText.class).get(1).setText("The fare shown was Rs 40 short.");
        AccountScreens.passTapGuard();
        // The submit handler is called directly; it is given a null view.
        add.onAddComplaintButtonClick(null);
        AppTestSupport.waitFor(add::isFinishing);
        assertEquals(app.getString(R.string.msg_complaint_added_successfully), ShadowToast.getTextOfLatestToast());
        // The stored complaint takes the picked topic as its title, the summary, and the driver as
        // userID.
        Map<String, Object> stored = FirestoreData.get("global_complaints/CMP1001");
        assertEquals(topic, stored.get("title"));
        assertEquals("The fare shown was Rs 40 short.", stored.get("summary"));
        assertEquals(DriverDevice.DRIVER, stored.get("userID"));

        HelpActivity again = AppTestSupport.launch(new Intent(app, HelpActivity.class), HelpActivity.class);
        RecyclerView list = again.findViewById(R.id.issueList);
        // Two rows: the seeded CMP1000 plus the complaint just filed.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        AccountScreens.layout(list);
        // The first row is the new complaint, CMP1001, so the list puts it ahead of the older one.
        list.getChildAt(0).performClick();
        Intent detail = AppTestSupport.nextStarted();
        Complaint shown = detail.getParcelableExtra("KEY_COMPLAINT_DATA");
        assertEquals("CMP1001", shown.getId());

        ComplaintDetailActivity chat = AppTestSupport.launch(detail, ComplaintDetailActivity.class);
        AccountScreens.views(chat.getWindow().getDecorView(), EditText.class).get(0).setText("Any update?");
        AccountScreens.passTapGuard();
        chat.findViewById(R.id.chat_send_msg).performClick();
        RecyclerView comments = chat.findViewById(R.id.comments_recyclerview);
        // CMP1001 had no comments before, so one item is exactly the comment just sent.
        AppTestSupport.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        AccountScreens.layout(comments);
        // The driver's own comment is drawn in the right-hand message view.
        assertEquals("Any update?", ((TextView) comments.getChildAt(0).findViewById(R.id.chatRightMsgTextView)).getText().toString());
    }

    private ActivityController<AddComplaintActivity> complaintForm() {
        HelpActivity help = AccountScreens.openFromDrawer(R.id.nav_help, HelpActivity.class);
        // The add button's listener is attached only after Help finishes loading, and a tap before
        // that would do nothing.
        AppTestSupport.waitFor(() -> help.findViewById(R.id.btnAddIssue).hasOnClickListeners());
        help.findViewById(R.id.btnAddIssue).performClick();
        // Built from the intent Help started, and kept as a controller so callers can recreate the
        // form.
        return Robolectric.buildActivity(AddComplaintActivity.class, AppTestSupport.nextStarted()).setup();
    }

    /** The form is recreated (a rotation) while the topics are shown: the recreated sheet still fills the topic in. */
    @Test
    public void complaintTopicPickedAfterTheFormIsRecreated() {
        ActivityController<AddComplaintActivity> form = complaintForm();
        AccountScreens.passTapGuard();
        form.get().findViewById(R.id.input_topic).performClick();
        // The recreate must happen while the sheet is up, so the test waits until its view exists.
        AppTestSupport.waitFor(() -> sheet(form.get()) != null && sheet(form.get()).getView() != null);

        // recreate yields a new activity; picking a topic on it checks that the restored sheet
        // writes into the new form's field.
        AddComplaintActivity add = form.recreate().get();
        pickFirstTopic(add);
    }

    @Test
    public void complaintNeedsATopicAndStaysWhenNoNumberIsGiven() {
        AddComplaintActivity add = complaintForm().get();
        AccountScreens.passTapGuard();
        add.onAddComplaintButtonClick(null);
        // Submitting with no topic only shows this toast.
        assertEquals(app.getString(R.string.error_select_complaint_topic), ShadowToast.getTextOfLatestToast());

        // onIssueSelected sets the topic directly, skipping the sheet.
        add.onIssueSelected("Payment not received");
        // With the driver's document deleted, submit must still close its dialog, keep the form
        // open and store no complaint.
        FirestoreData.delete("global_drivers/" + DriverDevice.DRIVER);
        AccountScreens.passTapGuard();
        add.onAddComplaintButtonClick(null);
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(add.isFinishing());
        assertNull(FirestoreData.get("global_complaints/CMP1001"));
    }

    @Test
    public void storedComplaintShownWithItsCommentsIncludingOneWithoutATime() {
        Map<String, Object> untimed = new HashMap<>();
        untimed.put("commentBy", "Support");
        untimed.put("summary", "We are checking.");
        // A comment with a null timestamp must still load and display next to the seeded one.
        untimed.put("timestamp", null);
        FirestoreData.set("global_complaints/CMP1000/comments/cmAccNoTime", untimed);
        HelpActivity help = AccountScreens.openFromDrawer(R.id.nav_help, HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.issueList);
        // Only the seeded complaint exists, so the list has one row.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        AccountScreens.layout(list);
        assertTrue(AccountScreens.views(list.getChildAt(0), TextView.class).stream()
                .anyMatch(v -> "Payment not received".contentEquals(v.getText())));
        list.getChildAt(0).performClick();

        ComplaintDetailActivity chat = AppTestSupport.launch(AppTestSupport.nextStarted(), ComplaintDetailActivity.class);
        RecyclerView comments = chat.findViewById(R.id.comments_recyclerview);
        // Two comments: the seeded one and the untimed one written above.
        AppTestSupport.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2);
        AccountScreens.layout(comments);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < comments.getChildCount(); i++) {
            // Neither comment is the driver's, so both are read from the left-hand message view.
            shown.add(((TextView) comments.getChildAt(i).findViewById(R.id.chatLeftMsgTextView)).getText().toString());
        }
        assertTrue(shown.contains("The amount has been added to your earnings."));
        assertTrue(shown.contains("We are checking."));
    }

    @Test
    public void complaintAboutAnEarlierBookingFromThePreviousBookings() {
        HelpActivity help = AccountScreens.openFromDrawer(R.id.nav_help, HelpActivity.class);
        AppTestSupport.waitFor(() -> help.findViewById(R.id.previousBookings).hasOnClickListeners());
        help.findViewById(R.id.previousBookings).performClick();
        BookingListActivity bookings = AppTestSupport.launch(AppTestSupport.nextStarted(), BookingListActivity.class);
        RecyclerView list = bookings.findViewById(R.id.booking_recycler);
        // The booking list is matched by its pickup text, not its position, since at least two
        // bookings load.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        AccountScreens.layout(list);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AccountScreens.views(list.getChildAt(i), TextView.class).stream()
                    .anyMatch(v -> "Koramangala, Bengaluru".contentEquals(v.getText()))) {
                row = list.getChildAt(i);
            }
        }
        // Each booking row has its own add-issue button, which carries that booking into the form.
        row.findViewById(R.id.btnAddIssue).performClick();
        AddComplaintActivity add = AppTestSupport.launch(AppTestSupport.nextStarted(), AddComplaintActivity.class);
        add.onIssueSelected("Customer behaved badly");
        AccountScreens.passTapGuard();
        add.onAddComplaintButtonClick(null);
        AppTestSupport.waitFor(add::isFinishing);
        // The complaint filed from a booking row stores that booking's id.
        assertEquals("BKacc2Wc5Ny8Jb3Fs6Gh", FirestoreData.get("global_complaints/CMP1001").get("bookingId"));
    }

    /** In the topics sheet the form opened: the first topic and Done. Returns the topic, once the form shows it. */
    private static String pickFirstTopic(AddComplaintActivity add) {
        AppTestSupport.waitFor(() -> sheet(add) != null && sheet(add).getView() != null);
        RecyclerView issues = sheet(add).getView().findViewById(R.id.reason_list);
        // The sheet fills its list asynchronously; the seed data supplies three topics.
        AppTestSupport.waitFor(() -> issues.getAdapter().getItemCount() == 3);
        AccountScreens.layout(issues);
        issues.getChildAt(0).performClick();
        // The topic is read from the first TextView of the tapped row, to compare with what the
        // form shows.
        String topic = AccountScreens.views(issues.getChildAt(0), TextView.class).get(0).getText().toString();
        sheet(add).getView().findViewById(R.id.btn_done).performClick();
        // Done copies the selection into the form's topic field, and the helper returns only once
        // it appears there.
        AppTestSupport.waitFor(() -> topic.equals(((EditText) add.findViewById(R.id.input_topic)).getText().toString()));
        return topic;
    }

    private static BottomSheetIssueList sheet(AddComplaintActivity add) {
        // The sheet is looked up on every call rather than kept, so after a recreate it is found
        // on the new activity.
        return DriverDevice.find(add, BottomSheetIssueList.class);
    }
}
