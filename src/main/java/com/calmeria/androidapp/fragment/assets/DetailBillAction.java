/*
 * Handles the first page of account bills. It stops the refresh spinner and the progress dialog,
 * rebuilds the bill type list from the response, then hands the rows and total page count to the
 * detail activity.
 */
package com.calmeria.androidapp.fragment.assets;

import com.calmeria.androidapp.data.BillData;
import com.calmeria.androidapp.data.entities.BillType;

import rx.functions.Action1;

class DetailBillAction implements Action1<BillData>
{
    final Assets_DetailActivity activity;

    DetailBillAction(Assets_DetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void call(BillData billData)
    {
        onBillLoaded(billData);
    }

    public void onBillLoaded(BillData data)
    {
        // 停止刷新动画
        activity.mSwipeRefreshLayout.setRefreshing(false);
        activity.hideProgressDialog();

        // 绑定账单类型
        activity.billTypes.clear();
        activity.billTypes.addAll(data.data.types);

        // 添加全部类型
        BillType all = new BillType();
        all.id = 0;
        all.name = "全部";
        // Inserted at index 0 after the server types are copied, so position 0 is always the
        // all-types entry with ID 0.
        activity.billTypes.add(0, all);

        // 绑定分页数据
        activity.showBills(data.data.list, data.data.totalPageCount);
    }
}
