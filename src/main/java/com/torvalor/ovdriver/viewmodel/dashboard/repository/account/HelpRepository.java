/*
 * Wraps the Firestore reads and writes behind the driver help screens: past bookings, complaints,
 * the issue types that can be complained about, and the comment thread of one complaint. Every
 * method is asynchronous and reports only through the APIResponseListener, tagged with the
 * caller's request ID. Only the comments listener is long-lived. Its registration is kept in a
 * field so unRegisterCurrentComplaintsDocListener can stop it, which makes listen and unregister a
 * pair the caller must balance.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.repository.account;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ovdriver.model.help.pojo.Comment;
import com.torvalor.ovdriver.model.help.pojo.Complaint;

import java.util.ArrayList;

public class HelpRepository {
    private final FirebaseFirestore mDatabaseRef = FirebaseFirestore.getInstance();
    /**
     * Holds only the most recent comments listener. A second doListenComplaintDocument call
     * overwrites it, so unregister before switching complaints, or the older listener keeps
     * delivering events.
     */
    private ListenerRegistration mComplaintDocListener;


    /**
     * Passes the raw QuerySnapshot, newest first by the timestamp stored under key 1 of
     * tripStatusTimeStampMap. Combining the driverId filter with this sort needs a composite
     * Firestore index; without it the failure listener receives the error.
     */
    public void doGetBookings(String driverId, APIResponseListener apiResponseListener, Integer requestID) {
        mDatabaseRef.collection("app_Bookings")
                .whereEqualTo("driverId", driverId)
                .orderBy("tripStatusInfo.tripStatusTimeStampMap.1", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        apiResponseListener.onSuccess(queryDocumentSnapshots, requestID);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        apiResponseListener.onFailure(e, requestID);
                    }
                });
    }

    /**
     * Converts each document to a Complaint, keeping the query order with the newest timestamp
     * first. An empty result is reported as onSuccess(null), not as an empty list, so callers must
     * null-check.
     */
    public void doGetComplaints(String driverId, APIResponseListener apiResponseListener, Integer requestID) {
        mDatabaseRef.collection("global_complaints")
                .whereEqualTo("userID", driverId)
                .whereEqualTo("userType", "Driver")
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (!queryDocumentSnapshots.isEmpty()) {
                            ArrayList<Complaint> complaintArrayList = new ArrayList<Complaint>();
                            for (int i = 0; i < queryDocumentSnapshots.size(); i++) {
                                DocumentSnapshot complaintDocumentSnapshot = queryDocumentSnapshots.getDocuments().get(i);
                                Complaint complaint = complaintDocumentSnapshot.toObject(Complaint.class);
                                complaintArrayList.add(complaint);
                            }
                            apiResponseListener.onSuccess(complaintArrayList, requestID);
                        } else {
                            apiResponseListener.onSuccess(null, requestID);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        apiResponseListener.onFailure(e, requestID);
                    }
                });
    }

    /**
     * Uses the complaint's own ID as the document key, so set replaces any existing complaint with
     * that ID in full. getId() must be set before this call.
     */
    public void doAddComplaint(Complaint complaint, APIResponseListener apiResponseListener, Integer requestID) {
        mDatabaseRef.collection("global_complaints")
                .document(complaint.getId())
                .set(complaint)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        apiResponseListener.onSuccess(aVoid, requestID);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        apiResponseListener.onFailure(e, requestID);
                    }
                });
    }

    /**
     * Loads the issue types offered to drivers for complaints. Each BookingIssue gets its
     * Firestore document ID copied in, because the ID lives outside the document's fields.
     */
    public void doGetBookingIssueList(APIResponseListener apiResponseListener, Integer requestID) {
        mDatabaseRef.collection("global_issueDetails")
                .whereEqualTo("appType", "Driver")
                .whereEqualTo("mode", "complaints")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null) {
                            ArrayList<BookingIssue> bookingIssueArrayList = new ArrayList<BookingIssue>();
                            for (DocumentSnapshot bookingIssueDocumentSnapshot : queryDocumentSnapshots) {
                                BookingIssue bookingIssue = bookingIssueDocumentSnapshot.toObject(BookingIssue.class);
                                bookingIssue.setId(bookingIssueDocumentSnapshot.getId());
                                if (bookingIssue != null) {
                                    bookingIssueArrayList.add(bookingIssue);
                                }
                            }
                            apiResponseListener.onSuccess(bookingIssueArrayList, requestID);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        apiResponseListener.onFailure(e, requestID);
                    }
                });
    }

    /**
     * Registers a live listener on the complaint's comments subcollection, oldest first. It fires
     * once with the current comments and again on every change, each time passing the whole
     * QuerySnapshot, until unRegisterCurrentComplaintsDocListener removes it.
     */
    public void doListenComplaintDocument(String complaintID, APIResponseListener apiResponseListener, Integer requestID) {
        mComplaintDocListener = mDatabaseRef.collection("global_complaints")
                .document(complaintID)
                .collection("comments")
                .orderBy("timestamp")
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot commentsSnapshot,
                                        FirebaseFirestoreException e) {
                        // Listener errors are passed on to onFailure.
                        if (e != null) {
                            apiResponseListener.onFailure(e, requestID);
                            return;
                        }

                        if ((commentsSnapshot != null)) {
                            apiResponseListener.onSuccess(commentsSnapshot, requestID);
                        }
                    }
                });
    }

    public void doAddComment(String complaintId, Comment comment, APIResponseListener apiResponseListener,
                             Integer requestID) {
        mDatabaseRef
                .collection("global_complaints")
                .document(complaintId)
                .collection("comments")
                .add(comment)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        apiResponseListener.onSuccess(documentReference, requestID);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                apiResponseListener.onFailure(e, requestID);
            }
        });
    }

    /**
     * The null check covers the case where no listener was ever registered. The field is not
     * cleared, so a later call repeats remove() on the same registration.
     */
    public void unRegisterCurrentComplaintsDocListener() {
        if (mComplaintDocListener != null) {
            mComplaintDocListener.remove();
        }
    }
}
