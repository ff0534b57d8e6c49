package fenrodor.bharatnet.panchayatDept;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int breath_infinite=0x7f01000c;

    public static int down_to_top=0x7f01001d;

    public static int slide_left=0x7f01002e;

    public static int slide_right=0x7f01002f;

    public static int slide_top=0x7f010030;

    public static int top_to_down=0x7f010031;
  }

  public static final class array {
    private array() {}

    public static int com_google_android_gms_fonts_certs=0x7f030000;

    public static int com_google_android_gms_fonts_certs_dev=0x7f030001;

    public static int com_google_android_gms_fonts_certs_prod=0x7f030002;

    public static int preloaded_fonts=0x7f030003;
  }

  public static final class color {
    private color() {}

    public static int app_background_color=0x7f06001d;

    public static int app_bar_color=0x7f06001e;

    public static int app_color=0x7f06001f;

    public static int app_dark_grey=0x7f060020;

    public static int app_light_surf_green=0x7f060021;

    public static int app_light_surf_green_more_trans=0x7f060022;

    public static int app_light_surf_green_trans=0x7f060023;

    public static int app_orange=0x7f060024;

    public static int app_red=0x7f060025;

    public static int app_surf_green_orange=0x7f060026;

    public static int app_text_black=0x7f060027;

    public static int app_text_grey=0x7f060028;

    public static int app_text_hint_grey_color=0x7f060029;

    public static int app_yellow_color=0x7f06002a;

    public static int bg_deep_grey=0x7f06002f;

    public static int bg_light_grey=0x7f060030;

    public static int black=0x7f060031;

    public static int fab_yellow=0x7f060077;

    public static int green=0x7f06007a;

    public static int header_bg_color=0x7f06007b;

    public static int ic_launcher_background=0x7f06007e;

    public static int light_black=0x7f06007f;

    public static int light_gray=0x7f060080;

    public static int menu_deep_orange=0x7f0602d5;

    public static int menu_light_orange=0x7f0602d6;

    public static int mycolor=0x7f06030e;

    public static int normal_aqua=0x7f06030f;

    public static int purple_200=0x7f06031a;

    public static int purple_500=0x7f06031b;

    public static int purple_700=0x7f06031c;

    public static int teal_200=0x7f060329;

    public static int teal_700=0x7f06032a;

    public static int week_end_color=0x7f06032f;

    public static int week_start_color=0x7f060330;

    public static int white=0x7f060331;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_rect=0x7f08007a;

    public static int bg_small_house=0x7f08007b;

    public static int capture_house_image=0x7f080084;

    public static int custom_switch_thumb=0x7f080098;

    public static int custom_switch_track=0x7f080099;

    public static int geo_tag_agj=0x7f08009f;

    public static int ic_add_ben=0x7f0800a2;

    public static int ic_add_user=0x7f0800a3;

    public static int ic_agj=0x7f0800a4;

    public static int ic_background_img=0x7f0800a6;

    public static int ic_ben_incomplete_house=0x7f0800a7;

    public static int ic_ben_list=0x7f0800a8;

    public static int ic_bg_rect=0x7f0800a9;

    public static int ic_border_black=0x7f0800aa;

    public static int ic_box_arrow=0x7f0800ab;

    public static int ic_camera=0x7f0800b2;

    public static int ic_common_bg=0x7f0800b5;

    public static int ic_completed_house=0x7f0800b6;

    public static int ic_completed_house_lg=0x7f0800b7;

    public static int ic_delete=0x7f0800b8;

    public static int ic_dropdown_arrow=0x7f0800b9;

    public static int ic_edit=0x7f0800ba;

    public static int ic_edit_agj=0x7f0800bb;

    public static int ic_eligible=0x7f0800bc;

    public static int ic_eng_letter=0x7f0800bd;

    public static int ic_home=0x7f0800be;

    public static int ic_home_roof=0x7f0800bf;

    public static int ic_iec_activities=0x7f0800c0;

    public static int ic_image_capture=0x7f0800c1;

    public static int ic_incentive=0x7f0800c2;

    public static int ic_incomplete_house=0x7f0800c3;

    public static int ic_ineligible=0x7f0800c4;

    public static int ic_inspection_vetting=0x7f0800c5;

    public static int ic_installment=0x7f0800c6;

    public static int ic_launcher_background=0x7f0800c8;

    public static int ic_launcher_foreground=0x7f0800c9;

    public static int ic_left_arrow=0x7f0800ca;

    public static int ic_left_black_arrow=0x7f0800cb;

    public static int ic_lock=0x7f0800cc;

    public static int ic_login_bg=0x7f0800cd;

    public static int ic_logo=0x7f0800ce;

    public static int ic_logout=0x7f0800cf;

    public static int ic_mo_ghara=0x7f0800d3;

    public static int ic_moghara=0x7f0800d4;

    public static int ic_odia_letter=0x7f0800d9;

    public static int ic_odisha_seal_logo=0x7f0800da;

    public static int ic_offline_image_capture=0x7f0800db;

    public static int ic_old_house=0x7f0800dc;

    public static int ic_online_image_capture=0x7f0800dd;

    public static int ic_profile=0x7f0800de;

    public static int ic_profile_icon=0x7f0800df;

    public static int ic_recap_image=0x7f0800e0;

    public static int ic_right_arrow=0x7f0800e1;

    public static int ic_right_arrow_black=0x7f0800e2;

    public static int ic_roof=0x7f0800e3;

    public static int ic_rouned_circle_bg=0x7f0800e4;

    public static int ic_spinner_border=0x7f0800e6;

    public static int ic_splash=0x7f0800e7;

    public static int ic_user_avatar=0x7f0800e8;

    public static int ic_view_drafts=0x7f0800e9;

    public static int ic_white_yellow_overlap_btn=0x7f0800ea;

    public static int ic_white_yellow_overlap_left_round=0x7f0800eb;

    public static int ic_white_yellow_overlap_left_round_large=0x7f0800ec;

    public static int ic_workorder=0x7f0800ed;

    public static int ic_yellow_button_bg=0x7f0800ee;

    public static int ic_yellow_home_bg=0x7f0800ef;

    public static int ic_yellow_logout_bg=0x7f0800f0;

    public static int identification=0x7f0800f1;

    public static int label_on_border=0x7f0800f2;

    public static int label_on_border_without_padding=0x7f0800f3;

    public static int otp_field_bg=0x7f08013c;

    public static int radio_btn_design=0x7f08013d;

    public static int rectangle_background=0x7f08013e;

    public static int ripple_effect=0x7f08013f;

    public static int round_green_solid_bg=0x7f080140;

    public static int spinner_border=0x7f080141;

    public static int splash_bg=0x7f080142;

    public static int switch_active_thumb=0x7f080143;

    public static int switch_inactive_thumb=0x7f080144;

    public static int verification=0x7f080148;
  }

  public static final class font {
    private font() {}

    public static int poppins=0x7f090000;

    public static int poppins_bold=0x7f090001;

    public static int poppins_extralight=0x7f090002;

    public static int poppins_light=0x7f090003;

    public static int poppins_medium=0x7f090004;

    public static int poppins_semibold=0x7f090005;
  }

  public static final class id {
    private id() {}

    public static int benIncompleteCaptureLayout=0x7f0a0061;

    public static int blocklistDropdownSymbol=0x7f0a0064;

    public static int cardLeft=0x7f0a006e;

    public static int cardMob=0x7f0a006f;

    public static int cardPassword=0x7f0a0070;

    public static int cardRight=0x7f0a0071;

    public static int cardTop=0x7f0a0072;

    public static int closeButton=0x7f0a0084;

    public static int cvLogin=0x7f0a0099;

    public static int etBenName=0x7f0a00c8;

    public static int etFatherOrHusbandName=0x7f0a00c9;

    public static int etMobNo=0x7f0a00ca;

    public static int etPassword=0x7f0a00cb;

    public static int etUsername=0x7f0a00cc;

    public static int flAGJ=0x7f0a00db;

    public static int geoTagHomeBottom=0x7f0a00e3;

    public static int geoTagRoofTop=0x7f0a00e4;

    public static int incompleteCaptureLayout=0x7f0a00ff;

    public static int ivAGJ=0x7f0a0108;

    public static int ivAccuracy=0x7f0a0109;

    public static int ivBack=0x7f0a010a;

    public static int ivBackToLanding=0x7f0a010b;

    public static int ivCamera=0x7f0a010c;

    public static int ivCaptureImg=0x7f0a010d;

    public static int ivCapturedImg=0x7f0a010e;

    public static int ivCompletedHouse=0x7f0a010f;

    public static int ivEditMob=0x7f0a0110;

    public static int ivFullImage=0x7f0a0111;

    public static int ivGeoTag=0x7f0a0112;

    public static int ivIdentification=0x7f0a0113;

    public static int ivIncompleteHouse=0x7f0a0114;

    public static int ivInstallment=0x7f0a0115;

    public static int ivLanding=0x7f0a0116;

    public static int ivLatitude=0x7f0a0117;

    public static int ivLongitude=0x7f0a0118;

    public static int ivOldHouse=0x7f0a0119;

    public static int ivVerification=0x7f0a011a;

    public static int ivprofile=0x7f0a011b;

    public static int label=0x7f0a011e;

    public static int langSwitch=0x7f0a0120;

    public static int listCard=0x7f0a0129;

    public static int llBenTypeCategory=0x7f0a012c;

    public static int llCaptureImgBtn=0x7f0a012d;

    public static int llDraft=0x7f0a012e;

    public static int llFinYearOffline=0x7f0a012f;

    public static int llFinYearOnline=0x7f0a0130;

    public static int llIncentive=0x7f0a0131;

    public static int llInspectionVetting=0x7f0a0132;

    public static int llNatureOfDamageNYearOfOcc=0x7f0a0133;

    public static int llOfflineCaptBtn=0x7f0a0134;

    public static int llOfflineImgCapture=0x7f0a0135;

    public static int llOnlineCaptBtn=0x7f0a0136;

    public static int llOnlineImgCapture=0x7f0a0137;

    public static int llRecapture=0x7f0a0138;

    public static int llViewBtn=0x7f0a0139;

    public static int llVillage=0x7f0a013a;

    public static int llWorkorder=0x7f0a013b;

    public static int loginTypeSpinner=0x7f0a013c;

    public static int logoimg=0x7f0a013d;

    public static int logoutIv=0x7f0a013e;

    public static int lottieLoader=0x7f0a013f;

    public static int mainLayout=0x7f0a0142;

    public static int odishaLogoFrame=0x7f0a0190;

    public static int offlineIncompleteCaptureLayout=0x7f0a0192;

    public static int onlineOfflineGeoTagHomeBottom=0x7f0a0197;

    public static int onlineOfflineGeoTagRoofTop=0x7f0a0198;

    public static int refreshLayout=0x7f0a01bf;

    public static int rlCapturedate=0x7f0a01c8;

    public static int rlFinYr=0x7f0a01c9;

    public static int rlHouseStatus=0x7f0a01ca;

    public static int rlMobileNo=0x7f0a01cb;

    public static int rlPanchayat=0x7f0a01cc;

    public static int rlScheme=0x7f0a01cd;

    public static int rlStatus=0x7f0a01ce;

    public static int rlSubmitForOffline=0x7f0a01cf;

    public static int rlVillage=0x7f0a01d0;

    public static int rvBenList=0x7f0a01d3;

    public static int rvCommonList=0x7f0a01d4;

    public static int searchCard=0x7f0a01df;

    public static int searchName=0x7f0a01e0;

    public static int skipBtnTv=0x7f0a01f5;

    public static int spnBenListType=0x7f0a0203;

    public static int spnBenType=0x7f0a0204;

    public static int spnBenTypeCategory=0x7f0a0205;

    public static int spnBlockList=0x7f0a0206;

    public static int spnCategory=0x7f0a0207;

    public static int spnDistrictList=0x7f0a0208;

    public static int spnFinYear=0x7f0a0209;

    public static int spnFinYearOffline=0x7f0a020a;

    public static int spnFinYearOnline=0x7f0a020b;

    public static int spnGPList=0x7f0a020c;

    public static int spnGender=0x7f0a020d;

    public static int spnNatureOfDamage=0x7f0a020e;

    public static int spnPanchayat=0x7f0a020f;

    public static int spnScheme=0x7f0a0210;

    public static int spnStatus=0x7f0a0211;

    public static int spnVillage=0x7f0a0212;

    public static int spnVillageList=0x7f0a0213;

    public static int spnYearOfOcc=0x7f0a0214;

    public static int textViewConstructionLevel=0x7f0a023d;

    public static int textViewName=0x7f0a023e;

    public static int textViewSchemeName=0x7f0a023f;

    public static int titleTv=0x7f0a024d;

    public static int tvAccu=0x7f0a025b;

    public static int tvAccuracy=0x7f0a025c;

    public static int tvCalamityType=0x7f0a025d;

    public static int tvCapturedate=0x7f0a025e;

    public static int tvCategory=0x7f0a025f;

    public static int tvDelete=0x7f0a0260;

    public static int tvDraft=0x7f0a0261;

    public static int tvEdit=0x7f0a0262;

    public static int tvEligible=0x7f0a0263;

    public static int tvFatherOrHusbandName=0x7f0a0264;

    public static int tvFinYr=0x7f0a0265;

    public static int tvHouseStatus=0x7f0a0266;

    public static int tvIncompleteHouse=0x7f0a0267;

    public static int tvInstallment=0x7f0a0268;

    public static int tvLati=0x7f0a0269;

    public static int tvLatitude=0x7f0a026a;

    public static int tvLong=0x7f0a026b;

    public static int tvLongitude=0x7f0a026c;

    public static int tvMobNo=0x7f0a026d;

    public static int tvMobileNo=0x7f0a026e;

    public static int tvName=0x7f0a026f;

    public static int tvNotEligible=0x7f0a0270;

    public static int tvPanchayat=0x7f0a0271;

    public static int tvRegdNo=0x7f0a0272;

    public static int tvScheme=0x7f0a0273;

    public static int tvStatus=0x7f0a0274;

    public static int tvSubmit=0x7f0a0275;

    public static int tvSubmitForOffline=0x7f0a0276;

    public static int tvTitle=0x7f0a0277;

    public static int tvUpload=0x7f0a0278;

    public static int tvVillage=0x7f0a0279;

    public static int tvWorkorder=0x7f0a027a;

    public static int txst=0x7f0a027b;

    public static int updateBtnTv=0x7f0a0280;

    public static int vAboveBenTypeCategory=0x7f0a0282;

    public static int vBelowBenTypeCategory=0x7f0a0283;
  }

  public static final class layout {
    private layout() {}

    public static int activity_add_agj_beneficiary=0x7f0d001c;

    public static int activity_agj_geo_tag_beneficiary_list=0x7f0d001d;

    public static int activity_agj_geo_tag_capture_image=0x7f0d001e;

    public static int activity_agj_identification=0x7f0d001f;

    public static int activity_agj_offline_photo_draft_list=0x7f0d0020;

    public static int activity_agj_online_offline_geotag=0x7f0d0021;

    public static int activity_agj_sub_module=0x7f0d0022;

    public static int activity_ben_incomplete_capture_image=0x7f0d0023;

    public static int activity_ben_landing=0x7f0d0024;

    public static int activity_geotag=0x7f0d0025;

    public static int activity_incentive_beneficiary_list=0x7f0d0026;

    public static int activity_incomplete_capture_image=0x7f0d0027;

    public static int activity_landing=0x7f0d0028;

    public static int activity_login=0x7f0d0029;

    public static int activity_offline_agj_beneficiary_list=0x7f0d002a;

    public static int activity_offline_agj_capture_image=0x7f0d002b;

    public static int activity_offline_agj_loc_filter=0x7f0d002c;

    public static int activity_offline_incentive_beneficiary_list=0x7f0d002d;

    public static int activity_offline_incentive_loc_filter=0x7f0d002e;

    public static int activity_offline_incomplete_capture_image=0x7f0d002f;

    public static int activity_offline_old_recap_loc_filter=0x7f0d0030;

    public static int activity_offline_photo_draft_list=0x7f0d0031;

    public static int activity_online_agj_loc_filter=0x7f0d0032;

    public static int activity_online_incentive_loc_filter=0x7f0d0033;

    public static int activity_online_offline_geotag=0x7f0d0034;

    public static int activity_online_old_recap_loc_filter=0x7f0d0035;

    public static int activity_splash=0x7f0d0036;

    public static int agj_geo_tag_beneficiary_list=0x7f0d0037;

    public static int agj_identification_beneficiary_list=0x7f0d0038;

    public static int app_update_dialog=0x7f0d0039;

    public static int bottom_odisha_text_logo=0x7f0d003a;

    public static int common_home_bottom_card=0x7f0d003b;

    public static int common_home_roof_top=0x7f0d003c;

    public static int common_yellow_overlap_btn=0x7f0d003d;

    public static int image_popup_dialogue=0x7f0d004e;

    public static int incentive_beneficiary_list=0x7f0d0051;

    public static int list_item_layout=0x7f0d0052;

    public static int loader_layout=0x7f0d0053;

    public static int mobile_no_change_dialogue=0x7f0d0067;

    public static int permission_req_mandatory_dialogue=0x7f0d008e;

    public static int photo_drafts_list=0x7f0d008f;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0f0000;

    public static int ic_launcher_foreground=0x7f0f0001;

    public static int ic_launcher_round=0x7f0f0002;
  }

  public static final class raw {
    private raw() {}

    public static int amaghara_ca_bundle=0x7f110000;

    public static int home=0x7f110002;
  }

  public static final class string {
    private string() {}

    public static int Geotagging=0x7f120000;

    public static int accuracy=0x7f12001c;

    public static int add_beneficiary=0x7f12001d;

    public static int agj=0x7f12001e;

    public static int agj_beneficiary_list=0x7f12001f;

    public static int app_name=0x7f120021;

    public static int auth_success_msg=0x7f120023;

    public static int authenticating_api_call_msg=0x7f120024;

    public static int beneficiary_details=0x7f120025;

    public static int beneficiary_list=0x7f120026;

    public static int beneficiary_name=0x7f120027;

    public static int beneficiary_type=0x7f120028;

    public static int beneficiary_type_category=0x7f120029;

    public static int block=0x7f12002a;

    public static int cancel=0x7f12003c;

    public static int capture_house_img=0x7f12003d;

    public static int category=0x7f12003e;

    public static int change_language=0x7f12003f;

    public static int close=0x7f120044;

    public static int completed_beneficiary_list=0x7f12005a;

    public static int completed_house=0x7f12005b;

    public static int completed_offline_capture_image=0x7f12005c;

    public static int confirm_exit_message=0x7f12005d;

    public static int construction_level=0x7f12005e;

    public static int data_saved_DRAFT=0x7f12005f;

    public static int data_saved_successfully=0x7f120060;

    public static int delete=0x7f120082;

    public static int delete_conformation_msg=0x7f120083;

    public static int district=0x7f120085;

    public static int draft_deleted_msg=0x7f120086;

    public static int edit=0x7f120088;

    public static int eligible=0x7f120089;

    public static int eligible_beneficiaries=0x7f12008a;

    public static int enter_beneficiary_name=0x7f12008b;

    public static int enter_father_or_husband_name=0x7f12008c;

    public static int enter_mobile_no_hint=0x7f12008d;

    public static int enter_new_phone_no_hint=0x7f12008e;

    public static int enter_password_hint=0x7f12008f;

    public static int enter_user_id_hint=0x7f120090;

    public static int error_msg=0x7f120093;

    public static int father_or_husband_name=0x7f120098;

    public static int fh_name=0x7f12009a;

    public static int file_provider_authority=0x7f12009b;

    public static int financial_year=0x7f12009c;

    public static int firebase_database_url=0x7f12009d;

    public static int force_update_txt=0x7f12009e;

    public static int gcm_defaultSenderId=0x7f12009f;

    public static int gender=0x7f1200a0;

    public static int go_to_settings=0x7f1200a1;

    public static int google_api_key=0x7f1200a2;

    public static int google_app_id=0x7f1200a3;

    public static int google_crash_reporting_api_key=0x7f1200a4;

    public static int google_storage_bucket=0x7f1200a5;

    public static int govt_of_odisha=0x7f1200a6;

    public static int gp=0x7f1200a7;

    public static int house_status=0x7f1200a9;

    public static int identification=0x7f1200ab;

    public static int image_details_saved_draft_msg=0x7f1200ac;

    public static int image_details_saved_msg=0x7f1200ad;

    public static int incentive=0x7f1200af;

    public static int incentive_beneficiary_list=0x7f1200b0;

    public static int incentive_offline_capture_image=0x7f1200b1;

    public static int incomplete_beneficiary_list=0x7f1200b2;

    public static int incomplete_house_tag=0x7f1200b3;

    public static int incomplete_offline_capture_image=0x7f1200b4;

    public static int installment=0x7f1200b6;

    public static int last_capture_date=0x7f1200b8;

    public static int latitude=0x7f1200b9;

    public static int location_and_scheme_offline=0x7f1200ba;

    public static int location_and_scheme_online=0x7f1200bb;

    public static int login_txt=0x7f1200bc;

    public static int login_type=0x7f1200bd;

    public static int logout_conformation_msg=0x7f1200be;

    public static int longitude=0x7f1200bf;

    public static int mo_ghara_beneficiary_list=0x7f1200e7;

    public static int mobile_no=0x7f1200e8;

    public static int mobile_no_changed_msg=0x7f1200e9;

    public static int moghara=0x7f1200ea;

    public static int name=0x7f120129;

    public static int nature_of_damage=0x7f12012a;

    public static int no=0x7f12012c;

    public static int no_network_access=0x7f12012d;

    public static int no_records_found=0x7f12012e;

    public static int not_eligible=0x7f12012f;

    public static int not_eligible_beneficiaries=0x7f120130;

    public static int not_replace_draft_image_msg=0x7f120131;

    public static int offline_capture_image=0x7f120134;

    public static int old_house=0x7f120135;

    public static int old_house_beneficiary_list=0x7f120136;

    public static int old_house_offline_capture_image=0x7f120137;

    public static int online_capture_image=0x7f120139;

    public static int panchayat=0x7f12013a;

    public static int panchayati_raj=0x7f12013b;

    public static int permission_popup_msg=0x7f120141;

    public static int photo_capture=0x7f120142;

    public static int photo_drafts=0x7f120143;

    public static int profile=0x7f120144;

    public static int project_id=0x7f120145;

    public static int re_capture_beneficiary_list=0x7f120148;

    public static int re_capture_image=0x7f120149;

    public static int re_capture_offline_capture_image=0x7f12014a;

    public static int re_capture_online_offline_geotag=0x7f12014b;

    public static int recomm_update_txt=0x7f12014c;

    public static int record_data_for_incomplete=0x7f12014d;

    public static int regd_no=0x7f12014e;

    public static int registration_no_hint=0x7f12014f;

    public static int replace_draft_image_msg=0x7f120150;

    public static int save_as_draft=0x7f120151;

    public static int save_data_for_offline=0x7f120152;

    public static int scheme=0x7f120153;

    public static int select=0x7f120159;

    public static int select_block_hint=0x7f12015a;

    public static int select_district_hint=0x7f12015b;

    public static int select_fy_hint=0x7f12015c;

    public static int select_gp_hint=0x7f12015d;

    public static int select_login_type_hint=0x7f12015e;

    public static int select_scheme_hint=0x7f12015f;

    public static int select_status_hint=0x7f120160;

    public static int select_village_hint=0x7f120161;

    public static int skip_txt=0x7f120165;

    public static int status=0x7f120167;

    public static int submit=0x7f120169;

    public static int type_of_calamity=0x7f12017c;

    public static int update_txt=0x7f12017d;

    public static int upload=0x7f12017e;

    public static int validate_mobile_no_msg=0x7f12017f;

    public static int verification=0x7f120180;

    public static int view_drafts=0x7f120181;

    public static int village=0x7f120182;

    public static int workorder=0x7f120183;

    public static int year_of_occurrence=0x7f120184;

    public static int yes=0x7f120185;
  }

  public static final class style {
    private style() {}

    public static int CustomLoader=0x7f130122;

    public static int CustomMaterialRadioButtonStyle=0x7f130123;

    public static int Theme_AmagharaApp=0x7f130210;

    public static int mySpinnerItemStyle=0x7f130462;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules=0x7f150000;

    public static int data_extraction_rules=0x7f150001;

    public static int network_security_config=0x7f150002;

    public static int provider_paths=0x7f150003;
  }
}
