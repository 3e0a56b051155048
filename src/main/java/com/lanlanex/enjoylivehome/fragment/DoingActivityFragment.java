/*
 * Shows a list of activities fetched from the server, narrowed by a date value and ordered by a
 * sort key, both picked from two header popups. onActivityCreated builds the loading dialog first.
 * initPresenter then loads arrow icons and option labels, wires the AutoListView to its adapter
 * and sends the first request, and initListener hooks up the taps. Every call to get_activity_list
 * passes the two shared fields date_sort_param and sign_count_param; picking a popup row changes
 * one of them, clears the list and requests again. A pull-down or a tap on the empty view shows
 * the dialog and requests again after a delay.
 */
package com.lanlanex.enjoylivehome.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.util.LogUtils;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.ActivityListItemAdapter;
import com.lanlanex.enjoylivehome.adapter.SortItemAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.bean.Activity;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.ActvitityResponse;
import com.lanlanex.enjoylivehome.ui.Activity_Detail_Activity;
import com.lanlanex.enjoylivehome.util.DateUtils;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;
import com.lanlanex.enjoylivehome.view.AutoListView;

import java.util.ArrayList;
import java.util.List;

/** 
 * Fragment初始化
 */  
public class DoingActivityFragment extends Fragment implements AutoListView.OnRefreshListener,AutoListView.OnLoadListener{

	 @InjectView(R.id.layout_sort_time)
	  LinearLayout layout_sort_time;
	  @InjectView(R.id.layout_sort_default)
	  LinearLayout layout_sort_default;
	  @InjectView(R.id.sort_time_title)
	  TextView sort_time_title;
	  @InjectView(R.id.sort_default_title)
	  TextView sort_default_title;
	  
	 @InjectView(R.id.activity_listview)
	  ListView activity_listview;
	  @InjectView(R.id.empty_view)
	  TextView empty_view;
	  @InjectView(R.id.auto_listview)
	  AutoListView auto_listview;//自定义的ListView
	  
     /**
      * Shared by the list and the sort handlers; onSuccess swaps its contents with setData.
      */
     private ActivityListItemAdapter adapter; 
     /**
      * Filters sent with every request; both start null. The date one holds a DateUtils string or
      * null, and the other holds the key "starttime" or "people_sign".
      */
     private String  date_sort_param,sign_count_param;
     /**
      * Latest activities from the server; onItemClick indexes into it, so its order must match the
      * rows the adapter shows.
      */
     private List<Activity> lists;
     /**
      * Shown by onRefresh and dismissed by get_activity_list if it is still showing.
      */
     private ProgressDialog pd;
     /**
      * Rebuilt on each header click; only the most recently built popup is kept here.
      */
     private PopupWindow paixu_pop;
     private String[] sort_time_list;
     private String[] sort_default_list;
	 /**
	  * Selected row of each popup, highlighted when that popup is rebuilt; both start at the first
	  * option.
	  */
	 private int sort_time_position =0;
	 private int sort_default_time =0;
	 private Drawable icon_arrow_up;
	  private Drawable icon_arrow_down;//向下箭头
	    public static final int RESULT_CANCELED    = 0;
	    /**
	     * Set true when a request is sent and reset to false in onSuccess; onFailure leaves it
	     * true.
	     */
	    private boolean isRefresh=false;//标志位是否是刷新
	    
	    @Nullable
	    @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	        View view = inflater.inflate(R.layout.activity_classify_list, container, false);
	        ButterKnife.inject(this, view);
	        return view;
	    }
	    @Override
	    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
	        super.onViewCreated(view, savedInstanceState);
	       
	    }
	    
	    
	   
	  @Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		  super.onActivityCreated(savedInstanceState);
		  // Must exist before initPresenter sends the first request, because get_activity_list
		  // checks it.
		  pd = new ProgressDialog(getActivity()); 
		  // initPresenter loads the drawables and option arrays before anything else, then sends
		  // the first request with both filters still null.
		  initPresenter();  
		  initListener();
	}
	  
	  private void initPresenter() {
	        //栏目数据初始化
	        initData();
	     //ListView 初始化
	      		    adapter = new ActivityListItemAdapter(getActivity());
	      		 
	      	        // Starts empty so that lists is not null before the first response arrives.
	      	        lists = new ArrayList<Activity>();
	                //Empty view 
	      			auto_listview.setEmptyView(empty_view);  
	      			//不显示系统自带的选中效果
	      			auto_listview.setSelector(new ColorDrawable());  
	      			//设置监听器  
	      			auto_listview.setOnRefreshListener(this);  
	      			// Pull-down calls onRefresh and reaching the list end calls onLoad, both
	      			// defined below.
	      			auto_listview.setOnLoadListener(this);  
	      			//设置Adapter  
	      			auto_listview.setAdapter(adapter);
	      			//从网络加载数据
	      			get_activity_list(date_sort_param,sign_count_param);
	      			
	  }
	  	
	  	
      
      private void initListener()
    	  
    	{
    		
    		//Empty view点击重新加载数据
    		empty_view.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				// A tap on the empty-state text goes through the same delayed refresh as a
    				// pull-down, dialog included.
    				onRefresh();
    			}
    		});
    		
    		
      	 //列表监听器  
      	 auto_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				 Intent intent = new Intent(getActivity(), Activity_Detail_Activity.class);
	                // Positions from auto_listview are one ahead of lists, so position 1 reads
	                // lists.get(0).
	                intent.putExtra("activity_id", String.valueOf(lists.get(position-1).getActivity_id()));
	                 
	                startActivity(intent);    
			}
		});    
      	 
      	 
      	 //按时间排序
      	 layout_sort_time.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//初始化排序pop
				    initTimeSortPopwindow(sort_time_list);
				    // A new popup is built on every click, so it shows the current
				    // sort_time_position as selected.
				    paixu_pop.showAsDropDown(v);
				    // The arrow points up while the popup is open; the popup's dismiss listener
				    // turns it back down.
				    sort_time_title.setCompoundDrawables(null, null, icon_arrow_up, null);
				}
			});
      	 
      	  //按默认排序
      	 layout_sort_default.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//初始化排序pop
				  initDefauultSortPopwindow(sort_default_list);
				    paixu_pop.showAsDropDown(v);
				    sort_default_title.setCompoundDrawables(null, null, icon_arrow_up, null);
				}
			});
      	
    		
    		
    	}
    	  
      public String get_UserId(){
   		// User id from the "User" preferences, or an empty string when none is saved.
   		return SharedPrefusUtil.getValue(getActivity(), "User", "user_id", "");
   	 }
      public String getParentUserId(){
   		// parentId is stored as a long; with none saved, the default 0L is sent as "0".
   		return String.valueOf(SharedPrefusUtil.getValue(getActivity(), "User", "parentId", 0L));
   	 }
      
      /**
       * Sends one list request with the given filters; a successful reply replaces the whole list
       * rather than adding to it.
       */
      private void get_activity_list(String  date_sort_param,String sign_count_param){
      	isRefresh=true;
      	// Closes the loading dialog that onRefresh opened, before the request goes out.
      	if(pd!=null&&pd.isShowing()){
      		pd.dismiss();
      	}
      	// Sends the user id, both filters and the parent user id; the reply arrives in the
      	// Callback below.
      	MyApplication.getInstance().getMyHttpClient().get_activity_list(UrlConsts.REQUEST_SERVER_URL, UrlConsts.ACTIVITY_LIST_OPRATE_CODE, get_UserId(), 
      			date_sort_param, sign_count_param, null, null, getParentUserId(), new Callback() {

					@Override
					public void onStart() {
						
					}
				
					@Override
					public void onSuccess(Object result) {
						if(getActivity()==null){//页面已关闭
							return;
						}
						if(isRefresh){
							isRefresh=false;
						}
					ActvitityResponse response=(ActvitityResponse) result;
					// Only code "1" counts as success; any other code shows the server's msg in a
					// toast and keeps the current list.
					if(response.getCode().equals("1")){
						
						lists = response.getResponse();
						adapter.setData(lists);
		                adapter.notifyDataSetChanged();
		                auto_listview.setFooterState(false); 
					}else{
						
						 Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
					}
					//计算页数
					auto_listview.setResultSize(lists.size(),1);
    				//刷新加载结束
    				auto_listview.onRefreshComplete();
    				//通知加载完毕，恢复footer初始位置或隐藏FooterView
    				auto_listview.onLoadComplete();
					}
			
					@Override
					public void onFailure(Object error) {
						if(getActivity()==null){//页面已关闭
							return;
						}
						Toast.makeText(getActivity(), "服务器连接异常~", Toast.LENGTH_SHORT).show();
						//刷新加载结束
						auto_listview.onRefreshComplete();
						// Both completion calls also run on failure, so the refresh and load
						// states of the list are reset either way.
						auto_listview.onLoadComplete();
					}
				});
      
      }
      private void initData() {
  		  Resources resouce = getResources();
  		  icon_arrow_up = resouce.getDrawable(R.drawable.groupon_detial_up_arrow);
  		  // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
  		  // arrows would have zero size and not show.
  		  icon_arrow_up.setBounds(0, 0, icon_arrow_up.getMinimumWidth(), icon_arrow_up.getMinimumHeight());
  		  icon_arrow_down = resouce.getDrawable(R.drawable.groupon_detial_down_arrow);
  		  icon_arrow_down.setBounds(0, 0, icon_arrow_down.getMinimumWidth(), icon_arrow_down.getMinimumHeight());
  		  // Option labels for the two popups; the click handlers index them by popup row, so their
  		  // order must match the switch cases.
  		  sort_time_list = resouce.getStringArray(R.array.sort_time_list);
  		  sort_default_list = resouce.getStringArray(R.array.sort_default_list); 
  		
  	}
      
      //按时间排序pop
      private void initTimeSortPopwindow(final String[] datas){
       	
       	View pop_view = getActivity().getLayoutInflater().inflate(R.layout.paixu_pop_layout, null);
       	ListView data_view = (ListView) pop_view.findViewById(R.id.listView_paixu);
       	final  SortItemAdapter  paixuAdapter = new SortItemAdapter(getActivity());
       	data_view.setAdapter(paixuAdapter);
       	  paixuAdapter.setData(datas);
     	  paixuAdapter.setSelect(sort_time_position);
     	  paixuAdapter.notifyDataSetChanged();
       	 // Full width, with the height fitted to the rows.
       	 paixu_pop = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
       	 // 设置点击窗口外边窗口消失
       	 paixu_pop.setBackgroundDrawable(new ColorDrawable(0));
      	// 设置此参数获得焦点，否则无法点击
       	 paixu_pop.setFocusable(true);
       	 paixu_pop.setOutsideTouchable(true);
       	 paixu_pop.update();
       	 
       	 //监听
       	 data_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Row 0 clears the date filter; rows 1 to 3 take the string from getNowTime
					// with the pattern yyyy-MM-dd, from getTomorrowTime or from getCurrentWeekday.
					// Any other row keeps the previous value but still updates the title and
					// re-requests.
					DateUtils  date = new DateUtils();
					switch (position) {
					case 0:
						date_sort_param = null ;
						break;
					case 1:
						date_sort_param = date.getNowTime("yyyy-MM-dd");
						break;
					case 2:
						date_sort_param = date.getTomorrowTime();
						break;
					case 3:
						date_sort_param = date.getCurrentWeekday();
						break;
					default:
						break;
					}
					//数据项
					sort_time_title.setText(sort_time_list[position]);
				  // Remembered so the next time popup highlights this row.
				  sort_time_position = position;	
					paixu_pop.dismiss();
					if(lists!=null){
						lists.clear();
						 adapter.notifyDataSetChanged();
					}
					
					//加载数据
					get_activity_list(date_sort_param,sign_count_param);
					
				}
			});
       	//dismiss监听器
       	 paixu_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					// Runs for a row tap and for a tap outside alike, turning the arrow back down.
					sort_time_title.setCompoundDrawables(null, null, icon_arrow_down, null);
				}
			});
     	  
       }
       
       //按默认排序pop
      private void initDefauultSortPopwindow(final String[] datas){
        	
        	View pop_view = getActivity().getLayoutInflater().inflate(R.layout.paixu_pop_layout, null);
        	ListView data_view = (ListView) pop_view.findViewById(R.id.listView_paixu);
        	 final  SortItemAdapter  paixuAdapter = new SortItemAdapter(getActivity());
        	 data_view.setAdapter(paixuAdapter);
        	  paixuAdapter.setData(datas);
      	      paixuAdapter.setSelect(sort_default_time);
      	      paixuAdapter.notifyDataSetChanged();
        	 paixu_pop = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        	 // 设置点击窗口外边窗口消失
        	 paixu_pop.setBackgroundDrawable(new ColorDrawable(0));
        	// 设置此参数获得焦点，否则无法点击
        	 paixu_pop.setFocusable(true);
        	 paixu_pop.setOutsideTouchable(true);
        	 paixu_pop.update();
        	 //监听
        	 data_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

 				@Override
 				public void onItemClick(AdapterView<?> parent, View view,
 						int position, long id) {
 					// Row 0 sorts by "starttime" and row 1 by "people_sign"; other rows keep the
 					// previous key. Unlike the date popup, no row sets the key back to null.
 					switch (position) {
					case 0:
						sign_count_param = "starttime";
						break;
					case 1:
						sign_count_param = "people_sign";
						break;
					default:
						break;
					}
 					//数据项
 					sort_default_title.setText(sort_default_list[position]);
 					// Remembered so the next sort popup highlights this row.
 					sort_default_time = position;
 					paixu_pop.dismiss();
 					if(lists!=null){
						lists.clear();
						 adapter.notifyDataSetChanged();
					}
 					//加载数据
 					get_activity_list(date_sort_param,sign_count_param);
 					
 				}
 			});
        	//dismiss监听器
        	 paixu_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

 				@Override
 				public void onDismiss() {
 					// Runs for a row tap and for a tap outside, restoring the down arrow on the
 					// sort title.
 					sort_default_title.setCompoundDrawables(null, null, icon_arrow_down, null);
 				}
 			});
      	  
        }
    
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	private void setListener() {
		
	}
  
	@Override
	public void onRefresh() {
		
		// pd is null only before onActivityCreated has run.
		if(pd!=null){
			pd.setMessage("加载中");
			// Not cancelable, so the dialog stays up until get_activity_list closes it.
			pd.setCancelable(false);
			pd.show();
		}
		// The 2000 ms wait keeps the loading dialog on screen; get_activity_list then dismisses it
		// and sends the request, on the main thread and only while the fragment is still shown.
		new Handler().postDelayed(new Runnable(){
			   public void run() {
				   if(getActivity()!=null){
					   get_activity_list(date_sort_param,sign_count_param);
				   }
			   }
		   }, 2000);
		
	}
	@Override
	public void onLoad() {
	       // Only writes a log line when AutoListView asks for more rows; no request is sent.
	       LogUtils.e("加载更多>>>>>>>>>>");  
	}
  
    
}
