/*
 * Lets a screen share a Recommend.ShareInfo to WeChat friends, WeChat Moments, QQ, Sina Weibo or
 * SMS through ShareSDK. The caller picks the entry point: shareWithPopup copies the info and shows
 * a bottom popup grid, while shareWithGrid copies it and attaches the same click handling to a
 * grid the caller already shows. The shared content, picture and link fields must be set before a
 * click, because ShareItemClickListener reads them at click time. ShareSDK reports results to this
 * fragment's listener methods, which post codes 2, 1 or 0 to messageHandler for
 * ShareHandlerCallback to handle.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.entities.Recommend;
import com.calmeria.androidapp.fragment.activitys.base.BaseFragment;
import com.calmeria.androidapp.util.AppUtils;
import com.calmeria.androidapp.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SharePopupFragment extends BaseFragment implements
    PlatformActionListener {

  private String sharePicture; // 分享的图片
  private String shareTitle; // 分享的标题
  private String shareContent; // 分享的内容
  private String shareLink; // 分享的链接
  private int shareType; // 分享的方式
  PopupWindow sharePopup; // 分享的弹框
  private int selectedIndex = -1;
  /**
   * Handler(Callback) binds to the Looper of the thread that constructs the fragment, so the
   * result callbacks below reach ShareHandlerCallback on that thread, not on the thread that calls
   * the listener.
   */
  Handler messageHandler = new Handler(new ShareHandlerCallback(this));

  @Override
  public void onCreate(Bundle b) {
    super.onCreate(b);
    // activity must be set here, before any share, because buildPopup and ShareItemClickListener
    // use it for inflation, install checks and platform lookup.
    activity = getBaseActivity();
    // The SDK is initialised before any ShareSDK.getPlatform call in the click listener.
    ShareSDK.initSDK(activity, "YOUR_SHARESDK_APP_KEY");
  }

  // 分享弹框View
  private void buildPopup() {
    // The order of entries fixes the grid positions that ShareItemClickListener switches on: 0
    // WeChat friends, 1 Moments, 2 QQ, 3 Weibo, 4 SMS. The map variable names don't follow this
    // order; only the add order counts.
    List<Map<String, Object>> platforms = new ArrayList<Map<String, Object>>();
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("name", "微信好友");
    map.put("icon", R.mipmap.share_icon_wechat_friend);
    platforms.add(map);
    Map<String, Object> map1 = new HashMap<String, Object>();
    map1.put("name", "微信朋友圈");
    map1.put("icon", R.mipmap.share_icon_wechat_circle);
    platforms.add(map1);
    Map<String, Object> map2 = new HashMap<String, Object>();
    map2.put("name", "QQ");
    map2.put("icon", R.mipmap.share_icon_tecent);
    platforms.add(map2);
    Map<String, Object> map4 = new HashMap<String, Object>();
    map4.put("name", "新浪微博");
    map4.put("icon", R.mipmap.share_icon_weibo);
    platforms.add(map4);
    Map<String, Object> map3 = new HashMap<String, Object>();
    map3.put("name", "短信");
    map3.put("icon", R.mipmap.share_icon_to_sms);
    platforms.add(map3);

    LayoutInflater inflater =
        (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View popupView = inflater.inflate(R.layout.popwin_share_layout, null);
    ShareItemClickListener clickListener = new ShareItemClickListener();
    TextView cancelText = (TextView) popupView.findViewById(R.id.share_cancel);
    GridView gridView = (GridView) popupView.findViewById(R.id.share_gridview);
    // SimpleAdapter binds "name" to share_text and the Integer "icon" resource id to the
    // share_icon image, one row layout per map.
    SimpleAdapter adapter =
        new SimpleAdapter(activity, platforms, R.layout.popwin_row_share_item, new String[] { "name",
            "icon" }, new int[] { R.id.share_text, R.id.share_icon });
    gridView.setAdapter(adapter);
    ViewUtils.initGridView(gridView, activity);
    gridView.setOnItemClickListener(clickListener);

    // Full width and wrapped height; combined with the bottom gravity in showPopup, this makes a
    // sheet along the screen's bottom edge.
    sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);

    sharePopup.setOnDismissListener(new PopupDismissListener(this));
    // 根据触摸位置实现消失
    ColorDrawable cd = new ColorDrawable(0xb0000000);
    sharePopup.setBackgroundDrawable(cd);
    sharePopup.setTouchable(true); // 设置popupwindow可点击
    sharePopup.setFocusable(true); // 获取焦点
    sharePopup.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
    sharePopup.setAnimationStyle(R.style.style_popwin_select);
    popupView.setOnTouchListener(new PopupTouchListener(this));
    cancelText.setOnClickListener(new DismissOnClickListener());
  }

  /** 点击分享调用此方法 */
  public void shareWithPopup(Recommend.ShareInfo info, View parent) {
    // The fields are overwritten on every call, so a later share replaces the earlier content.
    shareContent = info.shareContent;
    sharePicture = info.sharePicture;
    shareLink = info.shareLink;
    showPopup(parent);
  }

  /** 点击分享调用此方法,不选择平台 */
  private void showPopup(View parent) {
    // A new PopupWindow is built on every call and replaces sharePopup, so dismissPopup and the
    // cancel button only act on the latest one.
    buildPopup();
    // Zero x and y offsets: centred horizontally and flush with the parent window's bottom edge.
    sharePopup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }

  /**
   * Same share flow, but on a grid the caller already shows, with no popup; the caller's grid must
   * list platforms in the same order as buildPopup.
   */
  public void shareWithGrid(Recommend.ShareInfo info, GridView gridView) {
    shareContent = info.shareContent;
    sharePicture = info.sharePicture;
    shareLink = info.shareLink;
    // Only the click listener is attached; the caller's adapter and items are left as they are,
    // and sharePopup is not created or changed.
    gridView.setOnItemClickListener(new ShareItemClickListener());
    ViewUtils.initGridView(gridView, activity);
  }

  private void dismissPopup() {
    // Does nothing when no popup has been built yet or it is already hidden.
    if (sharePopup != null && sharePopup.isShowing()) {
      sharePopup.dismiss();
    }
  }

  // 选择平台后调用此方法
  public class ShareItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Choosing a platform doesn't dismiss the popup; each case checks that the target app's
      // package is installed, except SMS, and otherwise only shows a message.
      switch (position) {
        case 0:
          if (AppUtils.isAppInstalled(activity, "com.tencent.mm")) {
            showErrorMessage("正在分享...");
            Platform.ShareParams sp1 = new Platform.ShareParams();
            // WeChat friends gets the app name as title and the content as text, with the link
            // sent as a web page through setUrl.
            sp1.setTitle(activity.getResources().getString(R.string.app_name));
            sp1.setText(shareContent);
            sp1.setShareType(Platform.SHARE_WEBPAGE);
            sp1.setUrl(shareLink);
            sp1.setImageUrl(sharePicture);
            Platform wx1 = ShareSDK.getPlatform(activity, Wechat.NAME);
            wx1.setPlatformActionListener(SharePopupFragment.this); // 设置分享事件回调
            // 执行图文分享
            wx1.share(sp1);
          } else {
            showErrorMessage("未安装微信客户端");
          }
          break;
        case 1:
          if (AppUtils.isAppInstalled(activity, "com.tencent.mm")) {
            showErrorMessage("正在分享...");
            Platform.ShareParams sp2 = new Platform.ShareParams();
            // Moments receives shareContent as both title and text.
            sp2.setTitle(shareContent);
            sp2.setText(shareContent);
            sp2.setShareType(Platform.SHARE_WEBPAGE);
            sp2.setUrl(shareLink);
            sp2.setImageUrl(sharePicture);
            Platform moments = ShareSDK.getPlatform(activity, WechatMoments.NAME);
            moments.setPlatformActionListener(SharePopupFragment.this); // 设置分享事件回调
            moments.share(sp2);
          } else {
            showErrorMessage("未安装微信客户端");
          }
          break;
        case 2:
          if (AppUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
            showErrorMessage("正在分享...");
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(activity.getResources().getString(R.string.app_name));
            sp.setText(shareContent);
            sp.setShareType(Platform.SHARE_WEBPAGE);
            // QQ takes the link through setTitleUrl rather than setUrl.
            sp.setTitleUrl(shareLink);// 网友点进去的地址
            sp.setImageUrl(sharePicture);
            Platform qq = ShareSDK.getPlatform(activity, QQ.NAME);
            qq.setPlatformActionListener(SharePopupFragment.this); // 设置分享事件回调
            qq.share(sp);
          } else {
            showErrorMessage("未安装手机QQ客户端");
          }
          break;
        case 3:
          if (AppUtils.isAppInstalled(activity, "com.sina.weibo")) {
            showErrorMessage("正在分享...");
            Platform.ShareParams sp = new Platform.ShareParams();
            // Weibo, like Moments, uses shareContent for both title and text.
            sp.setTitle(shareContent);
            sp.setText(shareContent);
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setUrl(shareLink);
            sp.setImageUrl(sharePicture);
            Platform weibo = ShareSDK.getPlatform(activity, SinaWeibo.NAME);
            weibo.setPlatformActionListener(SharePopupFragment.this); // 设置分享事件回调
            weibo.share(sp);
          } else {
            showErrorMessage("未安装新浪微博客户端");
          }
          break;
        case 4:
          // SMS needs no installed app check and sends plain text with no image.
          showErrorMessage("正在分享...");
          Platform.ShareParams sp4 = new Platform.ShareParams();
          sp4.setTitle(activity.getResources().getString(R.string.app_name));
          // The text is plain concatenation with no separator, so content "abc" and link "xyz"
          // give "abcxyz"; a null field appears as the text "null".
          sp4.setText(shareContent + shareLink);
          sp4.setShareType(Platform.SHARE_TEXT);
          Platform sms = ShareSDK.getPlatform(activity, ShortMessage.NAME);
          // 设置分享事件回调
          sms.setPlatformActionListener(SharePopupFragment.this);
          sms.share(sp4);
          break;
        default:
          break;
      }
    }
  }

  public class DismissOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      // The cancel view lives inside the popup built alongside sharePopup, so sharePopup is
      // already set when this runs.
      sharePopup.dismiss();
    }
  }

  // 分享成功调用此方法
  @Override
  public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    // Code 2 is the only code for which ShareHandlerCallback shows a message ("分享成功").
    messageHandler.sendEmptyMessage(2);
  }

  @Override
  public void onError(Platform platform, int i, Throwable throwable) {
    throwable.printStackTrace();
    // Code 1 reaches ShareHandlerCallback, which shows nothing for it; the only other trace of the
    // error is the stack trace above.
    messageHandler.sendEmptyMessage(1);
  }

  @Override
  public void onCancel(Platform platform, int i) {
    // Code 0 also shows nothing in ShareHandlerCallback.
    messageHandler.sendEmptyMessage(0);
  }
}
