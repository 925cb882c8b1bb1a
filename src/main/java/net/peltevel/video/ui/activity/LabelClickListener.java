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
      TextView textview = (TextView)view;
      String s = ((TextView)view).getText().toString();
      // The label text must be a key in labelCounts. Otherwise unboxing the missing value throws
      // NullPointerException.
      int i = ((Integer)activity.labelCounts.get(s)).intValue();
      LabelBean labelbean = (LabelBean)activity.labelBeans.get(i);
      // A click toggles the selection: a selected label is removed, and an unselected one is
      // added.
      if (activity.selectedLabels.containsKey(i))
      {
        activity.selectedLabels.remove(Integer.valueOf(i));
        activity.labelController.unsubscribe(labelbean);
        textview.setTextColor(activity.getResources().getColor(R.color.color_green_4fc396));
      } else
      {
        activity.selectedLabels.put(i, activity.labelBeans.get(i));
        activity.labelController.subscribe(labelbean);
        textview.setTextColor(activity.getResources().getColor(R.color.white));
      }
      // The confirm button is updated after every toggle.
      activity.updateConfirmButton();
    }
  }
