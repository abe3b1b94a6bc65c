/*
 * Maps string resource names to fixed int ids in the Android R-class convention, so code can pass
 * an id such as abc_search_hint to a lookup like Resources.getString(int) instead of holding the
 * text itself. Only constants live here: no text, no state, and no methods besides a private
 * constructor. Every id shares the high part 0x7f12, and the ids ascend with the ASCII order of
 * the field names, so the file reads as one sorted table.
 */
package com.renlefen.mgp;

/**
 * Being final, the class cannot be subclassed, so no subclass can hide these names with fields of
 * its own. Callers read each constant as a static member of this class.
 */
public final class R$string {

    /**
     * Each field is a static final int set from a literal, so javac treats it as a compile-time
     * constant and copies the value into any class that reads it. After a value changes here,
     * every such class must be recompiled or it keeps the old number. The abc_ run fills
     * 0x7f120003 to 0x7f12001d with one step per field and no gaps: 27 names for 0x1d - 0x03 + 1 =
     * 27 values.
     */
    public static final int abc_action_bar_home_description = 0x7f120003;

    public static final int abc_action_bar_up_description = 0x7f120004;

    public static final int abc_action_menu_overflow_description = 0x7f120005;

    public static final int abc_action_mode_done = 0x7f120006;

    public static final int abc_activity_chooser_view_see_all = 0x7f120007;

    public static final int abc_activitychooserview_choose_application = 0x7f120008;

    /**
     * abc_capital_off sorts before abc_capital_on because 'f' precedes 'n', so its id is one
     * lower: 0x7f120009 against 0x7f12000a.
     */
    public static final int abc_capital_off = 0x7f120009;

    public static final int abc_capital_on = 0x7f12000a;

    /**
     * The nine shortcut-label ids from alt to sym run 0x7f12000b through 0x7f120013 in name order.
     * abc_prepend_shortcut_label follows at 0x7f120014 because "prepend" sorts after "menu".
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f12000b;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000c;

    public static final int abc_menu_delete_shortcut_label = 0x7f12000d;

    public static final int abc_menu_enter_shortcut_label = 0x7f12000e;

    public static final int abc_menu_function_shortcut_label = 0x7f12000f;

    public static final int abc_menu_meta_shortcut_label = 0x7f120010;

    public static final int abc_menu_shift_shortcut_label = 0x7f120011;

    public static final int abc_menu_space_shortcut_label = 0x7f120012;

    public static final int abc_menu_sym_shortcut_label = 0x7f120013;

    public static final int abc_prepend_shortcut_label = 0x7f120014;

    /**
     * abc_search_hint comes before the searchview ids (0x7f120016 to 0x7f12001a) because after
     * "abc_search" the character '_' (0x5f) sorts before 'v' (0x76).
     */
    public static final int abc_search_hint = 0x7f120015;

    public static final int abc_searchview_description_clear = 0x7f120016;

    public static final int abc_searchview_description_query = 0x7f120017;

    public static final int abc_searchview_description_search = 0x7f120018;

    public static final int abc_searchview_description_submit = 0x7f120019;

    public static final int abc_searchview_description_voice = 0x7f12001a;

    public static final int abc_shareactionprovider_share_with = 0x7f12001b;

    public static final int abc_shareactionprovider_share_with_application = 0x7f12001c;

    public static final int abc_toolbar_collapse_description = 0x7f12001d;

    /**
     * The sequence jumps here from 0x7f12001d to 0x7f1200af, and no value between them appears in
     * this class. From here to fsm_mgp_permission_dlg_positive_hint the fsm_ ids are contiguous:
     * 0x7f12011a - 0x7f1200af = 0x6b = 107, which gives 108 fields.
     */
    public static final int fsm_mgp_core_about_view_built_in = 0x7f1200af;

    public static final int fsm_mgp_core_about_view_core_asserts_path = 0x7f1200b0;

    public static final int fsm_mgp_core_about_view_core_desc = 0x7f1200b1;

    public static final int fsm_mgp_core_about_view_core_feature = 0x7f1200b2;

    public static final int fsm_mgp_core_about_view_core_path = 0x7f1200b3;

    public static final int fsm_mgp_core_about_view_core_version = 0x7f1200b4;

    public static final int fsm_mgp_core_about_view_core_version_built_in = 0x7f1200b5;

    public static final int fsm_mgp_core_about_view_new_line_and_empty_space = 0x7f1200b6;

    public static final int fsm_mgp_core_about_view_none = 0x7f1200b7;

    public static final int fsm_mgp_core_about_view_title = 0x7f1200b8;

    /**
     * These two set_task_title names differ only in "game_thread" against "main_thread", so they
     * sit next to each other at 0x7f1200b9 and 0x7f1200ba.
     */
    public static final int fsm_mgp_game_activity_game_thread_set_task_title = 0x7f1200b9;

    public static final int fsm_mgp_game_activity_main_thread_set_task_title = 0x7f1200ba;

    public static final int fsm_mgp_game_default_settings_cancel_clean_up = 0x7f1200bb;

    public static final int fsm_mgp_game_default_settings_cancel_clean_up_fail = 0x7f1200bc;

    public static final int fsm_mgp_game_default_settings_clean_temporary_files = 0x7f1200bd;

    public static final int fsm_mgp_game_default_settings_clean_temporary_files_fail = 0x7f1200be;

    /**
     * keep_time_hint (0x7f1200c0) directly follows keep_time (0x7f1200bf) because a name sorts
     * before any longer name that extends it. The default_settings group as a whole spans
     * 0x7f1200bb to 0x7f1200c8.
     */
    public static final int fsm_mgp_game_default_settings_clean_temporary_files_keep_time = 0x7f1200bf;

    public static final int fsm_mgp_game_default_settings_clean_temporary_files_keep_time_hint = 0x7f1200c0;

    public static final int fsm_mgp_game_default_settings_clean_temporary_files_success = 0x7f1200c1;

    public static final int fsm_mgp_game_default_settings_default_debug_settings = 0x7f1200c2;

    public static final int fsm_mgp_game_default_settings_default_launch_settings = 0x7f1200c3;

    public static final int fsm_mgp_game_default_settings_game_disable_game_float_button = 0x7f1200c4;

    public static final int fsm_mgp_game_default_settings_game_enable_game_float_button = 0x7f1200c5;

    public static final int fsm_mgp_game_default_settings_game_enter_game_with_debug_mode = 0x7f1200c6;

    public static final int fsm_mgp_game_default_settings_game_process = 0x7f1200c7;

    public static final int fsm_mgp_game_default_settings_main_process = 0x7f1200c8;

    public static final int fsm_mgp_game_exit_when_press_back_again = 0x7f1200c9;

    public static final int fsm_mgp_game_loading_icon = 0x7f1200ca;

    /**
     * The loading_stage ids start here at 0x7f1200cb and continue without a break to
     * load_core_main_process_not_compatible at 0x7f1200e9.
     */
    public static final int fsm_mgp_game_loading_stage_get_mginfo = 0x7f1200cb;

    /**
     * The loadPackage entries (0x7f1200cc to 0x7f1200da) come before the load_core ones because
     * uppercase 'P' (0x50) sorts before '_' (0x5f) in ASCII. The mixed case in these names
     * therefore decides where their ids fall.
     */
    public static final int fsm_mgp_game_loading_stage_loadPackage_download_plugin_fail = 0x7f1200cc;

    public static final int fsm_mgp_game_loading_stage_loadPackage_download_plugin_installing = 0x7f1200cd;

    public static final int fsm_mgp_game_loading_stage_loadPackage_download_plugin_start = 0x7f1200ce;

    public static final int fsm_mgp_game_loading_stage_loadPackage_game_package_download_fail = 0x7f1200cf;

    public static final int fsm_mgp_game_loading_stage_loadPackage_game_package_download_finish = 0x7f1200d0;

    public static final int fsm_mgp_game_loading_stage_loadPackage_game_package_download_start = 0x7f1200d1;

    public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_fail = 0x7f1200d2;

    public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_finish = 0x7f1200d3;

    public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_downloading = 0x7f1200d4;

    public static final int fsm_mgp_game_loading_stage_loadPackage_install_game_package_start = 0x7f1200d5;

    public static final int fsm_mgp_game_loading_stage_loadPackage_install_plugin_fail = 0x7f1200d6;

    public static final int fsm_mgp_game_loading_stage_loadPackage_install_plugin_finish = 0x7f1200d7;

    public static final int fsm_mgp_game_loading_stage_loadPackage_install_plugin_installing = 0x7f1200d8;

    public static final int fsm_mgp_game_loading_stage_loadPackage_install_plugin_start = 0x7f1200d9;

    public static final int fsm_mgp_game_loading_stage_loadPackage_launch_game = 0x7f1200da;

    /**
     * The load_core ids span 0x7f1200db to 0x7f1200e9. download_fail_retry (0x7f1200dd) directly
     * follows download_fail (0x7f1200dc) by the same prefix rule.
     */
    public static final int fsm_mgp_game_loading_stage_load_core_continue = 0x7f1200db;

    public static final int fsm_mgp_game_loading_stage_load_core_download_fail = 0x7f1200dc;

    public static final int fsm_mgp_game_loading_stage_load_core_download_fail_retry = 0x7f1200dd;

    public static final int fsm_mgp_game_loading_stage_load_core_download_finish = 0x7f1200de;

    public static final int fsm_mgp_game_loading_stage_load_core_download_start = 0x7f1200df;

    public static final int fsm_mgp_game_loading_stage_load_core_exit = 0x7f1200e0;

    public static final int fsm_mgp_game_loading_stage_load_core_feature_continue = 0x7f1200e1;

    public static final int fsm_mgp_game_loading_stage_load_core_feature_exit = 0x7f1200e2;

    public static final int fsm_mgp_game_loading_stage_load_core_feature_title = 0x7f1200e3;

    public static final int fsm_mgp_game_loading_stage_load_core_game_process_not_compatible = 0x7f1200e4;

    public static final int fsm_mgp_game_loading_stage_load_core_install_download_fail = 0x7f1200e5;

    public static final int fsm_mgp_game_loading_stage_load_core_install_downloading = 0x7f1200e6;

    public static final int fsm_mgp_game_loading_stage_load_core_install_finish = 0x7f1200e7;

    public static final int fsm_mgp_game_loading_stage_load_core_install_start = 0x7f1200e8;

    public static final int fsm_mgp_game_loading_stage_load_core_main_process_not_compatible = 0x7f1200e9;

    /**
     * The loading_test_view ids, 0x7f1200ea to 0x7f1200fb, sort after loading_stage because 's'
     * precedes 't', and before loading_view.
     */
    public static final int fsm_mgp_game_loading_test_view_check_port_invalid = 0x7f1200ea;

    public static final int fsm_mgp_game_loading_test_view_debugger_ip = 0x7f1200eb;

    public static final int fsm_mgp_game_loading_test_view_debugger_port = 0x7f1200ec;

    public static final int fsm_mgp_game_loading_test_view_debugger_port_hint = 0x7f1200ed;

    public static final int fsm_mgp_game_loading_test_view_debugging_function = 0x7f1200ee;

    public static final int fsm_mgp_game_loading_test_view_enable_debugger = 0x7f1200ef;

    public static final int fsm_mgp_game_loading_test_view_enable_debugger_waiting = 0x7f1200f0;

    public static final int fsm_mgp_game_loading_test_view_enable_third_script = 0x7f1200f1;

    public static final int fsm_mgp_game_loading_test_view_enable_timing_log = 0x7f1200f2;

    public static final int fsm_mgp_game_loading_test_view_enable_v_console = 0x7f1200f3;

    public static final int fsm_mgp_game_loading_test_view_enter_game = 0x7f1200f4;

    public static final int fsm_mgp_game_loading_test_view_please_connect_wifi = 0x7f1200f5;

    public static final int fsm_mgp_game_loading_test_view_share_debugger_address = 0x7f1200f6;

    public static final int fsm_mgp_game_loading_test_view_show_fps = 0x7f1200f7;

    public static final int fsm_mgp_game_loading_test_view_start_options = 0x7f1200f8;

    public static final int fsm_mgp_game_loading_test_view_start_options_hint = 0x7f1200f9;

    public static final int fsm_mgp_game_loading_test_view_tip = 0x7f1200fa;

    public static final int fsm_mgp_game_loading_test_view_title = 0x7f1200fb;

    /**
     * Two loading_view ids, 0x7f1200fc and 0x7f1200fd, close the fsm_mgp_game_loading group.
     */
    public static final int fsm_mgp_game_loading_view_download_update_progress = 0x7f1200fc;

    public static final int fsm_mgp_game_loading_view_enter_game_auto = 0x7f1200fd;

    /**
     * The four menu_button ids run from 0x7f1200fe to 0x7f120101. The ids simply keep counting
     * past 0x7f1200ff to 0x7f120100 with no break in the sequence.
     */
    public static final int fsm_mgp_game_menu_button_core_info = 0x7f1200fe;

    public static final int fsm_mgp_game_menu_button_debug_model = 0x7f1200ff;

    public static final int fsm_mgp_game_menu_button_exit_game = 0x7f120100;

    public static final int fsm_mgp_game_menu_button_normal_mode = 0x7f120101;

    /**
     * The interface_interaction_modal ids, 0x7f120102 to 0x7f120104, run cancel, confirm, title in
     * name order.
     */
    public static final int fsm_mgp_interface_interaction_modal_cancel = 0x7f120102;

    public static final int fsm_mgp_interface_interaction_modal_confirm = 0x7f120103;

    public static final int fsm_mgp_interface_interaction_modal_title = 0x7f120104;

    /**
     * fsm_mgp_loading_ (with no game_) sorts after interface_ and before main_, which places these
     * three at 0x7f120105 to 0x7f120107.
     */
    public static final int fsm_mgp_loading_reload_game = 0x7f120105;

    public static final int fsm_mgp_loading_tip_fail = 0x7f120106;

    public static final int fsm_mgp_loading_tip_loading = 0x7f120107;

    public static final int fsm_mgp_main_core_view_built_in = 0x7f120108;

    /**
     * The open_setting_view ids run from 0x7f120109 to 0x7f12010f, with allow_hint first and
     * write_save_album last by name.
     */
    public static final int fsm_mgp_open_setting_view_allow_hint = 0x7f120109;

    public static final int fsm_mgp_open_setting_view_camera = 0x7f12010a;

    public static final int fsm_mgp_open_setting_view_location = 0x7f12010b;

    public static final int fsm_mgp_open_setting_view_record = 0x7f12010c;

    public static final int fsm_mgp_open_setting_view_title = 0x7f12010d;

    public static final int fsm_mgp_open_setting_view_user_info = 0x7f12010e;

    public static final int fsm_mgp_open_setting_view_write_save_album = 0x7f12010f;

    /**
     * The permission_dlg ids, 0x7f120110 to 0x7f12011a, are the last of the fsm_ run.
     * positive_hint at 0x7f12011a marks its upper end.
     */
    public static final int fsm_mgp_permission_dlg_auth = 0x7f120110;

    public static final int fsm_mgp_permission_dlg_auth_content = 0x7f120111;

    public static final int fsm_mgp_permission_dlg_auth_title = 0x7f120112;

    public static final int fsm_mgp_permission_dlg_cancel_hint = 0x7f120113;

    public static final int fsm_mgp_permission_dlg_content_camera = 0x7f120114;

    public static final int fsm_mgp_permission_dlg_content_location = 0x7f120115;

    public static final int fsm_mgp_permission_dlg_content_record = 0x7f120116;

    public static final int fsm_mgp_permission_dlg_content_write_photos_album = 0x7f120117;

    public static final int fsm_mgp_permission_dlg_grant_hint = 0x7f120118;

    public static final int fsm_mgp_permission_dlg_negative_hint = 0x7f120119;

    public static final int fsm_mgp_permission_dlg_positive_hint = 0x7f12011a;

    /**
     * After the fsm_ run the values jump again: 0x7f120239 for search_menu_title, then 0x7f120258
     * for status_bar_notification_info_overflow, a step of 0x1f (31). Because of such jumps, code
     * should refer to these names and not compare the numbers or do arithmetic on them.
     */
    public static final int search_menu_title = 0x7f120239;

    public static final int status_bar_notification_info_overflow = 0x7f120258;

    /**
     * Because the constructor is private and empty, no R$string object can be created, even from
     * inside the package. Nothing needs one, since every member is static.
     */
    private R$string() {
    }
}
