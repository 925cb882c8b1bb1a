/*
 * Starts subscribe and unsubscribe calls for five subscribable kinds. Each public method maps the
 * object's runtime class to a type code from 0 to 4 and passes it, with the object, to a request
 * run through DataServiceHelper. SubscribeRequest reads the code to choose the endpoint and the
 * cast, and it reports back through the package-visible callback field. Each call overwrites
 * subType, so the request copies the code when it is built instead of reading the field later.
 */
package net.peltevel.video.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import net.peltevel.lib.request.DataServiceHelper;
import net.peltevel.video.bean.BaseGame;
import net.peltevel.video.bean.BaseVideoBean;
import net.peltevel.video.bean.Commentator;
import net.peltevel.video.bean.EnableSubed;
import net.peltevel.video.bean.LabelBean;
import net.peltevel.video.bean.Match;
import net.peltevel.video.common.SocialLogin;

public class SubscribeManager {
    private String tag = "SubUtils";
    private Context context;
    private SocialLogin activityHelper;
    SubscribeCallback callback;
    int subType;

    public SubscribeManager(Context context, SubscribeCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Only this constructor creates the SocialLogin helper; a manager built from a plain Context
     * has none.
     */
    public SubscribeManager(FragmentActivity context, SubscribeCallback callback) {
        this.context = context;
        this.callback = callback;
        activityHelper = new SocialLogin(context, context);
    }

    /**
     * Checks run in order and the first match sets the code; the code must stay in step with the
     * switch cases in SubscribeRequest.getRequest.
     */
    public void subscribe(EnableSubed subObj) {
    	if (subObj instanceof BaseGame) {// 游戏频道
            subType = 0;
        } else if (subObj instanceof Commentator) {// 解说
            subType = 1;
        } else if (subObj instanceof Match) {// 赛事
            subType = 2;
        } else if (subObj instanceof LabelBean) {// 自定义频道(标签)
            subType = 3;
        }else if (subObj instanceof BaseVideoBean) {// 视频
            subType = 4;
        }
        // The request keeps the object itself, so a success can flip its subscribed flag.
        DataServiceHelper.execute(new SubscribeRequest(this,subObj,subType));
    }

    public void unsubscribe(EnableSubed subObj) {
        if (subObj instanceof BaseGame) {// 游戏频道
            subType = 0;
        } else if (subObj instanceof Commentator) {// 解说
            subType = 1;
        } else if (subObj instanceof Match) {// 赛事
            subType = 2;
        } else if (subObj instanceof LabelBean) {// 自定义频道(标签)
            subType = 3;
        }else if (subObj instanceof BaseVideoBean) {// 视频
            subType = 4;
        }
        // Same mapping as subscribe, but DeleteFeedRequest takes the type before the object.
        DataServiceHelper.execute(new DeleteFeedRequest(this,subType,subObj));
    }

}
