package net.peltevel.video;

/**
 * Each field holds an Android resource ID of the form 0xPPTTEEEE: package byte, type byte, entry
 * index. Every ID in this class has package 0x7F and type 0x0D, so a value can be checked by that
 * prefix alone.
 */
public final class R$color {
    /**
     * Worked example: 2131558598 = 0x7F0D00C6, entry 198 of the color type. It sits near the end
     * of the run even though its name sorts first, so field order says nothing about ID order.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131558598;
    public static final int abc_background_cache_hint_selector_material_light = 2131558599;
    /**
     * This is the lowest ID in the class: 2131558400 = 0x7F0D0000, entry 0. None of the IDs here
     * is 0, which the Android resource API treats as "no resource".
     */
    public static final int abc_input_method_navigation_guard = 2131558400;
    public static final int abc_primary_text_disable_only_material_dark = 2131558600;
    public static final int abc_primary_text_disable_only_material_light = 2131558601;
    public static final int abc_primary_text_material_dark = 2131558602;
    public static final int abc_primary_text_material_light = 2131558603;
    public static final int abc_search_url_text = 2131558604;
    public static final int abc_search_url_text_normal = 2131558401;
    public static final int abc_search_url_text_pressed = 2131558402;
    public static final int abc_search_url_text_selected = 2131558403;
    public static final int abc_secondary_text_material_dark = 2131558605;
    public static final int abc_secondary_text_material_light = 2131558606;
    public static final int accent_material_dark = 2131558404;
    public static final int accent_material_light = 2131558405;
    public static final int background_floating_material_dark = 2131558406;
    public static final int background_floating_material_light = 2131558407;
    public static final int background_material_dark = 2131558408;
    public static final int background_material_light = 2131558409;
    public static final int black = 2131558410;
    public static final int blue = 2131558411;
    public static final int blue_bg = 2131558412;
    public static final int bright_foreground_disabled_material_dark = 2131558413;
    public static final int bright_foreground_disabled_material_light = 2131558414;
    public static final int bright_foreground_inverse_material_dark = 2131558415;
    public static final int bright_foreground_inverse_material_light = 2131558416;
    public static final int bright_foreground_material_dark = 2131558417;
    public static final int bright_foreground_material_light = 2131558418;
    public static final int button_material_dark = 2131558419;
    public static final int button_material_light = 2131558420;
    public static final int cardview_dark_background = 2131558421;
    public static final int cardview_light_background = 2131558422;
    public static final int cardview_shadow_end_color = 2131558423;
    public static final int cardview_shadow_start_color = 2131558424;
    public static final int color_black_0f161d = 2131558425;
    public static final int color_black_101010 = 2131558426;
    public static final int color_black_23292C = 2131558427;
    public static final int color_black_66000000 = 2131558428;
    public static final int color_black_99000000 = 2131558429;
    public static final int color_black_c7000000 = 2131558430;
    public static final int color_black_cc000000 = 2131558431;
    public static final int color_black_cd000000 = 2131558432;
    public static final int color_black_cdffffff = 2131558433;
    public static final int color_black_d8d8d8 = 2131558434;
    public static final int color_black_ff000000 = 2131558435;
    public static final int color_blue = 2131558436;
    public static final int color_blue_08d7ff = 2131558437;
    public static final int color_blue_0bcae8 = 2131558438;
    public static final int color_blue_0ccbe7 = 2131558439;
    public static final int color_blue_18a8f1 = 2131558440;
    public static final int color_blue_245066 = 2131558441;
    public static final int color_blue_2586ae = 2131558442;
    public static final int color_blue_3b9bd0 = 2131558443;
    public static final int color_blue_550ccbe7 = 2131558444;
    public static final int color_dark_14000000 = 2131558445;
    public static final int color_dark_1a000000 = 2131558446;
    public static final int color_dark_1a6b758c = 2131558447;
    public static final int color_dark_26ffffff = 2131558448;
    public static final int color_dark_323a45 = 2131558449;
    public static final int color_dark_33ffffff = 2131558450;
    public static final int color_dark_343d41 = 2131558451;
    public static final int color_dark_353535 = 2131558452;
    public static final int color_dark_353e44 = 2131558453;
    public static final int color_dark_39444a = 2131558454;
    public static final int color_dark_3b464d = 2131558455;
    public static final int color_dark_3c4042 = 2131558456;
    public static final int color_dark_3c474d = 2131558457;
    public static final int color_dark_3d484e = 2131558458;
    public static final int color_dark_414858 = 2131558459;
    public static final int color_dark_42444c = 2131558460;
    public static final int color_dark_434e53 = 2131558461;
    public static final int color_dark_445b6a = 2131558462;
    public static final int color_dark_465056 = 2131558463;
    public static final int color_dark_474c4f = 2131558464;
    public static final int color_dark_495163 = 2131558465;
    public static final int color_dark_495163_press = 2131558466;
    public static final int color_dark_515a6e = 2131558467;
    public static final int color_dark_556c707a = 2131558468;
    public static final int color_dark_alpha_b3000000 = 2131558469;
    public static final int color_dark_c83c474d = 2131558470;
    public static final int color_dark_fa4b555c = 2131558471;
    public static final int color_dark_fa676e72 = 2131558472;
    public static final int color_gray = 2131558473;
    public static final int color_gray_253640 = 2131558474;
    public static final int color_gray_666666 = 2131558475;
    public static final int color_gray_6f7573 = 2131558476;
    public static final int color_gray_727272 = 2131558477;
    public static final int color_gray_7a7a7a = 2131558478;
    public static final int color_gray_7c8d96 = 2131558479;
    public static final int color_gray_7d8391 = 2131558480;
    public static final int color_gray_828889 = 2131558481;
    public static final int color_gray_8c979d = 2131558482;
    public static final int color_gray_929ca2 = 2131558483;
    public static final int color_gray_939da2 = 2131558484;
    public static final int color_gray_999999 = 2131558485;
    public static final int color_gray_99b8b8b8 = 2131558486;
    public static final int color_gray_99ffffff = 2131558487;
    public static final int color_gray_9da7ac = 2131558488;
    public static final int color_gray_a0a0a0 = 2131558489;
    public static final int color_gray_a8a8a8 = 2131558490;
    public static final int color_gray_b2b2b2 = 2131558491;
    public static final int color_gray_b5b5b5 = 2131558492;
    public static final int color_gray_b6b6b6 = 2131558493;
    public static final int color_gray_b7bec2 = 2131558494;
    public static final int color_gray_b8b8b8 = 2131558495;
    public static final int color_gray_c9c9c9 = 2131558496;
    public static final int color_gray_fa676e72 = 2131558497;
    public static final int color_green = 2131558498;
    public static final int color_green_33b03b = 2131558499;
    public static final int color_green_4fc396 = 2131558500;
    public static final int color_orange_fab567 = 2131558501;
    public static final int color_orange_ff7d1a = 2131558502;
    public static final int color_red = 2131558503;
    public static final int color_red_e05e5e = 2131558504;
    public static final int color_red_e4604f = 2131558505;
    public static final int color_red_e77978 = 2131558506;
    public static final int color_red_f53B38 = 2131558507;
    public static final int color_transparent = 2131558508;
    public static final int color_violet = 2131558509;
    public static final int color_white = 2131558510;
    public static final int color_white_afafaf = 2131558511;
    public static final int color_white_cccccc = 2131558512;
    public static final int color_white_d1d1d1 = 2131558513;
    public static final int color_white_d9d9d9 = 2131558514;
    public static final int color_white_dcdbdc = 2131558515;
    public static final int color_white_dcdcdc = 2131558516;
    public static final int color_white_e4e2e1 = 2131558517;
    public static final int color_white_e6e6e6 = 2131558518;
    public static final int color_white_ebebeb = 2131558519;
    public static final int color_white_ecebeb = 2131558520;
    public static final int color_white_eeeeee = 2131558521;
    public static final int color_white_eff2f3 = 2131558522;
    public static final int color_white_f4f4f4 = 2131558523;
    public static final int color_white_f4f6f7 = 2131558524;
    public static final int color_white_f5f5f5 = 2131558525;
    public static final int color_white_f8f8f8 = 2131558526;
    public static final int color_white_fafafa = 2131558527;
    public static final int color_white_fcfcfc = 2131558528;
    public static final int color_white_fefefe = 2131558529;
    public static final int color_yellow = 2131558530;
    public static final int dim_foreground_disabled_material_dark = 2131558531;
    public static final int dim_foreground_disabled_material_light = 2131558532;
    public static final int dim_foreground_material_dark = 2131558533;
    public static final int dim_foreground_material_light = 2131558534;
    public static final int error_color = 2131558535;
    public static final int fab_stroke_end_inner_color = 2131558536;
    public static final int fab_stroke_end_outer_color = 2131558537;
    public static final int fab_stroke_top_inner_color = 2131558538;
    public static final int fab_stroke_top_outer_color = 2131558539;
    public static final int gold = 2131558540;
    public static final int gray = 2131558541;
    public static final int gray_bg_base = 2131558542;
    public static final int grayslate = 2131558543;
    public static final int graywhite = 2131558544;
    public static final int green = 2131558545;
    public static final int green_bg = 2131558546;
    public static final int highlighted_text_material_dark = 2131558547;
    public static final int highlighted_text_material_light = 2131558548;
    public static final int hint_foreground_material_dark = 2131558549;
    public static final int hint_foreground_material_light = 2131558550;
    /**
     * 2131558607 = 0x7F0D00CF, entry 207, numbered with the late group rather than with its
     * alphabetical neighbours at 0x7F0D0096-ish. Neighbouring IDs cannot be derived by adding one
     * to this one.
     */
    public static final int home_color_bg = 2131558607;
    public static final int lemonyellow = 2131558551;
    public static final int lightblue = 2131558552;
    public static final int link_text_material_dark = 2131558553;
    public static final int link_text_material_light = 2131558554;
    public static final int listitem_blue = 2131558555;
    public static final int material_blue_grey_800 = 2131558556;
    public static final int material_blue_grey_900 = 2131558557;
    public static final int material_blue_grey_950 = 2131558558;
    public static final int material_deep_teal_200 = 2131558559;
    public static final int material_deep_teal_500 = 2131558560;
    public static final int mediacontroller_bg = 2131558561;
    public static final int mediacontroller_bg_pressed = 2131558562;
    public static final int orange = 2131558563;
    public static final int pink = 2131558564;
    public static final int primary_dark_material_dark = 2131558565;
    public static final int primary_dark_material_light = 2131558566;
    public static final int primary_material_dark = 2131558567;
    public static final int primary_material_light = 2131558568;
    public static final int primary_text = 2131558608;
    public static final int primary_text_default_material_dark = 2131558569;
    public static final int primary_text_default_material_light = 2131558570;
    public static final int primary_text_disabled_material_dark = 2131558571;
    public static final int primary_text_disabled_material_light = 2131558572;
    public static final int project_detail_item = 2131558573;
    public static final int purple = 2131558574;
    public static final int red = 2131558575;
    public static final int ripple_material_dark = 2131558576;
    public static final int ripple_material_light = 2131558577;
    public static final int search_cancel_selector = 2131558609;
    public static final int search_text_selector = 2131558610;
    public static final int secondary_text_default_material_dark = 2131558578;
    public static final int secondary_text_default_material_light = 2131558579;
    public static final int secondary_text_disabled_material_dark = 2131558580;
    public static final int secondary_text_disabled_material_light = 2131558581;
    public static final int selector_slide_title = 2131558611;
    public static final int selector_slide_title_orange = 2131558612;
    public static final int selector_slide_title_white = 2131558613;
    public static final int shadow_end_color = 2131558582;
    public static final int shadow_mid_color = 2131558583;
    public static final int shadow_start_color = 2131558584;
    public static final int snackbar_background_color = 2131558585;
    public static final int swiperefresh_color1 = 2131558586;
    public static final int swiperefresh_color2 = 2131558587;
    public static final int swiperefresh_color3 = 2131558588;
    public static final int swiperefresh_color4 = 2131558589;
    public static final int switch_thumb_disabled_material_dark = 2131558590;
    public static final int switch_thumb_disabled_material_light = 2131558591;
    public static final int switch_thumb_material_dark = 2131558614;
    public static final int switch_thumb_material_light = 2131558615;
    public static final int switch_thumb_normal_material_dark = 2131558592;
    public static final int switch_thumb_normal_material_light = 2131558593;
    public static final int tab_icon_colors = 2131558616;
    public static final int tab_text_colors = 2131558617;
    public static final int textview_green_selector = 2131558618;
    public static final int transparent = 2131558594;
    public static final int white = 2131558595;
    public static final int whole_bg = 2131558596;
    /**
     * 2131558597 = 0x7F0D00C5, entry 197, the last entry before the 198-based run. The highest
     * color ID in the class is 2131558618 = 0x7F0D00DA, entry 218.
     */
    public static final int yellow = 2131558597;

    /**
     * The class holds only static constants, so an instance carries no state; the IDs are read
     * through the class name.
     */
    public R$color() {
    }
}
