/*
 * Shows and edits the signed-in user's profile. initData fills the labels from the "User"
 * preferences group and loads the cached avatar URL. Each row click either opens an editor
 * activity for a result or, for the picture row, shows a popup whose buttons call opencamera,
 * openstorage or exit. onActivityResult is the single return point: gallery and camera results go
 * to a 1:1, 360×360 crop, the cropped bitmap is uploaded by post_image, and sex, nickname,
 * signature and region results update both the label and the cache. The region and avatar are
 * cached only after the server replies "1"; sex, nickname and signature are cached as soon as
 * their result arrives.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.PostHeaderResponse;
import com.lanlanex.enjoylivehome.util.BitmapUtils;
import com.lanlanex.enjoylivehome.util.SharedPrefusUtil;

import java.io.File;

public class User_Info_Activity extends BaseActivity {

    private HeaderLayout mTitleBar;
    /**
     * Request codes that onActivityResult tells apart. They must stay distinct because the switch
     * there chooses its handling by this value alone.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESULT_REQUEST_CODE = 2;
    private static final int ADDRESS_REQUEST_CODE = 3;
    private static final int SEX_REQUEST_CODE = 4;
    /**
     * User_Nick_Activity returns its result with resultCode 5. That value is nonzero, so it passes
     * the resultCode check in onActivityResult.
     */
    private static final int NICK_REQUEST_CODE = 5;
    private static final int SIGN_REQUEST_CODE = 6;
    /**
     * File under the public DCIM directory. opencamera uses it as the capture target and the
     * CAMERA_REQUEST_CODE branch reads it back, so the two paths must match.
     */
    private static final String IMAGE_FILE_NAME = "image.jpg";
    /**
     * Used as the Context for intents and preferences, including inside the HTTP callbacks.
     */
    private User_Info_Activity mInstance;


    @InjectView(R.id.layout_select_pic)
    RelativeLayout layout_select_pic;
    @InjectView(R.id.pic_header)
    ImageView pic_header;
    @InjectView(R.id.layout_user_sex)
    RelativeLayout layout_user_sex;
    @InjectView(R.id.layout_user_nick)
    RelativeLayout layout_user_nick;
    @InjectView(R.id.layout_user_sign)
    RelativeLayout layout_user_sign;
    @InjectView(R.id.layout_user_add)
    RelativeLayout layout_user_add;
    @InjectView(R.id.layout_user_area)
    RelativeLayout layout_user_area;

    @InjectView(R.id.tv_area_result)
    TextView tv_area_result;
    @InjectView(R.id.tv_user_sex)
    TextView tv_user_sex;
    @InjectView(R.id.tv_nick)
    TextView tv_nick;
    @InjectView(R.id.tv_sign)
    TextView tv_sign;
    @InjectView(R.id.tv_acount)
    TextView tv_acount;
    @InjectView(R.id.tv_jifen)
    TextView tv_jifen;

    /**
     * A new popup is built on every click of the picture row. onActivityResult and exit dismiss
     * whichever one is current.
     */
    private PopupWindow photoPop;
    /**
     * Numeric sex from the cache or the sex editor. In initData, 0 and 1 pick the two labels and
     * any other value, including the default 3, shows the unset label.
     */
    private int sex_temp;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_user_information);
        // initData and the click handlers pass mInstance as the Context, so it must be set before
        // they run.
        mInstance = this;
    }

    @Override
    public void initView() {
        initTitleBar();
        initData();
    }

    /*
    初始化顶部导航条
     */
    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("个人资料", R.drawable.back_icon_bg, 0);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Every label reads from the "User" preferences group, and a missing key falls back to its
     * default. With an empty cache the screen shows an empty account, '未设置' placeholders and "0"
     * for user_jifen.
     */
    private void initData() {
        //初始化信息
        tv_acount.setText(SharedPrefusUtil.getValue(mInstance,"User","user_name",""));
        tv_nick.setText(SharedPrefusUtil.getValue(mInstance,"User","user_nick","未设置"));
        tv_sign.setText(SharedPrefusUtil.getValue(mInstance, "User", "user_sign", "未设置"));
        tv_jifen.setText(SharedPrefusUtil.getValue(mInstance,"User","user_jifen","0"));
        // A missing user_sex yields "3", which the switch below shows as unset. A stored "0" or
        // "1" picks one of the two labels.
        sex_temp=Integer.parseInt(SharedPrefusUtil.getValue(mInstance,"User","user_sex","3"));
        tv_area_result.setText(SharedPrefusUtil.getValue(mInstance,"User","zone","未设置"));
        switch (sex_temp){
            case 0:
                tv_user_sex.setText("男");
                break;
            case 1:
                tv_user_sex.setText("女");
                break;
            default:
                tv_user_sex.setText("未设置");
                break;
        }

       // post_image stores the full image URL under this same key after a successful upload, so a
       // later visit loads the new avatar. With nothing cached, an empty string is passed.
       ImageLoader.getInstance().displayImage(SharedPrefusUtil.getValue(mInstance,"User","user_header",""), pic_header);
    }

    @OnClick(R.id.layout_select_pic)
    public void clickSelectPic() {
        makePopwindow();
    }

    @OnClick(R.id.layout_user_sex)
    public void clickSeclectSex() {
        Intent intent = new Intent(mInstance, User_Sex_Activity.class);
        // The editor gets the displayed label, not sex_temp, so it may receive the unset
        // placeholder text.
        intent.putExtra("sex", tv_user_sex.getText().toString());
        startActivityForResult(intent, SEX_REQUEST_CODE);
    }

    @OnClick(R.id.layout_user_nick)
    public void clickUpdateNick() {
        Intent intent = new Intent(mInstance,User_Nick_Activity.class);
        // User_Nick_Activity reads this 'nick' extra in initPresenter and prefills its field only
        // when MyStringUtils.isNotNull accepts it.
        intent.putExtra("nick",tv_nick.getText().toString());
        startActivityForResult(intent, NICK_REQUEST_CODE);
    }

    @OnClick(R.id.layout_user_sign)
    public void clickUpdateSign(){
        Intent intent = new Intent(mInstance,User_Sign_Activity.class);
        intent.putExtra("sign",tv_sign.getText().toString());
        startActivityForResult(intent, SIGN_REQUEST_CODE);
    }

    @OnClick(R.id.layout_user_add)
    public void clickAddAddress() {
        Intent intent = new Intent(mInstance, User_Address_Activity.class);
        // Started without a request code, so the address list returns nothing here and
        // onActivityResult has no branch for it.
        startActivity(intent);
    }

    @OnClick(R.id.layout_user_area)
    public void clickAreaSelect() {
        // The chosen region comes back under ADDRESS_REQUEST_CODE, either as a 'user_location'
        // extra or as 'province'/'city' extras.
        startActivityForResult(new Intent(mInstance, Get_Address_Info_Activity.class), ADDRESS_REQUEST_CODE);
    }

    private void update_info(final String zone) {
        // Operation "004" updates profile fields. The null arguments leave those fields out, so
        // only the zone is sent here. The local cache is written only when the server returns code
        // "1"; on a network failure the label goes back to the cached zone.
        MyApplication.getInstance().getMyHttpClient().update_userinfo(UrlConsts.REQUEST_SERVER_URL, UrlConsts.UPDATE_USERINFO_OPRATE_CODE, get_UserId(), null, null, null, zone, new Callback() {
            @Override
            public void onSuccess(Object result) {
                dissLoadingDialog();
                Response response = (Response) result;
                if (response.getCode().equals("1")) {
                    showToast("修改成功");
                    // zone is the trimmed label text captured when the request was made.
                    SharedPrefusUtil.putValue(mInstance, "User", "zone", zone);
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onStart() {
                showLoadingDialog("提交中",false);
            }

            @Override
            public void onFailure(Object result) {
                dissLoadingDialog();
                showNetError();
                // onActivityResult has already changed the label before this request. Restoring
                // the cached zone here undoes that change when the network call fails.
                tv_area_result.setText(SharedPrefusUtil.getValue(mInstance, "User", "zone", "未设置"));
            }
        });
    }

    /*
    描述：上传头像
     */
    private void post_image(Bitmap bitmap) {
        // Sends the user id and the bitmap as the string from BitmapUtils.bitmaptoString. The
        // reply's getResponse() is an image path that is appended to UrlConsts.REQUEST_IMG_URL.
        MyApplication.getInstance().getMyHttpClient().post_header_image(UrlConsts.REQUEST_SERVER_URL, UrlConsts.POST_HEADER_OPRATE_CODE, get_UserId(), BitmapUtils.bitmaptoString(bitmap), new Callback() {
            @Override
            public void onSuccess(Object result) {
                dissLoadingDialog();
                PostHeaderResponse response = (PostHeaderResponse) result;
                if (response.getCode().equals("1")) {
                    showToast("上传成功");
                    // The memory cache is cleared first, so ImageLoader does not reuse a decoded
                    // bitmap it holds from an earlier load.
                    ImageLoader.getInstance().clearMemoryCache();
                    ImageLoader.getInstance().displayImage(UrlConsts.REQUEST_IMG_URL+response.getResponse(),pic_header);
                    // The full URL is cached under user_header, the key initData loads from.
                    SharedPrefusUtil.putValue(mInstance, "User", "user_header",UrlConsts.REQUEST_IMG_URL+response.getResponse());
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onStart() {
                showLoadingDialog("正在上传",false);
            }

            @Override
            public void onFailure(Object result) {
                // On failure only the dialog closes. The old avatar stays on screen and the cache
                // is unchanged.
                dissLoadingDialog();
            }
        });
    }

    /**
     * 描述：创建自定义弹窗
     */
    private void makePopwindow() {
        // Inflated with a null parent, so the layout's own root params are ignored; the popup
        // takes the MATCH_PARENT × WRAP_CONTENT size given next.
        View v = getLayoutInflater().inflate(R.layout.pop_takephoto, null);
        photoPop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        photoPop.setFocusable(true);
        photoPop.setOutsideTouchable(false);
        photoPop.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // pic_header is used only to reach its window. Gravity.BOTTOM with zero offsets places the
        // popup along the bottom edge.
        photoPop.showAtLocation(pic_header, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 描述：启用系统摄像头提取照片
     *
     * @param v
     */
    public void opencamera(View v) {
        // If external storage is not mounted, no EXTRA_OUTPUT is set. The camera then returns only
        // a thumbnail, and the CAMERA_REQUEST_CODE branch shows the no-card toast instead of
        // cropping.
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File path = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            //获取路径
            File file = new File(path, IMAGE_FILE_NAME);
            // The same DCIM path is rebuilt in onActivityResult to find this capture. Each new
            // photo overwrites the previous file with the same name.
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
    }

    /**
     * 描述：启动图库提取照片
     *
     * @param v
     */
    public void openstorage(View v) {
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        // Any image picker can answer this intent. Its content Uri arrives as data.getData() in
        // the IMAGE_REQUEST_CODE branch.
        intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentFromGallery,
                IMAGE_REQUEST_CODE);
    }

    /**
     * 描述：退出选择
     *
     * @param v
     */
    public void exit(View v) {
        // photoPop is null until the picture row is first clicked, so it is checked before
        // dismissing.
        if (photoPop != null && photoPop.isShowing()) {
            photoPop.dismiss();
        }
    }

    /**
     * 描述：裁剪启动
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);
        // With return-data true, the crop activity puts the bitmap in the result extras under
        // "data". The RESULT_REQUEST_CODE branch reads it there and uploads it.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result closes the photo popup first, whether or not it came from one of the popup's
        // buttons.
        if (photoPop != null && photoPop.isShowing()) {
            photoPop.dismiss();
        }
        LogUtils.e("回调结果：" + requestCode);
        // 0 is Activity.RESULT_CANCELED, so backing out of a picker or editor changes nothing.
        // RESULT_OK (-1) and the nickname editor's 5 both pass.
        if (resultCode != 0) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    // Gallery path: the picked Uri goes to the crop, and the crop's result comes
                    // back into this method as RESULT_REQUEST_CODE.
                    startPhotoZoom(data.getData());
                    break;
                case CAMERA_REQUEST_CODE:
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        File path = Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        //读取file
                        File tempFile = new File(path, IMAGE_FILE_NAME);
                        startPhotoZoom(Uri.fromFile(tempFile));
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case RESULT_REQUEST_CODE:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            Bitmap photo = extras.getParcelable("data");
                            post_image(photo);
                        }
                    }
                    break;
                case ADDRESS_REQUEST_CODE:
                    // A ready location string is shown and sent like a chosen region, and the
                    // method returns at once, so super.onActivityResult is skipped.
                    if (data.getStringExtra("user_location") != null) {
                        tv_area_result.setText(data.getStringExtra("user_location"));
                        update_info(tv_area_result.getText().toString().trim());
                        return;
                    }
                    // Example: province "A" with city "B" shows "A-B", and province "A" alone
                    // shows "A". A city with no province leaves the label unchanged, and its
                    // current text is still sent.
                    if (data.getStringExtra("province") != null && data.getStringExtra("city") != null) {
                        tv_area_result.setText(data.getStringExtra("province") + "-" + data.getStringExtra("city"));
                    } else if (data.getStringExtra("city") == null) {
                        tv_area_result.setText(data.getStringExtra("province"));
                    }
                    update_info(tv_area_result.getText().toString().trim());
                    break;
                case SEX_REQUEST_CODE:
                    // Here any value other than 0 shows the second label, whereas initData needs
                    // exactly 1 for it.
                    sex_temp = data.getExtras().getInt("sex");
                    if (sex_temp == 0) {
                        tv_user_sex.setText("男");
                    } else {
                        tv_user_sex.setText("女");
                    }
                    // Stored as a string because initData parses user_sex back with
                    // Integer.parseInt.
                    SharedPrefusUtil.putValue(mInstance, "User", "user_sex", String.valueOf(sex_temp));
                break;
                case NICK_REQUEST_CODE:
                    // User_Nick_Activity returns only after the server accepted the nickname, so
                    // this branch just updates the label and the cache.
                    String nick = data.getExtras().getString("nick");
                    tv_nick.setText(nick);
                    SharedPrefusUtil.putValue(mInstance,"User","user_nick",nick);
                break;
                case SIGN_REQUEST_CODE:
                    String sign = data.getExtras().getString("sign");
                    // The label and the cache both take the 'sign' extra as returned.
                    tv_sign.setText(sign);
                    SharedPrefusUtil.putValue(mInstance, "User", "user_sign", sign);
                break;
            }
        }
        // Reached for every case except a 'user_location' address result, which returns early.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
