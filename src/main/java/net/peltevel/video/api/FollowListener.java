/*
 * Reports follow and unfollow success or failure, passing back the request's int type.
 */
package net.peltevel.video.api;

public interface FollowListener {

    public void onFollowFailed(int type);

    public void onFollowed(int type);


    public void onUnfollowed(int type);

    public void onUnfollowFailed(int type);
}
