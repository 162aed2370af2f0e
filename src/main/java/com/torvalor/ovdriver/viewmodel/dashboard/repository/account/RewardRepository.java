/*
 * Serves the driver rewards screens. It loads bank details and the cost per reward point, saves
 * account details, pages through reward history and submits redeem requests. Backend calls go
 * through Retrofit and settings and account writes go through Firestore, each reporting through
 * the APIResponseListener with the request ID. Reward history is stateful: lastVisible,
 * hasMoreData and mRewardHistoryList persist between calls. A call with isFirstCall true must come
 * before any call with false.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.repository.account;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.account.pojo.Account;
import com.torvalor.ovdriver.model.common.pojo.CommonResponse;
import com.torvalor.ovdriver.model.payment.pojo.BankDetailResponse;
import com.torvalor.ovdriver.model.reward.pojo.RewardHistoryResponse;
import com.torvalor.ovdriver.model.reward.pojo.RewardTransaction;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardRepository {

    private final FirebaseFirestore mDatabaseRef = FirebaseFirestore.getInstance();
    /**
     * Server cursor from the latest successful reward-history reply. It is sent back on each
     * non-first call to get the next page.
     */
    private String lastVisible;
    /**
     * True after a non-empty page and false after an empty one. It stays false until the first
     * history call returns.
     */
    private boolean hasMoreData;
    /**
     * Accumulated history: the first page replaces it, later pages grow it, and the listener
     * receives the same list object each time.
     */
    private ArrayList<RewardTransaction> mRewardHistoryList;

    public boolean hasMoreData() {
        return hasMoreData;
    }

    public RewardRepository() {
    }

    /**
     * Any non-null body is reported as success without checking its common status, so callers must
     * inspect BankDetailResponse themselves. The flag asks the server to include the cost per
     * reward point.
     */
    public void doGetAccountDetailsIfAny(String userCode, APIResponseListener apiResponseListener,
                                         Integer requestID) {
        JsonObject json = new JsonObject();
        json.addProperty("appType", "Driver");
        json.addProperty("referralCode",userCode);
        json.addProperty("isCostPerRewardPointRequired", true);

        RetrofitClient.getInstance().getPaymentServices().doGetBankDetails(json)
                .enqueue(new Callback<BankDetailResponse>() {
            @Override
            public void onResponse(Call<BankDetailResponse> call,
                                   Response<BankDetailResponse> response) {
                BankDetailResponse bankDetailResponse = response.body();
                if(bankDetailResponse != null){
                    apiResponseListener.onSuccess(bankDetailResponse, requestID);
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<BankDetailResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    /**
     * update writes only the accountDetails field and fails if the referral document for userCode
     * does not exist yet, unlike set.
     */
    public void doAddAccount(Account account, String userCode, APIResponseListener apiResponseListener,
                             Integer requestID) {
        mDatabaseRef.collection("global_referrals")
                .document(userCode)
                .update("accountDetails", account)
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
     * Example: a first call returns 10 items and cursor A, giving a list of 10 and hasMoreData
     * true. The next call sends A and gets 5 items and cursor B, giving 15. A call sending B that
     * gets an empty page sets hasMoreData false and passes the same 15 again.
     */
    public void doGetRewardHistory(boolean isFirstCall, String userCode, APIResponseListener
            apiResponseListener, Integer requestID) {
        JsonObject json = new JsonObject();
        json.addProperty("userCode",userCode);
        json.addProperty("isFirstCall", isFirstCall);
        if(!isFirstCall){
            json.addProperty("lastVisible", lastVisible);
        }

        RetrofitClient.getInstance().getRewardService().doGetRewardHistory(json)
                .enqueue(new Callback<RewardHistoryResponse>() {
            @Override
            public void onResponse(Call<RewardHistoryResponse> call, Response<RewardHistoryResponse> response) {
                if(response.isSuccessful()){
                    RewardHistoryResponse rewardHistoryResponse = response.body();
                    if(rewardHistoryResponse != null && rewardHistoryResponse.getCommon().getStatus()){
                        // The cursor is stored before branching, so it advances even when the page
                        // is empty.
                        lastVisible = rewardHistoryResponse.getData().getLastVisible();
                        if(isFirstCall){
                            if(rewardHistoryResponse.getData().getRewardsHistory() != null && !rewardHistoryResponse.getData().getRewardsHistory().isEmpty()){
                                hasMoreData = true;
                                mRewardHistoryList = rewardHistoryResponse.getData().getRewardsHistory();
                                apiResponseListener.onSuccess(mRewardHistoryList, requestID);
                            }else {
                                hasMoreData = false;
                                // On an empty first page the listener gets the server's message
                                // String rather than a list, so onSuccess receivers must check the
                                // result's type.
                                apiResponseListener.onSuccess(rewardHistoryResponse.getCommon().getMessage(), requestID);
                            }
                        }else {
                            // A non-empty page is appended to the cached list; an empty page ends
                            // paging, and the cached list is passed on.
                            ArrayList<RewardTransaction> page = rewardHistoryResponse.getData().getRewardsHistory();
                            if(page != null && !page.isEmpty()){
                                hasMoreData = true;
                                mRewardHistoryList.addAll(page);
                            }else {
                                hasMoreData = false;
                            }
                            apiResponseListener.onSuccess(mRewardHistoryList, requestID);
                        }
                    }else {
                        apiResponseListener.onFailure(new Exception(), requestID);
                    }
                }else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<RewardHistoryResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    /**
     * Source.SERVER skips the local cache, so this fails offline instead of returning a cached
     * value. A missing costPerRewardPoint field comes through as a null Double on the success
     * path.
     */
    public void doGetCostPerRewardPoint(APIResponseListener apiResponseListener, Integer requestID) {
        mDatabaseRef.collection("global_appSettings")
                .document("revenueGeneration")
                .get(Source.SERVER)
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            Double costPerRewardPoint = documentSnapshot.getDouble("costPerRewardPoint");
                            apiResponseListener.onSuccess(costPerRewardPoint, requestID);
                        } else {
                            apiResponseListener.onFailure(new Exception(), requestID);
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

    public void doRequestForRedeem(String userId, RewardTransaction rewardTransaction, long newTotalRewardPoints,
                                    APIResponseListener apiResponseListener, Integer requestID) {
        JsonObject json = new JsonObject();
        // The account details are serialized with Gson and isTermsAndConditionCheck is removed, so
        // that flag is not sent. The rest of the body is flat fields plus this nested object.
        JsonObject accountDetails = new Gson().toJsonTree(rewardTransaction.getAccountDetails()).getAsJsonObject();
        accountDetails.remove("isTermsAndConditionCheck");
        json.addProperty("userId", userId);
        json.addProperty("userCode",rewardTransaction.getUserCode());
        json.addProperty("rewardAmount",rewardTransaction.getRewardAmount());
        json.addProperty("rewardPoints", rewardTransaction.getRewardPoints());
        json.addProperty("appType", "Driver");
        json.add("accountDetails", accountDetails);

        RetrofitClient.getInstance().getRewardService().doRequestFoRedeem(json)
                .enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call,
                                   Response<CommonResponse> response) {
                CommonResponse commonResponse = response.body();
                // Success needs both a body and a true common status. A non-2xx reply has a null
                // body and so also reports a bare Exception.
                if(commonResponse != null && commonResponse.getCommon().getStatus()){
                    apiResponseListener.onSuccess(commonResponse, requestID);
                }else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call,
                                  Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

}
