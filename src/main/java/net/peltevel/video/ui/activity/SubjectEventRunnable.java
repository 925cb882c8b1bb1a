/*
 * Posts a SubjectEvent to the default EventBus, with 1 as its first argument and the subject id
 * parsed as an int. An id that is not numeric makes Integer.valueOf throw NumberFormatException.
 */
package net.peltevel.video.ui.activity;

import de.greenrobot.event.EventBus;

import net.peltevel.video.bean.SubjectEvent;

class SubjectEventRunnable
    implements Runnable
{

    final HomeActivity activity;
    final String subjectId;

    SubjectEventRunnable(HomeActivity activity, String subjectId)
    {
        this.activity = activity;
        this.subjectId = subjectId;
    }

    @Override
    public void run()
    {
        EventBus.getDefault().post(new SubjectEvent(1, Integer.valueOf(subjectId).intValue()));
    }
}
