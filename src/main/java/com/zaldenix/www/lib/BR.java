/*
 * Holds a table of named int constants from 0 to 60, sequential and unique, sorted by name with
 * `_all` first. The names and numbers match the table in `com.app.customcameraandgallery` one for
 * one, so the same name yields the same number in either package.
 */
package com.zaldenix.www.lib;

/**
 * Has fields only. Each one is a compile-time constant and can be inlined by callers.
 */
public class BR {
  /**
   * `_all` is 0, ahead of every named entry.
   */
  public static final int _all = 0;

  public static final int accountData = 1;

  public static final int accountNo = 2;

  public static final int appType = 3;

  public static final int bookedDriverData = 4;

  public static final int booking = 5;

  public static final int bookingIssue = 6;

  public static final int cabDocumentDetailsList = 7;

  public static final int cabID = 8;

  public static final int comment = 9;

  public static final int complaint = 10;

  public static final int conformAccountNo = 11;

  public static final int customerId = 12;

  public static final int customerReferralCode = 13;

  public static final int decimalFormat = 14;

  public static final int document = 15;

  public static final int driverDocumentDetailsList = 16;

  /**
   * `driverID` (17) and `driverId` (18) are separate entries that differ only by case.
   */
  public static final int driverID = 17;

  public static final int driverId = 18;

  public static final int driverStatusCode = 19;

  public static final int earning = 20;

  public static final int email = 21;

  public static final int firstName = 22;

  public static final int homeAddress = 23;

  public static final int id = 24;

  public static final int ifscCode = 25;

  public static final int isBlocked = 26;

  public static final int isCallForGPS = 27;

  public static final int isDriverDocumentAndCabDocumentVerified = 28;

  public static final int isRewardPointUsed = 29;

  public static final int isTermsAndConditionCheck = 30;

  public static final int lastName = 31;

  public static final int mobileNumber = 32;

  public static final int mode = 33;

  public static final int name = 34;

  public static final int notification = 35;

  public static final int oTP = 36;

  public static final int paymentAmount = 37;

  public static final int pendingPaymentAmount = 38;

  public static final int position = 39;

  public static final int proReferralCode = 40;

  public static final int profileUrl = 41;

  /**
   * `progress` is 42 here and in the other table alike.
   */
  public static final int progress = 42;

  public static final int ratingDetails = 43;

  public static final int ratingInfo = 44;

  public static final int reasonForRejection = 45;

  public static final int referBy = 46;

  public static final int referralCode = 47;

  public static final int rewardPoints = 48;

  public static final int rewardTransaction = 49;

  public static final int selected = 50;

  public static final int summary = 51;

  public static final int title = 52;

  public static final int trackedData = 53;

  public static final int transaction = 54;

  public static final int tripFeedbackAndRatingInfo = 55;

  public static final int tripStatusInfo = 56;

  public static final int uploaded = 57;

  public static final int vendorID = 58;

  public static final int verified = 59;

  /**
   * `viewModel` closes the table at 60, so adding a name means renumbering to keep the order.
   */
  public static final int viewModel = 60;
}
