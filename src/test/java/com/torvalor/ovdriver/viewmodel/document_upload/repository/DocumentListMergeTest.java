/*
 * Calls DriverDocumentRepository and CabDocumentRepository through doFeatchDocumentList after
 * editing the fake Firestore category and document collections. The fetchDriver and fetchCab
 * helpers run the call through AppTestSupport.fetch, which replies with an array holding the list
 * and the error. Each test checks the returned order, fields of the stored list in
 * global_documents, the verification flags on the driver and cab records, and the copy cached in
 * AppInstance. setUp calls AppTestSupport.start before every test.
 */
package com.torvalor.ovdriver.viewmodel.document_upload.repository;

import static com.torvalor.ovdriver.DriverDevice.CAB;
import static com.torvalor.ovdriver.DriverDevice.DRIVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreData;
import com.google.firebase.firestore.ListenerRegistration;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.model.driver.pojo.DocumentStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** How the mandatory categories and a driver's or cab's stored documents make the list the upload screens show. */
@RunWith(RobolectricTestRunner.class)
public class DocumentListMergeTest {

    /**
     * The first test uses these as a driver and a cab that have no documents stored yet, so the
     * fetch must create their lists.
     */
    private static final String NEW_DRIVER = "N4wR8gTq2ZpX6cVb1Lm3";
    private static final String NEW_CAB = "CABn2Wq8Rt5YpL3kZx7v";

    @Before
    public void setUp() {
        AppTestSupport.start();
    }

    @Test
    public void firstFetchStoresEveryCategoryNotUploaded() {
        List<DocumentStatus> driver = fetchDriver(NEW_DRIVER);
        // The expected order follows the category document ids (drvIdProof, drvLicence, drvPhoto),
        // not the labels.
        assertEquals(List.of("ID Proof", "Driving Licence", "Driver Photo"), names(driver));
        // On the first fetch, every category is written to the store as not uploaded.
        assertEquals(List.of(false, false, false), stored("global_documents/" + NEW_DRIVER, "driverDocumentDetailsList", "uploaded"));
        assertEquals(NEW_DRIVER, FirestoreData.get("global_documents/" + NEW_DRIVER).get("driverID"));
        assertTrue(driver.get(2).getIsDriverPhoto());
        assertTrue(driver.get(1).isHasExpiryDate());
        // The cache holds one entry per category, keyed by category id, as the assertSame in a
        // later test shows.
        assertEquals(3, AppInstance.getAppInstance().getAppDriverDocuments().getDriverDocumentDetailsLocal().size());

        List<DocumentStatus> cab = fetchCab(NEW_DRIVER, NEW_CAB);
        assertEquals(List.of("Insurance", "Cab Photo", "Registration Certificate"), names(cab));
        assertEquals(List.of(false, false, false), stored("global_documents/" + NEW_CAB, "cabDocumentDetailsList", "uploaded"));
        assertEquals(NEW_CAB, FirestoreData.get("global_documents/" + NEW_CAB).get("cabID"));
        // The cab fetch also records the cab id on the cached cab documents.
        assertEquals(NEW_CAB, AppInstance.getAppInstance().getCabDocuments().getCabID());
    }

    @Test
    public void newCategoryClearsVerificationAndKeepsWhatWasUploaded() {
        // A new category, drvBadge, sorts before drvIdProof and so comes first in the expected
        // list.
        FirestoreData.set("global_driverMandatoryDocumentCaterogies/drvBadge",
                Map.of("label", "Police Verification", "isDriverPhoto", false, "hasExpiryDate", true));
        List<DocumentStatus> driver = fetchDriver(DRIVER);
        assertEquals(List.of("Police Verification", "ID Proof", "Driving Licence", "Driver Photo"), names(driver));
        // Only the new entry is stored as not uploaded and not verified; the three existing
        // entries keep their true values.
        assertEquals(List.of(false, true, true, true), stored("global_documents/" + DRIVER, "driverDocumentDetailsList", "uploaded"));
        assertEquals(List.of(false, true, true, true), stored("global_documents/" + DRIVER, "driverDocumentDetailsList", "verified"));
        // One unverified mandatory entry makes both of the driver's overall verification flags
        // false.
        assertEquals(false, FirestoreData.get("global_drivers/" + DRIVER).get("isDriverDocumentsVerified"));
        assertEquals(false, FirestoreData.get("global_drivers/" + DRIVER).get("isDriverDocumentAndCabDocumentVerified"));

        // The new cab category lands second, and only its uploaded value is false.
        FirestoreData.set("global_cabMandatoryDocument/cabPermit", Map.of("label", "Permit", "isCabPhoto", false, "hasExpiryDate", true));
        List<DocumentStatus> cab = fetchCab(DRIVER, CAB);
        assertEquals(List.of("Insurance", "Permit", "Cab Photo", "Registration Certificate"), names(cab));
        assertEquals(List.of(true, false, true, true), stored("global_documents/" + CAB, "cabDocumentDetailsList", "uploaded"));
        assertEquals(false, FirestoreData.get("global_cabs/" + CAB).get("isCabDocumentsVerified"));
    }

    @Test
    public void removedOrRenamedCategoryRewritesTheListOnly() {
        // Deleting drvIdProof drops its entry, while relabelling drvLicence changes the stored
        // name.
        FirestoreData.delete("global_driverMandatoryDocumentCaterogies/drvIdProof");
        FirestoreData.set("global_driverMandatoryDocumentCaterogies/drvLicence",
                Map.of("label", "Driving License", "isDriverPhoto", false, "hasExpiryDate", true));
        // Names differing in case only are the same name
        FirestoreData.set("global_driverMandatoryDocumentCaterogies/drvPhoto",
                Map.of("label", "DRIVER PHOTO", "isDriverPhoto", true, "hasExpiryDate", false));
        List<DocumentStatus> driver = fetchDriver(DRIVER);
        // The stored name "Driver Photo" is kept, because "DRIVER PHOTO" differs only in case.
        assertEquals(List.of("Driving License", "Driver Photo"), names(driver));
        assertEquals(List.of("Driving License", "Driver Photo"), stored("global_documents/" + DRIVER, "driverDocumentDetailsList", "documentCategoryName"));
        // Removing or renaming entries leaves the remaining entries verified, so the driver's
        // verified flag stays true.
        assertEquals(List.of(true, true), stored("global_documents/" + DRIVER, "driverDocumentDetailsList", "verified"));
        assertEquals(true, FirestoreData.get("global_drivers/" + DRIVER).get("isDriverDocumentsVerified"));

        // A stored entry is found by its category id whatever its case
        Map<String, Object> cabDocs = FirestoreData.get("global_documents/" + CAB);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> list = (List<Map<String, Object>>) cabDocs.get("cabDocumentDetailsList");
        // The third stored cab entry gets an upper-case copy of the cabRc id and is written back.
        // Once cabRc is relabelled, the fetched entry still counts as uploaded, which proves that
        // ids are matched regardless of case.
        list.get(2).put("documentCategoryID", "CABRC");
        FirestoreData.set("global_documents/" + CAB, cabDocs);
        FirestoreData.set("global_cabMandatoryDocument/cabRc", Map.of("label", "RC Book", "isCabPhoto", false, "hasExpiryDate", false));
        List<DocumentStatus> cab = fetchCab(DRIVER, CAB);
        assertEquals(List.of("Insurance", "Cab Photo", "RC Book"), names(cab));
        assertTrue(cab.get(2).isUploaded());
        assertEquals(true, FirestoreData.get("global_cabs/" + CAB).get("isCabDocumentsVerified"));
    }

    @Test
    public void unchangedListIsNotWrittenAndNoCategoriesIsAnError() {
        // The listener counts writes to the driver's stored documents during an unchanged fetch.
        AtomicInteger changes = new AtomicInteger(-1); // the first callback is the current state
        ListenerRegistration watch = FirebaseFirestore.getInstance().collection("global_documents").document(DRIVER)
                .addSnapshotListener((snapshot, error) -> changes.incrementAndGet());
        List<DocumentStatus> driver = fetchDriver(DRIVER);
        // Idling the main looper delivers any pending snapshot callbacks before the listener is
        // removed, so a count of 0 means no write happened.
        ShadowLooper.idleMainLooper();
        watch.remove();
        assertEquals(0, changes.get());
        assertEquals(List.of("ID Proof", "Driving Licence", "Driver Photo"), names(driver));
        // The list returned and the cache share the same DocumentStatus objects, keyed by category
        // id.
        assertSame(driver.get(0), AppInstance.getAppInstance().getAppDriverDocuments().getDriverDocumentDetailsLocal().get("drvIdProof"));

        // With every cab category deleted, the fetch must reply with a null list and an error.
        for (String id : FirestoreData.documentIds("global_cabMandatoryDocument")) {
            FirestoreData.delete("global_cabMandatoryDocument/" + id);
        }
        Object[] reply = AppTestSupport.fetch(listener -> new CabDocumentRepository().doFeatchDocumentList(DRIVER, CAB, listener, 1022));
        assertNull(reply[0]);
        assertNotNull(reply[1]);
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    private static List<DocumentStatus> fetchDriver(String driverId) {
        Object[] reply = AppTestSupport.fetch(listener -> new DriverDocumentRepository().doFeatchDocumentList(driverId, listener, 1004));
        // The error is used as the failure message, so a failing fetch shows why.
        assertNull(String.valueOf(reply[1]), reply[1]);
        return (List<DocumentStatus>) reply[0];
    }

    @SuppressWarnings("unchecked")
    private static List<DocumentStatus> fetchCab(String driverId, String cabId) {
        Object[] reply = AppTestSupport.fetch(listener -> new CabDocumentRepository().doFeatchDocumentList(driverId, cabId, listener, 1022));
        assertNull(String.valueOf(reply[1]), reply[1]);
        return (List<DocumentStatus>) reply[0];
    }

    private static List<String> names(List<DocumentStatus> list) {
        List<String> names = new ArrayList<>();
        list.forEach(d -> names.add(d.getDocumentCategoryName()));
        return names;
    }

    /** One field of each entry of the stored list. */
    @SuppressWarnings("unchecked")
    private static List<Object> stored(String path, String listField, String field) {
        List<Object> values = new ArrayList<>();
        // Values are taken in stored order, with null where an entry lacks the field.
        for (Map<String, Object> entry : (List<Map<String, Object>>) FirestoreData.get(path).get(listField)) {
            values.add(entry.get(field));
        }
        return values;
    }
}
