/*
 * Collects a loan request: phone (prefilled from the current user), name, and gender, amount and
 * usage chosen from resource string arrays in NormalListDialog pickers. Each picker click opens a
 * new dialog and passes this activity and that dialog to a pick listener. onBorrowSubmitClick
 * copies the form texts, validates them in a fixed order, and on success, with a network check,
 * calls submitBorrow. submitBorrow sends the picked indexes to dataSource.borrow, with results
 * delivered on the main thread.
 */
package com.calmeria.androidapp.fragment.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.util.ViewUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.NormalListDialog;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 向我借款页面
 */
public class Person_BorrowingActivity extends BaseToolbarActivity {

  @Bind(R.id.borrower_mobile_edit)
  EditText mobileEditText;
  @Bind(R.id.borrower_name_edit)
  EditText nameEditText;
  @Bind(R.id.borrower_gender_text)
  TextView genderTextView;
  @Bind(R.id.borrower_amount_text)
  TextView amountTextView;
  @Bind(R.id.borrower_usage_text)
  TextView usageTextView;
  @Bind(R.id.borrow_tips_text)
  TextView borrowTipsText;

  /**
   * Copied from the form on each submit click. Only mobile and borrowerName reach the request;
   * gender and amount are only validated.
   */
  private String mobile;
  private String borrowerName;
  private String gender;
  private String amount;

  /* package */ int amountIndex;
  /* package */ int genderIndex;
  /**
   * Sent as usageIndex in submitBorrow; set by UsagePickListener, 0 until a usage is picked.
   */
  /* package */ int usageIndex;

  /* package */ String genderOptions[];
  /* package */ String usageOptions[];
  /* package */ String amountOptions[];

  @Override
  public int getLayoutId() {
    return R.layout.person_borrowing_activity_layout;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarTitleRes(R.string.person_will_loan);
    // Prefills the phone field with the current user's phone; the user can still edit it before
    // submitting.
    mobileEditText.setText(getCurrentUser().phone);
    // The option arrays must be loaded before any picker click, because each dialog is built
    // straight from them.
    genderOptions = getResources().getStringArray(R.array.gender);
    usageOptions = getResources().getStringArray(R.array.usage);
    amountOptions = getResources().getStringArray(R.array.amount);
    ViewUtils.initTextView(self, borrowTipsText);
  }

  @OnClick(R.id.borrow_submit_btn)
  /* package */ void onBorrowSubmitClick() {
    mobile = mobileEditText.getText().toString();
    borrowerName = nameEditText.getText().toString();
    gender = genderTextView.getText().toString();
    amount = amountTextView.getText().toString();
    // The checks run in order and only the first failure shows a toast: for example, an empty
    // phone and an empty name show only the phone prompt.
    if (StringUtils.isEmpty(mobile)) {
      showToast("请输入您的手机号");
    } else if (StringUtils.isEmpty(borrowerName)) {
      showToast("请输入您的姓名");
    } else if (borrowerName.length() < 2 || !StringUtils.isValidName(borrowerName)) {
      showToast("姓名长度要求2-10个汉字");
    } else if ("请选择".equals(gender)) {
      showToast("请选择您的性别");
    } else if ("请选择".equals(amount)) {
      showToast("请选择借款金额");
    } else if (checkNetwork()) {
      submitBorrow();
    }
  }

  private void submitBorrow() {
    showLoading();
    // Sends the picked indexes, not the texts on screen.
    addSubscription(
        dataSource.borrow(mobile, borrowerName, genderIndex, amountIndex, usageIndex)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new BorrowSubmitResultAction(this), new BorrowSubmitErrorAction(this)));
  }

  @OnClick(R.id.borrow_gender_main_layout)
  /* package */ void onGenderSelectClick() {
    // Each click builds a new dialog over genderOptions; the pick listener is attached after
    // show() and is given this dialog.
    NormalListDialog dialog = new NormalListDialog(self, genderOptions);
    dialog.title("请选择").showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit()).show();
    dialog.setOnOperItemClickL(new GenderPickListener(this, dialog));
  }

  @OnClick(R.id.borrow_amount_main_layout)
  /* package */ void onAmountSelectClick() {
    // Same pattern as the gender picker, over amountOptions with an AmountPickListener.
    NormalListDialog dialog = new NormalListDialog(self, amountOptions);
    dialog.title("请选择").showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit()).show();
    dialog.setOnOperItemClickL(new AmountPickListener(this, dialog));
  }

  @OnClick(R.id.borrow_usage_main_layout)
  /* package */ void onUsageSelectClick() {
    // Same pattern over usageOptions; per the field's comment, UsagePickListener sets usageIndex.
    NormalListDialog dialog = new NormalListDialog(self, usageOptions);
    dialog.title("请选择").showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit()).show();
    dialog.setOnOperItemClickL(new UsagePickListener(this, dialog));
  }

  public static void start(Activity activity) {
    // Explicit intent to this activity, started from the caller's task.
    Intent intent = new Intent();
    intent.setClass(activity, Person_BorrowingActivity.class);
    activity.startActivity(intent);
  }

}
