/*
 * Loads, edits and saves the tenant's invoice details in one of two kinds, chosen by the title the
 * caller passes under "title_name". The special kind, "2", shows extra address, phone and bank
 * fields and requires them. Any other title uses kind "1", which requires only the title name and
 * tax number. On start the presenter loads the stored record, and getTicketingInfoSuccess fills
 * the form and the enterprise/person choice. Save validates the fields and sends them through
 * updateTicketingInfo, and updateTicketingInfoSuccess shows a confirmation dialog.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.mvp.contract.MyTicketingContract;
import com.valmelin.land.tenant.mvp.presenter.MyTicketingPresenter;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.base.BaseBackActivity;
import com.sytarix.baselib.entity.hf.MyTicketingBean;
import com.teltanor.toast.toast.ToastManager;

public class MyTicketingActivity extends BaseBackActivity implements MyTicketingContract.View {

    @BindView(R.id.ticketing_enterprise_select)
    ImageView ticketingEnterpriseSelect;
    @BindView(R.id.ticketing_person_select)
    ImageView ticketingPersonSelect;
    @BindView(R.id.ticketing_input_1)
    EditText ticketingInput1;
    @BindView(R.id.ticketing_input_2)
    EditText ticketingInput2;
    @BindView(R.id.ticketing_input_address)
    EditText ticketingInputAddress;
    @BindView(R.id.ticketing_input_phone)
    EditText ticketingInputPhone;
    /**
     * "1" means enterprise and "2" means person. It starts as enterprise, changes on each selector
     * click, and is replaced by the loaded record's value.
     */
    private String titleType = "1";
    @BindView(R.id.ticketing_input_bank_card)
    EditText ticketingInputBankCard;
    @BindView(R.id.ticketing_input_bank_name)
    EditText ticketingInputBankName;
    @BindView(R.id.special_ticketing_layout)
    LinearLayout specialTicketingLayout;
    private MyTicketingPresenter mMyTicketingPresenter;
    private String mTitleName;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle extras) {
        // extras is used without a null check, so the caller must always pass a bundle.
        mTitleName = extras.getString("title_name");
        mCommonTitle.setTitle(mTitleName);
        mMyTicketingPresenter = new MyTicketingPresenter();
        mMyTicketingPresenter.attachView(this);
        // The kind is picked by comparing the shown title with the special-ticketing string
        // resource. An equal title gives kind "2" and visible extra fields, and any other title
        // gives kind "1".
        if (getString(R.string.title_special_ticketing).equals(mTitleName)) {
            specialTicketingLayout.setVisibility(View.VISIBLE);
            mMyTicketingPresenter.getTicketingInfo(String.valueOf(2));
        } else {
            mMyTicketingPresenter.getTicketingInfo(String.valueOf(1));
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_ticketing;
    }

    @OnClick({R.id.ticketing_enterprise, R.id.ticketing_person, R.id.ticketing_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ticketing_enterprise:
                // The selectors only change the check icons and titleType. Nothing is sent until
                // save.
                selectEnterpriseSelect();
                titleType = "1";
                break;
            case R.id.ticketing_person:
                selectTicketingPersonSelect();
                titleType = "2";
                break;
            case R.id.ticketing_save:
                // Values are trimmed, so a field holding only spaces counts as empty.
                String titleName = ticketingInput1.getText().toString().trim();
                String taxNumber = ticketingInput2.getText().toString().trim();
                String address = ticketingInputAddress.getText().toString().trim();
                String phone = ticketingInputPhone.getText().toString().trim();
                String bankAccount = ticketingInputBankCard.getText().toString().trim();
                String bankName = ticketingInputBankName.getText().toString().trim();
                // Validation stops at the first missing field and reuses that field's hint as the
                // toast text.
                if (TextUtils.isEmpty(titleName)) {
                    ToastManager.info(ticketingInput1.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(taxNumber)) {
                    ToastManager.info(ticketingInput2.getHint().toString());
                    return;
                }
                if (getString(R.string.title_special_ticketing).equals(mTitleName)) {
                    if (TextUtils.isEmpty(address)) {
                        ToastManager.info(ticketingInputAddress.getHint().toString());
                        return;
                    }
                    if (TextUtils.isEmpty(phone)) {
                        ToastManager.info(ticketingInputPhone.getHint().toString());
                        return;
                    }
                    // Runs only after the emptiness check, so a blank phone gets the hint message
                    // and not this fixed one.
                    if (!UIUtils.isChinaPhoneLegal(phone)) {
                        ToastManager.info("请输入正确的电话号码");
                        return;
                    }
                    if (TextUtils.isEmpty(bankAccount)) {
                        ToastManager.info(ticketingInputBankCard.getHint().toString());
                        return;
                    }
                    if (TextUtils.isEmpty(bankName)) {
                        ToastManager.info(ticketingInputBankName.getHint().toString());
                        return;
                    }
                    // The argument order is kind, title type, name, tax number, address, phone,
                    // bank name and bank account, so the bank name comes before the account,
                    // unlike the form.
                    mMyTicketingPresenter.updateTicketingInfo(String.valueOf(2), String.valueOf(titleType), titleName, taxNumber, address, phone, bankName, bankAccount);
                } else {
                    // For kind "1" the address, phone and bank values are sent as they stand,
                    // without validation.
                    mMyTicketingPresenter.updateTicketingInfo(String.valueOf(1), String.valueOf(titleType), titleName, taxNumber, address, phone, bankName, bankAccount);
                }
                break;
        }
    }

    @Override
    public void getTicketingInfoSuccess(MyTicketingBean myTicketingBean) {
        // A null record leaves the form blank and titleType at its current value.
        if (myTicketingBean != null) {
            titleType = myTicketingBean.getTitleType();
            // Any value other than "2", including null, shows the enterprise check.
            if ("2".equals(titleType)) {
                selectTicketingPersonSelect();
            } else {
                selectEnterpriseSelect();
            }
            ticketingInput1.setText(myTicketingBean.getTitleName());
            ticketingInput2.setText(myTicketingBean.getTaxNumber());
            ticketingInputAddress.setText(myTicketingBean.getAddress());
            ticketingInputPhone.setText(myTicketingBean.getPhone());
            ticketingInputBankCard.setText(myTicketingBean.getBankAccount());
            ticketingInputBankName.setText(myTicketingBean.getBankName());
        }
    }

    /**
     * The two check icons are kept mutually exclusive, so exactly one shows after either helper
     * runs.
     */
    private void selectEnterpriseSelect() {
        ticketingEnterpriseSelect.setVisibility(View.VISIBLE);
        ticketingPersonSelect.setVisibility(View.GONE);
    }

    private void selectTicketingPersonSelect() {
        ticketingEnterpriseSelect.setVisibility(View.GONE);
        ticketingPersonSelect.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateTicketingInfoSuccess(String msg) {
        // The server's msg is not shown. The dialog always uses the fixed save-success text.
        DialogHelper.showUpdateDialog(this, getString(R.string.message_save_info_success), false,null);
    }
}
