/*
 * Maps Android layout resource ids and root-view tags to the binding class for each layout, and
 * answers the reverse lookups the data binding library asks for. Each supported layout gets a
 * local number from 1 to 73. The static block fills INTERNAL_LAYOUT_ID_LOOKUP from resource id to
 * that number, and getDataBinder switches on the number, checks the root view's tag against one
 * expected string and builds the matching binding. getLayoutId goes the other way, from tag string
 * to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a bindable-property
 * number into its name through InnerBrLookup. All tables are static, filled once at class
 * initialization and only read afterwards.
 */
package com.torvalor.ovdriver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ovdriver.databinding.ActivityAboutBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityAddAccountBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityAddComplaintBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityAllTransactionsBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityBookingListBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityCollectCashBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityComplaintDetailBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityEditProfileBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityGoToHomeBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityHelpBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityHowToEarnBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityIncentiveBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityLoginBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityMainNewBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityMyRewardsBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityNewTripDetailAvtivityBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityNotificaionsBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityOnTripBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityRateCardBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityRatingBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityRegisterBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityReviewYourTripBindingImpl;
import com.torvalor.ovdriver.databinding.ActivitySettingsBindingImpl;
import com.torvalor.ovdriver.databinding.ActivitySplashScreenBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityTripDetailsBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityTurnOffGpsBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityUploadDocumentsBindingImpl;
import com.torvalor.ovdriver.databinding.ActivityVerifyMobileBindingImpl;
import com.torvalor.ovdriver.databinding.AppBarMainBindingImpl;
import com.torvalor.ovdriver.databinding.AutocompletePlaceSearchBindingImpl;
import com.torvalor.ovdriver.databinding.BottomsheetCustomMessageboxBindingImpl;
import com.torvalor.ovdriver.databinding.BottomsheetFragmentBackgroundLocationBindingImpl;
import com.torvalor.ovdriver.databinding.BottomsheetPaymentTransactionDetailsBindingImpl;
import com.torvalor.ovdriver.databinding.BottomsheetTransactionDetailsBindingImpl;
import com.torvalor.ovdriver.databinding.CabDocumentsFragmentBindingImpl;
import com.torvalor.ovdriver.databinding.ContentMainBindingImpl;
import com.torvalor.ovdriver.databinding.DialogCancelBookingBindingImpl;
import com.torvalor.ovdriver.databinding.DialogIssueListBindingImpl;
import com.torvalor.ovdriver.databinding.DialogPreviewDocumentBindingImpl;
import com.torvalor.ovdriver.databinding.DialogReasonForCancellationBindingImpl;
import com.torvalor.ovdriver.databinding.DriverDocumentsFragmentBindingImpl;
import com.torvalor.ovdriver.databinding.FragmentDailyIncentiveBindingImpl;
import com.torvalor.ovdriver.databinding.FragmentEarningBindingImpl;
import com.torvalor.ovdriver.databinding.FragmentEarningsAndPaymentsBindingImpl;
import com.torvalor.ovdriver.databinding.FragmentOffersBindingImpl;
import com.torvalor.ovdriver.databinding.FragmentOverlayPermissionDialogBindingImpl;
import com.torvalor.ovdriver.databinding.FragmentPaymentsBindingImpl;
import com.torvalor.ovdriver.databinding.FragmentPermissionBottomsheetBindingImpl;
import com.torvalor.ovdriver.databinding.FragmentTransactionDetailBottomSheetBindingImpl;
import com.torvalor.ovdriver.databinding.ItemBookingListBindingImpl;
import com.torvalor.ovdriver.databinding.ItemCommentListBindingImpl;
import com.torvalor.ovdriver.databinding.ItemComplaintListBindingImpl;
import com.torvalor.ovdriver.databinding.ItemEarningsDataBindingImpl;
import com.torvalor.ovdriver.databinding.ItemIncentivesBindingImpl;
import com.torvalor.ovdriver.databinding.ItemIssueListBindingImpl;
import com.torvalor.ovdriver.databinding.ItemNotificationListBindingImpl;
import com.torvalor.ovdriver.databinding.ItemOffersImageBindingImpl;
import com.torvalor.ovdriver.databinding.ItemPaymentEarnignBindingImpl;
import com.torvalor.ovdriver.databinding.ItemPoliciesBindingImpl;
import com.torvalor.ovdriver.databinding.ItemRatingDataBindingImpl;
import com.torvalor.ovdriver.databinding.ItemReasonListBindingImpl;
import com.torvalor.ovdriver.databinding.ItemRewardListBindingImpl;
import com.torvalor.ovdriver.databinding.ItemTrackedTimeBindingImpl;
import com.torvalor.ovdriver.databinding.ItemTransactionListBindingImpl;
import com.torvalor.ovdriver.databinding.ItemUploadDocumentListBindingImpl;
import com.torvalor.ovdriver.databinding.ItemYoutubeVideoListBindingImpl;
import com.torvalor.ovdriver.databinding.MobileVerificationBindingImpl;
import com.torvalor.ovdriver.databinding.NavHeaderMainBindingImpl;
import com.torvalor.ovdriver.databinding.PermissionDialogBindingImpl;
import com.torvalor.ovdriver.databinding.PickupRequestDialogBindingImpl;
import com.torvalor.ovdriver.databinding.PickupRequestForOutstationDialogBindingImpl;
import com.torvalor.ovdriver.databinding.SpotBookingDashboardBindingImpl;
import com.torvalor.ovdriver.databinding.TrackerScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper. The library calls its overrides with a layout
 * resource id, a tag string or a property number, and a null or 0 answer signals that this mapper
 * has no entry for what was asked.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads any value above 0 as a registered layout, so a constant of 0 would
   * make its layout look unknown and return null. The numbers must stay distinct and remain
   * compile-time constants, since each one is used as a switch case label.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * The numbers run consecutively in the same order as the put calls and the switch cases. Only
   * uniqueness matters to the code, but keeping the order aligned lets a reader check that each
   * layout appears in the constant list, both lookup tables and the switch.
   */
  private static final int LAYOUT_ACTIVITYADDACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYADDCOMPLAINT = 3;

  private static final int LAYOUT_ACTIVITYALLTRANSACTIONS = 4;

  private static final int LAYOUT_ACTIVITYBOOKINGLIST = 5;

  private static final int LAYOUT_ACTIVITYCOLLECTCASH = 6;

  private static final int LAYOUT_ACTIVITYCOMPLAINTDETAIL = 7;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 8;

  private static final int LAYOUT_ACTIVITYGOTOHOME = 9;

  private static final int LAYOUT_ACTIVITYHELP = 10;

  private static final int LAYOUT_ACTIVITYHOWTOEARN = 11;

  private static final int LAYOUT_ACTIVITYINCENTIVE = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAINNEW = 14;

  private static final int LAYOUT_ACTIVITYMYREWARDS = 15;

  /**
   * Named after the layout activity_new_trip_detail_avtivity exactly. The constant, the resource
   * reference, the tag string and the binding class all use that spelling, so renaming one without
   * the others breaks the lookup for this layout.
   */
  private static final int LAYOUT_ACTIVITYNEWTRIPDETAILAVTIVITY = 16;

  private static final int LAYOUT_ACTIVITYNOTIFICAIONS = 17;

  private static final int LAYOUT_ACTIVITYONTRIP = 18;

  private static final int LAYOUT_ACTIVITYRATECARD = 19;

  private static final int LAYOUT_ACTIVITYRATING = 20;

  private static final int LAYOUT_ACTIVITYREGISTER = 21;

  private static final int LAYOUT_ACTIVITYREVIEWYOURTRIP = 22;

  private static final int LAYOUT_ACTIVITYSETTINGS = 23;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 24;

  private static final int LAYOUT_ACTIVITYTRIPDETAILS = 25;

  private static final int LAYOUT_ACTIVITYTURNOFFGPS = 26;

  private static final int LAYOUT_ACTIVITYUPLOADDOCUMENTS = 27;

  private static final int LAYOUT_ACTIVITYVERIFYMOBILE = 28;

  /**
   * From here the numbers cover layouts without the activity_ prefix: app bars, bottom sheets,
   * dialogs, fragments and list items. They go through the same code path, and nothing in this
   * class treats them differently from the screen layouts above.
   */
  private static final int LAYOUT_APPBARMAIN = 29;

  private static final int LAYOUT_AUTOCOMPLETEPLACESEARCH = 30;

  private static final int LAYOUT_BOTTOMSHEETCUSTOMMESSAGEBOX = 31;

  private static final int LAYOUT_BOTTOMSHEETFRAGMENTBACKGROUNDLOCATION = 32;

  private static final int LAYOUT_BOTTOMSHEETPAYMENTTRANSACTIONDETAILS = 33;

  private static final int LAYOUT_BOTTOMSHEETTRANSACTIONDETAILS = 34;

  private static final int LAYOUT_CABDOCUMENTSFRAGMENT = 35;

  private static final int LAYOUT_CONTENTMAIN = 36;

  private static final int LAYOUT_DIALOGCANCELBOOKING = 37;

  private static final int LAYOUT_DIALOGISSUELIST = 38;

  private static final int LAYOUT_DIALOGPREVIEWDOCUMENT = 39;

  private static final int LAYOUT_DIALOGREASONFORCANCELLATION = 40;

  private static final int LAYOUT_DRIVERDOCUMENTSFRAGMENT = 41;

  private static final int LAYOUT_FRAGMENTDAILYINCENTIVE = 42;

  private static final int LAYOUT_FRAGMENTEARNING = 43;

  private static final int LAYOUT_FRAGMENTEARNINGSANDPAYMENTS = 44;

  private static final int LAYOUT_FRAGMENTOFFERS = 45;

  private static final int LAYOUT_FRAGMENTOVERLAYPERMISSIONDIALOG = 46;

  private static final int LAYOUT_FRAGMENTPAYMENTS = 47;

  private static final int LAYOUT_FRAGMENTPERMISSIONBOTTOMSHEET = 48;

  private static final int LAYOUT_FRAGMENTTRANSACTIONDETAILBOTTOMSHEET = 49;

  /**
   * The item_ layouts, numbers 50 to 66, are bound exactly like full screens. getDataBinder needs
   * only the root view and its tag, so nothing here depends on where the view was inflated.
   */
  private static final int LAYOUT_ITEMBOOKINGLIST = 50;

  private static final int LAYOUT_ITEMCOMMENTLIST = 51;

  private static final int LAYOUT_ITEMCOMPLAINTLIST = 52;

  private static final int LAYOUT_ITEMEARNINGSDATA = 53;

  private static final int LAYOUT_ITEMINCENTIVES = 54;

  private static final int LAYOUT_ITEMISSUELIST = 55;

  private static final int LAYOUT_ITEMNOTIFICATIONLIST = 56;

  private static final int LAYOUT_ITEMOFFERSIMAGE = 57;

  private static final int LAYOUT_ITEMPAYMENTEARNIGN = 58;

  private static final int LAYOUT_ITEMPOLICIES = 59;

  private static final int LAYOUT_ITEMRATINGDATA = 60;

  private static final int LAYOUT_ITEMREASONLIST = 61;

  private static final int LAYOUT_ITEMREWARDLIST = 62;

  private static final int LAYOUT_ITEMTRACKEDTIME = 63;

  private static final int LAYOUT_ITEMTRANSACTIONLIST = 64;

  private static final int LAYOUT_ITEMUPLOADDOCUMENTLIST = 65;

  private static final int LAYOUT_ITEMYOUTUBEVIDEOLIST = 66;

  private static final int LAYOUT_MOBILEVERIFICATION = 67;

  private static final int LAYOUT_NAVHEADERMAIN = 68;

  private static final int LAYOUT_PERMISSIONDIALOG = 69;

  private static final int LAYOUT_PICKUPREQUESTDIALOG = 70;

  private static final int LAYOUT_PICKUPREQUESTFOROUTSTATIONDIALOG = 71;

  private static final int LAYOUT_SPOTBOOKINGDASHBOARD = 72;

  /**
   * 73 is the highest local number and equals the count of layouts, which matches the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A new layout would
   * take 74 and need entries in the constant list, both lookups and the switch.
   */
  private static final int LAYOUT_TRACKERSCREEN = 73;

  /**
   * Maps each R.layout resource id to its local number. Resource ids are large, scattered ints, so
   * a SparseIntArray keeps them in sorted arrays and finds a key by binary search without boxing.
   * The capacity of 73 is only a starting size, and further puts would grow it. The table is
   * filled once in the static block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Keys come from the app's R.layout constants rather than literal numbers, so the table
    // follows whatever ids the resource build assigns. Each put pairs one resource with one local
    // number. For example, R.layout.activity_about maps to 1, so a later
    // get(R.layout.activity_about) returns 1 and getDataBinder takes the activity_about case. A
    // repeated key would overwrite the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_add_account, LAYOUT_ACTIVITYADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_add_complaint, LAYOUT_ACTIVITYADDCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_all_transactions, LAYOUT_ACTIVITYALLTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_booking_list, LAYOUT_ACTIVITYBOOKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_collect_cash, LAYOUT_ACTIVITYCOLLECTCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_complaint_detail, LAYOUT_ACTIVITYCOMPLAINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_go_to_home, LAYOUT_ACTIVITYGOTOHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_how_to_earn, LAYOUT_ACTIVITYHOWTOEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_incentive, LAYOUT_ACTIVITYINCENTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_my_rewards, LAYOUT_ACTIVITYMYREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_new_trip_detail_avtivity, LAYOUT_ACTIVITYNEWTRIPDETAILAVTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_notificaions, LAYOUT_ACTIVITYNOTIFICAIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_on_trip, LAYOUT_ACTIVITYONTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_rate_card, LAYOUT_ACTIVITYRATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_rating, LAYOUT_ACTIVITYRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_review_your_trip, LAYOUT_ACTIVITYREVIEWYOURTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_trip_details, LAYOUT_ACTIVITYTRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_turn_off_gps, LAYOUT_ACTIVITYTURNOFFGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_upload_documents, LAYOUT_ACTIVITYUPLOADDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.activity_verify_mobile, LAYOUT_ACTIVITYVERIFYMOBILE);
    // The entries need not be sorted by resource id. SparseIntArray.put places each key at its
    // sorted position itself, so the order of these calls only mirrors the constants for
    // readability.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.autocomplete_place_search, LAYOUT_AUTOCOMPLETEPLACESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.bottomsheet_custom_messagebox, LAYOUT_BOTTOMSHEETCUSTOMMESSAGEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.bottomsheet_fragment_background_location, LAYOUT_BOTTOMSHEETFRAGMENTBACKGROUNDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.bottomsheet_payment_transaction_details, LAYOUT_BOTTOMSHEETPAYMENTTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.bottomsheet_transaction_details, LAYOUT_BOTTOMSHEETTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.cab_documents_fragment, LAYOUT_CABDOCUMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.dialog_cancel_booking, LAYOUT_DIALOGCANCELBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.dialog_issue_list, LAYOUT_DIALOGISSUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.dialog_preview_document, LAYOUT_DIALOGPREVIEWDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.dialog_reason_for_cancellation, LAYOUT_DIALOGREASONFORCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.driver_documents_fragment, LAYOUT_DRIVERDOCUMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.fragment_daily_incentive, LAYOUT_FRAGMENTDAILYINCENTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.fragment_earning, LAYOUT_FRAGMENTEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.fragment_earnings_and_payments, LAYOUT_FRAGMENTEARNINGSANDPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.fragment_offers, LAYOUT_FRAGMENTOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.fragment_overlay_permission_dialog, LAYOUT_FRAGMENTOVERLAYPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.fragment_payments, LAYOUT_FRAGMENTPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.fragment_permission_bottomsheet, LAYOUT_FRAGMENTPERMISSIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.fragment_transaction_detail_bottom_sheet, LAYOUT_FRAGMENTTRANSACTIONDETAILBOTTOMSHEET);
    // Item layouts are registered exactly like the others. A layout left out of this block makes
    // get return 0, so getDataBinder returns null for it even though its case and binding class
    // still exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_booking_list, LAYOUT_ITEMBOOKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_comment_list, LAYOUT_ITEMCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_complaint_list, LAYOUT_ITEMCOMPLAINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_earnings_data, LAYOUT_ITEMEARNINGSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_incentives, LAYOUT_ITEMINCENTIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_issue_list, LAYOUT_ITEMISSUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_notification_list, LAYOUT_ITEMNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_offers_image, LAYOUT_ITEMOFFERSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_payment_earnign, LAYOUT_ITEMPAYMENTEARNIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_policies, LAYOUT_ITEMPOLICIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_rating_data, LAYOUT_ITEMRATINGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_reason_list, LAYOUT_ITEMREASONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_reward_list, LAYOUT_ITEMREWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_tracked_time, LAYOUT_ITEMTRACKEDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_transaction_list, LAYOUT_ITEMTRANSACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_upload_document_list, LAYOUT_ITEMUPLOADDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.item_youtube_video_list, LAYOUT_ITEMYOUTUBEVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.mobile_verification, LAYOUT_MOBILEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.permission_dialog, LAYOUT_PERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.pickup_request_dialog, LAYOUT_PICKUPREQUESTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.pickup_request_for_outstation_dialog, LAYOUT_PICKUPREQUESTFOROUTSTATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.spot_booking_dashboard, LAYOUT_SPOTBOOKINGDASHBOARD);
    // Last of 73 puts; after this block the table holds one entry per constant above. Whether a
    // layout is reachable depends on its line here: the switch is only entered through a number
    // found in this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvalor.ovdriver.R.layout.tracker_screen, LAYOUT_TRACKERSCREEN);
  }

  /**
   * Builds the binding for a single root view. It turns layoutId into a local number and refuses a
   * registered layout whose root has no tag. In the matching case it compares the tag to the one
   * accepted string and constructs the binding with the given component and view. Unregistered
   * layouts fall through to null without touching the view, so even a null view only fails for a
   * registered layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 here rather than an exception, because SparseIntArray.get
    // falls back to 0 when the key is absent.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are real entries, which is why the constants start at 1. Everything
    // else skips straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only after the layout is known to be registered, so
      // untagged views of other layouts never reach the checks below.
      final Object tag = view.getTag();
      // A null tag raises a RuntimeException before the switch, so it never reaches the per-layout
      // IllegalArgumentException. A caller that catches only IllegalArgumentException would not
      // catch this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks one string and builds one class, and no case falls through to the next,
      // since every branch either returns or throws. Every local number from 1 to 73 has a case,
      // so a positive lookup result always ends in a return or a throw inside this switch.
      switch(localizedLayoutId) {
        // Worked trace: layoutId R.layout.activity_about gives local number 1 from the lookup. The
        // root tag is then read and must be non-null, and this case is taken.
        case  LAYOUT_ACTIVITYABOUT: {
          // The constant sits on the left of equals, so a tag of any type is compared without a
          // cast. Only a String with exactly this text matches. Any other object, such as an
          // Integer, or a string with a different suffix fails.
          if ("layout/activity_about_0".equals(tag)) {
            // The binding class is constructed with the same component and root view this method
            // received.
            return new ActivityAboutBindingImpl(component, view);
          }
          // Reached for a non-null tag that is not the expected string, for example
          // "layout/activity_about_1". The message names the layout and includes the received tag
          // through string concatenation, which calls its toString.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDACCOUNT: {
          if ("layout/activity_add_account_0".equals(tag)) {
            return new ActivityAddAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCOMPLAINT: {
          if ("layout/activity_add_complaint_0".equals(tag)) {
            return new ActivityAddComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLTRANSACTIONS: {
          if ("layout/activity_all_transactions_0".equals(tag)) {
            return new ActivityAllTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKINGLIST: {
          if ("layout/activity_booking_list_0".equals(tag)) {
            return new ActivityBookingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_booking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTCASH: {
          if ("layout/activity_collect_cash_0".equals(tag)) {
            return new ActivityCollectCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTDETAIL: {
          if ("layout/activity_complaint_detail_0".equals(tag)) {
            return new ActivityComplaintDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOTOHOME: {
          if ("layout/activity_go_to_home_0".equals(tag)) {
            return new ActivityGoToHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_go_to_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOWTOEARN: {
          if ("layout/activity_how_to_earn_0".equals(tag)) {
            return new ActivityHowToEarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_how_to_earn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCENTIVE: {
          if ("layout/activity_incentive_0".equals(tag)) {
            return new ActivityIncentiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_incentive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_main_new (local 14) is matched on its own full name. The similarly named
        // app_bar_main and content_main have their own numbers, 29 and 36, and their own cases, so
        // each tag selects only its own binding.
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new ActivityMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYREWARDS: {
          if ("layout/activity_my_rewards_0".equals(tag)) {
            return new ActivityMyRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWTRIPDETAILAVTIVITY: {
          if ("layout/activity_new_trip_detail_avtivity_0".equals(tag)) {
            return new ActivityNewTripDetailAvtivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_trip_detail_avtivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICAIONS: {
          if ("layout/activity_notificaions_0".equals(tag)) {
            return new ActivityNotificaionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notificaions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONTRIP: {
          if ("layout/activity_on_trip_0".equals(tag)) {
            return new ActivityOnTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATECARD: {
          if ("layout/activity_rate_card_0".equals(tag)) {
            return new ActivityRateCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rate_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATING: {
          if ("layout/activity_rating_0".equals(tag)) {
            return new ActivityRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWYOURTRIP: {
          if ("layout/activity_review_your_trip_0".equals(tag)) {
            return new ActivityReviewYourTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_your_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRIPDETAILS: {
          if ("layout/activity_trip_details_0".equals(tag)) {
            return new ActivityTripDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trip_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTURNOFFGPS: {
          if ("layout/activity_turn_off_gps_0".equals(tag)) {
            return new ActivityTurnOffGpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_turn_off_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADDOCUMENTS: {
          if ("layout/activity_upload_documents_0".equals(tag)) {
            return new ActivityUploadDocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYMOBILE: {
          if ("layout/activity_verify_mobile_0".equals(tag)) {
            return new ActivityVerifyMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_mobile is invalid. Received: " + tag);
        }
        // app_bar_main is checked the same way as the activity layouts. Only its own root tag is
        // looked at, and nothing in this case depends on any layout that might contain it.
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOCOMPLETEPLACESEARCH: {
          if ("layout/autocomplete_place_search_0".equals(tag)) {
            return new AutocompletePlaceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for autocomplete_place_search is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCUSTOMMESSAGEBOX: {
          if ("layout/bottomsheet_custom_messagebox_0".equals(tag)) {
            return new BottomsheetCustomMessageboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_custom_messagebox is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFRAGMENTBACKGROUNDLOCATION: {
          if ("layout/bottomsheet_fragment_background_location_0".equals(tag)) {
            return new BottomsheetFragmentBackgroundLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_fragment_background_location is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPAYMENTTRANSACTIONDETAILS: {
          if ("layout/bottomsheet_payment_transaction_details_0".equals(tag)) {
            return new BottomsheetPaymentTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_payment_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTRANSACTIONDETAILS: {
          if ("layout/bottomsheet_transaction_details_0".equals(tag)) {
            return new BottomsheetTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CABDOCUMENTSFRAGMENT: {
          if ("layout/cab_documents_fragment_0".equals(tag)) {
            return new CabDocumentsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cab_documents_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELBOOKING: {
          if ("layout/dialog_cancel_booking_0".equals(tag)) {
            return new DialogCancelBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGISSUELIST: {
          if ("layout/dialog_issue_list_0".equals(tag)) {
            return new DialogIssueListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_issue_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREVIEWDOCUMENT: {
          if ("layout/dialog_preview_document_0".equals(tag)) {
            return new DialogPreviewDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_preview_document is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREASONFORCANCELLATION: {
          if ("layout/dialog_reason_for_cancellation_0".equals(tag)) {
            return new DialogReasonForCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reason_for_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVERDOCUMENTSFRAGMENT: {
          if ("layout/driver_documents_fragment_0".equals(tag)) {
            return new DriverDocumentsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_documents_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYINCENTIVE: {
          if ("layout/fragment_daily_incentive_0".equals(tag)) {
            return new FragmentDailyIncentiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_incentive is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARNING: {
          if ("layout/fragment_earning_0".equals(tag)) {
            return new FragmentEarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARNINGSANDPAYMENTS: {
          if ("layout/fragment_earnings_and_payments_0".equals(tag)) {
            return new FragmentEarningsAndPaymentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earnings_and_payments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERS: {
          if ("layout/fragment_offers_0".equals(tag)) {
            return new FragmentOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOVERLAYPERMISSIONDIALOG: {
          if ("layout/fragment_overlay_permission_dialog_0".equals(tag)) {
            return new FragmentOverlayPermissionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overlay_permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTS: {
          if ("layout/fragment_payments_0".equals(tag)) {
            return new FragmentPaymentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONBOTTOMSHEET: {
          if ("layout/fragment_permission_bottomsheet_0".equals(tag)) {
            return new FragmentPermissionBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONDETAILBOTTOMSHEET: {
          if ("layout/fragment_transaction_detail_bottom_sheet_0".equals(tag)) {
            return new FragmentTransactionDetailBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_detail_bottom_sheet is invalid. Received: " + tag);
        }
        // The item_ cases start here. Local number 50 is item_booking_list, and its tag must read
        // "layout/item_booking_list_0" exactly, or the call throws instead of returning a binding.
        case  LAYOUT_ITEMBOOKINGLIST: {
          if ("layout/item_booking_list_0".equals(tag)) {
            return new ItemBookingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTLIST: {
          if ("layout/item_comment_list_0".equals(tag)) {
            return new ItemCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPLAINTLIST: {
          if ("layout/item_complaint_list_0".equals(tag)) {
            return new ItemComplaintListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_complaint_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEARNINGSDATA: {
          if ("layout/item_earnings_data_0".equals(tag)) {
            return new ItemEarningsDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_earnings_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCENTIVES: {
          if ("layout/item_incentives_0".equals(tag)) {
            return new ItemIncentivesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incentives is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMISSUELIST: {
          if ("layout/item_issue_list_0".equals(tag)) {
            return new ItemIssueListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_issue_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONLIST: {
          if ("layout/item_notification_list_0".equals(tag)) {
            return new ItemNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFERSIMAGE: {
          if ("layout/item_offers_image_0".equals(tag)) {
            return new ItemOffersImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offers_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTEARNIGN: {
          if ("layout/item_payment_earnign_0".equals(tag)) {
            return new ItemPaymentEarnignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_earnign is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.item_policies maps to 59. A root tag of
        // "layout/item_policies_0" returns a new ItemPoliciesBindingImpl. The same layout with a
        // null tag ends in the RuntimeException before the switch, and with any other tag in the
        // IllegalArgumentException below.
        case  LAYOUT_ITEMPOLICIES: {
          if ("layout/item_policies_0".equals(tag)) {
            return new ItemPoliciesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_policies is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATINGDATA: {
          if ("layout/item_rating_data_0".equals(tag)) {
            return new ItemRatingDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rating_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREASONLIST: {
          if ("layout/item_reason_list_0".equals(tag)) {
            return new ItemReasonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reason_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDLIST: {
          if ("layout/item_reward_list_0".equals(tag)) {
            return new ItemRewardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKEDTIME: {
          if ("layout/item_tracked_time_0".equals(tag)) {
            return new ItemTrackedTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tracked_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONLIST: {
          if ("layout/item_transaction_list_0".equals(tag)) {
            return new ItemTransactionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADDOCUMENTLIST: {
          if ("layout/item_upload_document_list_0".equals(tag)) {
            return new ItemUploadDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYOUTUBEVIDEOLIST: {
          if ("layout/item_youtube_video_list_0".equals(tag)) {
            return new ItemYoutubeVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_youtube_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MOBILEVERIFICATION: {
          if ("layout/mobile_verification_0".equals(tag)) {
            return new MobileVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONDIALOG: {
          if ("layout/permission_dialog_0".equals(tag)) {
            return new PermissionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKUPREQUESTDIALOG: {
          if ("layout/pickup_request_dialog_0".equals(tag)) {
            return new PickupRequestDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pickup_request_dialog is invalid. Received: " + tag);
        }
        // pickup_request_dialog and pickup_request_for_outstation_dialog share a prefix but are
        // separate entries. equals compares the whole string, so "layout/pickup_request_dialog_0"
        // never matches this case, and the reverse also holds.
        case  LAYOUT_PICKUPREQUESTFOROUTSTATIONDIALOG: {
          if ("layout/pickup_request_for_outstation_dialog_0".equals(tag)) {
            return new PickupRequestForOutstationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pickup_request_for_outstation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SPOTBOOKINGDASHBOARD: {
          if ("layout/spot_booking_dashboard_0".equals(tag)) {
            return new SpotBookingDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spot_booking_dashboard is invalid. Received: " + tag);
        }
        // Last case, local number 73. The lookup holds no number above 73, so there is no default
        // branch, and no value can pass the positive check without a case here.
        case  LAYOUT_TRACKERSCREEN: {
          if ("layout/tracker_screen_0".equals(tag)) {
            return new TrackerScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tracker_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every
    // registered number returns or throws inside the switch. Null is the answer for a layout this
    // mapper has no entry for.
    return null;
  }

  /**
   * Variant for a layout whose root is several views, with the tag taken from the first one. A
   * null or empty array returns null before any lookup. For a resource id in the table, the first
   * view must carry a tag, or a RuntimeException is thrown. No case label in the switch matches
   * any number, so a tagged first view also ends in return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length before reading views[0] avoids an ArrayIndexOutOfBoundsException on an
    // empty array, and a null array also returns null instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; later views in the array are not touched here. A
      // null first element would throw a NullPointerException at getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id through InnerLayoutIdLookup. It
   * returns 0 for a null tag and for any string not in that map, so 0 means unknown. Example:
   * "layout/activity_login_0" gives R.layout.activity_login, while "layout/activity_login" without
   * the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered here before InnerLayoutIdLookup is touched, so that nested class is
    // not initialized just to answer for null.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys runs that class's static block, so the map of 73
    // tags is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects, so a missing key comes back as null and is turned into 0
    // here. Returning it straight into the int result would unbox a null and throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property number into its name through InnerBrLookup. Numbers 0 to 60 have
   * entries, and SparseArray.get returns null for any other, so an unknown number yields null
   * rather than an exception. Example: 34 gives "name".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new list on every call, holding a fresh instance of each of three mappers from other
   * packages: the androidx base adapters mapper and two more. These let the caller reach layouts
   * and property numbers defined in those packages, which the tables in this class do not cover.
   * The capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.customcameraandgallery.DataBinderMapperImpl());
    result.add(new com.zaldenix.www.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table for convertBrIdToString. As a nested static class, it is initialized, and its
   * static block run, only on the first access to sKeys, not when the outer class loads. Code that
   * never asks for a property name never builds it.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 60 with no gaps, 61 entries, matching the capacity. After entry 0, the
     * names are ordered by character code, with capitals before lowercase, so driverID precedes
     * driverId.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(61);

    static {
      // Number 0 maps to "_all". In the data binding library, BR._all is 0 and stands for a change
      // to every property, which is why this name sits outside the sorted run of the other 60.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountData");
      sKeys.put(2, "accountNo");
      sKeys.put(3, "appType");
      sKeys.put(4, "bookedDriverData");
      sKeys.put(5, "booking");
      sKeys.put(6, "bookingIssue");
      sKeys.put(7, "cabDocumentDetailsList");
      sKeys.put(8, "cabID");
      sKeys.put(9, "comment");
      sKeys.put(10, "complaint");
      sKeys.put(11, "conformAccountNo");
      sKeys.put(12, "customerId");
      sKeys.put(13, "customerReferralCode");
      sKeys.put(14, "decimalFormat");
      sKeys.put(15, "document");
      sKeys.put(16, "driverDocumentDetailsList");
      sKeys.put(17, "driverID");
      // driverID at 17 and driverId at 18 are separate entries that differ only in case. The
      // lookup is by number, so each returns its own spelling and neither overwrites the other.
      sKeys.put(18, "driverId");
      sKeys.put(19, "driverStatusCode");
      sKeys.put(20, "earning");
      sKeys.put(21, "email");
      sKeys.put(22, "firstName");
      sKeys.put(23, "homeAddress");
      sKeys.put(24, "id");
      sKeys.put(25, "ifscCode");
      sKeys.put(26, "isBlocked");
      sKeys.put(27, "isCallForGPS");
      sKeys.put(28, "isDriverDocumentAndCabDocumentVerified");
      sKeys.put(29, "isRewardPointUsed");
      sKeys.put(30, "isTermsAndConditionCheck");
      sKeys.put(31, "lastName");
      sKeys.put(32, "mobileNumber");
      sKeys.put(33, "mode");
      sKeys.put(34, "name");
      sKeys.put(35, "notification");
      sKeys.put(36, "oTP");
      sKeys.put(37, "paymentAmount");
      sKeys.put(38, "pendingPaymentAmount");
      sKeys.put(39, "position");
      sKeys.put(40, "proReferralCode");
      sKeys.put(41, "profileUrl");
      sKeys.put(42, "progress");
      sKeys.put(43, "ratingDetails");
      sKeys.put(44, "ratingInfo");
      sKeys.put(45, "reasonForRejection");
      sKeys.put(46, "referBy");
      sKeys.put(47, "referralCode");
      sKeys.put(48, "rewardPoints");
      sKeys.put(49, "rewardTransaction");
      sKeys.put(50, "selected");
      sKeys.put(51, "summary");
      sKeys.put(52, "title");
      sKeys.put(53, "trackedData");
      sKeys.put(54, "transaction");
      sKeys.put(55, "tripFeedbackAndRatingInfo");
      sKeys.put(56, "tripStatusInfo");
      sKeys.put(57, "uploaded");
      sKeys.put(58, "vendorID");
      sKeys.put(59, "verified");
      // Last entry, 60. The next number, 61, is absent, so convertBrIdToString returns null for
      // it.
      sKeys.put(60, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource-id map for getLayoutId and is built on first access, like
   * InnerBrLookup. It is the inverse of the tag checks in getDataBinder. Each key here must equal
   * the string in that layout's case; otherwise getLayoutId would name a layout whose binding then
   * rejects the same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap keyed by tag text. The requested capacity of 73 rounds up to a 128-slot table,
     * whose default 0.75 load-factor threshold of 96 holds all 73 entries without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Keys follow the pattern "layout/<name>_0", with the same names as the R.layout fields. For
      // instance, "layout/activity_about_0" maps back to R.layout.activity_about, whose local
      // number 1 then leads getDataBinder to accept that same tag.
      sKeys.put("layout/activity_about_0", com.torvalor.ovdriver.R.layout.activity_about);
      sKeys.put("layout/activity_add_account_0", com.torvalor.ovdriver.R.layout.activity_add_account);
      sKeys.put("layout/activity_add_complaint_0", com.torvalor.ovdriver.R.layout.activity_add_complaint);
      sKeys.put("layout/activity_all_transactions_0", com.torvalor.ovdriver.R.layout.activity_all_transactions);
      sKeys.put("layout/activity_booking_list_0", com.torvalor.ovdriver.R.layout.activity_booking_list);
      sKeys.put("layout/activity_collect_cash_0", com.torvalor.ovdriver.R.layout.activity_collect_cash);
      sKeys.put("layout/activity_complaint_detail_0", com.torvalor.ovdriver.R.layout.activity_complaint_detail);
      sKeys.put("layout/activity_edit_profile_0", com.torvalor.ovdriver.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_go_to_home_0", com.torvalor.ovdriver.R.layout.activity_go_to_home);
      sKeys.put("layout/activity_help_0", com.torvalor.ovdriver.R.layout.activity_help);
      sKeys.put("layout/activity_how_to_earn_0", com.torvalor.ovdriver.R.layout.activity_how_to_earn);
      sKeys.put("layout/activity_incentive_0", com.torvalor.ovdriver.R.layout.activity_incentive);
      sKeys.put("layout/activity_login_0", com.torvalor.ovdriver.R.layout.activity_login);
      sKeys.put("layout/activity_main_new_0", com.torvalor.ovdriver.R.layout.activity_main_new);
      sKeys.put("layout/activity_my_rewards_0", com.torvalor.ovdriver.R.layout.activity_my_rewards);
      sKeys.put("layout/activity_new_trip_detail_avtivity_0", com.torvalor.ovdriver.R.layout.activity_new_trip_detail_avtivity);
      sKeys.put("layout/activity_notificaions_0", com.torvalor.ovdriver.R.layout.activity_notificaions);
      sKeys.put("layout/activity_on_trip_0", com.torvalor.ovdriver.R.layout.activity_on_trip);
      sKeys.put("layout/activity_rate_card_0", com.torvalor.ovdriver.R.layout.activity_rate_card);
      sKeys.put("layout/activity_rating_0", com.torvalor.ovdriver.R.layout.activity_rating);
      sKeys.put("layout/activity_register_0", com.torvalor.ovdriver.R.layout.activity_register);
      sKeys.put("layout/activity_review_your_trip_0", com.torvalor.ovdriver.R.layout.activity_review_your_trip);
      sKeys.put("layout/activity_settings_0", com.torvalor.ovdriver.R.layout.activity_settings);
      sKeys.put("layout/activity_splash_screen_0", com.torvalor.ovdriver.R.layout.activity_splash_screen);
      sKeys.put("layout/activity_trip_details_0", com.torvalor.ovdriver.R.layout.activity_trip_details);
      sKeys.put("layout/activity_turn_off_gps_0", com.torvalor.ovdriver.R.layout.activity_turn_off_gps);
      sKeys.put("layout/activity_upload_documents_0", com.torvalor.ovdriver.R.layout.activity_upload_documents);
      sKeys.put("layout/activity_verify_mobile_0", com.torvalor.ovdriver.R.layout.activity_verify_mobile);
      sKeys.put("layout/app_bar_main_0", com.torvalor.ovdriver.R.layout.app_bar_main);
      sKeys.put("layout/autocomplete_place_search_0", com.torvalor.ovdriver.R.layout.autocomplete_place_search);
      sKeys.put("layout/bottomsheet_custom_messagebox_0", com.torvalor.ovdriver.R.layout.bottomsheet_custom_messagebox);
      sKeys.put("layout/bottomsheet_fragment_background_location_0", com.torvalor.ovdriver.R.layout.bottomsheet_fragment_background_location);
      sKeys.put("layout/bottomsheet_payment_transaction_details_0", com.torvalor.ovdriver.R.layout.bottomsheet_payment_transaction_details);
      sKeys.put("layout/bottomsheet_transaction_details_0", com.torvalor.ovdriver.R.layout.bottomsheet_transaction_details);
      sKeys.put("layout/cab_documents_fragment_0", com.torvalor.ovdriver.R.layout.cab_documents_fragment);
      sKeys.put("layout/content_main_0", com.torvalor.ovdriver.R.layout.content_main);
      sKeys.put("layout/dialog_cancel_booking_0", com.torvalor.ovdriver.R.layout.dialog_cancel_booking);
      sKeys.put("layout/dialog_issue_list_0", com.torvalor.ovdriver.R.layout.dialog_issue_list);
      sKeys.put("layout/dialog_preview_document_0", com.torvalor.ovdriver.R.layout.dialog_preview_document);
      sKeys.put("layout/dialog_reason_for_cancellation_0", com.torvalor.ovdriver.R.layout.dialog_reason_for_cancellation);
      sKeys.put("layout/driver_documents_fragment_0", com.torvalor.ovdriver.R.layout.driver_documents_fragment);
      sKeys.put("layout/fragment_daily_incentive_0", com.torvalor.ovdriver.R.layout.fragment_daily_incentive);
      sKeys.put("layout/fragment_earning_0", com.torvalor.ovdriver.R.layout.fragment_earning);
      sKeys.put("layout/fragment_earnings_and_payments_0", com.torvalor.ovdriver.R.layout.fragment_earnings_and_payments);
      sKeys.put("layout/fragment_offers_0", com.torvalor.ovdriver.R.layout.fragment_offers);
      sKeys.put("layout/fragment_overlay_permission_dialog_0", com.torvalor.ovdriver.R.layout.fragment_overlay_permission_dialog);
      sKeys.put("layout/fragment_payments_0", com.torvalor.ovdriver.R.layout.fragment_payments);
      sKeys.put("layout/fragment_permission_bottomsheet_0", com.torvalor.ovdriver.R.layout.fragment_permission_bottomsheet);
      sKeys.put("layout/fragment_transaction_detail_bottom_sheet_0", com.torvalor.ovdriver.R.layout.fragment_transaction_detail_bottom_sheet);
      sKeys.put("layout/item_booking_list_0", com.torvalor.ovdriver.R.layout.item_booking_list);
      sKeys.put("layout/item_comment_list_0", com.torvalor.ovdriver.R.layout.item_comment_list);
      sKeys.put("layout/item_complaint_list_0", com.torvalor.ovdriver.R.layout.item_complaint_list);
      sKeys.put("layout/item_earnings_data_0", com.torvalor.ovdriver.R.layout.item_earnings_data);
      sKeys.put("layout/item_incentives_0", com.torvalor.ovdriver.R.layout.item_incentives);
      sKeys.put("layout/item_issue_list_0", com.torvalor.ovdriver.R.layout.item_issue_list);
      sKeys.put("layout/item_notification_list_0", com.torvalor.ovdriver.R.layout.item_notification_list);
      sKeys.put("layout/item_offers_image_0", com.torvalor.ovdriver.R.layout.item_offers_image);
      sKeys.put("layout/item_payment_earnign_0", com.torvalor.ovdriver.R.layout.item_payment_earnign);
      sKeys.put("layout/item_policies_0", com.torvalor.ovdriver.R.layout.item_policies);
      sKeys.put("layout/item_rating_data_0", com.torvalor.ovdriver.R.layout.item_rating_data);
      sKeys.put("layout/item_reason_list_0", com.torvalor.ovdriver.R.layout.item_reason_list);
      sKeys.put("layout/item_reward_list_0", com.torvalor.ovdriver.R.layout.item_reward_list);
      sKeys.put("layout/item_tracked_time_0", com.torvalor.ovdriver.R.layout.item_tracked_time);
      sKeys.put("layout/item_transaction_list_0", com.torvalor.ovdriver.R.layout.item_transaction_list);
      sKeys.put("layout/item_upload_document_list_0", com.torvalor.ovdriver.R.layout.item_upload_document_list);
      sKeys.put("layout/item_youtube_video_list_0", com.torvalor.ovdriver.R.layout.item_youtube_video_list);
      sKeys.put("layout/mobile_verification_0", com.torvalor.ovdriver.R.layout.mobile_verification);
      sKeys.put("layout/nav_header_main_0", com.torvalor.ovdriver.R.layout.nav_header_main);
      sKeys.put("layout/permission_dialog_0", com.torvalor.ovdriver.R.layout.permission_dialog);
      sKeys.put("layout/pickup_request_dialog_0", com.torvalor.ovdriver.R.layout.pickup_request_dialog);
      sKeys.put("layout/pickup_request_for_outstation_dialog_0", com.torvalor.ovdriver.R.layout.pickup_request_for_outstation_dialog);
      sKeys.put("layout/spot_booking_dashboard_0", com.torvalor.ovdriver.R.layout.spot_booking_dashboard);
      // Last of 73 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout added to that
      // table but not to this one would be bindable by resource id, yet getLayoutId would return 0
      // for its tag.
      sKeys.put("layout/tracker_screen_0", com.torvalor.ovdriver.R.layout.tracker_screen);
    }
  }
}
