/*
 * Maps each color resource name to the integer ID that Android resource lookups such as
 * Resources.getColor and ContextCompat.getColor accept, so the rest of the app names a color by
 * field rather than by number. The class keeps no mutable state and does no work: callers read a
 * field statically and pass it to a lookup, which returns the actual color for the current
 * configuration. Each field is a compile-time constant. The IDs form one contiguous run, rising by
 * one per field in declaration order from Blue to whiteTrans90.
 */
package com.almefen.dating;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated.
 * Reading one of these constants does not load or initialize the class, because javac replaces
 * each read with the literal value; the class itself is touched only when code reaches it by
 * reflection.
 */
public final class R$color {
  /**
   * First and lowest ID, and every later field is exactly one above the field before it, so Blue
   * is 2131099648, Green 2131099649, Orange 2131099650 and Yellow 2131099651. The number is an ID,
   * not an ARGB color: handing it straight to a method that expects a color int, such as
   * View.setBackgroundColor, paints whatever those bits happen to form, so resolve it through a
   * resource lookup first.
   */
  public static final int Blue = 2131099648;

  public static final int Green = 2131099649;

  public static final int Orange = 2131099650;

  public static final int Yellow = 2131099651;

  /**
   * Declaration order follows the ASCII codes of the names, which is why the capitalized Blue,
   * Green, Orange and Yellow precede every lowercase name: 'Y' is 89 and 'a' is 97. The IDs rise
   * with that order, so this first lowercase name gets 2131099652, one above Yellow.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099652;

  public static final int abc_background_cache_hint_selector_material_light = 2131099653;

  public static final int abc_btn_colored_borderless_text_material = 2131099654;

  public static final int abc_btn_colored_text_material = 2131099655;

  public static final int abc_color_highlight_material = 2131099656;

  public static final int abc_hint_foreground_material_dark = 2131099657;

  public static final int abc_hint_foreground_material_light = 2131099658;

  public static final int abc_input_method_navigation_guard = 2131099659;

  public static final int abc_primary_text_disable_only_material_dark = 2131099660;

  public static final int abc_primary_text_disable_only_material_light = 2131099661;

  public static final int abc_primary_text_material_dark = 2131099662;

  public static final int abc_primary_text_material_light = 2131099663;

  public static final int abc_search_url_text = 2131099664;

  public static final int abc_search_url_text_normal = 2131099665;

  public static final int abc_search_url_text_pressed = 2131099666;

  public static final int abc_search_url_text_selected = 2131099667;

  public static final int abc_secondary_text_material_dark = 2131099668;

  public static final int abc_secondary_text_material_light = 2131099669;

  public static final int abc_tint_btn_checkable = 2131099670;

  public static final int abc_tint_default = 2131099671;

  public static final int abc_tint_edittext = 2131099672;

  public static final int abc_tint_seek_thumb = 2131099673;

  public static final int abc_tint_spinner = 2131099674;

  public static final int abc_tint_switch_track = 2131099675;

  /**
   * The _dark and _light names are separate IDs with nothing in this class linking them;
   * accent_material_dark and accent_material_light are 2131099676 and 2131099677, and choosing
   * between the two is left entirely to the caller.
   */
  public static final int accent_material_dark = 2131099676;

  public static final int accent_material_light = 2131099677;

  public static final int androidx_core_ripple_material_light = 2131099678;

  public static final int androidx_core_secondary_text_default_material_light = 2131099679;

  public static final int background_floating_material_dark = 2131099680;

  public static final int background_floating_material_light = 2131099681;

  public static final int background_material_dark = 2131099682;

  public static final int background_material_light = 2131099683;

  public static final int bar_grey = 2131099684;

  public static final int bar_grey_90 = 2131099685;

  public static final int bg_color = 2131099686;

  public static final int black = 2131099687;

  /**
   * The numeric suffixes in this run compare as text, not as numbers. That makes no difference
   * from blackTrans10 up to blackTrans90, because every suffix has two digits, but the whiteTrans
   * run at the end of the class shows how one-digit suffixes break the numeric sequence.
   */
  public static final int blackTrans10 = 2131099688;

  public static final int blackTrans15 = 2131099689;

  public static final int blackTrans20 = 2131099690;

  public static final int blackTrans25 = 2131099691;

  public static final int blackTrans30 = 2131099692;

  public static final int blackTrans35 = 2131099693;

  public static final int blackTrans40 = 2131099694;

  public static final int blackTrans50 = 2131099695;

  public static final int blackTrans60 = 2131099696;

  public static final int blackTrans70 = 2131099697;

  public static final int blackTrans80 = 2131099698;

  public static final int blackTrans90 = 2131099699;

  /**
   * Different from Blue at the top: Java names are case-sensitive, so blue is 2131099700 while
   * Blue is 2131099648. Writing one where the other was meant compiles without complaint and
   * silently looks up a different entry.
   */
  public static final int blue = 2131099700;

  public static final int bottom_container_bg = 2131099701;

  public static final int bright_foreground_disabled_material_dark = 2131099702;

  public static final int bright_foreground_disabled_material_light = 2131099703;

  public static final int bright_foreground_inverse_material_dark = 2131099704;

  public static final int bright_foreground_inverse_material_light = 2131099705;

  public static final int bright_foreground_material_dark = 2131099706;

  public static final int bright_foreground_material_light = 2131099707;

  public static final int button_material_dark = 2131099708;

  public static final int button_material_light = 2131099709;

  public static final int cardview_dark_background = 2131099710;

  public static final int cardview_light_background = 2131099711;

  public static final int cardview_shadow_end_color = 2131099712;

  public static final int cardview_shadow_start_color = 2131099713;

  public static final int cc = 2131099714;

  /**
   * The whole run from colorAccent to colorWithdrawalSuccess sits before color_202022 because
   * every capital letter, 'A' at 65 through 'Z' at 90, has a lower code than the underscore at 95.
   * The IDs keep that split, so colorWithdrawalSuccess is 2131099795 and color_202022 is
   * 2131099796.
   */
  public static final int colorAccent = 2131099715;

  public static final int colorBackgroundDialog = 2131099716;

  public static final int colorBackgroundMenu = 2131099717;

  public static final int colorBackgroundPrimary = 2131099718;

  public static final int colorBackgroundSecondary = 2131099719;

  public static final int colorBackgroundSysNoticeCard = 2131099720;

  public static final int colorDivideAll = 2131099721;

  public static final int colorDividerPrimary = 2131099722;

  public static final int colorDividerSecondary = 2131099723;

  public static final int colorDividerWithdraw = 2131099724;

  public static final int colorFemalePrimary = 2131099725;

  public static final int colorFemaleSecondary = 2131099726;

  public static final int colorGiftTagBg = 2131099727;

  public static final int colorHint = 2131099728;

  public static final int colorImpressionTagBlue = 2131099729;

  public static final int colorImpressionTagPink = 2131099730;

  public static final int colorImpressionTagPurple = 2131099731;

  public static final int colorImpressionTagYellow = 2131099732;

  public static final int colorIndicatorMark = 2131099733;

  public static final int colorIndicatorSelected = 2131099734;

  public static final int colorIndicatorUnSelect = 2131099735;

  public static final int colorInputBackground = 2131099736;

  public static final int colorLightGold = 2131099737;

  public static final int colorMainColor = 2131099738;

  public static final int colorMalePrimary = 2131099739;

  public static final int colorMaleSecondary = 2131099740;

  public static final int colorMsgActionBackground = 2131099741;

  public static final int colorMsgActionDivider = 2131099742;

  public static final int colorMvBg = 2131099743;

  public static final int colorMvOrigin = 2131099744;

  public static final int colorMvSinging = 2131099745;

  /**
   * None of these IDs is 0, the value Android reserves as the null resource ID, Resources.ID_NULL.
   * An int holding 0 can therefore stand for no color chosen, but it must not reach a lookup,
   * which throws Resources.NotFoundException for it.
   */
  public static final int colorNegative = 2131099746;

  public static final int colorNeonShadow = 2131099747;

  public static final int colorPickerBackground = 2131099748;

  public static final int colorPickerDivider = 2131099749;

  public static final int colorPickerNegative = 2131099750;

  public static final int colorPickerPositive = 2131099751;

  public static final int colorPickerSelected = 2131099752;

  public static final int colorPickerTitle = 2131099753;

  public static final int colorPickerUnSelect = 2131099754;

  public static final int colorPositive = 2131099755;

  public static final int colorPrimary = 2131099756;

  public static final int colorPrimaryDark = 2131099757;

  public static final int colorRemind = 2131099758;

  public static final int colorRemindAccent = 2131099759;

  public static final int colorRoomAnnounce = 2131099760;

  public static final int colorRoomBgFemale = 2131099761;

  public static final int colorRoomBgMale = 2131099762;

  public static final int colorScore = 2131099763;

  public static final int colorSecondaryColor = 2131099764;

  public static final int colorTextAccent = 2131099765;

  public static final int colorTextChat = 2131099766;

  public static final int colorTextDark = 2131099767;

  public static final int colorTextDeepDark = 2131099768;

  public static final int colorTextDeepDeepDark = 2131099769;

  public static final int colorTextGradientBtnDisable = 2131099770;

  public static final int colorTextGradientBtnNormal = 2131099771;

  public static final int colorTextHint = 2131099772;

  public static final int colorTextLight = 2131099773;

  /**
   * Every field name here is unique, since Java rejects two fields with the same name in one
   * class; renaming a field stops compilation at each reference that still uses the old name,
   * which is the quickest way to find every user of a color.
   */
  public static final int colorTextLightTrans40 = 2131099774;

  public static final int colorTextLightTrans50 = 2131099775;

  public static final int colorTextMiddle = 2131099776;

  public static final int colorTextSecondary = 2131099777;

  public static final int colorTextTip = 2131099778;

  public static final int colorTextTrivial = 2131099779;

  public static final int colorTextUserCard = 2131099780;

  public static final int colorTopic = 2131099781;

  public static final int colorUnread = 2131099782;

  public static final int colorVip = 2131099783;

  public static final int colorVipAvatarHollow = 2131099784;

  public static final int colorVipBackground = 2131099785;

  public static final int colorVipDarkText = 2131099786;

  public static final int colorVipDeepDarkText = 2131099787;

  public static final int colorVipGrey = 2131099788;

  public static final int colorVipIndicator = 2131099789;

  public static final int colorVipLightText = 2131099790;

  public static final int colorVipMiddleText = 2131099791;

  public static final int colorVipPrivilegeText = 2131099792;

  public static final int colorWithdrawalChecking = 2131099793;

  public static final int colorWithdrawalFailed = 2131099794;

  public static final int colorWithdrawalSuccess = 2131099795;

  /**
   * Names in the color_ run keep the text after the prefix exactly as written, mixed case
   * included, as in color_84D243. References must match that spelling, since a name differing only
   * in letter case would be a different field or would not compile.
   */
  public static final int color_202022 = 2131099796;

  public static final int color_24475669 = 2131099797;

  public static final int color_33000000 = 2131099798;

  public static final int color_333333 = 2131099799;

  public static final int color_343436 = 2131099800;

  public static final int color_363638 = 2131099801;

  public static final int color_444444 = 2131099802;

  public static final int color_4d = 2131099803;

  public static final int color_4d000000 = 2131099804;

  public static final int color_53 = 2131099805;

  public static final int color_5b5b5b = 2131099806;

  public static final int color_666666 = 2131099807;

  public static final int color_69 = 2131099808;

  /**
   * Character order settles placement here too: after the shared text color_8 the next characters
   * compare as '4' before '7', so color_84D243 precedes color_878787, and their IDs, 2131099809
   * and 2131099810, keep that order.
   */
  public static final int color_84D243 = 2131099809;

  public static final int color_878787 = 2131099810;

  public static final int color_909091 = 2131099811;

  public static final int color_99000000 = 2131099812;

  public static final int color_999999 = 2131099813;

  public static final int color_bcbcbc = 2131099814;

  /**
   * Word-like names interleave with the digit-and-letter ones by plain character order. After the
   * shared color_ prefix, the 'c' of calling follows the 'b' of bcbcbc, and its next character 'a'
   * precedes the second 'c' of cccccc, which places this name at 2131099815, between 2131099814
   * and 2131099816.
   */
  public static final int color_calling_comment_tag = 2131099815;

  public static final int color_cccccc = 2131099816;

  public static final int color_d0000000 = 2131099817;

  public static final int color_d8d8d8 = 2131099818;

  public static final int color_d9000000 = 2131099819;

  public static final int color_e4b95c = 2131099820;

  public static final int color_e6000000 = 2131099821;

  public static final int color_eeeeee = 2131099822;

  public static final int color_efefef = 2131099823;

  public static final int color_f0 = 2131099824;

  public static final int color_f2 = 2131099825;

  public static final int color_f2f2f2 = 2131099826;

  public static final int color_f3ffffff = 2131099827;

  public static final int color_f4f5f9 = 2131099828;

  public static final int color_fa = 2131099829;

  public static final int color_fc5b46 = 2131099830;

  public static final int color_fd393e = 2131099831;

  public static final int color_fd7545 = 2131099832;

  public static final int color_ff3d1b = 2131099833;

  public static final int color_ff5a3e = 2131099834;

  public static final int color_home_filter = 2131099835;

  public static final int color_orange = 2131099836;

  public static final int color_report_tag = 2131099837;

  public static final int color_switch_btn = 2131099838;

  public static final int contents_text = 2131099839;

  public static final int design_bottom_navigation_shadow_color = 2131099840;

  public static final int design_default_color_primary = 2131099841;

  public static final int design_default_color_primary_dark = 2131099842;

  public static final int design_error = 2131099843;

  public static final int design_fab_shadow_end_color = 2131099844;

  public static final int design_fab_shadow_mid_color = 2131099845;

  public static final int design_fab_shadow_start_color = 2131099846;

  public static final int design_fab_stroke_end_inner_color = 2131099847;

  public static final int design_fab_stroke_end_outer_color = 2131099848;

  public static final int design_fab_stroke_top_inner_color = 2131099849;

  public static final int design_fab_stroke_top_outer_color = 2131099850;

  public static final int design_snackbar_background_color = 2131099851;

  public static final int design_tint_password_toggle = 2131099852;

  public static final int dim_foreground_disabled_material_dark = 2131099853;

  public static final int dim_foreground_disabled_material_light = 2131099854;

  public static final int dim_foreground_material_dark = 2131099855;

  public static final int dim_foreground_material_light = 2131099856;

  public static final int emui_color_gray_1 = 2131099857;

  /**
   * One-digit and two-digit suffixes mix by text order, so emui_color_gray_10 falls between
   * emui_color_gray_1 and emui_color_gray_7 because '1' precedes '7'; the three IDs are
   * 2131099857, 2131099858 and 2131099859.
   */
  public static final int emui_color_gray_10 = 2131099858;

  public static final int emui_color_gray_7 = 2131099859;

  public static final int encode_view = 2131099860;

  public static final int error_color_material_dark = 2131099861;

  public static final int error_color_material_light = 2131099862;

  /**
   * Since each field is a static final int set from a literal, javac writes the number into every
   * class that reads it. A changed value here reaches those readers only after they are recompiled
   * too; until then they keep using the old number.
   */
  public static final int exo_black_opacity_60 = 2131099863;

  public static final int exo_black_opacity_70 = 2131099864;

  public static final int exo_bottom_bar_background = 2131099865;

  public static final int exo_edit_mode_background_color = 2131099866;

  public static final int exo_error_message_background_color = 2131099867;

  public static final int exo_styled_error_message_background = 2131099868;

  public static final int exo_white = 2131099869;

  public static final int exo_white_opacity_70 = 2131099870;

  public static final int foreground_material_dark = 2131099871;

  public static final int foreground_material_light = 2131099872;

  public static final int fsm_mgp_game_loading_test_view_square_stroke = 2131099873;

  public static final int fsm_mgp_game_loading_test_view_text = 2131099874;

  public static final int fsm_mgp_loading_big_bg = 2131099875;

  public static final int fsm_mgp_loading_reload_game = 2131099876;

  public static final int fsm_mgp_loading_tip_fail = 2131099877;

  public static final int fsm_mgp_loading_tip_loading = 2131099878;

  public static final int fsm_mgp_open_setting_view_text_hint = 2131099879;

  public static final int fsm_mgp_text_black = 2131099880;

  public static final int gold = 2131099881;

  public static final int grgray = 2131099882;

  public static final int header = 2131099883;

  public static final int help_button_view = 2131099884;

  public static final int help_view = 2131099885;

  public static final int highlighted_text_material_dark = 2131099886;

  public static final int highlighted_text_material_light = 2131099887;

  public static final int ic_back_press = 2131099888;

  public static final int image_overlay_false = 2131099889;

  public static final int image_overlay_true = 2131099890;

  public static final int ip_camera_pre = 2131099891;

  public static final int ip_color_accent = 2131099892;

  public static final int ip_color_press = 2131099893;

  public static final int ip_color_primary = 2131099894;

  public static final int ip_color_primary_dark = 2131099895;

  public static final int ip_color_primary_trans = 2131099896;

  public static final int ip_crop_back = 2131099897;

  public static final int ip_crop_frame = 2131099898;

  public static final int ip_crop_guide = 2131099899;

  public static final int ip_crop_handle = 2131099900;

  public static final int ip_pb_back_color = 2131099901;

  public static final int ip_pb_color = 2131099902;

  public static final int ip_text_primary_inverted = 2131099903;

  public static final int ip_text_secondary_inverted = 2131099904;

  public static final int ksw_md_back_color = 2131099905;

  public static final int ksw_md_ripple_checked = 2131099906;

  public static final int ksw_md_ripple_normal = 2131099907;

  public static final int ksw_md_solid_checked = 2131099908;

  public static final int ksw_md_solid_checked_disable = 2131099909;

  public static final int ksw_md_solid_disable = 2131099910;

  public static final int ksw_md_solid_normal = 2131099911;

  public static final int ksw_md_solid_shadow = 2131099912;

  public static final int line_color = 2131099913;

  /**
   * Being constant expressions, the fields may serve as case labels in a switch over a resource
   * ID. Two fields sharing a value would make such a switch fail to compile, which the strictly
   * increasing numbering rules out.
   */
  public static final int material_blue_grey_800 = 2131099914;

  public static final int material_blue_grey_900 = 2131099915;

  public static final int material_blue_grey_950 = 2131099916;

  public static final int material_deep_teal_200 = 2131099917;

  public static final int material_deep_teal_500 = 2131099918;

  public static final int material_grey_100 = 2131099919;

  public static final int material_grey_300 = 2131099920;

  /**
   * material_grey_50 sits between material_grey_300 and material_grey_600 because its suffix
   * compares '5' against '3' and '6' as single characters; its ID 2131099921 lies between
   * 2131099920 and 2131099922.
   */
  public static final int material_grey_50 = 2131099921;

  public static final int material_grey_600 = 2131099922;

  public static final int material_grey_800 = 2131099923;

  public static final int material_grey_850 = 2131099924;

  public static final int material_grey_900 = 2131099925;

  public static final int mtrl_bottom_nav_colored_item_tint = 2131099926;

  public static final int mtrl_bottom_nav_item_tint = 2131099927;

  public static final int mtrl_btn_bg_color_disabled = 2131099928;

  public static final int mtrl_btn_bg_color_selector = 2131099929;

  public static final int mtrl_btn_ripple_color = 2131099930;

  public static final int mtrl_btn_stroke_color_selector = 2131099931;

  public static final int mtrl_btn_text_btn_ripple_color = 2131099932;

  public static final int mtrl_btn_text_color_disabled = 2131099933;

  public static final int mtrl_btn_text_color_selector = 2131099934;

  public static final int mtrl_btn_transparent_bg_color = 2131099935;

  public static final int mtrl_chip_background_color = 2131099936;

  public static final int mtrl_chip_close_icon_tint = 2131099937;

  public static final int mtrl_chip_ripple_color = 2131099938;

  public static final int mtrl_chip_text_color = 2131099939;

  public static final int mtrl_fab_ripple_color = 2131099940;

  public static final int mtrl_scrim_color = 2131099941;

  public static final int mtrl_tabs_colored_ripple_color = 2131099942;

  public static final int mtrl_tabs_icon_color_selector = 2131099943;

  public static final int mtrl_tabs_icon_color_selector_colored = 2131099944;

  public static final int mtrl_tabs_legacy_text_color_selector = 2131099945;

  public static final int mtrl_tabs_ripple_color = 2131099946;

  public static final int mtrl_text_btn_text_color_selector = 2131099947;

  public static final int mtrl_textinput_default_box_stroke_color = 2131099948;

  public static final int mtrl_textinput_disabled_color = 2131099949;

  public static final int mtrl_textinput_filled_box_default_background_color = 2131099950;

  public static final int mtrl_textinput_hovered_box_stroke_color = 2131099951;

  /**
   * An ID only has meaning against the resource table packaged with this same app. A hand-edited
   * number that matches no entry makes a lookup throw Resources.NotFoundException at runtime,
   * while one that matches another entry returns the wrong color without any error.
   */
  public static final int notification_action_color_filter = 2131099952;

  public static final int notification_icon_bg_color = 2131099953;

  public static final int notification_material_background_media_default_color = 2131099954;

  public static final int pickerview_bgColor_default = 2131099955;

  public static final int pickerview_bgColor_overlay = 2131099956;

  public static final int pickerview_bg_topbar = 2131099957;

  public static final int pickerview_timebtn_nor = 2131099958;

  public static final int pickerview_timebtn_pre = 2131099959;

  public static final int pickerview_topbar_title = 2131099960;

  public static final int pickerview_wheelview_textcolor_center = 2131099961;

  public static final int pickerview_wheelview_textcolor_divider = 2131099962;

  public static final int pickerview_wheelview_textcolor_out = 2131099963;

  public static final int picture_list_text_color = 2131099964;

  public static final int picture_preview_text_color = 2131099965;

  public static final int pns_action_bar_background = 2131099966;

  public static final int possible_result_points = 2131099967;

  public static final int primary_dark_material_dark = 2131099968;

  public static final int primary_dark_material_light = 2131099969;

  public static final int primary_material_dark = 2131099970;

  public static final int primary_material_light = 2131099971;

  public static final int primary_text_default_material_dark = 2131099972;

  /**
   * The same ID may resolve to different colors under different configurations, for example when a
   * night-mode resource folder supplies its own value for the name. The number identifies the
   * name, not the color, so cache a resolved color only for as long as the configuration stays the
   * same.
   */
  public static final int primary_text_default_material_light = 2131099973;

  public static final int primary_text_disabled_material_dark = 2131099974;

  public static final int primary_text_disabled_material_light = 2131099975;

  public static final int result_image_border = 2131099976;

  public static final int result_minor_text = 2131099977;

  public static final int result_points = 2131099978;

  public static final int result_text = 2131099979;

  public static final int result_view = 2131099980;

  public static final int ripple_material_dark = 2131099981;

  public static final int ripple_material_light = 2131099982;

  public static final int sbc_header_text = 2131099983;

  public static final int sbc_header_view = 2131099984;

  public static final int sbc_layout_view = 2131099985;

  public static final int sbc_list_item = 2131099986;

  public static final int sbc_page_number_text = 2131099987;

  public static final int sbc_snippet_text = 2131099988;

  public static final int secondary_text_default_material_dark = 2131099989;

  public static final int secondary_text_default_material_light = 2131099990;

  public static final int secondary_text_disabled_material_dark = 2131099991;

  public static final int secondary_text_disabled_material_light = 2131099992;

  public static final int share_text = 2131099993;

  public static final int share_view = 2131099994;

  public static final int status_text = 2131099995;

  public static final int status_view = 2131099996;

  public static final int style_color = 2131099997;

  public static final int switch_thumb_disabled_material_dark = 2131099998;

  public static final int switch_thumb_disabled_material_light = 2131099999;

  /**
   * The round value comes only from position: 2131100000 − 2131099648 = 352, so this is the 353rd
   * field when Blue counts as the first.
   */
  public static final int switch_thumb_material_dark = 2131100000;

  public static final int switch_thumb_material_light = 2131100001;

  public static final int switch_thumb_normal_material_dark = 2131100002;

  public static final int switch_thumb_normal_material_light = 2131100003;

  public static final int tab_color_false = 2131100004;

  public static final int tab_color_true = 2131100005;

  public static final int tooltip_background_dark = 2131100006;

  public static final int tooltip_background_light = 2131100007;

  public static final int transparent = 2131100008;

  public static final int transparent_db = 2131100009;

  public static final int transparent_white = 2131100010;

  public static final int ucrop_color_crop_background = 2131100011;

  public static final int ucrop_color_default_crop_frame = 2131100012;

  public static final int ucrop_color_default_crop_grid = 2131100013;

  public static final int ucrop_color_default_dimmed = 2131100014;

  public static final int ucrop_color_default_logo = 2131100015;

  public static final int ucrop_color_grey = 2131100016;

  public static final int ucrop_color_progress_wheel_line = 2131100017;

  public static final int ucrop_color_statusbar = 2131100018;

  public static final int ucrop_color_toolbar = 2131100019;

  public static final int ucrop_color_toolbar_widget = 2131100020;

  public static final int ucrop_color_widget = 2131100021;

  public static final int ucrop_color_widget_active = 2131100022;

  public static final int ucrop_color_widget_background = 2131100023;

  public static final int ucrop_color_widget_text = 2131100024;

  public static final int ucrop_scale_text_view_selector = 2131100025;

  /**
   * An ID belongs to the table of one particular build and is not kept stable from build to build,
   * so anything that must outlive an app update should store the resource name and resolve it with
   * Resources.getIdentifier rather than store the number.
   */
  public static final int upsdk_blue_text_007dff = 2131100026;

  public static final int upsdk_category_button_select_pressed = 2131100027;

  public static final int upsdk_white = 2131100028;

  public static final int viewfinder_frame = 2131100029;

  public static final int viewfinder_laser = 2131100030;

  public static final int viewfinder_mask = 2131100031;

  public static final int wbcf_black_text = 2131100032;

  public static final int wbcf_button_color_press = 2131100033;

  public static final int wbcf_custom_auth_back_tint = 2131100034;

  public static final int wbcf_custom_auth_title_bar = 2131100035;

  public static final int wbcf_custom_verify_bg = 2131100036;

  public static final int wbcf_customer_long_tip_bg_black = 2131100037;

  public static final int wbcf_customer_long_tip_bg_white = 2131100038;

  public static final int wbcf_customer_tip_text = 2131100039;

  public static final int wbcf_customer_tip_white = 2131100040;

  /**
   * The values fit comfortably in a positive int: the largest, 2131100069, is 16383578 below
   * Integer.MAX_VALUE at 2147483647, and subtracting one of these IDs from another cannot
   * overflow.
   */
  public static final int wbcf_gray_gap = 2131100041;

  public static final int wbcf_guide_black_bg = 2131100042;

  public static final int wbcf_guide_text = 2131100043;

  public static final int wbcf_guide_text_black = 2131100044;

  public static final int wbcf_initial_border = 2131100045;

  public static final int wbcf_light_tint_color = 2131100046;

  public static final int wbcf_light_tips_white = 2131100047;

  public static final int wbcf_protocol_unchecked = 2131100048;

  public static final int wbcf_red = 2131100049;

  public static final int wbcf_result_text = 2131100050;

  public static final int wbcf_sdk_base_blue = 2131100051;

  public static final int wbcf_sdk_guide_bg = 2131100052;

  public static final int wbcf_sdk_verify_bg = 2131100053;

  public static final int wbcf_translucent_background = 2131100054;

  public static final int wbcf_white = 2131100055;

  public static final int white = 2131100056;

  /**
   * Text order places whiteTrans5 after whiteTrans40, because '5' outranks '4', and before
   * whiteTrans50, because a name that is a prefix of a longer one sorts first; whiteTrans6 and
   * whiteTrans8 land the same way. The IDs follow that order, so whiteTrans40, whiteTrans5 and
   * whiteTrans50 are 2131100061, 2131100062 and 2131100063, and stepping through the IDs does not
   * visit the suffixes in numeric order.
   */
  public static final int whiteTrans10 = 2131100057;

  public static final int whiteTrans15 = 2131100058;

  public static final int whiteTrans20 = 2131100059;

  public static final int whiteTrans30 = 2131100060;

  public static final int whiteTrans40 = 2131100061;

  public static final int whiteTrans5 = 2131100062;

  public static final int whiteTrans50 = 2131100063;

  public static final int whiteTrans6 = 2131100064;

  public static final int whiteTrans60 = 2131100065;

  public static final int whiteTrans70 = 2131100066;

  public static final int whiteTrans8 = 2131100067;

  public static final int whiteTrans80 = 2131100068;

  /**
   * Last and highest ID: 2131100069 − 2131099648 = 421, so the class holds 422 consecutive IDs
   * with no gaps and no repeated values.
   */
  public static final int whiteTrans90 = 2131100069;

  /**
   * The only constructor, private and empty, so no instance can exist and every use goes through
   * the static fields.
   */
  private R$color() {
  }
}
