/*
 * Checks for a newer app version, offers it in a dialog, downloads the package on a background
 * thread and hands it to the system installer. checkUpdate stores the server's VersionBean in
 * info, and the download reads it later, so a successful check must come before
 * showDownloadDialog. The download thread reports through handler with what 0 (finished), 1
 * (progress, read from the shared progress field) and 2 (no external storage). The handler then
 * updates the bar, shows the no-storage dialog or calls installApk.
 */
package com.lanlanex.enjoylivehome.update;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.bean.VersionBean;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.paydialog.NotiDialog;
import com.lanlanex.enjoylivehome.response.UpdateVersionResponse;
import com.lanlanex.enjoylivehome.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 检查更新: asks the server (op 057) whether a newer version exists; on "1" offers it, downloads
 * the APK from the server's file path and opens the installer, as the home tab does.
 */
public class UpdateManager {

	private Context mContext;
	/**
	 * Stays null until a successful checkUpdate; the download thread builds its URL from it.
	 */
	private VersionBean info = null;
	// 更新进度条
	private ProgressBar progressBar;
	// 下载中断标志
	private boolean isInterceptDownload = false;
	// 当前进度
	private int progress = 0;

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	/**
	 * 检查更新
	 */
	public void checkUpdate() {
		// Sends the installed versionName. onStart and onFailure do nothing, and any code other
		// than "1" shows nothing, so a user with the current version gets no message.
		MyApplication.getInstance().getMyHttpClient().update_app_version(
				UrlConsts.REQUEST_SERVER_URL,
				UrlConsts.UPTATE_APP_VERSION,
				CommonUtils.softVersion(mContext),
				"1", new com.lanlanex.enjoylivehome.http.Callback() {
					@Override
					public void onSuccess(Object o) {
						UpdateVersionResponse result = (UpdateVersionResponse) o;
						if (result.getCode().equals("1")) {
							info = result.getResponse();
							// The size is divided by 1024 twice and shown with an M suffix;
							// 10485760 gives 10M.
							NotiDialog dialog = new NotiDialog(mContext, "发现新版本,是否马上更新?\n版本:" + info.getVersion() + "\n版本大小:" + info.getFilesize() / 1024 / 1024 + "M" + "\n更新内容:" + info.getUpcontent());
							dialog.show();
							dialog.setTitleStr("提示");
							dialog.setOkButtonText("我要更新");
							dialog.setCancelButtonText("暂时不了");
							dialog.setPositiveListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									showDownloadDialog();
								}
							}).setNegativeListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

								}
							});
						}
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFailure(Object o) {

					}
				});
	}

	/**
	 * 下载软件的对话框
	 */
	private void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle("温馨提示");
		builder.setMessage("版本更新...");
		// The progress bar comes from the inflated layout and is kept in a field so the handler
		// can update it.
		View v = LayoutInflater.from(mContext).inflate(R.layout.update_prgress, null);
		// 获取更新进度条
		progressBar = (ProgressBar) v.findViewById(R.id.pb_update_progress);
		builder.setView(v);
		// 点击取消时
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancelling only sets the flag. The loop stops after its current read and never
				// sends the finished message, so no install starts.
				dialog.dismiss();
				// 设置下载状态为取消
				isInterceptDownload = true;
			}
		});
		builder.create().show();
		// 下载文件
		new Thread(downApkRunnable).start();
	}

	/**
	 * 下载apk的线程
	 */
	private Runnable downApkRunnable = new Runnable() {
		@Override
		public void run() {
			// 判断sdcard是否存在
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				try {
					// The package URL is the image server base followed by the address the server
					// sent in info.
					URL url = new URL(UrlConsts.REQUEST_IMG_URL + info.getAddress());
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.connect();
					int length = conn.getContentLength();
					InputStream is = conn.getInputStream();
					// The updateApkFile directory is created before the output stream opens inside
					// it; mkdir creates only this last level.
					File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateApkFile/");
					if (!file.exists()) {
						file.mkdir();
					}
					// 安装包名称
					FileOutputStream fos = new FileOutputStream(getApkFile());
					int count = 0;
					int numRead = 0;
					byte buf[] = new byte[1024];
					do {
						numRead = is.read(buf);
						// read returns -1 at end of stream. This is the only path that sends
						// message 0 and so leads to installation.
						if (numRead <= 0) {
							// 下载完成
							handler.sendEmptyMessage(0);
							break;
						}
						fos.write(buf, 0, numRead);
						count += numRead;
						// 得到当前的进度
						progress = (int) (((float) count / length) * 100);
						// Each chunk of up to 1024 bytes posts one progress message.
						handler.sendEmptyMessage(1);
					} while (!isInterceptDownload);
					fos.close();
					is.close();
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				// 对话框只能在主线程中显示
				handler.sendEmptyMessage(2);
			}
		}
	};

	/**
	 * The download and installApk both use this one path, so they always refer to the same file.
	 */
	private File getApkFile() {
		return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateApkFile/老来乐");
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					progressBar.setVisibility(ProgressBar.INVISIBLE);
					// 安装APK
					installApk();
					break;
				case 1:
					progressBar.setProgress(progress);
					break;
				case 2:
					AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
					builder.setTitle("提示");
					builder.setMessage("当前设备无SD卡，数据无法下载");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.show();
					break;
			}
		}
	};

	/**
	 * 安装APK
	 */
	private void installApk() {
		File apkfile = getApkFile();
		// If the file is missing, nothing happens and no message is shown.
		if (apkfile.exists()) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			// The package-archive MIME type makes the system open its installer for the file URI.
			i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
			mContext.startActivity(i);
		}
	}
}
