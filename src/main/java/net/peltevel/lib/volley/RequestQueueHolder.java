/*
 * Process-wide Volley queue. init must run before getQueue, which otherwise throws
 * IllegalStateException, and calling init again replaces the queue.
 */
package net.peltevel.lib.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestQueueHolder {
	
	private static RequestQueue queue;
	
	public static synchronized RequestQueue getQueue(){
		if (queue == null)
			throw new IllegalStateException("Not initialized");
		
		return queue;
	}

	public static void init(Context context) {
		queue = Volley.newRequestQueue(context);
	}

}
