package net.peltevel.video;

/**
 * Each constant names one view ID for this app. They are compile-time int constants, so javac
 * copies the number into every class that uses them. Changing a value here only reaches those
 * classes once they are compiled again. Each value must equal the ID that the app's resource table
 * gives the same name. If it does not, findViewById looks up a different number and finds another
 * view or none. The class is final and has only static fields, so nothing creates or subclasses
 * it.
 */
public final class R$id {
    /**
     * Fields are listed in ASCII order of their names, not in order of their values. An underscore
     * sorts before lowercase letters, so action_settings comes before actionbarLayout. Uppercase
     * letters sort before lowercase, so atDescTextView comes before atLayout. A new field goes at
     * its name's place in this order, whatever its number.
     */
    public static final int action0 = 2131624329;
    public static final int action_bar = 2131624052;
    /**
     * This is the lowest value in the class, and action_settings holds the highest. The 590 fields
     * span 2131624525 - 2131623936 + 1 = 590 numbers, so every number in that range is already
     * taken exactly once. Adding an ID with any value inside the range makes two names share one
     * number. That breaks any switch on view IDs, because Java rejects duplicate case labels. It
     * also makes findViewById unable to tell the two apart. Every value stays below
     * Integer.MAX_VALUE, which is 2147483647, so each one is a positive int.
     */
    public static final int action_bar_activity_content = 2131623936;
    public static final int action_bar_container = 2131624051;
    public static final int action_bar_root = 2131624047;
    public static final int action_bar_spinner = 2131623937;
    public static final int action_bar_subtitle = 2131624024;
    public static final int action_bar_title = 2131624023;
    public static final int action_context_bar = 2131624053;
    public static final int action_divider = 2131624333;
    public static final int action_menu_divider = 2131623938;
    public static final int action_menu_presenter = 2131623939;
    public static final int action_mode_bar = 2131624049;
    public static final int action_mode_bar_stub = 2131624048;
    public static final int action_mode_close_button = 2131624025;
    /**
     * Highest value in the class, one above video_cancel at 2131624524. A new ID placed after the
     * current range would start at 2131624526.
     */
    public static final int action_settings = 2131624525;
    public static final int actionbarLayout = 2131624426;
    public static final int activity_chooser_view_content = 2131624026;
    public static final int alertTitle = 2131624036;
    public static final int all = 2131624014;
    public static final int always = 2131624007;
    public static final int atDescTextView = 2131624438;
    public static final int atLayout = 2131624433;
    public static final int atTextView = 2131624437;
    /**
     * This is a separate ID from id_autoscrollviewpager at 2131624367. A layout that tags its
     * pager with one name is not found by a lookup using the other.
     */
    public static final int autoscrollviewpager = 2131624351;
    public static final int backImageView = 2131624441;
    public static final int base_swiperefresh_contain = 2131624141;
    public static final int battery_level = 2131624518;
    public static final int beginning = 2131624005;
    public static final int bevel = 2131623975;
    public static final int bottom = 2131623993;
    public static final int bottomToTop = 2131623964;
    /**
     * The name is spelled "cancle". Code must use that exact spelling, because a corrected
     * spelling names no field here and will not compile.
     */
    public static final int btn_cancle_update_dialog = 2131624463;
    public static final int btn_confirm_update_dialog = 2131624464;
    public static final int buttonPanel = 2131624042;
    public static final int button_share = 2131624424;
    public static final int butt = 2131623972;
    public static final int cancel_action = 2131624330;
    public static final int center = 2131623994;
    public static final int center_horizontal = 2131623995;
    public static final int center_vertical = 2131623996;
    public static final int checkbox = 2131624044;
    public static final int checkedImageView = 2131624446;
    public static final int chronometer = 2131624336;
    public static final int clear_img = 2131624385;
    public static final int clear_progress = 2131624103;
    public static final int clip_horizontal = 2131623997;
    public static final int clip_vertical = 2131623998;
    public static final int closeImageView = 2131624430;
    public static final int collapseActionView = 2131624008;
    /**
     * This holds a view ID, not a color, even though its name contains a color-like suffix.
     * Passing it where a color int is expected gives an unrelated color.
     */
    public static final int color_dark_3c474d_title = 2131624174;
    /**
     * Also a view ID despite its name. It sits between comm_detail_img at 2131624107 and
     * parent_layout at 2131624109.
     */
    public static final int color_gray_7a7a7a = 2131624108;
    public static final int column_layout_search = 2131624162;
    public static final int column_recyclerview = 2131624170;
    public static final int comm_detail_img = 2131624107;
    public static final int comm_title = 2131624105;
    public static final int concerned_content = 2131624110;
    public static final int concerned_empty = 2131624113;
    public static final int concerned_image_layout = 2131624211;
    public static final int concerned_item_concern = 2131624216;
    public static final int concerned_item_drawable = 2131624213;
    public static final int concerned_item_image = 2131624212;
    public static final int concerned_item_layout = 2131624210;
    public static final int concerned_item_live = 2131624215;
    public static final int concerned_item_title = 2131624214;
    public static final int concerned_progress = 2131624112;
    public static final int concerned_recycler = 2131624111;
    public static final int contentPanel = 2131624037;
    public static final int custom = 2131624041;
    public static final int customPanel = 2131624040;
    /**
     * cv_anchor1 to cv_anchor4 hold the consecutive values 2131624508 to 2131624511. Only the
     * spacing is shown, so no code should work out one from another by arithmetic unless that
     * order is also kept.
     */
    public static final int cv_anchor1 = 2131624508;
    public static final int cv_anchor2 = 2131624509;
    public static final int cv_anchor3 = 2131624510;
    public static final int cv_anchor4 = 2131624511;
    public static final int data_empty_image = 2131624114;
    public static final int data_empty_message = 2131624115;
    public static final int data_empty_message_2 = 2131624116;
    public static final int date_time = 2131624517;
    public static final int decor_content_parent = 2131624050;
    public static final int default_activity_button = 2131624029;
    public static final int delete_all_layout = 2131624389;
    public static final int dialog = 2131624012;
    public static final int dialog_view = 2131624519;
    public static final int disableHome = 2131623980;
    public static final int divider = 2131624431;
    public static final int dropdown = 2131624013;
    public static final int dummy_button = 2131624080;
    public static final int edit_query = 2131624054;
    public static final int empty_view = 2131624173;
    public static final int end = 2131623999;
    public static final int end_padder = 2131624341;
    public static final int enterAlways = 2131623987;
    public static final int enterAlwaysCollapsed = 2131623988;
    public static final int exitUntilCollapsed = 2131623989;
    public static final int expand_activities_button = 2131624027;
    public static final int expand_collapse = 2131623940;
    public static final int expandable_text = 2131623941;
    public static final int expanded_menu = 2131624043;
    public static final int fill = 2131623970;
    public static final int fill_horizontal = 2131624000;
    public static final int fill_vertical = 2131624001;
    public static final int fixed = 2131624015;
    /**
     * fragment_head, fragment_layout and id_user_fragment_head are three distinct IDs. A view
     * found through one is never returned by a lookup on the others.
     */
    public static final int fragment_head = 2131624276;
    public static final int fragment_layout = 2131624083;
    public static final int fragment_listview = 2131624143;
    public static final int fragment_swiperefresh_empty = 2131624144;
    public static final int fragment_swiperefresh_loading = 2131624145;
    public static final int fragment_swiperefreshlayout = 2131624142;
    public static final int fullscreen_content = 2131624078;
    public static final int fullscreen_content_controls = 2131624079;
    public static final int gridView = 2131624443;
    public static final int guide_container = 2131624133;
    public static final int guide_page_enter = 2131624137;
    public static final int guide_page_enter1 = 2131624138;
    public static final int guide_page_index = 2131624134;
    public static final int guide_page_indicator = 2131624135;
    public static final int guide_page_skip = 2131624136;
    public static final int gv_hotword = 2131624175;
    public static final int hScrollView = 2131624435;
    /**
     * head_image at 2131624245 and head_img at 2131624246 differ by one letter group and one
     * number. A lookup with the wrong name compiles but finds a different view or none.
     */
    public static final int head_image = 2131624245;
    public static final int head_img = 2131624246;
    /**
     * The numbered groups head_img, item_layout, item_name, item_describe and item_right_gointo
     * repeat for slots 1, 2 and 3 in steps of five. Slot 1 uses 2131624177 to 2131624181: layout,
     * head_img, name, describe, gointo. Slot 2 adds 5 to each, and slot 3 adds 10. So
     * item_layout_3 is 2131624177 + 10 = 2131624187. Code that indexes a slot by adding 5 relies
     * on this spacing, and any reorder of these IDs breaks it.
     */
    public static final int head_img_1 = 2131624178;
    public static final int head_img_2 = 2131624183;
    public static final int head_img_3 = 2131624188;
    public static final int head_operate_layout = 2131624149;
    public static final int head_text_drawable = 2131624468;
    public static final int headerLayout = 2131624154;
    public static final int header_layout_subject = 2131624159;
    public static final int header_text = 2131624139;
    public static final int history_content = 2131624165;
    public static final int history_empty = 2131624168;
    public static final int history_item_drawable = 2131624220;
    public static final int history_item_image = 2131624219;
    public static final int history_item_image_layout = 2131624218;
    public static final int history_item_layout = 2131624217;
    public static final int history_item_player = 2131624221;
    public static final int history_item_time = 2131624222;
    public static final int history_list = 2131624388;
    public static final int history_progress = 2131624167;
    public static final int history_recycler = 2131624166;
    public static final int hit_list = 2131624391;
    /**
     * This is the app package's own home ID. It is a different constant from android.R.id.home
     * with a different number, so comparing a clicked item's ID against the wrong one never
     * matches.
     */
    public static final int home = 2131623942;
    public static final int homeAsUp = 2131623981;
    public static final int ic_search = 2131624353;
    public static final int icon = 2131624031;
    public static final int id_about = 2131624414;
    public static final int id_about_email = 2131624073;
    public static final int id_about_email_address = 2131624074;
    public static final int id_about_head = 2131624067;
    public static final int id_about_logo = 2131624070;
    public static final int id_about_phone = 2131624071;
    public static final int id_about_telephone = 2131624072;
    public static final int id_about_terms = 2131624075;
    public static final int id_about_version = 2131624076;
    public static final int id_about_view = 2131624421;
    public static final int id_address = 2131624131;
    /**
     * This is distinct from autoscrollviewpager at 2131624351. Both names can appear in one layout
     * tree without clashing.
     */
    public static final int id_autoscrollviewpager = 2131624367;
    public static final int id_cache = 2131624407;
    public static final int id_cachedialog = 2131624100;
    public static final int id_cancel = 2131624102;
    public static final int id_catchsize = 2131624408;
    public static final int id_checkupdate = 2131624415;
    public static final int id_dialog_message = 2131624104;
    public static final int id_exit_login = 2131624419;
    public static final int id_feedback = 2131624416;
    public static final int id_feedback_view = 2131624420;
    public static final int id_follow_layout = 2131624368;
    public static final int id_game_type_tv = 2131624459;
    public static final int id_header_viewpage = 2131624164;
    public static final int id_headerlistview = 2131624356;
    public static final int id_history = 2131624409;
    public static final int id_history_delete = 2131624117;
    public static final int id_home_recyclerview = 2131624172;
    public static final int id_horizontalListView = 2131624369;
    public static final int id_index_peltevel = 2131624300;
    public static final int id_label_bottom = 2131624243;
    public static final int id_live = 2131624264;
    public static final int id_live_bottom = 2131624272;
    public static final int id_live_bottom_text = 2131624273;
    public static final int id_live_concerned = 2131624271;
    public static final int id_live_description = 2131624291;
    public static final int id_live_empty = 2131624268;
    public static final int id_live_grid = 2131624289;
    public static final int id_live_image = 2131624119;
    public static final int id_live_image_more = 2131624121;
    public static final int id_live_line = 2131624261;
    public static final int id_live_load_more = 2131624280;
    public static final int id_live_load_more_progress = 2131624262;
    public static final int id_live_load_more_text = 2131624263;
    public static final int id_live_progress = 2131624266;
    public static final int id_live_recycler = 2131624265;
    public static final int id_live_scrollview = 2131624277;
    public static final int id_live_shadow = 2131624274;
    public static final int id_live_text = 2131624290;
    public static final int id_live_wonderful = 2131624279;
    public static final int id_login_qq = 2131624304;
    public static final int id_login_unlogin = 2131624302;
    public static final int id_login_weixin = 2131624303;
    public static final int id_message = 2131624130;
    public static final int id_no_more_result = 2131624401;
    public static final int id_openpush = 2131624410;
    public static final int id_recent = 2131624402;
    public static final int id_recommend_text = 2131624359;
    public static final int id_recording_image = 2131624364;
    public static final int id_recording_image_more = 2131624365;
    public static final int id_recording_list = 2131624366;
    public static final int id_root = 2131624146;
    public static final int id_score = 2131624417;
    /**
     * This is distinct from search_head at 2131624373. The two names refer to different views.
     */
    public static final int id_search_head = 2131624378;
    public static final int id_search_item_textview = 2131624403;
    public static final int id_search_view = 2131624267;
    public static final int id_searched_label = 2131624405;
    public static final int id_searched_label_view = 2131624404;
    public static final int id_searched_no_result_view = 2131624400;
    /**
     * This is distinct from setting_view at 2131624467 and id_view_setting at 2131624477. These
     * are three separate IDs with similar names.
     */
    public static final int id_setting_view = 2131624406;
    public static final int id_share = 2131624418;
    public static final int id_submit = 2131624101;
    public static final int id_switchpush = 2131624411;
    public static final int id_switchwifi = 2131624413;
    public static final int id_update_explain = 2131624460;
    public static final int id_user_attention = 2131624472;
    public static final int id_user_attention_bottom = 2131624473;
    public static final int id_user_fragment_head = 2131624466;
    public static final int id_user_fragment_tab = 2131624471;
    public static final int id_user_fragment_username = 2131624470;
    public static final int id_user_head_image = 2131624469;
    public static final int id_user_history = 2131624474;
    public static final int id_user_history_bottom = 2131624475;
    public static final int id_version = 2131624077;
    public static final int id_view_setting = 2131624477;
    public static final int id_view_user = 2131624465;
    public static final int id_wifiprompt = 2131624412;
    public static final int ifRoom = 2131624009;
    public static final int image = 2131624028;
    public static final int imageRemoveBtn = 2131624440;
    public static final int imageView = 2131624439;
    public static final int imageView1 = 2131624347;
    public static final int image_subject = 2131624448;
    public static final int imagesLinearLayout = 2131624436;
    public static final int info = 2131624340;
    public static final int info_panel = 2131624513;
    public static final int item_category_layout = 2131624493;
    public static final int item_commend_title = 2131624225;
    public static final int item_count = 2131624372;
    public static final int item_delete = 2131624395;
    public static final int item_describe = 2131624248;
    public static final int item_describe_1 = 2131624180;
    public static final int item_describe_2 = 2131624185;
    public static final int item_describe_3 = 2131624190;
    /**
     * item_duration at 2131624495 and item_durations at 2131624127 are separate IDs that differ
     * only by a trailing s.
     */
    public static final int item_duration = 2131624495;
    public static final int item_durations = 2131624127;
    public static final int item_favour = 2131624123;
    public static final int item_history_image = 2131624390;
    /**
     * item_image at 2131624491, item_images at 2131624195 and item_result_images at 2131624232 are
     * three separate IDs. The plural is not a list of the singular.
     */
    public static final int item_image = 2131624491;
    public static final int item_image_layout = 2131624200;
    public static final int item_images = 2131624195;
    public static final int item_infos = 2131624197;
    public static final int item_label_concern = 2131624203;
    public static final int item_label_drawable = 2131624202;
    public static final int item_label_image = 2131624201;
    public static final int item_label_layout = 2131624199;
    public static final int item_label_live = 2131624205;
    public static final int item_label_name = 2131624204;
    public static final int item_label_title = 2131624496;
    public static final int item_layout = 2131624208;
    public static final int item_layout_1 = 2131624177;
    public static final int item_layout_2 = 2131624182;
    public static final int item_layout_3 = 2131624187;
    public static final int item_name = 2131624247;
    public static final int item_name_1 = 2131624179;
    public static final int item_name_2 = 2131624184;
    public static final int item_name_3 = 2131624189;
    public static final int item_null = 2131624122;
    public static final int item_people_concern = 2131624206;
    public static final int item_platform = 2131624370;
    public static final int item_play_add = 2131624151;
    public static final int item_play_add_layout = 2131624150;
    public static final int item_play_count = 2131624124;
    public static final int item_player = 2131624371;
    public static final int item_recommend_content = 2131624223;
    public static final int item_recommend_game = 2131624227;
    public static final int item_recommend_image = 2131624224;
    public static final int item_recommend_platform = 2131624230;
    public static final int item_recommend_play = 2131624226;
    public static final int item_recommend_player = 2131624228;
    public static final int item_recommend_watch = 2131624229;
    public static final int item_relativelayout = 2131624490;
    public static final int item_result_content = 2131624231;
    public static final int item_result_game = 2131624237;
    public static final int item_result_image = 2131624233;
    public static final int item_result_images = 2131624232;
    public static final int item_result_live = 2131624234;
    public static final int item_result_platform = 2131624240;
    public static final int item_result_play = 2131624236;
    public static final int item_result_player = 2131624238;
    public static final int item_result_title = 2131624235;
    public static final int item_result_watch = 2131624239;
    public static final int item_right_gointo = 2131624249;
    public static final int item_right_gointo_1 = 2131624181;
    public static final int item_right_gointo_2 = 2131624186;
    public static final int item_right_gointo_3 = 2131624191;
    public static final int item_share = 2131624126;
    /**
     * item_title, item_titles, item_title_name and item_label_title each hold their own number.
     * None of them can be swapped for another.
     */
    public static final int item_title = 2131624209;
    public static final int item_title_name = 2131624492;
    public static final int item_titles = 2131624196;
    public static final int item_touch_helper_previous_elevation = 2131623943;
    public static final int item_update = 2131624494;
    public static final int item_update_time = 2131624125;
    /**
     * iv_anchor_view at 2131624512 directly follows cv_anchor4 at 2131624511. Its value lies just
     * past that group and is not part of it.
     */
    public static final int iv_anchor_view = 2131624512;
    public static final int iv_empty_view = 2131624294;
    public static final int iv_network_error = 2131624293;
    public static final int iv_tab = 2131624450;
    public static final int iv_turn_left = 2131624357;
    public static final int iv_turn_right = 2131624358;
    public static final int keywords_flow = 2131624242;
    public static final int label_items_layout = 2131624176;
    public static final int layout_favour = 2131624355;
    public static final int layout_tag = 2131623944;
    public static final int left = 2131623968;
    public static final int leftToRight = 2131623965;
    public static final int line = 2131624095;
    public static final int line1 = 2131624334;
    public static final int line3 = 2131624338;
    public static final int linearLayout_head = 2131624148;
    public static final int linearLayout_share = 2131624422;
    public static final int listMode = 2131623977;
    public static final int list_item = 2131624030;
    public static final int list_layout = 2131624387;
    public static final int listview_foot_more = 2131624253;
    public static final int listview_foot_progress = 2131624252;
    public static final int live_card_item_game = 2131624256;
    public static final int live_card_item_image = 2131624255;
    public static final int live_card_item_layout = 2131624254;
    public static final int live_card_item_platform = 2131624257;
    public static final int live_card_item_player = 2131624259;
    public static final int live_card_item_title = 2131624258;
    public static final int live_card_item_watch = 2131624260;
    public static final int live_concerned = 2131624269;
    public static final int live_concerned_head = 2131624270;
    public static final int live_detail_text = 2131624288;
    public static final int live_item_frame = 2131624283;
    public static final int live_item_image = 2131624282;
    public static final int live_item_layout = 2131624281;
    public static final int live_item_no_live = 2131624284;
    public static final int live_item_player = 2131624286;
    public static final int live_item_title = 2131624285;
    public static final int live_item_watch = 2131624287;
    public static final int live_layout = 2131624354;
    public static final int live_wonderful = 2131624278;
    public static final int live_wonderful_head = 2131624275;
    public static final int ll_ahchor_layout = 2131624507;
    public static final int loadmore_layout = 2131624295;
    public static final int login_avatar = 2131624192;
    public static final int logoImageView = 2131624444;
    public static final int mainRelLayout = 2131624427;
    public static final int media_actions = 2131624332;
    public static final int media_controller = 2131624305;
    public static final int media_controller_back = 2131624514;
    public static final int media_controller_back_loading = 2131624498;
    public static final int media_controller_controls = 2131624307;
    public static final int media_controller_controls_buttons = 2131624308;
    /**
     * media_controller_file_name at 2131624516 and mediacontroller_file_name at 2131624327 are
     * separate IDs. The spelling with an underscore and the spelling without are not the same.
     */
    public static final int media_controller_file_name = 2131624516;
    public static final int media_controller_info = 2131624312;
    public static final int media_controller_menu = 2131624315;
    /**
     * media_controller_play_pause at 2131624306, media_controller_play_pause1 at 2131624309 and
     * mediacontroller_play_pause at 2131624323 are three distinct IDs. A click handler has to
     * compare against the one its layout uses.
     */
    public static final int media_controller_play_pause = 2131624306;
    public static final int media_controller_play_pause1 = 2131624309;
    public static final int media_controller_screen_size = 2131624311;
    public static final int media_controller_seekbar_menu_light = 2131624319;
    public static final int media_controller_seekbar_menu_volume = 2131624322;
    public static final int media_controller_snapshot = 2131624310;
    public static final int mediacontroller_file_name = 2131624327;
    /**
     * The mediacontroller_ group without an underscore runs in sequence from play_pause at
     * 2131624323 to file_name at 2131624327. It is kept apart from the media_controller_ group.
     */
    public static final int mediacontroller_play_pause = 2131624323;
    public static final int mediacontroller_seekbar = 2131624326;
    public static final int mediacontroller_time_current = 2131624324;
    public static final int mediacontroller_time_total = 2131624325;
    public static final int middle = 2131624006;
    public static final int mini = 2131624004;
    public static final int miter = 2131623976;
    public static final int multiply = 2131624018;
    public static final int nameTextView = 2131624445;
    public static final int negative = 2131624363;
    public static final int neutral = 2131624362;
    public static final int never = 2131624010;
    public static final int new_data_toast_message = 2131624328;
    public static final int none = 2131623982;
    public static final int normal = 2131623978;
    public static final int notify_icon_iv = 2131624342;
    public static final int notify_text_tv = 2131624344;
    public static final int notify_time = 2131624345;
    public static final int notify_title_tv = 2131624343;
    public static final int okImageView = 2131624442;
    public static final int operation_bg = 2131624097;
    public static final int operation_full = 2131624098;
    public static final int operation_info = 2131624313;
    public static final int operation_percent = 2131624099;
    public static final int operation_volume_brightness = 2131624314;
    public static final int pager = 2131624096;
    public static final int pager_tabstrip = 2131624094;
    public static final int parallax = 2131623991;
    public static final int parentPanel = 2131624033;
    public static final int parent_layout = 2131624109;
    public static final int pb_update_app = 2131624346;
    public static final int pb_view_loading = 2131624520;
    public static final int pin = 2131623992;
    public static final int play_type_text = 2131624120;
    public static final int points_group = 2131624352;
    public static final int positive = 2131624361;
    public static final int progressBar1 = 2131624193;
    public static final int progress_circular = 2131623945;
    public static final int progress_footer = 2131624171;
    public static final int progress_horizontal = 2131623946;
    public static final int progress_loading = 2131624292;
    public static final int progressbar = 2131624140;
    public static final int radio = 2131624046;
    public static final int realtabcontent = 2131624147;
    public static final int record_layout = 2131624118;
    public static final int relativeLayout = 2131624198;
    public static final int right = 2131623969;
    public static final int rightToLeft = 2131623966;
    public static final int rl_live_layout = 2131624506;
    public static final int rl_text = 2131624451;
    public static final int round = 2131623973;
    public static final int screen = 2131624019;
    public static final int scroll = 2131623990;
    public static final int scrollView = 2131624038;
    public static final int scrollView1 = 2131624106;
    public static final int scrollable = 2131624016;
    public static final int search_back = 2131624379;
    public static final int search_badge = 2131624056;
    public static final int search_bar = 2131624055;
    public static final int search_button = 2131624057;
    public static final int search_close_btn = 2131624062;
    public static final int search_edit = 2131624384;
    public static final int search_edit_frame = 2131624058;
    public static final int search_go_btn = 2131624064;
    public static final int search_head = 2131624373;
    public static final int search_head_back = 2131624374;
    public static final int search_head_clear = 2131624377;
    public static final int search_head_edit = 2131624376;
    public static final int search_head_layout = 2131624375;
    public static final int search_head_prompt = 2131624163;
    public static final int search_hot_layout = 2131624392;
    public static final int search_hot_list = 2131624394;
    public static final int search_hot_text = 2131624393;
    public static final int search_layout = 2131624380;
    public static final int search_mag_icon = 2131624059;
    public static final int search_plate = 2131624060;
    public static final int search_result_content = 2131624396;
    public static final int search_result_empty = 2131624399;
    public static final int search_result_progress = 2131624398;
    public static final int search_result_recycler = 2131624397;
    public static final int search_root = 2131624386;
    public static final int search_src_text = 2131624061;
    public static final int search_text_cancel = 2131624381;
    public static final int search_text_layout = 2131624382;
    public static final int search_textview = 2131624383;
    public static final int search_voice_btn = 2131624065;
    public static final int select_dialog_listview = 2131624066;
    /**
     * setting_view is distinct from id_setting_view at 2131624406.
     */
    public static final int setting_view = 2131624467;
    public static final int share_cancel = 2131624425;
    public static final int share_gridView = 2131624423;
    public static final int shortcut = 2131624045;
    public static final int showCustom = 2131623983;
    public static final int showHome = 2131623984;
    public static final int showTitle = 2131623985;
    public static final int snackbar_action = 2131624251;
    public static final int snackbar_text = 2131624250;
    public static final int split_action_bar = 2131623947;
    public static final int square = 2131623974;
    public static final int src_atop = 2131624020;
    public static final int src_in = 2131624021;
    public static final int src_over = 2131624022;
    public static final int start = 2131624002;
    public static final int status_bar_latest_event_content = 2131624331;
    public static final int stroke = 2131623971;
    /**
     * subaction_button_1 to subaction_button_5 take 2131623948 to 2131623952 in order. Button n
     * therefore has the value 2131623947 + n, for example 2131623947 + 3 = 2131623950. That holds
     * only while this block stays consecutive.
     */
    public static final int subaction_button_1 = 2131623948;
    public static final int subaction_button_2 = 2131623949;
    public static final int subaction_button_3 = 2131623950;
    public static final int subaction_button_4 = 2131623951;
    public static final int subaction_button_5 = 2131623952;
    public static final int subject_linearlayout = 2131624447;
    public static final int submit_area = 2131624063;
    public static final int subtitle_container = 2131624090;
    public static final int subtitle_image = 2131624092;
    public static final int subtitle_text = 2131624091;
    public static final int swipe_refresh_layout = 2131624169;
    public static final int tabMode = 2131623979;
    public static final int tab_content = 2131624457;
    public static final int tab_content_search = 2131624458;
    public static final int tab_mes = 2131624455;
    public static final int tab_title = 2131624454;
    public static final int tabs_head_layout = 2131624456;
    /**
     * tag_block1 to tag_block3 take 2131623953 to 2131623955, followed by tag_block_empty at
     * 2131623956. The empty case is a fourth, separate ID and not a zero or null value.
     */
    public static final int tag_block1 = 2131623953;
    public static final int tag_block2 = 2131623954;
    public static final int tag_block3 = 2131623955;
    public static final int tag_block_empty = 2131623956;
    public static final int tag_card_commentator = 2131623957;
    public static final int tag_card_game = 2131623958;
    public static final int tag_card_race = 2131623959;
    public static final int tag_data = 2131623960;
    public static final int tag_normal = 2131623961;
    public static final int tag_textview = 2131624244;
    public static final int text = 2131624339;
    public static final int text2 = 2131624337;
    public static final int textCounterTextView = 2131624434;
    public static final int textEditText = 2131624432;
    public static final int textSpacerNoButtons = 2131624039;
    public static final int textView1 = 2131624194;
    public static final int text_detail = 2131624449;
    public static final int textview_name = 2131624153;
    public static final int th_tabs = 2131624348;
    public static final int time = 2131624335;
    public static final int title = 2131624032;
    public static final int titleEditText = 2131624429;
    public static final int titleLayout = 2131624428;
    public static final int title_back = 2131624156;
    public static final int title_back_subject = 2131624161;
    public static final int title_frame_layout = 2131624093;
    public static final int title_img = 2131624360;
    public static final int title_layout = 2131624155;
    public static final int title_linearlayout = 2131624152;
    public static final int title_search = 2131624158;
    public static final int title_template = 2131624035;
    public static final int title_text = 2131624157;
    public static final int title_text_subject = 2131624160;
    public static final int top = 2131624003;
    public static final int topPanel = 2131624034;
    public static final int topToBottom = 2131623967;
    public static final int tv_cancel = 2131624298;
    public static final int tv_icon = 2131624452;
    public static final int tv_live_name = 2131624207;
    public static final int tv_login_qq = 2131624297;
    public static final int tv_login_weixin = 2131624296;
    public static final int tv_qq = 2131624132;
    public static final int tv_tab = 2131624453;
    public static final int tv_tag_item_contain = 2131624241;
    public static final int tv_update_info_dialog = 2131624462;
    public static final int tv_update_title_dialog = 2131624461;
    public static final int tv_view_loading = 2131624521;
    public static final int tv_view_num = 2131624502;
    /**
     * This is the app package's own up ID, distinct from any platform constant with the same name.
     */
    public static final int up = 2131623962;
    public static final int useLogo = 2131623986;
    public static final int user_content = 2131624476;
    public static final int version = 2131624301;
    public static final int version_layout = 2131624299;
    public static final int video = 2131624082;
    public static final int video_bottom_layout = 2131624501;
    public static final int video_cancel = 2131624524;
    public static final int video_item = 2131624478;
    public static final int video_item_delete = 2131624486;
    public static final int video_item_download = 2131624488;
    public static final int video_item_duration = 2131624480;
    public static final int video_item_image = 2131624479;
    public static final int video_item_information = 2131624482;
    public static final int video_item_label = 2131624489;
    public static final int video_item_like = 2131624483;
    public static final int video_item_more = 2131624487;
    public static final int video_item_title = 2131624481;
    public static final int video_item_update = 2131624485;
    public static final int video_item_watch = 2131624484;
    public static final int video_loading = 2131624087;
    public static final int video_loading_anim = 2131624499;
    public static final int video_loading_layout = 2131624497;
    public static final int video_loading_progress = 2131624088;
    public static final int video_loading_text = 2131624089;
    public static final int video_loading_textview = 2131624500;
    public static final int video_menu = 2131624515;
    public static final int video_menu_light_close = 2131624316;
    public static final int video_menu_light_down = 2131624318;
    public static final int video_menu_light_up = 2131624317;
    public static final int video_menu_volume_down = 2131624321;
    public static final int video_menu_volume_up = 2131624320;
    public static final int video_next_hint = 2131624523;
    public static final int video_nomore_hint = 2131624522;
    public static final int video_play_state = 2131624504;
    public static final int video_progress2 = 2131624085;
    public static final int video_progress_layout = 2131624084;
    public static final int video_progress_text = 2131624086;
    public static final int video_refresh = 2131624505;
    public static final int video_root = 2131624081;
    public static final int video_screen_change = 2131624503;
    public static final int view_back = 2131624068;
    public static final int view_center = 2131624069;
    public static final int view_left = 2131624128;
    public static final int view_offset_helper = 2131623963;
    public static final int view_right = 2131624129;
    public static final int viewpage_layout = 2131624350;
    public static final int vp_pages = 2131624349;
    public static final int withText = 2131624011;
    public static final int wrap_content = 2131624017;
}
