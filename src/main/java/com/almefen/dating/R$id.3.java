package com.almefen.dating;

/**
 * Table of view id integers, one public static final int per name. Ids are compared by value, so
 * each field must hold a distinct number; two names with the same value would resolve to the same
 * view. All values shown share the upper half 0x7f0a. Among the constants declared with a value,
 * the numbers rise in name order, e.g. volume_progressbar 0x7f0a0b20, vpMusicPage 0x7f0a0b21,
 * vp_charge 0x7f0a0b22.
 */
public final class R$id {
    /**
     * The private constructor means the class is never instantiated; only its static fields are
     * read.
     */
    private R$id() {
    }

    /**
     * From here to tvUploader, and again at vpMusicPage, the fields are blank finals whose values
     * are set in the static block at the end. That makes them plain static reads, not compile-time
     * constants. Callers get the value at run time, so changing a number here takes effect without
     * recompiling them. These names cannot be used as switch case labels or inside other constant
     * expressions, so code that branches on them needs if/else. Each must be assigned exactly once
     * in the static block or the class will not compile.
     */
    public static final int btnOk;
    public static final int btn_close;
    public static final int clCtroContent;
    public static final int donut_progress;
    public static final int emptyView;
    public static final int etSearch;
    public static final int icSearch;
    public static final int inputDelBtn;
    public static final int ivBack;
    public static final int ivClose;
    public static final int ivDismiss;
    public static final int ivList;
    public static final int ivNext;
    public static final int ivOrder;
    public static final int ivPause;
    public static final int ivPlay;
    public static final int ivPlayStatus;
    public static final int ivReport;
    public static final int ivVoice;
    public static final int llContent;
    public static final int musicController;
    public static final int musicTab;
    public static final int recyclerView;
    public static final int refreshLayout;
    public static final int sbMusicSeek;
    public static final int sbVoice;
    public static final int title;
    public static final int tvDuration;
    public static final int tvMusicName;
    public static final int tvMusicTittle;
    public static final int tvPosition;
    public static final int tvSingerName;
    public static final int tvUpLoad;
    public static final int tvUploader;
    /**
     * From here on, fields with an initializer are compile-time constants, and javac copies the
     * number into every class that uses them. A changed value reaches callers only after they are
     * recompiled, which can leave callers disagreeing with the static block above. Reading only
     * these constants does not initialize the class, so the static block does not run.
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
     * A blank final like the group at the top. The static block gives it 0x7f0a0b21, which fits
     * between volume_progressbar 0x7f0a0b20 and vp_charge 0x7f0a0b22, so the run from here to zoom
     * stays consecutive.
     */
    public static final int vpMusicPage;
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
     * zoom, 0x7f0a0b73, is the highest value in the table. A new id in this run would need a value
     * that no field here uses.
     */
    public static final int zoom = 0x7f0a0b73;

    static {
        // Runs once, when the class is initialized. That happens on the first read of a blank
        // final such as btnOk, not on a read of the constants above. Unlike the consecutive run
        // above, these values leave gaps, e.g. ivVoice 0x7f0a0395 to llContent 0x7f0a0563.
        // Neighbouring lines here are not neighbouring values, so a new id cannot be derived by
        // adding one to the line above.
        btnOk = 0x7f0a0118;
        btn_close = 0x7f0a011e;
        clCtroContent = 0x7f0a014c;
        donut_progress = 0x7f0a0250;
        emptyView = 0x7f0a0265;
        etSearch = 0x7f0a0272;
        icSearch = 0x7f0a0360;
        inputDelBtn = 0x7f0a0383;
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
        // tvUpLoad and tvUploader differ only in letter case. They are separate Java identifiers
        // with separate values, 0x7f0a0789 and 0x7f0a078a, so swapping one name for the other
        // compiles but points at a different view.
        tvUpLoad = 0x7f0a0789;
        tvUploader = 0x7f0a078a;
        // Order inside this block does not matter, because no assignment reads another field.
        // vpMusicPage stays last, away from its place in name order, and its value must match the
        // slot its declaration occupies in the consecutive run.
        vpMusicPage = 0x7f0a0b21;
    }
}
