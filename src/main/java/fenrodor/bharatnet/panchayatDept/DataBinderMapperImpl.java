/*
 * Connects this app's data-binding layouts to their generated binding classes, in both directions.
 * getDataBinder turns an R.layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks that the root view's tag is the expected "layout/<name>_0" string before it
 * builds the matching *BindingImpl. getLayoutId goes the other way, from a tag string to an
 * R.layout id, through InnerLayoutIdLookup, and convertBrIdToString reads names from
 * InnerBrLookup. Static initializers fill every table when its class loads, and no shown code
 * writes to them after that, so all callers share the same fixed data.
 */
package fenrodor.bharatnet.panchayatDept;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fenrodor.bharatnet.panchayatDept.databinding.ActivityAgjGeoTagBeneficiaryListBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityAgjGeoTagCaptureImageBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityAgjOfflinePhotoDraftListBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityAgjOnlineOfflineGeotagBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityAgjSubModuleBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityBenIncompleteCaptureImageBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityBenLandingBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityGeotagBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityIncentiveBeneficiaryListBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityIncompleteCaptureImageBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityLandingBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityLoginBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflineAgjBeneficiaryListBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflineAgjCaptureImageBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflineAgjLocFilterBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflineIncentiveBeneficiaryListBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflineIncentiveLocFilterBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflineIncompleteCaptureImageBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflineOldRecapLocFilterBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflinePhotoDraftListBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOnlineAgjLocFilterBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOnlineIncentiveLocFilterBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOnlineOfflineGeotagBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOnlineOldRecapLocFilterBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ActivitySplashBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.AgjGeoTagBeneficiaryListBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.AgjIdentificationBeneficiaryListBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.AppUpdateDialogBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.BottomOdishaTextLogoBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.CommonHomeBottomCardBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.CommonHomeRoofTopBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.CommonYellowOverlapBtnBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.ImagePopupDialogueBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.IncentiveBeneficiaryListBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.MobileNoChangeDialogueBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.PermissionReqMandatoryDialogueBindingImpl;
import fenrodor.bharatnet.panchayatDept.databinding.PhotoDraftsListBindingImpl;

/**
 * The androidx data binding library calls these overrides when it inflates or binds a layout. Each
 * layout appears in four places that must agree: a LAYOUT_ constant, a put in the static block, a
 * case in the view switch, and a tag entry in InnerLayoutIdLookup. Adding a layout without all
 * four makes it either unrecognised or rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. The check
   * localizedLayoutId > 0 relies on 0 meaning "not one of this mapper's layouts", so no constant
   * may ever be 0.
   */
  private static final int LAYOUT_ACTIVITYAGJGEOTAGBENEFICIARYLIST = 1;

  private static final int LAYOUT_ACTIVITYAGJGEOTAGCAPTUREIMAGE = 2;

  private static final int LAYOUT_ACTIVITYAGJOFFLINEPHOTODRAFTLIST = 3;

  private static final int LAYOUT_ACTIVITYAGJONLINEOFFLINEGEOTAG = 4;

  private static final int LAYOUT_ACTIVITYAGJSUBMODULE = 5;

  private static final int LAYOUT_ACTIVITYBENINCOMPLETECAPTUREIMAGE = 6;

  private static final int LAYOUT_ACTIVITYBENLANDING = 7;

  private static final int LAYOUT_ACTIVITYGEOTAG = 8;

  private static final int LAYOUT_ACTIVITYINCENTIVEBENEFICIARYLIST = 9;

  private static final int LAYOUT_ACTIVITYINCOMPLETECAPTUREIMAGE = 10;

  private static final int LAYOUT_ACTIVITYLANDING = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYOFFLINEAGJBENEFICIARYLIST = 13;

  private static final int LAYOUT_ACTIVITYOFFLINEAGJCAPTUREIMAGE = 14;

  private static final int LAYOUT_ACTIVITYOFFLINEAGJLOCFILTER = 15;

  private static final int LAYOUT_ACTIVITYOFFLINEINCENTIVEBENEFICIARYLIST = 16;

  private static final int LAYOUT_ACTIVITYOFFLINEINCENTIVELOCFILTER = 17;

  private static final int LAYOUT_ACTIVITYOFFLINEINCOMPLETECAPTUREIMAGE = 18;

  private static final int LAYOUT_ACTIVITYOFFLINEOLDRECAPLOCFILTER = 19;

  private static final int LAYOUT_ACTIVITYOFFLINEPHOTODRAFTLIST = 20;

  private static final int LAYOUT_ACTIVITYONLINEAGJLOCFILTER = 21;

  private static final int LAYOUT_ACTIVITYONLINEINCENTIVELOCFILTER = 22;

  private static final int LAYOUT_ACTIVITYONLINEOFFLINEGEOTAG = 23;

  private static final int LAYOUT_ACTIVITYONLINEOLDRECAPLOCFILTER = 24;

  /**
   * The values run from 1 to 37 with no gaps and no repeats. Each one must be unique, or two
   * layouts would land in the same switch case and one binding class could never be built.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 25;

  private static final int LAYOUT_AGJGEOTAGBENEFICIARYLIST = 26;

  private static final int LAYOUT_AGJIDENTIFICATIONBENEFICIARYLIST = 27;

  private static final int LAYOUT_APPUPDATEDIALOG = 28;

  private static final int LAYOUT_BOTTOMODISHATEXTLOGO = 29;

  private static final int LAYOUT_COMMONHOMEBOTTOMCARD = 30;

  private static final int LAYOUT_COMMONHOMEROOFTOP = 31;

  private static final int LAYOUT_COMMONYELLOWOVERLAPBTN = 32;

  private static final int LAYOUT_IMAGEPOPUPDIALOGUE = 33;

  private static final int LAYOUT_INCENTIVEBENEFICIARYLIST = 34;

  private static final int LAYOUT_MOBILENOCHANGEDIALOGUE = 35;

  private static final int LAYOUT_PERMISSIONREQMANDATORYDIALOGUE = 36;

  /**
   * 37 is also the layout count that sizes both lookup tables below, so the numbers, the table
   * capacities and the switch cases all cover the same set of layouts.
   */
  private static final int LAYOUT_PHOTODRAFTSLIST = 37;

  /**
   * Keys are R.layout resource ids, which are large generated ints; values are the compact 1 to 37
   * constants that the switch works on. The initial capacity of 37 holds every put in the static
   * block without growing the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // The static block runs once, when the class loads, before any getDataBinder call, so the
    // table is always full by the time it is read. The order of the puts does not matter, because
    // SparseIntArray keeps its keys sorted by itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agj_geo_tag_beneficiary_list, LAYOUT_ACTIVITYAGJGEOTAGBENEFICIARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agj_geo_tag_capture_image, LAYOUT_ACTIVITYAGJGEOTAGCAPTUREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agj_offline_photo_draft_list, LAYOUT_ACTIVITYAGJOFFLINEPHOTODRAFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agj_online_offline_geotag, LAYOUT_ACTIVITYAGJONLINEOFFLINEGEOTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agj_sub_module, LAYOUT_ACTIVITYAGJSUBMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ben_incomplete_capture_image, LAYOUT_ACTIVITYBENINCOMPLETECAPTUREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ben_landing, LAYOUT_ACTIVITYBENLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_geotag, LAYOUT_ACTIVITYGEOTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incentive_beneficiary_list, LAYOUT_ACTIVITYINCENTIVEBENEFICIARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incomplete_capture_image, LAYOUT_ACTIVITYINCOMPLETECAPTUREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_agj_beneficiary_list, LAYOUT_ACTIVITYOFFLINEAGJBENEFICIARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_agj_capture_image, LAYOUT_ACTIVITYOFFLINEAGJCAPTUREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_agj_loc_filter, LAYOUT_ACTIVITYOFFLINEAGJLOCFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_incentive_beneficiary_list, LAYOUT_ACTIVITYOFFLINEINCENTIVEBENEFICIARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_incentive_loc_filter, LAYOUT_ACTIVITYOFFLINEINCENTIVELOCFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_incomplete_capture_image, LAYOUT_ACTIVITYOFFLINEINCOMPLETECAPTUREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_old_recap_loc_filter, LAYOUT_ACTIVITYOFFLINEOLDRECAPLOCFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_photo_draft_list, LAYOUT_ACTIVITYOFFLINEPHOTODRAFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_agj_loc_filter, LAYOUT_ACTIVITYONLINEAGJLOCFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_incentive_loc_filter, LAYOUT_ACTIVITYONLINEINCENTIVELOCFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_offline_geotag, LAYOUT_ACTIVITYONLINEOFFLINEGEOTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_old_recap_loc_filter, LAYOUT_ACTIVITYONLINEOLDRECAPLOCFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agj_geo_tag_beneficiary_list, LAYOUT_AGJGEOTAGBENEFICIARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agj_identification_beneficiary_list, LAYOUT_AGJIDENTIFICATIONBENEFICIARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_update_dialog, LAYOUT_APPUPDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_odisha_text_logo, LAYOUT_BOTTOMODISHATEXTLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_home_bottom_card, LAYOUT_COMMONHOMEBOTTOMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_home_roof_top, LAYOUT_COMMONHOMEROOFTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_yellow_overlap_btn, LAYOUT_COMMONYELLOWOVERLAPBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_popup_dialogue, LAYOUT_IMAGEPOPUPDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incentive_beneficiary_list, LAYOUT_INCENTIVEBENEFICIARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobile_no_change_dialogue, LAYOUT_MOBILENOCHANGEDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_req_mandatory_dialogue, LAYOUT_PERMISSIONREQMANDATORYDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_drafts_list, LAYOUT_PHOTODRAFTSLIST);
  }

  /**
   * Builds the binding for a single-root layout. The outcome is one of three: a new binding
   * object; null when layoutId is not one of this mapper's 37 layouts; or an exception when the
   * layout is known but the view's tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login yields 12 (LAYOUT_ACTIVITYLOGIN), while an id from
    // another module or library yields the default 0 and falls straight through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be ours, so views from layouts that are not
      // ours never trigger the tag exceptions.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be checked against the expected name, so
      // this fails hard with a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value from 1 to 37 has its own case below, and each case
      // either returns or throws, so once past the > 0 check, control never leaves the switch
      // normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGJGEOTAGBENEFICIARYLIST: {
          // The literal is compared with equals, so a tag of any other type, or a string naming a
          // different layout, fails the test. The exception message includes the received tag to
          // show which layout the view really came from.
          if ("layout/activity_agj_geo_tag_beneficiary_list_0".equals(tag)) {
            return new ActivityAgjGeoTagBeneficiaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agj_geo_tag_beneficiary_list is invalid. Received: " + tag);
        }
        // Each case has the same shape: match one exact tag string, build that layout's
        // BindingImpl from the component and the root view, and otherwise throw. The literal must
        // stay identical to the key in InnerLayoutIdLookup, or getLayoutId and getDataBinder would
        // disagree about the same layout.
        case  LAYOUT_ACTIVITYAGJGEOTAGCAPTUREIMAGE: {
          if ("layout/activity_agj_geo_tag_capture_image_0".equals(tag)) {
            return new ActivityAgjGeoTagCaptureImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agj_geo_tag_capture_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGJOFFLINEPHOTODRAFTLIST: {
          if ("layout/activity_agj_offline_photo_draft_list_0".equals(tag)) {
            return new ActivityAgjOfflinePhotoDraftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agj_offline_photo_draft_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGJONLINEOFFLINEGEOTAG: {
          if ("layout/activity_agj_online_offline_geotag_0".equals(tag)) {
            return new ActivityAgjOnlineOfflineGeotagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agj_online_offline_geotag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGJSUBMODULE: {
          if ("layout/activity_agj_sub_module_0".equals(tag)) {
            return new ActivityAgjSubModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agj_sub_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBENINCOMPLETECAPTUREIMAGE: {
          if ("layout/activity_ben_incomplete_capture_image_0".equals(tag)) {
            return new ActivityBenIncompleteCaptureImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ben_incomplete_capture_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBENLANDING: {
          if ("layout/activity_ben_landing_0".equals(tag)) {
            return new ActivityBenLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ben_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGEOTAG: {
          if ("layout/activity_geotag_0".equals(tag)) {
            return new ActivityGeotagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_geotag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCENTIVEBENEFICIARYLIST: {
          if ("layout/activity_incentive_beneficiary_list_0".equals(tag)) {
            return new ActivityIncentiveBeneficiaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_incentive_beneficiary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMPLETECAPTUREIMAGE: {
          if ("layout/activity_incomplete_capture_image_0".equals(tag)) {
            return new ActivityIncompleteCaptureImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_incomplete_capture_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANDING: {
          if ("layout/activity_landing_0".equals(tag)) {
            return new ActivityLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEAGJBENEFICIARYLIST: {
          if ("layout/activity_offline_agj_beneficiary_list_0".equals(tag)) {
            return new ActivityOfflineAgjBeneficiaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_agj_beneficiary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEAGJCAPTUREIMAGE: {
          if ("layout/activity_offline_agj_capture_image_0".equals(tag)) {
            return new ActivityOfflineAgjCaptureImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_agj_capture_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEAGJLOCFILTER: {
          if ("layout/activity_offline_agj_loc_filter_0".equals(tag)) {
            return new ActivityOfflineAgjLocFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_agj_loc_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEINCENTIVEBENEFICIARYLIST: {
          if ("layout/activity_offline_incentive_beneficiary_list_0".equals(tag)) {
            return new ActivityOfflineIncentiveBeneficiaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_incentive_beneficiary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEINCENTIVELOCFILTER: {
          if ("layout/activity_offline_incentive_loc_filter_0".equals(tag)) {
            return new ActivityOfflineIncentiveLocFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_incentive_loc_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEINCOMPLETECAPTUREIMAGE: {
          if ("layout/activity_offline_incomplete_capture_image_0".equals(tag)) {
            return new ActivityOfflineIncompleteCaptureImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_incomplete_capture_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEOLDRECAPLOCFILTER: {
          if ("layout/activity_offline_old_recap_loc_filter_0".equals(tag)) {
            return new ActivityOfflineOldRecapLocFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_old_recap_loc_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEPHOTODRAFTLIST: {
          if ("layout/activity_offline_photo_draft_list_0".equals(tag)) {
            return new ActivityOfflinePhotoDraftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_photo_draft_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEAGJLOCFILTER: {
          if ("layout/activity_online_agj_loc_filter_0".equals(tag)) {
            return new ActivityOnlineAgjLocFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_agj_loc_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEINCENTIVELOCFILTER: {
          if ("layout/activity_online_incentive_loc_filter_0".equals(tag)) {
            return new ActivityOnlineIncentiveLocFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_incentive_loc_filter is invalid. Received: " + tag);
        }
        // activity_online_offline_geotag and activity_agj_online_offline_geotag (case 4) are
        // separate layouts with separate tags and binding classes. A view tagged for one of them
        // is rejected here if the other id is passed in.
        case  LAYOUT_ACTIVITYONLINEOFFLINEGEOTAG: {
          if ("layout/activity_online_offline_geotag_0".equals(tag)) {
            return new ActivityOnlineOfflineGeotagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_offline_geotag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEOLDRECAPLOCFILTER: {
          if ("layout/activity_online_old_recap_loc_filter_0".equals(tag)) {
            return new ActivityOnlineOldRecapLocFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_old_recap_loc_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // agj_geo_tag_beneficiary_list (26) is a different layout from
        // activity_agj_geo_tag_beneficiary_list (1). Their tags differ only by the "activity_"
        // prefix, and an exact equals keeps them apart.
        case  LAYOUT_AGJGEOTAGBENEFICIARYLIST: {
          if ("layout/agj_geo_tag_beneficiary_list_0".equals(tag)) {
            return new AgjGeoTagBeneficiaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agj_geo_tag_beneficiary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_AGJIDENTIFICATIONBENEFICIARYLIST: {
          if ("layout/agj_identification_beneficiary_list_0".equals(tag)) {
            return new AgjIdentificationBeneficiaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agj_identification_beneficiary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_APPUPDATEDIALOG: {
          if ("layout/app_update_dialog_0".equals(tag)) {
            return new AppUpdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_update_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMODISHATEXTLOGO: {
          if ("layout/bottom_odisha_text_logo_0".equals(tag)) {
            return new BottomOdishaTextLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_odisha_text_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONHOMEBOTTOMCARD: {
          if ("layout/common_home_bottom_card_0".equals(tag)) {
            return new CommonHomeBottomCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_home_bottom_card is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONHOMEROOFTOP: {
          if ("layout/common_home_roof_top_0".equals(tag)) {
            return new CommonHomeRoofTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_home_roof_top is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONYELLOWOVERLAPBTN: {
          if ("layout/common_yellow_overlap_btn_0".equals(tag)) {
            return new CommonYellowOverlapBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_yellow_overlap_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEPOPUPDIALOGUE: {
          if ("layout/image_popup_dialogue_0".equals(tag)) {
            return new ImagePopupDialogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_popup_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_INCENTIVEBENEFICIARYLIST: {
          if ("layout/incentive_beneficiary_list_0".equals(tag)) {
            return new IncentiveBeneficiaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for incentive_beneficiary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MOBILENOCHANGEDIALOGUE: {
          if ("layout/mobile_no_change_dialogue_0".equals(tag)) {
            return new MobileNoChangeDialogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_no_change_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONREQMANDATORYDIALOGUE: {
          if ("layout/permission_req_mandatory_dialogue_0".equals(tag)) {
            return new PermissionReqMandatoryDialogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_req_mandatory_dialogue is invalid. Received: " + tag);
        }
        // Last case, for local id 37, the highest value in INTERNAL_LAYOUT_ID_LOOKUP. A new layout
        // would need a new constant, 38, and a case after this one.
        case  LAYOUT_PHOTODRAFTSLIST: {
          if ("layout/photo_drafts_list_0".equals(tag)) {
            return new PhotoDraftsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_drafts_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, when layoutId is not one of this module's
    // layouts. Known layouts always return or throw inside the switch.
    return null;
  }

  /**
   * Multi-root form, where views holds the root views of one layout. None of the 37 layouts has a
   * branch that builds a binding from an array here, so the result is always null. The only other
   * outcome is a RuntimeException when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns early for a null or empty array, so that views[0] below is never read out of bounds
    // and never dereferenced on null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view form. An unknown id gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags on views[1] onward are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. Both a null tag and an
   * unknown tag return 0. For example, "layout/activity_login_0" returns R.layout.activity_login,
   * while "layout/activity_login_1" returns 0 because only the _0 strings are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map access, so the value returned for a null tag is defined
    // here rather than left to HashMap.
    if (tag == null) {
      return 0;
    }
    // This line is the first place InnerLayoutIdLookup.sKeys is read, so the first call to
    // getLayoutId triggers that holder class's static initializer. Its 37-entry map is built then,
    // not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, so it is mapped to 0 before unboxing. Unboxing null
    // directly would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name, "_all". For every other localId, SparseArray.get returns null, and that
   * null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the base adapters mapper from
   * androidx.databinding.library.baseAdapters. The library can then consult that mapper as well as
   * this one. A new instance is created on each call, and the list's capacity of 1 matches its
   * single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the name table. Under Java's class initialization rules, its static block
   * runs only on the first access to sKeys, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is mapped to "_all". This is the only binding id this mapper can turn into a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-layout table used by getLayoutId. It is filled on first access,
   * like InnerBrLookup. Every key must match, character for character, the tag literal tested in
   * the corresponding getDataBinder case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With a requested capacity of 37, HashMap rounds its table up to 64 buckets, giving a resize
     * threshold of 48 at the default 0.75 load factor. The 37 entries therefore fit without
     * rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP uses as a key. So
      // getLayoutId(tag), when passed to getDataBinder along with a view carrying that same tag,
      // finds a positive local id and a matching case.
      sKeys.put("layout/activity_agj_geo_tag_beneficiary_list_0", R.layout.activity_agj_geo_tag_beneficiary_list);
      sKeys.put("layout/activity_agj_geo_tag_capture_image_0", R.layout.activity_agj_geo_tag_capture_image);
      sKeys.put("layout/activity_agj_offline_photo_draft_list_0", R.layout.activity_agj_offline_photo_draft_list);
      sKeys.put("layout/activity_agj_online_offline_geotag_0", R.layout.activity_agj_online_offline_geotag);
      sKeys.put("layout/activity_agj_sub_module_0", R.layout.activity_agj_sub_module);
      sKeys.put("layout/activity_ben_incomplete_capture_image_0", R.layout.activity_ben_incomplete_capture_image);
      sKeys.put("layout/activity_ben_landing_0", R.layout.activity_ben_landing);
      sKeys.put("layout/activity_geotag_0", R.layout.activity_geotag);
      sKeys.put("layout/activity_incentive_beneficiary_list_0", R.layout.activity_incentive_beneficiary_list);
      sKeys.put("layout/activity_incomplete_capture_image_0", R.layout.activity_incomplete_capture_image);
      sKeys.put("layout/activity_landing_0", R.layout.activity_landing);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_offline_agj_beneficiary_list_0", R.layout.activity_offline_agj_beneficiary_list);
      sKeys.put("layout/activity_offline_agj_capture_image_0", R.layout.activity_offline_agj_capture_image);
      sKeys.put("layout/activity_offline_agj_loc_filter_0", R.layout.activity_offline_agj_loc_filter);
      sKeys.put("layout/activity_offline_incentive_beneficiary_list_0", R.layout.activity_offline_incentive_beneficiary_list);
      sKeys.put("layout/activity_offline_incentive_loc_filter_0", R.layout.activity_offline_incentive_loc_filter);
      sKeys.put("layout/activity_offline_incomplete_capture_image_0", R.layout.activity_offline_incomplete_capture_image);
      sKeys.put("layout/activity_offline_old_recap_loc_filter_0", R.layout.activity_offline_old_recap_loc_filter);
      sKeys.put("layout/activity_offline_photo_draft_list_0", R.layout.activity_offline_photo_draft_list);
      sKeys.put("layout/activity_online_agj_loc_filter_0", R.layout.activity_online_agj_loc_filter);
      sKeys.put("layout/activity_online_incentive_loc_filter_0", R.layout.activity_online_incentive_loc_filter);
      sKeys.put("layout/activity_online_offline_geotag_0", R.layout.activity_online_offline_geotag);
      sKeys.put("layout/activity_online_old_recap_loc_filter_0", R.layout.activity_online_old_recap_loc_filter);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/agj_geo_tag_beneficiary_list_0", R.layout.agj_geo_tag_beneficiary_list);
      sKeys.put("layout/agj_identification_beneficiary_list_0", R.layout.agj_identification_beneficiary_list);
      sKeys.put("layout/app_update_dialog_0", R.layout.app_update_dialog);
      sKeys.put("layout/bottom_odisha_text_logo_0", R.layout.bottom_odisha_text_logo);
      sKeys.put("layout/common_home_bottom_card_0", R.layout.common_home_bottom_card);
      sKeys.put("layout/common_home_roof_top_0", R.layout.common_home_roof_top);
      sKeys.put("layout/common_yellow_overlap_btn_0", R.layout.common_yellow_overlap_btn);
      sKeys.put("layout/image_popup_dialogue_0", R.layout.image_popup_dialogue);
      sKeys.put("layout/incentive_beneficiary_list_0", R.layout.incentive_beneficiary_list);
      sKeys.put("layout/mobile_no_change_dialogue_0", R.layout.mobile_no_change_dialogue);
      sKeys.put("layout/permission_req_mandatory_dialogue_0", R.layout.permission_req_mandatory_dialogue);
      // Last of the 37 entries, one for each LAYOUT_ constant. A layout missing here would still
      // bind through getDataBinder, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/photo_drafts_list_0", R.layout.photo_drafts_list);
    }
  }
}
