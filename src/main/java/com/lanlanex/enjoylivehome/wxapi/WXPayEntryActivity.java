/*
 * Shows the outcome of a WeChat Pay request. On creation and on each new intent, the intent is
 * passed to the WeChat SDK handler, which calls back onResp. onResp maps the pay response's error
 * code to a tip message and shows it in a non-cancelable dialog whose button closes the screen.
 * The title bar's back button also closes it.
 */
package com.lanlanex.enjoylivehome.wxapi;

import android.content.Intent;
import android.view.View;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.dialog.BottomCustomAlertDialog;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 *
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
    
    private HeaderLayout mTitleBar;
    
    private BottomCustomAlertDialog dialog;

	/**
	 * Pay result codes as compared in onResp: 0 success, -1 error, -2 cancelled by the user.
	 */
	private final int wxPay_Result_Succ_Code = 0;
	private final int wxPay_Result_Erro_Code = -1;
	private final int wxPay_Result_Cancle_Code = -2;
	String tips = "";
    

	@Override
	public void initContentView() {
		setContentView(R.layout.pay_result);
        
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	public void initView() {
		// title
		initTitleBar();
	}
 
	private void initTitleBar() {
		mTitleBar = getTitleBar();

		
		mTitleBar.setTitleBar("支付结果", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 返回上一级
				finish();
			}
		});
	}
	
	
	@Override
	public void initPresenter() {
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls return this newer one instead of
		// the one that started the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only pay-type responses set the tip text.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

			if(resp.errCode==wxPay_Result_Succ_Code){
				tips = "你已成功支付订单,请保持手机畅通,客服将会以电话或短信和你确认订单信息";
			}else if(resp.errCode==wxPay_Result_Erro_Code){
				tips = "对不起,支付遇到异常,请稍后重试!";
			}else if(resp.errCode==wxPay_Result_Cancle_Code){
				tips = "你已取消付款!";
			}
		}
			
		if(dialog==null){
			dialog = new BottomCustomAlertDialog(this);
			dialog.setMessage(tips);
			dialog.setTitle("温馨提示");
			// Because the dialog cannot be cancelled, the confirm button, which finishes the
			// activity, is the way out of it.
			dialog.setCancelable(false);
			dialog.setOnPositiveButton("确定", new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					finish();
				}
			});
		}
		dialog.show();
	}
}
