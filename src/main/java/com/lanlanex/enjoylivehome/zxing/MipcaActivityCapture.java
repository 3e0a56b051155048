/*
 * A scan screen that opens the camera on resume and shows its preview on a SurfaceView once both
 * camera and surface exist. Preview frames go one at a time to a zxing reader. The hasSurface flag
 * and the camera field let onResume and surfaceCreated each start the preview when the other has
 * already happened. A decoded frame ends the activity with RESULT_OK and the text in the "result"
 * extra. onPause releases the camera.
 */
package com.lanlanex.enjoylivehome.zxing;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;

import java.io.IOException;

/**
 * 扫一扫: 相机预览帧交给 zxing 解码, 结果以 "result" 返回
 */
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	SurfaceView preview_view;

	private HeaderLayout mTitleBar;
	private SurfaceHolder holder;
	private boolean hasSurface;
	private Camera camera;
	private MultiFormatReader reader = new MultiFormatReader();

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_capture);
		preview_view = (SurfaceView) findViewById(R.id.preview_view);
	}

	@Override
	public void initView() {
		mTitleBar = getTitleBar();
		mTitleBar.setTitleBar("扫一扫", R.drawable.back_icon_bg, 0);
		mTitleBar.setLeftListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initPresenter() {
		holder = preview_view.getHolder();
		holder.addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Camera.open throws a RuntimeException when the camera cannot be opened, and the
			// screen then closes with a toast.
			camera = Camera.open();
		} catch (RuntimeException e) {
			showToast("相机打开失败");
			finish();
			return;
		}
		// This only turns the on-screen preview. Frame bytes handed to onPreviewFrame keep the
		// sensor's orientation.
		camera.setDisplayOrientation(90);
		// Frames are asked for one at a time; a frame that holds no code asks for the next.
		camera.setOneShotPreviewCallback(this);
		if (hasSurface) {
			startPreview();
		}
	}

	@Override
	protected void onPause() {
		if (camera != null) {
			// Callbacks are cleared before release, so no frame is delivered for a released
			// camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	private void startPreview() {
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		camera.startPreview();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		hasSurface = true;
		if (camera != null) {
			startPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		// A frame that arrives after onPause has released the camera is dropped.
		if (camera == null) {
			return;
		}
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The first width*height bytes of an NV21 frame are the luminance plane.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
				0, 0, size.width, size.height, false);
		try {
			Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
			Intent intent = new Intent();
			intent.putExtra("result", result.getText());
			setResult(RESULT_OK, intent);
			finish();
		} catch (ReaderException e) {
			// ReaderException also covers zxing's checksum and format failures, so any unreadable
			// frame asks for the next one.
			camera.setOneShotPreviewCallback(this);
		}
	}
}
