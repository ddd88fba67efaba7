/*
 * Wires each `@BindView` field of `SigningBillDeatilAcitivity` to its view and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. Each lookup finds the id and casts it to the field's declared type.
 * `unbind` nulls every field and can run only once per binding.
 */
package com.valmelin.land.tenant.ui.signing;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;

public class SigningBillDeatilAcitivity_ViewBinding implements Unbinder {
  private SigningBillDeatilAcitivity target;

  public SigningBillDeatilAcitivity_ViewBinding(SigningBillDeatilAcitivity target) {
    // Uses the whole window as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field here is required. If an id is missing from `source`, or the view has another type,
   * `findRequiredViewAsType` throws instead of leaving the field null, and the quoted field name
   * appears in that error.
   */
  public SigningBillDeatilAcitivity_ViewBinding(SigningBillDeatilAcitivity target, View source) {
    this.target = target;

    target.tvLeaseTerm = Utils.findRequiredViewAsType(source, R.id.tv_lease_term, "field 'tvLeaseTerm'", TextView.class);
    target.tvContractTerm = Utils.findRequiredViewAsType(source, R.id.tv_contract_term, "field 'tvContractTerm'", TextView.class);
    target.tvContractTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_contract_total_price, "field 'tvContractTotalPrice'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
    target.tvRentDeductibleMoney = Utils.findRequiredViewAsType(source, R.id.tv_rent_deductible_money, "field 'tvRentDeductibleMoney'", TextView.class);
    target.tvPropertyFeeTime = Utils.findRequiredViewAsType(source, R.id.tv_property_fee_time, "field 'tvPropertyFeeTime'", TextView.class);
    target.tvPropertyFeeMonye = Utils.findRequiredViewAsType(source, R.id.tv_property_fee_monye, "field 'tvPropertyFeeMonye'", TextView.class);
    target.rlSpecialMainFund = Utils.findRequiredViewAsType(source, R.id.rl_specialMainFund, "field 'rlSpecialMainFund'", RelativeLayout.class);
    target.tvSpecialMainFundTime = Utils.findRequiredViewAsType(source, R.id.tv_specialMainFund_time, "field 'tvSpecialMainFundTime'", TextView.class);
    target.tvSpecialMainFundMoney = Utils.findRequiredViewAsType(source, R.id.tv_specialMainFund_money, "field 'tvSpecialMainFundMoney'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvPreferentialDetails = Utils.findRequiredViewAsType(source, R.id.tv_preferential_details, "field 'tvPreferentialDetails'", TextView.class);
    // The `ll_` id still resolves to a `RelativeLayout`, matching the type declared on the
    // activity field.
    target.llOriginalDeposit = Utils.findRequiredViewAsType(source, R.id.ll_original_deposit, "field 'llOriginalDeposit'", RelativeLayout.class);
    target.tvOriginalDeposit = Utils.findRequiredViewAsType(source, R.id.tv_original_deposit, "field 'tvOriginalDeposit'", TextView.class);
    target.tvOriginalDepositHint = Utils.findRequiredViewAsType(source, R.id.tv_original_deposit_hint, "field 'tvOriginalDepositHint'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  public void unbind() {
    // `target` is cleared before the fields, so a second `unbind` call finds null and throws
    // `IllegalStateException`.
    SigningBillDeatilAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the view tree. Code that touches
    // these fields after `unbind` will hit null.
    target.tvLeaseTerm = null;
    target.tvContractTerm = null;
    target.tvContractTotalPrice = null;
    target.tvPaymentType = null;
    target.tvRentTime = null;
    target.tvRentPrice = null;
    target.tvRentDeductibleMoney = null;
    target.tvPropertyFeeTime = null;
    target.tvPropertyFeeMonye = null;
    target.rlSpecialMainFund = null;
    target.tvSpecialMainFundTime = null;
    target.tvSpecialMainFundMoney = null;
    target.tvDeposit = null;
    target.tvPreferentialDetails = null;
    target.llOriginalDeposit = null;
    target.tvOriginalDeposit = null;
    target.tvOriginalDepositHint = null;
    target.btn = null;
  }
}
