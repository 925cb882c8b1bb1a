/*
 * Volley retry policy with a default 10000 ms timeout, no retries and the default backoff
 * multiplier.
 */
package net.peltevel.lib.volley;

import com.android.volley.DefaultRetryPolicy;

public class VolleyRetryPolicy extends DefaultRetryPolicy {
	public VolleyRetryPolicy(){
		super(10000, 0, DEFAULT_BACKOFF_MULT);
	}
	
	public VolleyRetryPolicy(int timeout, int retry){
		super(timeout, retry, DEFAULT_BACKOFF_MULT);
	}
}
