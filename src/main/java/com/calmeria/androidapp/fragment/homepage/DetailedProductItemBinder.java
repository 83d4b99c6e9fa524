/*
 * Fills one product row in the home list from a Product: name, rate as a percent, term, transfer
 * and mark icons, and minimum amount. The bottom area depends on the type: TYPE_JBP rows hide the
 * progress bar and show an end date or the repayment name, while other rows show progress and
 * remaining/total amounts. The invest button's background follows the status, and binding any row
 * with status 0 marks the fragment's page ready; the button click goes to the fragment's product
 * detail listener.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.widget.NumberProgressBar;
import com.broil.support.utils.DateUtils;

class DetailedProductItemBinder extends BaseListAdapter<Product> {
  final HomePageMainFragment fragment;

  DetailedProductItemBinder(HomePageMainFragment fragment, Context context, int resLayout) {
    super(context, resLayout);
    this.fragment = fragment;
  }

  @Override protected void convert(CommonViewHolder holder, Product data) {
    holder.setText(R.id.product_name_text, data.productName);
    // The rate is a fraction, so 0.085 becomes 8.5 before formatPercent.
    holder.setText(R.id.product_rate_text, StringUtils.formatPercent(data.rate * 100));
    holder.setText(R.id.product_time_text, data.term);
    holder.setVisible(R.id.transfer_img,data.allowAss==1);
    holder.setVisible(R.id.product_repayment_text,true);
    // TYPE_JBP rows get a per-share suffix and others a minimum-investment suffix.
    holder.setText(R.id.product_min_text, Product.getMoneyKb(data.minAmount) + (data.productType == Product.TYPE_JBP ? "元/份" : "元起投"));
    // getMarkDrawble yields a drawable id, and a value of 0 or less means no mark, so the image is
    // hidden explicitly in that case.
    if (data.getMarkDrawble()>0) {
      holder.setVisible(R.id.product_mark_img, true);
      holder.setImageResource(R.id.product_mark_img, data.getMarkDrawble());
    } else
      holder.setVisible(R.id.product_mark_img, false);

    // When remainAmount equals totalAmount it is formatted with getMoneyWan; otherwise getMoneyKb
    // plus the yuan suffix is used.
    String remainAmount =data.remainAmount==data.totalAmount?data.getMoneyWan(data.remainAmount):(Product.getMoneyKb(data.remainAmount) + "元");
    NumberProgressBar number_progress_bar = (NumberProgressBar) holder.getView(R.id.product_investing_progress);
    String repaymentName=data.repaymentName;
    // Names longer than 9 characters are cut to their first 9 characters followed by "...", so a
    // 12-character name shows 9 characters and the ellipsis.
    if(repaymentName!=null&&repaymentName.length()>9)
      repaymentName=repaymentName.substring(0,9)+"...";
    if (data.productType == Product.TYPE_JBP) {
      holder.setBackgroundColorRes(R.id.product_bottom_layout, R.color.product_bottom_color);
      number_progress_bar.setVisibility(View.GONE);
      holder.setBackgroundColorRes(R.id.product_bottom_layout, R.color.product_bottom_color);
      // With no end date the repayment text is hidden, and the untruncated repayment name goes
      // into the progress text instead.
      if(StringUtils.isEmpty(data.endDate)) {
        holder.setVisible(R.id.product_repayment_text,false);
        holder.setText(R.id.product_item_tv_progress, data.repaymentName);
      }else {
        String date = "截止日：" + DateUtils.formatDate(data.endDate, "yyyy-MM-dd");
        holder.setText(R.id.product_repayment_text,repaymentName);
        holder.setText(R.id.product_item_tv_progress, date);
      }

    } else {
      // Progress is a fraction, so 0.456 becomes 45 after the int cast truncates 45.6.
      number_progress_bar.setProgress((int)(data.progress*100));
      holder.setBackgroundColorRes(R.id.product_bottom_layout, R.color.transparent);
      String content = "剩余" + remainAmount + "/" + data.getMoneyWan(data.totalAmount);
      holder.setText(R.id.product_repayment_text,repaymentName);
      holder.setText(R.id.product_item_tv_progress, content);
    }

    Button btn = (Button)holder.getView(R.id.product_invest_btn);
    if (data.status == 0)
      btn.setBackgroundResource(R.drawable.select_orangedeep_button_background);
    else
      btn.setBackgroundResource(R.drawable.shape_button_gray_bg);

    // Only this line sets isPageReady to true; HomeDataSubscriber clears it before the products
    // are shown.
    if (data.status == 0)
      fragment.isPageReady = true;

    holder.setText(R.id.product_invest_btn, fragment.getString(data.getStatusListText()));
    holder.setOnClickListener(R.id.product_invest_btn, fragment.new ProductDetailClickListener(data));
  }
}
