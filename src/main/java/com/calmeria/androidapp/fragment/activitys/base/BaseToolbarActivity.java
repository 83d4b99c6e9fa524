/*
 * Adds a custom toolbar to screens built on BaseActivity by wrapping the subclass layout in a
 * ToolBarHelper container. BaseActivity.onCreate calls setContentView with the layout id, so the
 * wrapping happens on its own, and then the toolbar gets its default colour and back icon. Colour,
 * title and right-side text or icon are changed through setters. The orange highlight colour
 * switches the toolbar to white text and a white back icon.
 */
package com.calmeria.androidapp.fragment.activitys.base;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.model.ToolBarHelper;

public abstract class BaseToolbarActivity extends BaseActivity {

    private ToolBarHelper toolBarHelper;

    public RelativeLayout toolbarView;

    /**
     * Current toolbar background colour resource; it starts as the default colorToolbar.
     */
    private int toolbarColor = R.color.colorToolbar;

    @Override
    public void setContentView(int layoutResID) {
        // toolbarView must be assigned before setToolbarColor runs, because that call paints it.
        toolBarHelper = new ToolBarHelper(this, layoutResID);
        toolbarView = toolBarHelper.getAppBarLayout();
        // Calls the View overload, so this does not recurse into itself.
        setContentView(toolBarHelper.getContainer());
        setToolbarColor(toolbarColor);
        setLeftIcon(R.mipmap.abc_ic_title_back);
    }

    /**
     * Gives an orange background with the divider hidden and a white title, right text and back
     * icon.
     */
    public void applyHighlightTheme() {
        setToolbarColor(R.color.holo_orange_light);
        toolBarHelper.setDivideVisible(false);
        applyWhiteTheme();
    }

    public void applyWhiteTheme() {
        setToolbarTitleColor(R.color.white);
        setRightTextColor(R.color.white);
        setLeftIcon(R.mipmap.abc_ic_title_back_white);
    }

    /**
     * Example: holo_orange_light triggers the white theme and hides the divider; colorToolbar
     * shows the divider and keeps the current text colours.
     */
    public void setToolbarColor(int rid) {
        this.toolbarColor = rid;
        if (toolbarColor == R.color.holo_orange_light) {
            applyWhiteTheme();
        }
        toolbarView.setBackgroundColor(getResources().getColor(toolbarColor));
        toolBarHelper.setDivideVisible(toolbarColor == R.color.colorToolbar);
    }

    public int getToolbarColor() {
        return toolbarColor;
    }

    /**
     * Each call sets a fresh home click listener along with the icon.
     */
    public void setLeftIcon(int id) {
        toolBarHelper.getLeftImageView().setImageResource(id);
        toolBarHelper.getLeftImageView().setOnClickListener(new ToolbarHomeClickListener(this));
    }

    public void setToolbarTitleColor(int rid) {
        toolBarHelper.getTitleTextView().setTextColor(getResources().getColor(rid));
    }

    /**
     * A null or empty title hides the title view instead of showing blank text.
     */
    public void setToolbarTitle(String s) {
        if (!TextUtils.isEmpty(s)) {
            toolBarHelper.getTitleTextView().setVisibility(View.VISIBLE);
            toolBarHelper.getTitleTextView().setText(s);
        } else {
            toolBarHelper.getTitleTextView().setVisibility(View.GONE);
        }
    }

    public void setToolbarTitleRes(int id) {
        setToolbarTitle(getString(id));
    }

    protected void setToolbarVisible(boolean visible) {
        toolbarView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightIcon(int id) {
        toolBarHelper.getRightImageView().setImageResource(id);
        toolBarHelper.getRightImageView().setOnClickListener(new ToolbarMenuClickListener(this));
    }

    /**
     * Follows the same empty rule as the title; the action click listener is attached only when
     * text is shown.
     */
    public void setRightText(String s) {
        if (!TextUtils.isEmpty(s)) {
            toolBarHelper.getRightTextView().setVisibility(View.VISIBLE);
            toolBarHelper.getRightTextView().setText(s);
            toolBarHelper.getRightTextView().setOnClickListener(new ToolbarActionClickListener(this));
        } else {
            toolBarHelper.getRightTextView().setVisibility(View.GONE);
        }
    }

    public void setRightTextColor(int rid) {
        toolBarHelper.getRightTextView().setTextColor(getResources().getColor(rid));
    }

    protected void setToolbarAlpha(float alpha) {
        toolbarView.setAlpha(alpha);
    }

    public void setRightTextRes(int id) {
        setRightText(getString(id));
    }

    /**
     * Empty hook for subclasses.
     */
    protected void onToolbarItemClick() {

    }

    protected void onToolbarBack() {
        finish();
    }

    /**
     * The home action goes to onToolbarBack so subclasses can override back behaviour.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onToolbarBack();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
