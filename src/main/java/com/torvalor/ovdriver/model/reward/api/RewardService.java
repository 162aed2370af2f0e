package com.torvalor.ovdriver.model.reward.api;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.model.common.pojo.CommonResponse;
import com.torvalor.ovdriver.model.reward.pojo.RewardHistoryResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The interface Reward service.
 *
 * @Package com.torvalor.ovdriver.model.reward.api
 */
public interface RewardService {
	/**
	 *
	 * @param strRedeemRequestBodyModel the strRedeemRequestBodyModel
	 * @return the do request fo redeem
	 */
	@POST("rewardRedeem")
	Call<CommonResponse> doRequestFoRedeem(@Body JsonObject strRedeemRequestBodyModel);

	/**
	 *
	 * @param strDriverReferralRewardsBodyModel the  strDriverReferralRewardsBodyModel
	 * @return the do get reward history
	 */
	@POST("referralRewardHistory")
	Call<RewardHistoryResponse> doGetRewardHistory(@Body JsonObject strDriverReferralRewardsBodyModel);

}
