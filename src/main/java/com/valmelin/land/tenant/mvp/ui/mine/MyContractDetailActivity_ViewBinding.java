/*
 * Finds each contract-detail view in a source view by resource ID and stores it in the matching
 * field of a MyContractDetailActivity, and clears those fields again on unbind. The one-argument
 * constructor searches the activity's whole window, so the layout must already be set when it
 * runs. A missing view, or one of the wrong type, makes the lookup throw at bind time rather than
 * failing later at use. unbind works once, and a second call throws.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.widget.TextViewForSetting;
import com.valmelin.land.tenant.widget.TextWithUnderLine;

public class MyContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Its null state is what marks the bindings as already
   * cleared.
   */
  private MyContractDetailActivity target;

  public MyContractDetailActivity_ViewBinding(MyContractDetailActivity target) {
    // Uses the window's decor view as the search root, so it can find any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyContractDetailActivity_ViewBinding(MyContractDetailActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when the ID is absent or the
    // view has another type.
    target.contractDetailTitle = Utils.findRequiredViewAsType(source, R.id.contract_detail_title, "field 'contractDetailTitle'", TextWithUnderLine.class);
    target.contractDetailContent = Utils.findRequiredViewAsType(source, R.id.contract_detail_content, "field 'contractDetailContent'", TextView.class);
    target.tenantInfo1 = Utils.findRequiredViewAsType(source, R.id.tenant_info_1, "field 'tenantInfo1'", TextViewForSetting.class);
    target.tenantInfo2 = Utils.findRequiredViewAsType(source, R.id.tenant_info_2, "field 'tenantInfo2'", TextViewForSetting.class);
    target.tenantInfo3 = Utils.findRequiredViewAsType(source, R.id.tenant_info_3, "field 'tenantInfo3'", TextViewForSetting.class);
    target.houseInfo1 = Utils.findRequiredViewAsType(source, R.id.house_info_1, "field 'houseInfo1'", TextViewForSetting.class);
    target.houseInfo2 = Utils.findRequiredViewAsType(source, R.id.house_info_2, "field 'houseInfo2'", TextViewForSetting.class);
    target.houseInfo3 = Utils.findRequiredViewAsType(source, R.id.house_info_3, "field 'houseInfo3'", TextViewForSetting.class);
    target.contractInfoZhuanxiangWeixiuJijin = Utils.findRequiredViewAsType(source, R.id.contract_info_zhuanxiang_weixiu_jijin, "field 'contractInfoZhuanxiangWeixiuJijin'", TextViewForSetting.class);
    target.contractInfo1 = Utils.findRequiredViewAsType(source, R.id.contract_info_1, "field 'contractInfo1'", TextViewForSetting.class);
    target.contractInfo2 = Utils.findRequiredViewAsType(source, R.id.contract_info_2, "field 'contractInfo2'", TextViewForSetting.class);
    target.contractInfo3 = Utils.findRequiredViewAsType(source, R.id.contract_info_3, "field 'contractInfo3'", TextViewForSetting.class);
    target.contractInfo4 = Utils.findRequiredViewAsType(source, R.id.contract_info_4, "field 'contractInfo4'", TextViewForSetting.class);
    target.contractInfo5 = Utils.findRequiredViewAsType(source, R.id.contract_info_5, "field 'contractInfo5'", TextViewForSetting.class);
  }

  @Override
  public void unbind() {
    MyContractDetailActivity target = this.target;
    // Reading and nulling target before touching the fields makes a repeated unbind throw instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from keeping the view tree alive after
    // unbinding.
    target.contractDetailTitle = null;
    target.contractDetailContent = null;
    target.tenantInfo1 = null;
    target.tenantInfo2 = null;
    target.tenantInfo3 = null;
    target.houseInfo1 = null;
    target.houseInfo2 = null;
    target.houseInfo3 = null;
    target.contractInfoZhuanxiangWeixiuJijin = null;
    target.contractInfo1 = null;
    target.contractInfo2 = null;
    target.contractInfo3 = null;
    target.contractInfo4 = null;
    target.contractInfo5 = null;
  }
}
