package com.calmeria.androidapp.widget.custompopwin;

import android.view.View;

import com.calmeria.androidapp.listener.ItemClickListener;
import com.calmeria.androidapp.data.entities.BillType;

import java.util.List;

/**
 * Reports the chosen bill type's id, not its position, to the outer listener.
 */
class BillTypeItemListener implements ItemClickListener {
	final BillTypePopwin popwin;
	final ItemClickListener listener;
	final List data;

	BillTypeItemListener(BillTypePopwin popwin, ItemClickListener listener, List data) {
		this.popwin = popwin;
		this.listener = listener;
		this.data = data;
	}

	@Override
	public void onItemClick(View v, int position) {
		// Closes first, so the window goes even when no listener is set or the position is out of
		// range.
		popwin.closeWindow();
		if (null != listener && position < data.size())
			listener.onItemClick(v, ((BillType)data.get(position)).id);
	}
}
