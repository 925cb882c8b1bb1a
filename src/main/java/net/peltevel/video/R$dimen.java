package net.peltevel.video;

/**
 * Each field is an Android resource ID, 0xPPTTEEEE, with package 0x7F and type 0x08 for every
 * entry here. The type byte differs from the color table's 0x0D, so a dimension ID and a color ID
 * never share a value.
 */
public final class R$dimen {
    /**
     * Worked example: 2131230736 = 0x7F080010, entry 16. The IDs are not in name order, so an ID
     * cannot be guessed from where a name sits in this list.
     */
    public static final int abc_action_bar_content_inset_material = 2131230736;
    public static final int abc_action_bar_default_height_material = 2131230721;
    public static final int abc_action_bar_default_padding_material = 2131230722;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131230749;
    public static final int abc_action_bar_navigation_padding_start_material = 2131230737;
    public static final int abc_action_bar_overflow_padding_end_material = 2131230738;
    public static final int abc_action_bar_overflow_padding_start_material = 2131230750;
    public static final int abc_action_bar_progress_bar_size = 2131230723;
    public static final int abc_action_bar_stacked_max_height = 2131230751;
    public static final int abc_action_bar_stacked_tab_max_width = 2131230752;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230753;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131230754;
    public static final int abc_action_button_min_height_material = 2131230755;
    public static final int abc_action_button_min_width_material = 2131230756;
    public static final int abc_action_button_min_width_overflow_material = 2131230757;
    /**
     * This is the lowest ID in the class: 2131230720 = 0x7F080000, entry 0. It sorts well below
     * the names listed above it.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131230720;
    public static final int abc_button_inset_horizontal_material = 2131230758;
    public static final int abc_button_inset_vertical_material = 2131230759;
    public static final int abc_button_padding_horizontal_material = 2131230760;
    public static final int abc_button_padding_vertical_material = 2131230761;
    public static final int abc_config_prefDialogWidth = 2131230728;
    public static final int abc_control_corner_material = 2131230762;
    public static final int abc_control_inset_material = 2131230763;
    public static final int abc_control_padding_material = 2131230764;
    public static final int abc_dialog_list_padding_vertical_material = 2131230765;
    public static final int abc_dialog_min_width_major = 2131230766;
    public static final int abc_dialog_min_width_minor = 2131230767;
    public static final int abc_dialog_padding_material = 2131230768;
    public static final int abc_dialog_padding_top_material = 2131230769;
    public static final int abc_disabled_alpha_material_dark = 2131230770;
    public static final int abc_disabled_alpha_material_light = 2131230771;
    public static final int abc_dropdownitem_icon_width = 2131230772;
    public static final int abc_dropdownitem_text_padding_left = 2131230773;
    public static final int abc_dropdownitem_text_padding_right = 2131230774;
    public static final int abc_edit_text_inset_bottom_material = 2131230775;
    public static final int abc_edit_text_inset_horizontal_material = 2131230776;
    public static final int abc_edit_text_inset_top_material = 2131230777;
    public static final int abc_floating_window_z = 2131230778;
    public static final int abc_list_item_padding_horizontal_material = 2131230779;
    public static final int abc_panel_menu_list_width = 2131230780;
    public static final int abc_search_view_preferred_width = 2131230781;
    public static final int abc_search_view_text_min_width = 2131230729;
    public static final int abc_switch_padding = 2131230746;
    public static final int abc_text_size_body_1_material = 2131230782;
    public static final int abc_text_size_body_2_material = 2131230783;
    public static final int abc_text_size_button_material = 2131230784;
    public static final int abc_text_size_caption_material = 2131230785;
    public static final int abc_text_size_display_1_material = 2131230786;
    public static final int abc_text_size_display_2_material = 2131230787;
    public static final int abc_text_size_display_3_material = 2131230788;
    public static final int abc_text_size_display_4_material = 2131230789;
    public static final int abc_text_size_headline_material = 2131230790;
    public static final int abc_text_size_large_material = 2131230791;
    public static final int abc_text_size_medium_material = 2131230792;
    public static final int abc_text_size_menu_material = 2131230793;
    public static final int abc_text_size_small_material = 2131230794;
    public static final int abc_text_size_subhead_material = 2131230795;
    public static final int abc_text_size_subtitle_material_toolbar = 2131230724;
    public static final int abc_text_size_title_material = 2131230796;
    public static final int abc_text_size_title_material_toolbar = 2131230725;
    /**
     * From here on, apart from the scattered low-numbered names, the entries rise by one in name
     * order. For example, action_bar_default_height is 2131230797 = 0x7F08004D, entry 77.
     */
    public static final int action_bar_default_height = 2131230797;
    public static final int action_button_content_margin = 2131230798;
    public static final int action_button_margin = 2131230799;
    public static final int action_button_margin_bottom = 2131230800;
    public static final int action_button_size = 2131230801;
    public static final int action_menu_radius = 2131230802;
    /**
     * 2131230748 = 0x7F08001C, entry 28. It falls in the low block numbered before the
     * name-ordered run, not between its alphabetical neighbours at 76 and 77.
     */
    public static final int activity_horizontal_margin = 2131230748;
    public static final int activity_vertical_margin = 2131230803;
    public static final int appbar_elevation = 2131230804;
    public static final int blue_sub_action_button_content_margin = 2131230805;
    public static final int blue_sub_action_button_size = 2131230806;
    public static final int cardview_compat_inset_shadow = 2131230807;
    public static final int cardview_default_elevation = 2131230808;
    public static final int cardview_default_radius = 2131230809;
    public static final int dialog_fixed_height_major = 2131230730;
    public static final int dialog_fixed_height_minor = 2131230731;
    public static final int dialog_fixed_width_major = 2131230732;
    public static final int dialog_fixed_width_minor = 2131230733;
    public static final int dimen_size_10 = 2131230810;
    public static final int dimen_size_12 = 2131230811;
    public static final int dimen_size_14 = 2131230812;
    public static final int dimen_size_18 = 2131230813;
    public static final int dimen_size_2 = 2131230814;
    public static final int dimen_size_20 = 2131230815;
    public static final int dimen_size_22 = 2131230816;
    public static final int dimen_size_24 = 2131230817;
    public static final int dimen_size_28 = 2131230818;
    public static final int dimen_size_35 = 2131230819;
    public static final int dimen_size_37 = 2131230820;
    public static final int dimen_size_4 = 2131230821;
    public static final int dimen_size_44 = 2131230822;
    public static final int dimen_size_45 = 2131230823;
    public static final int dimen_size_49 = 2131230824;
    public static final int dimen_size_5 = 2131230825;
    public static final int dimen_size_6 = 2131230826;
    public static final int dimen_size_70 = 2131230827;
    public static final int dimen_size_8 = 2131230828;
    public static final int disabled_alpha_material_dark = 2131230829;
    public static final int disabled_alpha_material_light = 2131230830;
    public static final int fab_border_width = 2131230831;
    public static final int fab_content_size = 2131230832;
    public static final int fab_elevation = 2131230833;
    public static final int fab_size_mini = 2131230834;
    public static final int fab_size_normal = 2131230835;
    public static final int fab_translation_z_pressed = 2131230836;
    public static final int height_32 = 2131230837;
    public static final int home_featured_image_height = 2131230838;
    public static final int item_live_height = 2131230839;
    public static final int item_live_width = 2131230840;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230841;
    public static final int large_size = 2131230842;
    public static final int large_size_20 = 2131230843;
    public static final int live_item_height = 2131230844;
    public static final int live_item_width = 2131230845;
    public static final int login_image = 2131230846;
    public static final int login_logo = 2131230847;
    public static final int media_controller_button_space = 2131230848;
    public static final int media_controller_buttons_bottom_margin = 2131230849;
    public static final int media_controller_buttons_top_margin = 2131230850;
    public static final int medium_size = 2131230851;
    public static final int minimal_size = 2131230852;
    public static final int navigation_bar_high = 2131230853;
    public static final int navigation_elevation = 2131230854;
    public static final int navigation_icon_padding = 2131230855;
    public static final int navigation_icon_size = 2131230856;
    public static final int navigation_max_width = 2131230857;
    public static final int navigation_padding_bottom = 2131230858;
    /**
     * 2131230747 = 0x7F08001B, entry 27. It is another member of the low block, one below
     * activity_horizontal_margin.
     */
    public static final int navigation_padding_top_default = 2131230747;
    public static final int navigation_separator_vertical_padding = 2131230859;
    public static final int notification_large_icon_height = 2131230860;
    public static final int notification_large_icon_width = 2131230861;
    public static final int notification_subtext_size = 2131230862;
    public static final int padding_0 = 2131230863;
    public static final int padding_10 = 2131230864;
    public static final int padding_114 = 2131230865;
    public static final int padding_12 = 2131230866;
    public static final int padding_137 = 2131230867;
    public static final int padding_14 = 2131230868;
    public static final int padding_16 = 2131230869;
    public static final int padding_20 = 2131230870;
    public static final int padding_25 = 2131230871;
    public static final int padding_260 = 2131230872;
    public static final int padding_37 = 2131230873;
    public static final int padding_4 = 2131230874;
    public static final int padding_40 = 2131230875;
    public static final int padding_44 = 2131230876;
    public static final int padding_46 = 2131230877;
    public static final int padding_50 = 2131230878;
    public static final int padding_6 = 2131230879;
    public static final int padding_60 = 2131230880;
    public static final int padding_79 = 2131230881;
    public static final int padding_8 = 2131230882;
    public static final int padding_92 = 2131230883;
    public static final int padding_autoscrollviewpager_160 = 2131230884;
    public static final int prompt_word_padding = 2131230734;
    public static final int radius_large = 2131230885;
    public static final int radius_medium = 2131230886;
    public static final int radius_small = 2131230887;
    public static final int red_action_button_content_margin = 2131230888;
    public static final int red_action_button_content_size = 2131230889;
    public static final int red_action_button_margin = 2131230890;
    public static final int red_action_button_size = 2131230891;
    public static final int red_action_menu_radius = 2131230892;
    public static final int small_size = 2131230893;
    public static final int snackbar_action_inline_max_width = 2131230739;
    public static final int snackbar_background_corner_radius = 2131230740;
    public static final int snackbar_elevation = 2131230894;
    public static final int snackbar_extra_spacing_horizontal = 2131230741;
    public static final int snackbar_max_width = 2131230742;
    public static final int snackbar_min_width = 2131230743;
    public static final int snackbar_padding_horizontal = 2131230895;
    public static final int snackbar_padding_vertical = 2131230896;
    public static final int snackbar_padding_vertical_2lines = 2131230744;
    public static final int snackbar_text_size = 2131230897;
    public static final int splash_padding = 2131230735;
    public static final int sub_action_button_content_margin = 2131230898;
    public static final int sub_action_button_size = 2131230899;
    public static final int tab_max_width = 2131230900;
    public static final int tab_min_width = 2131230745;
    public static final int table_live_height = 2131230901;
    public static final int tag_height = 2131230902;
    public static final int tag_height_27 = 2131230903;
    public static final int text_height_48 = 2131230904;
    public static final int title_bar_height = 2131230905;
    public static final int video_bottom_bar_height = 2131230906;
    public static final int video_item_height = 2131230907;
    public static final int video_item_width = 2131230908;
    public static final int video_menu_margin = 2131230726;
    public static final int video_menu_margin2 = 2131230727;
    public static final int video_play_detail_height = 2131230909;
    public static final int view_height_45 = 2131230910;
    public static final int width_104 = 2131230911;
    public static final int width_12 = 2131230912;
    public static final int width_165 = 2131230913;
    /**
     * This is the highest dimension ID: 2131230914 = 0x7F0800C2, entry 194. Together with entry 0
     * it bounds the range 0x7F080000 to 0x7F0800C2 used by this class.
     */
    public static final int width_8 = 2131230914;

    /**
     * The class holds only static constants, so an instance carries no state; the IDs are read
     * through the class name.
     */
    public R$dimen() {
    }
}
