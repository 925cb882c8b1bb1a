package net.peltevel.video;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class layout {
        public static final int abc_action_bar_title_item=0x7f040000;
        public static final int abc_action_bar_up_container=0x7f040001;
        public static final int abc_action_bar_view_list_nav_layout=0x7f040002;
        public static final int abc_action_menu_item_layout=0x7f040003;
        public static final int abc_action_menu_layout=0x7f040004;
        public static final int abc_action_mode_bar=0x7f040005;
        public static final int abc_action_mode_close_item_material=0x7f040006;
        public static final int abc_activity_chooser_view=0x7f040007;
        public static final int abc_activity_chooser_view_list_item=0x7f040008;
        public static final int abc_alert_dialog_material=0x7f040009;
        public static final int abc_dialog_title_material=0x7f04000a;
        public static final int abc_expanded_menu_layout=0x7f04000b;
        public static final int abc_list_menu_item_checkbox=0x7f04000c;
        public static final int abc_list_menu_item_icon=0x7f04000d;
        public static final int abc_list_menu_item_layout=0x7f04000e;
        public static final int abc_list_menu_item_radio=0x7f04000f;
        public static final int abc_popup_menu_item_layout=0x7f040010;
        public static final int abc_screen_content_include=0x7f040011;
        public static final int abc_screen_simple=0x7f040012;
        public static final int abc_screen_simple_overlay_action_mode=0x7f040013;
        public static final int abc_screen_toolbar=0x7f040014;
        public static final int abc_search_dropdown_item_icons_2line=0x7f040015;
        public static final int abc_search_view=0x7f040016;
        public static final int abc_select_dialog_material=0x7f040017;
        public static final int abc_simple_dropdown_hint=0x7f040018;
        public static final int about_fragment=0x7f040019;
        public static final int activity_base_es=0x7f04001a;
        public static final int activity_fullscreen=0x7f04001b;
        public static final int activity_video=0x7f04001c;
        public static final int activity_video_landscape=0x7f04001d;
        public static final int base_viewpage_fragment=0x7f04001e;
        public static final int brightness_volumn=0x7f04001f;
        public static final int cache_dialog=0x7f040020;
        public static final int clearcache_dialog=0x7f040021;
        public static final int comm_detail=0x7f040022;
        public static final int commentator=0x7f040023;
        public static final int concerned_fragment=0x7f040024;
        public static final int data_empty=0x7f040025;
        public static final int delete_layout=0x7f040026;
        public static final int design_navigation_item=0x7f040027;
        public static final int design_navigation_item_header=0x7f040028;
        public static final int design_navigation_item_separator=0x7f040029;
        public static final int design_navigation_item_subheader=0x7f04002a;
        public static final int design_navigation_menu=0x7f04002b;
        public static final int divide_layout=0x7f04002c;
        public static final int empty_layout=0x7f04002d;
        public static final int expand_layout=0x7f04002e;
        public static final int favour_unfavour_gray_layout=0x7f04002f;
        public static final int favour_unfavour_gray_layout2=0x7f040030;
        public static final int favour_unfavour_layout=0x7f040031;
        public static final int feedback_fragment=0x7f040032;
        public static final int first_time_guide_view=0x7f040033;
        public static final int float_header_layout=0x7f040034;
        public static final int footerview=0x7f040035;
        public static final int fragment_base_recycleview=0x7f040036;
        public static final int fragment_base_swiperefresh=0x7f040037;
        public static final int fragment_base_swiperefresh_float=0x7f040038;
        public static final int fragment_tabs=0x7f040039;
        public static final int guide_page_item=0x7f04003a;
        public static final int header_detail_layout=0x7f04003b;
        public static final int header_layout=0x7f04003c;
        public static final int header_viewpager_layout=0x7f04003d;
        public static final int history_fragment=0x7f04003e;
        public static final int home_column_layout=0x7f04003f;
        public static final int home_layout=0x7f040040;
        public static final int hotword_layout=0x7f040041;
        public static final int imageview_items_layout=0x7f040042;
        public static final int index_layout=0x7f040043;
        public static final int init_layout=0x7f040044;
        public static final int item_bigimage_layout=0x7f040045;
        public static final int item_label_concern_layout=0x7f040046;
        public static final int item_layout_column=0x7f040047;
        public static final int item_live_concern_layout=0x7f040048;
        public static final int item_live_history_layout=0x7f040049;
        public static final int item_recommend_result=0x7f04004a;
        public static final int item_search_result=0x7f04004b;
        public static final int item_tagview=0x7f04004c;
        public static final int label_layout=0x7f04004d;
        public static final int label_video_item_layout=0x7f04004e;
        public static final int layout_snackbar=0x7f04004f;
        public static final int layout_snackbar_include=0x7f040050;
        public static final int listview_footer=0x7f040051;
        public static final int live_card_item=0x7f040052;
        public static final int live_footer_layout=0x7f040053;
        public static final int live_fragment=0x7f040054;
        public static final int live_fragment_head_layout=0x7f040055;
        public static final int live_fragment_layout=0x7f040056;
        public static final int live_fragment_new_layout=0x7f040057;
        public static final int live_item=0x7f040058;
        public static final int live_layout=0x7f040059;
        public static final int live_more_layout=0x7f04005a;
        public static final int live_notification=0x7f04005b;
        public static final int loading_dialog=0x7f04005c;
        public static final int loading_layout=0x7f04005d;
        public static final int loadmore_layout=0x7f04005e;
        public static final int login_hint_layout=0x7f04005f;
        public static final int login_layout=0x7f040060;
        public static final int main_layout=0x7f040061;
        public static final int media_controller=0x7f040062;
        public static final int media_controller_menu=0x7f040063;
        public static final int mediacontroller=0x7f040064;
        public static final int new_data_toast=0x7f040065;
        public static final int normal_title_bar=0x7f040066;
        public static final int notification_media_action=0x7f040067;
        public static final int notification_media_cancel_action=0x7f040068;
        public static final int notification_template_big_media=0x7f040069;
        public static final int notification_template_big_media_narrow=0x7f04006a;
        public static final int notification_template_lines=0x7f04006b;
        public static final int notification_template_media=0x7f04006c;
        public static final int notification_template_part_chronometer=0x7f04006d;
        public static final int notification_template_part_time=0x7f04006e;
        public static final int notify_update_app=0x7f04006f;
        public static final int notify_update_content=0x7f040070;
        public static final int pager_with_tabs=0x7f040071;
        public static final int picture_page=0x7f040072;
        public static final int point=0x7f040073;
        public static final int prompt_word_item=0x7f040074;
        public static final int race_title_bar=0x7f040075;
        public static final int rater_layout=0x7f040076;
        public static final int recording_layout=0x7f040077;
        public static final int recycler_header_layout=0x7f040078;
        public static final int recycleview_item=0x7f040079;
        public static final int recycleview_item2=0x7f04007a;
        public static final int search_bar=0x7f04007b;
        public static final int search_bar3=0x7f04007c;
        public static final int search_head_prompt=0x7f04007d;
        public static final int search_page2=0x7f04007e;
        public static final int search_page_layout=0x7f04007f;
        public static final int search_recommend_layout=0x7f040080;
        public static final int search_result_end=0x7f040081;
        public static final int search_result_fragment=0x7f040082;
        public static final int search_result_head=0x7f040083;
        public static final int search_word_item=0x7f040084;
        public static final int searched_result_head=0x7f040085;
        public static final int select_dialog_item_material=0x7f040086;
        public static final int select_dialog_multichoice_material=0x7f040087;
        public static final int select_dialog_singlechoice_material=0x7f040088;
        public static final int setting_fragment=0x7f040089;
        public static final int share_dialog=0x7f04008a;
        public static final int share_item=0x7f04008b;
        public static final int skyblue_editpage=0x7f04008c;
        public static final int skyblue_editpage_at_layout=0x7f04008d;
        public static final int skyblue_editpage_inc_image_layout=0x7f04008e;
        public static final int skyblue_share_actionbar=0x7f04008f;
        public static final int skyblue_share_platform_list=0x7f040090;
        public static final int skyblue_share_platform_list_item=0x7f040091;
        public static final int sliding_tab_item=0x7f040092;
        public static final int sliding_tab_item_orange=0x7f040093;
        public static final int sliding_tab_item_small=0x7f040094;
        public static final int sliding_tab_item_white=0x7f040095;
        public static final int subject_layout=0x7f040096;
        public static final int support_simple_spinner_dropdown_item=0x7f040097;
        public static final int tab=0x7f040098;
        public static final int tab_indicator=0x7f040099;
        public static final int tab_layout=0x7f04009a;
        public static final int tabs_layout=0x7f04009b;
        public static final int title_layout=0x7f04009c;
        public static final int update_dialog=0x7f04009d;
        public static final int user_fragment=0x7f04009e;
        public static final int user_fragment1=0x7f04009f;
        public static final int user_head_layout=0x7f0400a0;
        public static final int video_list_history_item=0x7f0400a1;
        public static final int video_list_history_item1=0x7f0400a2;
        public static final int video_list_item=0x7f0400a3;
        public static final int video_list_item5=0x7f0400a4;
        public static final int video_list_item6=0x7f0400a5;
        public static final int video_list_item7=0x7f0400a6;
        public static final int video_live_detail_layout=0x7f0400a7;
        public static final int video_loading_before=0x7f0400a8;
        public static final int video_play_bottombar=0x7f0400a9;
        public static final int video_play_live=0x7f0400aa;
        public static final int video_play_topbar=0x7f0400ab;
        public static final int view_loading=0x7f0400ac;
        public static final int wifi_dialog=0x7f0400ad;
    }
    public static final class menu {
        public static final int base_es=0x7f0f0000;
    }
    public static final class mipmap {
        public static final int ic_launcher_peltevel=0x7f030000;
    }
    public static final class raw {
        public static final int imgview_diamond=0x7f060000;
        public static final int imgview_heart=0x7f060001;
        public static final int imgview_hexagon=0x7f060002;
        public static final int imgview_octogon=0x7f060003;
        public static final int imgview_pentagon=0x7f060004;
        public static final int imgview_star=0x7f060005;
        public static final int libarm=0x7f060006;
        public static final int newdatatoast=0x7f060007;
        public static final int notificationsound=0x7f060008;
    }
    public static final class string {
        public static final int Current_Version=0x7f07000d;
        public static final int Generic_Version=0x7f07000e;
        public static final int VideoView_error_button=0x7f07000f;
        public static final int VideoView_error_text_invalid_progressive_playback=0x7f070010;
        public static final int VideoView_error_text_unknown=0x7f070011;
        public static final int VideoView_error_title=0x7f070012;
        public static final int abc_action_bar_home_description=0x7f070000;
        public static final int abc_action_bar_home_description_format=0x7f070013;
        public static final int abc_action_bar_home_subtitle_description_format=0x7f070014;
        public static final int abc_action_bar_up_description=0x7f070001;
        public static final int abc_action_menu_overflow_description=0x7f070002;
        public static final int abc_action_mode_done=0x7f070003;
        public static final int abc_activity_chooser_view_see_all=0x7f070004;
        public static final int abc_activitychooserview_choose_application=0x7f070005;
        public static final int abc_search_hint=0x7f070015;
        public static final int abc_searchview_description_clear=0x7f070006;
        public static final int abc_searchview_description_query=0x7f070007;
        public static final int abc_searchview_description_search=0x7f070008;
        public static final int abc_searchview_description_submit=0x7f070009;
        public static final int abc_searchview_description_voice=0x7f07000a;
        public static final int abc_shareactionprovider_share_with=0x7f07000b;
        public static final int abc_shareactionprovider_share_with_application=0x7f07000c;
        public static final int abc_toolbar_collapse_description=0x7f070016;
        public static final int about_text=0x7f070017;
        public static final int action_settings=0x7f070018;
        public static final int alipay=0x7f070019;
        public static final int alipay_client_inavailable=0x7f07001a;
        public static final int app_name=0x7f07001b;
        public static final int app_update=0x7f07001c;
        public static final int appbar_scrolling_view_behavior=0x7f07001d;
        public static final int attention=0x7f07001e;
        public static final int back_exit_tips=0x7f07001f;
        public static final int baidutieba=0x7f070020;
        public static final int baidutieba_client_inavailable=0x7f070021;
        public static final int banner=0x7f070022;
        public static final int banner_type=0x7f070023;
        public static final int basic_settings=0x7f070024;
        public static final int bluetooth=0x7f070025;
        public static final int cache_information=0x7f070026;
        public static final int cache_text=0x7f070027;
        public static final int cancel=0x7f070028;
        public static final int check_text=0x7f070029;
        public static final int clear_history=0x7f07002a;
        public static final int collection=0x7f07002b;
        public static final int collection_type=0x7f07002c;
        public static final int color_dark_3c474d=0x7f07002d;
        public static final int comm_detail=0x7f07002e;
        public static final int commentary=0x7f07002f;
        public static final int commentary_type=0x7f070030;
        public static final int concerned_player=0x7f070031;
        public static final int content_desc_lock=0x7f070032;
        public static final int delete_all=0x7f070033;
        public static final int dot_circle=0x7f070034;
        public static final int douban=0x7f070035;
        public static final int down_more=0x7f070036;
        public static final int download_app_notify_finish_content=0x7f070037;
        public static final int download_app_notify_finish_title=0x7f070038;
        public static final int download_app_notify_info_error=0x7f070039;
        public static final int download_app_notify_ticker=0x7f07003a;
        public static final int download_app_notify_ticker_error=0x7f07003b;
        public static final int download_app_notify_title=0x7f07003c;
        public static final int dropbox=0x7f07003d;
        public static final int dummy_button=0x7f07003e;
        public static final int dummy_content=0x7f07003f;
        public static final int email=0x7f070040;
        public static final int empty_follow_info=0x7f070041;
        public static final int empty_follow_info2=0x7f070042;
        public static final int empty_history_info=0x7f070043;
        public static final int empty_history_info2=0x7f070044;
        public static final int error_hint=0x7f070045;
        public static final int evernote=0x7f070046;
        public static final int exit_login=0x7f070047;
        public static final int facebook=0x7f070048;
        public static final int facebookmessenger=0x7f070049;
        public static final int feedback=0x7f07004a;
        public static final int feedback_address=0x7f07004b;
        public static final int feedback_address_more=0x7f07004c;
        public static final int feedback_message=0x7f07004d;
        public static final int feedback_text=0x7f07004e;
        public static final int file_explorer_sdcard_not_available=0x7f07004f;
        public static final int finish=0x7f070050;
        public static final int flickr=0x7f070051;
        public static final int follow=0x7f070052;
        public static final int format_before_year=0x7f070053;
        public static final int format_before_yesterday=0x7f070054;
        public static final int format_day_ago=0x7f070055;
        public static final int format_hours_ago=0x7f070056;
        public static final int format_minutes_ago=0x7f070057;
        public static final int format_unknown=0x7f070058;
        public static final int format_yesterday=0x7f070059;
        public static final int foursquare=0x7f07005a;
        public static final int game=0x7f07005b;
        public static final int game_detail=0x7f07005c;
        public static final int game_type=0x7f07005d;
        public static final int game_type_hand=0x7f07005e;
        public static final int game_type_hot=0x7f07005f;
        public static final int game_type_offline=0x7f070060;
        public static final int game_type_online=0x7f070061;
        public static final int google_plus_client_inavailable=0x7f070062;
        public static final int googleplus=0x7f070063;
        public static final int hello_world=0x7f070064;
        public static final int hero=0x7f070065;
        public static final int hero_type=0x7f070066;
        public static final int history=0x7f070067;
        public static final int image_view_content_description=0x7f070068;
        public static final int init_decoders=0x7f070069;
        public static final int instagram=0x7f07006a;
        public static final int instagram_client_inavailable=0x7f07006b;
        public static final int instapager_email_or_password_incorrect=0x7f07006c;
        public static final int instapaper=0x7f07006d;
        public static final int instapaper_email=0x7f07006e;
        public static final int instapaper_login=0x7f07006f;
        public static final int instapaper_logining=0x7f070070;
        public static final int instapaper_pwd=0x7f070071;
        public static final int kaixin=0x7f070072;
        public static final int kakaostory=0x7f070073;
        public static final int kakaostory_client_inavailable=0x7f070074;
        public static final int kakaotalk=0x7f070075;
        public static final int kakaotalk_client_inavailable=0x7f070076;
        public static final int laiwang=0x7f070077;
        public static final int laiwang_client_inavailable=0x7f070078;
        public static final int laiwangmoments=0x7f070079;
        public static final int latest_version=0x7f07007a;
        public static final int line=0x7f07007b;
        public static final int line_client_inavailable=0x7f07007c;
        public static final int linkedin=0x7f07007d;
        public static final int list_empty_hint=0x7f07007e;
        public static final int list_friends=0x7f07007f;
        public static final int live=0x7f070080;
        public static final int live_more=0x7f070081;
        public static final int live_now=0x7f070082;
        public static final int load_empty=0x7f070083;
        public static final int load_error=0x7f070084;
        public static final int load_full=0x7f070085;
        public static final int load_ing=0x7f070086;
        public static final int load_more=0x7f070087;
        public static final int login_by_qq=0x7f070088;
        public static final int login_by_weixin=0x7f070089;
        public static final int login_fail=0x7f07008a;
        public static final int login_hint=0x7f07008b;
        public static final int lol_string=0x7f07008c;
        public static final int manual_check_update_error=0x7f07008d;
        public static final int mediacontroller_play_pause=0x7f07008e;
        public static final int menu_logining=0x7f07008f;
        public static final int mian_update_version_dialog_title=0x7f070090;
        public static final int mingdao=0x7f070091;
        public static final int mingdao_share_content=0x7f070092;
        public static final int multi_share=0x7f070093;
        public static final int net_error=0x7f070094;
        public static final int neteasemicroblog=0x7f070095;
        public static final int new_data_toast_message=0x7f070096;
        public static final int new_data_toast_none=0x7f070097;
        public static final int newest=0x7f070098;
        public static final int next_prompt=0x7f070099;
        public static final int no_network_message=0x7f07009a;
        public static final int no_prompt=0x7f07009b;
        public static final int offline=0x7f07009c;
        public static final int other_settings=0x7f07009d;
        public static final int permission_group_tools_description=0x7f07009e;
        public static final int permission_group_tools_label=0x7f07009f;
        public static final int permission_receive_messages_description=0x7f0700a0;
        public static final int permission_receive_messages_label=0x7f0700a1;
        public static final int permission_write_providers_description=0x7f0700a2;
        public static final int permission_write_providers_label=0x7f0700a3;
        public static final int pinterest=0x7f0700a4;
        public static final int pinterest_client_inavailable=0x7f0700a5;
        public static final int plat_login_error=0x7f0700a6;
        public static final int pocket=0x7f0700a7;
        public static final int prompt=0x7f0700a8;
        public static final int pull_to_refresh=0x7f0700a9;
        public static final int push_text=0x7f0700aa;
        public static final int qq=0x7f0700ab;
        public static final int qq_client_inavailable=0x7f0700ac;
        public static final int qq_login_fail=0x7f0700ad;
        public static final int qq_login_success=0x7f0700ae;
        public static final int qzone=0x7f0700af;
        public static final int recent_popular=0x7f0700b0;
        public static final int recommend_live_video=0x7f0700b1;
        public static final int recording=0x7f0700b2;
        public static final int recording_more=0x7f0700b3;
        public static final int refreshing=0x7f0700b4;
        public static final int release_to_refresh=0x7f0700b5;
        public static final int renren=0x7f0700b6;
        public static final int score=0x7f0700b7;
        public static final int search_history=0x7f0700b8;
        public static final int search_more=0x7f0700b9;
        public static final int search_more2=0x7f0700ba;
        public static final int search_no_result=0x7f0700bb;
        public static final int select_a_friend=0x7f0700bc;
        public static final int select_one_plat_at_least=0x7f0700bd;
        public static final int send=0x7f0700be;
        public static final int setting_check_update_error=0x7f0700bf;
        public static final int setting_loading_update=0x7f0700c0;
        public static final int shake2share=0x7f0700c1;
        public static final int share=0x7f0700c2;
        public static final int share_canceled=0x7f0700c3;
        public static final int share_completed=0x7f0700c4;
        public static final int share_failed=0x7f0700c5;
        public static final int share_text=0x7f0700c6;
        public static final int share_title_detail=0x7f0700c7;
        public static final int share_to=0x7f0700c8;
        public static final int share_to_baidutieba=0x7f0700c9;
        public static final int share_to_mingdao=0x7f0700ca;
        public static final int share_to_qq=0x7f0700cb;
        public static final int share_to_qzone=0x7f0700cc;
        public static final int share_to_qzone_default=0x7f0700cd;
        public static final int sharing=0x7f0700ce;
        public static final int shortmessage=0x7f0700cf;
        public static final int sina_login_fail=0x7f0700d0;
        public static final int sina_login_success=0x7f0700d1;
        public static final int sinaweibo=0x7f0700d2;
        public static final int sohumicroblog=0x7f0700d3;
        public static final int sohusuishenkan=0x7f0700d4;
        public static final int ssdk_recomm_app_friends_title=0x7f0700d5;
        public static final int ssdk_recomm_click_for_more=0x7f0700d6;
        public static final int ssdk_recomm_close=0x7f0700d7;
        public static final int ssdk_recomm_download=0x7f0700d8;
        public static final int ssdk_recomm_friends_sharing=0x7f0700d9;
        public static final int ssdk_recomm_share_before_date=0x7f0700da;
        public static final int ssdk_recomm_share_before_hour=0x7f0700db;
        public static final int ssdk_recomm_share_before_minute=0x7f0700dc;
        public static final int ssdk_recomm_share_before_second=0x7f0700dd;
        public static final int ssdk_recomm_share_completed=0x7f0700de;
        public static final int ssdk_recomm_share_failed=0x7f0700df;
        public static final int ssdk_recomm_share_msg_link=0x7f0700e0;
        public static final int ssdk_recomm_share_share_to_another_plats=0x7f0700e1;
        public static final int ssdk_recomm_share_to=0x7f0700e2;
        public static final int ssdk_recomm_today_news=0x7f0700e3;
        public static final int ssdk_recomm_view_count=0x7f0700e4;
        public static final int ssdk_recomm_webpage_def_title=0x7f0700e5;
        public static final int status_bar_notification_info_overflow=0x7f0700e6;
        public static final int submit=0x7f0700e7;
        public static final int tab_discover=0x7f0700e8;
        public static final int tab_home=0x7f0700e9;
        public static final int tab_label_anchor=0x7f0700ea;
        public static final int tab_label_hero=0x7f0700eb;
        public static final int tab_label_match=0x7f0700ec;
        public static final int tab_live=0x7f0700ed;
        public static final int tab_live_detail=0x7f0700ee;
        public static final int tab_mine=0x7f0700ef;
        public static final int tab_record=0x7f0700f0;
        public static final int tag_hint=0x7f0700f1;
        public static final int take_look=0x7f0700f2;
        public static final int tencentweibo=0x7f0700f3;
        public static final int text_no_market=0x7f0700f4;
        public static final int tumblr=0x7f0700f5;
        public static final int twitter=0x7f0700f6;
        public static final int unknow=0x7f0700f7;
        public static final int up_less=0x7f0700f8;
        public static final int update_explain=0x7f0700f9;
        public static final int update_new_version_ticker=0x7f0700fa;
        public static final int use_login_button=0x7f0700fb;
        public static final int user_center_modify_nickname_session_error=0x7f0700fc;
        public static final int user_settings=0x7f0700fd;
        public static final int version_introduce=0x7f0700fe;
        public static final int video_cannot_play=0x7f0700ff;
        public static final int video_crop=0x7f070100;
        public static final int video_fit_screen=0x7f070101;
        public static final int video_layout_buffering_progress=0x7f070102;
        public static final int video_layout_loading=0x7f070103;
        public static final int video_layout_loading2=0x7f070104;
        public static final int video_original=0x7f070105;
        public static final int video_screen_locked=0x7f070106;
        public static final int video_screen_unlocked=0x7f070107;
        public static final int video_screenshot_failed=0x7f070108;
        public static final int video_screenshot_save_in=0x7f070109;
        public static final int video_stretch=0x7f07010a;
        public static final int vitamio_init_decoders=0x7f07010b;
        public static final int vitamio_library_app_name=0x7f07010c;
        public static final int vkontakte=0x7f07010d;
        public static final int website=0x7f07010e;
        public static final int wechat=0x7f07010f;
        public static final int wechat_client_inavailable=0x7f070110;
        public static final int wechatfavorite=0x7f070111;
        public static final int wechatmoments=0x7f070112;
        public static final int weibo_oauth_regiseter=0x7f070113;
        public static final int weibo_upload_content=0x7f070114;
        public static final int weixin_login_fail=0x7f070115;
        public static final int weixin_login_success=0x7f070116;
        public static final int whatsapp=0x7f070117;
        public static final int whatsapp_client_inavailable=0x7f070118;
        public static final int wifi_prompt=0x7f070119;
        public static final int wifi_text=0x7f07011a;
        public static final int wonderful_live=0x7f07011b;
        public static final int yixin=0x7f07011c;
        public static final int yixin_client_inavailable=0x7f07011d;
        public static final int yixinmoments=0x7f07011e;
        public static final int youdao=0x7f07011f;
    }
    /**
     * Each constant names one view ID for this app. They are compile-time int constants, so javac
     * copies the number into every class that uses them. Changing a value here only reaches those
     * classes once they are compiled again. Each value must equal the ID that the app's resource table
     * gives the same name. If it does not, findViewById looks up a different number and finds another
     * view or none. The class is final and has only static fields, so nothing creates or subclasses
     * it.
     */
    public static final class id {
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
    /**
     * Each field holds an Android resource ID of the form 0xPPTTEEEE: package byte, type byte, entry
     * index. Every ID in this class has package 0x7F and type 0x0D, so a value can be checked by that
     * prefix alone.
     */
    public static final class color {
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
        public color() {
        }
    }
    /**
     * Each field is an Android resource ID, 0xPPTTEEEE, with package 0x7F and type 0x08 for every
     * entry here. The type byte differs from the color table's 0x0D, so a dimension ID and a color ID
     * never share a value.
     */
    public static final class dimen {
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
        public dimen() {
        }
    }
}
