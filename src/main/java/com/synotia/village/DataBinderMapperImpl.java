/*
 * Maps each R.layout value of the app's bound layouts to the binding class made for it, so that an
 * inflated root view can be turned into a typed ViewDataBinding. getDataBinder first turns the
 * incoming R.layout value into a dense internal id from 1 to 85 through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks that the root view has a tag and passes control to one of two switch methods,
 * each covering a block of up to fifty ids. The tag string of the form "layout/<name>_0" is the
 * key shared across the class: the switch cases require it before they build a binding, and
 * InnerLayoutIdLookup maps the same string back to the R.layout value for getLayoutId.
 * InnerBrLookup turns small int ids into names, and collectDependencies adds the library's base
 * adapters mapper beside this one. Every table is filled in a static block when its class is first
 * used, and the shown code only reads the tables after that.
 */
package com.synotia.village;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synotia.village.databinding.ActivityAboutBindingImpl;
import com.synotia.village.databinding.ActivityAccoutSettingBindingImpl;
import com.synotia.village.databinding.ActivityAdBindingImpl;
import com.synotia.village.databinding.ActivityApplyBindingImpl;
import com.synotia.village.databinding.ActivityApplyFriendBindingImpl;
import com.synotia.village.databinding.ActivityApplyVillageBindingImpl;
import com.synotia.village.databinding.ActivityAuthBindingImpl;
import com.synotia.village.databinding.ActivityBaseBindingImpl;
import com.synotia.village.databinding.ActivityChargeBindingImpl;
import com.synotia.village.databinding.ActivityChat2BindingImpl;
import com.synotia.village.databinding.ActivityChatBindingImpl;
import com.synotia.village.databinding.ActivityCirleFriendBindingImpl;
import com.synotia.village.databinding.ActivityClassifyBindingImpl;
import com.synotia.village.databinding.ActivityComplainBindingImpl;
import com.synotia.village.databinding.ActivityCreateResultBindingImpl;
import com.synotia.village.databinding.ActivityCreateVillageBindingImpl;
import com.synotia.village.databinding.ActivityDealApplyBindingImpl;
import com.synotia.village.databinding.ActivityDynamicDetailBindingImpl;
import com.synotia.village.databinding.ActivityEditCircleBindingImpl;
import com.synotia.village.databinding.ActivityEditNoticeBindingImpl;
import com.synotia.village.databinding.ActivityElectionBindingImpl;
import com.synotia.village.databinding.ActivityFaceLiveBindingImpl;
import com.synotia.village.databinding.ActivityFillUserBindingImpl;
import com.synotia.village.databinding.ActivityFriendDetailBindingImpl;
import com.synotia.village.databinding.ActivityFriendFindBindingImpl;
import com.synotia.village.databinding.ActivityGroupDetailBindingImpl;
import com.synotia.village.databinding.ActivityGroupMemberBindingImpl;
import com.synotia.village.databinding.ActivityHeadNewBindingImpl;
import com.synotia.village.databinding.ActivityIdCardBindingImpl;
import com.synotia.village.databinding.ActivityIntroduceSelfBindingImpl;
import com.synotia.village.databinding.ActivityInviteUserBindingImpl;
import com.synotia.village.databinding.ActivityLoginBindingImpl;
import com.synotia.village.databinding.ActivityMainBindingImpl;
import com.synotia.village.databinding.ActivityMapBindingImpl;
import com.synotia.village.databinding.ActivityMeetBindingImpl;
import com.synotia.village.databinding.ActivityMeetRecordBindingImpl;
import com.synotia.village.databinding.ActivityMerchantManaBindingImpl;
import com.synotia.village.databinding.ActivityMineDynamicBindingImpl;
import com.synotia.village.databinding.ActivityNominaBindingImpl;
import com.synotia.village.databinding.ActivityNominateDetailBindingImpl;
import com.synotia.village.databinding.ActivityNoticeBindingImpl;
import com.synotia.village.databinding.ActivityNotifySettingBindingImpl;
import com.synotia.village.databinding.ActivityOprateUserBindingImpl;
import com.synotia.village.databinding.ActivityPersonalBindingImpl;
import com.synotia.village.databinding.ActivityPurchaseBindingImpl;
import com.synotia.village.databinding.ActivityQrCodeBindingImpl;
import com.synotia.village.databinding.ActivityRegisterBindingImpl;
import com.synotia.village.databinding.ActivityRegularBindingImpl;
import com.synotia.village.databinding.ActivityResetPhoneBindingImpl;
import com.synotia.village.databinding.ActivityResetPwd2BindingImpl;
import com.synotia.village.databinding.ActivityResetPwdBindingImpl;
import com.synotia.village.databinding.ActivityScanQrBindingImpl;
import com.synotia.village.databinding.ActivitySearch2BindingImpl;
import com.synotia.village.databinding.ActivitySearchBindingImpl;
import com.synotia.village.databinding.ActivitySearchFriendBindingImpl;
import com.synotia.village.databinding.ActivitySettingBindingImpl;
import com.synotia.village.databinding.ActivitySignNameBindingImpl;
import com.synotia.village.databinding.ActivitySplashBindingImpl;
import com.synotia.village.databinding.ActivityStartMeetBindingImpl;
import com.synotia.village.databinding.ActivitySysNotifyBindingImpl;
import com.synotia.village.databinding.ActivityVerifyCodeBindingImpl;
import com.synotia.village.databinding.ActivityVillageConferenceBindingImpl;
import com.synotia.village.databinding.ActivityVillageHisBindingImpl;
import com.synotia.village.databinding.ActivityVillageInviteBindingImpl;
import com.synotia.village.databinding.ActivityVillageNativeBindingImpl;
import com.synotia.village.databinding.ActivityVotDetailBindingImpl;
import com.synotia.village.databinding.ChatFragmentBindingImpl;
import com.synotia.village.databinding.FragmentBaseBindingImpl;
import com.synotia.village.databinding.FragmentChatListBindingImpl;
import com.synotia.village.databinding.FragmentContactBindingImpl;
import com.synotia.village.databinding.FragmentFindBindingImpl;
import com.synotia.village.databinding.FragmentMineBindingImpl;
import com.synotia.village.databinding.FragmentMineCunBindingImpl;
import com.synotia.village.databinding.FragmentPointBindingImpl;
import com.synotia.village.databinding.FragmentVillageBindingImpl;
import com.synotia.village.databinding.FragmentVillageListBindingImpl;
import com.synotia.village.databinding.FragmentZhiDianBindingImpl;
import com.synotia.village.databinding.IncludeItemRecyclerTimeBindingImpl;
import com.synotia.village.databinding.ItemRecycleDynamicBindingImpl;
import com.synotia.village.databinding.LayoutPointHolder2BindingImpl;
import com.synotia.village.databinding.LayoutPointHolderBindingImpl;
import com.synotia.village.databinding.LayoutVillageDetailBindingImpl;
import com.synotia.village.databinding.LayoutVillageHeaderBindingImpl;
import com.synotia.village.databinding.MineCunItemBindingImpl;
import com.synotia.village.databinding.UserGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, because every lookup goes through static tables, so any instance
 * behaves the same as any other. Each layout appears in four places that must agree: a LAYOUT_
 * constant, an INTERNAL_LAYOUT_ID_LOOKUP put, a switch case in the method whose fifty-id block
 * holds that constant, and a tag entry in InnerLayoutIdLookup. If one of the four is missing or
 * disagrees, getDataBinder returns null for that layout or throws for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not a bound layout", so a constant of 0 here would make
   * activity_about unreachable.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUTSETTING = 2;

  private static final int LAYOUT_ACTIVITYAD = 3;

  private static final int LAYOUT_ACTIVITYAPPLY = 4;

  private static final int LAYOUT_ACTIVITYAPPLYFRIEND = 5;

  private static final int LAYOUT_ACTIVITYAPPLYVILLAGE = 6;

  private static final int LAYOUT_ACTIVITYAUTH = 7;

  private static final int LAYOUT_ACTIVITYBASE = 8;

  private static final int LAYOUT_ACTIVITYCHARGE = 9;

  /**
   * activity_chat and activity_chat_2 get neighbouring ids 10 and 11 and separate tags. A view
   * inflated from one of them is rejected by the other's case, even though the names share a
   * prefix.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 10;

  private static final int LAYOUT_ACTIVITYCHAT2 = 11;

  private static final int LAYOUT_ACTIVITYCIRLEFRIEND = 12;

  private static final int LAYOUT_ACTIVITYCLASSIFY = 13;

  private static final int LAYOUT_ACTIVITYCOMPLAIN = 14;

  private static final int LAYOUT_ACTIVITYCREATERESULT = 15;

  private static final int LAYOUT_ACTIVITYCREATEVILLAGE = 16;

  private static final int LAYOUT_ACTIVITYDEALAPPLY = 17;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 18;

  private static final int LAYOUT_ACTIVITYEDITCIRCLE = 19;

  private static final int LAYOUT_ACTIVITYEDITNOTICE = 20;

  private static final int LAYOUT_ACTIVITYELECTION = 21;

  private static final int LAYOUT_ACTIVITYFACELIVE = 22;

  private static final int LAYOUT_ACTIVITYFILLUSER = 23;

  private static final int LAYOUT_ACTIVITYFRIENDDETAIL = 24;

  private static final int LAYOUT_ACTIVITYFRIENDFIND = 25;

  private static final int LAYOUT_ACTIVITYGROUPDETAIL = 26;

  private static final int LAYOUT_ACTIVITYGROUPMEMBER = 27;

  private static final int LAYOUT_ACTIVITYHEADNEW = 28;

  private static final int LAYOUT_ACTIVITYIDCARD = 29;

  private static final int LAYOUT_ACTIVITYINTRODUCESELF = 30;

  private static final int LAYOUT_ACTIVITYINVITEUSER = 31;

  private static final int LAYOUT_ACTIVITYLOGIN = 32;

  private static final int LAYOUT_ACTIVITYMAIN = 33;

  private static final int LAYOUT_ACTIVITYMAP = 34;

  private static final int LAYOUT_ACTIVITYMEET = 35;

  private static final int LAYOUT_ACTIVITYMEETRECORD = 36;

  private static final int LAYOUT_ACTIVITYMERCHANTMANA = 37;

  private static final int LAYOUT_ACTIVITYMINEDYNAMIC = 38;

  private static final int LAYOUT_ACTIVITYNOMINA = 39;

  private static final int LAYOUT_ACTIVITYNOMINATEDETAIL = 40;

  private static final int LAYOUT_ACTIVITYNOTICE = 41;

  private static final int LAYOUT_ACTIVITYNOTIFYSETTING = 42;

  private static final int LAYOUT_ACTIVITYOPRATEUSER = 43;

  private static final int LAYOUT_ACTIVITYPERSONAL = 44;

  private static final int LAYOUT_ACTIVITYPURCHASE = 45;

  private static final int LAYOUT_ACTIVITYQRCODE = 46;

  private static final int LAYOUT_ACTIVITYREGISTER = 47;

  private static final int LAYOUT_ACTIVITYREGULAR = 48;

  private static final int LAYOUT_ACTIVITYRESETPHONE = 49;

  /**
   * Id 50 is the last id served by internalGetViewDataBinding0, because (50 - 1) / 50 is 0. Any
   * layout numbered 50 or below must have its case in that method.
   */
  private static final int LAYOUT_ACTIVITYRESETPWD = 50;

  /**
   * Id 51 is the first id served by internalGetViewDataBinding1, because (51 - 1) / 50 is 1. Its
   * case lives in that method while activity_reset_pwd, just before it, lives in the other one.
   * Moving either case across the split would make getDataBinder fall through to null for that
   * layout.
   */
  private static final int LAYOUT_ACTIVITYRESETPWD2 = 51;

  private static final int LAYOUT_ACTIVITYSCANQR = 52;

  private static final int LAYOUT_ACTIVITYSEARCH = 53;

  private static final int LAYOUT_ACTIVITYSEARCH2 = 54;

  private static final int LAYOUT_ACTIVITYSEARCHFRIEND = 55;

  private static final int LAYOUT_ACTIVITYSETTING = 56;

  private static final int LAYOUT_ACTIVITYSIGNNAME = 57;

  private static final int LAYOUT_ACTIVITYSPLASH = 58;

  private static final int LAYOUT_ACTIVITYSTARTMEET = 59;

  private static final int LAYOUT_ACTIVITYSYSNOTIFY = 60;

  private static final int LAYOUT_ACTIVITYVERIFYCODE = 61;

  private static final int LAYOUT_ACTIVITYVILLAGECONFERENCE = 62;

  private static final int LAYOUT_ACTIVITYVILLAGEHIS = 63;

  private static final int LAYOUT_ACTIVITYVILLAGEINVITE = 64;

  private static final int LAYOUT_ACTIVITYVILLAGENATIVE = 65;

  private static final int LAYOUT_ACTIVITYVOTDETAIL = 66;

  /**
   * Layouts whose names do not start with activity_ continue the same numbering from 67 and are
   * dispatched the same way. All of them fall in the second block, because (67 - 1) / 50 is 1.
   */
  private static final int LAYOUT_CHATFRAGMENT = 67;

  private static final int LAYOUT_FRAGMENTBASE = 68;

  private static final int LAYOUT_FRAGMENTCHATLIST = 69;

  private static final int LAYOUT_FRAGMENTCONTACT = 70;

  private static final int LAYOUT_FRAGMENTFIND = 71;

  private static final int LAYOUT_FRAGMENTMINE = 72;

  private static final int LAYOUT_FRAGMENTMINECUN = 73;

  private static final int LAYOUT_FRAGMENTPOINT = 74;

  private static final int LAYOUT_FRAGMENTVILLAGE = 75;

  private static final int LAYOUT_FRAGMENTVILLAGELIST = 76;

  private static final int LAYOUT_FRAGMENTZHIDIAN = 77;

  private static final int LAYOUT_INCLUDEITEMRECYCLERTIME = 78;

  private static final int LAYOUT_ITEMRECYCLEDYNAMIC = 79;

  private static final int LAYOUT_LAYOUTPOINTHOLDER = 80;

  private static final int LAYOUT_LAYOUTPOINTHOLDER2 = 81;

  private static final int LAYOUT_LAYOUTVILLAGEDETAIL = 82;

  private static final int LAYOUT_LAYOUTVILLAGEHEADER = 83;

  private static final int LAYOUT_MINECUNITEM = 84;

  /**
   * 85 is the highest internal id. It matches the 85 puts into INTERNAL_LAYOUT_ID_LOOKUP and the
   * 85 tags in InnerLayoutIdLookup. A new layout numbered 86 would still go to
   * internalGetViewDataBinding1, since (86 - 1) / 50 is 1. Id 101 would give block 2, which
   * getDataBinder's switch has no case for, so such a layout would come back as null.
   */
  private static final int LAYOUT_USERGUIDE = 85;

  /**
   * Keys are R.layout values, which are not contiguous, so this sparse map folds them into the
   * dense range 1 to 85 that the switch statements use. The 85 passed to the constructor is only
   * an initial capacity; the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(85);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table. Each put
    // pairs an R.layout value with the constant of the same name. If a put used the wrong
    // constant, the switch would go to another layout's case, that case would compare against the
    // other layout's tag, and the view's own tag would fail the check with an
    // IllegalArgumentException. If the same key were put twice, only the last value would be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accout_setting, LAYOUT_ACTIVITYACCOUTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply, LAYOUT_ACTIVITYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_friend, LAYOUT_ACTIVITYAPPLYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_village, LAYOUT_ACTIVITYAPPLYVILLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge, LAYOUT_ACTIVITYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    // activity_chat_2 gets its own entry, separate from activity_chat above, so the two layouts
    // resolve to ids 11 and 10 respectively.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_2, LAYOUT_ACTIVITYCHAT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cirle_friend, LAYOUT_ACTIVITYCIRLEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify, LAYOUT_ACTIVITYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain, LAYOUT_ACTIVITYCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_result, LAYOUT_ACTIVITYCREATERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_village, LAYOUT_ACTIVITYCREATEVILLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deal_apply, LAYOUT_ACTIVITYDEALAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_detail, LAYOUT_ACTIVITYDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_circle, LAYOUT_ACTIVITYEDITCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_notice, LAYOUT_ACTIVITYEDITNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_election, LAYOUT_ACTIVITYELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_live, LAYOUT_ACTIVITYFACELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fill_user, LAYOUT_ACTIVITYFILLUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_detail, LAYOUT_ACTIVITYFRIENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_find, LAYOUT_ACTIVITYFRIENDFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_detail, LAYOUT_ACTIVITYGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_member, LAYOUT_ACTIVITYGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_new, LAYOUT_ACTIVITYHEADNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_id_card, LAYOUT_ACTIVITYIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduce_self, LAYOUT_ACTIVITYINTRODUCESELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_user, LAYOUT_ACTIVITYINVITEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet, LAYOUT_ACTIVITYMEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet_record, LAYOUT_ACTIVITYMEETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_mana, LAYOUT_ACTIVITYMERCHANTMANA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_dynamic, LAYOUT_ACTIVITYMINEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nomina, LAYOUT_ACTIVITYNOMINA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nominate_detail, LAYOUT_ACTIVITYNOMINATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify_setting, LAYOUT_ACTIVITYNOTIFYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oprate_user, LAYOUT_ACTIVITYOPRATEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_regular, LAYOUT_ACTIVITYREGULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_phone, LAYOUT_ACTIVITYRESETPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
    // Maps to 51, the first id of the second block, while activity_reset_pwd on the previous put
    // maps to 50, the last id of the first block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd_2, LAYOUT_ACTIVITYRESETPWD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr, LAYOUT_ACTIVITYSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_2, LAYOUT_ACTIVITYSEARCH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_friend, LAYOUT_ACTIVITYSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_name, LAYOUT_ACTIVITYSIGNNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_meet, LAYOUT_ACTIVITYSTARTMEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sys_notify, LAYOUT_ACTIVITYSYSNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_code, LAYOUT_ACTIVITYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_village_conference, LAYOUT_ACTIVITYVILLAGECONFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_village_his, LAYOUT_ACTIVITYVILLAGEHIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_village_invite, LAYOUT_ACTIVITYVILLAGEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_village_native, LAYOUT_ACTIVITYVILLAGENATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vot_detail, LAYOUT_ACTIVITYVOTDETAIL);
    // chat_fragment maps to 67, and from here the remaining layouts map to 67 through 85, all
    // served by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_fragment, LAYOUT_CHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_cun, LAYOUT_FRAGMENTMINECUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point, LAYOUT_FRAGMENTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_village, LAYOUT_FRAGMENTVILLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_village_list, LAYOUT_FRAGMENTVILLAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zhi_dian, LAYOUT_FRAGMENTZHIDIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_recycler_time, LAYOUT_INCLUDEITEMRECYCLERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_dynamic, LAYOUT_ITEMRECYCLEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_point_holder, LAYOUT_LAYOUTPOINTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_point_holder_2, LAYOUT_LAYOUTPOINTHOLDER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_village_detail, LAYOUT_LAYOUTVILLAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_village_header, LAYOUT_LAYOUTVILLAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_cun_item, LAYOUT_MINECUNITEM);
    // The last put, mapping user_guide to 85. After this block the table holds 85 entries, one for
    // each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_guide, LAYOUT_USERGUIDE);
  }

  /**
   * Handles internal ids 1 to 50. For an id with a case, it compares the view's tag with the exact
   * string "layout/<name>_0". On a match it constructs that layout's binding class from the given
   * component and view; otherwise it throws IllegalArgumentException naming the layout and the tag
   * it received. An id with no case falls out of the switch and gives null. Callers reach it only
   * through getDataBinder, which has already thrown on a null tag, so the tag here is never null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case block either returns or throws, so control never falls from one case into the
    // next. The braces give each block its own scope.
    switch(internalId) {
      // Worked case: a view inflated from activity_about and tagged "layout/activity_about_0"
      // yields a new ActivityAboutBindingImpl. The same call with a view tagged
      // "layout/activity_ad_0" throws, and that tag appears in the message.
      case  LAYOUT_ACTIVITYABOUT: {
        // The string literal is the receiver of equals, so a tag of any type can be compared
        // without a cast. A tag that is not a String, such as an Integer, is simply unequal and
        // leads to the throw.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // Concatenating the received tag into the message shows in the stack trace which layout
        // the view actually came from, compared with the one that was requested.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUTSETTING: {
        if ("layout/activity_accout_setting_0".equals(tag)) {
          return new ActivityAccoutSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_accout_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAD: {
        if ("layout/activity_ad_0".equals(tag)) {
          return new ActivityAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLY: {
        if ("layout/activity_apply_0".equals(tag)) {
          return new ActivityApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYFRIEND: {
        if ("layout/activity_apply_friend_0".equals(tag)) {
          return new ActivityApplyFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYVILLAGE: {
        if ("layout/activity_apply_village_0".equals(tag)) {
          return new ActivityApplyVillageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_village is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTH: {
        if ("layout/activity_auth_0".equals(tag)) {
          return new ActivityAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASE: {
        if ("layout/activity_base_0".equals(tag)) {
          return new ActivityBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHARGE: {
        if ("layout/activity_charge_0".equals(tag)) {
          return new ActivityChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag);
      }
      // A view tagged "layout/activity_chat_2_0" fails this check. equals compares the whole
      // string, not a prefix, so the longer tag never matches the shorter one.
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT2: {
        if ("layout/activity_chat_2_0".equals(tag)) {
          return new ActivityChat2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCIRLEFRIEND: {
        if ("layout/activity_cirle_friend_0".equals(tag)) {
          return new ActivityCirleFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cirle_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSIFY: {
        if ("layout/activity_classify_0".equals(tag)) {
          return new ActivityClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAIN: {
        if ("layout/activity_complain_0".equals(tag)) {
          return new ActivityComplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATERESULT: {
        if ("layout/activity_create_result_0".equals(tag)) {
          return new ActivityCreateResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEVILLAGE: {
        if ("layout/activity_create_village_0".equals(tag)) {
          return new ActivityCreateVillageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_village is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEALAPPLY: {
        if ("layout/activity_deal_apply_0".equals(tag)) {
          return new ActivityDealApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deal_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICDETAIL: {
        if ("layout/activity_dynamic_detail_0".equals(tag)) {
          return new ActivityDynamicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITCIRCLE: {
        if ("layout/activity_edit_circle_0".equals(tag)) {
          return new ActivityEditCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITNOTICE: {
        if ("layout/activity_edit_notice_0".equals(tag)) {
          return new ActivityEditNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYELECTION: {
        if ("layout/activity_election_0".equals(tag)) {
          return new ActivityElectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_election is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACELIVE: {
        if ("layout/activity_face_live_0".equals(tag)) {
          return new ActivityFaceLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILLUSER: {
        if ("layout/activity_fill_user_0".equals(tag)) {
          return new ActivityFillUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fill_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDDETAIL: {
        if ("layout/activity_friend_detail_0".equals(tag)) {
          return new ActivityFriendDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDFIND: {
        if ("layout/activity_friend_find_0".equals(tag)) {
          return new ActivityFriendFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_find is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPDETAIL: {
        if ("layout/activity_group_detail_0".equals(tag)) {
          return new ActivityGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPMEMBER: {
        if ("layout/activity_group_member_0".equals(tag)) {
          return new ActivityGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEADNEW: {
        if ("layout/activity_head_new_0".equals(tag)) {
          return new ActivityHeadNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_head_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDCARD: {
        if ("layout/activity_id_card_0".equals(tag)) {
          return new ActivityIdCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_id_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRODUCESELF: {
        if ("layout/activity_introduce_self_0".equals(tag)) {
          return new ActivityIntroduceSelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_introduce_self is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEUSER: {
        if ("layout/activity_invite_user_0".equals(tag)) {
          return new ActivityInviteUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Full trace: getDataBinder with R.layout.activity_main looks up 33. (33 - 1) / 50 is 0, so
      // internalGetViewDataBinding0 runs. This case then checks for "layout/activity_main_0" and
      // returns a new ActivityMainBindingImpl.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAP: {
        if ("layout/activity_map_0".equals(tag)) {
          return new ActivityMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEET: {
        if ("layout/activity_meet_0".equals(tag)) {
          return new ActivityMeetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETRECORD: {
        if ("layout/activity_meet_record_0".equals(tag)) {
          return new ActivityMeetRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meet_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTMANA: {
        if ("layout/activity_merchant_mana_0".equals(tag)) {
          return new ActivityMerchantManaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_mana is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEDYNAMIC: {
        if ("layout/activity_mine_dynamic_0".equals(tag)) {
          return new ActivityMineDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOMINA: {
        if ("layout/activity_nomina_0".equals(tag)) {
          return new ActivityNominaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nomina is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOMINATEDETAIL: {
        if ("layout/activity_nominate_detail_0".equals(tag)) {
          return new ActivityNominateDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nominate_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICE: {
        if ("layout/activity_notice_0".equals(tag)) {
          return new ActivityNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFYSETTING: {
        if ("layout/activity_notify_setting_0".equals(tag)) {
          return new ActivityNotifySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPRATEUSER: {
        if ("layout/activity_oprate_user_0".equals(tag)) {
          return new ActivityOprateUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_oprate_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONAL: {
        if ("layout/activity_personal_0".equals(tag)) {
          return new ActivityPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASE: {
        if ("layout/activity_purchase_0".equals(tag)) {
          return new ActivityPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODE: {
        if ("layout/activity_qr_code_0".equals(tag)) {
          return new ActivityQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGULAR: {
        if ("layout/activity_regular_0".equals(tag)) {
          return new ActivityRegularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_regular is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPHONE: {
        if ("layout/activity_reset_phone_0".equals(tag)) {
          return new ActivityResetPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_phone is invalid. Received: " + tag);
      }
      // The last case of the first block, id 50. Any case for an id above 50 placed in this method
      // would never be reached, because getDataBinder sends those ids to
      // internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYRESETPWD: {
        if ("layout/activity_reset_pwd_0".equals(tag)) {
          return new ActivityResetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case in this method, such as 51 to 85 if one were passed
    // in directly. getDataBinder's block split keeps that from happening for known layouts.
    return null;
  }

  /**
   * Handles internal ids 51 to 85 and follows the same pattern as internalGetViewDataBinding0: an
   * exact tag match builds the binding, and a mismatch throws IllegalArgumentException.
   * getDataBinder calls it when (internalId - 1) / 50 is 1.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51. A view tagged "layout/activity_reset_pwd_0" sent here through
      // R.layout.activity_reset_pwd_2 throws rather than building the wrong binding.
      case  LAYOUT_ACTIVITYRESETPWD2: {
        if ("layout/activity_reset_pwd_2_0".equals(tag)) {
          return new ActivityResetPwd2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_pwd_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANQR: {
        if ("layout/activity_scan_qr_0".equals(tag)) {
          return new ActivityScanQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH2: {
        if ("layout/activity_search_2_0".equals(tag)) {
          return new ActivitySearch2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHFRIEND: {
        if ("layout/activity_search_friend_0".equals(tag)) {
          return new ActivitySearchFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNNAME: {
        if ("layout/activity_sign_name_0".equals(tag)) {
          return new ActivitySignNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTMEET: {
        if ("layout/activity_start_meet_0".equals(tag)) {
          return new ActivityStartMeetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_meet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSNOTIFY: {
        if ("layout/activity_sys_notify_0".equals(tag)) {
          return new ActivitySysNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sys_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYCODE: {
        if ("layout/activity_verify_code_0".equals(tag)) {
          return new ActivityVerifyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVILLAGECONFERENCE: {
        if ("layout/activity_village_conference_0".equals(tag)) {
          return new ActivityVillageConferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_village_conference is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVILLAGEHIS: {
        if ("layout/activity_village_his_0".equals(tag)) {
          return new ActivityVillageHisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_village_his is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVILLAGEINVITE: {
        if ("layout/activity_village_invite_0".equals(tag)) {
          return new ActivityVillageInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_village_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVILLAGENATIVE: {
        if ("layout/activity_village_native_0".equals(tag)) {
          return new ActivityVillageNativeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_village_native is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOTDETAIL: {
        if ("layout/activity_vot_detail_0".equals(tag)) {
          return new ActivityVotDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vot_detail is invalid. Received: " + tag);
      }
      // chat_fragment is id 67. (67 - 1) / 50 is 1, which is why this case is here rather than in
      // the first method.
      case  LAYOUT_CHATFRAGMENT: {
        if ("layout/chat_fragment_0".equals(tag)) {
          return new ChatFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_fragment is invalid. Received: " + tag);
      }
      // Trace: R.layout.fragment_base looks up 68, (68 - 1) / 50 is 1, and this case then requires
      // the tag "layout/fragment_base_0".
      case  LAYOUT_FRAGMENTBASE: {
        if ("layout/fragment_base_0".equals(tag)) {
          return new FragmentBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATLIST: {
        if ("layout/fragment_chat_list_0".equals(tag)) {
          return new FragmentChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACT: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIND: {
        if ("layout/fragment_find_0".equals(tag)) {
          return new FragmentFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINECUN: {
        if ("layout/fragment_mine_cun_0".equals(tag)) {
          return new FragmentMineCunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_cun is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINT: {
        if ("layout/fragment_point_0".equals(tag)) {
          return new FragmentPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_point is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVILLAGE: {
        if ("layout/fragment_village_0".equals(tag)) {
          return new FragmentVillageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_village is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVILLAGELIST: {
        if ("layout/fragment_village_list_0".equals(tag)) {
          return new FragmentVillageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_village_list is invalid. Received: " + tag);
      }
      // Id 77. The tag check uses the layout name exactly as written, underscores included:
      // "layout/fragment_zhi_dian_0".
      case  LAYOUT_FRAGMENTZHIDIAN: {
        if ("layout/fragment_zhi_dian_0".equals(tag)) {
          return new FragmentZhiDianBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zhi_dian is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEITEMRECYCLERTIME: {
        if ("layout/include_item_recycler_time_0".equals(tag)) {
          return new IncludeItemRecyclerTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_recycler_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLEDYNAMIC: {
        if ("layout/item_recycle_dynamic_0".equals(tag)) {
          return new ItemRecycleDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycle_dynamic is invalid. Received: " + tag);
      }
      // layout_point_holder (80) and layout_point_holder_2 (81) have separate cases and separate
      // tags, so the wrong view for either one throws instead of binding.
      case  LAYOUT_LAYOUTPOINTHOLDER: {
        if ("layout/layout_point_holder_0".equals(tag)) {
          return new LayoutPointHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_point_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOINTHOLDER2: {
        if ("layout/layout_point_holder_2_0".equals(tag)) {
          return new LayoutPointHolder2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_point_holder_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVILLAGEDETAIL: {
        if ("layout/layout_village_detail_0".equals(tag)) {
          return new LayoutVillageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_village_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVILLAGEHEADER: {
        if ("layout/layout_village_header_0".equals(tag)) {
          return new LayoutVillageHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_village_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MINECUNITEM: {
        if ("layout/mine_cun_item_0".equals(tag)) {
          return new MineCunItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_cun_item is invalid. Received: " + tag);
      }
      // The last case, id 85, matching LAYOUT_USERGUIDE, the highest constant.
      case  LAYOUT_USERGUIDE: {
        if ("layout/user_guide_0".equals(tag)) {
          return new UserGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_guide is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this method, for example an id from 1 to 50 passed in
    // directly. Through getDataBinder the known ids 51 to 85 never get here.
    return null;
  }

  /**
   * Turns an R.layout value and its inflated root view into a binding. An unknown layoutId gives
   * null without touching the view. A known layoutId with an untagged view throws
   * RuntimeException. A known layoutId with a tagged view goes to one of the two switch methods,
   * which either build the binding or throw on a tag mismatch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why no LAYOUT_ constant uses 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts read the tag. For an unknown layoutId the view is never dereferenced, so
    // a null view causes no exception on that path.
    if(internalId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // A null tag throws here, before dispatch, so neither switch method ever sees null.
        throw new RuntimeException("view must have a tag");
      }
      // Splits 1 to 85 into blocks of fifty: (1 - 1) / 50 = 0, (50 - 1) / 50 = 0, (51 - 1) / 50 =
      // 1, (85 - 1) / 50 = 1. Integer division truncates, so the boundary falls exactly between 50
      // and 51.
      switch((internalId - 1) / 50) {
        case 0: {
          // Block 0 covers ids 1 to 50.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          // Block 1 covers ids 51 to 85.
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Reached only for an unknown layoutId. Every id from 1 to 85 lands in block 0 or 1, and both
    // of those cases return or throw.
    return null;
  }

  /**
   * Overload for a layout given as several root views. Null or empty views give null, an unknown
   * layoutId gives null, and a first view without a tag throws RuntimeException. Every path that
   * does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot hit a null array or an index out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The <= 0 test covers the 0 that SparseIntArray.get returns for a missing key.
    if (internalId <= 0) {
      return null;
    }
    // Only the first root view's tag is read; the other elements of views are not examined.
    Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverses the tag check. It maps a tag such as "layout/activity_login_0" back to
   * R.layout.activity_login through InnerLayoutIdLookup. It returns 0 for a null tag or for a tag
   * with no entry, such as "layout/activity_login_1".
   */
  @Override
  public int getLayoutId(String tag) {
    // No null key is ever put in InnerLayoutIdLookup, so HashMap.get(null) would also find
    // nothing. This check only short-circuits to the same result of 0.
    if (tag == null) {
      return 0;
    }
    // Reading into a boxed Integer lets a missing entry show up as null instead of a real value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch, so an unknown tag returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name recorded for localId in InnerBrLookup: 0 gives "_all" and 1 gives
   * "viewModel". Any other id gives null, because SparseArray.get returns null for a missing key,
   * so callers must allow for null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the base adapters mapper from the data binding library, so
   * that mapper is consulted alongside this one. Each call creates a new list and a new mapper
   * instance; the list's initial capacity of 1 matches its single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name, DataBinderMapperImpl, as this
    // one, so an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class. Its static block runs the first time sKeys is read, which is the first
   * convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 is only an initial size. Two entries are put below, and the SparseArray
     * grows if more are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys are the int ids passed to convertBrIdToString, and values are the names it returns.
      // Id 0 pairs with "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Like InnerBrLookup, this class is initialized on first use, here the first getLayoutId call.
   * Its keys repeat the tag strings that the switch methods accept. As a result, a tag that passes
   * getDataBinder's check also maps back here to the same R.layout value that selected the case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 85 rounds up to a table of 128 buckets with a resize threshold of 96 at the
     * default load factor, so all 85 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(85);

    static {
      // Every key ends in _0. getLayoutId on the same layout name with any other suffix finds no
      // entry and returns 0.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_accout_setting_0", R.layout.activity_accout_setting);
      sKeys.put("layout/activity_ad_0", R.layout.activity_ad);
      sKeys.put("layout/activity_apply_0", R.layout.activity_apply);
      sKeys.put("layout/activity_apply_friend_0", R.layout.activity_apply_friend);
      sKeys.put("layout/activity_apply_village_0", R.layout.activity_apply_village);
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_charge_0", R.layout.activity_charge);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      // "layout/activity_chat_2_0" and "layout/activity_chat_0" are distinct keys. HashMap
      // compares whole strings, so neither entry shadows the other.
      sKeys.put("layout/activity_chat_2_0", R.layout.activity_chat_2);
      sKeys.put("layout/activity_cirle_friend_0", R.layout.activity_cirle_friend);
      sKeys.put("layout/activity_classify_0", R.layout.activity_classify);
      sKeys.put("layout/activity_complain_0", R.layout.activity_complain);
      sKeys.put("layout/activity_create_result_0", R.layout.activity_create_result);
      sKeys.put("layout/activity_create_village_0", R.layout.activity_create_village);
      sKeys.put("layout/activity_deal_apply_0", R.layout.activity_deal_apply);
      sKeys.put("layout/activity_dynamic_detail_0", R.layout.activity_dynamic_detail);
      sKeys.put("layout/activity_edit_circle_0", R.layout.activity_edit_circle);
      sKeys.put("layout/activity_edit_notice_0", R.layout.activity_edit_notice);
      sKeys.put("layout/activity_election_0", R.layout.activity_election);
      sKeys.put("layout/activity_face_live_0", R.layout.activity_face_live);
      sKeys.put("layout/activity_fill_user_0", R.layout.activity_fill_user);
      sKeys.put("layout/activity_friend_detail_0", R.layout.activity_friend_detail);
      sKeys.put("layout/activity_friend_find_0", R.layout.activity_friend_find);
      sKeys.put("layout/activity_group_detail_0", R.layout.activity_group_detail);
      sKeys.put("layout/activity_group_member_0", R.layout.activity_group_member);
      sKeys.put("layout/activity_head_new_0", R.layout.activity_head_new);
      sKeys.put("layout/activity_id_card_0", R.layout.activity_id_card);
      sKeys.put("layout/activity_introduce_self_0", R.layout.activity_introduce_self);
      sKeys.put("layout/activity_invite_user_0", R.layout.activity_invite_user);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_map_0", R.layout.activity_map);
      sKeys.put("layout/activity_meet_0", R.layout.activity_meet);
      sKeys.put("layout/activity_meet_record_0", R.layout.activity_meet_record);
      sKeys.put("layout/activity_merchant_mana_0", R.layout.activity_merchant_mana);
      sKeys.put("layout/activity_mine_dynamic_0", R.layout.activity_mine_dynamic);
      sKeys.put("layout/activity_nomina_0", R.layout.activity_nomina);
      sKeys.put("layout/activity_nominate_detail_0", R.layout.activity_nominate_detail);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_notify_setting_0", R.layout.activity_notify_setting);
      sKeys.put("layout/activity_oprate_user_0", R.layout.activity_oprate_user);
      sKeys.put("layout/activity_personal_0", R.layout.activity_personal);
      sKeys.put("layout/activity_purchase_0", R.layout.activity_purchase);
      sKeys.put("layout/activity_qr_code_0", R.layout.activity_qr_code);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_regular_0", R.layout.activity_regular);
      sKeys.put("layout/activity_reset_phone_0", R.layout.activity_reset_phone);
      sKeys.put("layout/activity_reset_pwd_0", R.layout.activity_reset_pwd);
      // Maps to R.layout.activity_reset_pwd_2, whose internal id 51 is the first of the second
      // block. The tag string is the same one that case checks.
      sKeys.put("layout/activity_reset_pwd_2_0", R.layout.activity_reset_pwd_2);
      sKeys.put("layout/activity_scan_qr_0", R.layout.activity_scan_qr);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_2_0", R.layout.activity_search_2);
      sKeys.put("layout/activity_search_friend_0", R.layout.activity_search_friend);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sign_name_0", R.layout.activity_sign_name);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_start_meet_0", R.layout.activity_start_meet);
      sKeys.put("layout/activity_sys_notify_0", R.layout.activity_sys_notify);
      sKeys.put("layout/activity_verify_code_0", R.layout.activity_verify_code);
      sKeys.put("layout/activity_village_conference_0", R.layout.activity_village_conference);
      sKeys.put("layout/activity_village_his_0", R.layout.activity_village_his);
      sKeys.put("layout/activity_village_invite_0", R.layout.activity_village_invite);
      sKeys.put("layout/activity_village_native_0", R.layout.activity_village_native);
      sKeys.put("layout/activity_vot_detail_0", R.layout.activity_vot_detail);
      // From here the keys cover the layouts whose names do not start with activity_, in the same
      // order as the internal ids 67 to 85.
      sKeys.put("layout/chat_fragment_0", R.layout.chat_fragment);
      sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
      sKeys.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_find_0", R.layout.fragment_find);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_cun_0", R.layout.fragment_mine_cun);
      sKeys.put("layout/fragment_point_0", R.layout.fragment_point);
      sKeys.put("layout/fragment_village_0", R.layout.fragment_village);
      sKeys.put("layout/fragment_village_list_0", R.layout.fragment_village_list);
      sKeys.put("layout/fragment_zhi_dian_0", R.layout.fragment_zhi_dian);
      sKeys.put("layout/include_item_recycler_time_0", R.layout.include_item_recycler_time);
      sKeys.put("layout/item_recycle_dynamic_0", R.layout.item_recycle_dynamic);
      sKeys.put("layout/layout_point_holder_0", R.layout.layout_point_holder);
      sKeys.put("layout/layout_point_holder_2_0", R.layout.layout_point_holder_2);
      sKeys.put("layout/layout_village_detail_0", R.layout.layout_village_detail);
      sKeys.put("layout/layout_village_header_0", R.layout.layout_village_header);
      sKeys.put("layout/mine_cun_item_0", R.layout.mine_cun_item);
      // The 85th and last entry, matching the user_guide case and its tag "layout/user_guide_0".
      sKeys.put("layout/user_guide_0", R.layout.user_guide);
    }
  }
}
