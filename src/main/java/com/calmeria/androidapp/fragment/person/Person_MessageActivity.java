/*
 * Lists messages in a swipe-menu list with pull-to-refresh and paged load-more. Swiping a row
 * offers a delete entry. Tapping an unread row sends a read request, and tapping any other row
 * opens its content in CommAnjdWebView. Every request returns on the main thread into callback
 * objects that share messages, messageAdapter and pageIndex with this activity. On finish the
 * screen may restart the home activity and post a refresh for Person_MainFragment.
 */
package com.calmeria.androidapp.fragment.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnItemClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.MessageAdapter;
import com.calmeria.androidapp.data.entities.Message;
import com.calmeria.androidapp.fragment.activitys.CommAnjdWebView;
import com.calmeria.androidapp.fragment.activitys.base.SwipeRefreshBaseActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.widget.swipelistview.SwipeMenu;
import com.calmeria.androidapp.widget.swipelistview.SwipeMenuItem;
import com.calmeria.androidapp.widget.swipelistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Person_MessageActivity extends SwipeRefreshBaseActivity {

    /**
     * Last requested page, starting at 1; incremented before each load-more and rolled back when
     * it fails.
     */
    int pageIndex = 1;
    /**
     * onItemClick and deleteMessageAt index into this list with list positions, so it must stay in
     * step with the adapter.
     */
    List<Message> messages = new ArrayList<>();
    MessageAdapter messageAdapter;

    /**
     * When true, finish posts Person_MainFragment.REFRESH_DATA_KEY.
     */
    boolean refreshOnFinish;
    /**
     * Read from the launch intent; start never sets this extra, so launches through start leave it
     * false.
     */
    boolean isBackToHome;

    private SwipeMenuListView menuListView;

    @Override
    public int getLayoutId() {
        return R.layout.person_fragment_listview_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitleRes(R.string.person_message);
        isBackToHome = getIntent().getBooleanExtra("isBackToHomePageActivity", false);

        // This is the same swipe_target view the binder gives an item-click listener; here it also
        // gets the swipe menu and the adapter.
        menuListView = (SwipeMenuListView) findViewById(R.id.swipe_target);
        MessageSwipeCallback swipeCreator = new MessageSwipeCallback(this);
        menuListView.setMenuCreator(swipeCreator);
        menuListView.setOnMenuItemClickListener(new MessageSwipeMenuItemListener(this));
        messageAdapter = new MessageAdapter(self, messages);
        menuListView.setAdapter(messageAdapter);
    }

    /**
     * Adds one delete entry to menu, sized 67dp converted to pixels for this context on both
     * sides.
     */
    void populateMenu(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                self);
        deleteItem.setWidth(com.broil.support.utils.DisplayUtils.dpToPx(67.0F, self));
        deleteItem.setHeight(com.broil.support.utils.DisplayUtils.dpToPx(67.0F, self));
        deleteItem.setTitle(R.string.delete);
        deleteItem.setTitleColor(getResources().getColor(R.color.white));
        deleteItem.setTitleSize(18);
        deleteItem.setBackground(R.color.red700); // set item background
        menu.addMenuItem(deleteItem);
    }

    /**
     * index must be a valid position in messages. It is also handed to MessageDeleteCallback, so
     * the success path gets the same position.
     */
    final void deleteMessageAt(int index) {
        showLoading();
        Message message = messages.get(index);
        Subscription subscription = dataSource
                .deleteMessage(message.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new MessageDeleteCallback(this, index),
                        new MessageActionErrorCallback(this)
                );
        addSubscription(subscription);
    }

    /**
     * Reached from onItemClick only for rows with readStatus 0; both callbacks receive the
     * message.
     */
    private void markAsRead(Message message) {
        showLoading();
        Subscription subscription = dataSource
                .readMessage(message.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new MessageReadCallback(this, message),
                        new MessageReadErrorCallback(this, message)
                );
        addSubscription(subscription);
    }

    private void loadFirstPage() {
        pageIndex = 1;

        Subscription subscription = dataSource
                .getMessages(pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageListCallback(this),
                        new MessageRefreshErrorCallback(this)
                );

        addSubscription(subscription);
    }

    private void loadNextPage() {
        pageIndex++;
        Subscription subscription = dataSource
                .getMessages(pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new MessageLoadMoreCallback(this),
                        new MessageListErrorCallback(this)
                );
        addSubscription(subscription);
    }

    /**
     * Replaces the rows with page 1. Example: totalPage 4 at pageIndex 1 leaves load-more on,
     * while totalPage 1 turns it off. A null or empty page changes nothing, load-more included.
     */
    void showMessages(List<Message> data, int totalPage) {
        if (data != null && data.size() != 0) {
            enableLoadMore(totalPage != pageIndex);
            messages.clear();
            for (Message message : data) {
                messages.add(message);
            }
            messageAdapter.replaceItems(messages);
        }
    }

    /**
     * Appends a later page. An empty page ends load-more, and reaching pageIndex equal to
     * totalPage turns it off.
     */
    final void appendMessages(List<Message> data, int totalPage) {
        if (data == null || data.size() == 0) {
            enableLoadMore(false);
        } else {
            enableLoadMore(totalPage != pageIndex);
            for (Message message : data) {
                messages.add(message);
            }
            messageAdapter.addItems(data);
        }
    }


    @OnItemClick(R.id.swipe_target)
    void onItemClick(int position) {
        Message message = messages.get(position);
        // With readStatus 0 the tap only sends the read request; any other value opens the content
        // under a fixed title.
        if (message.readStatus == 0) {
            markAsRead(message);
        } else {
            CommAnjdWebView.start(self, "消息内容", message.content);
        }

    }

    @Override
    public void finish() {
        // NEW_TASK together with CLEAR_TASK clears the current task before the home activity
        // starts, so back cannot return here.
        if (isBackToHome) {
            Intent intent = new Intent(this, HomePageFragmentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // The post is made before super.finish, while this activity is still running.
        if (refreshOnFinish) {
            RxBus.getInstance().post(Person_MainFragment.REFRESH_DATA_KEY);
        }
        super.finish();
    }

    @Override
    public void onRefresh() {
        // Unlike the loan list, refresh and load-more here do not check the network first.
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * 启动活动界面
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, Person_MessageActivity.class);
        activity.startActivity(intent);
    }
}
