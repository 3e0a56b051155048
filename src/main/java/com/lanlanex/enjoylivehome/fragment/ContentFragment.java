/*
 * Shows one policy page: a title TextView and a WebView that loads UrlConsts.HTML_SERVER_URL
 * joined with the page path. newInstance stores the title and path in the fragment arguments.
 * onCreateView binds the views, and onViewCreated reads the arguments into the title and web_url.
 * onActivityCreated runs after that, configures the WebView and starts the load. A WebChromeClient
 * drives myProgressBar from load progress, links open in the same WebView through
 * AppWebViewClients, and the Back key steps back through the WebView history when there is any.
 */
package com.lanlanex.enjoylivehome.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Policy;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.util.MyStringUtils;

/** 
 * Fragment初始化
 */  
public class ContentFragment extends Fragment {
	
	/**
	 * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads them.
	 */
	private static final String KEY_TITLE = "title";
	private static final String KEY_HTML = "html";
    @InjectView(R.id.wb_view)
	 WebView  wb_view;
	   @InjectView(R.id.myProgressBar)
	    ProgressBar myProgressBar;
    /**
     * Relative page path appended to UrlConsts.HTML_SERVER_URL; when the arguments carry no path
     * that MyStringUtils.isNotNull accepts, it stays empty and only the base URL is loaded.
     */
    private String   web_url = "";
    /**
     * Puts the title and html path in the arguments bundle rather than in fields, so they survive
     * the system recreating the fragment; department must not be null.
     */
    public static ContentFragment newInstance(Policy  department) {
    	ContentFragment tabFragment = new ContentFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence(KEY_TITLE, department.getTitle());
        bundle.putCharSequence(KEY_HTML, department.getHtmlurl());
        tabFragment.setArguments(bundle);
        return tabFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        // Fills wb_view and myProgressBar, which onActivityCreated uses after this returns.
        ButterKnife.inject(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        TextView mTitle = (TextView) view.findViewById(R.id.id_show_text);
        mTitle.setText(bundle.getString(KEY_TITLE));
        if(MyStringUtils.isNotNull(bundle.getString(KEY_HTML))){
        	web_url = bundle.getString(KEY_HTML);
        }
    }
    
    
   
  @Override
public void onActivityCreated(@Nullable Bundle savedInstanceState) {
	  super.onActivityCreated(savedInstanceState);
	  // Set before loadUrl so that the first page and every followed link go through
	  // AppWebViewClients.
	  wb_view.setWebViewClient(new AppWebViewClients() );  
      //获取设置
      wb_view.getSettings().setJavaScriptEnabled(true);  
      // Lets the page's viewport meta tag decide its layout width instead of the screen width.
      wb_view.getSettings().setUseWideViewPort(true);
      //使系统支持WebChromeClient
      wb_view.setWebChromeClient( new WebChromeClient(){
          
       //显示进度执行此方法
       @Override
       public void onProgressChanged(WebView view, int newProgress) {
           //已经加载进度为100%则隐藏
           if(newProgress == 100){  
       	    myProgressBar.setVisibility( View.GONE);//加载完网页进度条消失
               
           }else{
           	//开始加载
               //如果隐藏则让它显示
               if( View.GONE == myProgressBar.getVisibility() ){
               	// Example: a load reports 30, then 70, then 100; the bar appears at 30, tracks 70
               	// and hides at 100, and a following link that starts at 10 shows it again here.
               	myProgressBar.setVisibility(View.VISIBLE);
               }
               //更新进度的状态
               myProgressBar.setProgress(newProgress);
           }
           //后台在处理时应该为父类添加进度
           super .onProgressChanged(view, newProgress);
       }
   } );
      // web_url was already set in onViewCreated, which runs before this callback, so the path is
      // known by now.
      wb_view.loadUrl(UrlConsts.HTML_SERVER_URL+ web_url);
      // The listener is attached to the WebView, so it only sees Back while that view has focus.
      wb_view.setOnKeyListener(backlistener);
	
}
  /**
   * Consumes Back only on key down and only when the WebView has history; otherwise it returns
   * false and the host activity handles Back as usual, and the matching key up always returns
   * false.
   */
  private View.OnKeyListener backlistener = new View.OnKeyListener() {
	    @Override
	    public boolean onKey(View v, int keyCode, KeyEvent event) {
	        boolean ret = false;

	        if (  event.getAction() == KeyEvent.ACTION_DOWN
	                && keyCode == KeyEvent.KEYCODE_BACK
	                && wb_view.canGoBack()) {
	        	wb_view.goBack();
	            ret = true;
	        }
	        return ret;
	    }
	};
  public class AppWebViewClients extends WebViewClient {  
      @Override  
      public boolean shouldOverrideUrlLoading(WebView view, String url) {  
          //使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面  
          view.loadUrl(url);  
          // Returning true after the explicit loadUrl tells the WebView the request is handled, so
          // it does not load the URL a second time.
          return true;  
      }  
      @Override  
      public void onPageFinished(WebView view, String url) {  
          // Only passes through to the base class; nothing extra happens when a page finishes.
          super.onPageFinished(view, url);  
      }  
  } //end class  
}
