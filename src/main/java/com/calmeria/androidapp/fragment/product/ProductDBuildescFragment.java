/*
 * Shows one description text that newInstance places in the arguments bundle. onAttach copies the
 * string out of the arguments, and initViews writes it into the bound text view once the layout
 * exists.
 */
package com.calmeria.androidapp.fragment.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseFragment;
import com.calmeria.androidapp.util.StringUtils;

public class ProductDBuildescFragment extends BaseFragment {

    public static final String ARG_DESC_TEXT = "desc_text";

    public static ProductDBuildescFragment newInstance(String descText) {

        Bundle args = new Bundle();
        args.putString(ARG_DESC_TEXT, descText);

        ProductDBuildescFragment fragment = new ProductDBuildescFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.product_buildesc_text)
    TextView buildescTextView;
    /**
     * Stays null when the fragment was created without arguments.
     */
    private String desc;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Bundle args = getArguments();
        if(args != null){
            desc = args.getString(ARG_DESC_TEXT);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_buildesc_fragment_layout;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

        // A null or empty description leaves the text that the layout itself defines.
        if(!StringUtils.isEmpty(desc)){
            buildescTextView.setText(desc);
        }
    }

}
