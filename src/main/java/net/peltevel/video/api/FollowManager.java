/*
 * Starts follow and unfollow requests for an anchor and holds the state those requests read back:
 * the listener, the database session and the current type. addFollow and deleteFollow set type to
 * 0 for an Anchor and leave it as it was for other data. Each then hands a new request to
 * DataServiceHelper.
 */
package net.peltevel.video.api;

import android.content.Context;

import net.peltevel.lib.basecommon.db.DatabaseSession;
import net.peltevel.lib.request.DataServiceHelper;
import net.peltevel.video.bean.Anchor;

public  class FollowManager{
	FollowListener listener;
    int type;
    DatabaseSession dbHelper;
    public FollowManager(Context context,
                         FollowListener listener){
        setListener(listener);
        dbHelper =  DatabaseSession.getInstance(context);
    }

    public void addFollow(Object data) {
         if (data instanceof Anchor) {
            type = 0;
        }
        DataServiceHelper.execute(new AddFollowRequest(this,
                type, data));
    }



    public void setListener(FollowListener listener) {
        this.listener = listener;
    }

    public void deleteFollow(Object data) {
        if (data instanceof Anchor) {
            type = 0;
        }
        DataServiceHelper.execute(new DeleteFollowRequest(
                this, type, data));
    }


}
