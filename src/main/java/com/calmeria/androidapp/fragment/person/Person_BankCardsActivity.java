/*
 * Shows the user's bank card. onCreate sets the title, shows loading, and subscribes to
 * dataSource.getCards(); results are delivered on the main thread to BankDataAction or
 * BankCardsErrorCallback, each given this activity. showBankCard is package-private, so classes in
 * this package can fill the views with a Bank or with null for the empty state.
 */
package com.calmeria.androidapp.fragment.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.entities.Bank;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.util.ViewUtils;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 银行卡页面
 */
public class Person_BankCardsActivity extends BaseToolbarActivity {

  @Bind(R.id.card_icon)
  ImageView cardIcon;
  @Bind(R.id.card_name_text)
  TextView cardNameText;
  @Bind(R.id.card_number_text)
  TextView cardNumberText;
  @Bind(R.id.bind_status_text)
  TextView bindStatusText;
  @Bind(R.id.service_phone_text)
  TextView servicePhoneText;
  @Bind(R.id.card_status_layout)
  RelativeLayout cardInfoLayout;

  @Override
  public int getLayoutId() {
    return R.layout.person_bankcards_activity_layout;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarTitleRes(R.string.person_bank_cards);
    loadBankCard();
    ViewUtils.initTextView(self, servicePhoneText);
  }

  private void loadBankCard() {
    showLoading();
    // addSubscription registers the request with the base activity. observeOn puts both callbacks
    // on the main thread, where they may touch views.
    addSubscription(
        dataSource.getCards().observeOn(AndroidSchedulers.mainThread()).subscribe(
            new BankDataAction(this), new BankCardsErrorCallback(this)));
  }

  /* package */ void showBankCard(Bank bank) {
    // A null bank hides the icon and the info layout and shows the empty-data text; cardNumberText
    // and bindStatusText are left as they are.
    if (bank == null) {
      cardIcon.setVisibility(View.GONE);
      cardNameText.setText(getString(R.string.person_bank_empty_data));
      cardInfoLayout.setVisibility(View.GONE);
    } else {
      cardIcon.setImageResource(bank.getDrawable());
      cardNameText.setText(bank.bankName);
      cardNumberText.setText(bank.bankCardNum);
      // The bind status label shows only when status is exactly 2; any other value hides it.
      bindStatusText.setVisibility(bank.status == 2 ? View.VISIBLE : View.GONE);
    }
  }

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, Person_BankCardsActivity.class);
    activity.startActivity(intent);
  }

}
