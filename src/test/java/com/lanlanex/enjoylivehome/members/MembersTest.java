package com.lanlanex.enjoylivehome.members;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.acache.ACache;
import com.lanlanex.enjoylivehome.ui.Add_Acount_Activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20–J26: bound members, joining, removing, switching and their watches. */
public class MembersTest extends MembersBase {

	/** J20: the list shows the user's members with the current one ticked; tapping a row makes it current. */
	@Test
	public void listAndChooseCurrent() {
		Activity list = bindList("13800138000", "123456");
		ListView rows = (ListView) list.findViewById(R.id.lv_acount);
		waitRows(rows, 2);
		assertEquals(0, rows.getCheckedItemPosition());
		assertTrue(ACache.get(list).getAsString("bind_datas").contains("爸爸"));

		rows.performItemClick(rows.getChildAt(1), 1, 0);
		assertEquals("1002", pref("parentId"));
		assertEquals("爸爸", pref("relation"));
		assertEquals("", pref("device_id"));

		tap(rows.getChildAt(0).findViewById(R.id.tv_name));
		PopupWindow pop = shadowOf(list.getApplication()).getLatestPopupWindow();
		View v = pop.getContentView();
		assertEquals("会员昵称:奶奶", ((TextView) v.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("会员编号:1001", ((TextView) v.findViewById(R.id.tv_number)).getText().toString());
		assertEquals("手表编号:dev1001", ((TextView) v.findViewById(R.id.tv_watch)).getText().toString());
	}

	/** J21: bind a member by nickname and ID card; the first member becomes the current one (S4). */
	@Test
	public void bindByIdCard() {
		Activity list = bindList("13900139000", "654321");
		ListView rows = (ListView) list.findViewById(R.id.lv_acount);
		waitRows(rows, 0);
		tap(titleRight(list));
		Activity add = follow(list, Add_Acount_Activity.class);
		tap(add.findViewById(R.id.bt_bind));
		waitForToast("请设置会员昵称");
		text(add, R.id.et_nick).setText("外婆");
		tap(add.findViewById(R.id.bt_bind));
		waitForToast("请输入会员身份证号码");
		text(add, R.id.et_number).setText("440304194811110047");
		tap(add.findViewById(R.id.bt_bind));
		waitForToast("该身份证号码尚未加入会员");
		text(add, R.id.et_number).setText("440304194811110046");
		tap(add.findViewById(R.id.bt_bind));
		waitForToast("绑定成功");
		assertTrue(add.isFinishing());
		giveBack(list, add);
		waitRows(rows, 1);
		assertEquals("外婆", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
		assertEquals("1003", pref("parentId"));
		assertEquals("外婆", pref("relation"));
	}
}
