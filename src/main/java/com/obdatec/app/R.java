package com.obdatec.app;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int ic_launcher_background=0x7f0500bb;
  }

  public static final class drawable {
    private drawable() {}

    public static int node_modules_reactnavigation_elements_src_assets_backicon=0x7f0702e6;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask=0x7f0702e7;
    public static int notification_icon=0x7f0702f0;
    public static int rn_edit_text_material=0x7f070309;
    public static int src_assets_icons_add=0x7f07030c;
    public static int src_assets_icons_addressicon=0x7f07030d;
    public static int src_assets_icons_addtocartoutlined=0x7f07030e;
    public static int src_assets_icons_allcategory=0x7f07030f;
    public static int src_assets_icons_anglearrow=0x7f070310;
    public static int src_assets_icons_apple=0x7f070311;
    public static int src_assets_icons_arrowdown=0x7f070312;
    public static int src_assets_icons_arrownortheast=0x7f070313;
    public static int src_assets_icons_arrowright=0x7f070314;
    public static int src_assets_icons_arrowrightfilled=0x7f070315;
    public static int src_assets_icons_arrowup=0x7f070316;
    public static int src_assets_icons_arrowwest=0x7f070317;
    public static int src_assets_icons_assit=0x7f070318;
    public static int src_assets_icons_assitheader=0x7f070319;
    public static int src_assets_icons_attach_file=0x7f07031a;
    public static int src_assets_icons_back=0x7f07031b;
    public static int src_assets_icons_backarrow=0x7f07031c;
    public static int src_assets_icons_bellicon=0x7f07031d;
    public static int src_assets_icons_calender=0x7f07031e;
    public static int src_assets_icons_camera=0x7f07031f;
    public static int src_assets_icons_cancel=0x7f070320;
    public static int src_assets_icons_cancelledtrack=0x7f070321;
    public static int src_assets_icons_category=0x7f070322;
    public static int src_assets_icons_categoryheader=0x7f070323;
    public static int src_assets_icons_check_without_circle=0x7f070324;
    public static int src_assets_icons_checkbox=0x7f070325;
    public static int src_assets_icons_checkboxselected=0x7f070326;
    public static int src_assets_icons_clean_hands=0x7f070327;
    public static int src_assets_icons_close=0x7f070328;
    public static int src_assets_icons_closeitem=0x7f070329;
    public static int src_assets_icons_codavilable=0x7f07032a;
    public static int src_assets_icons_copyicon=0x7f07032b;
    public static int src_assets_icons_correct=0x7f07032c;
    public static int src_assets_icons_correct_green=0x7f07032d;
    public static int src_assets_icons_correct_grey=0x7f07032e;
    public static int src_assets_icons_correct_red=0x7f07032f;
    public static int src_assets_icons_correct_white=0x7f070330;
    public static int src_assets_icons_creditbrown=0x7f070331;
    public static int src_assets_icons_currency=0x7f070332;
    public static int src_assets_icons_delay=0x7f070333;
    public static int src_assets_icons_delete=0x7f070334;
    public static int src_assets_icons_deletegrey=0x7f070335;
    public static int src_assets_icons_delivery=0x7f070336;
    public static int src_assets_icons_deliveryboy=0x7f070337;
    public static int src_assets_icons_discount=0x7f070338;
    public static int src_assets_icons_downarrow=0x7f070339;
    public static int src_assets_icons_edit=0x7f07033a;
    public static int src_assets_icons_email=0x7f07033b;
    public static int src_assets_icons_favourite=0x7f07033c;
    public static int src_assets_icons_feedback=0x7f07033d;
    public static int src_assets_icons_fileload=0x7f07033e;
    public static int src_assets_icons_fileupload=0x7f07033f;
    public static int src_assets_icons_filled=0x7f070340;
    public static int src_assets_icons_fire=0x7f070341;
    public static int src_assets_icons_freedelivery=0x7f070342;
    public static int src_assets_icons_freegift=0x7f070343;
    public static int src_assets_icons_freegifticon=0x7f070344;
    public static int src_assets_icons_giftpack=0x7f070345;
    public static int src_assets_icons_halffilled=0x7f070346;
    public static int src_assets_icons_hastlefree=0x7f070347;
    public static int src_assets_icons_help=0x7f070348;
    public static int src_assets_icons_history=0x7f070349;
    public static int src_assets_icons_home=0x7f07034a;
    public static int src_assets_icons_horizontal_default=0x7f07034b;
    public static int src_assets_icons_horizontal_success=0x7f07034c;
    public static int src_assets_icons_info=0x7f07034d;
    public static int src_assets_icons_kyc_error=0x7f07034e;
    public static int src_assets_icons_kyc_success=0x7f07034f;
    public static int src_assets_icons_kycimage1=0x7f070350;
    public static int src_assets_icons_kycimage2=0x7f070351;
    public static int src_assets_icons_loading=0x7f070352;
    public static int src_assets_icons_localoffernew=0x7f070353;
    public static int src_assets_icons_location=0x7f070354;
    public static int src_assets_icons_lock=0x7f070355;
    public static int src_assets_icons_logout=0x7f070356;
    public static int src_assets_icons_mbclose=0x7f070357;
    public static int src_assets_icons_mblogo=0x7f070358;
    public static int src_assets_icons_minus=0x7f070359;
    public static int src_assets_icons_needhelpclose=0x7f07035a;
    public static int src_assets_icons_needhelpicon=0x7f07035b;
    public static int src_assets_icons_nonrefund=0x7f07035c;
    public static int src_assets_icons_notfilled=0x7f07035d;
    public static int src_assets_icons_notselected=0x7f07035e;
    public static int src_assets_icons_offer=0x7f07035f;
    public static int src_assets_icons_ontime=0x7f070360;
    public static int src_assets_icons_orders=0x7f070361;
    public static int src_assets_icons_person=0x7f070362;
    public static int src_assets_icons_phone=0x7f070363;
    public static int src_assets_icons_phone_white=0x7f070364;
    public static int src_assets_icons_play=0x7f070365;
    public static int src_assets_icons_plus=0x7f070366;
    public static int src_assets_icons_prize=0x7f070367;
    public static int src_assets_icons_process_file=0x7f070368;
    public static int src_assets_icons_profile=0x7f070369;
    public static int src_assets_icons_questionmarkicon=0x7f07036a;
    public static int src_assets_icons_rating_1=0x7f07036b;
    public static int src_assets_icons_rating_2=0x7f07036c;
    public static int src_assets_icons_rating_3=0x7f07036d;
    public static int src_assets_icons_rating_4=0x7f07036e;
    public static int src_assets_icons_rating_5=0x7f07036f;
    public static int src_assets_icons_refer=0x7f070370;
    public static int src_assets_icons_referral=0x7f070371;
    public static int src_assets_icons_reloadicon=0x7f070372;
    public static int src_assets_icons_replacement=0x7f070373;
    public static int src_assets_icons_rewards=0x7f070374;
    public static int src_assets_icons_rightarrowicon=0x7f070375;
    public static int src_assets_icons_rupeeicon=0x7f070376;
    public static int src_assets_icons_scale=0x7f070377;
    public static int src_assets_icons_search=0x7f070378;
    public static int src_assets_icons_searchheader=0x7f070379;
    public static int src_assets_icons_selected=0x7f07037a;
    public static int src_assets_icons_share=0x7f07037b;
    public static int src_assets_icons_sharelink=0x7f07037c;
    public static int src_assets_icons_shop=0x7f07037d;
    public static int src_assets_icons_sms=0x7f07037e;
    public static int src_assets_icons_star01=0x7f07037f;
    public static int src_assets_icons_star02=0x7f070380;
    public static int src_assets_icons_star03=0x7f070381;
    public static int src_assets_icons_star04=0x7f070382;
    public static int src_assets_icons_star05=0x7f070383;
    public static int src_assets_icons_star06=0x7f070384;
    public static int src_assets_icons_star07=0x7f070385;
    public static int src_assets_icons_star08=0x7f070386;
    public static int src_assets_icons_star09=0x7f070387;
    public static int src_assets_icons_starratingempty=0x7f070388;
    public static int src_assets_icons_starratingfilled=0x7f070389;
    public static int src_assets_icons_successicon=0x7f07038a;
    public static int src_assets_icons_temperature=0x7f07038b;
    public static int src_assets_icons_tick=0x7f07038c;
    public static int src_assets_icons_trending=0x7f07038d;
    public static int src_assets_icons_truck=0x7f07038e;
    public static int src_assets_icons_truckdel=0x7f07038f;
    public static int src_assets_icons_upload=0x7f070390;
    public static int src_assets_icons_upload_file=0x7f070391;
    public static int src_assets_icons_usecurrentlocation=0x7f070392;
    public static int src_assets_icons_vedioplay=0x7f070393;
    public static int src_assets_icons_verified_user=0x7f070394;
    public static int src_assets_icons_wallet=0x7f070395;
    public static int src_assets_icons_warning=0x7f070396;
    public static int src_assets_icons_warning_icon=0x7f070397;
    public static int src_assets_icons_warning_orange=0x7f070398;
    public static int src_assets_icons_whatsup=0x7f070399;
    public static int src_assets_icons_wifi_protected_setup=0x7f07039a;
    public static int src_assets_icons_wishlist=0x7f07039b;
    public static int src_assets_icons_wishlisted=0x7f07039c;
    public static int src_assets_images_addproduct=0x7f07039d;
    public static int src_assets_images_appfile=0x7f07039e;
    public static int src_assets_images_applycredit=0x7f07039f;
    public static int src_assets_images_approved=0x7f0703a0;
    public static int src_assets_images_bg_reward_points=0x7f0703a1;
    public static int src_assets_images_boughttogether=0x7f0703a2;
    public static int src_assets_images_boxes=0x7f0703a3;
    public static int src_assets_images_browsing=0x7f0703a4;
    public static int src_assets_images_celebrationeffect=0x7f0703a5;
    public static int src_assets_images_checkani=0x7f0703a6;
    public static int src_assets_images_codimage=0x7f0703a7;
    public static int src_assets_images_complete2=0x7f0703a8;
    public static int src_assets_images_complete3=0x7f0703a9;
    public static int src_assets_images_completeapp=0x7f0703aa;
    public static int src_assets_images_congrate=0x7f0703ab;
    public static int src_assets_images_consumables_disposables=0x7f0703ac;
    public static int src_assets_images_correct=0x7f0703ad;
    public static int src_assets_images_couponbg=0x7f0703ae;
    public static int src_assets_images_coupons=0x7f0703af;
    public static int src_assets_images_creditsteps=0x7f0703b0;
    public static int src_assets_images_dashboard=0x7f0703b1;
    public static int src_assets_images_datalogger=0x7f0703b2;
    public static int src_assets_images_default=0x7f0703b3;
    public static int src_assets_images_delivery=0x7f0703b4;
    public static int src_assets_images_dental=0x7f0703b5;
    public static int src_assets_images_discount=0x7f0703b6;
    public static int src_assets_images_download=0x7f0703b7;
    public static int src_assets_images_equipment=0x7f0703b8;
    public static int src_assets_images_giftitem=0x7f0703b9;
    public static int src_assets_images_google=0x7f0703ba;
    public static int src_assets_images_gotocart=0x7f0703bb;
    public static int src_assets_images_lab_diagnostics=0x7f0703bc;
    public static int src_assets_images_leadbg=0x7f0703bd;
    public static int src_assets_images_localoffer=0x7f0703be;
    public static int src_assets_images_logo=0x7f0703bf;
    public static int src_assets_images_loyalty=0x7f0703c0;
    public static int src_assets_images_needhelpcustomercare=0x7f0703c1;
    public static int src_assets_images_new=0x7f0703c2;
    public static int src_assets_images_notes=0x7f0703c3;
    public static int src_assets_images_offerzone=0x7f0703c4;
    public static int src_assets_images_opthalimage=0x7f0703c5;
    public static int src_assets_images_physio=0x7f0703c6;
    public static int src_assets_images_product=0x7f0703c7;
    public static int src_assets_images_profilebgimage=0x7f0703c8;
    public static int src_assets_images_quality_verified=0x7f0703c9;
    public static int src_assets_images_refreshicon=0x7f0703ca;
    public static int src_assets_images_releventproductsbg=0x7f0703cb;
    public static int src_assets_images_rupeeblack=0x7f0703cc;
    public static int src_assets_images_splash=0x7f0703cd;
    public static int src_assets_images_stopwatch=0x7f0703ce;
    public static int src_assets_images_testimonial_quote=0x7f0703cf;
    public static int src_assets_images_timer=0x7f0703d0;
    public static int src_assets_images_trustimage=0x7f0703d1;
    public static int src_assets_images_urgencybg=0x7f0703d2;
    public static int src_assets_images_vet=0x7f0703d3;
    public static int src_assets_images_whatsphone=0x7f0703d4;
    public static int src_assets_images_whitebg=0x7f0703d5;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port=0x7f090034;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0c0000;
    public static int ic_launcher_foreground=0x7f0c0001;
    public static int ic_launcher_round=0x7f0c0002;
  }

  public static final class string {
    private string() {}

    public static int appCenterAnalytics_whenToEnableAnalytics=0x7f0f0025;
    public static int appCenterCrashes_whenToSendCrashes=0x7f0f0026;
    public static int app_name=0x7f0f0027;
    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f0f005a;
    public static int default_web_client_id=0x7f0f0088;
    public static int facebook_app_id=0x7f0f0090;
    public static int facebook_client_token=0x7f0f0091;
    public static int gcm_defaultSenderId=0x7f0f0096;
    public static int google_api_key=0x7f0f009b;
    public static int google_app_id=0x7f0f009c;
    public static int google_crash_reporting_api_key=0x7f0f009d;
    public static int google_storage_bucket=0x7f0f009e;
    public static int project_id=0x7f0f0120;
  }

  public static final class style {
    private style() {}

    public static int AppTheme=0x7f10000a;
  }
}
