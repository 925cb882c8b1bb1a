/*
 * Toggles a label's subscription when its TextView is clicked in LabelActivity. The clicked text
 * is looked up in labelCounts to get an index into labelBeans. A selected label is unsubscribed
 * and turned green, and an unselected one is subscribed and turned white. The confirm button is
 * refreshed after each toggle.
 */
package net.peltevel.video.ui.activity;

import android.view.View;
import android.widget.TextView;

import net.peltevel.video.R;
import net.peltevel.video.bean.LabelBean;

class LabelClickListener implements View.OnClickListener
  {
    final LabelActivity activity;

    LabelClickListener (LabelActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
      TextView textView = (TextView)view;
      String name = textView.getText().toString();
      // The text must be a key of labelCounts, because a missing key gives null and intValue then
      // throws.
      int index = activity.labelCounts.get(name).intValue();
      LabelBean labelBean = activity.labelBeans.get(index);
      if (activity.selectedLabels.containsKey(index))
      {
        activity.selectedLabels.remove(Integer.valueOf(index));
        activity.labelController.unsubscribe(labelBean);
        textView.setTextColor(activity.getResources().getColor(R.color.color_green_4fc396));
      } else
      {
        activity.selectedLabels.put(index, activity.labelBeans.get(index));
        activity.labelController.subscribe(labelBean);
        textView.setTextColor(activity.getResources().getColor(R.color.white));
      }
      activity.updateConfirmButton();
    }
  }
