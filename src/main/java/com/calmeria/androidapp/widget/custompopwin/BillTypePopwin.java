package com.calmeria.androidapp.widget.custompopwin;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.BillTypeAdapter;
import com.calmeria.androidapp.listener.ItemClickListener;
import com.calmeria.androidapp.util.GridStyler;
import com.calmeria.androidapp.data.entities.BillType;

import java.util.List;

/**
 * Full-screen dimmed grid of bill types; picking one closes it and reports the type id.
 */
public class BillTypePopwin extends PopupWindow {

	private Activity activity;
	private GridView gridView;
	BillTypeAdapter adapter;

	public BillTypePopwin(Activity activity, List<BillType> data, final ItemClickListener listener) {
		this.activity = activity;

		View v = LayoutInflater.from(activity).inflate(R.layout.popwin_select_bill_type, null);
		this.setContentView(v);
		gridView = (GridView) v.findViewById(R.id.gv_money_detail_type);

		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(new ColorDrawable(0xB0000000));
		this.setAnimationStyle(R.style.style_bill_select);

		// Always true here since the field starts null, so a new adapter is built per popup.
		if (adapter == null) {
			adapter = new BillTypeAdapter(activity, data);
			adapter.setItemStyle(0, R.drawable.popwin_text_normal_background, R.drawable.popwin_text_choose_background);
			adapter.setTextColors(R.color.grey800, R.color.white);
		}
		gridView.setAdapter(adapter);
		// The item listener gets the same list as the adapter so positions map to the same
		// entries.
		adapter.setItemClickListener(new BillTypeItemListener(this, listener, data));

		GridStyler.apply(gridView, activity);

		v.setOnTouchListener(new BillTypePopwinTouchListener(this));
	}

	public void showAsDropDownRight(View anchor) {
		// Right-aligns the drop-down with a 20px margin; with MATCH_PARENT width getWidth() is not
		// a pixel size.
		int px = activity.getWindowManager().getDefaultDisplay().getWidth() - getWidth() - 20;
		showAsDropDown(anchor, px, 0);
	}

	final void closeWindow() {
		dismiss();
	}
}
