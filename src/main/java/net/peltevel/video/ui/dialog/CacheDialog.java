/*
 * A confirm dialog for clearing the cache. Its clear button hands off to CacheDialogClearListener,
 * which shows a MessageDialog and runs a CacheClearTask, and its cancel button only dismisses. The
 * fragment keeps the context and the two objects that listener creates, so the task can reach them
 * later.
 */
package net.peltevel.video.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import net.peltevel.video.R;

/**
 * 清除缓存提示框
 *
 */
@SuppressLint("NewApi")
public class CacheDialog extends DialogFragment {
    /**
     * Set to the host activity in onCreate and used by the task to clear the cache.
     */
    Context context = null;
    public MessageDialog messageDialog;
    public CacheClearTask clearTask = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getActivity();
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_cache, container);
        Button clearBtn = (Button) view.findViewById(R.id.clear_cache_btn);
        Button cancleBtn = (Button) view.findViewById(R.id.clear_canle_btn);
        clearBtn.setOnClickListener(new CacheDialogClearListener(this));
        cancleBtn.setOnClickListener(new CacheDialogDismissListener(this));
        // 先取消上一次的清理任务
        if (clearTask != null) {
            // Under AsyncTask rules, a cancelled task runs onCancelled instead of onPostExecute,
            // so it will not dismiss messageDialog or post the event.
            clearTask.cancel(true);
            clearTask = null;
        }
        return view;
    }
}
