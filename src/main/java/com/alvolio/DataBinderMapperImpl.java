/*
 * Finds the ViewDataBinding class for an inflated layout resource, and maps binding-variable ids
 * and root tag strings back to names and layout ids, for the androidx data-binding runtime through
 * its DataBinderMapper contract. A request enters getDataBinder, where INTERNAL_LAYOUT_ID_LOOKUP
 * turns the resource id into a dense local number from 1 to 156. Ids 101 to 150 are passed to
 * getDataBinderForLayouts101To150, and every other known id is resolved in the main switch. In
 * both places the root view's tag must equal the exact string expected for that layout, or an
 * exception is thrown. getLayoutId reads InnerLayoutIdLookup to turn such a tag back into a
 * resource id, and convertBrIdToString reads InnerBrLookup to name a variable id. All four tables
 * are static and filled once in static initializers, and this class only reads them afterwards.
 */
package com.alvolio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CheckoutBindingImpl;
import app.databinding.ActivityStoreInfoBindingImpl;
import app.databinding.ConfirmOrderPromiseBinding;
import app.databinding.GstInfoBinding;
import app.databinding.DeliveryDetailsBinding;
import app.databinding.FragmentLocationServicesBindingImpl;
import app.databinding.ContactInfoBinding;
import app.databinding.UpsellDialogBinding;
import app.databinding.InStorePaymentBinding;
import app.databinding.TosPpFragmentBinding;
import app.databinding.ListItemDealImageBindingImpl;
import app.databinding.ListItemMenuOrderBindingImpl;
import app.databinding.ActivityCustomBuilderBindingImpl;
import app.databinding.MenuHostBinding;
import app.databinding.PrizeRevealBinding;
import app.databinding.FragmentCountrySelectBindingImpl;
import app.databinding.DeliveryOptionsBinding;
import app.databinding.AccountAnimationBinding;
import app.databinding.PromoCodeBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.MainButtonsBinding;
import app.databinding.ToolbarBindingImpl;
import app.databinding.SearchResultBindingImpl;
import app.databinding.MenuItemBinding;
import app.databinding.YoutubePlayerBinding;
import app.databinding.NflPopupBinding;
import app.databinding.CreateAccountBindingImpl;
import app.databinding.FragmentDisableAccountBindingImpl;
import app.databinding.MenuItemDetailBindingImpl;
import app.databinding.OrderScanCodeBindingImpl;
import app.databinding.CvvEntryBindingImpl;
import app.databinding.MainFragmentBinding;
import app.databinding.CountryItemBindingImpl;
import app.databinding.ListItemFavoriteItemBindingImpl;
import app.databinding.ActivityCustomUiPickerBindingImpl;
import app.databinding.PreviousAddressBinding;
import app.databinding.CartItemBindingImpl;
import app.databinding.PrizeOfferBinding;
import app.databinding.CrustSelectionBinding;
import app.databinding.CrustPagerBinding;
import app.databinding.FragmentAddCardBindingImpl;
import app.databinding.ReorderBinding;
import app.databinding.VerifyAccountBinding;
import app.databinding.ToolbarTitleBindingImpl;
import app.databinding.ListDailyStoreHoursBindingImpl;
import app.databinding.FavoriteOrderItemBindingImpl;
import app.databinding.ActivityDeliveryBindingImpl;
import app.databinding.StoreCardBinding;
import app.databinding.ConfirmOrderBindingImpl;
import app.databinding.ToppingSheetBindingImpl;
import app.databinding.FragmentCurrentRewardsBindingImpl;
import app.databinding.ErrorMessageBindingImpl;
import app.databinding.NitEntryBindingImpl;
import app.databinding.FragmentReorderMenuBindingImpl;
import app.databinding.OrderDateTimeBindingImpl;
import app.databinding.OrderDetailsBinding;
import app.databinding.ListHeaderBindingImpl;
import app.databinding.NutritionInfoBinding;
import app.databinding.MainDrawerBinding;
import app.databinding.FooterItemBindingImpl;
import app.databinding.DeeplinkMessageBindingImpl;
import app.databinding.DialogVerifyPostalCodeBindingImpl;
import app.databinding.ToppingsBinding;
import app.databinding.FragmentFavoriteItemsBindingImpl;
import app.databinding.FragmentNotificationPermissionsBindingImpl;
import app.databinding.FragmentSecurityBindingImpl;
import app.databinding.ConfirmInstructionsBinding;
import app.databinding.PasswordInfoBinding;
import app.databinding.ContentBinding;
import app.databinding.SodiumWarningBinding;
import app.databinding.ActivityMainNavigationBindingImpl;
import app.databinding.ListItemToppingBindingImpl;
import app.databinding.DialogCountrySelectBindingImpl;
import app.databinding.InstructionsBindingImpl;
import app.databinding.CustomOptionsBinding;
import app.databinding.FavOrdersBindingImpl;
import app.databinding.FragmentOfflineStoreMenuBindingImpl;
import app.databinding.FragmentShowMySavingsBindingImpl;
import app.databinding.ChallengeBinding;
import app.databinding.PaymentInfoBinding;
import app.databinding.CartFooterBinding;
import app.databinding.FrcValueBinding;
import app.databinding.MenuItemFragmentBinding;
import app.databinding.MenuHeaderBindingImpl;
import app.databinding.CurrentToppingsDialogBinding;
import app.databinding.LoginFragmentBindingImpl;
import app.databinding.DealsBindingImpl;
import app.databinding.BiometricSettingsBinding;
import app.databinding.OnlineOrderStatusBinding;
import app.databinding.FragmentSplashBindingImpl;
import app.databinding.IncludeCustomOptionBindingImpl;
import app.databinding.PaymentMethodsBinding;
import app.databinding.ListItemConfirmOrderCartBindingImpl;
import app.databinding.ListItemFuturePastOrderHistoryBindingImpl;
import app.databinding.ActivityOrderConfirmationBindingImpl;
import app.databinding.CreateAccountBinding;
import app.databinding.DialogDeliveryTipBindingImpl;
import app.databinding.FragmentAccountSummaryBindingImpl;
import app.databinding.FragmentDebugSettingsBindingImpl;
import app.databinding.ForgotPasswordBinding;
import app.databinding.OrderHistoryBinding;
import app.databinding.StoreDetailsBinding;
import app.databinding.CreditCardCvvBinding;
import app.databinding.IncludePromotionDetailsBindingImpl;
import app.databinding.ListItemCreditCardBindingImpl;
import app.databinding.ListItemMenuBannerBindingImpl;
import app.databinding.OrderDetailBinding;
import app.databinding.NavigationMenuBinding;
import app.databinding.DialogMonthYearPickerBindingImpl;
import app.databinding.ChallengesListBinding;
import app.databinding.FragmentDeliveryAddressDetailsBindingImpl;
import app.databinding.RemoteConfigBinding;
import app.databinding.FragmentOrderInProgressBindingImpl;
import app.databinding.FragmentStoreSearchBindingImpl;
import app.databinding.IncludeDeliveryInstructionsBindingImpl;
import app.databinding.IncludeRowBindingImpl;
import app.databinding.ListItemCurrentOrderHistoryBindingImpl;
import app.databinding.ListItemMenuBindingImpl;
import app.databinding.OrderFlowBinding;
import app.databinding.OrderStatusStepBinding;
import app.databinding.ErrorPlateBindingImpl;
import app.databinding.FragmentCartBindingImpl;
import app.databinding.AddressSearchBindingImpl;
import app.databinding.FragmentGuestAccountExistsBindingImpl;
import app.databinding.OrderTrackerBindingImpl;
import app.databinding.FragmentThrobberBindingImpl;
import app.databinding.SaveFavoriteOrderBindingImpl;
import app.databinding.DeliveryPickupBinding;
import app.databinding.MenuItemActionBinding;
import app.databinding.ListItemMenuItemDescriptionBindingImpl;
import app.databinding.ActivityOrderHistoryBindingImpl;
import app.databinding.AccountInstructionsBinding;
import app.databinding.NumberPickerDialogBinding;
import app.databinding.FragmentChallengesGuestBindingImpl;
import app.databinding.DeliveryAddressManualBinding;
import app.databinding.FragmentGuestCreateAccountBindingImpl;
import app.databinding.FragmentPastOrdersBindingImpl;
import app.databinding.FragmentTosPpBindingImpl;
import app.databinding.AddNewCardBinding;
import app.databinding.IncludeToolbarBindingImpl;
import app.databinding.OptionRadioBinding;
import app.databinding.ListItemMenuLegalBindingImpl;
import app.databinding.ActivityPaymentBindingImpl;
import app.databinding.PreviousOrderItemBinding;
import app.databinding.DialogPhysicalLimitationInfoBindingImpl;
import app.databinding.ChallengesEmptyBinding;
import app.databinding.ContactUpdateBindingImpl;
import app.databinding.ChallengesTabsBindingImpl;
import app.databinding.PaymentOptionsBindingImpl;
import app.databinding.FragmentUpdateAccountBindingImpl;
import app.databinding.IncludeItemGooglePayBindingImpl;
import app.databinding.ToppingOverlayBindingImpl;
import app.databinding.ListItemDealBindingImpl;
import app.databinding.ListItemMenuOrderInProgressBinding;
import app.databinding.ActivityStartUpBindingImpl;
import app.databinding.StoreDetailsHoursAmenitiesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here gets a private constant numbered 1 to 156, in the sorted order of the
 * layout names. getDataBinder splits the work by dividing (id − 1) by 50, so the numbers must stay
 * dense and start at 1. Adding a layout in the middle renumbers every later constant and can move
 * entries across the 100/101 and 150/151 boundaries. The two switches must then be kept in step
 * with the split, or a case ends up in a method that is never called for its id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key with no entry and
   * getDataBinder treats 0 as unknown. A layout numbered 0 could never be told apart from an
   * unregistered one.
   */
  private static final int LAYOUT_ACTIVITYCHECKOUT = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMBUILDER = 2;

  private static final int LAYOUT_ACTIVITYCUSTOMUIPICKER = 3;

  private static final int LAYOUT_ACTIVITYDELIVERY = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMAINNAVIGATION = 6;

  private static final int LAYOUT_ACTIVITYMENUITEMDETAILS = 7;

  private static final int LAYOUT_ACTIVITYORDERCONFIRMATION = 8;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYORDERFLOW = 10;

  private static final int LAYOUT_ACTIVITYORDERHISTORY = 11;

  private static final int LAYOUT_ACTIVITYPAYMENT = 12;

  private static final int LAYOUT_ACTIVITYSTARTUP = 13;

  private static final int LAYOUT_ACTIVITYSTOREINFO = 14;

  private static final int LAYOUT_ACTIVITYSTOREMENU = 15;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 16;

  private static final int LAYOUT_CARTITEM = 17;

  private static final int LAYOUT_CONFIRMORDERBOTTOMSHEET = 18;

  private static final int LAYOUT_DEEPLINKMESSAGE = 19;

  private static final int LAYOUT_DIALOGCOUNTRYSELECT = 20;

  private static final int LAYOUT_DIALOGCURRENTTOPPINGS = 21;

  private static final int LAYOUT_DIALOGDELIVERYTIP = 22;

  private static final int LAYOUT_DIALOGMONTHYEARPICKER = 23;

  private static final int LAYOUT_DIALOGNOINTERNET = 24;

  private static final int LAYOUT_DIALOGNUMBERPICKER = 25;

  private static final int LAYOUT_DIALOGPHYSICALLIMITATIONINFO = 26;

  private static final int LAYOUT_DIALOGPICKUPREMINDER = 27;

  private static final int LAYOUT_DIALOGPRIZEERROR = 28;

  private static final int LAYOUT_DIALOGPRIZEMESSAGE = 29;

  private static final int LAYOUT_DIALOGPRIZEOFFER = 30;

  private static final int LAYOUT_DIALOGSINGLETOPPING = 31;

  private static final int LAYOUT_DIALOGVERIFYPOSTALCODE = 32;

  private static final int LAYOUT_DRIVETHRUPICKUPINSTRUCTIONS = 33;

  private static final int LAYOUT_FRAGMENTACCOUNTLOGIN = 34;

  private static final int LAYOUT_FRAGMENTACCOUNTSUMMARY = 35;

  private static final int LAYOUT_FRAGMENTACTIVECHALLENGES = 36;

  private static final int LAYOUT_FRAGMENTCART = 37;

  private static final int LAYOUT_FRAGMENTCHALLENGESGUEST = 38;

  private static final int LAYOUT_FRAGMENTCLASSICCONTENTCARDS = 39;

  private static final int LAYOUT_FRAGMENTCONTACTINFORMATION = 40;

  private static final int LAYOUT_FRAGMENTCOUNTRYSELECT = 41;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 42;

  private static final int LAYOUT_FRAGMENTCRUST = 43;

  private static final int LAYOUT_FRAGMENTCURRENTREWARDS = 44;

  private static final int LAYOUT_FRAGMENTCUSTOMLIST = 45;

  private static final int LAYOUT_FRAGMENTCUSTOMPIZZAOPTIONS = 46;

  private static final int LAYOUT_FRAGMENTDEALS = 47;

  private static final int LAYOUT_FRAGMENTDEBUGSETTINGS = 48;

  private static final int LAYOUT_FRAGMENTDELIVERYADDRESSDETAILS = 49;

  private static final int LAYOUT_FRAGMENTDELIVERYADDRESSENTRY = 50;

  private static final int LAYOUT_FRAGMENTDELIVERYADDRESSMANUALENTRY = 51;

  private static final int LAYOUT_FRAGMENTDELIVERYCONTACTBOTTOMSHEET = 52;

  private static final int LAYOUT_FRAGMENTDELIVERYINSTRUCTIONS = 53;

  private static final int LAYOUT_FRAGMENTDELIVERYPROVIDERS = 54;

  private static final int LAYOUT_FRAGMENTDISABLEACCOUNT = 55;

  private static final int LAYOUT_FRAGMENTDRAG = 56;

  private static final int LAYOUT_FRAGMENTERRORMESSAGE = 57;

  private static final int LAYOUT_FRAGMENTFAVORITEITEMS = 58;

  private static final int LAYOUT_FRAGMENTFAVORITEORDERS = 59;

  private static final int LAYOUT_FRAGMENTFINGERPRINTENROLL = 60;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 61;

  private static final int LAYOUT_FRAGMENTFRCDEBUGVALUES = 62;

  private static final int LAYOUT_FRAGMENTGUESTACCOUNTEXISTS = 63;

  private static final int LAYOUT_FRAGMENTGUESTCREATEACCOUNT = 64;

  private static final int LAYOUT_FRAGMENTLCECONTENTCARDS = 65;

  private static final int LAYOUT_FRAGMENTLOCATIONSERVICES = 66;

  private static final int LAYOUT_FRAGMENTMAINLANDING = 67;

  private static final int LAYOUT_FRAGMENTMENUITEMDETAILS = 68;

  private static final int LAYOUT_FRAGMENTNEWCREDITCARD = 69;

  private static final int LAYOUT_FRAGMENTNITENTRY = 70;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONPERMISSIONS = 71;

  private static final int LAYOUT_FRAGMENTOFFLINESTOREMENU = 72;

  private static final int LAYOUT_FRAGMENTONLINESTOREMENU = 73;

  private static final int LAYOUT_FRAGMENTORDERHISTORY = 74;

  private static final int LAYOUT_FRAGMENTORDERINPROGRESS = 75;

  private static final int LAYOUT_FRAGMENTORDERTRACKER = 76;

  private static final int LAYOUT_FRAGMENTPASTORDERS = 77;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHODS = 78;

  private static final int LAYOUT_FRAGMENTPROFILEFOLLOWUP = 79;

  private static final int LAYOUT_FRAGMENTPROMOTION = 80;

  private static final int LAYOUT_FRAGMENTQRCODE = 81;

  private static final int LAYOUT_FRAGMENTREORDERGUEST = 82;

  private static final int LAYOUT_FRAGMENTREORDERMENU = 83;

  private static final int LAYOUT_FRAGMENTSECURITY = 84;

  private static final int LAYOUT_FRAGMENTSHOWMYSAVINGS = 85;

  private static final int LAYOUT_FRAGMENTSPLASH = 86;

  private static final int LAYOUT_FRAGMENTSTOREDETAILS = 87;

  private static final int LAYOUT_FRAGMENTSTORESEARCH = 88;

  private static final int LAYOUT_FRAGMENTTHROBBER = 89;

  private static final int LAYOUT_FRAGMENTTOSPP = 90;

  private static final int LAYOUT_FRAGMENTUPDATEACCOUNT = 91;

  private static final int LAYOUT_FRAGMENTUPSELLBOTTOMSHEET = 92;

  private static final int LAYOUT_FRAGMENTUSERSETTINGS = 93;

  private static final int LAYOUT_FRAGMENTVERIFYCREDITCARD = 94;

  private static final int LAYOUT_FRAGMENTVERIFYEMAIL = 95;

  private static final int LAYOUT_FUTURETIMEPICKER = 96;

  private static final int LAYOUT_INSTOREPICKUPINSTRUCTIONS = 97;

  private static final int LAYOUT_INCLUDECHALLENGESEMPTYSTATE = 98;

  private static final int LAYOUT_INCLUDECUSTOMOPTION = 99;

  /**
   * 100 is the last id of the lower main-switch block: (100 − 1) / 50 = 99 / 50 = 1 in integer
   * division, which is not 2, so it stays in getDataBinder's own switch.
   */
  private static final int LAYOUT_INCLUDECVC3DSLAYOUT = 100;

  /**
   * 101 is the lowest id sent to getDataBinderForLayouts101To150, because (101 − 1) / 50 = 2.
   */
  private static final int LAYOUT_INCLUDEDELIVERYINSTRUCTIONS = 101;

  private static final int LAYOUT_INCLUDEFAVORITEORDERSAVELAYOUT = 102;

  private static final int LAYOUT_INCLUDEITEMADDNEWCREDITCARD = 103;

  private static final int LAYOUT_INCLUDEITEMGOOGLEPAY = 104;

  private static final int LAYOUT_INCLUDEITEMINSTOREPAYMENT = 105;

  private static final int LAYOUT_INCLUDELANDINGBUTTONS = 106;

  private static final int LAYOUT_INCLUDEMAIN = 107;

  private static final int LAYOUT_INCLUDEMAINTOOLBAR = 108;

  private static final int LAYOUT_INCLUDEORDERBARDETAILS = 109;

  private static final int LAYOUT_INCLUDEPASSWORDVERIFICATIONLAYOUT = 110;

  private static final int LAYOUT_INCLUDEPAYMENTDETAILS = 111;

  private static final int LAYOUT_INCLUDEPAYMENTDETAILSORDERHISTORY = 112;

  private static final int LAYOUT_INCLUDEPROMOTIONDETAILS = 113;

  private static final int LAYOUT_INCLUDEROW = 114;

  private static final int LAYOUT_INCLUDESERVICETYPEBUTTONS = 115;

  private static final int LAYOUT_INCLUDETOOLBAR = 116;

  private static final int LAYOUT_INCLUDETOPPING = 117;

  private static final int LAYOUT_INCLUDETOSCHECKBOXLAYOUT = 118;

  private static final int LAYOUT_INCLUDETRANSPARENTTOOLBAR = 119;

  private static final int LAYOUT_ITEMCOUNTRY = 120;

  private static final int LAYOUT_LISTDAILYSTOREHOURS = 121;

  private static final int LAYOUT_LISTHEADER = 122;

  private static final int LAYOUT_LISTITEMBLANKSPACER = 123;

  private static final int LAYOUT_LISTITEMCHECKOUTCARTFOOTER = 124;

  private static final int LAYOUT_LISTITEMCONFIRMORDERCART = 125;

  private static final int LAYOUT_LISTITEMCREDITCARD = 126;

  private static final int LAYOUT_LISTITEMCURRENTORDERHISTORY = 127;

  private static final int LAYOUT_LISTITEMCUSTOMBANNER = 128;

  private static final int LAYOUT_LISTITEMCUSTOMOPTION = 129;

  private static final int LAYOUT_LISTITEMDEAL = 130;

  private static final int LAYOUT_LISTITEMDEALIMAGE = 131;

  private static final int LAYOUT_LISTITEMDELIVERYADDRESS = 132;

  private static final int LAYOUT_LISTITEMFAVORITEITEM = 133;

  private static final int LAYOUT_LISTITEMFAVORITEORDER = 134;

  private static final int LAYOUT_LISTITEMFOOTERNUTRITIONDISCLAIMER = 135;

  private static final int LAYOUT_LISTITEMFOOTERWARNING = 136;

  private static final int LAYOUT_LISTITEMFRCVALUE = 137;

  private static final int LAYOUT_LISTITEMFUTUREPASTORDERHISTORY = 138;

  private static final int LAYOUT_LISTITEMMENU = 139;

  private static final int LAYOUT_LISTITEMMENUBANNER = 140;

  private static final int LAYOUT_LISTITEMMENUITEMDESCRIPTION = 141;

  private static final int LAYOUT_LISTITEMMENULEGAL = 142;

  private static final int LAYOUT_LISTITEMMENUORDERINPROGRESS = 143;

  private static final int LAYOUT_LISTITEMMENUORDER = 144;

  private static final int LAYOUT_LISTITEMORDER = 145;

  private static final int LAYOUT_LISTITEMPREVIOUSDELIVERYADDRESS = 146;

  private static final int LAYOUT_LISTITEMSTORESEARCH = 147;

  private static final int LAYOUT_LISTITEMSUMMARYORDERINPROGRESS = 148;

  private static final int LAYOUT_LISTITEMTOPPING = 149;

  /**
   * 150 is the highest id in that range: (150 − 1) / 50 = 149 / 50 = 2.
   */
  private static final int LAYOUT_MENUHEADER = 150;

  /**
   * From 151 the quotient becomes 3, so ids 151 to 156 go back to the main switch even though they
   * sort after the range of the separate method.
   */
  private static final int LAYOUT_NAVHEADERMAIN = 151;

  private static final int LAYOUT_NAVSUBMENUMAIN = 152;

  private static final int LAYOUT_ORDERTRACKERSTEPITEM = 153;

  private static final int LAYOUT_PIZZAPORTALPICKUPINSTRUCTIONS = 154;

  private static final int LAYOUT_REORDERITEM = 155;

  /**
   * 156 is the highest local number. The capacities of INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup are both 156, one slot per constant.
   */
  private static final int LAYOUT_STOREDETAILSHOURSAMENITIES = 156;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; a resource id that was
   * never put reads back as 0. The initial capacity equals the 156 puts in the static block. The
   * field is public and mutable, but this class only reads it after the static block has run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(156);

  static {
    // R here resolves to the R class of this package, since it is not imported. A layout with no
    // put here gets 0 from the lookup, so getDataBinder returns null for it and never reaches its
    // switch case. Each layout therefore needs an entry here, a key in InnerLayoutIdLookup and a
    // case in exactly one switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_builder, LAYOUT_ACTIVITYCUSTOMBUILDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_ui_picker, LAYOUT_ACTIVITYCUSTOMUIPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery, LAYOUT_ACTIVITYDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_navigation, LAYOUT_ACTIVITYMAINNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_item_details, LAYOUT_ACTIVITYMENUITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirmation, LAYOUT_ACTIVITYORDERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_flow, LAYOUT_ACTIVITYORDERFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_history, LAYOUT_ACTIVITYORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_up, LAYOUT_ACTIVITYSTARTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_info, LAYOUT_ACTIVITYSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_menu, LAYOUT_ACTIVITYSTOREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_item, LAYOUT_CARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_order_bottom_sheet, LAYOUT_CONFIRMORDERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deeplink_message, LAYOUT_DEEPLINKMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_country_select, LAYOUT_DIALOGCOUNTRYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_current_toppings, LAYOUT_DIALOGCURRENTTOPPINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delivery_tip, LAYOUT_DIALOGDELIVERYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_month_year_picker, LAYOUT_DIALOGMONTHYEARPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_internet, LAYOUT_DIALOGNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_number_picker, LAYOUT_DIALOGNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_physical_limitation_info, LAYOUT_DIALOGPHYSICALLIMITATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pickup_reminder, LAYOUT_DIALOGPICKUPREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prize_error, LAYOUT_DIALOGPRIZEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prize_message, LAYOUT_DIALOGPRIZEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prize_offer, LAYOUT_DIALOGPRIZEOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_topping, LAYOUT_DIALOGSINGLETOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verify_postal_code, LAYOUT_DIALOGVERIFYPOSTALCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drive_thru_pickup_instructions, LAYOUT_DRIVETHRUPICKUPINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_login, LAYOUT_FRAGMENTACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_summary, LAYOUT_FRAGMENTACCOUNTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_challenges, LAYOUT_FRAGMENTACTIVECHALLENGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenges_guest, LAYOUT_FRAGMENTCHALLENGESGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classic_content_cards, LAYOUT_FRAGMENTCLASSICCONTENTCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_information, LAYOUT_FRAGMENTCONTACTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_select, LAYOUT_FRAGMENTCOUNTRYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_account, LAYOUT_FRAGMENTCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crust, LAYOUT_FRAGMENTCRUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_rewards, LAYOUT_FRAGMENTCURRENTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_list, LAYOUT_FRAGMENTCUSTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_pizza_options, LAYOUT_FRAGMENTCUSTOMPIZZAOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deals, LAYOUT_FRAGMENTDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug_settings, LAYOUT_FRAGMENTDEBUGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_address_details, LAYOUT_FRAGMENTDELIVERYADDRESSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_address_entry, LAYOUT_FRAGMENTDELIVERYADDRESSENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_address_manual_entry, LAYOUT_FRAGMENTDELIVERYADDRESSMANUALENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_contact_bottomsheet, LAYOUT_FRAGMENTDELIVERYCONTACTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_instructions, LAYOUT_FRAGMENTDELIVERYINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_providers, LAYOUT_FRAGMENTDELIVERYPROVIDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_disable_account, LAYOUT_FRAGMENTDISABLEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drag, LAYOUT_FRAGMENTDRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_message, LAYOUT_FRAGMENTERRORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_items, LAYOUT_FRAGMENTFAVORITEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_orders, LAYOUT_FRAGMENTFAVORITEORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finger_print_enroll, LAYOUT_FRAGMENTFINGERPRINTENROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frc_debug_values, LAYOUT_FRAGMENTFRCDEBUGVALUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_account_exists, LAYOUT_FRAGMENTGUESTACCOUNTEXISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_create_account, LAYOUT_FRAGMENTGUESTCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lce_content_cards, LAYOUT_FRAGMENTLCECONTENTCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_services, LAYOUT_FRAGMENTLOCATIONSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_landing, LAYOUT_FRAGMENTMAINLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_item_details, LAYOUT_FRAGMENTMENUITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_credit_card, LAYOUT_FRAGMENTNEWCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nit_entry, LAYOUT_FRAGMENTNITENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_permissions, LAYOUT_FRAGMENTNOTIFICATIONPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_store_menu, LAYOUT_FRAGMENTOFFLINESTOREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_store_menu, LAYOUT_FRAGMENTONLINESTOREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_history, LAYOUT_FRAGMENTORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_in_progress, LAYOUT_FRAGMENTORDERINPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_tracker, LAYOUT_FRAGMENTORDERTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_past_orders, LAYOUT_FRAGMENTPASTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_methods, LAYOUT_FRAGMENTPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_follow_up, LAYOUT_FRAGMENTPROFILEFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotion, LAYOUT_FRAGMENTPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code, LAYOUT_FRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reorder_guest, LAYOUT_FRAGMENTREORDERGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reorder_menu, LAYOUT_FRAGMENTREORDERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security, LAYOUT_FRAGMENTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_my_savings, LAYOUT_FRAGMENTSHOWMYSAVINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_details, LAYOUT_FRAGMENTSTOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_search, LAYOUT_FRAGMENTSTORESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_throbber, LAYOUT_FRAGMENTTHROBBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tos_pp, LAYOUT_FRAGMENTTOSPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_account, LAYOUT_FRAGMENTUPDATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upsell_bottom_sheet, LAYOUT_FRAGMENTUPSELLBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_settings, LAYOUT_FRAGMENTUSERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_credit_card, LAYOUT_FRAGMENTVERIFYCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_email, LAYOUT_FRAGMENTVERIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.future_time_picker, LAYOUT_FUTURETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_store_pickup_instructions, LAYOUT_INSTOREPICKUPINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_challenges_empty_state, LAYOUT_INCLUDECHALLENGESEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_custom_option, LAYOUT_INCLUDECUSTOMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_cvc_3ds_layout, LAYOUT_INCLUDECVC3DSLAYOUT);
    // From this entry through menu_header the values are 101 to 150, and those layouts are
    // resolved by getDataBinderForLayouts101To150 rather than by the main switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_delivery_instructions, LAYOUT_INCLUDEDELIVERYINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_favorite_order_save_layout, LAYOUT_INCLUDEFAVORITEORDERSAVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_add_new_credit_card, LAYOUT_INCLUDEITEMADDNEWCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_google_pay, LAYOUT_INCLUDEITEMGOOGLEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_in_store_payment, LAYOUT_INCLUDEITEMINSTOREPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_landing_buttons, LAYOUT_INCLUDELANDINGBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_main, LAYOUT_INCLUDEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_main_toolbar, LAYOUT_INCLUDEMAINTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_order_bar_details, LAYOUT_INCLUDEORDERBARDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_password_verification_layout, LAYOUT_INCLUDEPASSWORDVERIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_payment_details, LAYOUT_INCLUDEPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_payment_details_order_history, LAYOUT_INCLUDEPAYMENTDETAILSORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_promotion_details, LAYOUT_INCLUDEPROMOTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_row, LAYOUT_INCLUDEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_service_type_buttons, LAYOUT_INCLUDESERVICETYPEBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_topping, LAYOUT_INCLUDETOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_tos_checkbox_layout, LAYOUT_INCLUDETOSCHECKBOXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_transparent_toolbar, LAYOUT_INCLUDETRANSPARENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_daily_store_hours, LAYOUT_LISTDAILYSTOREHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header, LAYOUT_LISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_blank_spacer, LAYOUT_LISTITEMBLANKSPACER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_checkout_cart_footer, LAYOUT_LISTITEMCHECKOUTCARTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_confirm_order_cart, LAYOUT_LISTITEMCONFIRMORDERCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_credit_card, LAYOUT_LISTITEMCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_current_order_history, LAYOUT_LISTITEMCURRENTORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_custom_banner, LAYOUT_LISTITEMCUSTOMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_custom_option, LAYOUT_LISTITEMCUSTOMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_deal, LAYOUT_LISTITEMDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_deal_image, LAYOUT_LISTITEMDEALIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_delivery_address, LAYOUT_LISTITEMDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_favorite_item, LAYOUT_LISTITEMFAVORITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_favorite_order, LAYOUT_LISTITEMFAVORITEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_footer_nutrition_disclaimer, LAYOUT_LISTITEMFOOTERNUTRITIONDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_footer_warning, LAYOUT_LISTITEMFOOTERWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_frc_value, LAYOUT_LISTITEMFRCVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_future_past_order_history, LAYOUT_LISTITEMFUTUREPASTORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_menu, LAYOUT_LISTITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_menu_banner, LAYOUT_LISTITEMMENUBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_menu_item_description, LAYOUT_LISTITEMMENUITEMDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_menu_legal, LAYOUT_LISTITEMMENULEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_menu_order_in_progress, LAYOUT_LISTITEMMENUORDERINPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_menuorder, LAYOUT_LISTITEMMENUORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_order, LAYOUT_LISTITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_previous_delivery_address, LAYOUT_LISTITEMPREVIOUSDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_store_search, LAYOUT_LISTITEMSTORESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_summary_order_in_progress, LAYOUT_LISTITEMSUMMARYORDERINPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_topping, LAYOUT_LISTITEMTOPPING);
    // menu_header is number 150, the last one handled by the separate method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_header, LAYOUT_MENUHEADER);
    // nav_header_main is number 151, so it and the five entries after it are handled by the main
    // switch again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_submenu_main, LAYOUT_NAVSUBMENUMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_tracker_step_item, LAYOUT_ORDERTRACKERSTEPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pizza_portal_pickup_instructions, LAYOUT_PIZZAPORTALPICKUPINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reorder_item, LAYOUT_REORDERITEM);
    // The last put gives the highest number, 156. The static block has run once the class is
    // initialized, before any getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_details_hours_amenities, LAYOUT_STOREDETAILSHOURSAMENITIES);
  }

  /**
   * Resolves local ids 101 to 150 the same way the main switch does. The case for the id compares
   * the tag with that layout's expected string and builds the binding from view and component, or
   * throws IllegalArgumentException naming the layout and echoing the tag. getDataBinder calls it
   * only after rejecting a null tag. Called directly with a null tag, every case's equals returns
   * false, so it throws. An id outside 101 to 150 matches no case and yields null.
   */
  public static ViewDataBinding getDataBinderForLayouts101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Every case ends in a return or a throw, so no case falls through into the next one.
    switch(localizedLayoutId) {
      // Id 101: (101 − 1) / 50 = 2, the lowest id routed here. Its binding class,
      // IncludeDeliveryInstructionsBindingImpl, differs from the one used for
      // fragment_delivery_instructions in the main switch.
      case  LAYOUT_INCLUDEDELIVERYINSTRUCTIONS: {
        // equals is called on the literal, not on the tag. A tag of another type, such as an
        // Integer, compares unequal and leads to the IllegalArgumentException instead of a
        // ClassCastException or NullPointerException.
        if ("layout/include_delivery_instructions_0".equals(tag)) {
          return new IncludeDeliveryInstructionsBindingImpl(view, component);
        }
        // The message uses string concatenation, so any tag object, including a null one on a
        // direct call, is shown through its string form.
        throw new IllegalArgumentException("The tag for include_delivery_instructions is invalid. Received: " + tag);
      }
      // The binding built here is SaveFavoriteOrderBindingImpl, whose name does not follow
      // include_favorite_order_save_layout. Code that casts the result for this layout must use
      // that class's hierarchy.
      case  LAYOUT_INCLUDEFAVORITEORDERSAVELAYOUT: {
        if ("layout/include_favorite_order_save_layout_0".equals(tag)) {
          return new SaveFavoriteOrderBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for include_favorite_order_save_layout is invalid. Received: " + tag);
      }
      // Constructs AddNewCardBinding directly rather than an Impl type. fragment_new_credit_card,
      // id 69, gets the unrelated FragmentAddCardBindingImpl in the main switch.
      case  LAYOUT_INCLUDEITEMADDNEWCREDITCARD: {
        if ("layout/include_item_add_new_credit_card_0".equals(tag)) {
          return new AddNewCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for include_item_add_new_credit_card is invalid. Received: " + tag);
      }
      // The tag string checked here is the same key InnerLayoutIdLookup maps to
      // R.layout.include_item_google_pay. getLayoutId on this tag therefore gives back the
      // resource id that led to this case.
      case  LAYOUT_INCLUDEITEMGOOGLEPAY: {
        if ("layout/include_item_google_pay_0".equals(tag)) {
          return new IncludeItemGooglePayBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for include_item_google_pay is invalid. Received: " + tag);
      }
      // include_item_in_store_payment yields InStorePaymentBinding, constructed directly.
      case  LAYOUT_INCLUDEITEMINSTOREPAYMENT: {
        if ("layout/include_item_in_store_payment_0".equals(tag)) {
          return new InStorePaymentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for include_item_in_store_payment is invalid. Received: " + tag);
      }
      // include_landing_buttons yields MainButtonsBinding, so a cast must target that class rather
      // than one named after the layout.
      case  LAYOUT_INCLUDELANDINGBUTTONS: {
        if ("layout/include_landing_buttons_0".equals(tag)) {
          return new MainButtonsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for include_landing_buttons is invalid. Received: " + tag);
      }
      // include_main yields MainFragmentBinding, while activity_main, id 5, yields
      // MainDrawerBinding in the main switch.
      case  LAYOUT_INCLUDEMAIN: {
        if ("layout/include_main_0".equals(tag)) {
          return new MainFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for include_main is invalid. Received: " + tag);
      }
      // include_main_toolbar yields ToolbarTitleBindingImpl. The two other toolbar layouts here,
      // ids 116 and 119, each build a different class.
      case  LAYOUT_INCLUDEMAINTOOLBAR: {
        if ("layout/include_main_toolbar_0".equals(tag)) {
          return new ToolbarTitleBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for include_main_toolbar is invalid. Received: " + tag);
      }
      // OrderDetailsBinding, with an s, belongs to include_order_bar_details. OrderDetailBinding
      // without the s belongs to activity_order_detail, id 9, so the two must not be swapped in a
      // cast.
      case  LAYOUT_INCLUDEORDERBARDETAILS: {
        if ("layout/include_order_bar_details_0".equals(tag)) {
          return new OrderDetailsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for include_order_bar_details is invalid. Received: " + tag);
      }
      // include_password_verification_layout yields PasswordInfoBinding.
      case  LAYOUT_INCLUDEPASSWORDVERIFICATIONLAYOUT: {
        if ("layout/include_password_verification_layout_0".equals(tag)) {
          return new PasswordInfoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for include_password_verification_layout is invalid. Received: " + tag);
      }
      // include_payment_details yields PaymentInfoBinding. Id 112 and fragment_payment_methods, id
      // 78, use different classes.
      case  LAYOUT_INCLUDEPAYMENTDETAILS: {
        if ("layout/include_payment_details_0".equals(tag)) {
          return new PaymentInfoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for include_payment_details is invalid. Received: " + tag);
      }
      // PaymentMethodsBinding belongs to include_payment_details_order_history, not to
      // fragment_payment_methods, which builds PaymentOptionsBindingImpl in the main switch.
      case  LAYOUT_INCLUDEPAYMENTDETAILSORDERHISTORY: {
        if ("layout/include_payment_details_order_history_0".equals(tag)) {
          return new PaymentMethodsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for include_payment_details_order_history is invalid. Received: " + tag);
      }
      // Id 113: (113 − 1) / 50 = 2. fragment_promotion, id 80, uses the unrelated
      // PromoCodeBinding.
      case  LAYOUT_INCLUDEPROMOTIONDETAILS: {
        if ("layout/include_promotion_details_0".equals(tag)) {
          return new IncludePromotionDetailsBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for include_promotion_details is invalid. Received: " + tag);
      }
      // Id 114: 113 / 50 = 2, so include_row is resolved only here.
      case  LAYOUT_INCLUDEROW: {
        if ("layout/include_row_0".equals(tag)) {
          return new IncludeRowBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for include_row is invalid. Received: " + tag);
      }
      // include_service_type_buttons yields DeliveryPickupBinding.
      case  LAYOUT_INCLUDESERVICETYPEBUTTONS: {
        if ("layout/include_service_type_buttons_0".equals(tag)) {
          return new DeliveryPickupBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for include_service_type_buttons is invalid. Received: " + tag);
      }
      // include_toolbar yields IncludeToolbarBindingImpl, the only toolbar layout here whose class
      // follows its layout name.
      case  LAYOUT_INCLUDETOOLBAR: {
        if ("layout/include_toolbar_0".equals(tag)) {
          return new IncludeToolbarBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
      }
      // include_topping yields ToppingOverlayBindingImpl. list_item_topping, id 149, and
      // dialog_single_topping, id 31, use other classes.
      case  LAYOUT_INCLUDETOPPING: {
        if ("layout/include_topping_0".equals(tag)) {
          return new ToppingOverlayBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for include_topping is invalid. Received: " + tag);
      }
      // TosPpFragmentBinding belongs to include_tos_checkbox_layout. fragment_tos_pp, id 90,
      // builds FragmentTosPpBindingImpl, so the similar names lead to different layouts.
      case  LAYOUT_INCLUDETOSCHECKBOXLAYOUT: {
        if ("layout/include_tos_checkbox_layout_0".equals(tag)) {
          return new TosPpFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for include_tos_checkbox_layout is invalid. Received: " + tag);
      }
      // include_transparent_toolbar yields ToolbarBindingImpl.
      case  LAYOUT_INCLUDETRANSPARENTTOOLBAR: {
        if ("layout/include_transparent_toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for include_transparent_toolbar is invalid. Received: " + tag);
      }
      // item_country is number 120 because "item_" sorts after every "include_" name. Its binding
      // is CountryItemBindingImpl.
      case  LAYOUT_ITEMCOUNTRY: {
        if ("layout/item_country_0".equals(tag)) {
          return new CountryItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
      }
      // Id 121: (121 − 1) / 50 = 2.
      case  LAYOUT_LISTDAILYSTOREHOURS: {
        if ("layout/list_daily_store_hours_0".equals(tag)) {
          return new ListDailyStoreHoursBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_daily_store_hours is invalid. Received: " + tag);
      }
      // Id 122, list_header, yields ListHeaderBindingImpl.
      case  LAYOUT_LISTHEADER: {
        if ("layout/list_header_0".equals(tag)) {
          return new ListHeaderBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_header is invalid. Received: " + tag);
      }
      // list_item_blank_spacer yields ContentBinding, whose name does not follow the layout.
      case  LAYOUT_LISTITEMBLANKSPACER: {
        if ("layout/list_item_blank_spacer_0".equals(tag)) {
          return new ContentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_blank_spacer is invalid. Received: " + tag);
      }
      // list_item_checkout_cart_footer yields CartFooterBinding.
      case  LAYOUT_LISTITEMCHECKOUTCARTFOOTER: {
        if ("layout/list_item_checkout_cart_footer_0".equals(tag)) {
          return new CartFooterBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_checkout_cart_footer is invalid. Received: " + tag);
      }
      // Id 125 builds ListItemConfirmOrderCartBindingImpl, which differs from cart_item's
      // CartItemBindingImpl, id 17.
      case  LAYOUT_LISTITEMCONFIRMORDERCART: {
        if ("layout/list_item_confirm_order_cart_0".equals(tag)) {
          return new ListItemConfirmOrderCartBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_confirm_order_cart is invalid. Received: " + tag);
      }
      // Id 126: 125 / 50 = 2.
      case  LAYOUT_LISTITEMCREDITCARD: {
        if ("layout/list_item_credit_card_0".equals(tag)) {
          return new ListItemCreditCardBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_credit_card is invalid. Received: " + tag);
      }
      // Id 127: current order history items use ListItemCurrentOrderHistoryBindingImpl, and future
      // or past ones, id 138, use a separate class.
      case  LAYOUT_LISTITEMCURRENTORDERHISTORY: {
        if ("layout/list_item_current_order_history_0".equals(tag)) {
          return new ListItemCurrentOrderHistoryBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_current_order_history is invalid. Received: " + tag);
      }
      // list_item_custom_banner yields MenuItemActionBinding.
      case  LAYOUT_LISTITEMCUSTOMBANNER: {
        if ("layout/list_item_custom_banner_0".equals(tag)) {
          return new MenuItemActionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_custom_banner is invalid. Received: " + tag);
      }
      // list_item_custom_option yields OptionRadioBinding. include_custom_option, id 99, builds
      // IncludeCustomOptionBindingImpl in the main switch.
      case  LAYOUT_LISTITEMCUSTOMOPTION: {
        if ("layout/list_item_custom_option_0".equals(tag)) {
          return new OptionRadioBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_custom_option is invalid. Received: " + tag);
      }
      // list_item_deal and list_item_deal_image, ids 130 and 131, build two distinct Impl classes.
      // Example: 129 / 50 = 2 routes 130 here.
      case  LAYOUT_LISTITEMDEAL: {
        if ("layout/list_item_deal_0".equals(tag)) {
          return new ListItemDealBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_deal is invalid. Received: " + tag);
      }
      // Id 131: 130 / 50 = 2.
      case  LAYOUT_LISTITEMDEALIMAGE: {
        if ("layout/list_item_deal_image_0".equals(tag)) {
          return new ListItemDealImageBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_deal_image is invalid. Received: " + tag);
      }
      // list_item_delivery_address yields SearchResultBindingImpl.
      // list_item_previous_delivery_address, id 146, yields PreviousAddressBinding.
      case  LAYOUT_LISTITEMDELIVERYADDRESS: {
        if ("layout/list_item_delivery_address_0".equals(tag)) {
          return new SearchResultBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_delivery_address is invalid. Received: " + tag);
      }
      // Id 133: 132 / 50 = 2.
      case  LAYOUT_LISTITEMFAVORITEITEM: {
        if ("layout/list_item_favorite_item_0".equals(tag)) {
          return new ListItemFavoriteItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_favorite_item is invalid. Received: " + tag);
      }
      // list_item_favorite_order yields FavoriteOrderItemBindingImpl. fragment_favorite_orders, id
      // 59, yields FavOrdersBindingImpl.
      case  LAYOUT_LISTITEMFAVORITEORDER: {
        if ("layout/list_item_favorite_order_0".equals(tag)) {
          return new FavoriteOrderItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_favorite_order is invalid. Received: " + tag);
      }
      // list_item_footer_nutrition_disclaimer yields NutritionInfoBinding.
      case  LAYOUT_LISTITEMFOOTERNUTRITIONDISCLAIMER: {
        if ("layout/list_item_footer_nutrition_disclaimer_0".equals(tag)) {
          return new NutritionInfoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_footer_nutrition_disclaimer is invalid. Received: " + tag);
      }
      // list_item_footer_warning yields SodiumWarningBinding.
      case  LAYOUT_LISTITEMFOOTERWARNING: {
        if ("layout/list_item_footer_warning_0".equals(tag)) {
          return new SodiumWarningBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_footer_warning is invalid. Received: " + tag);
      }
      // list_item_frc_value yields FrcValueBinding. fragment_frc_debug_values, id 62, yields
      // RemoteConfigBinding.
      case  LAYOUT_LISTITEMFRCVALUE: {
        if ("layout/list_item_frc_value_0".equals(tag)) {
          return new FrcValueBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_frc_value is invalid. Received: " + tag);
      }
      // Id 138: 137 / 50 = 2.
      case  LAYOUT_LISTITEMFUTUREPASTORDERHISTORY: {
        if ("layout/list_item_future_past_order_history_0".equals(tag)) {
          return new ListItemFuturePastOrderHistoryBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_future_past_order_history is invalid. Received: " + tag);
      }
      // Id 139: 138 / 50 = 2.
      case  LAYOUT_LISTITEMMENU: {
        if ("layout/list_item_menu_0".equals(tag)) {
          return new ListItemMenuBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_menu is invalid. Received: " + tag);
      }
      // Id 140: 139 / 50 = 2.
      case  LAYOUT_LISTITEMMENUBANNER: {
        if ("layout/list_item_menu_banner_0".equals(tag)) {
          return new ListItemMenuBannerBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_banner is invalid. Received: " + tag);
      }
      // Id 141: 140 / 50 = 2.
      case  LAYOUT_LISTITEMMENUITEMDESCRIPTION: {
        if ("layout/list_item_menu_item_description_0".equals(tag)) {
          return new ListItemMenuItemDescriptionBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_item_description is invalid. Received: " + tag);
      }
      // Id 142: 141 / 50 = 2.
      case  LAYOUT_LISTITEMMENULEGAL: {
        if ("layout/list_item_menu_legal_0".equals(tag)) {
          return new ListItemMenuLegalBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_legal is invalid. Received: " + tag);
      }
      // Constructs ListItemMenuOrderInProgressBinding directly. The next case, id 144, builds
      // ListItemMenuOrderBindingImpl for a layout of a different name.
      case  LAYOUT_LISTITEMMENUORDERINPROGRESS: {
        if ("layout/list_item_menu_order_in_progress_0".equals(tag)) {
          return new ListItemMenuOrderInProgressBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_order_in_progress is invalid. Received: " + tag);
      }
      // The layout name and tag here are list_item_menuorder, with no underscore between menu and
      // order. A tag spelled with one matches no key and throws.
      case  LAYOUT_LISTITEMMENUORDER: {
        if ("layout/list_item_menuorder_0".equals(tag)) {
          return new ListItemMenuOrderBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_menuorder is invalid. Received: " + tag);
      }
      // list_item_order yields MenuItemBinding.
      case  LAYOUT_LISTITEMORDER: {
        if ("layout/list_item_order_0".equals(tag)) {
          return new MenuItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_order is invalid. Received: " + tag);
      }
      // Id 146 builds PreviousAddressBinding directly.
      case  LAYOUT_LISTITEMPREVIOUSDELIVERYADDRESS: {
        if ("layout/list_item_previous_delivery_address_0".equals(tag)) {
          return new PreviousAddressBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_previous_delivery_address is invalid. Received: " + tag);
      }
      // list_item_store_search yields StoreCardBinding.
      case  LAYOUT_LISTITEMSTORESEARCH: {
        if ("layout/list_item_store_search_0".equals(tag)) {
          return new StoreCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_store_search is invalid. Received: " + tag);
      }
      // list_item_summary_order_in_progress yields FooterItemBindingImpl.
      case  LAYOUT_LISTITEMSUMMARYORDERINPROGRESS: {
        if ("layout/list_item_summary_order_in_progress_0".equals(tag)) {
          return new FooterItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_summary_order_in_progress is invalid. Received: " + tag);
      }
      // Id 149: 148 / 50 = 2.
      case  LAYOUT_LISTITEMTOPPING: {
        if ("layout/list_item_topping_0".equals(tag)) {
          return new ListItemToppingBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for list_item_topping is invalid. Received: " + tag);
      }
      // Id 150, the last routed here: 149 / 50 = 2. menu_header yields MenuHeaderBindingImpl.
      case  LAYOUT_MENUHEADER: {
        if ("layout/menu_header_0".equals(tag)) {
          return new MenuHeaderBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for menu_header is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150, because every case above returns or throws.
    // getDataBinder never passes such an id.
    return null;
  }

  /**
   * Returns the binding for a single inflated root view. The resource id is first turned into a
   * local number, and 0 skips everything and returns null, so a layout this mapper does not know
   * is not bound by it. For a known id, a null tag throws RuntimeException. The id is then
   * resolved either by getDataBinderForLayouts101To150 or by the switch below. Both construct the
   * binding from view and component, or throw IllegalArgumentException when the tag is not the one
   * that layout expects.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.list_item_deal reads back 130, and any id not put in the static block
    // reads back 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 156, so this test only separates registered layouts
    // from the rest.
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, so views of other layouts may carry any tag
      // or none without an error here.
      final Object tag = view.getTag();
      // A registered layout with a null tag throws RuntimeException, not IllegalArgumentException.
      // Callers catching only the latter will not see this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts 101 to 150 are bound by a separate method.
      if ((localizedLayoutId - 1) / 50 == 2) {
        // Example: id 130 gives (130 − 1) / 50 = 129 / 50 = 2 and is sent there. Id 100 gives 99 /
        // 50 = 1 and id 151 gives 150 / 50 = 3, so both stay for the switch below. Ids 1 to 50
        // give 0, and 51 to 100 give 1.
        return getDataBinderForLayouts101To150(component, view, localizedLayoutId, tag);
      }
      // This switch holds ids 1 to 100 and 151 to 156. Ids 101 to 150 have already returned or
      // thrown above.
      switch(localizedLayoutId) {
        // activity_checkout yields CheckoutBindingImpl, a class name that does not follow the
        // layout name.
        case  LAYOUT_ACTIVITYCHECKOUT: {
          if ("layout/activity_checkout_0".equals(tag)) {
            return new CheckoutBindingImpl(view, component);
          }
          // Throwing here instead of returning null means a root whose tag belongs to another
          // layout fails at once rather than producing no binding.
          throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
        }
        // Id 2: (2 − 1) / 50 = 0, so it is resolved here.
        case  LAYOUT_ACTIVITYCUSTOMBUILDER: {
          if ("layout/activity_custom_builder_0".equals(tag)) {
            return new ActivityCustomBuilderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_custom_builder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMUIPICKER: {
          if ("layout/activity_custom_ui_picker_0".equals(tag)) {
            return new ActivityCustomUiPickerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_custom_ui_picker is invalid. Received: " + tag);
        }
        // Id 4, activity_delivery, builds ActivityDeliveryBindingImpl.
        case  LAYOUT_ACTIVITYDELIVERY: {
          if ("layout/activity_delivery_0".equals(tag)) {
            return new ActivityDeliveryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_delivery is invalid. Received: " + tag);
        }
        // activity_main yields MainDrawerBinding, while activity_main_navigation, id 6, yields
        // ActivityMainNavigationBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainDrawerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNAVIGATION: {
          if ("layout/activity_main_navigation_0".equals(tag)) {
            return new ActivityMainNavigationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main_navigation is invalid. Received: " + tag);
        }
        // activity_menu_item_details yields MenuItemFragmentBinding. fragment_menu_item_details,
        // id 68, yields MenuItemDetailBindingImpl.
        case  LAYOUT_ACTIVITYMENUITEMDETAILS: {
          if ("layout/activity_menu_item_details_0".equals(tag)) {
            return new MenuItemFragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_menu_item_details is invalid. Received: " + tag);
        }
        // Id 8 builds ActivityOrderConfirmationBindingImpl.
        case  LAYOUT_ACTIVITYORDERCONFIRMATION: {
          if ("layout/activity_order_confirmation_0".equals(tag)) {
            return new ActivityOrderConfirmationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirmation is invalid. Received: " + tag);
        }
        // OrderDetailBinding, without an s, belongs to activity_order_detail.
        // include_order_bar_details, id 109, builds OrderDetailsBinding.
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new OrderDetailBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        // activity_order_flow yields OrderFlowBinding, constructed directly.
        case  LAYOUT_ACTIVITYORDERFLOW: {
          if ("layout/activity_order_flow_0".equals(tag)) {
            return new OrderFlowBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_order_flow is invalid. Received: " + tag);
        }
        // activity_order_history yields ActivityOrderHistoryBindingImpl. fragment_order_history,
        // id 74, yields OrderHistoryBinding.
        case  LAYOUT_ACTIVITYORDERHISTORY: {
          if ("layout/activity_order_history_0".equals(tag)) {
            return new ActivityOrderHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_order_history is invalid. Received: " + tag);
        }
        // Id 12: 11 / 50 = 0.
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        // Id 13 builds ActivityStartUpBindingImpl.
        case  LAYOUT_ACTIVITYSTARTUP: {
          if ("layout/activity_start_up_0".equals(tag)) {
            return new ActivityStartUpBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_start_up is invalid. Received: " + tag);
        }
        // activity_store_info builds ActivityStoreInfoBindingImpl, while activity_store_menu, id
        // 15, builds MenuHostBinding.
        case  LAYOUT_ACTIVITYSTOREINFO: {
          if ("layout/activity_store_info_0".equals(tag)) {
            return new ActivityStoreInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_store_info is invalid. Received: " + tag);
        }
        // activity_store_menu yields MenuHostBinding.
        case  LAYOUT_ACTIVITYSTOREMENU: {
          if ("layout/activity_store_menu_0".equals(tag)) {
            return new MenuHostBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_store_menu is invalid. Received: " + tag);
        }
        // The binding class built for activity_video_player is named differently from the layout,
        // so casts must use the class in this case.
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new YoutubePlayerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        // cart_item yields CartItemBindingImpl.
        case  LAYOUT_CARTITEM: {
          if ("layout/cart_item_0".equals(tag)) {
            return new CartItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for cart_item is invalid. Received: " + tag);
        }
        // confirm_order_bottom_sheet yields ConfirmOrderBindingImpl.
        case  LAYOUT_CONFIRMORDERBOTTOMSHEET: {
          if ("layout/confirm_order_bottom_sheet_0".equals(tag)) {
            return new ConfirmOrderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for confirm_order_bottom_sheet is invalid. Received: " + tag);
        }
        // Id 19 builds DeeplinkMessageBindingImpl.
        case  LAYOUT_DEEPLINKMESSAGE: {
          if ("layout/deeplink_message_0".equals(tag)) {
            return new DeeplinkMessageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for deeplink_message is invalid. Received: " + tag);
        }
        // dialog_country_select builds DialogCountrySelectBindingImpl. fragment_country_select, id
        // 41, builds FragmentCountrySelectBindingImpl.
        case  LAYOUT_DIALOGCOUNTRYSELECT: {
          if ("layout/dialog_country_select_0".equals(tag)) {
            return new DialogCountrySelectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_country_select is invalid. Received: " + tag);
        }
        // dialog_current_toppings yields CurrentToppingsDialogBinding.
        case  LAYOUT_DIALOGCURRENTTOPPINGS: {
          if ("layout/dialog_current_toppings_0".equals(tag)) {
            return new CurrentToppingsDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_current_toppings is invalid. Received: " + tag);
        }
        // Id 22: 21 / 50 = 0.
        case  LAYOUT_DIALOGDELIVERYTIP: {
          if ("layout/dialog_delivery_tip_0".equals(tag)) {
            return new DialogDeliveryTipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_delivery_tip is invalid. Received: " + tag);
        }
        // Id 23 builds DialogMonthYearPickerBindingImpl.
        case  LAYOUT_DIALOGMONTHYEARPICKER: {
          if ("layout/dialog_month_year_picker_0".equals(tag)) {
            return new DialogMonthYearPickerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_month_year_picker is invalid. Received: " + tag);
        }
        // dialog_no_internet yields ErrorPlateBindingImpl. fragment_error_message, id 57, yields
        // ErrorMessageBindingImpl.
        case  LAYOUT_DIALOGNOINTERNET: {
          if ("layout/dialog_no_internet_0".equals(tag)) {
            return new ErrorPlateBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_no_internet is invalid. Received: " + tag);
        }
        // dialog_number_picker yields NumberPickerDialogBinding.
        case  LAYOUT_DIALOGNUMBERPICKER: {
          if ("layout/dialog_number_picker_0".equals(tag)) {
            return new NumberPickerDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_number_picker is invalid. Received: " + tag);
        }
        // Id 26: 25 / 50 = 0.
        case  LAYOUT_DIALOGPHYSICALLIMITATIONINFO: {
          if ("layout/dialog_physical_limitation_info_0".equals(tag)) {
            return new DialogPhysicalLimitationInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_physical_limitation_info is invalid. Received: " + tag);
        }
        // dialog_pickup_reminder yields ConfirmOrderPromiseBinding.
        case  LAYOUT_DIALOGPICKUPREMINDER: {
          if ("layout/dialog_pickup_reminder_0".equals(tag)) {
            return new ConfirmOrderPromiseBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_pickup_reminder is invalid. Received: " + tag);
        }
        // dialog_prize_error yields PrizeRevealBinding.
        case  LAYOUT_DIALOGPRIZEERROR: {
          if ("layout/dialog_prize_error_0".equals(tag)) {
            return new PrizeRevealBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_prize_error is invalid. Received: " + tag);
        }
        // dialog_prize_message builds a class whose name does not follow the layout, so a cast
        // must use the one constructed here.
        case  LAYOUT_DIALOGPRIZEMESSAGE: {
          if ("layout/dialog_prize_message_0".equals(tag)) {
            return new NflPopupBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_prize_message is invalid. Received: " + tag);
        }
        // dialog_prize_offer yields PrizeOfferBinding.
        case  LAYOUT_DIALOGPRIZEOFFER: {
          if ("layout/dialog_prize_offer_0".equals(tag)) {
            return new PrizeOfferBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_prize_offer is invalid. Received: " + tag);
        }
        // dialog_single_topping yields ToppingSheetBindingImpl.
        case  LAYOUT_DIALOGSINGLETOPPING: {
          if ("layout/dialog_single_topping_0".equals(tag)) {
            return new ToppingSheetBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_single_topping is invalid. Received: " + tag);
        }
        // Id 32: 31 / 50 = 0.
        case  LAYOUT_DIALOGVERIFYPOSTALCODE: {
          if ("layout/dialog_verify_postal_code_0".equals(tag)) {
            return new DialogVerifyPostalCodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_verify_postal_code is invalid. Received: " + tag);
        }
        // drive_thru_pickup_instructions yields InstructionsBindingImpl.
        // in_store_pickup_instructions, id 97, and pizza_portal_pickup_instructions, id 154, each
        // build a different class.
        case  LAYOUT_DRIVETHRUPICKUPINSTRUCTIONS: {
          if ("layout/drive_thru_pickup_instructions_0".equals(tag)) {
            return new InstructionsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for drive_thru_pickup_instructions is invalid. Received: " + tag);
        }
        // fragment_account_login yields LoginFragmentBindingImpl.
        case  LAYOUT_FRAGMENTACCOUNTLOGIN: {
          if ("layout/fragment_account_login_0".equals(tag)) {
            return new LoginFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_account_login is invalid. Received: " + tag);
        }
        // Id 35 builds FragmentAccountSummaryBindingImpl.
        case  LAYOUT_FRAGMENTACCOUNTSUMMARY: {
          if ("layout/fragment_account_summary_0".equals(tag)) {
            return new FragmentAccountSummaryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_account_summary is invalid. Received: " + tag);
        }
        // fragment_active_challenges yields ChallengesListBinding.
        case  LAYOUT_FRAGMENTACTIVECHALLENGES: {
          if ("layout/fragment_active_challenges_0".equals(tag)) {
            return new ChallengesListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_active_challenges is invalid. Received: " + tag);
        }
        // Id 37: 36 / 50 = 0.
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        // fragment_challenges_guest builds FragmentChallengesGuestBindingImpl.
        case  LAYOUT_FRAGMENTCHALLENGESGUEST: {
          if ("layout/fragment_challenges_guest_0".equals(tag)) {
            return new FragmentChallengesGuestBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_challenges_guest is invalid. Received: " + tag);
        }
        // fragment_classic_content_cards yields ChallengesEmptyBinding.
        // include_challenges_empty_state, id 98, yields ChallengeBinding.
        case  LAYOUT_FRAGMENTCLASSICCONTENTCARDS: {
          if ("layout/fragment_classic_content_cards_0".equals(tag)) {
            return new ChallengesEmptyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_classic_content_cards is invalid. Received: " + tag);
        }
        // fragment_contact_information yields GstInfoBinding. ContactInfoBinding belongs to
        // fragment_profile_follow_up, id 79.
        case  LAYOUT_FRAGMENTCONTACTINFORMATION: {
          if ("layout/fragment_contact_information_0".equals(tag)) {
            return new GstInfoBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_information is invalid. Received: " + tag);
        }
        // Id 41: 40 / 50 = 0.
        case  LAYOUT_FRAGMENTCOUNTRYSELECT: {
          if ("layout/fragment_country_select_0".equals(tag)) {
            return new FragmentCountrySelectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_country_select is invalid. Received: " + tag);
        }
        // fragment_create_account yields CreateAccountBindingImpl. nav_header_main, id 151,
        // constructs CreateAccountBinding directly, so the two layouts produce different runtime
        // classes.
        case  LAYOUT_FRAGMENTCREATEACCOUNT: {
          if ("layout/fragment_create_account_0".equals(tag)) {
            return new CreateAccountBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
        }
        // fragment_crust yields CrustSelectionBinding. fragment_drag, id 56, yields
        // CrustPagerBinding.
        case  LAYOUT_FRAGMENTCRUST: {
          if ("layout/fragment_crust_0".equals(tag)) {
            return new CrustSelectionBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_crust is invalid. Received: " + tag);
        }
        // Id 44 builds FragmentCurrentRewardsBindingImpl.
        case  LAYOUT_FRAGMENTCURRENTREWARDS: {
          if ("layout/fragment_current_rewards_0".equals(tag)) {
            return new FragmentCurrentRewardsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_current_rewards is invalid. Received: " + tag);
        }
        // fragment_custom_list yields ToppingsBinding.
        case  LAYOUT_FRAGMENTCUSTOMLIST: {
          if ("layout/fragment_custom_list_0".equals(tag)) {
            return new ToppingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_list is invalid. Received: " + tag);
        }
        // fragment_custom_pizza_options yields CustomOptionsBinding.
        case  LAYOUT_FRAGMENTCUSTOMPIZZAOPTIONS: {
          if ("layout/fragment_custom_pizza_options_0".equals(tag)) {
            return new CustomOptionsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_pizza_options is invalid. Received: " + tag);
        }
        // fragment_deals yields DealsBindingImpl.
        case  LAYOUT_FRAGMENTDEALS: {
          if ("layout/fragment_deals_0".equals(tag)) {
            return new DealsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_deals is invalid. Received: " + tag);
        }
        // Id 48 builds FragmentDebugSettingsBindingImpl. fragment_user_settings, id 93, builds
        // SettingsBindingImpl.
        case  LAYOUT_FRAGMENTDEBUGSETTINGS: {
          if ("layout/fragment_debug_settings_0".equals(tag)) {
            return new FragmentDebugSettingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_debug_settings is invalid. Received: " + tag);
        }
        // Id 49: 48 / 50 = 0.
        case  LAYOUT_FRAGMENTDELIVERYADDRESSDETAILS: {
          if ("layout/fragment_delivery_address_details_0".equals(tag)) {
            return new FragmentDeliveryAddressDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_address_details is invalid. Received: " + tag);
        }
        // Id 50 gives (50 − 1) / 50 = 0. fragment_delivery_address_entry yields
        // AddressSearchBindingImpl.
        case  LAYOUT_FRAGMENTDELIVERYADDRESSENTRY: {
          if ("layout/fragment_delivery_address_entry_0".equals(tag)) {
            return new AddressSearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_address_entry is invalid. Received: " + tag);
        }
        // Id 51 gives 50 / 50 = 1, still resolved in this switch. The layout yields
        // DeliveryAddressManualBinding.
        case  LAYOUT_FRAGMENTDELIVERYADDRESSMANUALENTRY: {
          if ("layout/fragment_delivery_address_manual_entry_0".equals(tag)) {
            return new DeliveryAddressManualBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_address_manual_entry is invalid. Received: " + tag);
        }
        // fragment_delivery_contact_bottomsheet yields ContactUpdateBindingImpl.
        case  LAYOUT_FRAGMENTDELIVERYCONTACTBOTTOMSHEET: {
          if ("layout/fragment_delivery_contact_bottomsheet_0".equals(tag)) {
            return new ContactUpdateBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_contact_bottomsheet is invalid. Received: " + tag);
        }
        // fragment_delivery_instructions yields DeliveryDetailsBinding.
        // include_delivery_instructions, id 101, is handled by the other method with a different
        // class.
        case  LAYOUT_FRAGMENTDELIVERYINSTRUCTIONS: {
          if ("layout/fragment_delivery_instructions_0".equals(tag)) {
            return new DeliveryDetailsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_instructions is invalid. Received: " + tag);
        }
        // fragment_delivery_providers yields DeliveryOptionsBinding.
        case  LAYOUT_FRAGMENTDELIVERYPROVIDERS: {
          if ("layout/fragment_delivery_providers_0".equals(tag)) {
            return new DeliveryOptionsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_providers is invalid. Received: " + tag);
        }
        // Id 55 builds FragmentDisableAccountBindingImpl.
        case  LAYOUT_FRAGMENTDISABLEACCOUNT: {
          if ("layout/fragment_disable_account_0".equals(tag)) {
            return new FragmentDisableAccountBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_disable_account is invalid. Received: " + tag);
        }
        // fragment_drag yields CrustPagerBinding.
        case  LAYOUT_FRAGMENTDRAG: {
          if ("layout/fragment_drag_0".equals(tag)) {
            return new CrustPagerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_drag is invalid. Received: " + tag);
        }
        // fragment_error_message yields ErrorMessageBindingImpl.
        case  LAYOUT_FRAGMENTERRORMESSAGE: {
          if ("layout/fragment_error_message_0".equals(tag)) {
            return new ErrorMessageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_error_message is invalid. Received: " + tag);
        }
        // Id 58 builds FragmentFavoriteItemsBindingImpl. list_item_favorite_item, id 133, builds
        // ListItemFavoriteItemBindingImpl.
        case  LAYOUT_FRAGMENTFAVORITEITEMS: {
          if ("layout/fragment_favorite_items_0".equals(tag)) {
            return new FragmentFavoriteItemsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_items is invalid. Received: " + tag);
        }
        // fragment_favorite_orders yields FavOrdersBindingImpl.
        case  LAYOUT_FRAGMENTFAVORITEORDERS: {
          if ("layout/fragment_favorite_orders_0".equals(tag)) {
            return new FavOrdersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_orders is invalid. Received: " + tag);
        }
        // fragment_finger_print_enroll yields BiometricSettingsBinding.
        case  LAYOUT_FRAGMENTFINGERPRINTENROLL: {
          if ("layout/fragment_finger_print_enroll_0".equals(tag)) {
            return new BiometricSettingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_finger_print_enroll is invalid. Received: " + tag);
        }
        // fragment_forgot_password yields ForgotPasswordBinding, constructed directly.
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new ForgotPasswordBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        // fragment_frc_debug_values yields RemoteConfigBinding.
        case  LAYOUT_FRAGMENTFRCDEBUGVALUES: {
          if ("layout/fragment_frc_debug_values_0".equals(tag)) {
            return new RemoteConfigBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_frc_debug_values is invalid. Received: " + tag);
        }
        // Id 63: 62 / 50 = 1.
        case  LAYOUT_FRAGMENTGUESTACCOUNTEXISTS: {
          if ("layout/fragment_guest_account_exists_0".equals(tag)) {
            return new FragmentGuestAccountExistsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_account_exists is invalid. Received: " + tag);
        }
        // Id 64 builds FragmentGuestCreateAccountBindingImpl, separate from the
        // CreateAccountBindingImpl of id 42.
        case  LAYOUT_FRAGMENTGUESTCREATEACCOUNT: {
          if ("layout/fragment_guest_create_account_0".equals(tag)) {
            return new FragmentGuestCreateAccountBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_create_account is invalid. Received: " + tag);
        }
        // fragment_lce_content_cards yields ChallengesTabsBindingImpl.
        case  LAYOUT_FRAGMENTLCECONTENTCARDS: {
          if ("layout/fragment_lce_content_cards_0".equals(tag)) {
            return new ChallengesTabsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_lce_content_cards is invalid. Received: " + tag);
        }
        // Id 66: 65 / 50 = 1.
        case  LAYOUT_FRAGMENTLOCATIONSERVICES: {
          if ("layout/fragment_location_services_0".equals(tag)) {
            return new FragmentLocationServicesBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_location_services is invalid. Received: " + tag);
        }
        // fragment_main_landing yields AccountAnimationBinding.
        case  LAYOUT_FRAGMENTMAINLANDING: {
          if ("layout/fragment_main_landing_0".equals(tag)) {
            return new AccountAnimationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_main_landing is invalid. Received: " + tag);
        }
        // fragment_menu_item_details yields MenuItemDetailBindingImpl.
        case  LAYOUT_FRAGMENTMENUITEMDETAILS: {
          if ("layout/fragment_menu_item_details_0".equals(tag)) {
            return new MenuItemDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_item_details is invalid. Received: " + tag);
        }
        // fragment_new_credit_card yields FragmentAddCardBindingImpl.
        case  LAYOUT_FRAGMENTNEWCREDITCARD: {
          if ("layout/fragment_new_credit_card_0".equals(tag)) {
            return new FragmentAddCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_new_credit_card is invalid. Received: " + tag);
        }
        // fragment_nit_entry yields NitEntryBindingImpl.
        case  LAYOUT_FRAGMENTNITENTRY: {
          if ("layout/fragment_nit_entry_0".equals(tag)) {
            return new NitEntryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_nit_entry is invalid. Received: " + tag);
        }
        // Id 71: 70 / 50 = 1.
        case  LAYOUT_FRAGMENTNOTIFICATIONPERMISSIONS: {
          if ("layout/fragment_notification_permissions_0".equals(tag)) {
            return new FragmentNotificationPermissionsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_permissions is invalid. Received: " + tag);
        }
        // Id 72 builds FragmentOfflineStoreMenuBindingImpl, while the online counterpart, id 73,
        // builds OnlineOrderStatusBinding.
        case  LAYOUT_FRAGMENTOFFLINESTOREMENU: {
          if ("layout/fragment_offline_store_menu_0".equals(tag)) {
            return new FragmentOfflineStoreMenuBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_store_menu is invalid. Received: " + tag);
        }
        // fragment_online_store_menu yields OnlineOrderStatusBinding.
        case  LAYOUT_FRAGMENTONLINESTOREMENU: {
          if ("layout/fragment_online_store_menu_0".equals(tag)) {
            return new OnlineOrderStatusBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_online_store_menu is invalid. Received: " + tag);
        }
        // fragment_order_history yields OrderHistoryBinding.
        case  LAYOUT_FRAGMENTORDERHISTORY: {
          if ("layout/fragment_order_history_0".equals(tag)) {
            return new OrderHistoryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
        }
        // Id 75: 74 / 50 = 1.
        case  LAYOUT_FRAGMENTORDERINPROGRESS: {
          if ("layout/fragment_order_in_progress_0".equals(tag)) {
            return new FragmentOrderInProgressBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_order_in_progress is invalid. Received: " + tag);
        }
        // fragment_order_tracker yields OrderTrackerBindingImpl. Its step rows,
        // order_tracker_step_item at id 153, use OrderStatusStepBinding.
        case  LAYOUT_FRAGMENTORDERTRACKER: {
          if ("layout/fragment_order_tracker_0".equals(tag)) {
            return new OrderTrackerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_order_tracker is invalid. Received: " + tag);
        }
        // Id 77 builds FragmentPastOrdersBindingImpl.
        case  LAYOUT_FRAGMENTPASTORDERS: {
          if ("layout/fragment_past_orders_0".equals(tag)) {
            return new FragmentPastOrdersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_past_orders is invalid. Received: " + tag);
        }
        // fragment_payment_methods yields PaymentOptionsBindingImpl.
        case  LAYOUT_FRAGMENTPAYMENTMETHODS: {
          if ("layout/fragment_payment_methods_0".equals(tag)) {
            return new PaymentOptionsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_methods is invalid. Received: " + tag);
        }
        // fragment_profile_follow_up yields ContactInfoBinding.
        case  LAYOUT_FRAGMENTPROFILEFOLLOWUP: {
          if ("layout/fragment_profile_follow_up_0".equals(tag)) {
            return new ContactInfoBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_follow_up is invalid. Received: " + tag);
        }
        // fragment_promotion yields PromoCodeBinding.
        case  LAYOUT_FRAGMENTPROMOTION: {
          if ("layout/fragment_promotion_0".equals(tag)) {
            return new PromoCodeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion is invalid. Received: " + tag);
        }
        // fragment_qr_code yields OrderScanCodeBindingImpl.
        case  LAYOUT_FRAGMENTQRCODE: {
          if ("layout/fragment_qr_code_0".equals(tag)) {
            return new OrderScanCodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code is invalid. Received: " + tag);
        }
        // fragment_reorder_guest yields ReorderBinding. fragment_reorder_menu, id 83, and
        // reorder_item, id 155, each use another class.
        case  LAYOUT_FRAGMENTREORDERGUEST: {
          if ("layout/fragment_reorder_guest_0".equals(tag)) {
            return new ReorderBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_reorder_guest is invalid. Received: " + tag);
        }
        // Id 83: 82 / 50 = 1.
        case  LAYOUT_FRAGMENTREORDERMENU: {
          if ("layout/fragment_reorder_menu_0".equals(tag)) {
            return new FragmentReorderMenuBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_reorder_menu is invalid. Received: " + tag);
        }
        // Id 84 builds FragmentSecurityBindingImpl.
        case  LAYOUT_FRAGMENTSECURITY: {
          if ("layout/fragment_security_0".equals(tag)) {
            return new FragmentSecurityBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_security is invalid. Received: " + tag);
        }
        // Id 85: 84 / 50 = 1.
        case  LAYOUT_FRAGMENTSHOWMYSAVINGS: {
          if ("layout/fragment_show_my_savings_0".equals(tag)) {
            return new FragmentShowMySavingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_show_my_savings is invalid. Received: " + tag);
        }
        // Id 86 builds FragmentSplashBindingImpl.
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        // fragment_store_details yields StoreDetailsBinding. store_details_hours_amenities, id
        // 156, yields StoreDetailsHoursAmenitiesBindingImpl.
        case  LAYOUT_FRAGMENTSTOREDETAILS: {
          if ("layout/fragment_store_details_0".equals(tag)) {
            return new StoreDetailsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_store_details is invalid. Received: " + tag);
        }
        // Id 88: 87 / 50 = 1.
        case  LAYOUT_FRAGMENTSTORESEARCH: {
          if ("layout/fragment_store_search_0".equals(tag)) {
            return new FragmentStoreSearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_store_search is invalid. Received: " + tag);
        }
        // Id 89 builds FragmentThrobberBindingImpl.
        case  LAYOUT_FRAGMENTTHROBBER: {
          if ("layout/fragment_throbber_0".equals(tag)) {
            return new FragmentThrobberBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_throbber is invalid. Received: " + tag);
        }
        // fragment_tos_pp yields FragmentTosPpBindingImpl, not TosPpFragmentBinding, which belongs
        // to id 118.
        case  LAYOUT_FRAGMENTTOSPP: {
          if ("layout/fragment_tos_pp_0".equals(tag)) {
            return new FragmentTosPpBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_tos_pp is invalid. Received: " + tag);
        }
        // Id 91: 90 / 50 = 1.
        case  LAYOUT_FRAGMENTUPDATEACCOUNT: {
          if ("layout/fragment_update_account_0".equals(tag)) {
            return new FragmentUpdateAccountBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_update_account is invalid. Received: " + tag);
        }
        // fragment_upsell_bottom_sheet yields UpsellDialogBinding.
        case  LAYOUT_FRAGMENTUPSELLBOTTOMSHEET: {
          if ("layout/fragment_upsell_bottom_sheet_0".equals(tag)) {
            return new UpsellDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_upsell_bottom_sheet is invalid. Received: " + tag);
        }
        // fragment_user_settings yields SettingsBindingImpl.
        case  LAYOUT_FRAGMENTUSERSETTINGS: {
          if ("layout/fragment_user_settings_0".equals(tag)) {
            return new SettingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_user_settings is invalid. Received: " + tag);
        }
        // fragment_verify_credit_card yields CvvEntryBindingImpl. include_cvc_3ds_layout, id 100,
        // yields CreditCardCvvBinding.
        case  LAYOUT_FRAGMENTVERIFYCREDITCARD: {
          if ("layout/fragment_verify_credit_card_0".equals(tag)) {
            return new CvvEntryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_credit_card is invalid. Received: " + tag);
        }
        // fragment_verify_email yields VerifyAccountBinding.
        case  LAYOUT_FRAGMENTVERIFYEMAIL: {
          if ("layout/fragment_verify_email_0".equals(tag)) {
            return new VerifyAccountBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_email is invalid. Received: " + tag);
        }
        // future_time_picker yields OrderDateTimeBindingImpl.
        case  LAYOUT_FUTURETIMEPICKER: {
          if ("layout/future_time_picker_0".equals(tag)) {
            return new OrderDateTimeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for future_time_picker is invalid. Received: " + tag);
        }
        // in_store_pickup_instructions yields ConfirmInstructionsBinding.
        case  LAYOUT_INSTOREPICKUPINSTRUCTIONS: {
          if ("layout/in_store_pickup_instructions_0".equals(tag)) {
            return new ConfirmInstructionsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for in_store_pickup_instructions is invalid. Received: " + tag);
        }
        // include_challenges_empty_state yields ChallengeBinding. It sits here, not in the other
        // method, because its number is 98.
        case  LAYOUT_INCLUDECHALLENGESEMPTYSTATE: {
          if ("layout/include_challenges_empty_state_0".equals(tag)) {
            return new ChallengeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for include_challenges_empty_state is invalid. Received: " + tag);
        }
        // Id 99: (99 − 1) / 50 = 1, so include_custom_option stays here.
        case  LAYOUT_INCLUDECUSTOMOPTION: {
          if ("layout/include_custom_option_0".equals(tag)) {
            return new IncludeCustomOptionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for include_custom_option is invalid. Received: " + tag);
        }
        // Id 100, the last of the lower block: 99 / 50 = 1. The layout yields
        // CreditCardCvvBinding.
        case  LAYOUT_INCLUDECVC3DSLAYOUT: {
          if ("layout/include_cvc_3ds_layout_0".equals(tag)) {
            return new CreditCardCvvBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for include_cvc_3ds_layout is invalid. Received: " + tag);
        }
        // Id 151 is the first of the upper block: 150 / 50 = 3. nav_header_main yields
        // CreateAccountBinding.
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new CreateAccountBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        // nav_submenu_main yields NavigationMenuBinding.
        case  LAYOUT_NAVSUBMENUMAIN: {
          if ("layout/nav_submenu_main_0".equals(tag)) {
            return new NavigationMenuBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for nav_submenu_main is invalid. Received: " + tag);
        }
        // order_tracker_step_item yields OrderStatusStepBinding.
        case  LAYOUT_ORDERTRACKERSTEPITEM: {
          if ("layout/order_tracker_step_item_0".equals(tag)) {
            return new OrderStatusStepBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for order_tracker_step_item is invalid. Received: " + tag);
        }
        // pizza_portal_pickup_instructions yields AccountInstructionsBinding.
        case  LAYOUT_PIZZAPORTALPICKUPINSTRUCTIONS: {
          if ("layout/pizza_portal_pickup_instructions_0".equals(tag)) {
            return new AccountInstructionsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for pizza_portal_pickup_instructions is invalid. Received: " + tag);
        }
        // reorder_item yields PreviousOrderItemBinding.
        case  LAYOUT_REORDERITEM: {
          if ("layout/reorder_item_0".equals(tag)) {
            return new PreviousOrderItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for reorder_item is invalid. Received: " + tag);
        }
        // Id 156, the highest: 155 / 50 = 3.
        case  LAYOUT_STOREDETAILSHOURSAMENITIES: {
          if ("layout/store_details_hours_amenities_0".equals(tag)) {
            return new StoreDetailsHoursAmenitiesBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for store_details_hours_amenities is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. For registered ids, each case returns or throws, and
    // ids 101 to 150 have already returned above.
    return null;
  }

  /**
   * Overload for a binding whose layout has several root views. A null or empty array returns null
   * before anything else. For a registered layout the first view's tag is read, and a null tag
   * throws RuntimeException. Every path that does not throw ends in null, because no branch here
   * constructs a binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the layout is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected; tags on later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The message and exception type match the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag string back into a resource id through InnerLayoutIdLookup. Example:
   * "layout/fragment_cart_0" gives R.layout.fragment_cart. The result is 0 for a null tag and for
   * any string not in the table, matching the use of 0 as "unknown" in getDataBinder.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag cannot name a layout, so it maps to 0 without a table lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional has type int, and the Integer is unboxed only when it is non-null. An
    // unknown tag yields 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding-variable id using InnerBrLookup. SparseArray.get returns null for an id with
   * no entry, and that null goes back to the caller unchanged. Example: 0 gives "_all", 83 gives
   * "viewModel", and 86 or −1 give null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to be used alongside this one: exactly one, the base-adapters mapper
   * from the androidx databinding library. A new list and a new mapper are created on each call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The full package name is needed because that class has the same simple name as this one; the
    // bare name would refer to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable names keyed by dense int ids 0 to 85, read only by convertBrIdToString within
   * this document. The 86 puts fill every id in that range once, so any id from 0 to 85 returns a
   * name.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 86 equals the number of entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(86);

    static {
      // Key 0 maps to "_all", so convertBrIdToString(0) returns that string, not null.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "actionHandler");
      sKeys.put(3, "additionalDescription");
      sKeys.put(4, "addressSelectCallback");
      sKeys.put(5, "availableCountry");
      sKeys.put(6, "bannerDeepLink");
      sKeys.put(7, "cartItem");
      sKeys.put(8, "comboItems");
      sKeys.put(9, "contactInfoViewModel");
      sKeys.put(10, "countrySelectCallback");
      sKeys.put(11, "creditCard");
      sKeys.put(12, "creditCardSelectionHandler");
      sKeys.put(13, "crust");
      sKeys.put(14, "ctDialogFragment");
      sKeys.put(15, "customOption");
      // The name is stored and returned exactly as written here.
      sKeys.put(16, "nortaVoOptionsFragment");
      sKeys.put(17, "cvOrderNumber");
      sKeys.put(18, "cvvAuthErrorMsg");
      sKeys.put(19, "dialog");
      sKeys.put(20, "distance");
      sKeys.put(21, "errorMessageFragment");
      sKeys.put(22, "favoriteItem");
      sKeys.put(23, "favoriteOrder");
      sKeys.put(24, "fontSize");
      sKeys.put(25, "footerItem");
      sKeys.put(26, "fragment");
      sKeys.put(27, "handler");
      sKeys.put(28, "headerTitle");
      sKeys.put(29, "imageURL");
      sKeys.put(30, "inStorePayment");
      sKeys.put(31, "instructionsViewModel");
      sKeys.put(32, "isBiometricAuthAvailable");
      sKeys.put(33, "isDelivery");
      sKeys.put(34, "item");
      sKeys.put(35, "itemDescription");
      sKeys.put(36, "itemPosition");
      sKeys.put(37, "loadingStatus");
      sKeys.put(38, "locationServicesFragment");
      sKeys.put(39, "maximumToppingsText");
      sKeys.put(40, "menuDisplaySettings");
      sKeys.put(41, "menuItem");
      sKeys.put(42, "menuItemFragment");
      sKeys.put(43, "newCreditCardFragment");
      sKeys.put(44, "notificationFragment");
      sKeys.put(45, "option");
      sKeys.put(46, "order");
      sKeys.put(47, "orderDateTime");
      sKeys.put(48, "orderPickupTimeAmPM");
      sKeys.put(49, "overMaxToppingsText");
      sKeys.put(50, "paymentMethod");
      sKeys.put(51, "pizzaPortalCount");
      sKeys.put(52, "previousOrderItem");
      sKeys.put(53, "primaryActionButtonText");
      sKeys.put(54, "promotionFragment");
      sKeys.put(55, "removeFavoriteItemCallback");
      sKeys.put(56, "reorderMenuViewModel");
      sKeys.put(57, "result");
      sKeys.put(58, "secondaryActionButtonText");
      sKeys.put(59, "securityViewModel");
      sKeys.put(60, "selectedCard");
      sKeys.put(61, "showCalServings");
      sKeys.put(62, "showOrderDetails");
      sKeys.put(63, "showStoreName");
      sKeys.put(64, "sodiumWarning");
      sKeys.put(65, "stDialogFragment");
      sKeys.put(66, "startUpViewModel");
      sKeys.put(67, "step");
      sKeys.put(68, "store");
      sKeys.put(69, "storeDetailsViewModel");
      sKeys.put(70, "storeInfo");
      sKeys.put(71, "storeMenuViewModel");
      sKeys.put(72, "storeSearchFragment");
      sKeys.put(73, "storeSelectCallback");
      sKeys.put(74, "tertiaryActionButtonText");
      sKeys.put(75, "toolbarTitle");
      sKeys.put(76, "topping");
      sKeys.put(77, "tosPpFragment");
      sKeys.put(78, "tosPpHelper");
      sKeys.put(79, "totalPriceCartItem");
      sKeys.put(80, "verifyCreditCardFragment");
      sKeys.put(81, "verifyEmailViewModel");
      sKeys.put(82, "viewHolder");
      sKeys.put(83, "viewModel");
      // Ids 82 and 85 hold names that differ only in the case of one letter. They are separate
      // keys with separate strings, and each id returns its own spelling.
      sKeys.put(84, "viewOrderDetailsFromHistory");
      // 85 is the highest id, the last of the 86 entries.
      sKeys.put(85, "viewholder");
    }
  }

  /**
   * Reverse table of the tag strings checked in the switch cases, read by getLayoutId. Each key is
   * the exact tag expected on a layout's root, and each value is that layout's resource id. Its
   * 156 entries cover the same layouts as INTERNAL_LAYOUT_ID_LOOKUP. A tag found here therefore
   * leads, through getLayoutId and then getDataBinder, to the case that accepts that same tag.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Initial capacity 156 is the number of entries added below. The map is public and mutable,
     * but this class only reads it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(156);

    static {
      // Example: "layout/activity_checkout_0" maps to R.layout.activity_checkout, whose local
      // number is 1 and whose case builds CheckoutBindingImpl.
      sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
      sKeys.put("layout/activity_custom_builder_0", R.layout.activity_custom_builder);
      sKeys.put("layout/activity_custom_ui_picker_0", R.layout.activity_custom_ui_picker);
      sKeys.put("layout/activity_delivery_0", R.layout.activity_delivery);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_navigation_0", R.layout.activity_main_navigation);
      sKeys.put("layout/activity_menu_item_details_0", R.layout.activity_menu_item_details);
      sKeys.put("layout/activity_order_confirmation_0", R.layout.activity_order_confirmation);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_flow_0", R.layout.activity_order_flow);
      sKeys.put("layout/activity_order_history_0", R.layout.activity_order_history);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_start_up_0", R.layout.activity_start_up);
      sKeys.put("layout/activity_store_info_0", R.layout.activity_store_info);
      sKeys.put("layout/activity_store_menu_0", R.layout.activity_store_menu);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/cart_item_0", R.layout.cart_item);
      sKeys.put("layout/confirm_order_bottom_sheet_0", R.layout.confirm_order_bottom_sheet);
      sKeys.put("layout/deeplink_message_0", R.layout.deeplink_message);
      sKeys.put("layout/dialog_country_select_0", R.layout.dialog_country_select);
      sKeys.put("layout/dialog_current_toppings_0", R.layout.dialog_current_toppings);
      sKeys.put("layout/dialog_delivery_tip_0", R.layout.dialog_delivery_tip);
      sKeys.put("layout/dialog_month_year_picker_0", R.layout.dialog_month_year_picker);
      sKeys.put("layout/dialog_no_internet_0", R.layout.dialog_no_internet);
      sKeys.put("layout/dialog_number_picker_0", R.layout.dialog_number_picker);
      sKeys.put("layout/dialog_physical_limitation_info_0", R.layout.dialog_physical_limitation_info);
      sKeys.put("layout/dialog_pickup_reminder_0", R.layout.dialog_pickup_reminder);
      sKeys.put("layout/dialog_prize_error_0", R.layout.dialog_prize_error);
      sKeys.put("layout/dialog_prize_message_0", R.layout.dialog_prize_message);
      sKeys.put("layout/dialog_prize_offer_0", R.layout.dialog_prize_offer);
      sKeys.put("layout/dialog_single_topping_0", R.layout.dialog_single_topping);
      sKeys.put("layout/dialog_verify_postal_code_0", R.layout.dialog_verify_postal_code);
      sKeys.put("layout/drive_thru_pickup_instructions_0", R.layout.drive_thru_pickup_instructions);
      sKeys.put("layout/fragment_account_login_0", R.layout.fragment_account_login);
      sKeys.put("layout/fragment_account_summary_0", R.layout.fragment_account_summary);
      sKeys.put("layout/fragment_active_challenges_0", R.layout.fragment_active_challenges);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_challenges_guest_0", R.layout.fragment_challenges_guest);
      sKeys.put("layout/fragment_classic_content_cards_0", R.layout.fragment_classic_content_cards);
      sKeys.put("layout/fragment_contact_information_0", R.layout.fragment_contact_information);
      sKeys.put("layout/fragment_country_select_0", R.layout.fragment_country_select);
      sKeys.put("layout/fragment_create_account_0", R.layout.fragment_create_account);
      sKeys.put("layout/fragment_crust_0", R.layout.fragment_crust);
      sKeys.put("layout/fragment_current_rewards_0", R.layout.fragment_current_rewards);
      sKeys.put("layout/fragment_custom_list_0", R.layout.fragment_custom_list);
      sKeys.put("layout/fragment_custom_pizza_options_0", R.layout.fragment_custom_pizza_options);
      sKeys.put("layout/fragment_deals_0", R.layout.fragment_deals);
      sKeys.put("layout/fragment_debug_settings_0", R.layout.fragment_debug_settings);
      sKeys.put("layout/fragment_delivery_address_details_0", R.layout.fragment_delivery_address_details);
      sKeys.put("layout/fragment_delivery_address_entry_0", R.layout.fragment_delivery_address_entry);
      sKeys.put("layout/fragment_delivery_address_manual_entry_0", R.layout.fragment_delivery_address_manual_entry);
      sKeys.put("layout/fragment_delivery_contact_bottomsheet_0", R.layout.fragment_delivery_contact_bottomsheet);
      sKeys.put("layout/fragment_delivery_instructions_0", R.layout.fragment_delivery_instructions);
      sKeys.put("layout/fragment_delivery_providers_0", R.layout.fragment_delivery_providers);
      sKeys.put("layout/fragment_disable_account_0", R.layout.fragment_disable_account);
      sKeys.put("layout/fragment_drag_0", R.layout.fragment_drag);
      sKeys.put("layout/fragment_error_message_0", R.layout.fragment_error_message);
      sKeys.put("layout/fragment_favorite_items_0", R.layout.fragment_favorite_items);
      sKeys.put("layout/fragment_favorite_orders_0", R.layout.fragment_favorite_orders);
      sKeys.put("layout/fragment_finger_print_enroll_0", R.layout.fragment_finger_print_enroll);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_frc_debug_values_0", R.layout.fragment_frc_debug_values);
      sKeys.put("layout/fragment_guest_account_exists_0", R.layout.fragment_guest_account_exists);
      sKeys.put("layout/fragment_guest_create_account_0", R.layout.fragment_guest_create_account);
      sKeys.put("layout/fragment_lce_content_cards_0", R.layout.fragment_lce_content_cards);
      sKeys.put("layout/fragment_location_services_0", R.layout.fragment_location_services);
      sKeys.put("layout/fragment_main_landing_0", R.layout.fragment_main_landing);
      sKeys.put("layout/fragment_menu_item_details_0", R.layout.fragment_menu_item_details);
      sKeys.put("layout/fragment_new_credit_card_0", R.layout.fragment_new_credit_card);
      sKeys.put("layout/fragment_nit_entry_0", R.layout.fragment_nit_entry);
      sKeys.put("layout/fragment_notification_permissions_0", R.layout.fragment_notification_permissions);
      sKeys.put("layout/fragment_offline_store_menu_0", R.layout.fragment_offline_store_menu);
      sKeys.put("layout/fragment_online_store_menu_0", R.layout.fragment_online_store_menu);
      sKeys.put("layout/fragment_order_history_0", R.layout.fragment_order_history);
      sKeys.put("layout/fragment_order_in_progress_0", R.layout.fragment_order_in_progress);
      sKeys.put("layout/fragment_order_tracker_0", R.layout.fragment_order_tracker);
      sKeys.put("layout/fragment_past_orders_0", R.layout.fragment_past_orders);
      sKeys.put("layout/fragment_payment_methods_0", R.layout.fragment_payment_methods);
      sKeys.put("layout/fragment_profile_follow_up_0", R.layout.fragment_profile_follow_up);
      sKeys.put("layout/fragment_promotion_0", R.layout.fragment_promotion);
      sKeys.put("layout/fragment_qr_code_0", R.layout.fragment_qr_code);
      sKeys.put("layout/fragment_reorder_guest_0", R.layout.fragment_reorder_guest);
      sKeys.put("layout/fragment_reorder_menu_0", R.layout.fragment_reorder_menu);
      sKeys.put("layout/fragment_security_0", R.layout.fragment_security);
      sKeys.put("layout/fragment_show_my_savings_0", R.layout.fragment_show_my_savings);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_store_details_0", R.layout.fragment_store_details);
      sKeys.put("layout/fragment_store_search_0", R.layout.fragment_store_search);
      sKeys.put("layout/fragment_throbber_0", R.layout.fragment_throbber);
      sKeys.put("layout/fragment_tos_pp_0", R.layout.fragment_tos_pp);
      sKeys.put("layout/fragment_update_account_0", R.layout.fragment_update_account);
      sKeys.put("layout/fragment_upsell_bottom_sheet_0", R.layout.fragment_upsell_bottom_sheet);
      sKeys.put("layout/fragment_user_settings_0", R.layout.fragment_user_settings);
      sKeys.put("layout/fragment_verify_credit_card_0", R.layout.fragment_verify_credit_card);
      sKeys.put("layout/fragment_verify_email_0", R.layout.fragment_verify_email);
      sKeys.put("layout/future_time_picker_0", R.layout.future_time_picker);
      sKeys.put("layout/in_store_pickup_instructions_0", R.layout.in_store_pickup_instructions);
      sKeys.put("layout/include_challenges_empty_state_0", R.layout.include_challenges_empty_state);
      sKeys.put("layout/include_custom_option_0", R.layout.include_custom_option);
      sKeys.put("layout/include_cvc_3ds_layout_0", R.layout.include_cvc_3ds_layout);
      // The entries from here through menu_header are the layouts numbered 101 to 150. This table
      // has no split; the split applies only inside getDataBinder.
      sKeys.put("layout/include_delivery_instructions_0", R.layout.include_delivery_instructions);
      sKeys.put("layout/include_favorite_order_save_layout_0", R.layout.include_favorite_order_save_layout);
      sKeys.put("layout/include_item_add_new_credit_card_0", R.layout.include_item_add_new_credit_card);
      sKeys.put("layout/include_item_google_pay_0", R.layout.include_item_google_pay);
      sKeys.put("layout/include_item_in_store_payment_0", R.layout.include_item_in_store_payment);
      sKeys.put("layout/include_landing_buttons_0", R.layout.include_landing_buttons);
      sKeys.put("layout/include_main_0", R.layout.include_main);
      sKeys.put("layout/include_main_toolbar_0", R.layout.include_main_toolbar);
      sKeys.put("layout/include_order_bar_details_0", R.layout.include_order_bar_details);
      sKeys.put("layout/include_password_verification_layout_0", R.layout.include_password_verification_layout);
      sKeys.put("layout/include_payment_details_0", R.layout.include_payment_details);
      sKeys.put("layout/include_payment_details_order_history_0", R.layout.include_payment_details_order_history);
      sKeys.put("layout/include_promotion_details_0", R.layout.include_promotion_details);
      sKeys.put("layout/include_row_0", R.layout.include_row);
      sKeys.put("layout/include_service_type_buttons_0", R.layout.include_service_type_buttons);
      sKeys.put("layout/include_toolbar_0", R.layout.include_toolbar);
      sKeys.put("layout/include_topping_0", R.layout.include_topping);
      sKeys.put("layout/include_tos_checkbox_layout_0", R.layout.include_tos_checkbox_layout);
      sKeys.put("layout/include_transparent_toolbar_0", R.layout.include_transparent_toolbar);
      sKeys.put("layout/item_country_0", R.layout.item_country);
      sKeys.put("layout/list_daily_store_hours_0", R.layout.list_daily_store_hours);
      sKeys.put("layout/list_header_0", R.layout.list_header);
      sKeys.put("layout/list_item_blank_spacer_0", R.layout.list_item_blank_spacer);
      sKeys.put("layout/list_item_checkout_cart_footer_0", R.layout.list_item_checkout_cart_footer);
      sKeys.put("layout/list_item_confirm_order_cart_0", R.layout.list_item_confirm_order_cart);
      sKeys.put("layout/list_item_credit_card_0", R.layout.list_item_credit_card);
      sKeys.put("layout/list_item_current_order_history_0", R.layout.list_item_current_order_history);
      sKeys.put("layout/list_item_custom_banner_0", R.layout.list_item_custom_banner);
      sKeys.put("layout/list_item_custom_option_0", R.layout.list_item_custom_option);
      sKeys.put("layout/list_item_deal_0", R.layout.list_item_deal);
      sKeys.put("layout/list_item_deal_image_0", R.layout.list_item_deal_image);
      sKeys.put("layout/list_item_delivery_address_0", R.layout.list_item_delivery_address);
      sKeys.put("layout/list_item_favorite_item_0", R.layout.list_item_favorite_item);
      sKeys.put("layout/list_item_favorite_order_0", R.layout.list_item_favorite_order);
      sKeys.put("layout/list_item_footer_nutrition_disclaimer_0", R.layout.list_item_footer_nutrition_disclaimer);
      sKeys.put("layout/list_item_footer_warning_0", R.layout.list_item_footer_warning);
      sKeys.put("layout/list_item_frc_value_0", R.layout.list_item_frc_value);
      sKeys.put("layout/list_item_future_past_order_history_0", R.layout.list_item_future_past_order_history);
      sKeys.put("layout/list_item_menu_0", R.layout.list_item_menu);
      sKeys.put("layout/list_item_menu_banner_0", R.layout.list_item_menu_banner);
      sKeys.put("layout/list_item_menu_item_description_0", R.layout.list_item_menu_item_description);
      sKeys.put("layout/list_item_menu_legal_0", R.layout.list_item_menu_legal);
      sKeys.put("layout/list_item_menu_order_in_progress_0", R.layout.list_item_menu_order_in_progress);
      // The key here has no underscore between menu and order, matching the tag checked for local
      // number 144.
      sKeys.put("layout/list_item_menuorder_0", R.layout.list_item_menuorder);
      sKeys.put("layout/list_item_order_0", R.layout.list_item_order);
      sKeys.put("layout/list_item_previous_delivery_address_0", R.layout.list_item_previous_delivery_address);
      sKeys.put("layout/list_item_store_search_0", R.layout.list_item_store_search);
      sKeys.put("layout/list_item_summary_order_in_progress_0", R.layout.list_item_summary_order_in_progress);
      sKeys.put("layout/list_item_topping_0", R.layout.list_item_topping);
      sKeys.put("layout/menu_header_0", R.layout.menu_header);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      sKeys.put("layout/nav_submenu_main_0", R.layout.nav_submenu_main);
      sKeys.put("layout/order_tracker_step_item_0", R.layout.order_tracker_step_item);
      sKeys.put("layout/pizza_portal_pickup_instructions_0", R.layout.pizza_portal_pickup_instructions);
      sKeys.put("layout/reorder_item_0", R.layout.reorder_item);
      // Last entry. Its layout has local number 156 and is bound by the main switch.
      sKeys.put("layout/store_details_hours_amenities_0", R.layout.store_details_hours_amenities);
    }
  }
}
