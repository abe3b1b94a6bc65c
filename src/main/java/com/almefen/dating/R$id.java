/*
 * Maps view names to int ids from the app's R.id resource table, so code can find views with calls
 * such as findViewById. Each value follows the Android resource id layout 0xPPTTEEEE: package byte
 * 0x7f, type byte 0x0a, then a 16-bit entry number. Most fields get their value from a literal,
 * which makes them compile-time constants. Thirty-one fields have no initializer and are assigned
 * in the static block at the end, so they are set when the class is initialized. The private
 * constructor means the class is only ever used through its static fields.
 */
package com.almefen.dating;

// View id constants from the R.id resource table.
public final class R$id {
    /**
     * Decoding 0x7f0a01b9 by the layout: top byte 0x7f is the package, next byte 0x0a is the id
     * type, and the low 16 bits 0x01b9 give entry 441 (1*256 + 11*16 + 9). Every literal in this
     * class starts with 0x7f0a, so only the low 16 bits tell two ids apart.
     */
    public static final int cl_topic_root=0x7f0a01b9;

    /**
     * The top byte 0x7f leaves the int sign bit clear, so every literal here is a positive nonzero
     * int. Callers can therefore keep 0 or a negative number as a "no id" marker without clashing
     * with any of these fields.
     */
    public static final int cl_tweet_root=0x7f0a01ba;

    /**
     * The adjacent names cl_tweet_root and cl_tweet_video_root have the adjacent entries 0x01ba
     * and 0x01bb. "cl_tweet_r" sorts before "cl_tweet_v", so the entry numbers here rise in the
     * same order as the names.
     */
    public static final int cl_tweet_video_root=0x7f0a01bb;

    public static final int cl_upload_mv_root=0x7f0a01bc;

    /**
     * "group" sorts before "root", so cl_user_card_group (0x01bd) sits one entry below
     * cl_user_card_root (0x01be). Names that share a prefix get neighbouring numbers, but the
     * values are still unrelated identifiers and must not be combined arithmetically.
     */
    public static final int cl_user_card_group=0x7f0a01bd;

    public static final int cl_user_card_root=0x7f0a01be;

    /**
     * cl_user_home_group is 0x01bf, and the next name, cl_user_honor_root, is 0x01c0. That step
     * carries from 0xbf to 0xc0 inside the entry but leaves the package and type bytes unchanged.
     */
    public static final int cl_user_home_group=0x7f0a01bf;

    public static final int cl_user_honor_root=0x7f0a01c0;

    public static final int cl_user_info_cp_root=0x7f0a01c1;

    public static final int cl_user_info_edit_group=0x7f0a01c2;

    public static final int cl_user_info_impression_root=0x7f0a01c3;

    public static final int cl_user_skill_root=0x7f0a01c4;

    /**
     * Each field is public static final, so reading it needs no instance. A reassignment anywhere
     * in the program is rejected at compile time, which keeps the id stable while the app runs.
     */
    public static final int cl_vip_privilege_root=0x7f0a01c5;

    public static final int cl_web_page_root=0x7f0a01c6;

    public static final int cl_web_view_root=0x7f0a01c7;

    public static final int cl_wedding_root=0x7f0a01c8;

    public static final int cl_wedding_seat_root=0x7f0a01c9;

    /**
     * cl_withdraw_group is 0x01ca, the last of the "cl_" names. Every "cl_" name precedes
     * "clarity" because underscore (0x5f) sorts below lowercase 'a' (0x61).
     */
    public static final int cl_withdraw_group=0x7f0a01ca;

    /**
     * clarity is 0x01cb, one past cl_withdraw_group, which matches the underscore-before-lowercase
     * ordering above.
     */
    public static final int clarity=0x7f0a01cb;

    public static final int clip_horizontal=0x7f0a01cc;

    public static final int clip_vertical=0x7f0a01cd;

    public static final int clockwise=0x7f0a01ce;

    /**
     * closeBtn (0x01cf) precedes closest (0x01d0) because uppercase 'B' (0x42) sorts below
     * lowercase 's' (0x73). The ordering is by character code, not case-insensitive.
     */
    public static final int closeBtn=0x7f0a01cf;

    public static final int closest=0x7f0a01d0;

    public static final int cnl_user_home=0x7f0a01d1;

    /**
     * A field initialized from a literal is a constant expression. It can therefore appear as a
     * case label in a switch or as an annotation argument, which the fields assigned in the static
     * block cannot.
     */
    public static final int collapseActionView=0x7f0a01d2;

    public static final int complete_button=0x7f0a01d3;

    public static final int confirm_button=0x7f0a01d4;

    /**
     * constraint is 0x01d5. The nine constraintLayout_ names take 0x01d6 through 0x01de, and
     * constraint_voice_play_group comes after them at 0x01df, since 'L' (0x4c) sorts below '_'
     * (0x5f).
     */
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

    /**
     * container is 0x01e0, entry 480 (1*256 + 14*16). Because javac inlines a constant like this
     * into every class that reads it, changing the literal means recompiling those classes, or
     * they keep the old number.
     */
    public static final int container=0x7f0a01e0;

    /**
     * content (0x01e1) comes before contentPanel (0x01e2), which comes before content_container
     * (0x01e3). A bare prefix sorts first, and 'P' sorts below '_'.
     */
    public static final int content=0x7f0a01e1;

    public static final int contentPanel=0x7f0a01e2;

    public static final int content_container=0x7f0a01e3;

    public static final int content_layout=0x7f0a01e4;

    public static final int content_textview=0x7f0a01e5;

    public static final int continuousVelocity=0x7f0a01e6;

    public static final int coordinator=0x7f0a01e7;

    /**
     * core_assets_path through core_version take six consecutive entries, 0x01e8 to 0x01ed. Names
     * with the same prefix end up in one unbroken run.
     */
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

    /**
     * The eight cv_ names run from 0x01f5 (cv_crop_image) to 0x01fc (cv_web_page). 0x01fc - 0x01f5
     * = 7, plus 1, gives eight entries.
     */
    public static final int cv_crop_image=0x7f0a01f5;

    public static final int cv_dialog_root=0x7f0a01f6;

    public static final int cv_discover=0x7f0a01f7;

    public static final int cv_fast_reply=0x7f0a01f8;

    public static final int cv_skill_cover=0x7f0a01f9;

    public static final int cv_user_info_edit_avatar=0x7f0a01fa;

    public static final int cv_user_info_photo=0x7f0a01fb;

    public static final int cv_web_page=0x7f0a01fc;

    /**
     * d_percent_calling, d_percent_gift and d_percent_withdraw take 0x01fd, 0x01fe and 0x01ff. The
     * last of these fills the low byte of the entry completely.
     */
    public static final int d_percent_calling=0x7f0a01fd;

    public static final int d_percent_gift=0x7f0a01fe;

    public static final int d_percent_withdraw=0x7f0a01ff;

    /**
     * dataBinding is 0x7f0a0200: adding 1 to 0x7f0a01ff carries into the high byte of the entry
     * (0x01ff + 1 = 0x0200) while the type byte stays 0x0a. This entry is 512.
     */
    public static final int dataBinding=0x7f0a0200;

    public static final int day=0x7f0a0201;

    public static final int decelerate=0x7f0a0202;

    public static final int decelerateAndComplete=0x7f0a0203;

    /**
     * decode (0x0204) comes before decode_failed (0x0205) and decode_succeeded (0x0206). A shorter
     * name sorts before the same prefix followed by '_'.
     */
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

    /**
     * divider is 0x021a, entry 538. The divider_ names that follow fill 0x021b through 0x024f,
     * which is 0x34 + 1 = 53 consecutive entries.
     */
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

    /**
     * The number in a name is not an offset. divider_order_detail1 is 0x0235 and
     * divider_order_detail3 is 0x0236, directly next to each other, so an id cannot be rebuilt
     * from the digit in its name.
     */
    public static final int divider_order_detail1=0x7f0a0235;

    public static final int divider_order_detail3=0x7f0a0236;

    public static final int divider_order_detail4=0x7f0a0237;

    public static final int divider_order_detail5=0x7f0a0238;

    public static final int divider_order_detail6=0x7f0a0239;

    public static final int divider_order_item=0x7f0a023a;

    /**
     * divider_order_stop1 to divider_order_stop7 are contiguous, 0x023b to 0x0241, so stop n
     * equals 0x023a + n; for example, stop5 is 0x023a + 5 = 0x023f. Using the named fields instead
     * of that arithmetic keeps callers correct if the run is ever renumbered.
     */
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

    /**
     * donut_progress is 0x0250, entry 592 (2*256 + 5*16).
     */
    public static final int donut_progress=0x7f0a0250;

    public static final int down=0x7f0a0251;

    public static final int download_info_progress=0x7f0a0252;

    /**
     * The eight drag* names fill 0x0253 to 0x025a in the character order of their first capital:
     * 'A' < 'C' < 'D' < 'E' < 'L' < 'R' < 'S' < 'U'. Hence dragAnticlockwise comes first and
     * dragUp last.
     */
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

    /**
     * easeIn (0x0260) comes before easeInOut (0x0261), which comes before easeOut (0x0262). The
     * shorter name comes first, and "easeI" sorts below "easeO".
     */
    public static final int easeIn=0x7f0a0260;

    public static final int easeInOut=0x7f0a0261;

    public static final int easeOut=0x7f0a0262;

    public static final int east=0x7f0a0263;

    public static final int edit_query=0x7f0a0264;

    public static final int emptyView=0x7f0a0265;

    /**
     * The five enable_ names are contiguous from 0x0266 to 0x026a. enable_debugger comes before
     * enable_debugger_waiting because the shorter name sorts first.
     */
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
     * etSearch (0x0272) and et_search (0x029a) are two separate fields with different values.
     * Passing one where the other was meant finds a different view, or null from findViewById if
     * the layout has no view with that id.
     */
    public static final int etSearch=0x7f0a0272;

    /**
     * et_1 to et_4 are 0x0273 to 0x0276, so et_n = 0x0272 + n for n from 1 to 4. Taking n = 0
     * gives 0x0272, which is etSearch, not an et_ field, so this arithmetic does not extend beyond
     * the named range.
     */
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

    /**
     * et_input is 0x0284 and et_input_message is 0x0285. Any name that extends another with
     * "_suffix" lands right after it in this table.
     */
    public static final int et_input=0x7f0a0284;

    public static final int et_input_message=0x7f0a0285;

    public static final int et_intention_detail=0x7f0a0286;

    public static final int et_login_input_number=0x7f0a0287;

    public static final int et_login_input_pwd=0x7f0a0288;

    public static final int et_modify_number_captcha=0x7f0a0289;

    public static final int et_modify_number_number=0x7f0a028a;

    /**
     * et_modify_pwd_new_pwd (0x028b) and et_modify_pwd_new_pwd2 (0x028c) differ only by the
     * trailing digit, and the shorter name takes the lower entry.
     */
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

    /**
     * The exo_ names form one block from 0x02a9 (exo_ad_overlay) to 0x02d9 (exo_vr), which is 0x30
     * + 1 = 49 entries in character order.
     */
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

    /**
     * exo_ffwd (0x02b9) and exo_ffwd_with_amount (0x02ba) are distinct ids. Code that looks up one
     * does not find a view tagged with the other.
     */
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
     * fit is 0x02e3. fitBottomStart through fitXY fill 0x02e4 to 0x02e8, and only then come
     * fit_center through fit_xy at 0x02e9 to 0x02ed, because uppercase letters sort below '_'.
     * fitXY and fit_xy are therefore different values.
     */
    public static final int fitBottomStart=0x7f0a02e4;

    public static final int fitCenter=0x7f0a02e5;

    public static final int fitEnd=0x7f0a02e6;

    public static final int fitStart=0x7f0a02e7;

    public static final int fitXY=0x7f0a02e8;

    public static final int fit_center=0x7f0a02e9;

    public static final int fit_end=0x7f0a02ea;

    public static final int fit_image=0x7f0a02eb;

    public static final int fit_start=0x7f0a02ec;

    public static final int fit_xy=0x7f0a02ed;

    /**
     * fixed (0x02ee) comes before fixed_height (0x02ef) and fixed_width (0x02f0). "fixed_h" sorts
     * below "fixed_w".
     */
    public static final int fixed=0x7f0a02ee;

    public static final int fixed_height=0x7f0a02ef;

    public static final int fixed_width=0x7f0a02f0;

    /**
     * The fl_ names take 14 consecutive entries, 0x02f1 to 0x02fe (0x02fe - 0x02f1 = 13, plus 1).
     */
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

    /**
     * View.setTag(int, Object) throws IllegalArgumentException when the key's top byte is below 2.
     * A value such as 0x7f0a0306 has top byte 0x7f, so any id here passes that check if used as a
     * tag key.
     */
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

    /**
     * The group_ names run from 0x031b to 0x033c, which is 0x21 + 1 = 34 entries.
     */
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

    /**
     * grouping (0x033d) and groups (0x033e) follow group_volume (0x033c), because '_' (0x5f) sorts
     * below 'i' (0x69), which sorts below 's' (0x73).
     */
    public static final int grouping=0x7f0a033d;

    public static final int groups=0x7f0a033e;

    public static final int guideline=0x7f0a033f;

    public static final int guideline1=0x7f0a0340;

    /**
     * guideline10 (0x0341) sits between guideline1 (0x0340) and guideline2 (0x0342) because names
     * compare character by character, not by numeric value. This is why the digits in these names
     * say nothing about their order.
     */
    public static final int guideline10=0x7f0a0341;

    public static final int guideline2=0x7f0a0342;

    public static final int guideline3=0x7f0a0343;

    public static final int guideline4=0x7f0a0344;

    /**
     * guideline9 (0x0345) comes right after guideline4 (0x0344). The guideline_ names start at
     * 0x0346 because '9' (0x39) sorts below '_' (0x5f).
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

    /**
     * icon is 0x0362 and icon_group is 0x0363. Like every field here, icon is looked up by value,
     * and its name is irrelevant at run time.
     */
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

    /**
     * imageView (0x0370), imageView24 (0x0371), imageView25 (0x0372) and imageView8 (0x0373)
     * follow character order: '2' comes before '8', so 24 and 25 come before 8.
     */
    public static final int imageView=0x7f0a0370;

    public static final int imageView24=0x7f0a0371;

    public static final int imageView25=0x7f0a0372;

    public static final int imageView8=0x7f0a0373;

    /**
     * image_avatar (0x0374) comes after imageView8 because 'V' (0x56) sorts below '_' (0x5f).
     */
    public static final int image_avatar=0x7f0a0374;

    public static final int image_gender=0x7f0a0375;

    public static final int image_num=0x7f0a0376;

    public static final int image_view_crop=0x7f0a0377;

    public static final int image_view_state_aspect_ratio=0x7f0a0378;

    public static final int image_view_state_rotate=0x7f0a0379;

    public static final int image_view_state_scale=0x7f0a037a;

    public static final int img=0x7f0a037b;

    public static final int iml_calling=0x7f0a037c;

    public static final int iml_im_chat=0x7f0a037d;

  /**
   * item_hot_header_image is 0x0388, while the entries 0x037e to 0x0387 belong to immediateStop
   * through italic, which are declared further down. The order of declarations in the class has no
   * effect. Only each field's own literal or static-block assignment sets its value.
   */
  public static final int item_hot_header_image = 0x7f0a0388;

  public static final int item_layout = 0x7f0a0389;

  public static final int item_touch_helper_previous_elevation = 0x7f0a038a;

  /**
   * ivBack has no initializer, so it is a blank final that receives 0x7f0a038b in the static
   * block. Because it is not a constant expression, it cannot be a switch case label, and reading
   * it forces R$id to be initialized first.
   */
  public static final int ivBack;

  /**
   * ivClose through ivVoice are, like ivBack, set in the static block. The eleven values run from
   * 0x038b to 0x0395 (0x0395 - 0x038b = 10, plus 1).
   */
  public static final int ivClose;

  public static final int ivDismiss;

  public static final int ivList;

  public static final int ivNext;

  public static final int ivOrder;

  /**
   * ivPause (0x0391) comes before ivPlay (0x0392), which comes before ivPlayStatus (0x0393).
   * "ivPa" sorts below "ivPl", and the bare ivPlay precedes its longer form.
   */
  public static final int ivPause;

  public static final int ivPlay;

  public static final int ivPlayStatus;

  public static final int ivReport;

  public static final int ivVoice;

  /**
   * iv_1 is 0x0396, one past ivVoice (0x0395). Every ivX name sorts before every iv_ name because
   * capital letters sort below '_'.
   */
  public static final int iv_1 = 0x7f0a0396;

  public static final int iv_2 = 0x7f0a0397;

  public static final int iv_ac_icon = 0x7f0a0398;

  public static final int iv_add_count = 0x7f0a0399;

  public static final int iv_anim_test = 0x7f0a039a;

  public static final int iv_arrow = 0x7f0a039b;

  public static final int iv_audience_invite = 0x7f0a039c;

  public static final int iv_audio_play = 0x7f0a039d;

  public static final int iv_audio_record_quote_left = 0x7f0a039e;

  public static final int iv_audio_record_quote_right = 0x7f0a039f;

  public static final int iv_audio_tweet = 0x7f0a03a0;

  public static final int iv_audio_wave = 0x7f0a03a1;

  /**
   * iv_avatar (0x03a2) and iv_avatar_view_avatar (0x03a3) are different ids. A layout that uses
   * one will not answer a lookup for the other.
   */
  public static final int iv_avatar = 0x7f0a03a2;

  public static final int iv_avatar_view_avatar = 0x7f0a03a3;

  /**
   * iv_back is 0x03a4, which is 0x19 = 25 entries away from ivBack (0x038b). The two names point
   * to different views despite reading alike, so picking the wrong one silently binds a different
   * view or returns null.
   */
  public static final int iv_back = 0x7f0a03a4;

  public static final int iv_backpack_bg = 0x7f0a03a5;

  public static final int iv_backpack_icon = 0x7f0a03a6;

  public static final int iv_banner_icon = 0x7f0a03a7;

  public static final int iv_bc_bg = 0x7f0a03a8;

  public static final int iv_bc_divider = 0x7f0a03a9;

  public static final int iv_bc_right_image = 0x7f0a03aa;

  public static final int iv_calling_accept = 0x7f0a03ab;

  public static final int iv_calling_bg = 0x7f0a03ac;

  public static final int iv_calling_callee_avatar = 0x7f0a03ad;

  public static final int iv_calling_caller_avatar = 0x7f0a03ae;

  public static final int iv_calling_cancel = 0x7f0a03af;

  public static final int iv_calling_face = 0x7f0a03b0;

  public static final int iv_calling_finish = 0x7f0a03b1;

  public static final int iv_calling_gift = 0x7f0a03b2;

  public static final int iv_calling_loud_speaker = 0x7f0a03b3;

  public static final int iv_calling_msg = 0x7f0a03b4;

  public static final int iv_calling_refuse = 0x7f0a03b5;

  public static final int iv_calling_result_bg = 0x7f0a03b6;

  public static final int iv_calling_silence = 0x7f0a03b7;

  public static final int iv_calling_slide_refuse = 0x7f0a03b8;

  public static final int iv_calling_zoom_out = 0x7f0a03b9;

  public static final int iv_certify_category_bg = 0x7f0a03ba;

  public static final int iv_certify_category_end_icon = 0x7f0a03bb;

  public static final int iv_certify_category_icon = 0x7f0a03bc;

  public static final int iv_certify_category_icon_bg = 0x7f0a03bd;

  public static final int iv_certifying_avatar = 0x7f0a03be;

  public static final int iv_certifying_avatar_example = 0x7f0a03bf;

  public static final int iv_certifying_game_id_more = 0x7f0a03c0;

  public static final int iv_certifying_game_level_more = 0x7f0a03c1;

  public static final int iv_certifying_record_btn = 0x7f0a03c2;

  public static final int iv_certifying_skill = 0x7f0a03c3;

  public static final int iv_certifying_skill_example = 0x7f0a03c4;

  public static final int iv_certifying_uploading_done = 0x7f0a03c5;

  public static final int iv_certifying_uploading_done_avatar = 0x7f0a03c6;

  public static final int iv_charge_agreement_checkbox = 0x7f0a03c7;

  public static final int iv_charge_bg = 0x7f0a03c8;

  public static final int iv_charge_icon = 0x7f0a03c9;

  /**
   * The iv_chat_room_ ordinal names are ordered alphabetically, not by rank: fifth 0x03ca, first
   * 0x03cc, forth 0x03ce, second 0x03d1, third 0x03d8. A loop over "first to fifth" cannot step
   * through these values with simple arithmetic.
   */
  public static final int iv_chat_room_fifth_cover = 0x7f0a03ca;

  public static final int iv_chat_room_fifth_fg = 0x7f0a03cb;

  public static final int iv_chat_room_first_cover = 0x7f0a03cc;

  public static final int iv_chat_room_first_fg = 0x7f0a03cd;

  public static final int iv_chat_room_forth_cover = 0x7f0a03ce;

  public static final int iv_chat_room_forth_fg = 0x7f0a03cf;

  public static final int iv_chat_room_list_cover = 0x7f0a03d0;

  public static final int iv_chat_room_second_cover = 0x7f0a03d1;

  public static final int iv_chat_room_second_fg = 0x7f0a03d2;

  public static final int iv_chat_room_tag_fifth = 0x7f0a03d3;

  public static final int iv_chat_room_tag_first = 0x7f0a03d4;

  public static final int iv_chat_room_tag_forth = 0x7f0a03d5;

  public static final int iv_chat_room_tag_second = 0x7f0a03d6;

  public static final int iv_chat_room_tag_third = 0x7f0a03d7;

  public static final int iv_chat_room_third_cover = 0x7f0a03d8;

  public static final int iv_chat_room_third_fg = 0x7f0a03d9;

  public static final int iv_chat_room_type_image = 0x7f0a03da;

  /**
   * iv_close (0x03db) and ivClose (0x038c) are separate ids, 0x4f = 79 entries apart.
   */
  public static final int iv_close = 0x7f0a03db;

  public static final int iv_comment_more = 0x7f0a03dc;

  public static final int iv_common_gift_room_all_bg = 0x7f0a03dd;

  public static final int iv_conversation_level = 0x7f0a03de;

  public static final int iv_conversation_pinned = 0x7f0a03df;

  public static final int iv_count_pick_bg = 0x7f0a03e0;

  public static final int iv_cover = 0x7f0a03e1;

  public static final int iv_cp_history_avatar_left = 0x7f0a03e2;

  public static final int iv_cp_history_avatar_right = 0x7f0a03e3;

  public static final int iv_cp_history_wave = 0x7f0a03e4;

  public static final int iv_cp_room_avatar_left = 0x7f0a03e5;

  public static final int iv_cp_room_avatar_right = 0x7f0a03e6;

  public static final int iv_cp_room_background = 0x7f0a03e7;

  public static final int iv_cp_room_check = 0x7f0a03e8;

  public static final int iv_cp_room_days_bg = 0x7f0a03e9;

  public static final int iv_cp_room_dress = 0x7f0a03ea;

  public static final int iv_cp_room_dress_bg = 0x7f0a03eb;

  public static final int iv_cp_room_dress_bg_more = 0x7f0a03ec;

  public static final int iv_cp_room_history = 0x7f0a03ed;

  public static final int iv_cp_room_wish = 0x7f0a03ee;

  public static final int iv_custom_msg_arrow = 0x7f0a03ef;

  public static final int iv_custom_msg_divider = 0x7f0a03f0;

  public static final int iv_custom_msg_image = 0x7f0a03f1;

  public static final int iv_delete = 0x7f0a03f2;

  public static final int iv_dev_close = 0x7f0a03f3;

  public static final int iv_dev_min = 0x7f0a03f4;

  public static final int iv_dialog_pic = 0x7f0a03f5;

  public static final int iv_diamond_bg = 0x7f0a03f6;

  public static final int iv_diamond_icon = 0x7f0a03f7;

  /**
   * The iv_discover_avatar_r_c names form a 3x3 grid at 0x03f8 + 3*(r-1) + (c-1). For example, 2_3
   * gives 0x03f8 + 3 + 2 = 0x03fd, which matches iv_discover_avatar_2_3.
   */
  public static final int iv_discover_avatar_1_1 = 0x7f0a03f8;

  public static final int iv_discover_avatar_1_2 = 0x7f0a03f9;

  public static final int iv_discover_avatar_1_3 = 0x7f0a03fa;

  public static final int iv_discover_avatar_2_1 = 0x7f0a03fb;

  public static final int iv_discover_avatar_2_2 = 0x7f0a03fc;

  public static final int iv_discover_avatar_2_3 = 0x7f0a03fd;

  public static final int iv_discover_avatar_3_1 = 0x7f0a03fe;

  public static final int iv_discover_avatar_3_2 = 0x7f0a03ff;

  public static final int iv_discover_avatar_3_3 = 0x7f0a0400;

  public static final int iv_discover_bg = 0x7f0a0401;

  /**
   * The champion grid follows the same formula from 0x0402. For example, 3_3 gives 0x0402 + 6 + 2
   * = 0x040a, which matches iv_discover_champion_3_3.
   */
  public static final int iv_discover_champion_1_1 = 0x7f0a0402;

  public static final int iv_discover_champion_1_2 = 0x7f0a0403;

  public static final int iv_discover_champion_1_3 = 0x7f0a0404;

  public static final int iv_discover_champion_2_1 = 0x7f0a0405;

  public static final int iv_discover_champion_2_2 = 0x7f0a0406;

  public static final int iv_discover_champion_2_3 = 0x7f0a0407;

  public static final int iv_discover_champion_3_1 = 0x7f0a0408;

  public static final int iv_discover_champion_3_2 = 0x7f0a0409;

  public static final int iv_discover_champion_3_3 = 0x7f0a040a;

  public static final int iv_discover_friend_playing_item_icon = 0x7f0a040b;

  public static final int iv_discover_friend_playing_item_tag = 0x7f0a040c;

  public static final int iv_discover_headline = 0x7f0a040d;

  public static final int iv_discover_poster_bg_1 = 0x7f0a040e;

  public static final int iv_discover_poster_bg_2 = 0x7f0a040f;

  public static final int iv_discover_poster_bg_3 = 0x7f0a0410;

  public static final int iv_discover_room_bg = 0x7f0a0411;

  public static final int iv_dot = 0x7f0a0412;

  public static final int iv_emoji = 0x7f0a0413;

  public static final int iv_empty_msg = 0x7f0a0414;

  public static final int iv_evidence_upload_preview = 0x7f0a0415;

  public static final int iv_evidence_upload_preview_delete = 0x7f0a0416;

  public static final int iv_evidence_upload_preview_play = 0x7f0a0417;

  public static final int iv_express_intention_avatar = 0x7f0a0418;

  public static final int iv_face_preview = 0x7f0a0419;

  public static final int iv_face_view = 0x7f0a041a;

  public static final int iv_fast_reply_close = 0x7f0a041b;

  public static final int iv_fast_reply_empty = 0x7f0a041c;

  public static final int iv_finish_service = 0x7f0a041d;

  public static final int iv_folder_check = 0x7f0a041e;

  public static final int iv_gender_select_bg = 0x7f0a041f;

  public static final int iv_gender_select_female = 0x7f0a0420;

  public static final int iv_gender_select_male = 0x7f0a0421;

  public static final int iv_gift_dialog_cb = 0x7f0a0422;

  public static final int iv_gift_dialog_close = 0x7f0a0423;

  public static final int iv_gift_left_line = 0x7f0a0424;

  public static final int iv_gift_page_empty = 0x7f0a0425;

  public static final int iv_gift_right_line = 0x7f0a0426;

  public static final int iv_gift_selected = 0x7f0a0427;

  public static final int iv_global_gift_avatar_big = 0x7f0a0428;

  public static final int iv_global_gift_avatar_small = 0x7f0a0429;

  public static final int iv_global_gift_bg_big = 0x7f0a042a;

  public static final int iv_global_gift_bg_small = 0x7f0a042b;

  public static final int iv_goods_bg = 0x7f0a042c;

  public static final int iv_guardian_avatar_angel = 0x7f0a042d;

  public static final int iv_guardian_avatar_user = 0x7f0a042e;

  public static final int iv_guardian_bg = 0x7f0a042f;

  public static final int iv_guardian_card_bg = 0x7f0a0430;

  public static final int iv_guardian_icon = 0x7f0a0431;

  public static final int iv_guardian_level = 0x7f0a0432;

  public static final int iv_history_bg = 0x7f0a0433;

  public static final int iv_history_empty = 0x7f0a0434;

  public static final int iv_history_gift = 0x7f0a0435;

  public static final int iv_home_bg = 0x7f0a0436;

  public static final int iv_home_dialog_close = 0x7f0a0437;

  public static final int iv_home_skill_status = 0x7f0a0438;

  public static final int iv_home_skill_wave = 0x7f0a0439;

  public static final int iv_home_tips_icon = 0x7f0a043a;

  public static final int iv_home_view_pager_filter = 0x7f0a043b;

  public static final int iv_how2play_close = 0x7f0a043c;

  public static final int iv_icon = 0x7f0a043d;

  public static final int iv_im_error = 0x7f0a043e;

  public static final int iv_imageViewer = 0x7f0a043f;

  public static final int iv_input_camera = 0x7f0a0440;

  public static final int iv_input_face = 0x7f0a0441;

  public static final int iv_input_fast_reply = 0x7f0a0442;

  public static final int iv_input_gift = 0x7f0a0443;

  public static final int iv_input_image = 0x7f0a0444;

  public static final int iv_input_send = 0x7f0a0445;

  public static final int iv_input_sound_switch = 0x7f0a0446;

  public static final int iv_intention_bg = 0x7f0a0447;

  public static final int iv_intention_detail_btn = 0x7f0a0448;

  public static final int iv_intention_headline = 0x7f0a0449;

  public static final int iv_intention_receiver_level = 0x7f0a044a;

  public static final int iv_intention_sender_level = 0x7f0a044b;

  public static final int iv_intention_wave = 0x7f0a044c;

  public static final int iv_invitation_avatar_left = 0x7f0a044d;

  public static final int iv_invitation_avatar_right = 0x7f0a044e;

  public static final int iv_invitation_bg = 0x7f0a044f;

  public static final int iv_invitation_card_bg = 0x7f0a0450;

  public static final int iv_invitation_music = 0x7f0a0451;

  public static final int iv_item_empty = 0x7f0a0452;

  public static final int iv_item_skill_comment_avatar = 0x7f0a0453;

  /**
   * iv_item_skill_comment_score1 to score5 are 0x0454 to 0x0458, so score n equals 0x0453 + n.
   * 0x0453 itself is iv_item_skill_comment_avatar, so n must stay between 1 and 5.
   */
  public static final int iv_item_skill_comment_score1 = 0x7f0a0454;

  public static final int iv_item_skill_comment_score2 = 0x7f0a0455;

  public static final int iv_item_skill_comment_score3 = 0x7f0a0456;

  public static final int iv_item_skill_comment_score4 = 0x7f0a0457;

  public static final int iv_item_skill_comment_score5 = 0x7f0a0458;

  public static final int iv_item_skill_empty = 0x7f0a0459;

  public static final int iv_loading = 0x7f0a045a;

  public static final int iv_login_agreement_checkbox = 0x7f0a045b;

  public static final int iv_login_bg = 0x7f0a045c;

  public static final int iv_login_clear = 0x7f0a045d;

  public static final int iv_login_show_pwd = 0x7f0a045e;

  public static final int iv_logo = 0x7f0a045f;

  /**
   * The five iv_main_bar_ names take 0x0460 to 0x0464 in the order discover, home, me, msg,
   * square, which is alphabetical and not tied to any on-screen position.
   */
  public static final int iv_main_bar_discover = 0x7f0a0460;

  public static final int iv_main_bar_home = 0x7f0a0461;

  public static final int iv_main_bar_me = 0x7f0a0462;

  public static final int iv_main_bar_msg = 0x7f0a0463;

  public static final int iv_main_bar_square = 0x7f0a0464;

  public static final int iv_main_shadow = 0x7f0a0465;

  public static final int iv_manager = 0x7f0a0466;

  public static final int iv_match_user_avatar = 0x7f0a0467;

  public static final int iv_match_user_bg = 0x7f0a0468;

  public static final int iv_match_user_card = 0x7f0a0469;

  public static final int iv_match_user_finding_view = 0x7f0a046a;

  public static final int iv_match_user_free = 0x7f0a046b;

  public static final int iv_medal_dialog_bg = 0x7f0a046c;

  public static final int iv_medal_dialog_cb = 0x7f0a046d;

  public static final int iv_medal_dialog_close = 0x7f0a046e;

  public static final int iv_medal_dialog_line_left = 0x7f0a046f;

  public static final int iv_medal_dialog_line_right = 0x7f0a0470;

  public static final int iv_meet_btn = 0x7f0a0471;

  public static final int iv_meet_header = 0x7f0a0472;

  public static final int iv_member_manage_avatar = 0x7f0a0473;

  public static final int iv_member_manage_microphone_status = 0x7f0a0474;

  public static final int iv_mine_2_pic_1 = 0x7f0a0475;

  public static final int iv_mine_2_pic_2 = 0x7f0a0476;

  /**
   * iv_mine_4_icon_1 to iv_mine_4_icon_4 are 0x0477 to 0x047a and come after iv_mine_2_pic_1 and
   * iv_mine_2_pic_2 (0x0475, 0x0476), because '2' sorts below '4'.
   */
  public static final int iv_mine_4_icon_1 = 0x7f0a0477;

  public static final int iv_mine_4_icon_2 = 0x7f0a0478;

  public static final int iv_mine_4_icon_3 = 0x7f0a0479;

  public static final int iv_mine_4_icon_4 = 0x7f0a047a;

  public static final int iv_mine_bg = 0x7f0a047b;

  public static final int iv_mine_edit = 0x7f0a047c;

  public static final int iv_mine_more = 0x7f0a047d;

  public static final int iv_mine_number_icon = 0x7f0a047e;

  public static final int iv_mine_option_group_icon_1 = 0x7f0a047f;

  public static final int iv_mine_option_group_icon_2 = 0x7f0a0480;

  public static final int iv_mine_option_group_icon_3 = 0x7f0a0481;

  public static final int iv_mine_option_group_icon_4 = 0x7f0a0482;

  public static final int iv_minus_count = 0x7f0a0483;

  public static final int iv_modify_room_cover = 0x7f0a0484;

  public static final int iv_more_audio = 0x7f0a0485;

  public static final int iv_more_avatar = 0x7f0a0486;

  public static final int iv_msg_bg = 0x7f0a0487;

  public static final int iv_msg_content_audio_wave = 0x7f0a0488;

  public static final int iv_msg_content_image = 0x7f0a0489;

  public static final int iv_music_list_cover = 0x7f0a048a;

  public static final int iv_music_list_delete = 0x7f0a048b;

  public static final int iv_music_list_playing = 0x7f0a048c;

  public static final int iv_music_list_top = 0x7f0a048d;

  public static final int iv_mv_bg = 0x7f0a048e;

  public static final int iv_mv_bg_loading = 0x7f0a048f;

  public static final int iv_mv_loading = 0x7f0a0490;

  public static final int iv_mv_loading_tip = 0x7f0a0491;

  public static final int iv_mv_next_avatar = 0x7f0a0492;

  public static final int iv_mvc_next_icon = 0x7f0a0493;

  public static final int iv_mvc_play_icon = 0x7f0a0494;

  public static final int iv_my_goods_bg = 0x7f0a0495;

  public static final int iv_new_order_avatar = 0x7f0a0496;

  public static final int iv_nine_pic = 0x7f0a0497;

  public static final int iv_nine_pic_delete = 0x7f0a0498;

  public static final int iv_nine_pic_play = 0x7f0a0499;

  public static final int iv_one_key_login_header = 0x7f0a049a;

  public static final int iv_option_item_more = 0x7f0a049b;

  /**
   * iv_order_comment_score1 to score5 run 0x049c to 0x04a0, the same five-step pattern as the
   * skill comment scores but in a separate range.
   */
  public static final int iv_order_comment_score1 = 0x7f0a049c;

  public static final int iv_order_comment_score2 = 0x7f0a049d;

  public static final int iv_order_comment_score3 = 0x7f0a049e;

  public static final int iv_order_comment_score4 = 0x7f0a049f;

  public static final int iv_order_comment_score5 = 0x7f0a04a0;

  public static final int iv_order_detail_icon = 0x7f0a04a1;

  /**
   * iv_order_detail_status0, 1, 23, 456 and 7 take only five consecutive entries, 0x04a2 to
   * 0x04a6. status7 is 0x04a6, four entries after status0, not seven.
   */
  public static final int iv_order_detail_status0 = 0x7f0a04a2;

  public static final int iv_order_detail_status1 = 0x7f0a04a3;

  public static final int iv_order_detail_status23 = 0x7f0a04a4;

  public static final int iv_order_detail_status456 = 0x7f0a04a5;

  public static final int iv_order_detail_status7 = 0x7f0a04a6;

  public static final int iv_order_item_icon = 0x7f0a04a7;

  public static final int iv_percent_calling_icon = 0x7f0a04a8;

  public static final int iv_percent_gift_icon = 0x7f0a04a9;

  public static final int iv_percent_withdraw_icon = 0x7f0a04aa;

  public static final int iv_photo = 0x7f0a04ab;

  public static final int iv_photo_publish_delete = 0x7f0a04ac;

  public static final int iv_photo_publish_preview = 0x7f0a04ad;

  public static final int iv_pick_cp_avatar_left = 0x7f0a04ae;

  public static final int iv_pick_cp_avatar_right = 0x7f0a04af;

  public static final int iv_pick_cp_bg = 0x7f0a04b0;

  public static final int iv_pick_cp_guardian = 0x7f0a04b1;

  public static final int iv_pick_cp_medal = 0x7f0a04b2;

  public static final int iv_picture = 0x7f0a04b3;

  public static final int iv_play = 0x7f0a04b4;

  public static final int iv_play_list_clear = 0x7f0a04b5;

  public static final int iv_preview_close = 0x7f0a04b6;

  public static final int iv_price_check_bg = 0x7f0a04b7;

  public static final int iv_privilege_close = 0x7f0a04b8;

  public static final int iv_privilege_detail_icon = 0x7f0a04b9;

  public static final int iv_privilege_icon = 0x7f0a04ba;

  public static final int iv_publish_audio = 0x7f0a04bb;

  public static final int iv_publish_delete = 0x7f0a04bc;

  public static final int iv_publish_photos = 0x7f0a04bd;

  public static final int iv_publish_pic = 0x7f0a04be;

  public static final int iv_publish_topic_delete = 0x7f0a04bf;

  public static final int iv_publish_video = 0x7f0a04c0;

  public static final int iv_purchase_item_bg = 0x7f0a04c1;

  public static final int iv_random_match = 0x7f0a04c2;

  /**
   * Each iv_rank_k_ group has six names (avatar_bg, bg, cp_avatar_bg, fg, level, living), so
   * iv_rank_k_avatar_bg = 0x04c3 + 6*(k-1). For k = 3 that gives 0x04c3 + 12 = 0x04cf, which
   * matches iv_rank_3_avatar_bg.
   */
  public static final int iv_rank_1_avatar_bg = 0x7f0a04c3;

  public static final int iv_rank_1_bg = 0x7f0a04c4;

  public static final int iv_rank_1_cp_avatar_bg = 0x7f0a04c5;

  public static final int iv_rank_1_fg = 0x7f0a04c6;

  public static final int iv_rank_1_level = 0x7f0a04c7;

  public static final int iv_rank_1_living = 0x7f0a04c8;

  public static final int iv_rank_2_avatar_bg = 0x7f0a04c9;

  public static final int iv_rank_2_bg = 0x7f0a04ca;

  public static final int iv_rank_2_cp_avatar_bg = 0x7f0a04cb;

  public static final int iv_rank_2_fg = 0x7f0a04cc;

  public static final int iv_rank_2_level = 0x7f0a04cd;

  public static final int iv_rank_2_living = 0x7f0a04ce;

  public static final int iv_rank_3_avatar_bg = 0x7f0a04cf;

  public static final int iv_rank_3_bg = 0x7f0a04d0;

  public static final int iv_rank_3_cp_avatar_bg = 0x7f0a04d1;

  public static final int iv_rank_3_fg = 0x7f0a04d2;

  public static final int iv_rank_3_level = 0x7f0a04d3;

  public static final int iv_rank_3_living = 0x7f0a04d4;

  /**
   * iv_rank_avatar is 0x04d5, right after iv_rank_3_living (0x04d4), because '3' (0x33) sorts
   * below 'a' (0x61).
   */
  public static final int iv_rank_avatar = 0x7f0a04d5;

  public static final int iv_rank_board_bg = 0x7f0a04d6;

  public static final int iv_rank_cp_avatar = 0x7f0a04d7;

  public static final int iv_rank_level = 0x7f0a04d8;

  public static final int iv_rank_living = 0x7f0a04d9;

  public static final int iv_recharge_bg = 0x7f0a04da;

  public static final int iv_recharge_selected = 0x7f0a04db;

  public static final int iv_record_btn = 0x7f0a04dc;

  public static final int iv_record_finish = 0x7f0a04dd;

  public static final int iv_record_retry = 0x7f0a04de;

  public static final int iv_recording_icon = 0x7f0a04df;

  public static final int iv_refresh_icon = 0x7f0a04e0;

  public static final int iv_relation_level = 0x7f0a04e1;

  public static final int iv_ride_preview = 0x7f0a04e2;

  public static final int iv_room_bg = 0x7f0a04e3;

  public static final int iv_room_bg_bg = 0x7f0a04e4;

  public static final int iv_room_bg_mask = 0x7f0a04e5;

  public static final int iv_room_bg_pic = 0x7f0a04e6;

  public static final int iv_room_bg_selected = 0x7f0a04e7;

  public static final int iv_room_choose_music_btn = 0x7f0a04e8;

  public static final int iv_room_collect = 0x7f0a04e9;

  public static final int iv_room_face = 0x7f0a04ea;

  public static final int iv_room_face_mask = 0x7f0a04eb;

  public static final int iv_room_head_bg = 0x7f0a04ec;

  public static final int iv_room_invite_btn = 0x7f0a04ed;

  public static final int iv_room_loudspeaker_btn = 0x7f0a04ee;

  public static final int iv_room_menu = 0x7f0a04ef;

  public static final int iv_room_more = 0x7f0a04f0;

  public static final int iv_room_msg_btn = 0x7f0a04f1;

  public static final int iv_room_mute_btn = 0x7f0a04f2;

  public static final int iv_room_option_icon = 0x7f0a04f3;

  public static final int iv_room_quick_match_icon = 0x7f0a04f4;

  /**
   * iv_room_rank_1 to iv_room_rank_3 are 0x04f5 to 0x04f7. These values differ from the iv_rank_
   * ones, so the two naming families are not interchangeable.
   */
  public static final int iv_room_rank_1 = 0x7f0a04f5;

  public static final int iv_room_rank_2 = 0x7f0a04f6;

  public static final int iv_room_rank_3 = 0x7f0a04f7;

  public static final int iv_room_send_gift_btn = 0x7f0a04f8;

  public static final int iv_room_type_icon = 0x7f0a04f9;

  public static final int iv_room_type_selected = 0x7f0a04fa;

  public static final int iv_rule_back = 0x7f0a04fb;

  public static final int iv_search_clear = 0x7f0a04fc;

  public static final int iv_search_history = 0x7f0a04fd;

  public static final int iv_search_room_cover = 0x7f0a04fe;

  public static final int iv_seat_captain = 0x7f0a04ff;

  public static final int iv_seat_mute = 0x7f0a0500;

  public static final int iv_seat_popularity_king = 0x7f0a0501;

  public static final int iv_seat_ripple_bg = 0x7f0a0502;

  public static final int iv_seat_stroke = 0x7f0a0503;

  public static final int iv_share_bg = 0x7f0a0504;

  public static final int iv_share_icon = 0x7f0a0505;

  public static final int iv_share_qr_code = 0x7f0a0506;

  public static final int iv_skill_cover = 0x7f0a0507;

  public static final int iv_skill_detail_avatar = 0x7f0a0508;

  public static final int iv_skill_detail_btns_bg = 0x7f0a0509;

  public static final int iv_skill_detail_chat = 0x7f0a050a;

  /**
   * iv_skill_detail_cover is 0x050b, entry 1291 (5*256 + 11). It has the highest value among the
   * iv_ fields in this class.
   */
  public static final int iv_skill_detail_cover = 0x7f0a050b;

  /**
   * immediateStop is 0x037e, although it is declared after entries up to 0x050b. The run from here
   * to italic covers 0x037e to 0x0387, just below item_hot_header_image.
   */
  public static final int immediateStop = 0x7f0a037e;

  public static final int included = 0x7f0a037f;

  public static final int indicatorInside = 0x7f0a0380;

  public static final int indicator_container = 0x7f0a0381;

  public static final int info = 0x7f0a0382;

  /**
   * inputDelBtn is a blank final set to 0x0383 in the static block, between info (0x0382) and
   * inputEt (0x0384), since "inputD" sorts below "inputE".
   */
  public static final int inputDelBtn;

  public static final int inputEt = 0x7f0a0384;

  public static final int invisible = 0x7f0a0385;

  public static final int ip_rl_box = 0x7f0a0386;

  public static final int italic = 0x7f0a0387;

    /**
     * With the constructor private, a compile-time reference to new R$id() from another class is
     * rejected, so the fields are always read statically.
     */
    private R$id() {
    }

    /**
     * btnOk and the names after it, through tvUploader, have no initializer. Java requires the
     * static block to assign each blank final exactly once, so a missing or duplicated assignment
     * stops compilation.
     */
    public static final int btnOk;
    /**
     * btn_close receives 0x011e and btnOk receives 0x0118. They are six entries apart, and btnOk
     * comes first because 'O' sorts below '_'.
     */
    public static final int btn_close;
    /**
     * clCtroContent receives 0x014c, entry 332. That is below every "cl_" literal above, because
     * 'C' (0x43) sorts below '_'.
     */
    public static final int clCtroContent;
    public static final int llContent;
    public static final int musicController;
    public static final int musicTab;
    /**
     * recyclerView (0x064d) and refreshLayout (0x064f) are assigned only when the static block
     * runs. Until then, code in this class reading them directly would see 0, but callers outside
     * the class only see them after initialization.
     */
    public static final int recyclerView;
    public static final int refreshLayout;
    /**
     * sbMusicSeek receives 0x06a0 and sbVoice 0x06a1. "sbM" sorts below "sbV".
     */
    public static final int sbMusicSeek;
    public static final int sbVoice;
    /**
     * title receives 0x0766, which is not the same id as tv_title (0x0a45). A lookup by one does
     * not find a view declared with the other.
     */
    public static final int title;
    /**
     * tvDuration through tvUploader receive values from 0x0783 to 0x078a, all through the static
     * block. None of them can be used as a switch case label.
     */
    public static final int tvDuration;
    public static final int tvMusicName;
    public static final int tvMusicTittle;
    public static final int tvPosition;
    public static final int tvSingerName;
    /**
     * tvUpLoad and tvUploader differ only in the case of one letter. Java identifiers are
     * case-sensitive, so they are two fields, with tvUpLoad (0x0789) below tvUploader (0x078a)
     * because 'L' (0x4c) sorts below 'l' (0x6c).
     */
    public static final int tvUpLoad;
    public static final int tvUploader;
    /**
     * tv_share_title is 0x0a09, entry 2569 (10*256 + 9). From here on, the declarations carry
     * literals again and act as inlinable constants.
     */
    public static final int tv_share_title = 0x7f0a0a09;
    public static final int tv_sign = 0x7f0a0a0a;
    public static final int tv_size = 0x7f0a0a0b;
    public static final int tv_skill_detail_chat = 0x7f0a0a0c;
    public static final int tv_skill_detail_count = 0x7f0a0a0d;
    public static final int tv_skill_detail_edit = 0x7f0a0a0e;
    public static final int tv_skill_detail_follow = 0x7f0a0a0f;
    public static final int tv_skill_detail_intro = 0x7f0a0a10;
    public static final int tv_skill_detail_intro_title = 0x7f0a0a11;
    public static final int tv_skill_detail_level = 0x7f0a0a12;
    /**
     * tv_skill_detail_chat to tv_skill_detail_time fill 0x0a0c to 0x0a1a. tv_skill_detail_intro
     * (0x0a10) precedes tv_skill_detail_intro_title (0x0a11) because the shorter name sorts first.
     */
    public static final int tv_skill_detail_name = 0x7f0a0a13;
    public static final int tv_skill_detail_nick = 0x7f0a0a14;
    public static final int tv_skill_detail_price = 0x7f0a0a15;
    public static final int tv_skill_detail_score = 0x7f0a0a16;
    public static final int tv_skill_detail_sku = 0x7f0a0a17;
    public static final int tv_skill_detail_tag = 0x7f0a0a18;
    public static final int tv_skill_detail_tag_title = 0x7f0a0a19;
    public static final int tv_skill_detail_time = 0x7f0a0a1a;
    public static final int tv_skill_edit_audio_title = 0x7f0a0a1b;
    public static final int tv_skill_edit_commit = 0x7f0a0a1c;
    public static final int tv_skill_edit_image_title = 0x7f0a0a1d;
    public static final int tv_skill_edit_intro_title = 0x7f0a0a1e;
    public static final int tv_skill_edit_level = 0x7f0a0a1f;
    public static final int tv_skill_edit_level_title = 0x7f0a0a20;
    public static final int tv_skill_edit_limit = 0x7f0a0a21;
    public static final int tv_skill_edit_price = 0x7f0a0a22;
    public static final int tv_skill_edit_price_title = 0x7f0a0a23;
    public static final int tv_skill_edit_switch_title = 0x7f0a0a24;
    /**
     * tv_skill_edit_tag1 to tag3 are 0x0a25 to 0x0a27, followed by tv_skill_edit_tag_title at
     * 0x0a28, because digits sort below '_'.
     */
    public static final int tv_skill_edit_tag1 = 0x7f0a0a25;
    public static final int tv_skill_edit_tag2 = 0x7f0a0a26;
    public static final int tv_skill_edit_tag3 = 0x7f0a0a27;
    public static final int tv_skill_edit_tag_title = 0x7f0a0a28;
    public static final int tv_skill_level = 0x7f0a0a29;
    public static final int tv_skill_name = 0x7f0a0a2a;
    public static final int tv_skill_order = 0x7f0a0a2b;
    public static final int tv_skill_order_count = 0x7f0a0a2c;
    public static final int tv_skill_price = 0x7f0a0a2d;
    public static final int tv_skill_score = 0x7f0a0a2e;
    public static final int tv_skill_tag_cancel = 0x7f0a0a2f;
    public static final int tv_skill_tag_confirm = 0x7f0a0a30;
    public static final int tv_skill_tag_title = 0x7f0a0a31;
    public static final int tv_skill_tags = 0x7f0a0a32;
    public static final int tv_swipe = 0x7f0a0a33;
    public static final int tv_sys_notice_btn = 0x7f0a0a34;
    public static final int tv_sys_notice_content = 0x7f0a0a35;
    public static final int tv_sys_notice_title = 0x7f0a0a36;
    public static final int tv_tab_title = 0x7f0a0a37;
    public static final int tv_tag = 0x7f0a0a38;
    /**
     * The tv_teen_mode_ names (0x0a39 to 0x0a3c) come before the tv_teenager_mode_ names (0x0a3d
     * to 0x0a40), because '_' sorts below 'a'.
     */
    public static final int tv_teen_mode_guide_tips = 0x7f0a0a39;
    public static final int tv_teen_mode_guide_title = 0x7f0a0a3a;
    public static final int tv_teen_mode_pwd_tip = 0x7f0a0a3b;
    public static final int tv_teen_mode_pwd_title = 0x7f0a0a3c;
    public static final int tv_teenager_mode_content = 0x7f0a0a3d;
    public static final int tv_teenager_mode_enter = 0x7f0a0a3e;
    public static final int tv_teenager_mode_i_knew = 0x7f0a0a3f;
    public static final int tv_teenager_mode_title = 0x7f0a0a40;
    public static final int tv_test = 0x7f0a0a41;
    public static final int tv_text = 0x7f0a0a42;
    public static final int tv_tip = 0x7f0a0a43;
    public static final int tv_tip_content = 0x7f0a0a44;
    /**
     * tv_title is 0x0a45 and tv_tip_content is 0x0a44. "tv_tip" sorts below "tv_tit" because 'p'
     * (0x70) sorts below 't' (0x74).
     */
    public static final int tv_title = 0x7f0a0a45;
    public static final int tv_title_camera = 0x7f0a0a46;
    public static final int tv_toast_msg = 0x7f0a0a47;
    public static final int tv_topic_cancel = 0x7f0a0a48;
    public static final int tv_topic_cancel_search = 0x7f0a0a49;
    public static final int tv_topic_title = 0x7f0a0a4a;
    public static final int tv_tweet_age = 0x7f0a0a4b;
    public static final int tv_tweet_checking = 0x7f0a0a4c;
    public static final int tv_tweet_comment = 0x7f0a0a4d;
    public static final int tv_tweet_favor = 0x7f0a0a4e;
    public static final int tv_tweet_gift = 0x7f0a0a4f;
    public static final int tv_tweet_nick = 0x7f0a0a50;
    public static final int tv_tweet_private = 0x7f0a0a51;
    public static final int tv_tweet_topic_content = 0x7f0a0a52;
    public static final int tv_tweet_topic_create = 0x7f0a0a53;
    public static final int tv_tweet_topic_new_title = 0x7f0a0a54;
    public static final int tv_tweet_topic_recommend_title = 0x7f0a0a55;
    public static final int tv_tweet_topic_search_recommend = 0x7f0a0a56;
    public static final int tv_tweet_topic_title = 0x7f0a0a57;
    public static final int tv_tweet_update = 0x7f0a0a58;
    public static final int tv_update_ignore = 0x7f0a0a59;
    public static final int tv_update_msg = 0x7f0a0a5a;
    public static final int tv_update_update = 0x7f0a0a5b;
    public static final int tv_upload_mv_agreement = 0x7f0a0a5c;
    public static final int tv_upload_mv_confirm = 0x7f0a0a5d;
    public static final int tv_upload_mv_subtitle = 0x7f0a0a5e;
    public static final int tv_upload_mv_tips = 0x7f0a0a5f;
    public static final int tv_upload_mv_title = 0x7f0a0a60;
    public static final int tv_user_agreement_agree = 0x7f0a0a61;
    public static final int tv_user_agreement_content = 0x7f0a0a62;
    public static final int tv_user_agreement_disagree = 0x7f0a0a63;
    public static final int tv_user_agreement_title = 0x7f0a0a64;
    public static final int tv_user_btn = 0x7f0a0a65;
    /**
     * The tv_user_card_ names fill 0x0a66 to 0x0a72, which is 0x0c + 1 = 13 entries.
     */
    public static final int tv_user_card_age = 0x7f0a0a66;
    public static final int tv_user_card_follow = 0x7f0a0a67;
    public static final int tv_user_card_gift = 0x7f0a0a68;
    public static final int tv_user_card_id_and_follow = 0x7f0a0a69;
    public static final int tv_user_card_kick_out = 0x7f0a0a6a;
    public static final int tv_user_card_lock = 0x7f0a0a6b;
    public static final int tv_user_card_manager = 0x7f0a0a6c;
    public static final int tv_user_card_message = 0x7f0a0a6d;
    public static final int tv_user_card_motto = 0x7f0a0a6e;
    public static final int tv_user_card_mute = 0x7f0a0a6f;
    public static final int tv_user_card_nick = 0x7f0a0a70;
    public static final int tv_user_card_report = 0x7f0a0a71;
    public static final int tv_user_card_seat_up_or_down = 0x7f0a0a72;
    public static final int tv_user_gift_count = 0x7f0a0a73;
    public static final int tv_user_gift_hidden = 0x7f0a0a74;
    /**
     * The tv_user_home_ names fill 0x0a75 to 0x0a83, 15 entries. The _title and _value pairs sit
     * next to each other, for example charm at 0x0a76 and 0x0a77.
     */
    public static final int tv_user_home_age = 0x7f0a0a75;
    public static final int tv_user_home_charm_title = 0x7f0a0a76;
    public static final int tv_user_home_charm_value = 0x7f0a0a77;
    public static final int tv_user_home_chat = 0x7f0a0a78;
    public static final int tv_user_home_city = 0x7f0a0a79;
    public static final int tv_user_home_edit = 0x7f0a0a7a;
    public static final int tv_user_home_fans_title = 0x7f0a0a7b;
    public static final int tv_user_home_fans_value = 0x7f0a0a7c;
    public static final int tv_user_home_follow = 0x7f0a0a7d;
    public static final int tv_user_home_heroism_title = 0x7f0a0a7e;
    public static final int tv_user_home_heroism_value = 0x7f0a0a7f;
    public static final int tv_user_home_id = 0x7f0a0a80;
    public static final int tv_user_home_nick = 0x7f0a0a81;
    public static final int tv_user_home_room_follow = 0x7f0a0a82;
    public static final int tv_user_home_status = 0x7f0a0a83;
    public static final int tv_user_honor_count = 0x7f0a0a84;
    public static final int tv_user_honor_desc = 0x7f0a0a85;
    public static final int tv_user_honor_title = 0x7f0a0a86;
    public static final int tv_user_impression = 0x7f0a0a87;
    public static final int tv_user_info_cp_days = 0x7f0a0a88;
    public static final int tv_user_info_edit_save = 0x7f0a0a89;
    public static final int tv_user_info_impression_all = 0x7f0a0a8a;
    public static final int tv_user_info_impression_title = 0x7f0a0a8b;
    public static final int tv_user_info_motto = 0x7f0a0a8c;
    public static final int tv_user_info_motto_length = 0x7f0a0a8d;
    public static final int tv_user_info_motto_title = 0x7f0a0a8e;
    public static final int tv_user_medal_count = 0x7f0a0a8f;
    public static final int tv_user_medal_count_prefix = 0x7f0a0a90;
    public static final int tv_user_medal_count_suffix = 0x7f0a0a91;
    public static final int tv_user_medal_empty = 0x7f0a0a92;
    public static final int tv_user_medal_hidden = 0x7f0a0a93;
    public static final int tv_user_medal_name = 0x7f0a0a94;
    public static final int tv_user_medal_nick = 0x7f0a0a95;
    public static final int tv_user_nick = 0x7f0a0a96;
    public static final int tv_user_ride_count = 0x7f0a0a97;
    public static final int tv_user_ride_suffix = 0x7f0a0a98;
    public static final int tv_user_skill_btn = 0x7f0a0a99;
    public static final int tv_user_skill_count = 0x7f0a0a9a;
    public static final int tv_user_skill_level = 0x7f0a0a9b;
    public static final int tv_user_skill_name = 0x7f0a0a9c;
    public static final int tv_user_skill_price = 0x7f0a0a9d;
    public static final int tv_user_skill_score = 0x7f0a0a9e;
    public static final int tv_user_skill_sku = 0x7f0a0a9f;
    public static final int tv_value = 0x7f0a0aa0;
    public static final int tv_verify_captcha_count_down = 0x7f0a0aa1;
    public static final int tv_verify_captcha_modify = 0x7f0a0aa2;
    public static final int tv_verify_captcha_sub_title = 0x7f0a0aa3;
    public static final int tv_verify_captcha_title = 0x7f0a0aa4;
    public static final int tv_verify_next = 0x7f0a0aa5;
    public static final int tv_verify_success = 0x7f0a0aa6;
    public static final int tv_verify_success_id_card_number = 0x7f0a0aa7;
    public static final int tv_verify_success_id_card_number_title = 0x7f0a0aa8;
    public static final int tv_verify_success_name = 0x7f0a0aa9;
    public static final int tv_verify_success_name_title = 0x7f0a0aaa;
    public static final int tv_verify_tips = 0x7f0a0aab;
    public static final int tv_version = 0x7f0a0aac;
    public static final int tv_vip_desc = 0x7f0a0aad;
    public static final int tv_vip_nick = 0x7f0a0aae;
    public static final int tv_vip_privilege_desc = 0x7f0a0aaf;
    public static final int tv_vip_privilege_title = 0x7f0a0ab0;
    public static final int tv_vip_purchase_now = 0x7f0a0ab1;
    public static final int tv_vip_setting = 0x7f0a0ab2;
    public static final int tv_visitor_gender_and_age = 0x7f0a0ab3;
    public static final int tv_visitor_motto = 0x7f0a0ab4;
    public static final int tv_visitor_nick = 0x7f0a0ab5;
    public static final int tv_visitor_timestamp = 0x7f0a0ab6;
    public static final int tv_volume = 0x7f0a0ab7;
    public static final int tv_web_view_invite = 0x7f0a0ab8;
    public static final int tv_wedding_bless_value = 0x7f0a0ab9;
    /**
     * tv_wedding_nick_1 to nick_8 are 0x0aba to 0x0ac1, so nick_n = 0x0ab9 + n. 0x0ab9 itself is
     * tv_wedding_bless_value, and the bride, bridegroom and host names follow at 0x0ac2 to 0x0ac4.
     */
    public static final int tv_wedding_nick_1 = 0x7f0a0aba;
    public static final int tv_wedding_nick_2 = 0x7f0a0abb;
    public static final int tv_wedding_nick_3 = 0x7f0a0abc;
    public static final int tv_wedding_nick_4 = 0x7f0a0abd;
    public static final int tv_wedding_nick_5 = 0x7f0a0abe;
    public static final int tv_wedding_nick_6 = 0x7f0a0abf;
    public static final int tv_wedding_nick_7 = 0x7f0a0ac0;
    public static final int tv_wedding_nick_8 = 0x7f0a0ac1;
    public static final int tv_wedding_nick_bride = 0x7f0a0ac2;
    public static final int tv_wedding_nick_bridegroom = 0x7f0a0ac3;
    public static final int tv_wedding_nick_host = 0x7f0a0ac4;
    public static final int tv_withdraw_account_title = 0x7f0a0ac5;
    public static final int tv_withdraw_btn = 0x7f0a0ac6;
    public static final int tv_withdraw_memo = 0x7f0a0ac7;
    public static final int tv_withdraw_money_title = 0x7f0a0ac8;
    public static final int tv_withdraw_name_title = 0x7f0a0ac9;
    public static final int tv_withdraw_remind = 0x7f0a0aca;
    public static final int tv_withdraw_status = 0x7f0a0acb;
    public static final int tv_withdraw_submit = 0x7f0a0acc;
    public static final int tv_withdraw_time = 0x7f0a0acd;
    public static final int tv_withdraw_tip = 0x7f0a0ace;
    public static final int tv_withdraw_title = 0x7f0a0acf;
    /**
     * ucrop (0x0ad0) comes before ucrop_frame, ucrop_mulit_photobox and ucrop_photobox (0x0ad1 to
     * 0x0ad3), in plain character order.
     */
    public static final int ucrop = 0x7f0a0ad0;
    public static final int ucrop_frame = 0x7f0a0ad1;
    public static final int ucrop_mulit_photobox = 0x7f0a0ad2;
    public static final int ucrop_photobox = 0x7f0a0ad3;
    public static final int udtv_calling_announcement = 0x7f0a0ad4;
    public static final int unchecked = 0x7f0a0ad5;
    public static final int uniform = 0x7f0a0ad6;
    public static final int unlabeled = 0x7f0a0ad7;
    public static final int up = 0x7f0a0ad8;
    public static final int useLogo = 0x7f0a0ad9;
    public static final int verify_result_fail = 0x7f0a0ada;
    public static final int verify_result_sucess = 0x7f0a0adb;
    public static final int version_layout = 0x7f0a0adc;
    public static final int version_textview = 0x7f0a0add;
    public static final int vertical_only = 0x7f0a0ade;
    public static final int video_current_time = 0x7f0a0adf;
    public static final int video_decoder_gl_surface_view = 0x7f0a0ae0;
    public static final int video_item = 0x7f0a0ae1;
    public static final int video_quality_wrapper_area = 0x7f0a0ae2;
    public static final int video_root = 0x7f0a0ae3;
    public static final int video_view = 0x7f0a0ae4;
    /**
     * viewPager_home_fragment (0x0ae5) and viewPager_image_viewer (0x0ae6) come before
     * view_audio_record (0x0ae7), because 'P' (0x50) sorts below '_' (0x5f).
     */
    public static final int viewPager_home_fragment = 0x7f0a0ae5;
    public static final int viewPager_image_viewer = 0x7f0a0ae6;
    public static final int view_audio_record = 0x7f0a0ae7;
    public static final int view_backpack_gift_bg = 0x7f0a0ae8;
    public static final int view_backpack_guideline = 0x7f0a0ae9;
    public static final int view_base_dialog_bg = 0x7f0a0aea;
    public static final int view_charge_guideline = 0x7f0a0aeb;
    public static final int view_cp_history_bg = 0x7f0a0aec;
    public static final int view_cp_room_intimate_bg = 0x7f0a0aed;
    public static final int view_diamond_guideline = 0x7f0a0aee;
    public static final int view_empty = 0x7f0a0aef;
    public static final int view_exchange_divider = 0x7f0a0af0;
    public static final int view_express_bottom_bg = 0x7f0a0af1;
    public static final int view_express_choose_bg = 0x7f0a0af2;
    public static final int view_express_gift_bg = 0x7f0a0af3;
    public static final int view_express_msg_bg = 0x7f0a0af4;
    public static final int view_gift_dialog_bg = 0x7f0a0af5;
    public static final int view_gift_room_bg = 0x7f0a0af6;
    public static final int view_guardian_avatar_bg = 0x7f0a0af7;
    public static final int view_guardian_card_bg = 0x7f0a0af8;
    public static final int view_guardian_divider_left = 0x7f0a0af9;
    public static final int view_guardian_divider_right = 0x7f0a0afa;
    public static final int view_guardian_rule = 0x7f0a0afb;
    public static final int view_home_publish_divider = 0x7f0a0afc;
    public static final int view_home_skill_bg = 0x7f0a0afd;
    public static final int view_im_unread = 0x7f0a0afe;
    /**
     * view_main_bg is 0x0aff, and view_mine_4_new_1 next is 0x0b00. Again, the carry moves into
     * the entry's high byte without touching the 0x0a type byte.
     */
    public static final int view_main_bg = 0x7f0a0aff;
    public static final int view_mine_4_new_1 = 0x7f0a0b00;
    public static final int view_mine_4_new_2 = 0x7f0a0b01;
    public static final int view_mine_4_new_3 = 0x7f0a0b02;
    public static final int view_mine_4_new_4 = 0x7f0a0b03;
    public static final int view_mine_option_group_new_1 = 0x7f0a0b04;
    public static final int view_mine_option_group_new_2 = 0x7f0a0b05;
    public static final int view_mine_option_group_new_3 = 0x7f0a0b06;
    public static final int view_mine_option_group_new_4 = 0x7f0a0b07;
    public static final int view_mv_bg = 0x7f0a0b08;
    public static final int view_new_order_background = 0x7f0a0b09;
    public static final int view_offset_helper = 0x7f0a0b0a;
    public static final int view_overlay = 0x7f0a0b0b;
    public static final int view_publish_topic_bg = 0x7f0a0b0c;
    public static final int view_rank_bg = 0x7f0a0b0d;
    public static final int view_room_info_bg = 0x7f0a0b0e;
    public static final int view_skill_detail_card = 0x7f0a0b0f;
    public static final int view_skill_edit_divider = 0x7f0a0b10;
    public static final int view_tip_divider = 0x7f0a0b11;
    public static final int view_topic_bg = 0x7f0a0b12;
    public static final int view_transition = 0x7f0a0b13;
    /**
     * view_tree_lifecycle_owner, view_tree_saved_state_registry_owner and
     * view_tree_view_model_store_owner take 0x0b14 to 0x0b16. Their top byte 0x7f meets the
     * View.setTag key rule described above.
     */
    public static final int view_tree_lifecycle_owner = 0x7f0a0b14;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0b15;
    public static final int view_tree_view_model_store_owner = 0x7f0a0b16;
    public static final int view_tweet_bg = 0x7f0a0b17;
    public static final int view_user_home_room_bg = 0x7f0a0b18;
    public static final int view_user_medal_bg_middle = 0x7f0a0b19;
    public static final int view_user_medal_list_bg = 0x7f0a0b1a;
    public static final int viewfinder_view = 0x7f0a0b1b;
    public static final int viewpager = 0x7f0a0b1c;
    public static final int visible = 0x7f0a0b1d;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0b1e;
    public static final int volume_image_tip = 0x7f0a0b1f;
    public static final int volume_progressbar = 0x7f0a0b20;
    /**
     * vpMusicPage is a blank final assigned 0x0b21 in the static block, between volume_progressbar
     * (0x0b20) and vp_charge (0x0b22), because 'o' sorts below 'p' and 'M' sorts below '_'.
     */
    public static final int vpMusicPage;
    /**
     * The vp_ names take 0x0b22 to 0x0b36, which is 0x14 + 1 = 21 entries.
     */
    public static final int vp_charge = 0x7f0a0b22;
    public static final int vp_common_gift = 0x7f0a0b23;
    public static final int vp_discover = 0x7f0a0b24;
    public static final int vp_express_intention = 0x7f0a0b25;
    public static final int vp_face_package = 0x7f0a0b26;
    public static final int vp_face_view_pager = 0x7f0a0b27;
    public static final int vp_gift_display = 0x7f0a0b28;
    public static final int vp_guardian = 0x7f0a0b29;
    public static final int vp_home_view_pager = 0x7f0a0b2a;
    public static final int vp_mall = 0x7f0a0b2b;
    public static final int vp_music_order = 0x7f0a0b2c;
    public static final int vp_my_goods = 0x7f0a0b2d;
    public static final int vp_my_tweet = 0x7f0a0b2e;
    public static final int vp_play_list = 0x7f0a0b2f;
    public static final int vp_rank_board = 0x7f0a0b30;
    public static final int vp_rank_board_dialog = 0x7f0a0b31;
    public static final int vp_rank_pager = 0x7f0a0b32;
    public static final int vp_room_face = 0x7f0a0b33;
    public static final int vp_user_home = 0x7f0a0b34;
    public static final int vp_vip_center = 0x7f0a0b35;
    public static final int vp_wallet = 0x7f0a0b36;
    /**
     * The wbcf_ names form one block from 0x0b37 to 0x0b63, which is 0x2c + 1 = 45 entries in
     * character order.
     */
    public static final int wbcf_act_percent_tv = 0x7f0a0b37;
    public static final int wbcf_back_iv = 0x7f0a0b38;
    public static final int wbcf_back_rl = 0x7f0a0b39;
    public static final int wbcf_bar_title = 0x7f0a0b3a;
    public static final int wbcf_button_no = 0x7f0a0b3b;
    public static final int wbcf_button_yes = 0x7f0a0b3c;
    public static final int wbcf_change_cam_facing = 0x7f0a0b3d;
    public static final int wbcf_command_height = 0x7f0a0b3e;
    public static final int wbcf_contain = 0x7f0a0b3f;
    public static final int wbcf_customer_long_tip = 0x7f0a0b40;
    public static final int wbcf_customer_long_tip_bg = 0x7f0a0b41;
    public static final int wbcf_customer_tip = 0x7f0a0b42;
    public static final int wbcf_dialog_tip = 0x7f0a0b43;
    public static final int wbcf_dialog_title = 0x7f0a0b44;
    public static final int wbcf_fragment_container = 0x7f0a0b45;
    public static final int wbcf_left_button = 0x7f0a0b46;
    public static final int wbcf_left_image = 0x7f0a0b47;
    public static final int wbcf_left_text = 0x7f0a0b48;
    public static final int wbcf_light_height = 0x7f0a0b49;
    public static final int wbcf_light_percent_tv = 0x7f0a0b4a;
    public static final int wbcf_light_pyr_tv = 0x7f0a0b4b;
    public static final int wbcf_live_back = 0x7f0a0b4c;
    public static final int wbcf_live_preview_bottom = 0x7f0a0b4d;
    public static final int wbcf_live_preview_layout = 0x7f0a0b4e;
    public static final int wbcf_live_preview_mask = 0x7f0a0b4f;
    public static final int wbcf_live_tip_tv = 0x7f0a0b50;
    public static final int wbcf_mid_customer_height = 0x7f0a0b51;
    public static final int wbcf_mid_customer_tip = 0x7f0a0b52;
    public static final int wbcf_mid_preview_bottom = 0x7f0a0b53;
    public static final int wbcf_mid_preview_layout = 0x7f0a0b54;
    public static final int wbcf_protocal_btn = 0x7f0a0b55;
    public static final int wbcf_protocal_cb = 0x7f0a0b56;
    public static final int wbcf_protocal_iv = 0x7f0a0b57;
    public static final int wbcf_protocal_title_bar = 0x7f0a0b58;
    public static final int wbcf_protocol_back = 0x7f0a0b59;
    public static final int wbcf_protocol_details = 0x7f0a0b5a;
    public static final int wbcf_protocol_left_button = 0x7f0a0b5b;
    public static final int wbcf_protocol_webview = 0x7f0a0b5c;
    public static final int wbcf_right_button = 0x7f0a0b5d;
    public static final int wbcf_right_image = 0x7f0a0b5e;
    public static final int wbcf_right_text = 0x7f0a0b5f;
    public static final int wbcf_root_view = 0x7f0a0b60;
    public static final int wbcf_statusbar_view = 0x7f0a0b61;
    public static final int wbcf_title_bar = 0x7f0a0b62;
    public static final int wbcf_translucent_view = 0x7f0a0b63;
    /**
     * west is 0x0b64, right after wbcf_translucent_view (0x0b63), because 'b' sorts below 'e'.
     */
    public static final int west = 0x7f0a0b64;
    public static final int when_playing = 0x7f0a0b65;
    public static final int widget_container = 0x7f0a0b66;
    public static final int withText = 0x7f0a0b67;
    public static final int wrap = 0x7f0a0b68;
    public static final int wrap_content = 0x7f0a0b69;
    public static final int wrap_content_constrained = 0x7f0a0b6a;
    public static final int wrapper_controls = 0x7f0a0b6b;
    public static final int wrapper_reset_rotate = 0x7f0a0b6c;
    public static final int wrapper_rotate_by_angle = 0x7f0a0b6d;
    public static final int wrapper_states = 0x7f0a0b6e;
    public static final int wv_home_dialog = 0x7f0a0b6f;
    public static final int x_left = 0x7f0a0b70;
    public static final int x_right = 0x7f0a0b71;
    public static final int year = 0x7f0a0b72;
    /**
     * zoom is 0x0b73, entry 2931 (11*256 + 7*16 + 3), the largest value in this class. The
     * smallest is btnOk at 0x0118, entry 280.
     */
    public static final int zoom = 0x7f0a0b73;

    static {
        // The JVM runs this block once, under its class-initialization lock, the first time a
        // blank final such as btnOk is read. Reading a constant such as zoom does not start it,
        // because javac has already copied that value into the caller.
        btnOk = 0x7f0a0118;
        btn_close = 0x7f0a011e;
        clCtroContent = 0x7f0a014c;
        // No assignment here reads another field, so the order of these lines does not change any
        // value. inputDelBtn could move anywhere in the block.
        inputDelBtn = 0x7f0a0383;
        // ivBack through ivVoice get 0x038b to 0x0395 in one unbroken run, one entry per line,
        // matching the eleven declarations with no initializer.
        ivBack = 0x7f0a038b;
        ivClose = 0x7f0a038c;
        ivDismiss = 0x7f0a038d;
        ivList = 0x7f0a038e;
        ivNext = 0x7f0a038f;
        ivOrder = 0x7f0a0390;
        ivPause = 0x7f0a0391;
        ivPlay = 0x7f0a0392;
        ivPlayStatus = 0x7f0a0393;
        ivReport = 0x7f0a0394;
        ivVoice = 0x7f0a0395;
        // llContent receives 0x0563, musicController 0x05d2 and musicTab 0x05d4. These values are
        // read from the field at run time and are not inlined into callers.
        llContent = 0x7f0a0563;
        musicController = 0x7f0a05d2;
        musicTab = 0x7f0a05d4;
        recyclerView = 0x7f0a064d;
        refreshLayout = 0x7f0a064f;
        sbMusicSeek = 0x7f0a06a0;
        sbVoice = 0x7f0a06a1;
        title = 0x7f0a0766;
        tvDuration = 0x7f0a0783;
        tvMusicName = 0x7f0a0784;
        tvMusicTittle = 0x7f0a0785;
        tvPosition = 0x7f0a0786;
        tvSingerName = 0x7f0a0787;
        tvUpLoad = 0x7f0a0789;
        tvUploader = 0x7f0a078a;
        // vpMusicPage is the last of 31 assignments: 18 fields from btnOk to tvUploader, 11 from
        // ivBack to ivVoice, plus inputDelBtn and vpMusicPage. Once this line runs, every blank
        // final in the class holds its id.
        vpMusicPage = 0x7f0a0b21;
    }
}
