// Stand-in for the WeChat SDK's ConstantsAPI: the command type of a payment.
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {
	public static final int COMMAND_PAY_BY_WX = 5;
}
