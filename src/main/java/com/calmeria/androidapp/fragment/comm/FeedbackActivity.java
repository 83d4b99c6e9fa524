/*
 * Feedback activity that wires a debounced text stream in onCreate and a submit click that checks
 * the text, hides the keyboard and sends it through dataSource. The send request is registered
 * with the base activity through addSubscription. Results and errors come back on the main thread
 * to FeedbackSubmitResultAction and FeedbackErrorAction.
 */
package com.calmeria.androidapp.fragment.comm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.util.ActivityUtils;
import com.calmeria.androidapp.util.StringUtils;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Feedback screen. It counts the input with a debounce and submits the text through dataSource.
 */
public class FeedbackActivity extends BaseToolbarActivity {

    @Bind(R.id.content_edit)
    EditText contentEdit;
    @Bind(R.id.content_count_text)
    TextView countTextView;
    @Bind(R.id.submit_btn)
    Button feedbackBtn;

    @Override
    public int getLayoutId() {
        return R.layout.feedback_activity_layout;
    }

    /**
     * The text stream emits only after 500 ms without a change, and then switches to the main
     * thread so that FeedbackInputObserver can update views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.customer_feedback));
        //定时刷新，防止快速反复输入时频繁刷新
        RxTextView.textChanges(contentEdit)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackInputObserver(this));
    }

    @OnClick(R.id.submit_btn)
    void onSubmitClick() {
        // StringUtils.isEmpty decides whether the text counts as empty. The text is sent exactly
        // as typed, without trimming.
        String content = contentEdit.getText().toString();
        if (StringUtils.isEmpty(content)) {
            showToastRes(R.string.feedback_empty_content);
        } else {
            // The keyboard is hidden only on the path that actually submits.
            ActivityUtils.hideSoftInput(self);
            submitFeedback(content);
        }
    }

    private void submitFeedback(String content) {
        // The loading state is shown before the request starts, and both result actions receive
        // this activity.
        showLoading();
        Subscription subscription = dataSource.submitFeedback(content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackSubmitResultAction(this),
                        new FeedbackErrorAction(this));
        // The request is registered with the base activity through addSubscription rather than
        // kept in a field.
        addSubscription(subscription);
    }

    /**
     * Starts the screen with an explicit Intent from the given activity and passes no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }
}
