// Stand-in for the WeChat SDK's BaseResp: WeChat's answer (0 done, -1 error, -2 cancelled).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public int errCode;

	public abstract int getType();
}
