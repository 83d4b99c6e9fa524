/*
 * Fills a fixed set of text views with the terms of one product, read from a ProductDetail that
 * newInstance stores in the arguments as a Serializable. onAttach reads the detail back, and
 * initViews copies its values into the views bound from the layout. Most values come from the
 * detail's productDetail; the repayment name and the introduction come from its product.
 */
package com.calmeria.androidapp.fragment.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.DProductData;
import com.calmeria.androidapp.data.entities.DProduct;
import com.calmeria.androidapp.fragment.activitys.base.BaseFragment;

public class ProductDInfoFragment extends BaseFragment {

    public static final String ARG_PRODUCT_DETAIL = "product_type";

    public static ProductDInfoFragment newInstance(DProductData.ProductDetail productDetail) {

        Bundle args = new Bundle();
        args.putSerializable(ARG_PRODUCT_DETAIL, productDetail);

        ProductDInfoFragment fragment = new ProductDInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays null when there are no arguments, and initViews then changes no view.
     */
    private DProductData.ProductDetail detail;

    @Bind(R.id.profit_date_text)
    TextView profitDateText;
    @Bind(R.id.profit_type_text)
    TextView profitTypeText;
    @Bind(R.id.repay_type_text)
    TextView repayTypeText;
    @Bind(R.id.expire_date_text)
    TextView expireDateText;
    @Bind(R.id.exit_way_text)
    TextView exitWayText;
    @Bind(R.id.service_fee_text)
    TextView serviceFeeText;
    @Bind(R.id.is_transfer_text)
    TextView isTransferText;
    @Bind(R.id.repay_earlier_text)
    TextView repayEarlierText;
    @Bind(R.id.product_extension_text)
    TextView extensionText;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Bundle args = getArguments();
        if(args != null){
           detail = (DProductData.ProductDetail) args.getSerializable(ARG_PRODUCT_DETAIL);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_info_fragment_layout;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

        // When a detail is present, both productDetail and product must be non-null, since fields
        // are read from each without checks.
        if(detail != null){
            DProduct product = detail.productDetail;
            profitDateText.setText(product.profitDate);
            profitTypeText.setText(product.profitType);
            expireDateText.setText(product.expireDate);
            // This value alone comes from detail.product rather than from productDetail.
            repayTypeText.setText(detail.product.repaymentName);
            exitWayText.setText(product.exitWay);
            serviceFeeText.setText(product.serviceFee);
            isTransferText.setText(product.ifAss);
            repayEarlierText.setText(product.ifAdvRep);
            // For new products the extension text comes from the detail's remark, otherwise from
            // the product's introduction, where its type has one.
            if(detail.isNew){
                extensionText.setText(detail.productDetail.remark);
            }else if (detail.product.getIntroduceRes() > 0) {
                extensionText.setText(detail.product.getIntroduceRes());
            }
        }
    }
}
