/*
 * Feeds a list of Sorder orders into a list view, one item_order_finish row per order, turning
 * coded fields into labelled text and wiring three row buttons back to the caller. The caller
 * supplies the list through setData and a CallBack at construction. getView caches each row's
 * views in a ViewHolder kept on the row's tag and reuses it for later positions. Payment, progress
 * and service type arrive as numeric strings and pass through switches that pick text and button
 * visibility. Delete, comment and flow clicks send the row's order and position to CallBack.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Sorder;

import java.util.List;

public class OrderMsgAdapter extends BaseAdapter {
	private Context mContext;
	private List<Sorder> datas;
	private CallBack mCallBack;
	private LayoutInflater mInflater;
	/**
	 * Payment labels for paytype codes 0, 1, 2 and 4; no constant exists for 3, which reaches the
	 * default branch in getView.
	 */
	private static String PAY_TYPE_0 = "养老券支付";
	private static String PAY_TYPE_1 = "用户金额";
	private static String PAY_TYPE_2 = "现金支付";
	private static String PAY_TYPE_4 = "微信支付";
	/**
	 * Status labels for progress codes 0 to 7, one per case of the progress switch in getView.
	 */
	private static String ORDER_STATUS_0 = "待分配";
	private static String ORDER_STATUS_1 = "待服务";
	private static String ORDER_STATUS_2 = "进行中";
	private static String ORDER_STATUS_3 = "待签收";
	private static String ORDER_STATUS_4 = "待评价";
	private static String ORDER_STATUS_5 = "已完成";
	private static String ORDER_STATUS_6 = "已过期";
	private static String ORDER_STATUS_7 = "已取消";

	/**
	 * The inflater is taken from context once so every getView call can reuse it; mCallBack may be
	 * null, and then row clicks do nothing.
	 */
	public OrderMsgAdapter(Context context, CallBack mCallBack) {
		mContext = context;
		this.mCallBack = mCallBack;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Keeps the list reference itself, which getCount and getView read on every call; a null list
	 * makes getCount return 0.
	 */
	public void setData(List<Sorder> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * A recycled convertView still shows the last order drawn into it, so every branch below sets
	 * each view it touches.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_order_finish, parent,
					false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Sorder data = datas.get(position);
		if (data == null) {
			// A null entry shows as a blank row: the list can't take a null view.
			convertView.setVisibility(View.INVISIBLE);
		} else {
			convertView.setVisibility(View.VISIBLE);
			// Only a statue of "1" shows a paytype label; any other statue shows the unpaid text.
			// Example: statue "1" with paytype "4" shows PAY_TYPE_4, while paytype "3" hits
			// default and shows the prefix alone.
			if (data.getStatue().equals("1")) {
				switch (Integer.parseInt(data.getPaytype())) {
				case 0:
					holder.pay_style.setText("支付方式:" + PAY_TYPE_0);
					break;
				case 1:
					holder.pay_style.setText("支付方式:" + PAY_TYPE_1);
					break;
				case 2:
					holder.pay_style.setText("支付方式:" + PAY_TYPE_2);
					break;
				case 4:
					holder.pay_style.setText("支付方式:" + PAY_TYPE_4);

					break;
				default:
					holder.pay_style.setText("支付方式:");
					break;
				}

			} else {
				holder.pay_style.setText("支付方式:未支付");
			}

			// Progress picks the status label and the buttons: flow shows for every code 0 to 7,
			// comment only for 4, and delete only for 6 and 7.
			switch (Integer.parseInt(data.getProcess())) {
			case 0:
				holder.order_status.setText(ORDER_STATUS_0);
				holder.tv_comment.setVisibility(View.GONE);
				holder.tv_flow.setVisibility(View.VISIBLE);
				holder.tv_delete.setVisibility(View.GONE);
				break;
			case 1:
				holder.order_status.setText(ORDER_STATUS_1);
				holder.tv_comment.setVisibility(View.GONE);
				holder.tv_flow.setVisibility(View.VISIBLE);
				holder.tv_delete.setVisibility(View.GONE);
				break;
			case 2:
				holder.order_status.setText(ORDER_STATUS_2);
				holder.tv_comment.setVisibility(View.GONE);
				holder.tv_flow.setVisibility(View.VISIBLE);
				holder.tv_delete.setVisibility(View.GONE);
				break;
			case 3:
				holder.order_status.setText(ORDER_STATUS_3);
				holder.tv_comment.setVisibility(View.GONE);
				holder.tv_flow.setVisibility(View.VISIBLE);
				holder.tv_delete.setVisibility(View.GONE);
				break;
			case 4:
				holder.order_status.setText(ORDER_STATUS_4);
				holder.tv_comment.setVisibility(View.VISIBLE);
				holder.tv_flow.setVisibility(View.VISIBLE);
				holder.tv_delete.setVisibility(View.GONE);
				break;
			case 5:
				holder.order_status.setText(ORDER_STATUS_5);
				holder.tv_comment.setVisibility(View.GONE);
				holder.tv_flow.setVisibility(View.VISIBLE);
				holder.tv_delete.setVisibility(View.GONE);
				break;
			case 6:
				holder.order_status.setText(ORDER_STATUS_6);
				holder.tv_comment.setVisibility(View.GONE);
				holder.tv_flow.setVisibility(View.VISIBLE);
				holder.tv_delete.setVisibility(View.VISIBLE);
				break;
			case 7:
				holder.order_status.setText(ORDER_STATUS_7);
				holder.tv_comment.setVisibility(View.GONE);
				holder.tv_flow.setVisibility(View.VISIBLE);
				holder.tv_delete.setVisibility(View.VISIBLE);
				break;
			}

			// Servertype 0 shows the order's start time; 1 shows fixed text in place of a time.
			switch (Integer.parseInt(data.getServertype())) {
			case 0:
				holder.title.setText("预约提醒");
				holder.begin_time.setText("上门时间:" + data.getStarttime());

				break;
			case 1:
				holder.title.setText("购买提醒");
				holder.begin_time.setText("服务时间:" + "中心预约,无需限定时间");

				break;
			}

			holder.order_time.setText("下单时间:" + data.getOrdertime());
			holder.order_address.setText("服务地址:" + data.getAddress());
			holder.order_num.setText("预约编号:" + data.getSorder_id());
			holder.order_project.setText("服务项目:" + data.getService_name());
			// Listeners are set anew on each bind so the data and position captured by each
			// anonymous class belong to the order now in this row, not to one a recycled view
			// showed before.
			holder.tv_delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mCallBack != null) {
						mCallBack.cancleOrder(data, position);
					}

				}
			});
			holder.tv_comment.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mCallBack != null) {
						mCallBack.toComment(data, position);
					}

				}
			});
			holder.tv_flow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mCallBack != null) {
						mCallBack.toFlow(data, position);
					}

				}
			});

		}

		return convertView;
	}

	/**
	 * Holds a row's views; ButterKnife.inject fills every annotated field from the row view passed
	 * to the constructor.
	 */
	static class ViewHolder {
		@InjectView(R.id.order_num)
		TextView order_num;
		@InjectView(R.id.begin_time)
		TextView begin_time;
		@InjectView(R.id.order_address)
		TextView order_address;
		@InjectView(R.id.order_project)
		TextView order_project;
		@InjectView(R.id.pay_style)
		TextView pay_style;
		@InjectView(R.id.order_status)
		TextView order_status;
		@InjectView(R.id.title)
		TextView title;
		@InjectView(R.id.tv_cancle)
		TextView tv_cancle;
		@InjectView(R.id.tv_comment)
		TextView tv_comment;
		@InjectView(R.id.tv_flow)
		TextView tv_flow;
		@InjectView(R.id.tv_delete)
		TextView tv_delete;
		@InjectView(R.id.order_time)
		TextView order_time;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);

		}
	}

	/**
	 * Receives the order and its list position for the row actions; cancleOrder is what the delete
	 * button triggers.
	 */
	public interface CallBack {
		void toFlow(Sorder data, int postion);

		void toComment(Sorder data, int postion);

		void cancleOrder(Sorder data, int postion);

	}

}
