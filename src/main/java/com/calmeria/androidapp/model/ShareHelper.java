/*
 * Shows a bottom share sheet with five targets and sends the chosen content through ShareSDK. A
 * caller gets the singleton and calls share with text, image URL and link; share stores them, then
 * builds and shows a new PopupWindow. Tapping a grid cell runs ShareItemClickListener, whose
 * position-based switch builds platform parameters from the stored fields and starts the share
 * with this helper as result listener. Results become message codes on handler, and the listener
 * classes in this package reach back into popupWindow to close the sheet.
 */
package com.calmeria.androidapp.model;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.util.ActivityUtils;
import com.calmeria.androidapp.util.GridStyler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享
 */
public class ShareHelper implements PlatformActionListener{

	/**
	 * Handler(Callback) binds to the Looper of the thread that constructs the helper. Result
	 * toasts therefore appear on that thread, whichever thread calls the listener methods below.
	 */
	Handler handler = new Handler(new ShareHandlerCallback(this));
	private Context appContext;
	private String shareText;
	private String imageUrl;
	private String shareUrl;
	public String title;

	public ShareItemClickListener itemClickListener;

	//----------------- 构造及初始化 --------------------- //
	private ShareHelper(Context context){
		// Only the application context is kept, because the singleton outlives whichever caller
		// created it.
		this.appContext = context.getApplicationContext();

		itemClickListener = new ShareItemClickListener();
		// Runs once per instance, which means only on the first getInstance call.
		ShareSDK.initSDK(context, "YOUR_SHARESDK_APP_KEY");
	}

	private static ShareHelper instance;
	public static ShareHelper getInstance(Context context) {

		// The context matters only on the first call; later calls return the existing helper
		// whatever context they pass.
		if(instance == null)
			instance = new ShareHelper(context);

		return instance;
	}

	/**
	 * Replaced by each createPopup call and null until the first share.
	 */
	PopupWindow popupWindow;
	private void createPopup() {

		// The order of dataList matters: indexes 0 to 4 are the positions ShareItemClickListener
		// switches on, so any reordering or insertion must be mirrored there.
		List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();

		Map<String, Object> wechatShareItem = new HashMap<>();
		wechatShareItem.put("name", "微信好友");
		wechatShareItem.put("icon", R.mipmap.share_icon_wechat_friend);

		Map<String, Object> wechatMomentsItem = new HashMap<>();
		wechatMomentsItem.put("name", "微信朋友圈");
		wechatMomentsItem.put("icon", R.mipmap.share_icon_wechat_circle);

		Map<String, Object> qqItem = new HashMap<>();
		qqItem.put("name", "QQ");
		qqItem.put("icon", R.mipmap.share_icon_tecent);

		Map<String, Object> weiboItem = new HashMap<>();
		weiboItem.put("name", "新浪微博");
		weiboItem.put("icon", R.mipmap.share_icon_weibo);

		Map<String, Object> smsItem = new HashMap<>();
		smsItem.put("name", "短信");
		smsItem.put("icon", R.mipmap.share_icon_to_sms);

		dataList.add(wechatShareItem);
		dataList.add(wechatMomentsItem);
		dataList.add(qqItem);
		dataList.add(weiboItem);
		dataList.add(smsItem);

		// ----------------------
		LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.popwin_share_layout, null);

		// 关闭
		TextView cancel = (TextView) popupView.findViewById(R.id.share_cancel);

		// GridView
		GridView gridView = (GridView) popupView.findViewById(R.id.share_gridview);
		// SimpleAdapter copies each map's "name" into share_text and "icon" into share_icon,
		// pairing the from and to arrays by index.
		SimpleAdapter adapter = new SimpleAdapter(appContext,dataList, R.layout.popwin_row_share_item, new String[] {
				"name", "icon" }, new int[] { R.id.share_text, R.id.share_icon });
		gridView.setAdapter(adapter);
		GridStyler.applyStyle(gridView, appContext);
		gridView.setOnItemClickListener(itemClickListener);

		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setOnDismissListener(new ShareDismissListener(this));

		// 点击外面区域消失
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// The background drawable, together with focusable and outside-touchable below, lets taps
		// outside the window dismiss it.
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setTouchable(true);

		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		// 底部弹出和退出动画实现代码
		popupWindow.setAnimationStyle(R.style.style_popwin_select);

		// 触摸弹出窗时关闭
		popupView.setOnTouchListener(new ShareTouchListener(this));

		// 取消按钮
		cancel.setOnClickListener(new ShareCancelListener(this));
	}

	//----------------- 分享 --------------------- //
	public void share(String shareText, String imageUrl, String shareUrl, View anchorView) {
		// ShareItemClickListener reads these fields when a cell is tapped, so they must be set
		// before the sheet appears; a later share call overwrites them.
		this.shareText = shareText;
		this.imageUrl = imageUrl;
		this.shareUrl = shareUrl;

		// 显示分享列表。
		showPopup(anchorView);
	}
	private void showPopup(View view){
		// A fresh window is built on every show and replaces popupWindow, so the listeners that
		// reach popupWindow act on the latest sheet.
		this.createPopup();

		// 底部弹出
		int x = 0;
		int y = 0;

		// Offsets of 0 pin the sheet to the bottom edge, centred horizontally, of the window that
		// owns view.
		popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, x, y);
	}

	private void dismissPopup(){
		// The null check covers calls made before the first createPopup.
		if(popupWindow !=null && popupWindow.isShowing()){
			// 若显示，则关闭。
			popupWindow.dismiss();
		}
	}

	void showToast(String msg){
		Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
		// Codes 2, 1 and 0 stand for complete, error and cancel; only 2 leads to a toast in
		// ShareHandlerCallback.
		handler.sendEmptyMessage(2);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		throwable.printStackTrace();
		handler.sendEmptyMessage(1);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		handler.sendEmptyMessage(0);
	}


	public class ShareItemClickListener implements GridView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Positions outside 0 to 4 match no case and do nothing.
			Platform.ShareParams sp = null;
			Platform p = null;

			switch (position) {
				case 0:{
					// 微信好友
					if(!ActivityUtils.isAppInstalled(appContext,"com.tencent.mm")){
						showToast("未安装微信客户端");
						return;
					}

					showToast("正在分享...");

					sp = new Platform.ShareParams();
					// Friends shares use the app name as title, while Moments and Weibo below use
					// shareText as title.
					sp.setTitle(appContext.getResources().getString(R.string.app_name));
					sp.setText(shareText);
					sp.setShareType(Platform.SHARE_WEBPAGE);
					sp.setUrl(shareUrl);
					sp.setImageUrl(imageUrl);

					p = ShareSDK.getPlatform(appContext, Wechat.NAME);
					p.setPlatformActionListener(ShareHelper.this);
					p.share(sp);

					break;
				}

				case 1: {
					// 微信朋友圈
					if(!ActivityUtils.isAppInstalled(appContext,"com.tencent.mm")){
						showToast("未安装微信客户端");
						return;
					}

					showToast("正在分享...");

					sp = new Platform.ShareParams();
					sp.setTitle(shareText);
					sp.setText(shareText);
					sp.setShareType(Platform.SHARE_WEBPAGE);
					sp.setUrl(shareUrl);
					sp.setImageUrl(imageUrl);

					p = ShareSDK.getPlatform(appContext, WechatMoments.NAME);
					p.setPlatformActionListener(ShareHelper.this);
					p.share(sp);

					break;
				}

				case 2: {
					// QQ
					if(!ActivityUtils.isAppInstalled(appContext,"com.tencent.mobileqq")){
						showToast("未安装手机QQ客户端");
						return;
					}

					showToast("正在分享...");

					sp = new Platform.ShareParams();
					sp.setTitle(appContext.getResources().getString(R.string.app_name));
					sp.setText(shareText);
					sp.setShareType(Platform.SHARE_WEBPAGE);
					// Unlike the other web-page cases, QQ gets no setUrl call, so shareUrl reaches
					// it only as the title link.
					sp.setTitleUrl(shareUrl); // 标题的超链接
					sp.setImageUrl(imageUrl);

					p = ShareSDK.getPlatform(appContext, QQ.NAME);
					p.setPlatformActionListener(ShareHelper.this);
					p.share(sp);

					break;
				}

				case 3: {
					// 微博
					if(!ActivityUtils.isAppInstalled(appContext,"com.sina.weibo")){
						showToast("未安装新浪微博客户端");
						return;
					}

					showToast("正在分享...");

					sp = new Platform.ShareParams();
					sp.setTitle(shareText);
					sp.setText(shareText);
					sp.setShareType(Platform.SHARE_WEBPAGE);
					sp.setUrl(shareUrl);
					sp.setImageUrl(imageUrl);

					p = ShareSDK.getPlatform(appContext, SinaWeibo.NAME);
					p.setPlatformActionListener(ShareHelper.this);
					p.share(sp);

					break;
				}

				case 4: {
					// 短信
					showToast("正在分享...");

					// SMS has no install check and no image. The link is appended to the text with
					// no separator: shareText "ab" and shareUrl "cd" send "abcd".
					sp = new Platform.ShareParams();
					sp.setTitle(appContext.getResources().getString(R.string.app_name));
					sp.setText(shareText + shareUrl);
					sp.setShareType(Platform.SHARE_TEXT);

					p = ShareSDK.getPlatform(appContext, ShortMessage.NAME);
					p.setPlatformActionListener(ShareHelper.this);
					p.share(sp);
					break;
				}
			}
		}
	}

	public class DismissClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// popupWindow is assigned only in createPopup.
			popupWindow.dismiss();
		}
	}
}
