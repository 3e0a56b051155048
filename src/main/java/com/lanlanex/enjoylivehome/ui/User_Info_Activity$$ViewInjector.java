/*
 * Binds the profile screen's views onto a User_Info_Activity. inject looks up each view by
 * resource id in the source and casts it into the matching target field. For the six clickable
 * rows it also attaches a listener that calls the target's handler method. reset nulls those same
 * thirteen fields so the activity no longer holds the views. inject needs the layout holding these
 * ids to be in place already, because findRequiredView fails on any id it cannot find; the string
 * argument describes the field in that failure's message.
 */
package com.lanlanex.enjoylivehome.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlanex.enjoylivehome.R;

public class User_Info_Activity$$ViewInjector<T extends User_Info_Activity> implements ButterKnife.Injector<T> {
  /**
   * The one local 'view' is reused for every lookup. Each listener captures 'target', which is why
   * it is final, and not 'view', so later reassignments of 'view' do not change which handler an
   * earlier listener calls.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler method, so a missing row id reports
    // both in the error.
    view = finder.findRequiredView(source, R.id.layout_select_pic, "field 'layout_select_pic' and method 'clickSelectPic'");
    target.layout_select_pic = finder.castView(view, R.id.layout_select_pic, "field 'layout_select_pic'");
    // The listener goes on the found View, the same object now stored in layout_select_pic. The
    // debouncing base class drops clicks that follow too quickly, so a double tap opens one popup
    // instead of two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickSelectPic();
        }
      });
    // From here on, pic_header and the six TextViews are display-only bindings that get no click
    // handler.
    view = finder.findRequiredView(source, R.id.pic_header, "field 'pic_header'");
    target.pic_header = finder.castView(view, R.id.pic_header, "field 'pic_header'");
    view = finder.findRequiredView(source, R.id.layout_user_sex, "field 'layout_user_sex' and method 'clickSeclectSex'");
    target.layout_user_sex = finder.castView(view, R.id.layout_user_sex, "field 'layout_user_sex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickSeclectSex();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_user_nick, "field 'layout_user_nick' and method 'clickUpdateNick'");
    target.layout_user_nick = finder.castView(view, R.id.layout_user_nick, "field 'layout_user_nick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickUpdateNick();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_user_sign, "field 'layout_user_sign' and method 'clickUpdateSign'");
    target.layout_user_sign = finder.castView(view, R.id.layout_user_sign, "field 'layout_user_sign'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickUpdateSign();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_user_add, "field 'layout_user_add' and method 'clickAddAddress'");
    target.layout_user_add = finder.castView(view, R.id.layout_user_add, "field 'layout_user_add'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickAddAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_user_area, "field 'layout_user_area' and method 'clickAreaSelect'");
    target.layout_user_area = finder.castView(view, R.id.layout_user_area, "field 'layout_user_area'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickAreaSelect();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_area_result, "field 'tv_area_result'");
    target.tv_area_result = finder.castView(view, R.id.tv_area_result, "field 'tv_area_result'");
    view = finder.findRequiredView(source, R.id.tv_user_sex, "field 'tv_user_sex'");
    target.tv_user_sex = finder.castView(view, R.id.tv_user_sex, "field 'tv_user_sex'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tv_nick'");
    target.tv_nick = finder.castView(view, R.id.tv_nick, "field 'tv_nick'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tv_sign'");
    target.tv_sign = finder.castView(view, R.id.tv_sign, "field 'tv_sign'");
    view = finder.findRequiredView(source, R.id.tv_acount, "field 'tv_acount'");
    target.tv_acount = finder.castView(view, R.id.tv_acount, "field 'tv_acount'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tv_jifen'");
    target.tv_jifen = finder.castView(view, R.id.tv_jifen, "field 'tv_jifen'");
  }

  /**
   * Clears the same fields inject set, in the same order. It does not detach the click listeners
   * attached in inject.
   */
  @Override public void reset(T target) {
    target.layout_select_pic = null;
    target.pic_header = null;
    target.layout_user_sex = null;
    target.layout_user_nick = null;
    target.layout_user_sign = null;
    target.layout_user_add = null;
    target.layout_user_area = null;
    target.tv_area_result = null;
    target.tv_user_sex = null;
    target.tv_nick = null;
    target.tv_sign = null;
    target.tv_acount = null;
    target.tv_jifen = null;
  }
}
