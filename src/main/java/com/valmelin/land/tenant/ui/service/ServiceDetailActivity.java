/*
 * Detail page for one value-added service. The bean arrives through launch and is read in
 * getIntent. bindBefor embeds an EasyWebFragment that shows the service's url, or its picture url
 * when the url is empty. The title is the service type. The submit button opens
 * ReserveServiceActivity with the same bean.
 */
package com.valmelin.land.tenant.ui.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.ValueAddedServiceBean;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.base.fragment.EasyWebFragment;
import com.teltanor.ui.common.PerfectClickListener;

public class ServiceDetailActivity extends BaseTitleActivity {

    @BindView(R.id.submit)
    TextView mSubmit;

    private ValueAddedServiceBean mInfo;

    /**
     * Same launch pattern as the booking form: non-Activity contexts get FLAG_ACTIVITY_NEW_TASK,
     * and the bean travels under the ValueAddedServiceBean key.
     */
    public static void launch(Context context, ValueAddedServiceBean info) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ValueAddedServiceBean", info);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntent(Intent intent) {
        mInfo = intent.getParcelableExtra("ValueAddedServiceBean");
        return EmptyUtils.isEmpty(mInfo);
    }

    @Override
    protected void bindBefor() {
        super.bindBefor();
        // Example: with an empty url and a set pictureUrl, the fragment loads pictureUrl. mInfo
        // must already be non-null here, since no check guards it.
        String url = EmptyUtils.isNotEmpty(mInfo.getUrl()) ? mInfo.getUrl() : mInfo.getPictureUrl();
        EasyWebFragment fragment = EasyWebFragment.getInstance(url);
        FragmentManager manager = getSupportFragmentManager();
        // If a fragment with this tag is already attached, as when the FragmentManager restores
        // state, the early return avoids adding a second web page. The instance created just above
        // is then unused.
        if (manager.findFragmentByTag(EasyWebFragment.class.getName()) != null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // The class name serves as the tag, so the lookup above finds this fragment on later
        // calls.
        transaction.add(R.id.content_fg, fragment, EasyWebFragment.class.getName());
        transaction.show(fragment).commit();
    }

    @Override
    protected String getTitleText() {
        return mInfo.getServiceType();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The click listener is the field initialised below, so only the submit id leads anywhere.
        mSubmit.setOnClickListener(mPerfectClickListener);
    }

    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.submit:
                    ReserveServiceActivity.launch(ServiceDetailActivity.this, mInfo);
                    break;
                default:
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_service_detail;
    }
}
