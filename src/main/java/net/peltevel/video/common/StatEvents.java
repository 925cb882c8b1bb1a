/*
 * Maps user actions to Baidu Mobile Stat events through StatService.onEvent. Each method turns a
 * screen name, tab position or filter index into a fixed event id and label. The methods keep no
 * state and do not depend on each other. Those that take a name or index compare it with fixed
 * values and send at most one event, and unmatched input sends nothing. onEventBanner is the one
 * method that takes no context and supplies its own from IYQApplication.
 */
package net.peltevel.video.common;

import android.content.Context;

import com.baidu.mobstat.StatService;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.video.manager.IYQApplication;

/**
 * 百度Stat统计事件管理
 *
 */
public class StatEvents {

    /**
     * Used only as the log tag for the debug lines in onEventColumn and onEventGameDetail.
     */
    private static final String TAG = "BaiduStatUtils";

    /**
     * Checks name against the column titles in order and sends the first match's event, so name
     * must not be null. For example, a name of 其他 passes every earlier comparison and sends
     * v_column_other with the label 其他. Exactly two titles are compared ignoring case; all others
     * use case-sensitive equals.
     */
    public static void onEventColumn(Context context,String name) {
        if (name.equals("英雄联盟")) {
            StatService.onEvent(context, "v_column_lol", "lol");
            // Only this first branch also writes a debug log line.
            LogUtil.debug(TAG, "onEventColumn:" + name);
        } else if(name.equals("Dota2")){
            StatService.onEvent(context, "v_column_dota2", "Dota2");
        } else if(name.equals("炉石传说")){
            StatService.onEvent(context, "v_column_healstone", "healstone");
        } else if(name.equals("全民超神")){
            StatService.onEvent(context, "v_column_qmcs", "全民超神");
        }else if(name.equals("穿越火线")){
            StatService.onEvent(context, "v_column_cf", "穿越火线");
        }else if(name.equals("天天酷跑")){
            StatService.onEvent(context, "v_column_ttkp", "天天酷跑");
        }else if(name.equals("暗黑破坏神3")){
            StatService.onEvent(context, "v_column_diablo3", "暗黑破坏神3");
        }else if(name.equals("魔兽世界")){
            StatService.onEvent(context, "v_column_wow", "魔兽世界");
        }else if(name.equals("风暴英雄")){
            StatService.onEvent(context, "v_column_heroofstorm", "风暴英雄");
        }else if(name.equals("星际争霸")){
            StatService.onEvent(context, "v_column_starcraft", "星际争霸");
        }else if(name.equals("地下城与勇士")){
            StatService.onEvent(context, "v_column_dnf", "地下城与勇士");
        }else if(name.equalsIgnoreCase("使命召唤OL")){
            StatService.onEvent(context, "v_column_codol", "使命召唤OL");
        }else if(name.equals("天涯明月刀")){
            StatService.onEvent(context, "v_column_tymyd", "天涯明月刀");
        }else if(name.equals("cs:go")){
            StatService.onEvent(context, "v_column_csgo", "cs:go");
        }else if(name.equals("魔兽争霸")){
            StatService.onEvent(context, "v_column_warcraft", "魔兽争霸");
        }else if(name.equals("跑跑卡丁车")){
            StatService.onEvent(context, "v_column_ppkdc", "跑跑卡丁车");
        }else if(name.equals("剑灵")){
            StatService.onEvent(context, "v_column_bladesoul", "剑灵");
        }else if(name.equals("逆战")){
            StatService.onEvent(context, "v_column_nz", "逆战");
        }else if(name.equals("三国杀")){
            StatService.onEvent(context, "v_column_sgs", "三国杀");
        }else if(name.equals("我的世界")){
            StatService.onEvent(context, "v_column_mycraft", "我的世界");
        }else if(name.equals("300英雄")){
            StatService.onEvent(context, "v_column_300hero", "300英雄");
        }else if(name.equals("守望先锋")){
            StatService.onEvent(context, "v_column_overwatch", "守望先锋");
        }else if(name.equals("qq飞车")){
            StatService.onEvent(context, "v_column_qqfc", "qq飞车");
        }else if(name.equals("剑侠情缘网络版叁")){
            // The label sent here is a shorter form, not the matched title itself.
            StatService.onEvent(context, "v_column_jw3", "剑网三");
        }else if(name.equals("刀塔传奇")){
            StatService.onEvent(context, "v_column_dtcq", "刀塔传奇");
        }
        else if(name.equals("篮球游戏")){
            StatService.onEvent(context, "v_column_basketball", "篮球游戏");
        }else if(name.equals("足球竞技")){
            StatService.onEvent(context, "v_column_football", "足球竞技");
        }else if(name.equals("pc单机")){
            StatService.onEvent(context, "v_column_pcoffline", "pc单机");
        }
        else if(name.equals("主机游戏")){
            StatService.onEvent(context, "v_column_videogame", "主机游戏");
        }else if(name.equals("网游综合")){
            StatService.onEvent(context, "v_column_pconline", "网游综合");
        }else if(name.equals("网页游戏")){
            StatService.onEvent(context, "v_column_webgame", "网页游戏");
        }
        else if(name.equals("格斗游戏")){
            StatService.onEvent(context, "v_column_ftg", "格斗游戏");
        }else if(name.equals("棋牌娱乐")){
            StatService.onEvent(context, "v_column_card", "棋牌娱乐");
        }else if(name.equals("赛车竞技")){
            StatService.onEvent(context, "v_column_cars", "赛车竞技");
        }
        else if(name.equals("音乐游戏")){
            StatService.onEvent(context, "v_column_music", "音乐游戏");
        }else if(name.equals("射击游戏")){
            StatService.onEvent(context, "v_column_psg", "射击游戏");
        }else if(name.equals("怀旧游戏")){
            StatService.onEvent(context, "v_column_classic", "怀旧游戏");
        }
        else if(name.equalsIgnoreCase("MOBA综合")){
            StatService.onEvent(context, "v_column_Moba", "MOBA综合");
        }else if(name.equals("战争模拟")){
            StatService.onEvent(context, "v_column_war", "战争模拟");
        }else if(name.equals("美女娱乐")){
            StatService.onEvent(context, "v_column_girls", "美女娱乐");
        }
        else if(name.equals("其他")){
            StatService.onEvent(context, "v_column_other", "其他");
        }
        else if(name.equals("触手")){
            // The same title appears among the filters in onEventGameDetail, where it sends a
            // different event id.
            StatService.onEvent(context, "v_column_chushou", "触手");
        }
    }

    public static void onEventLiveList(Context context) {
        StatService.onEvent(context, "v_floatbtn_click ", "悬浮按钮");
    }

    public static void onEventLiveSwitch(Context context) {
        StatService.onEvent(context, "v_fullscreen_ anchorlist", "全屏切换直播");
    }

    public static void onEventMax(Context context) {
        // Paired with onEventMin: full screen and minimizing each have their own event id.
        StatService.onEvent(context, "v_video_fullscreen", "max");
    }

    public static void onEventMin(Context context) {
        StatService.onEvent(context, "v_video_minimization", "min");
    }

    /**
     * 推荐直播
     */
    public static void onEventRecommend(Context context) {
        StatService.onEvent(context, "v_video_recommend", "推荐直播");
    }

    /**
     * 关注直播
     */
    public static void onEventFollow(Context context) {
        StatService.onEvent(context, "v_video_flow", "关注");
    }

    public static void onEventSearchStart(Context context) {
        //开始搜索
        StatService.onEvent(context, "v_btn_seach", "搜索");
    }

    public static void onEventSearch(Context context) {
        //搜索成功
        StatService.onEvent(context, "v_seachresult_click", "搜索成功");
    }

    /**
     * Positions 0 to 2 select the three tab-bar events, and any other position sends nothing.
     */
    public static void onEventTabBar(Context context, int position) {
        if (position == 0) {
            StatService.onEvent(context, "v_tabbar_main", "打开首页页面");
        } else if (position == 1) {
            StatService.onEvent(context, "v_tabbar_column", "打开栏目页面");
        } else if (position == 2) {
            StatService.onEvent(context, "v_tabbar_mine", "打开我的页面");
        }
    }

    /**
     * title must not be null, because toString is called before any comparison. The match relies
     * on the CharSequence's own equals, which compares text when title is a String.
     */
    public static void onEventGameDetail(Context context, CharSequence title) {
        LogUtil.debug(TAG, "onEventGameDetail:" + title.toString());
        if (title.equals("斗鱼")) {
            StatService.onEvent(context, "v_btn_filter_douyu", "斗鱼");
        } else if (title.equals("战旗")) {
            StatService.onEvent(context, "v_btn_filter_zhanqi", "战旗");
        } else if (title.equals("虎牙")) {
            StatService.onEvent(context, "v_btn_filter_huya", "虎牙");
        } else if (title.equals("龙珠")) {
            StatService.onEvent(context, "v_btn_filter_longzhu", "龙珠");
        } else if (title.equals("熊猫")) {
            StatService.onEvent(context, "v_btn_filter_panda", "熊猫");
        } else if (title.equals("触手")) {
            StatService.onEvent(context, "v_btn_filter_chushou", "触手");
        }
    }

    /**
     * Types 0 to 3 pick the four column-filter events in the order written, and any other value
     * sends nothing.
     */
    public static void onEventColumnFilter(Context context, int type) {
        if (type == 0) {
            StatService.onEvent(context, "v_btn_filter_common", "栏目热门");
        } else if (type == 1) {
            StatService.onEvent(context, "v_btn_filter_mobile", "栏目手游");
        } else if (type == 2) {
            StatService.onEvent(context, "v_btn_filter_online", "栏目网游");
        } else if (type == 3) {
            StatService.onEvent(context, "v_btn_filter_videogame", "栏目单机");
        }
    }

    public static void onEventBanner() {
        // Takes its context from IYQApplication.getAppContext, so callers pass none.
        StatService.onEvent(IYQApplication.getAppContext(), "v_banner", "首页banner点击");
    }

    /**
     * Position 0 sends the follow event and 1 sends the history event; other positions send
     * nothing.
     */
    public static void onEventMine(Context context, int position) {
        if (position == 0) {
            StatService.onEvent(context, "v_btn_mine_follow", "关注");
        } else if (position == 1) {

            StatService.onEvent(context, "v_btn_mine_history", "历史");
        }
    }

    /**
     * name must not be null. Only the first two branches use the four-argument overload with an
     * explicit count of 1; the rest use the three-argument form. Unlisted names send nothing.
     */
    public static void onEventMainGame(Context context, String name) {
        if (name.equals("英雄联盟")) {
            StatService.onEvent(context, "v_main_lol", "lol", 1);

        } else if (name.equals("Dota2")) {
            StatService.onEvent(context, "v_main_dota2", "Dota2", 1);

        } else if (name.equals("炉石传说")) {
            StatService.onEvent(context, "v_main_healstone", "healstone");

        } else if (name.equals("手游综合")) {
            StatService.onEvent(context, "v_main_mobile", "mobile");

        } else if (name.equals("风暴英雄")) {
            StatService.onEvent(context, "v_main_heroofstorm", "heroofstorm");

        } else if (name.equals("格斗游戏")) {
            StatService.onEvent(context, "v_main_ftg", "ftg");

        }
    }

    public static void onEventMainFollow(Context context) {
        // Has its own id, separate from onEventFollow and the follow entry of onEventMine, so
        // follow taps reported here are counted apart.
        StatService.onEvent(context, "v_main_follow", "首页点击关注");
    }

    /**
     * These are the "more" button counterparts of the same six sections as onEventMainGame. name
     * must not be null, and unlisted names send nothing.
     */
    public static void onEventMore(Context context, String name) {
        if (name.equals("英雄联盟")) {
            // These ids put the section key first and _more last, while onEventMainGame uses a
            // v_main_ prefix, so the two methods never send the same id.
            StatService.onEvent(context, "v_lol_more", "lol_more");
        } else if (name.equals("Dota2")) {
            StatService.onEvent(context, "v_dota2_more", "Dota2_more");

        } else if (name.equals("炉石传说")) {
            StatService.onEvent(context, "v_healstone_more", "healstone_more");

        } else if (name.equals("手游综合")) {
            StatService.onEvent(context, "v_mobile_more", "mobile_more");

        } else if (name.equals("风暴英雄")) {
            StatService.onEvent(context, "v_heroofstorm_more", "heroofstorm_more");

        } else if (name.equals("格斗游戏")) {
            StatService.onEvent(context, "v_ftg_more", "ftg_more");

        }

    }
}
