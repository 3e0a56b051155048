/*
 * Drives the account screens through Robolectric against the server AppTest starts for each test.
 * The happy paths are: log in, then check the saved "User" prefs, the current member and cookies;
 * register with an SMS code read back from the server; open the agreement; and reset a password.
 * Each form also has a checks test that fills one more field per click, so its validation toasts
 * appear in the order the screen tests them, ending with a rejection from the server. Server-side
 * state is confirmed by sending an operate 001 request with phone and password and expecting code
 * "1".
 */
package com.lanlanex.enjoylivehome.account;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.CheckBox;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.bean.Bind;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.ui.Find_Pwd_Activity;
import com.lanlanex.enjoylivehome.ui.Login_Activity;
import com.lanlanex.enjoylivehome.ui.MainActivity;
import com.lanlanex.enjoylivehome.ui.Read_AgreementActivity;
import com.lanlanex.enjoylivehome.ui.Register_Activity;
import com.loopj.android.http.PersistentCookieStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2-J5: log in, register with an SMS code, read the agreement, reset the password. */
public class AccountTest extends AccountBase {

	@Test
	public void j2LogIn() {
		// Uses the server's known account. The asserts below read what the login stored in the
		// "User" prefs.
		Intent main = login("13800138000", "123456");
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue(ShadowToast.showedToast("登录成功"));
		assertEquals("5001", user().getString("user_id", null));
		assertEquals("13800138000", user().getString("user_name", null));
		assertEquals("乐乐", user().getString("user_nick", null));
		assertEquals("400", user().getString("user_jifen", null));
		assertEquals(UrlConsts.REQUEST_IMG_URL + "images/header/5001.png", user().getString("user_header", null));
		// The first bound member becomes the current one.
		Bind current = Robolectric.buildActivity(Login_Activity.class).setup().get().getCurrentPa();
		assertEquals(1001, current.getOldman_id());
		assertEquals("1", current.getBind_id());
		assertEquals("奶奶", current.getRelation());
		assertEquals("dev1001", current.getDevice_id());
		// The login must leave at least one cookie in the persistent store.
		assertFalse(new PersistentCookieStore(app()).getCookies().isEmpty());
	}

	@Test
	public void loginChecks() {
		// The checks fire in this order: empty phone, empty password, a ten-digit phone, then a
		// four-character password.
		Login_Activity login = Robolectric.setupActivity(Login_Activity.class);
		click(login.findViewById(R.id.bt_login));
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		text(login, R.id.et_phone).setText("1380013800");
		click(login.findViewById(R.id.bt_login));
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		text(login, R.id.et_pwd).setText("123456");
		click(login.findViewById(R.id.bt_login));
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		text(login, R.id.et_phone).setText("13800138000");
		text(login, R.id.et_pwd).setText("1234");
		click(login.findViewById(R.id.bt_login));
		assertEquals("密码长度不对", ShadowToast.getTextOfLatestToast());
		// Toggling show makes the password visible and relabels the button.
		click(login.findViewById(R.id.bt_show));
		assertEquals("隐藏密码", text(login, R.id.bt_show).getText().toString());
		assertTrue(text(login, R.id.et_pwd).getTransformationMethod() instanceof HideReturnsTransformationMethod);
		text(login, R.id.et_pwd).setText("654321");
		// A well-formed wrong password reaches the server and is refused. Nothing is started and
		// no user id is saved.
		click(login.findViewById(R.id.bt_login));
		waitForToast("手机号码或密码错误");
		assertNull(shadowOf(login).getNextStartedActivity());
		assertNull(user().getString("user_id", null));
	}

	@Test
	public void j3Register() {
		Register_Activity reg = openRegister();
		text(reg, R.id.et_phone).setText("13700000001");
		// Sending the code disables the button and starts a countdown whose label ends in seconds.
		click(reg.findViewById(R.id.bt_send));
		waitForToast("验证码已发送,请注意查收");
		assertFalse(reg.findViewById(R.id.bt_send).isEnabled());
		assertTrue(text(reg, R.id.bt_send).getText().toString().endsWith("秒"));
		text(reg, R.id.et_pwd).setText("abc123");
		// The code is read back from the server rather than typed from a fixed value.
		text(reg, R.id.et_number).setText(server.lastSmsCode("13700000001"));
		((CheckBox) reg.findViewById(R.id.cb_read)).setChecked(true);
		click(reg.findViewById(R.id.bt_step));
		waitForToast("注册成功!");
		assertTrue(reg.isFinishing());
		// The server now accepts the new account's password.
		assertEquals("1", server.op("operate", "001", "phone", "13700000001", "password", "abc123").get("code").getAsString());
		// Moving the looper clock 60 s ends the countdown, which restores the label and re-enables
		// the button.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("发送验证码(60)", text(reg, R.id.bt_send).getText().toString());
		assertTrue(reg.findViewById(R.id.bt_send).isEnabled());
	}

	@Test
	public void registerChecks() {
		Register_Activity reg = openRegister();
		// An empty phone sends nothing and shows no toast.
		click(reg.findViewById(R.id.bt_send));
		assertNull(ShadowToast.getLatestToast());
		assertTrue(reg.findViewById(R.id.bt_send).isEnabled());
		text(reg, R.id.et_phone).setText("2380013800");
		click(reg.findViewById(R.id.bt_send));
		assertEquals("请输入合法的手机号码", ShadowToast.getTextOfLatestToast());
		assertTrue(reg.findViewById(R.id.bt_send).isEnabled());
		text(reg, R.id.et_phone).setText("");
		// The agreement box is checked before any field, so an empty form still gets that toast
		// first.
		click(reg.findViewById(R.id.bt_step));
		assertEquals("请先阅读并同意我们的服务条款", ShadowToast.getTextOfLatestToast());
		((CheckBox) reg.findViewById(R.id.cb_read)).setChecked(true);
		click(reg.findViewById(R.id.bt_step));
		assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
		text(reg, R.id.et_phone).setText("2380013800");
		// The phone is checked for emptiness before the password, and for its format only after
		// the password is filled.
		click(reg.findViewById(R.id.bt_step));
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		text(reg, R.id.et_pwd).setText("12345");
		click(reg.findViewById(R.id.bt_step));
		assertEquals("请输入合法的手机号码", ShadowToast.getTextOfLatestToast());
		text(reg, R.id.et_phone).setText("13800138000");
		click(reg.findViewById(R.id.bt_step));
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		text(reg, R.id.et_number).setText("000000");
		click(reg.findViewById(R.id.bt_step));
		// Five characters fail the length check that six characters pass.
		assertEquals("密码长度不对", ShadowToast.getTextOfLatestToast());
		text(reg, R.id.et_pwd).setText("123456");
		click(reg.findViewById(R.id.bt_step));
		// A well-formed number that is already registered is refused by the server.
		waitForToast("该手机号码已注册");
		text(reg, R.id.et_phone).setText("13700000002");
		click(reg.findViewById(R.id.bt_step));
		// A fresh number with a made-up code is refused as a wrong code, and the screen stays
		// open.
		waitForToast("验证码错误");
		assertFalse(reg.isFinishing());
	}

	@Test
	public void j4ReadAgreement() {
		Register_Activity reg = openRegister();
		click(reg.findViewById(R.id.tv_agreement));
		Read_AgreementActivity read = follow(reg, Read_AgreementActivity.class);
		assertEquals("居家乐服务协议", title(read));
		click(read.findViewById(R.id.header_left));
		assertTrue(read.isFinishing());
	}

	@Test
	public void j5ResetPassword() {
		Find_Pwd_Activity find = openFindPwd();
		text(find, R.id.et_phone).setText("13800138000");
		click(find.findViewById(R.id.bt_send));
		waitForToast("验证码已发送,请注意查收");
		assertFalse(find.findViewById(R.id.bt_send).isEnabled());
		text(find, R.id.et_number).setText(server.lastSmsCode("13800138000"));
		text(find, R.id.et_new_pwd).setText("abcdef");
		click(find.findViewById(R.id.bt_done));
		waitForToast("设置成功");
		assertTrue(find.isFinishing());
		assertEquals("1", server.op("operate", "001", "phone", "13800138000", "password", "abcdef").get("code").getAsString());
	}

	@Test
	public void resetPasswordChecks() {
		Find_Pwd_Activity find = openFindPwd();
		text(find, R.id.et_phone).setText("1380013800");
		click(find.findViewById(R.id.bt_send));
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		assertTrue(find.findViewById(R.id.bt_send).isEnabled());
		text(find, R.id.et_phone).setText("13800138000");
		text(find, R.id.et_number).setText("000000");
		click(find.findViewById(R.id.bt_done));
		// With the new password empty nothing new shows, so the count stays at the one toast from
		// the bad phone.
		assertEquals(1, ShadowToast.shownToastCount());
		// "1234 " has five characters yet is rejected, while "12345" passes, so the trailing space
		// is not counted.
		text(find, R.id.et_new_pwd).setText("1234 ");
		click(find.findViewById(R.id.bt_done));
		assertEquals("密码位数不能小于5位", ShadowToast.getTextOfLatestToast());
		text(find, R.id.et_new_pwd).setText("12345");
		click(find.findViewById(R.id.bt_done));
		waitForToast("验证码错误");
		assertFalse(find.isFinishing());
		// After the wrong code, the server still accepts the old password.
		assertEquals("1", server.op("operate", "001", "phone", "13800138000", "password", "123456").get("code").getAsString());
	}

	/**
	 * Reaches the form the way a user does, through the login screen's link.
	 */
	private Register_Activity openRegister() {
		Login_Activity login = Robolectric.setupActivity(Login_Activity.class);
		click(login.findViewById(R.id.login_regist));
		return follow(login, Register_Activity.class);
	}

	private Find_Pwd_Activity openFindPwd() {
		Login_Activity login = Robolectric.setupActivity(Login_Activity.class);
		click(login.findViewById(R.id.login_forget_pwd));
		return follow(login, Find_Pwd_Activity.class);
	}
}
