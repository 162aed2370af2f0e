/*
 * Turns a long referral URI into a short Firebase Dynamic Link in the background. The outcome
 * reaches the given listener together with the caller's request ID, so one listener can tell
 * several requests apart.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.repository.account;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;

public class AccountRepository {

    public void doGetReferalLink(Uri referralLink, APIResponseListener apiResponseListener, Integer requestID){
        // Returns at once. The listener fires later from the Task callback, with the short link
        // Uri on success or the task's exception on failure.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(referralLink.toString()))
                .buildShortDynamicLink()
                .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();
                            task.getResult().getPreviewLink();
                            apiResponseListener.onSuccess(shortLink, requestID);
                        } else {
                            // Error
                            apiResponseListener.onFailure(task.getException(), requestID);
                        }
                    }
                });
    }
}
