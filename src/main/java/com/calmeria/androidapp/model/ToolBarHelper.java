/*
 * Builds a screen root that stacks a shared toolbar over a page layout. The constructor makes a
 * full-size FrameLayout and inflates the page into it, with a top margin that reserves space for
 * the toolbar. It then inflates the toolbar layout into the same frame and binds its views. The
 * getters give callers the frame and the toolbar views.
 */
package com.calmeria.androidapp.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeria.androidapp.R;
import com.broil.support.utils.DensityUtils;

public class ToolBarHelper {

    private Context context;

    private LayoutInflater inflater;

    private FrameLayout container;

    private View contentView;


    @Bind(R.id.toolbar_layout)
    RelativeLayout mApplbarLayout;

    @Bind(R.id.toolbar_left_img)
    ImageView mLeftImageView;

    @Bind(R.id.toolbar_tv_title)
    TextView mTitleTextView;

    @Bind(R.id.toolbar_nav_title)
    TextView mRightTextView;

    @Bind(R.id.toolbar_right_img)
    ImageView mRightImageView;

    @Bind(R.id.toolbar_divide_view)
    View mDivideView;

    private static int[] THEME_ATTRS = new int[]{
            R.attr.windowActionBarOverlay,
            R.attr.actionBarSize
    };

    public ToolBarHelper(Context context, int layoutId){
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // The order matters: the page is added before the toolbar, so the toolbar is the later
        // child and draws above the page, and bindViews needs the container to exist.
        initContainer();
        addContentView(layoutId);
        bindViews();
    }

    private void initContainer(){
        container = new FrameLayout(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setFitsSystemWindows(true);
        container.setLayoutParams(params);
    }

    private void bindViews(){
        // Inflating with the container as root attaches the toolbar and returns the container,
        // which ButterKnife then searches for the toolbar ids.
        View view = inflater.inflate(R.layout.comm_toolbar_layout, container);
        ButterKnife.bind(this, view);
    }

    private void addContentView(int layoutId){
        // The layout is inflated with no parent, so its root's own layout attributes are dropped
        // in favour of the params set below.
        contentView = inflater.inflate(layoutId, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TypedArray a = context.getTheme().obtainStyledAttributes(THEME_ATTRS);
        boolean windowActionBarOverlay = a.getBoolean(0, false);
        int actionBarSize = DensityUtils.dp2px(40f, context);
        a.recycle();

        // When the theme sets windowActionBarOverlay the page starts at the top, under the
        // toolbar; otherwise it is pushed down by a fixed 40 dp converted to pixels.
        params.topMargin = windowActionBarOverlay ? 0 : actionBarSize;

        container.addView(contentView, params);
    }


    public FrameLayout getContainer(){
        return this.container;
    }

    public RelativeLayout getAppBarLayout() {
        return mApplbarLayout;
    }

    /**
     * get left image view object
     * @return ImageView object
     */
    public ImageView getLeftImageView(){
        return this.mLeftImageView;
    }

    /**
     * get title textview object
     * @return TextView object
     */
    public TextView getTitleTextView(){
        return this.mTitleTextView;
    }

    /**
     * get right textview object
     * @return TextView object
     */
    public TextView getRightTextView(){
        return this.mRightTextView;
    }

    /**
     * get right icon object
     * @return ImageView object
     */
    public ImageView getRightImageView() {
        return mRightImageView;
    }

    public void setDivideVisible(boolean isVisible){
        // GONE also takes the divider out of the layout, so it occupies no space.
        mDivideView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

}
