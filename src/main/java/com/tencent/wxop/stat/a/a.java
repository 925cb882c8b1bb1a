/*
 * Turns a Throwable into its printed stack trace text plus a numeric tag, and writes both into a
 * JSONObject under the keys "er" and "ea". The constructor taking w tags the trace 99. The
 * constructor taking a Thread tags it 2 and keeps that thread, which a(JSONObject) passes on to d
 * only for tags 2 or 3.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.b.r;
import com.tencent.wxop.stat.w;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public final class a extends b {
  private String l;
  private int m;
  private int n = 100;
  private Thread o = null;
  
  public a(Context paramContext, int paramInt, Throwable paramThrowable, w paramConfig) {
    super(paramContext, paramInt, paramConfig);
    a(99, paramThrowable);
  }
  
  public a(Context paramContext, int paramInt, Throwable paramThrowable, Thread paramThread) {
    super(paramContext, paramInt, null);
    a(2, paramThrowable);
    this.o = paramThread;
  }
  
  /**
   * A null Throwable sets nothing, so l stays null and m stays 0, and the "ea" value written later
   * is then 0.
   */
  private void a(int paramInt, Throwable paramThrowable) {
    if (paramThrowable != null) {
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      paramThrowable.printStackTrace(printWriter);
      this.l = stringWriter.toString();
      this.m = paramInt;
      printWriter.close();
    } 
  }
  
  @Override
  public final c a() { return c.ERROR; }
  
  @Override
  public final boolean a(JSONObject paramJSONObject) throws JSONException {
    r.a(paramJSONObject, "er", this.l);
    paramJSONObject.put("ea", this.m);
    if (this.m == 2 || this.m == 3)
      (new com.tencent.wxop.stat.b.d(k)).a(paramJSONObject, this.o); 
    return true;
  }
}
