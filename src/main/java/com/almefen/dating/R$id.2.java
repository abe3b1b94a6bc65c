package com.almefen.dating;

/** Generated view-ID resource class. */
public final class R$id {
  /**
   * Each value follows the Android resource ID layout. The top byte 0x7f marks the application
   * package, the next byte 0x0a is the type all these view ids share, and the low 16 bits are the
   * entry index. For 0x7f0a0388 the entry index is 0x0388, which is 904. The index field caps this
   * type at 65536 entries.
   */
  public static final int item_hot_header_image = 0x7f0a0388;

  /**
   * These are compile-time constants, so javac copies each value into every class that reads it. A
   * changed value reaches only code compiled against the regenerated class, and older compiled
   * code keeps looking up the old number.
   */
  public static final int item_layout = 0x7f0a0389;

  public static final int item_touch_helper_previous_elevation = 0x7f0a038a;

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

  /**
   * Because entries are handed out in name order, adding or removing any id that sorts before this
   * one shifts it and every later value. A stored number from one build therefore cannot be
   * trusted in another; resolve ids through this class at run time. Uppercase letters sort before
   * '_' in ASCII, so the camel-case names such as ivBack come before iv_1.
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

  public static final int iv_avatar = 0x7f0a03a2;

  public static final int iv_avatar_view_avatar = 0x7f0a03a3;

  /**
   * This id is separate from the camel-case ivBack. A view tagged with one is not found by a
   * lookup with the other.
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
   * The ordinal words sort alphabetically: fifth, first, forth, second, third. So slot one is not
   * the lowest value; here fifth is 0x03ca and first is 0x03cc. Mapping a slot number to its view
   * needs an explicit table, not a base plus an offset.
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

  /**
   * The same alphabetical order applies to the tags: fifth 0x03d3, first 0x03d4, forth 0x03d5,
   * second 0x03d6, third 0x03d7.
   */
  public static final int iv_chat_room_tag_fifth = 0x7f0a03d3;

  public static final int iv_chat_room_tag_first = 0x7f0a03d4;

  public static final int iv_chat_room_tag_forth = 0x7f0a03d5;

  public static final int iv_chat_room_tag_second = 0x7f0a03d6;

  public static final int iv_chat_room_tag_third = 0x7f0a03d7;

  public static final int iv_chat_room_third_cover = 0x7f0a03d8;

  public static final int iv_chat_room_third_fg = 0x7f0a03d9;

  public static final int iv_chat_room_type_image = 0x7f0a03da;

  /**
   * This id is separate from ivClose. A layout and the code that finds its views must use the same
   * spelling.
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
   * The nine avatar ids currently run from 0x03f8 to 0x0400 in row-major order, so row r, column c
   * sits at offset (r-1)*3+(c-1). For example, 2_3 is offset 5, which is 0x03fd. This holds only
   * while no other name sorts among them, so any code relying on the offset breaks when a name is
   * inserted.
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
   * The champion grid follows the same row-major pattern, from 0x0402 for 1_1 to 0x040a for 3_3,
   * with the same dependence on nothing else sorting in between.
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
   * score1 through score5 are consecutive now, 0x0454 to 0x0458. A name like score10 would sort
   * between score1 and score2 and move every later score up by one.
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
   * The four icon ids run from 0x0477 to 0x047a in number order because single digits sort in
   * numeric order. A fifth icon numbered 10 or higher would sort before icon_2.
   */
  public static final int iv_mine_4_icon_1 = 0x7f0a0477;

  public static final int iv_mine_4_icon_2 = 0x7f0a0478;

  public static final int iv_mine_4_icon_3 = 0x7f0a0479;

  public static final int iv_mine_4_icon_4 = 0x7f0a047a;

  public static final int iv_mine_bg = 0x7f0a047b;

  public static final int iv_mine_edit = 0x7f0a047c;

  public static final int iv_mine_more = 0x7f0a047d;

  public static final int iv_mine_number_icon = 0x7f0a047e;

  /**
   * The four group icons run from 0x047f to 0x0482, under the same single-digit condition.
   */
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
   * These five scores also run consecutively, from 0x049c to 0x04a0. The same insertion rule
   * applies as for the skill comment scores.
   */
  public static final int iv_order_comment_score1 = 0x7f0a049c;

  public static final int iv_order_comment_score2 = 0x7f0a049d;

  public static final int iv_order_comment_score3 = 0x7f0a049e;

  public static final int iv_order_comment_score4 = 0x7f0a049f;

  public static final int iv_order_comment_score5 = 0x7f0a04a0;

  public static final int iv_order_detail_icon = 0x7f0a04a1;

  /**
   * The five status names sort as status0, status1, status23, status456, status7 and take 0x04a2
   * to 0x04a6. A status code therefore cannot be added to a base id: status7 is the base plus 4,
   * not plus 7.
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
   * Each of the three ranks holds six ids in the same suffix order, so the same field for rank n+1
   * is 6 higher. For example, iv_rank_1_level is 0x04c7 and iv_rank_2_level is 0x04cd. This
   * spacing lasts only while every rank keeps exactly these six suffixes.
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
   * The three room rank ids are consecutive, 0x04f5 to 0x04f7. They stay that way only while no
   * other name sorts between iv_room_rank_1 and iv_room_rank_3.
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

  public static final int iv_skill_detail_cover = 0x7f0a050b;

  /**
   * This name has the lowest value shown, 0x7f0a037e, although it is declared late. Values follow
   * the ASCII order of the names, not the order of declaration. From here through italic
   * (0x7f0a0387) and item_hot_header_image (0x7f0a0388), each next name in sort order takes the
   * next entry.
   */
  public static final int immediateStop = 0x7f0a037e;

  public static final int included = 0x7f0a037f;

  public static final int indicatorInside = 0x7f0a0380;

  public static final int indicator_container = 0x7f0a0381;

  public static final int info = 0x7f0a0382;

  public static final int inputDelBtn;

  public static final int inputEt = 0x7f0a0384;

  public static final int invisible = 0x7f0a0385;

  public static final int ip_rl_box = 0x7f0a0386;

  public static final int italic = 0x7f0a0387;
}
