package com.almefen.dating;

// View id constants from the R.id resource table.
public final class R$id {
    /**
     * Each value packs three fields: the top byte is the package (0x7f), the next byte is the
     * resource type (0x0a for every id in this class), and the low 16 bits are the entry index.
     * For 0x7f0a01b9 the entry index is 0x01b9, which is 441. Lookups such as findViewById and
     * layout references resolve through the resource table shipped with the app, so a value here
     * that differs from that table points at another view or at none.
     */
    public static final int cl_topic_root=0x7f0a01b9;

    public static final int cl_tweet_root=0x7f0a01ba;

    public static final int cl_tweet_video_root=0x7f0a01bb;

    public static final int cl_upload_mv_root=0x7f0a01bc;

    public static final int cl_user_card_group=0x7f0a01bd;

    public static final int cl_user_card_root=0x7f0a01be;

    public static final int cl_user_home_group=0x7f0a01bf;

    public static final int cl_user_honor_root=0x7f0a01c0;

    public static final int cl_user_info_cp_root=0x7f0a01c1;

    public static final int cl_user_info_edit_group=0x7f0a01c2;

    public static final int cl_user_info_impression_root=0x7f0a01c3;

    public static final int cl_user_skill_root=0x7f0a01c4;

    public static final int cl_vip_privilege_root=0x7f0a01c5;

    public static final int cl_web_page_root=0x7f0a01c6;

    public static final int cl_web_view_root=0x7f0a01c7;

    public static final int cl_wedding_root=0x7f0a01c8;

    public static final int cl_wedding_seat_root=0x7f0a01c9;

    public static final int cl_withdraw_group=0x7f0a01ca;

    public static final int clarity=0x7f0a01cb;

    public static final int clip_horizontal=0x7f0a01cc;

    public static final int clip_vertical=0x7f0a01cd;

    public static final int clockwise=0x7f0a01ce;

    public static final int closeBtn=0x7f0a01cf;

    public static final int closest=0x7f0a01d0;

    public static final int cnl_user_home=0x7f0a01d1;

    public static final int collapseActionView=0x7f0a01d2;

    public static final int complete_button=0x7f0a01d3;

    public static final int confirm_button=0x7f0a01d4;

    public static final int constraint=0x7f0a01d5;

    public static final int constraintLayout_certify_category_root=0x7f0a01d6;

    public static final int constraintLayout_certify_notice=0x7f0a01d7;

    public static final int constraintLayout_certifying_skill=0x7f0a01d8;

    public static final int constraintLayout_certifying_skill_example=0x7f0a01d9;

    public static final int constraintLayout_custom_msg=0x7f0a01da;

    public static final int constraintLayout_home_skill_root=0x7f0a01db;

    public static final int constraintLayout_option_item=0x7f0a01dc;

    public static final int constraintLayout_sys_notice=0x7f0a01dd;

    public static final int constraintLayout_visitor_root=0x7f0a01de;

    public static final int constraint_voice_play_group=0x7f0a01df;

    public static final int container=0x7f0a01e0;

    public static final int content=0x7f0a01e1;

    public static final int contentPanel=0x7f0a01e2;

    public static final int content_container=0x7f0a01e3;

    public static final int content_layout=0x7f0a01e4;

    public static final int content_textview=0x7f0a01e5;

    public static final int continuousVelocity=0x7f0a01e6;

    public static final int coordinator=0x7f0a01e7;

    public static final int core_assets_path=0x7f0a01e8;

    public static final int core_desc=0x7f0a01e9;

    public static final int core_features=0x7f0a01ea;

    public static final int core_info_btn=0x7f0a01eb;

    public static final int core_root_path=0x7f0a01ec;

    public static final int core_version=0x7f0a01ed;

    public static final int cos=0x7f0a01ee;

    public static final int countdownTv=0x7f0a01ef;

    public static final int ctl_user_home=0x7f0a01f0;

    public static final int current=0x7f0a01f1;

    public static final int currentState=0x7f0a01f2;

    public static final int custom=0x7f0a01f3;

    public static final int customPanel=0x7f0a01f4;

    public static final int cv_crop_image=0x7f0a01f5;

    public static final int cv_dialog_root=0x7f0a01f6;

    public static final int cv_discover=0x7f0a01f7;

    public static final int cv_fast_reply=0x7f0a01f8;

    public static final int cv_skill_cover=0x7f0a01f9;

    public static final int cv_user_info_edit_avatar=0x7f0a01fa;

    public static final int cv_user_info_photo=0x7f0a01fb;

    public static final int cv_web_page=0x7f0a01fc;

    public static final int d_percent_calling=0x7f0a01fd;

    public static final int d_percent_gift=0x7f0a01fe;

    public static final int d_percent_withdraw=0x7f0a01ff;

    /**
     * The step from 0x7f0a01ff to 0x7f0a0200 is an ordinary increment of the 16-bit entry index
     * (511 to 512). The type byte stays 0x0a, so this is still the same table.
     */
    public static final int dataBinding=0x7f0a0200;

    public static final int day=0x7f0a0201;

    public static final int decelerate=0x7f0a0202;

    public static final int decelerateAndComplete=0x7f0a0203;

    public static final int decode=0x7f0a0204;

    public static final int decode_failed=0x7f0a0205;

    public static final int decode_succeeded=0x7f0a0206;

    public static final int decor_content_parent=0x7f0a0207;

    public static final int default_activity_button=0x7f0a0208;

    public static final int deltaRelative=0x7f0a0209;

    public static final int dependency_ordering=0x7f0a020a;

    public static final int design_bottom_sheet=0x7f0a020b;

    public static final int design_menu_item_action_area=0x7f0a020c;

    public static final int design_menu_item_action_area_stub=0x7f0a020d;

    public static final int design_menu_item_text=0x7f0a020e;

    public static final int design_navigation_view=0x7f0a020f;

    public static final int dialog_bg=0x7f0a0210;

    public static final int dialog_button=0x7f0a0211;

    public static final int dialog_panel=0x7f0a0212;

    public static final int dimensions=0x7f0a0213;

    public static final int direct=0x7f0a0214;

    public static final int disable=0x7f0a0215;

    public static final int disableHome=0x7f0a0216;

    public static final int disableIntraAutoTransition=0x7f0a0217;

    public static final int disablePostScroll=0x7f0a0218;

    public static final int disableScroll=0x7f0a0219;

    public static final int divider=0x7f0a021a;

    public static final int divider_ac_account=0x7f0a021b;

    public static final int divider_ac_captcha=0x7f0a021c;

    public static final int divider_ac_reason=0x7f0a021d;

    public static final int divider_calling_result_left=0x7f0a021e;

    public static final int divider_calling_result_right=0x7f0a021f;

    public static final int divider_certifying_avatar=0x7f0a0220;

    public static final int divider_certifying_demand=0x7f0a0221;

    public static final int divider_certifying_game_id=0x7f0a0222;

    public static final int divider_certifying_game_level=0x7f0a0223;

    public static final int divider_comment=0x7f0a0224;

    public static final int divider_common_gift=0x7f0a0225;

    public static final int divider_face_package=0x7f0a0226;

    public static final int divider_find_pwd_captcha=0x7f0a0227;

    public static final int divider_find_pwd_mobile=0x7f0a0228;

    public static final int divider_find_pwd_new_pwd=0x7f0a0229;

    public static final int divider_modify_number_captcha=0x7f0a022a;

    public static final int divider_modify_number_mobile=0x7f0a022b;

    public static final int divider_modify_pwd_confirm=0x7f0a022c;

    public static final int divider_modify_pwd_new=0x7f0a022d;

    public static final int divider_modify_pwd_old=0x7f0a022e;

    public static final int divider_new_order_1=0x7f0a022f;

    public static final int divider_new_order_2=0x7f0a0230;

    public static final int divider_new_order_3=0x7f0a0231;

    public static final int divider_new_order_4=0x7f0a0232;

    public static final int divider_one_key_login=0x7f0a0233;

    public static final int divider_option=0x7f0a0234;

    public static final int divider_order_detail1=0x7f0a0235;

    public static final int divider_order_detail3=0x7f0a0236;

    public static final int divider_order_detail4=0x7f0a0237;

    public static final int divider_order_detail5=0x7f0a0238;

    public static final int divider_order_detail6=0x7f0a0239;

    public static final int divider_order_item=0x7f0a023a;

    public static final int divider_order_stop1=0x7f0a023b;

    public static final int divider_order_stop2=0x7f0a023c;

    public static final int divider_order_stop3=0x7f0a023d;

    public static final int divider_order_stop4=0x7f0a023e;

    public static final int divider_order_stop5=0x7f0a023f;

    public static final int divider_order_stop6=0x7f0a0240;

    public static final int divider_order_stop7=0x7f0a0241;

    public static final int divider_rank_my=0x7f0a0242;

    public static final int divider_tweet_topic_search_recommend=0x7f0a0243;

    public static final int divider_user_card=0x7f0a0244;

    public static final int divider_user_info_audio=0x7f0a0245;

    public static final int divider_user_info_edit_images=0x7f0a0246;

    public static final int divider_verify_id_card_number=0x7f0a0247;

    public static final int divider_verify_name=0x7f0a0248;

    public static final int divider_verify_success_id_card_number=0x7f0a0249;

    public static final int divider_verify_success_name=0x7f0a024a;

    public static final int divider_vip_privilege=0x7f0a024b;

    public static final int divider_withdraw=0x7f0a024c;

    public static final int divider_withdraw_account=0x7f0a024d;

    public static final int divider_withdraw_money=0x7f0a024e;

    public static final int divider_withdraw_name=0x7f0a024f;

    public static final int donut_progress=0x7f0a0250;

    public static final int down=0x7f0a0251;

    public static final int download_info_progress=0x7f0a0252;

    public static final int dragAnticlockwise=0x7f0a0253;

    public static final int dragClockwise=0x7f0a0254;

    public static final int dragDown=0x7f0a0255;

    public static final int dragEnd=0x7f0a0256;

    public static final int dragLeft=0x7f0a0257;

    public static final int dragRight=0x7f0a0258;

    public static final int dragStart=0x7f0a0259;

    public static final int dragUp=0x7f0a025a;

    public static final int draweeView=0x7f0a025b;

    public static final int duration_image_tip=0x7f0a025c;

    public static final int duration_progressbar=0x7f0a025d;

    public static final int dv_input_call=0x7f0a025e;

    public static final int dwv_web_page=0x7f0a025f;

    public static final int easeIn=0x7f0a0260;

    public static final int easeInOut=0x7f0a0261;

    public static final int easeOut=0x7f0a0262;

    public static final int east=0x7f0a0263;

    public static final int edit_query=0x7f0a0264;

    public static final int emptyView=0x7f0a0265;

    public static final int enable_debugger=0x7f0a0266;

    public static final int enable_debugger_waiting=0x7f0a0267;

    public static final int enable_show_fps=0x7f0a0268;

    public static final int enable_third_script=0x7f0a0269;

    public static final int enable_timing_log=0x7f0a026a;

    public static final int encode_failed=0x7f0a026b;

    public static final int encode_succeeded=0x7f0a026c;

    public static final int end=0x7f0a026d;

    public static final int end_padder=0x7f0a026e;

    public static final int enterAlways=0x7f0a026f;

    public static final int enterAlwaysCollapsed=0x7f0a0270;

    public static final int enter_game_btn=0x7f0a0271;

    /**
     * etSearch (0x0272) and et_search (0x029a) are different ids. They are not aliases for one
     * view.
     */
    public static final int etSearch=0x7f0a0272;

    public static final int et_1=0x7f0a0273;

    public static final int et_2=0x7f0a0274;

    public static final int et_3=0x7f0a0275;

    public static final int et_4=0x7f0a0276;

    public static final int et_ac_captcha=0x7f0a0277;

    public static final int et_audio_text=0x7f0a0278;

    public static final int et_certifying_game_id=0x7f0a0279;

    public static final int et_certifying_game_level=0x7f0a027a;

    public static final int et_certifying_service_desc=0x7f0a027b;

    public static final int et_cp_room_dress_name=0x7f0a027c;

    public static final int et_diamond_exchange_input=0x7f0a027d;

    public static final int et_exchange_count=0x7f0a027e;

    public static final int et_express_intention_msg=0x7f0a027f;

    public static final int et_find_pwd_captcha=0x7f0a0280;

    public static final int et_find_pwd_mobile=0x7f0a0281;

    public static final int et_find_pwd_new_pwd=0x7f0a0282;

    public static final int et_gender_select_invite_code=0x7f0a0283;

    public static final int et_input=0x7f0a0284;

    public static final int et_input_message=0x7f0a0285;

    public static final int et_intention_detail=0x7f0a0286;

    public static final int et_login_input_number=0x7f0a0287;

    public static final int et_login_input_pwd=0x7f0a0288;

    public static final int et_modify_number_captcha=0x7f0a0289;

    public static final int et_modify_number_number=0x7f0a028a;

    public static final int et_modify_pwd_new_pwd=0x7f0a028b;

    public static final int et_modify_pwd_new_pwd2=0x7f0a028c;

    public static final int et_modify_pwd_old=0x7f0a028d;

    public static final int et_modify_room_name=0x7f0a028e;

    public static final int et_modify_room_rule=0x7f0a028f;

    public static final int et_new_order_count=0x7f0a0290;

    public static final int et_new_order_remark=0x7f0a0291;

    public static final int et_order_appeal_reason=0x7f0a0292;

    public static final int et_order_comment_comment=0x7f0a0293;

    public static final int et_play_list=0x7f0a0294;

    public static final int et_publish_content=0x7f0a0295;

    public static final int et_pwd=0x7f0a0296;

    public static final int et_remarks_remarks=0x7f0a0297;

    public static final int et_report_reason=0x7f0a0298;

    public static final int et_room_create_name=0x7f0a0299;

    public static final int et_search=0x7f0a029a;

    public static final int et_skill_edit_intro=0x7f0a029b;

    public static final int et_topic_search=0x7f0a029c;

    public static final int et_upload_mv_name=0x7f0a029d;

    public static final int et_upload_mv_singer=0x7f0a029e;

    public static final int et_user_info_motto=0x7f0a029f;

    public static final int et_verify_id_number=0x7f0a02a0;

    public static final int et_verify_name=0x7f0a02a1;

    public static final int et_withdraw_account=0x7f0a02a2;

    public static final int et_withdraw_money=0x7f0a02a3;

    public static final int et_withdraw_name=0x7f0a02a4;

    public static final int ex_header=0x7f0a02a5;

    public static final int exitUntilCollapsed=0x7f0a02a6;

    public static final int exit_button=0x7f0a02a7;

    public static final int exit_game=0x7f0a02a8;

    public static final int exo_ad_overlay=0x7f0a02a9;

    public static final int exo_artwork=0x7f0a02aa;

    public static final int exo_audio_track=0x7f0a02ab;

    public static final int exo_basic_controls=0x7f0a02ac;

    public static final int exo_bottom_bar=0x7f0a02ad;

    public static final int exo_buffering=0x7f0a02ae;

    public static final int exo_center_controls=0x7f0a02af;

    public static final int exo_check=0x7f0a02b0;

    public static final int exo_content_frame=0x7f0a02b1;

    public static final int exo_controller=0x7f0a02b2;

    public static final int exo_controller_placeholder=0x7f0a02b3;

    public static final int exo_controls_background=0x7f0a02b4;

    public static final int exo_duration=0x7f0a02b5;

    public static final int exo_error_message=0x7f0a02b6;

    public static final int exo_extra_controls=0x7f0a02b7;

    public static final int exo_extra_controls_scroll_view=0x7f0a02b8;

    public static final int exo_ffwd=0x7f0a02b9;

    public static final int exo_ffwd_with_amount=0x7f0a02ba;

    public static final int exo_fullscreen=0x7f0a02bb;

    public static final int exo_icon=0x7f0a02bc;

    public static final int exo_main_text=0x7f0a02bd;

    public static final int exo_minimal_controls=0x7f0a02be;

    public static final int exo_minimal_fullscreen=0x7f0a02bf;

    public static final int exo_next=0x7f0a02c0;

    public static final int exo_overflow_hide=0x7f0a02c1;

    public static final int exo_overflow_show=0x7f0a02c2;

    public static final int exo_overlay=0x7f0a02c3;

    public static final int exo_pause=0x7f0a02c4;

    public static final int exo_play=0x7f0a02c5;

    public static final int exo_play_pause=0x7f0a02c6;

    public static final int exo_playback_speed=0x7f0a02c7;

    public static final int exo_position=0x7f0a02c8;

    public static final int exo_prev=0x7f0a02c9;

    public static final int exo_progress=0x7f0a02ca;

    public static final int exo_progress_placeholder=0x7f0a02cb;

    public static final int exo_repeat_toggle=0x7f0a02cc;

    public static final int exo_rew=0x7f0a02cd;

    public static final int exo_rew_with_amount=0x7f0a02ce;

    public static final int exo_settings=0x7f0a02cf;

    public static final int exo_settings_listview=0x7f0a02d0;

    public static final int exo_shuffle=0x7f0a02d1;

    public static final int exo_shutter=0x7f0a02d2;

    public static final int exo_sub_text=0x7f0a02d3;

    public static final int exo_subtitle=0x7f0a02d4;

    public static final int exo_subtitles=0x7f0a02d5;

    public static final int exo_text=0x7f0a02d6;

    public static final int exo_time=0x7f0a02d7;

    public static final int exo_track_selection_view=0x7f0a02d8;

    public static final int exo_vr=0x7f0a02d9;

    public static final int expand_activities_button=0x7f0a02da;

    public static final int expanded_menu=0x7f0a02db;

    public static final int fail_info=0x7f0a02dc;

    public static final int fhv_calling_result=0x7f0a02dd;

    public static final int fill=0x7f0a02de;

    public static final int fill_horizontal=0x7f0a02df;

    public static final int fill_vertical=0x7f0a02e0;

    public static final int filled=0x7f0a02e1;

    public static final int first_image=0x7f0a02e2;

    public static final int fit=0x7f0a02e3;

    /**
     * Entry numbers follow the names in plain character order. An uppercase letter (B, 66) sorts
     * before underscore (95), so fitBottomStart comes ahead of fit_center. Adding or renaming an
     * id shifts the numbers of every later entry.
     */
    public static final int fitBottomStart=0x7f0a02e4;

    /**
     * fitCenter and fit_center are separate ids with different values (0x01e5 and 0x01e9). Code
     * that finds a view by one will not find a view declared with the other.
     */
    public static final int fitCenter=0x7f0a02e5;

    public static final int fitEnd=0x7f0a02e6;

    public static final int fitStart=0x7f0a02e7;

    public static final int fitXY=0x7f0a02e8;

    public static final int fit_center=0x7f0a02e9;

    public static final int fit_end=0x7f0a02ea;

    public static final int fit_image=0x7f0a02eb;

    public static final int fit_start=0x7f0a02ec;

    public static final int fit_xy=0x7f0a02ed;

    public static final int fixed=0x7f0a02ee;

    public static final int fixed_height=0x7f0a02ef;

    public static final int fixed_width=0x7f0a02f0;

    public static final int fl_anim_container=0x7f0a02f1;

    public static final int fl_content=0x7f0a02f2;

    public static final int fl_game_room_container=0x7f0a02f3;

    public static final int fl_history=0x7f0a02f4;

    public static final int fl_im_container=0x7f0a02f5;

    public static final int fl_input_more_container=0x7f0a02f6;

    public static final int fl_layout_container=0x7f0a02f7;

    public static final int fl_manager=0x7f0a02f8;

    public static final int fl_music_list_container=0x7f0a02f9;

    public static final int fl_pick_cp_container=0x7f0a02fa;

    public static final int fl_play_list_container=0x7f0a02fb;

    public static final int fl_pop_blank=0x7f0a02fc;

    public static final int fl_room_container=0x7f0a02fd;

    public static final int fl_zxing_container=0x7f0a02fe;

    public static final int flip=0x7f0a02ff;

    public static final int flv=0x7f0a0300;

    public static final int focusCrop=0x7f0a0301;

    public static final int folder_list=0x7f0a0302;

    public static final int footer_bar=0x7f0a0303;

    public static final int footer_msg=0x7f0a0304;

    public static final int forever=0x7f0a0305;

    public static final int fragment_container_view_tag=0x7f0a0306;

    public static final int frame_base_container=0x7f0a0307;

    public static final int frame_base_container_toolbar=0x7f0a0308;

    public static final int frame_base_root=0x7f0a0309;

    public static final int frame_base_toolbar=0x7f0a030a;

    public static final int free=0x7f0a030b;

    public static final int freeCropImageView=0x7f0a030c;

    public static final int frost=0x7f0a030d;

    public static final int fsm_mgp_game_loading_progress=0x7f0a030e;

    public static final int full_id=0x7f0a030f;

    public static final int fullscreen=0x7f0a0310;

    public static final int fv_face=0x7f0a0311;

    public static final int game_loading_test_view_tip=0x7f0a0312;

    public static final int gav_home_card=0x7f0a0313;

    public static final int ghost_view=0x7f0a0314;

    public static final int ghost_view_holder=0x7f0a0315;

    public static final int glide_custom_view_target_tag=0x7f0a0316;

    public static final int gold=0x7f0a0317;

    public static final int gone=0x7f0a0318;

    public static final int graph=0x7f0a0319;

    public static final int graph_wrap=0x7f0a031a;

    public static final int group_audience_pannel=0x7f0a031b;

    public static final int group_audio_record_add=0x7f0a031c;

    public static final int group_audio_record_text=0x7f0a031d;

    public static final int group_calling_calling_component=0x7f0a031e;

    public static final int group_calling_cancel=0x7f0a031f;

    public static final int group_calling_click_accept=0x7f0a0320;

    public static final int group_calling_result_comment=0x7f0a0321;

    public static final int group_calling_result_result=0x7f0a0322;

    public static final int group_calling_slide_accept=0x7f0a0323;

    public static final int group_common_gift_room_seats=0x7f0a0324;

    public static final int group_common_gift_room_someone=0x7f0a0325;

    public static final int group_cp_room_component=0x7f0a0326;

    public static final int group_dev=0x7f0a0327;

    public static final int group_diamond_exchange=0x7f0a0328;

    public static final int group_divider=0x7f0a0329;

    public static final int group_gift_dialog_hidden=0x7f0a032a;

    public static final int group_intention_headline=0x7f0a032b;

    public static final int group_match_user_phone_card=0x7f0a032c;

    public static final int group_modify_room_rule=0x7f0a032d;

    public static final int group_mv_loading=0x7f0a032e;

    public static final int group_mv_next=0x7f0a032f;

    public static final int group_no_one_singing=0x7f0a0330;

    public static final int group_publish_type=0x7f0a0331;

    public static final int group_record=0x7f0a0332;

    public static final int group_room_gift=0x7f0a0333;

    public static final int group_skill_detail_btns=0x7f0a0334;

    public static final int group_skill_edit_level=0x7f0a0335;

    public static final int group_user_home_btns=0x7f0a0336;

    public static final int group_user_home_room=0x7f0a0337;

    public static final int group_user_honor_empty=0x7f0a0338;

    public static final int group_user_medal_empty=0x7f0a0339;

    public static final int group_verify_after=0x7f0a033a;

    public static final int group_verify_before=0x7f0a033b;

    public static final int group_volume=0x7f0a033c;

    public static final int grouping=0x7f0a033d;

    public static final int groups=0x7f0a033e;

    public static final int guideline=0x7f0a033f;

    public static final int guideline1=0x7f0a0340;

    /**
     * Sorting is by characters, not by number, so guideline10 lands between guideline1 and
     * guideline2. Its entry index (0x0341) does not reflect its numeric suffix.
     */
    public static final int guideline10=0x7f0a0341;

    public static final int guideline2=0x7f0a0342;

    public static final int guideline3=0x7f0a0343;

    public static final int guideline4=0x7f0a0344;

    /**
     * guideline9 sorts after guideline4 and takes the next index, 0x0345. No gap is left for the
     * missing suffixes in between.
     */
    public static final int guideline9=0x7f0a0345;

    public static final int guideline_certifying=0x7f0a0346;

    public static final int guideline_certifying_skill=0x7f0a0347;

    public static final int guideline_cp_room=0x7f0a0348;

    public static final int guideline_end=0x7f0a0349;

    public static final int guideline_group_end=0x7f0a034a;

    public static final int guideline_group_start=0x7f0a034b;

    public static final int guideline_intention=0x7f0a034c;

    public static final int guideline_music_list=0x7f0a034d;

    public static final int guideline_rank_dialog=0x7f0a034e;

    public static final int guideline_room_base=0x7f0a034f;

    public static final int guideline_start=0x7f0a0350;

    public static final int guideline_vip_horizontal=0x7f0a0351;

    public static final int guideline_vip_vertical=0x7f0a0352;

    public static final int headIv=0x7f0a0353;

    public static final int header_fast_reply=0x7f0a0354;

    public static final int header_msg=0x7f0a0355;

    public static final int hms_message_text=0x7f0a0356;

    public static final int hms_progress_bar=0x7f0a0357;

    public static final int hms_progress_text=0x7f0a0358;

    public static final int home=0x7f0a0359;

    public static final int homeAsUp=0x7f0a035a;

    public static final int honorRequest=0x7f0a035b;

    public static final int horizontal_only=0x7f0a035c;

    public static final int hour=0x7f0a035d;

    public static final int hvp_main_container=0x7f0a035e;

    public static final int ib_bc_back=0x7f0a035f;

    public static final int icSearch=0x7f0a0360;

    public static final int ic_cp_history_heart=0x7f0a0361;

    public static final int icon=0x7f0a0362;

    public static final int icon_group=0x7f0a0363;

    public static final int id_ll_ok=0x7f0a0364;

    public static final int id_ll_root=0x7f0a0365;

    public static final int id_titleBar=0x7f0a0366;

    public static final int ifRoom=0x7f0a0367;

    public static final int ignore=0x7f0a0368;

    public static final int ignoreRequest=0x7f0a0369;

    public static final int il_im_chat=0x7f0a036a;

    public static final int il_room_msg_list=0x7f0a036b;

    public static final int im_msg_view_loading=0x7f0a036c;

    public static final int im_msg_view_recyclerView=0x7f0a036d;

    public static final int im_msg_view_refreshLayout=0x7f0a036e;

    public static final int image=0x7f0a036f;

    public static final int imageView=0x7f0a0370;

    public static final int imageView24=0x7f0a0371;

    public static final int imageView25=0x7f0a0372;

    public static final int imageView8=0x7f0a0373;

    public static final int image_avatar=0x7f0a0374;

    public static final int image_gender=0x7f0a0375;

    public static final int image_num=0x7f0a0376;

    public static final int image_view_crop=0x7f0a0377;

    public static final int image_view_state_aspect_ratio=0x7f0a0378;

    public static final int image_view_state_rotate=0x7f0a0379;

    public static final int image_view_state_scale=0x7f0a037a;

    public static final int img=0x7f0a037b;

    public static final int iml_calling=0x7f0a037c;

    /**
     * This is the highest index in the class, 0x037d, which is 893. Counting from 441, the class
     * covers 453 consecutive entries with no gaps, so each index in that range belongs to exactly
     * one name here.
     */
    public static final int iml_im_chat=0x7f0a037d;
}
