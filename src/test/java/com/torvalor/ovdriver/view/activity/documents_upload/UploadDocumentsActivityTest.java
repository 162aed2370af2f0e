/*
 * Drives the document upload screen under Robolectric, both as opened from the account and at the
 * end of registration, against Firestore data seeded and read through FirestoreData. Each test
 * signs a driver in, opens the screen, and waits for a tab's list to bind its rows. It then picks
 * images through a faked camera result and runs the upload service itself, because the screen only
 * starts it. Assertions read each row's bound DocumentStatus, the toasts, the stored fields, the
 * pager position and the next activity started. Every controller is kept so tearDown can close it
 * and wait for HTTP calls to drain before the next test.
 */
package com.torvalor.ovdriver.view.activity.documents_upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.customcameraandgallery.CameraActivity;
import com.app.customcameraandgallery.OverlayType;
import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.app_services.document_upload.CabDocumentUploadService;
import com.torvalor.ovdriver.app_services.document_upload.DriverDocumentUploadService;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.utils.OVMessageBottomSheet;
import com.torvalor.ovdriver.databinding.ItemUploadDocumentListBinding;
import com.torvalor.ovdriver.model.driver.pojo.DocumentStatus;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.fragment.document.CabDocumentsFragment;
import com.torvalor.ovdriver.view.fragment.document.DriverDocumentsFragment;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // every row of a list in view
public class UploadDocumentsActivityTest {

    /** Registered a moment ago: no documents yet, a cab without a registration number. */
    static final String NEW_DRIVER = "N4wR8gTq2ZpX6cVb1Lm3";
    static final String NEW_CAB = "CABn2Wq8Rt5YpL3kZx7v";

    private Application app;
    /**
     * Each controller a test opens is kept here so tearDown can close it, even when the test fails
     * partway through.
     */
    private final List<ActivityController<UploadDocumentsActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        app = AppTestSupport.start();
    }

    /**
     * Closes the screens, so that their receivers (kept by the process-wide broadcast manager) leave with them, lets
     * the process lifecycle see the app go to the background, as it does a moment after the last screen, and lets the
     * HTTP calls under way finish: one left waiting for its token on a main looper that the next test resets would
     * hold one of the client's few connections to the backend for good.
     */
    @After
    public void tearDown() throws Exception {
        screens.forEach(ActivityController::close);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // RetrofitClient keeps its Retrofit in a private field, so it is reached by reflection.
        // The cast assumes the call factory is an OkHttpClient, whose dispatcher counts the calls
        // still running.
        Field retrofit = RetrofitClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        Dispatcher http = ((OkHttpClient) ((Retrofit) retrofit.get(RetrofitClient.getInstance())).callFactory()).dispatcher();
        AppTestSupport.waitFor(() -> http.runningCallsCount() == 0);
    }

    @Test
    public void driverDocumentUploadedFromAccount() throws Exception {
        DriverDevice.signIn(app, DriverDevice.DRIVER);
        UploadDocumentsActivity screen = open(true);
        // Opened from the account, the driver tab lists three rows; row 2 is the driver photo that
        // the rest of the test uploads.
        RecyclerView list = list(screen, DriverDocumentsFragment.class, 3);
        assertEquals("Driver Photo", row(list, 2).getDocumentCategoryName());
        // On the account path submit is hidden and the menu has no skip item, unlike the
        // registration path tested further down.
        assertEquals(View.GONE, fragment(screen, DriverDocumentsFragment.class).requireView().findViewById(R.id.btn_submit).getVisibility());
        assertNull(((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_skip));

        Intent upload = pick(screen, list, 2, image("photo.png"));
        assertEquals(DriverDocumentUploadService.class.getName(), upload.getComponent().getClassName());
        // Robolectric records started services without running them, so the test builds the
        // service and delivers the intent with start id 1.
        Robolectric.buildService(DriverDocumentUploadService.class, upload).create().startCommand(0, 1);
        // The row count is checked as well because row(list, 2) reads child 2, which exists only
        // while all three rows are laid out.
        AppTestSupport.waitFor(() -> list.getChildCount() == 3 && row(list, 2).isUploaded());

        // The last tapped document is held on the app instance, and its progress reaches 100 once
        // the upload ends.
        assertEquals(100, AppInstance.getAppInstance().getUserClickedDocumentObject().getProgress());
        assertEquals("Driver Photo Successfully", ShadowToast.getTextOfLatestToast());
        Map<String, Object> driver = FirestoreData.get("global_drivers/" + DriverDevice.DRIVER);
        String url = (String) driver.get("profileUrl");
        // The URL must be a file URI under Driver_Uploaded_Documents. Its name is a fixed prefix,
        // the category with its space encoded as %20, and a ten-digit number, followed by the
        // picked file's extension.
        assertTrue(url, url.matches("file:.*/Driver_Uploaded_Documents/RAVI4821_Driver%20Photo_\\d{10}\\.png"));
        // Reading the file back shows the stored URL points at a file holding the picked image's
        // marker bytes.
        assertEquals("png-bytes", new String(Files.readAllBytes(new File(Uri.parse(url).getPath()).toPath())));
        // A new upload marks the driver record as uploaded but unchecked, and sets both
        // verification flags to false.
        assertEquals("UPLOADED", driver.get("documentStatus"));
        assertEquals(false, driver.get("isChecked"));
        assertNotNull(driver.get("driverDocumentsUpdatedOn"));
        assertEquals(false, driver.get("isDriverDocumentAndCabDocumentVerified"));
        assertEquals(false, driver.get("isDriverDocumentsVerified"));
        // The row rebinds to the stored state: the new URL, not verified, with the pending text in
        // the rejection reason.
        DocumentStatus stored = row(list, 2);
        assertEquals(url, stored.getUploadedDocumentURL());
        assertFalse(stored.isVerified());
        assertEquals("Document verification pending", stored.getReasonForRejection());

        // The preview of the uploaded document opens and closes
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        list.getChildAt(2).findViewById(R.id.previewIcon).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.findViewById(R.id.btn_cancle).performClick();
        assertFalse(preview.isShowing());
    }

    /** The screen is recreated (a rotation) during registration: submit with every document uploaded still moves on. */
    @Test
    public void driverDocumentsSubmittedAfterTheScreenIsRecreated() {
        DriverDevice.signIn(app, DriverDevice.DRIVER);
        ActivityController<UploadDocumentsActivity> controller = Robolectric.buildActivity(UploadDocumentsActivity.class,
                new Intent(app, UploadDocumentsActivity.class)).setup();
        screens.add(controller);
        // recreate destroys and rebuilds the activity as a configuration change does, so the
        // fragments used below are the restored ones.
        UploadDocumentsActivity screen = controller.recreate().get();
        list(screen, DriverDocumentsFragment.class, 3);
        // On the registration path, submitting with the driver's documents all uploaded moves the
        // pager to item 1, the cab tab.
        fragment(screen, DriverDocumentsFragment.class).requireView().findViewById(R.id.btn_submit).performClick();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void cabNumberEnteredDocumentsUploadedAndSubmitted() throws Exception {
        DriverDevice.signIn(app, NEW_DRIVER);
        UploadDocumentsActivity screen = open(false);
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        View tab = fragment(screen, CabDocumentsFragment.class).requireView();
        OVMessageBottomSheet sheet = enterNumber(screen, tab, "KA 05 MN 4321");
        // The confirmation repeats the number with its spaces removed, and the saved value below
        // has the same form.
        assertEquals("You have entered KA05MN4321. Please confirm it is correct.",
                ((TextView) sheet.requireView().findViewById(R.id.message)).getText().toString());
        sheet.requireView().findViewById(R.id.btn_positive).performClick();

        // Confirming saves the number; the cab list then binds its three rows.
        RecyclerView list = list(screen, CabDocumentsFragment.class, 3);
        assertEquals("Cab registration number KA05MN4321 saved.", ShadowToast.getTextOfLatestToast());
        assertEquals("KA05MN4321", FirestoreData.get("global_cabs/" + NEW_CAB).get("registrationNo"));
        // Once saved, the number field is disabled and submit appears.
        assertFalse(tab.findViewById(R.id.input_registration).isEnabled());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.btn_submit).getVisibility());

        for (int i = 0; i < 3; i++) {
            // A final copy of the index is needed so the wait lambda can capture it.
            final int row = i;
            Intent upload = pick(screen, list, row, image("cab" + row + ".jpg"));
            assertEquals(CabDocumentUploadService.class.getName(), upload.getComponent().getClassName());
            Robolectric.buildService(CabDocumentUploadService.class, upload).create().startCommand(0, 1);
            AppTestSupport.waitFor(() -> list.getChildCount() == 3 && row(list, row).isUploaded());
        }
        Map<String, Object> cab = FirestoreData.get("global_cabs/" + NEW_CAB);
        // After the three uploads, the cab record's imageUrl is the cab photo under
        // Cab_Uploaded_Documents, named from the saved number.
        assertTrue((String) cab.get("imageUrl"), ((String) cab.get("imageUrl")).matches("file:.*/Cab_Uploaded_Documents/KA05MN4321_Cab%20Photo_\\d{10}\\.jpg"));
        assertEquals("UPLOADED", cab.get("documentStatus"));
        assertEquals(false, cab.get("isChecked"));

        tab.findViewById(R.id.btn_submit).performClick();
        Intent next = AppTestSupport.nextStarted();
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly new task plus clear task, so the dashboard replaces the whole
        // registration back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void wrongRegistrationNumberShownToUser() throws Exception {
        DriverDevice.signIn(app, NEW_DRIVER);
        UploadDocumentsActivity screen = open(false);
        View tab = fragment(screen, CabDocumentsFragment.class).requireView();

        // Blank input is refused locally, and no confirmation sheet opens.
        assertNull(enterNumber(screen, tab, "  "));
        assertEquals("Please enter the cab registration number.", ShadowToast.getTextOfLatestToast());
        // A malformed number is refused the same way, with its own message.
        assertNull(enterNumber(screen, tab, "KA5 1234"));
        assertEquals("Please enter a valid cab registration number.", ShadowToast.getTextOfLatestToast());

        // A well-formed number another cab holds is refused by the server
        enterNumber(screen, tab, "KA01AB1234").requireView().findViewById(R.id.btn_positive).performClick();
        // The server's answer arrives asynchronously, so the test waits for its toast.
        AppTestSupport.waitFor(() -> "This registration number is already registered with another cab."
                .equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the field stays editable, and nothing is written: no number on the cab
        // and no global_documents entry for it.
        assertTrue(tab.findViewById(R.id.input_registration).isEnabled());
        assertNull(FirestoreData.get("global_cabs/" + NEW_CAB).get("registrationNo"));
        assertFalse(FirestoreData.documentIds("global_documents").contains(NEW_CAB));
    }

    @Test
    public void submitWithDocumentMissing() throws Exception {
        // The cab's number was saved before the app was left, so the cab tab lists its documents at once
        FirestoreData.update("global_cabs/" + NEW_CAB, Map.of("registrationNo", "KA05MN4321"));
        DriverDevice.signIn(app, NEW_DRIVER);
        UploadDocumentsActivity screen = open(false);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // This new driver has uploaded nothing, so submit names the first missing document and the
        // pager stays on the driver tab.
        list(screen, DriverDocumentsFragment.class, 3);
        fragment(screen, DriverDocumentsFragment.class).requireView().findViewById(R.id.btn_submit).performClick();
        assertEquals("Please upload ID Proof", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());

        pager.setCurrentItem(1);
        list(screen, CabDocumentsFragment.class, 3);
        View tab = fragment(screen, CabDocumentsFragment.class).requireView();
        // The preset number disables the field, just as saving it does in the number flow.
        assertFalse(tab.findViewById(R.id.input_registration).isEnabled());
        tab.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please upload Insurance", ShadowToast.getTextOfLatestToast());
        // A refused submit starts no activity.
        assertNull(AppTestSupport.nextStarted());
    }

    @Test
    public void failedUploadLetsTheNextPickStartAndSkipLeavesRegistration() throws Exception {
        DriverDevice.signIn(app, NEW_DRIVER);
        UploadDocumentsActivity screen = open(false);
        RecyclerView list = list(screen, DriverDocumentsFragment.class, 3);
        // This file is never written, so the upload cannot read it; the row ends with an empty URL
        // and is not marked uploaded.
        Intent upload = pick(screen, list, 1, new File(app.getCacheDir(), "gone.jpg"));
        Robolectric.buildService(DriverDocumentUploadService.class, upload).create().startCommand(0, 1);
        AppTestSupport.waitFor(() -> list.getChildCount() == 3 && "".equals(row(list, 1).getUploadedDocumentURL()));
        assertFalse(row(list, 1).isUploaded());

        // The row can be picked again: the camera opens, no "upload in progress"
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        list.getChildAt(1).performClick();
        assertNotNull(shadowOf(screen).getNextStartedActivityForResult());

        // Registration offers "skip" to the dashboard (the account entry does not: see the first test)
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the skip item is found and handled, so
        // this also checks the item exists on the registration path.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_skip, 0));
        assertEquals(DashBoardActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        // Skipping also finishes this screen, so it is not left under the dashboard.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedCabPhotoUploadKeepsTheCabsPhoto() throws Exception {
        // The cab starts with a remote photo URL, which a failed upload must leave in place.
        FirestoreData.update("global_cabs/" + DriverDevice.CAB, Map.of("imageUrl", "https://images.example/cabs/cab.jpg"));
        DriverDevice.signIn(app, DriverDevice.DRIVER);
        UploadDocumentsActivity screen = open(true);
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView list = list(screen, CabDocumentsFragment.class, 3);
        int photo = 0;
        // The row holding the cab photo is found by its category name instead of by an assumed
        // position.
        while (!"Cab Photo".equals(row(list, photo).getDocumentCategoryName())) {
            photo++;
        }
        final int row = photo;
        Intent upload = pick(screen, list, row, new File(app.getCacheDir(), "gone.jpg"));
        Robolectric.buildService(CabDocumentUploadService.class, upload).create().startCommand(0, 1);
        AppTestSupport.waitFor(() -> list.getChildCount() == 3 && "".equals(row(list, row).getUploadedDocumentURL()));
        // The failed upload empties the row's URL but leaves the cab record's imageUrl unchanged.
        assertEquals("https://images.example/cabs/cab.jpg", FirestoreData.get("global_cabs/" + DriverDevice.CAB).get("imageUrl"));
    }

    // ---- helpers ----

    /** The screen as the dashboard's "Documents" entry or the end of registration opens it. */
    private UploadDocumentsActivity open(boolean fromAccount) {
        Intent intent = new Intent(app, UploadDocumentsActivity.class);
        if (fromAccount) {
            // Only the account entry carries OPEN_FROM, set to the account tab's name. Without it
            // the screen runs as registration, with skip in the menu and submit shown.
            intent.putExtra("OPEN_FROM", app.getString(R.string.tab_name_account));
        }
        ActivityController<UploadDocumentsActivity> screen = Robolectric.buildActivity(UploadDocumentsActivity.class, intent).setup();
        screens.add(screen);
        // Idling runs the work the screen posted while starting, before the tests look up its
        // fragments.
        ShadowLooper.idleMainLooper();
        return screen.get();
    }

    static <T extends Fragment> T fragment(UploadDocumentsActivity screen, Class<T> type) {
        T found = DriverDevice.find(screen, type);
        // A missing fragment fails the test with its type's name, instead of a null pointer later
        // on.
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " not shown");
        }
        return found;
    }

    private static RecyclerView list(UploadDocumentsActivity screen, Class<? extends Fragment> tab, int rows) {
        RecyclerView list = fragment(screen, tab).requireView().findViewById(R.id.recyclerview);
        // getChildCount counts laid-out rows only. The tall-screen qualifier keeps every row in
        // view, so the count equals the rows bound and getChildAt(i) is row i.
        AppTestSupport.waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    static DocumentStatus row(RecyclerView list, int position) {
        // Each row is a data-bound item view, so its DocumentStatus is read from the binding
        // instead of from its text.
        ItemUploadDocumentListBinding binding = DataBindingUtil.getBinding(list.getChildAt(position));
        return binding.getDocument();
    }

    private File image(String name) throws Exception {
        File dir = new File(app.getCacheDir(), "camera_and_gallery");
        dir.mkdirs();
        File file = new File(dir, name);
        // The content is a marker string, png-bytes or jpg-bytes depending on the extension, not a
        // real image, so it can be compared after the upload.
        Files.write(file.toPath(), (name.endsWith(".png") ? "png-bytes" : "jpg-bytes").getBytes());
        return file;
    }

    /** Taps the row, answers the camera screen with the image and returns the upload the screen started. */
    private Intent pick(UploadDocumentsActivity screen, RecyclerView list, int row, File image) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the list ignores taps within a second of the last
        list.getChildAt(row).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(OverlayType.NONE, camera.intent.getSerializableExtra("OVERLAY_TYPE"));
        // Returning RESULT_OK with USER_SELECTED_URI hands the image to the screen as the camera
        // screen would.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra(CameraActivity.USER_SELECTED_URI, Uri.fromFile(image)));
        // Idling lets the screen handle the result and start the upload service; the next line
        // returns null if none was started.
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedService();
    }

    /** Types the number and taps the cab tab's submit; the confirmation sheet, or null when none opened. */
    private static OVMessageBottomSheet enterNumber(UploadDocumentsActivity screen, View tab, String number) {
        ((TextView) tab.findViewById(R.id.input_registration)).setText(number);
        tab.findViewById(R.id.txt_btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
        for (Fragment f : shown) {
            // The isAdded and isRemoving checks skip a sheet from an earlier call that is
            // dismissed but still listed, so only a sheet now showing is returned.
            if (f instanceof OVMessageBottomSheet && f.isAdded() && !f.isRemoving()) {
                return (OVMessageBottomSheet) f;
            }
        }
        return null;
    }
}
