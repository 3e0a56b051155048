// Stand-in for Tencent XG push's XGPushManager: registration only; no push service is reached.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushManager {
	public static void registerPush(Context context) {
		Log.i("XGPushManager", "registerPush");
	}
}
