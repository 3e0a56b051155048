/*
 * Process-wide application object that sets up shared services once in onCreate. It selects the
 * server address and initializes Fresco, the Baidu map SDK, an HTTP client, xUtils BitmapUtils and
 * Universal Image Loader. Everything is reached through the static getInstance, which returns null
 * until onCreate has run. It also holds a MainActivity handler that other code sets and reads.
 */
package com.lanlanex.enjoylivehome.app;

import android.app.Application;
import android.graphics.Bitmap;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.http.MyHttpCilentImpl;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.image.SimpleImageDisplayer;
import com.lanlanex.enjoylivehome.ui.MainActivity;

import java.io.File;

public class MyApplication extends Application{

	private static MyApplication mInstance;
    private static BitmapUtils bitMapUtils;
	private MyHttpCilentImpl myHttpClient;

	public static int PAGENUM = 10;
	public static String clientId;
	private MainActivity.MyHandler myHandler;
	@Override
	public void onCreate() {
		super.onCreate();
		// The server comes from the system property enjoylivehome.server; when it is unset, null
		// is passed on.
		UrlConsts.useServer(System.getProperty("enjoylivehome.server"));
		Fresco.initialize(getApplicationContext());
        // The map SDK is set up here so it is ready before any activity creates a map view.
        SDKInitializer.initialize(this);
	    // mInstance must be set before the line creating BitmapUtils below, which is given it as
	    // its context.
	    mInstance = this;
		/*
		 * 创建网络请求客户端
		 */
		myHttpClient=new MyHttpCilentImpl(getApplicationContext());
		bitMapUtils=new BitmapUtils(mInstance);
		//uni图片加载
		initImageLoader();
	}

	ImageLoader loader;
	/**
	 * Builds default display options, then a loader configuration that embeds them, and installs
	 * it once; ImageLoader.getInstance() must not be used to display images before this has run.
	 */
	private void initImageLoader() {
		// Disk-cached images go under imageloader/Cache inside the app's own cache directory.
		File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(),
				"imageloader/Cache");
		// Each display skips the memory cache but uses the disk cache, and decodes as RGB_565,
		// which takes 2 bytes per pixel against 4 for ARGB_8888. Loading starts 200 ms after a
		// request.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.displayer(new SimpleImageDisplayer(200))
				.cacheInMemory(false) // 不缓存至内存
				.cacheOnDisc(true) // 缓存至磁盘
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnLoading(R.drawable.banner_loading_default)
                .showImageForEmptyUri(R.drawable.ic_load_fail)
                .showImageOnFail(R.drawable.ic_load_fail)
				.delayBeforeLoading(200)
				.build();
		// Decoded images kept in memory are capped at 480×800. Three loader threads run at
		// NORM_PRIORITY - 2, i.e. 5 - 2 = 3, so they yield to the UI thread. Tasks are taken in
		// FIFO order.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
				this)
				.memoryCacheExtraOptions(480, 800)
				// max width, max height，即保存的每个缓存文件的最大长宽
				.diskCacheExtraOptions(480, 800, null)
				// 线程池内加载的数量
				.threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				.memoryCacheSize(5 * 1024 * 1024)
				/*缓存到内存的最大数据*/
				.memoryCacheSizePercentage(13)
				.diskCache(new UnlimitedDiscCache(cacheDir))
				.diskCacheSize(50 * 1024 * 1024)
				.diskCacheFileCount(100)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .defaultDisplayImageOptions(options)
				.writeDebugLogs() // Remove for release app
				.build();
		 /*Initialize ImageLoader with configuration.*/
		ImageLoader.getInstance().init(configuration);
	}
	
	/**
	 * Returns null until some caller has stored a handler with setMyHandler.
	 */
	public MainActivity.MyHandler getMyHandler() {
		return myHandler;
	}

	public void setMyHandler(MainActivity.MyHandler myHandler) {
		this.myHandler = myHandler;
	}
	/**
	 * 得到一个HttpCilent
	 */
	public MyHttpCilentImpl getMyHttpClient() {
		return myHttpClient;
	}
	/**
	 * 单例模式获取自己的global
	 */
	 public static  MyApplication getInstance() {
		return mInstance;
	}
	public BitmapUtils getBitmapUtils(){
		return bitMapUtils;
	}

}
