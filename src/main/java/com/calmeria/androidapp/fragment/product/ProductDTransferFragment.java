/*
 * Shows the transfer details of one product, read from a DProduct that newInstance stores in the
 * arguments as a Serializable. onAttach reads the product back, and initViews copies its dates,
 * member name and transfer reason into the bound text views.
 */
package com.calmeria.androidapp.fragment.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.entities.DProduct;
import com.calmeria.androidapp.fragment.activitys.base.BaseFragment;

public class ProductDTransferFragment extends BaseFragment {

    public static final String ARG_TRANSFER_INFO = "transfer_info";

    public static ProductDTransferFragment newInstance(DProduct product) {

        Bundle args = new Bundle();
        // putSerializable accepts only Serializable values, so DProduct has to implement
        // Serializable for this call to compile.
        args.putSerializable(ARG_TRANSFER_INFO, product);

        ProductDTransferFragment fragment = new ProductDTransferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays null when the fragment was created without arguments.
     */
    DProduct product;

    @Bind(R.id.profit_time_text)
    TextView profitTimeText;
    @Bind(R.id.transfer_userid_text)
    TextView transferUseridText;
    @Bind(R.id.register_time_text)
    TextView registerTimeText;
    @Bind(R.id.invest_time_text)
    TextView investTimeText;
    @Bind(R.id.last_login_time_text)
    TextView lastLoginTimeText;
    @Bind(R.id.apply_time_text)
    TextView applyTimeText;
    @Bind(R.id.transfer_extension_text)
    TextView transferExtensionText;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Bundle args = getArguments();
        if(args != null){
            product = (DProduct) args.getSerializable(ARG_TRANSFER_INFO);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_transfer_info_fragment_layout;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

        // Without a product every view keeps the text its layout defines.
        if(product != null){
            profitTimeText.setText(product.profitDate);
            transferUseridText.setText( product.memberName);
            registerTimeText.setText( product.registDate);
            investTimeText.setText( product.investDate);
            lastLoginTimeText.setText( product.loginDate);
            // The apply time shows the product's assDate, and the extension text below shows its
            // assReason.
            applyTimeText.setText( product.assDate);
            transferExtensionText.setText( product.assReason);
        }
    }
}
