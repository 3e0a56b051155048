/*
 * Feeds an expandable list of GroupStatusEntity groups, each shown as a header row with its
 * ChildStatusEntity children as text lines below. The group list is passed once to the constructor
 * and held by reference, and the counts read it on every call. Each child is colored by its
 * finished flag.
 */
package com.lanlanex.enjoylivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.ChildStatusEntity;
import com.lanlanex.enjoylivehome.bean.GroupStatusEntity;

import java.util.List;

/**
 * 订单流程：组为操作时间，子项为备注
 */
public class StatusExpandAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	private List<GroupStatusEntity> groupList;
	private LayoutInflater mInflater;

	public StatusExpandAdapter(Context context, List<GroupStatusEntity> groupList) {
		mContext = context;
		this.groupList = groupList;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getGroupCount() {
		return groupList == null ? 0 : groupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose child list is null reports zero children, so getChild and getChildView are
		// never asked for it.
		List<ChildStatusEntity> childList = groupList.get(groupPosition).getChildList();
		return childList == null ? 0 : childList.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groupList.get(groupPosition).getChildList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions, and child ids restart at 0 in every group, so hasStableIds reports
		// false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		// Group rows keep no holder, so the text view is looked up on every bind.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_status_group, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_time))
				.setText(groupList.get(groupPosition).getGroupName());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_status_child, parent, false);
		}
		ChildStatusEntity child = groupList.get(groupPosition).getChildList().get(childPosition);
		TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
		tv_content.setText(child.getCompleteTime());
		// Finished steps are drawn blue and unfinished ones gray. The color is set on every bind,
		// so a recycled row does not keep a stale color.
		tv_content.setTextColor(mContext.getResources().getColor(
				child.isIsfinished() ? R.color.colorBlue : R.color.gray_dark));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning false means child rows cannot be selected or clicked.
		return false;
	}
}
