/*
 * Dialog that lists the manager's server entries, marks the selected one, and lets the user pick,
 * add or delete entries. Every change goes through DebuggerManager first, and then the adapter is
 * refreshed from getAllDatas. Picks, and deletions of the selected entry, are reported to the
 * listener set by setOnItemClickListener; PsDebugger's listener updates its label and closes the
 * dialog.
 */
package com.teltanor.ui.dialog.checkurl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.ui.R;
import com.teltanor.ui.adapter.recyclerview.RecyclerViewCreator;
import com.teltanor.ui.adapter.recyclerview.XRecyclerViewAdapter;
import com.teltanor.ui.dialog.base.BaseDailog;

public class PsDailog extends BaseDailog implements RecyclerViewCreator<IpModel>, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    public final String DEF_PROT = ":52001";
    private RecyclerView rec;
    private XRecyclerViewAdapter mAdapter;
    private Button btn;
    private EditText etAddress;
    private EditText etName;
    private OnDataChangedListener listener;

    public PsDailog(Context context) {
        super(context);

    }


    @Override
    public int setLayoutId() {
        return R.layout.dailog_ps;
    }

    @Override
    protected void initData() {

        rec = (RecyclerView) findViewById(R.id.rec);
        btn = (Button) findViewById(R.id.btn_add);
        etAddress = (EditText) findViewById(R.id.et_address);
        etName = (EditText) findViewById(R.id.et_name);
        btn.setOnClickListener(this);
        rec.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new XRecyclerViewAdapter(this);
        rec.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Hands over the manager's own list, so the rows show exactly the entries the manager
        // edits.
        mAdapter.setNewData(DebuggerManager.getInstance().getAllDatas());

    }


    @Override
    public int bindListViewLayout() {
        return R.layout.item_ps_dialog;
    }

    @Override
    public void bindData(int position, BaseViewHolder helper, IpModel item) {
        //前三个是默认的，不能删除
        helper.getView(R.id.tv_del).setVisibility(position > 2 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_name, item.name).
                setText(R.id.tv_adderss, item.domain);
        //设置当选中位置
        helper.setChecked(R.id.checkBox, DebuggerManager.getInstance().getCurrentPosition() == position);
        // Captures the bound position, so the delete targets the index this row had when last
        // bound.
        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delItem(position);
            }
        });

    }

    @Override
    public void onClick(View v) {
        //添加事件
        String name = etName.getText().toString();
        String adderss = etAddress.getText().toString();
        // Both fields must be non-empty, otherwise an error toast is shown and nothing is added.
        if (TextUtils.isEmpty(name)) {
            ToastManager.error("ip名字不能为空");
            return;
        }
        if (TextUtils.isEmpty(adderss)) {
            ToastManager.error("ip地址不能为空");
            return;
        }

        if (!adderss.startsWith("http://") && !adderss.startsWith("https://"))
            adderss = "http://" + adderss;
        //默认用结尾为aaa加上省略的端口
        if (adderss.endsWith("aaa") || adderss.endsWith("AAA")) {
            adderss = adderss.substring(0, adderss.length() - 3) + DEF_PROT;
        }

        // Appends the entry to the end of the list and saves it to the cache; the selection is
        // unchanged.
        DebuggerManager.getInstance().addCustomIpModel(new IpModel(name, adderss));
        mAdapter.setNewData(DebuggerManager.getInstance().getAllDatas());
    }

    public void delItem(int pos) {
        // If the deleted row was selected, the manager reports the new first entry to the listener
        // before the rows are refreshed.
        DebuggerManager.getInstance().deleteIpMode(pos, listener);
        mAdapter.setNewData(DebuggerManager.getInstance().getAllDatas());

    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        // Saves the index, redraws all rows so only the new one is checked, then reports the
        // chosen entry.
        DebuggerManager.getInstance().setCurrentPosition(pos);
        mAdapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onDataChanged(DebuggerManager.getInstance().getCurrentIpMode());
        }

    }

    public void setOnItemClickListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

}
