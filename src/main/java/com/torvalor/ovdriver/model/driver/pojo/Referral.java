/*
 * Referral is a plain holder for one referral record: an id, a referral code and a pro referral
 * code, a type string, the linked Account and a count. It has no data-binding or parcel support.
 * The no-argument constructor together with the setters suits mappers that build the object field
 * by field, and the full constructor sets all six fields at once.
 */
package com.torvalor.ovdriver.model.driver.pojo;

import com.torvalor.ovdriver.model.account.pojo.Account;

public class Referral {
    private String id;
    private String referralCode;
    private String type;
    private String proReferralCode;
    private Account accountDetails;
    /**
     * The count is a long and stays 0 when it is never set.
     */
    private long referralCount;

    public Referral() {
    }

    /**
     * Arguments are stored as given with no checks, so null codes, a null type or a null Account
     * are all accepted.
     */
    public Referral(String id, String referralCode, String type,
                    String proReferralCode, Account accountDetails, long referralCount) {
        this.id = id;
        this.referralCode = referralCode;
        this.type = type;
        this.proReferralCode = proReferralCode;
        this.accountDetails = accountDetails;
        this.referralCount = referralCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProReferralCode() {
        return proReferralCode;
    }

    public void setProReferralCode(String proReferralCode) {
        this.proReferralCode = proReferralCode;
    }

    public Account getAccountDetails() {
        return accountDetails;
    }

    public void setAccountDetails(Account accountDetails) {
        this.accountDetails = accountDetails;
    }

    public long getReferralCount() {
        return referralCount;
    }

    public void setReferralCount(long referralCount) {
        this.referralCount = referralCount;
    }

    @Override
    public String toString() {
        // accountDetails is rendered through Account's own toString, or as null when unset.
        return "Referral{" +
                "id='" + id + '\'' +
                ", referralCode='" + referralCode + '\'' +
                ", type='" + type + '\'' +
                ", proReferralCode='" + proReferralCode + '\'' +
                ", accountDetails=" + accountDetails +
                ", referralCount=" + referralCount +
                '}';
    }
}
