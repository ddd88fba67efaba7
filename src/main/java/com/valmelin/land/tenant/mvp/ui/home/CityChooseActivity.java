/*
 * Shows the cities from a CitysBean as a vertical list with the current city name at the top, and
 * returns the user's pick to the caller through the event bus. Callers start it with launch, which
 * packs the city data and the name into the intent. getIntent reads them back before initData
 * builds the list. Tapping a row marks it, posts the chosen CityBean under the "choose_city" tag,
 * which HomeFragment2.updateCity subscribes to, and then closes the screen.
 */
package com.valmelin.land.tenant.mvp.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.adapter.CityChooseAdapter;
import com.valmelin.land.tenant.mvp.contract.CityChooseContract;
import com.sytarix.baselib.entity.home.CitysBean;
import com.teltanor.tool.event.BusManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;

public class CityChooseActivity extends BaseTitleActivity  implements CityChooseContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.current_city)
    TextView currentCity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CityChooseAdapter mCityChooseAdapter;
    private String mCityName;
    private CitysBean mCityInfo;

    @Override
    public int setLayoutId() {
        return R.layout.activity_city_choose;
    }

    /**
     * Starting an activity from a non-Activity context, such as the application context, requires
     * FLAG_ACTIVITY_NEW_TASK; without it Android throws at startActivity.
     */
    public static void launch(Context context, CitysBean cityInfo,String cityname) {
        Intent intent = new Intent(context, CityChooseActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("cityInfo",cityInfo);
        intent.putExtra("cityName",cityname);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected boolean getIntent(Intent intent) {
        // These extra keys must match the ones written by launch.
        mCityInfo = intent.getParcelableExtra("cityInfo");
        mCityName = intent.getStringExtra("cityName");
        // Returns true when either the name or the city data is empty and false when both are
        // present; initData needs both, since it calls getCityList on mCityInfo.
        if (EmptyUtils.isEmpty(mCityName)||EmptyUtils.isEmpty(mCityInfo)) {
            return true;
        }
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        currentCity.setText(mCityName);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter gets the current name so it can mark the matching row as selected.
        mCityChooseAdapter = new CityChooseAdapter(mCityInfo.getCityList(),mCityName);
        mCityChooseAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mCityChooseAdapter);
    }

    @Override
    public void getCitySuccess(CitysBean mCityInfo) {

    }

    @Override
    public void getCityFail() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is restyled directly for immediate feedback; then the adapter's selected
        // name is replaced and the whole list is redrawn, so the mark on the previous row is
        // cleared.
        TextView itemSelected = view.findViewById(R.id.item_selected);
        itemSelected.setTextColor(getResources().getColor(R.color.yellow_F2C75C));
        view.findViewById(R.id.iv_selected).setVisibility(View.VISIBLE);
        currentCity.setText(itemSelected.getText().toString());

        CitysBean.CityBean cityBean = (CitysBean.CityBean)adapter.getData().get(position);
        mCityChooseAdapter.setNewName(cityBean.getCityName());
        mCityChooseAdapter.notifyDataSetChanged();

        // Posting before finish lets the home screen update its city and reload listings while
        // this screen closes.
        BusManager.getBus().post("choose_city", cityBean);

        finish();
    }
}
