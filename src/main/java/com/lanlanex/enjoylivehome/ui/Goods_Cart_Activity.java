/*
 * Shows the user's shopping cart as a list, keeps a running total of the checked items, and lets
 * the user remove or check out the checked ones. initPresenter attaches the adapter and requests
 * the cart. The reply replaces the shared datas list, checks every item and writes the total into
 * tv_price. The adapter's callback recomputes that total when checks change, clickDelete sends the
 * checked ids for removal and reloads on success, and clickPay hands the checked items to the
 * purchase screen.
 */
package com.lanlanex.enjoylivehome.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.lanlanex.enjoylivehome.R;
import com.lanlanex.enjoylivehome.adapter.GoodsCartAdapter;
import com.lanlanex.enjoylivehome.app.MyApplication;
import com.lanlanex.enjoylivehome.base.BaseActivity;
import com.lanlanex.enjoylivehome.bean.Shoppingcart;
import com.lanlanex.enjoylivehome.custom.HeaderLayout;
import com.lanlanex.enjoylivehome.http.Callback;
import com.lanlanex.enjoylivehome.http.Response;
import com.lanlanex.enjoylivehome.http.UrlConsts;
import com.lanlanex.enjoylivehome.response.UserCartsResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 *
 */
public class Goods_Cart_Activity extends BaseActivity {

    /**
     * Used as the Context both for the adapter and for the intent that opens the purchase screen.
     */
    private Context mInstance;
    private HeaderLayout mTitleBar;

    @InjectView(R.id.shopping_listview)
    ListView shopping_listview;

    @InjectView(R.id.tv_empty)
    TextView tv_empty;

    @InjectView(R.id.tv_price)
    TextView tv_price;


    private GoodsCartAdapter adapter;
    /**
     * Items from the last successful load, shared by the click handlers and callBack; it stays
     * null until a load succeeds, which is why both click handlers test it first.
     */
    private List<Shoppingcart> datas;

    @InjectView(R.id.iv_delete)
    ImageView iv_delete;

    @InjectView(R.id.bt_pay)
    Button bt_pay;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_carts_goods);
        mInstance = this;
    }

    @Override
    public void initView() {
       initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = getTitleBar();
        mTitleBar.setTitleBar("购物车", R.drawable.back_icon_bg);
        mTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {
        // tv_empty takes the list's place whenever the adapter has no rows.
        shopping_listview.setEmptyView(tv_empty);
        // The adapter must exist before getUserCart runs, because its success handler calls
        // adapter.setData.
        adapter = new GoodsCartAdapter(mInstance, callBack);
        shopping_listview.setAdapter(adapter);
        getUserCart();

    }

    @OnClick(R.id.iv_delete)
    public void clickDelete() {
        if (datas != null) {
            // Ids are joined with a trailing comma, so checked ids 3 and 7 give "3,7,"; with
            // nothing checked an empty string is still sent.
            StringBuffer sb = new StringBuffer(256);
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).isChecked()) {
                    sb.append(datas.get(i).getShoppingcart_id() + ",");
                }
            }


            deleteCarts(sb.toString());
        }
    }

    /**
     * 点击结算
     */
    @OnClick(R.id.bt_pay)
    public void clickPay() {

        // If items exist but none are checked, the user is asked to choose some first.
        if (datas != null && datas.size() != 0) {
            // Only checked items go to checkout; datas itself is not changed.
            List<Shoppingcart> newDatas = new ArrayList<Shoppingcart>();
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                if (datas.get(i).isChecked()) {
                    newDatas.add(datas.get(i));
                }

            }
            LogUtils.e("~~~~~~~~~" + datas.size());
            if (newDatas.size() == 0) {
                showToast("请选择商品");
                return;
            }
            Intent it = new Intent(mInstance, Goods_Buy_Activity.class);
            // Passed as a Serializable extra under the key "datas"; the ArrayList built above is
            // what makes this cast hold.
            it.putExtra("datas", (Serializable) newDatas);
            startActivity(it);
        } else {
            showToast("你还没有添加商品哦");
        }


    }

    /**
     * 删除购物车
     *
     * @param ids comma-separated cart ids
     */

    private void deleteCarts(String ids) {
        LogUtils.e(">>>>>>>>>>>" + ids);
        MyApplication.getInstance().getMyHttpClient().outOfCart(UrlConsts.REQUEST_SERVER_URL, UrlConsts.GOODS_CARTS_REMOVE_CODE, ids, new Callback() {
            @Override
            public void onSuccess(Object result) {
                dissLoadingDialog();
                Response response = (Response) result;
                // A code of "1" means the removal succeeded, so the cart is reloaded to refresh
                // both the list and the total; any other code shows the server's message.
                if (response.getCode().equals("1")) {
                    getUserCart();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onStart() {
                showLoadingDialog("操作中", false);
            }

            @Override
            public void onFailure(Object failureResult) {
                // On failure only the dialog is closed, and the list keeps its current items.
                dissLoadingDialog();
            }
        });

    }

    private void getUserCart() {
        String user_id=get_UserId();
        MyApplication.getInstance().getMyHttpClient().getCart(UrlConsts.REQUEST_SERVER_URL, UrlConsts.GETU_USER_CART_CODE, user_id, new Callback() {
            @Override
            public void onSuccess(Object result) {
                dissLoadingDialog();
                UserCartsResponse response = (UserCartsResponse) result;
                float price = 0;
                if (response.getCode().equals("1")) {
                    // The new list replaces the old one, every item starts checked, and the total
                    // is the sum of price times getcount over all items.
                    datas=response.getResponse();
                    for(int i=0;i<datas.size();i++){
                        datas.get(i).setChecked(true);
                        float price2 = datas.get(i).getPrice();
                        price = price + (datas.get(i).getGetcount() * price2);
                    }
                } else {
                    // On an error code the previous items are cleared and price stays 0, so the
                    // empty list and the zero total agree.
                    if (datas != null) {
                        datas.clear();
                    }
                    showToast(response.getMsg());
                }

                adapter.setData(datas);
                adapter.notifyDataSetChanged();
                // Rounds to two decimals: a total of 19.996 becomes 1999.6, rounds to 2000, and is
                // shown as "￥20.0", since String.valueOf drops trailing zeros beyond one.
                tv_price.setText("￥" + String.valueOf(Math.round(price * 100) / 100f));
            }

            @Override
            public void onStart() {
                showLoadingDialog("加载中", false);
            }

            @Override
            public void onFailure(Object failureResult) {
                dissLoadingDialog();
            }
        });


    }

    /**
     * Receives check changes from the adapter. Each method recomputes the total from scratch over
     * datas, so it needs datas loaded and position to be a valid index into it.
     */
    GoodsCartAdapter.CallBack callBack = new GoodsCartAdapter.CallBack() {

        @Override
        public void setNullCheck(int position) {
            datas.get(position).setChecked(false);
            adapter.notifyDataSetChanged();
            // Only checked items count: checked items at 2.5 × 2 and 1.0 × 3 give 8.0, while an
            // unchecked item adds nothing.
            float count = 0;
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).isChecked()) {
                    float price = datas.get(i).getPrice();
                    count = count + (datas.get(i).getGetcount() * price);
                }
            }
            tv_price.setText("￥" + String.valueOf(Math.round(count * 100) / 100f));

        }

        @Override
        public void setCheck(int position) {
            // The redraw comes before the total, but both follow the flag change, so the row and
            // tv_price reflect the same state.
            datas.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            float count = 0;
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).isChecked()) {
                    float price = datas.get(i).getPrice();
                    count = count + (datas.get(i).getGetcount() * price);
                }
            }
            tv_price.setText("￥" + String.valueOf(Math.round(count * 100) / 100f));

        }

        // Recomputes the total from the current check state without changing any item.
        @Override
        public void setPrice() {
            float count = 0;
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).isChecked()) {
                    float price = datas.get(i).getPrice();
                    count = count + (datas.get(i).getGetcount() * price);
                }
            }
            tv_price.setText("￥" + String.valueOf(Math.round(count * 100) / 100f));
        }
    };
}
