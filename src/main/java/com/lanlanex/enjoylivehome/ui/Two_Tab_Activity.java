/*
 * Shows a home screen: it requests goods from the server and, when the response code is "1", fills
 * an image pager from group "1" and two lists from groups "2" and "3". The pager advances itself
 * through mHandler, and every handled message posts the next one after PHOTO_CHANGE_TIME. The
 * pager adapter, the handler, the touch listener and the page-change listener all read
 * mImageViews, imgs and mIndicators, which are filled only in onSuccess. onSuccess uses mHandler,
 * the layout managers and the RecyclerViews, so initContentView must have run before the response
 * arrives.
 */
package com.lanlanex.enjoylivehome.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.Shopping_Home_Adapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Goods;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.impl.ItemClickListener;
import com.lanlanex.enjoylivehome.response.GoodsResponse;
import com.lanlanex.enjoylivehome.widgets.JazzyViewPager;
import com.lanlanex.enjoylivehome.widgets.OutlineContainer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Also acts as the click listener for the search box, which initPager registers with this.
 */
public class Two_Tab_Activity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = Two_Tab_Activity.class.getSimpleName();

    @InjectView(R.id.index_miaosha_hour)
    TextView mIndexHour;
    @InjectView(R.id.index_miaosha_min)
    TextView mIndexMin;
    @InjectView(R.id.index_miaosha_seconds)
    TextView mIndexSeconds;
    @InjectView(R.id.index_miaosha_price)
    TextView mIndexPrice;
    @InjectView(R.id.index_miaosha_raw_price)
    TextView mIndexRawPrice;
    @InjectView(R.id.index_miaosha_image)
    ImageView mMiaoShaImage;

    /**
     * Delay in milliseconds before the first automatic page change and between later ones.
     */
    private static final int PHOTO_CHANGE_TIME = 3000;// 更换图片时间  

    /**
     * One page view per image, in the same order as imgs; both arrays are sized from group "1" in
     * onSuccess.
     */
    private ImageView[] mImageViews;
    private String[] imgs;
    @InjectView(R.id.index_product_images_container)
    JazzyViewPager mViewPager;
    @InjectView(R.id.index_product_images_indicator)
    LinearLayout mIndicator;
    /**
     * One indicator dot per image, added to mIndicator in initPager.
     */
    private ImageView[] mIndicators;
    @InjectView(R.id.index_search_edit)
    EditText mSearchBox;

    /**
     * Response groups keyed by string: "1" feeds the pager, while "2" and "3" feed recyclerview
     * and hor_recyclerview_1.
     */
    private HashMap<String, ArrayList<Goods>> mStormListData = new HashMap<String, ArrayList<Goods>>();
    @InjectView(R.id.tv_classify)
    TextView tv_classify;
    @InjectView(R.id.tv_colect)
    TextView tv_colect;
    @InjectView(R.id.tv_carts)
    TextView tv_carts;
    @InjectView(R.id.listView_tao)
    ListView listView_tao;
    /**
     * layoutManager drives recyclerview and layoutManager_1 drives hor_recyclerview_1; both are
     * created in initContentView.
     */
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutManager_1;

    private Shopping_Home_Adapter adapter;

    private Shopping_Home_Adapter adapter_1;


    @Override
    public void initView() {
    }

    /**
     * Builds the dots, sets the pager effect, starts the rotation and wires touch and search
     * handling. imgs must already be filled. With three images you get three dots: the first uses
     * the current background, and the other two use the plain one with a 5 px left margin.
     */
    private void initPager() {
        mIndicators = new ImageView[imgs.length];
        if (imgs.length <= 1) {// 只有一张图时，隐藏indicator  
            mIndicator.setVisibility(View.GONE);
        }
        for (int i = 0; i < mIndicators.length; i++) {
            ImageView imageView = new ImageView(this);
            // Zero width with weight 1.0 gives every dot an equal share of the indicator row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
            if (i != 0) {
                params.leftMargin = 5;
            }
            imageView.setLayoutParams(params);
            mIndicators[i] = imageView;
            if (i == 0) {
                mIndicators[i].setBackgroundResource(R.drawable.android_activities_cur);
            } else {
                mIndicators[i].setBackgroundResource(R.drawable.android_activities_bg);
            }

            mIndicator.addView(imageView);
        }

        mViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.CubeOut);
        mViewPager.setCurrentItem(0);
        // Starts the rotation loop; from here on, the handler posts each following message itself.
        mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, PHOTO_CHANGE_TIME);
        // 设置一个监听器，当ViewPaget中的页面改变时调用  
        mViewPager.setOnPageChangeListener(new MyPageChangeListener());
        mViewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so zero or one image cannot be swiped; with
                // more images the pager handles it as usual.
                if (imgs.length == 0 || imgs.length == 1) {
                    return true;
                }
                return false;
            }
        });

        mSearchBox.setOnClickListener(this);
        // With TYPE_NULL the box shows no soft keyboard, so a tap only reaches onClick, which
        // opens SearchActivity.
        mSearchBox.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Only page selection is handled. It moves the highlighted dot for user swipes and for
     * handler-driven setCurrentItem calls alike.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int index) {
            setImageBackground(index);
        }

    }

    /**
     * The pages are the prebuilt mImageViews; instantiateItem shows the image for each position
     * again every time it is created.
     */
    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageViews.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // If the page arrives wrapped in an OutlineContainer, the key returned by
            // instantiateItem is the bare ImageView, so the first child is compared instead.
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == obj;
            } else {
                return view == obj;
            }
        }


        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViewPager.findViewFromObject(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            String url = imgs[position];
            ImageLoader.getInstance().displayImage(url, mImageViews[position]);

            ((ViewPager) container).addView(mImageViews[position], 0);
            // Records the page for its position, so that findViewFromObject can return it to
            // destroyItem later.
            mViewPager.setObjectForPosition(mImageViews[position], position);
            return mImageViews[position];
        }
    }


    /**
     * 横向的recyclerview
     */
    RecyclerView recyclerview;
    /**
     * 横向的recyclerview
     */
    RecyclerView hor_recyclerview_1;

    /**
     * oritation 0 makes both lists horizontal, 1 makes them vertical, and any other value leaves
     * the managers unchanged. Each list gets its own adapter. A sub-view click opens
     * Goods_Details_Activity with the item at that position in that list's data, while plain and
     * long clicks only log the position.
     */
    public void setRecyclerView(int oritation, final ArrayList<Goods> datas, final ArrayList<Goods> datas_1) {
        recyclerview.setHasFixedSize(true);
        hor_recyclerview_1.setHasFixedSize(true);
        //设置布局管理器
        switch (oritation) {
            case 0:
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                layoutManager_1.setOrientation(LinearLayoutManager.HORIZONTAL);
                break;
            case 1:
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                layoutManager_1.setOrientation(LinearLayoutManager.VERTICAL);
                break;
        }

        //设置Item增加、移除动画
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        hor_recyclerview_1.setItemAnimator(new DefaultItemAnimator());
        //设置adapter
        adapter = new Shopping_Home_Adapter(this, datas);
        adapter_1 = new Shopping_Home_Adapter(this, datas_1);
        //设置item及item中控件的点击事件
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemSubViewClick(View view, int postion) {
                Intent intent = new Intent(Two_Tab_Activity.this, Goods_Details_Activity.class);
                // The details screen receives the item under the extra key "data", so Goods has to
                // be Serializable.
                intent.putExtra("data", datas.get(postion));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
                LogUtils.e("亲，你长按了Item" + postion);
            }

            @Override
            public void onItemClick(View view, int postion) {
                LogUtils.e("亲，你点击了Item" + postion);
            }
        });
        adapter_1.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemSubViewClick(View view, int postion) {
                Intent intent = new Intent(Two_Tab_Activity.this, Goods_Details_Activity.class);
                // Reads from datas_1, so a position in the second list maps to its own data and
                // not to datas.
                intent.putExtra("data", datas_1.get(postion));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
                LogUtils.e("亲，你长按了Item" + postion);
            }

            @Override
            public void onItemClick(View view, int postion) {
                LogUtils.e("亲，你点击了Item" + postion);
            }
        });
        hor_recyclerview_1.setAdapter(adapter_1);
        recyclerview.setAdapter(adapter);


    }


    /**
     * The only message code that the handler acts on.
     */
    private static final int MSG_CHANGE_PHOTO = 1;



    @SuppressLint("HandlerLeak")
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_index);
        recyclerview = (RecyclerView) findViewById(R.id.hor_recyclerview);
        hor_recyclerview_1 = (RecyclerView) findViewById(R.id.hor_recyclerview_1);

        layoutManager = new LinearLayoutManager(this);
        layoutManager_1 = new LinearLayoutManager(this);

        recyclerview.setLayoutManager(layoutManager);

        hor_recyclerview_1.setLayoutManager(layoutManager_1);
        // Bound to the main looper, so the handler's page changes run on the UI thread.
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_CHANGE_PHOTO:
                        // Wraps around. With three images, the current index 2 becomes -1, so the
                        // next page is 0; otherwise the pager moves on by one.
                        int index = mViewPager.getCurrentItem();
                        if (index == (imgs.length)-1) {
                            index = -1;
                        }
                        mViewPager.setCurrentItem(index + 1);
                        // Re-posting here keeps the rotation going every three seconds for as long
                        // as messages are handled.
                        mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, PHOTO_CHANGE_TIME);
                        break;
                }
            }
        };
    }

    @Override
    public void initPresenter() {
        initData();
    }

    /**
     * Loading starts with a dialog, and both success and failure dismiss it. A failure leaves the
     * pager and lists empty.
     */
    private void initData() {
        MyApplication.getInstance().getMyHttpClient().getGoods(UrlConsts.REQUEST_SERVER_URL, UrlConsts.Goods_Oprate_Code, new com.lanlanex.enjoylivehome.http.Callback() {

            @Override
            public void onStart() {
                showLoadingDialog("请稍后", false);
            }

            @Override
            public void onSuccess(Object data) {
                dissLoadingDialog();
                GoodsResponse response = (GoodsResponse) data;
                // The code is compared as the string "1". Any other code leaves the screen empty.
                if (response.getCode().equals("1")) {
                    mStormListData = response.getResponse();
                    // init image views and image urls
                    int count = mStormListData.get("1").size();
                    mImageViews = new ImageView[count];
                    imgs = new String[count];
                    // Fills both arrays in step, so mImageViews[i] shows imgs[i].
                    for (int i = 0; i < count; i++) {
                        ImageView imageView = new ImageView(Two_Tab_Activity.this);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        mImageViews[i] = imageView;
                        // Each URL is REQUEST_IMG_URL followed by the goods item's image path.
                        imgs[i] = UrlConsts.REQUEST_IMG_URL + mStormListData.get("1").get(i).getGoodsimage();
                    }
                    // Must come after the arrays are filled, because initPager sizes the dots from
                    // imgs.
                    initPager();

                    setRecyclerView(0,mStormListData.get("2"),mStormListData.get("3"));

                    // The adapter is set last, once mImageViews holds the views that getCount and
                    // instantiateItem read.
                    mViewPager.setAdapter(new MyAdapter());
                }
            }

            @Override
            public void onFailure(Object data) {

                dissLoadingDialog();
            }

        });
    }

    /**
     * Highlights only the selected dot. For index 1 of three, dot 1 gets the current background
     * and dots 0 and 2 get the plain one.
     */
    private void setImageBackground(int selectItemsIndex) {
        for (int i = 0; i < mIndicators.length; i++) {
            if (i == selectItemsIndex) {
                mIndicators[i].setBackgroundResource(R.drawable.android_activities_cur);
            } else {
                mIndicators[i].setBackgroundResource(R.drawable.android_activities_bg);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id; the search box is the only case handled, and any other view is
        // ignored.
        switch (v.getId()) {

            case R.id.index_search_edit:
                openActivity(SearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * These handlers are bound through the injector, and each one starts its screen with no
     * extras.
     */
    @OnClick(R.id.tv_classify)
    public void click_classify() {
        Intent intent = new Intent(this, Goods_Classify_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_colect)
    public void click_colect() {
        Intent intent = new Intent(this, Goods_Colect_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_carts)
    public void click_carts() {
        Intent intent = new Intent(this, Goods_Cart_Activity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_recharge)
    public void click_recharge() {
        Intent intent = new Intent(this, Recharge_Activity.class);
        startActivity(intent);
    }
}
