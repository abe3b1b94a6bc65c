/*
 * Declares a holder of named int drawable constants that other code reads by field name. Every
 * field is a compile-time constant assigned at declaration. Values rise strictly down the list in
 * the text order of the names. Several numbered runs share a stem, and the suffix numbers do not
 * match the value order, so frames must be looked up by name rather than by adding an offset.
 */
package com.almefen.dating.resource;

/**
 * Final with a private constructor, so it is never instantiated. Each value is inlined into
 * callers at compile time, so a change here takes effect only after the code that uses it is
 * recompiled.
 */
public final class R$drawable {
    /**
     * Each of these three single names shares its stem with a numbered run further down
     * (p_loading_anim_N, p_anim_wave_female_small_N, p_anim_wave_male_small_N), but nothing in
     * this class links them.
     */
    public static final int anim_loading = 2131230869;
    public static final int anim_wave_female_small = 2131230920;
    public static final int anim_wave_male_small = 2131230942;
    /**
     * The bg_ prefix starts at 2131231001, far from the values above, so the numbering has gaps
     * and is not one per line.
     */
    public static final int bg_color_background_primary_radius15_bottom = 2131231001;
    public static final int bg_color_background_secondary_radius = 2131231002;
    public static final int bg_color_background_secondary_radius10 = 2131231003;
    public static final int bg_color_background_secondary_radius10_bottom = 2131231004;
    public static final int bg_color_background_secondary_radius10_top = 2131231005;
    public static final int bg_color_background_secondary_radius5 = 2131231006;
    public static final int bg_color_background_secondary_radius8 = 2131231007;
    /**
     * The disable, normal and secondary normal variants take three consecutive values, 2131231008
     * to 2131231010.
     */
    public static final int bg_common_gradient_btn_disable = 2131231008;
    public static final int bg_common_gradient_btn_normal = 2131231009;
    public static final int bg_common_gradient_secondary_btn_normal = 2131231010;
    public static final int bg_gender = 2131231028;
    /**
     * Left and right gift counters are not adjacent: 2131231029 and 2131231031.
     */
    public static final int bg_gift_count_left = 2131231029;
    public static final int bg_gift_count_right = 2131231031;
    public static final int bg_gift_expire = 2131231033;
    public static final int bg_guardian_dark = 2131231057;
    public static final int bg_guardian_light = 2131231058;
    public static final int bg_home_notice = 2131231080;
    public static final int bg_home_tips = 2131231084;
    public static final int bg_home_user_card = 2131231085;
    /**
     * The seven bubble entries run consecutively from 2131231090 to 2131231096, ordered by their
     * text names, so default comes before female and male, and left before right.
     */
    public static final int bg_im_bubble_c2c_default_left = 2131231090;
    public static final int bg_im_bubble_c2c_female_left = 2131231091;
    public static final int bg_im_bubble_c2c_female_right = 2131231092;
    public static final int bg_im_bubble_c2c_male_left = 2131231093;
    public static final int bg_im_bubble_c2c_male_right = 2131231094;
    public static final int bg_im_bubble_group_announce = 2131231095;
    public static final int bg_im_bubble_group_message = 2131231096;
    public static final int bg_launcher = 2131231111;
    /**
     * The solid run mixes colour and corner variants and still follows text order, so radius with
     * no number comes before radius5.
     */
    public static final int bg_solid_color_background_primary_radius = 2131231179;
    public static final int bg_solid_color_background_primary_radius5 = 2131231180;
    public static final int bg_solid_color_background_secondary_radius12 = 2131231181;
    public static final int bg_solid_color_background_secondary_radius5 = 2131231182;
    public static final int bg_solid_color_main_radius = 2131231183;
    public static final int bg_solid_gold_radius = 2131231188;
    public static final int bg_solid_white_radius12 = 2131231202;
    public static final int bg_solid_white_trans10_radius3 = 2131231206;
    /**
     * Stroke entries also go by text, so radius comes before radius5 for both the main and trivial
     * colours.
     */
    public static final int bg_stroke_color_main_radius = 2131231219;
    public static final int bg_stroke_color_main_radius5 = 2131231220;
    public static final int bg_stroke_color_negative_radius = 2131231221;
    public static final int bg_stroke_color_text_trivial_radius = 2131231222;
    public static final int bg_stroke_color_text_trivial_radius5 = 2131231223;
    public static final int bg_stroke_white_radius = 2131231225;
    public static final int bg_wallet_backpack_gift_tag = 2131231248;
    public static final int checkbox_style_common = 2131231280;
    /**
     * The p_ prefix jumps to 2131231607, well past the checkbox entry before it.
     */
    public static final int p_about_us = 2131231607;
    public static final int p_add_pic = 2131231608;
    /**
     * Twenty-one female frames take the consecutive values 2131231609 to 2131231629, but in text
     * order of the suffix: frame 10 is 2131231610 and frame 2 is 2131231620, so code that steps
     * through frames must use the names, not frame 1 plus an offset.
     */
    public static final int p_anim_wave_female_small_1 = 2131231609;
    public static final int p_anim_wave_female_small_10 = 2131231610;
    public static final int p_anim_wave_female_small_11 = 2131231611;
    public static final int p_anim_wave_female_small_12 = 2131231612;
    public static final int p_anim_wave_female_small_13 = 2131231613;
    public static final int p_anim_wave_female_small_14 = 2131231614;
    public static final int p_anim_wave_female_small_15 = 2131231615;
    public static final int p_anim_wave_female_small_16 = 2131231616;
    public static final int p_anim_wave_female_small_17 = 2131231617;
    public static final int p_anim_wave_female_small_18 = 2131231618;
    public static final int p_anim_wave_female_small_19 = 2131231619;
    /**
     * Frame 2 sits after frame 19 because _2 sorts after _19 as text.
     */
    public static final int p_anim_wave_female_small_2 = 2131231620;
    public static final int p_anim_wave_female_small_20 = 2131231621;
    public static final int p_anim_wave_female_small_21 = 2131231622;
    public static final int p_anim_wave_female_small_3 = 2131231623;
    public static final int p_anim_wave_female_small_4 = 2131231624;
    public static final int p_anim_wave_female_small_5 = 2131231625;
    public static final int p_anim_wave_female_small_6 = 2131231626;
    public static final int p_anim_wave_female_small_7 = 2131231627;
    public static final int p_anim_wave_female_small_8 = 2131231628;
    public static final int p_anim_wave_female_small_9 = 2131231629;
    /**
     * The male frames continue directly, 2131231630 to 2131231650, in the same text order; as with
     * the female run, male frame 2 is 2131231641 and frame 10 is 2131231631.
     */
    public static final int p_anim_wave_male_small_1 = 2131231630;
    public static final int p_anim_wave_male_small_10 = 2131231631;
    public static final int p_anim_wave_male_small_11 = 2131231632;
    public static final int p_anim_wave_male_small_12 = 2131231633;
    public static final int p_anim_wave_male_small_13 = 2131231634;
    public static final int p_anim_wave_male_small_14 = 2131231635;
    public static final int p_anim_wave_male_small_15 = 2131231636;
    public static final int p_anim_wave_male_small_16 = 2131231637;
    public static final int p_anim_wave_male_small_17 = 2131231638;
    public static final int p_anim_wave_male_small_18 = 2131231639;
    public static final int p_anim_wave_male_small_19 = 2131231640;
    public static final int p_anim_wave_male_small_2 = 2131231641;
    public static final int p_anim_wave_male_small_20 = 2131231642;
    public static final int p_anim_wave_male_small_21 = 2131231643;
    public static final int p_anim_wave_male_small_3 = 2131231644;
    public static final int p_anim_wave_male_small_4 = 2131231645;
    public static final int p_anim_wave_male_small_5 = 2131231646;
    public static final int p_anim_wave_male_small_6 = 2131231647;
    public static final int p_anim_wave_male_small_7 = 2131231648;
    public static final int p_anim_wave_male_small_8 = 2131231649;
    public static final int p_anim_wave_male_small_9 = 2131231650;
    public static final int p_app_default_bg_header = 2131231651;
    public static final int p_audio_tweet_record_card_bg = 2131231652;
    public static final int p_avatar_default = 2131231653;
    public static final int p_default_guardian_avatar = 2131231656;
    /**
     * The four gender select images are consecutive, 2131231659 to 2131231662, with female before
     * male and selected before unselect.
     */
    public static final int p_gender_select_female_selected = 2131231659;
    public static final int p_gender_select_female_unselect = 2131231660;
    public static final int p_gender_select_male_selected = 2131231661;
    public static final int p_gender_select_male_unselect = 2131231662;
    public static final int p_launcher_header = 2131231666;
    /**
     * Fourteen loading frames run from 2131231667 to 2131231680; as text, 10 through 14 follow 1,
     * so p_loading_anim_2 is 2131231673.
     */
    public static final int p_loading_anim_1 = 2131231667;
    public static final int p_loading_anim_10 = 2131231668;
    public static final int p_loading_anim_11 = 2131231669;
    public static final int p_loading_anim_12 = 2131231670;
    public static final int p_loading_anim_13 = 2131231671;
    public static final int p_loading_anim_14 = 2131231672;
    public static final int p_loading_anim_2 = 2131231673;
    public static final int p_loading_anim_3 = 2131231674;
    public static final int p_loading_anim_4 = 2131231675;
    public static final int p_loading_anim_5 = 2131231676;
    public static final int p_loading_anim_6 = 2131231677;
    public static final int p_loading_anim_7 = 2131231678;
    public static final int p_loading_anim_8 = 2131231679;
    public static final int p_loading_anim_9 = 2131231680;
    /**
     * Checked, header and uncheck take 2131231682 to 2131231684 in text order rather than grouping
     * checked with uncheck.
     */
    public static final int p_one_key_login_checked = 2131231682;
    public static final int p_one_key_login_header = 2131231683;
    public static final int p_one_key_login_uncheck = 2131231684;
    public static final int p_page_def_bg = 2131231685;
    public static final int p_phone_card = 2131231686;
    public static final int p_teen_mode = 2131231689;
    /**
     * Audio, photo and video are consecutive, 2131231690 to 2131231692.
     */
    public static final int p_tweet_publish_type_audio = 2131231690;
    public static final int p_tweet_publish_type_photo = 2131231691;
    public static final int p_tweet_publish_type_video = 2131231692;
    public static final int p_user_account_cancelation_submitted = 2131231693;
    public static final int p_user_verify_success = 2131231696;
    public static final int p_visitor_count_bubble_bg = 2131231697;
    /**
     * The selector entries skip values, 2131231789, 2131231791 and 2131231794, so they are not
     * evenly spaced.
     */
    public static final int selector_calling_comment = 2131231789;
    public static final int selector_home_filter = 2131231791;
    public static final int selector_report_reason = 2131231794;
    /**
     * The three status shapes close the list with consecutive values 2131231804 to 2131231806.
     */
    public static final int shape_user_status_busy = 2131231804;
    public static final int shape_user_status_free = 2131231805;
    public static final int shape_user_status_not_disturb = 2131231806;

    /**
     * Private so no instance can be made; fields are reached only through the class.
     */
    private R$drawable() {
    }
}
