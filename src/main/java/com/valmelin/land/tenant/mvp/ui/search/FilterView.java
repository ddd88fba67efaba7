/*
 * Drop-down filter panel for a listing search. The host's three header tabs (area, subway, price)
 * call show with their title and arrow views, and the panel slides down under a mask, filled with
 * either the paired left/right lists or the price list with min/max inputs. Data comes from the
 * FilterData given to setFilterData, whose area and subway groups setAreaData and setSubwaysData
 * rebuild from server beans. A pick is stored in the selection fields, the panel hides and the
 * matching listener is told, so setFilterData must precede the data setters and show, and show
 * must precede hide.
 */
package com.valmelin.land.tenant.mvp.ui.search;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.help.ListViewHelper;
import com.valmelin.land.tenant.mvp.ui.search.adapter.FilterLeftAdapter;
import com.valmelin.land.tenant.mvp.ui.search.adapter.FilterPriceAdapter;
import com.valmelin.land.tenant.mvp.ui.search.adapter.FilterRightAdapter;
import com.valmelin.land.tenant.mvp.ui.search.entity.FilterData;
import com.valmelin.land.tenant.mvp.ui.search.entity.FilterEntity;
import com.valmelin.land.tenant.mvp.ui.search.entity.FilterTwoEntity;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.hf.AreaBean;
import com.sytarix.baselib.entity.hf.SubwaysBean;
import com.sytarix.baselib.utils.blankj.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选器
 */
public class FilterView extends LinearLayout implements View.OnClickListener{
    /**
     * Used to inflate the layout and build adapters; the header colours in show come from
     * mActivity instead, which only setFilterData sets.
     */
    private Context mContext;
    private Activity mActivity;
    /**
     * Container of the whole drop-down: it starts GONE, slides by translationY and swallows
     * touches.
     */
    @BindView(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_right)
    ListView lvRight;
    @BindView(R.id.lv_price)
    ListView lvPrice;
    /**
     * Wraps the price list and the min/max inputs; shown only for the price tab, while lvLeft and
     * lvRight are hidden.
     */
    @BindView(R.id.check_price_root)
    LinearLayout checkPriceRoot;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_max_price)
    EditText etMaxPrice;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @BindView(R.id.reset_btn)
    TextView resetBtn;

    /**
     * Null until setFilterData, so every adapter setup and the setAreaData/setSubwaysData builders
     * depend on that call having run first.
     */
    private FilterData mData;
    /**
     * Selections survive closing and reopening, so a tab reopens with the same items highlighted;
     * refreshStatus clears only the two left-side picks.
     */
    private FilterTwoEntity leftSelectedAreaEntity;
    private FilterEntity rightSelectedAreaEntity;
    private OnItemCategoryClickListener mOnItemCategoryClickListener;
    private FilterLeftAdapter leftAreaAdapter;
    private FilterRightAdapter rightAreaAdapter;

    private FilterTwoEntity leftSelectedSubwayEntity;
    private FilterEntity rightSelectedSubwayEntity;
    private FilterLeftAdapter leftSubwayAdapter;
    private FilterRightAdapter rightSubwayAdapter;

    private FilterEntity selectedPriceEntity;
    private FilterPriceAdapter mPriceAdapter;

    /**
     * Cleared at the start of hide and read by its delayed runnable, so a show that follows within
     * 200 ms keeps the panel visible.
     */
    private boolean isShowing = false;//内容面板是否正在显示
    /**
     * Measured after each layout that opens the panel and reused by hide as the slide-out
     * distance; 0 until the panel has been laid out once.
     */
    private int mPanelHeight;//展开面板内容的高度
    private OnFilterClickListener mOnFilterClickListener;
    private OnItemSubwayClickListener mOnItemSubwayClickListener;
    private OnItemFilterClickListener mOnItemFilterClickListener;
    private OnPricePositionClickListener mOnPricePositionClickListener;
    private OnPriceResetClickListener mOnPriceResetClickListener;

    /**
     * Set by onClick or setFilterPosition and reset to -1 by hide; -1 matches no case in the arrow
     * switches, so it animates nothing.
     */
    private int mFilterPosition = -1;//顶部选择的位置
    /**
     * Tab currently open in the panel, or -1; show compares it with the requested tab to choose
     * between closing and switching.
     */
    private int lastFilterPosition = -1;//上一次选择的位置
    public static final int POSITION_CATEGORY = 0;
    public static final int POSITION_SORT = 1;
    public static final int POSITION_FILTER = 2;

    /**
     * Header views supplied by each show call or the setters rather than owned by this layout;
     * resetViewStatus needs all of them non-null, while the arrow animations skip null arrows.
     */
    TextView tvAreaTitle;
    ImageView ivAreaArrow;
    TextView tvSubwayTitle;
    ImageView ivSubwayArrow;
    TextView tvPriceTitle;
    ImageView ivPriceArrow;
    View viewMaskBg;

    public TextView getTvAreaTitle() {
        return tvAreaTitle;
    }

    public void setTvAreaTitle(TextView tvAreaTitle) {
        this.tvAreaTitle = tvAreaTitle;
    }

    public ImageView getIvAreaArrow() {
        return ivAreaArrow;
    }

    public void setIvAreaArrow(ImageView ivAreaArrow) {
        this.ivAreaArrow = ivAreaArrow;
    }

    public TextView getTvSubwayTitle() {
        return tvSubwayTitle;
    }

    public void setTvSubwayTitle(TextView tvSubwayTitle) {
        this.tvSubwayTitle = tvSubwayTitle;
    }

    public ImageView getIvSubwayArrow() {
        return ivSubwayArrow;
    }

    public void setIvSubwayArrow(ImageView ivSubwayArrow) {
        this.ivSubwayArrow = ivSubwayArrow;
    }

    public TextView getTvPriceTitle() {
        return tvPriceTitle;
    }

    public void setTvPriceTitle(TextView tvPriceTitle) {
        this.tvPriceTitle = tvPriceTitle;
    }

    public ImageView getIvPriceArrow() {
        return ivPriceArrow;
    }

    public void setIvPriceArrow(ImageView ivPriceArrow) {
        this.ivPriceArrow = ivPriceArrow;
    }

    public View getViewMaskBg() {
        return viewMaskBg;
    }

    public void setViewMaskBg(View viewMaskBg) {
        this.viewMaskBg = viewMaskBg;
    }

    /**
     * Both constructors inflate layout_check into this LinearLayout and bind its children before
     * any other method can run.
     */
    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflating with this as root attaches the layout's children here, and ButterKnife fills
        // the @BindView fields from that tree, so those fields are usable only after this line.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_check,this));
        initView();
        initListener();
    }

    private void initView() {
        // The panel stays hidden until the first show; hide sets it back to GONE once its
        // slide-out ends.
        llContentListView.setVisibility(GONE);
    }

    private void initListener() {
        // 拦截面板上的触摸事件
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the panel, so taps on its blank area
                // don't fall through to the views below.
                return true;
            }
        });
    }


    /**
     * Maps the three header ids to tab constants, e.g. ll_subway gives POSITION_SORT (1); it
     * records the tab and forwards it to OnFilterClickListener but does not open the panel itself.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                mFilterPosition = POSITION_CATEGORY;
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener.onFilterClick(POSITION_CATEGORY);
                }
                break;

            case R.id.ll_subway:
                mFilterPosition = POSITION_SORT;
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener.onFilterClick(POSITION_SORT);
                }
                break;

            case R.id.ll_price:
                mFilterPosition = POSITION_FILTER;
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener.onFilterClick(POSITION_FILTER);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lets the host record the tab before showing, since hide passes mFilterPosition to
     * rotateArrowUp.
     */
    public void setFilterPosition(int position) {
        mFilterPosition = position;
    }

    /**
     * 恢复默认状态
     */
    public void resetViewStatus() {
        // Returns all three titles and arrows to the normal colour and icon so that show can then
        // highlight only the chosen tab; throws NullPointerException if the header views were
        // never supplied.
        tvAreaTitle.setTextColor(mContext.getResources().getColor(R.color.text_normal_color));
        ivAreaArrow.setImageResource(R.mipmap.subscript_black);
        tvSubwayTitle.setTextColor(mContext.getResources().getColor(R.color.text_normal_color));
        ivSubwayArrow.setImageResource(R.mipmap.subscript_black);
        tvPriceTitle.setTextColor(mContext.getResources().getColor(R.color.text_normal_color));
        ivPriceArrow.setImageResource(R.mipmap.subscript_black);
    }

    /**
     * Unhighlights every tab and closes the panel; hide itself repeats resetViewStatus.
     */
    public void resetAllStatus(){
        resetViewStatus();
        hide();
    }

    /**
     * 区域类目点击
     */
    private void setAreaAdapter() {
        // The area tab shows the two linked lists and hides the price controls; adapters are
        // rebuilt from mData on every opening, so data given to setAreaData appears the next time
        // this tab opens.
        lvLeft.setVisibility(View.VISIBLE);
        lvRight.setVisibility(View.VISIBLE);
        checkPriceRoot.setVisibility(View.GONE);
        leftAreaAdapter = new FilterLeftAdapter(mContext, mData.getAreas());
        lvLeft.setAdapter(leftAreaAdapter);
        ListViewHelper.setListViewHeightBasedOnChildren(lvLeft);

        // On first opening, or after refreshStatus, the left side defaults to the first area
        // group, which requires mData to hold at least one area.
        if (leftSelectedAreaEntity == null) {
            leftSelectedAreaEntity = mData.getAreas().get(0);
        }
        leftAreaAdapter.setSelectedEntity(leftSelectedAreaEntity);
        // Left taps switch the group: an "unlimited" group closes the panel at once, and any other
        // group refills the right list and keeps the panel open for a pick there.
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                leftSelectedAreaEntity = mData.getAreas().get(i);
                leftAreaAdapter.setSelectedEntity(leftSelectedAreaEntity);
                // 类目的右边列表无数据
                if (Utils.getApp().getString(R.string.text_unlimited).equals(leftSelectedAreaEntity.getType())) {
                    // For an "unlimited" group the listener gets the new left entity together with
                    // whatever rightSelectedAreaEntity holds, which may be null or an item from
                    // another group.
                    hide();
                    if (mOnItemCategoryClickListener != null) {
                        mOnItemCategoryClickListener.onItemCategoryClick(leftSelectedAreaEntity, rightSelectedAreaEntity);
                    }
                } else {
                    // The right adapter is replaced rather than updated, and the right item
                    // listener reads leftSelectedAreaEntity at click time, so its index points
                    // into the new group.
                    rightAreaAdapter = new FilterRightAdapter(mContext, leftSelectedAreaEntity.getList());
                    lvRight.setAdapter(rightAreaAdapter);
                    ListViewHelper.setListViewHeightBasedOnChildren(lvRight);
                    rightAreaAdapter.setSelectedEntity(rightSelectedAreaEntity);
                }
            }
        });
        // The initial right list follows the remembered left group, e.g. reopening with the second
        // group selected shows that group's items, not the first group's.
        rightAreaAdapter = new FilterRightAdapter(mContext, leftSelectedAreaEntity.getList());
        lvRight.setAdapter(rightAreaAdapter);
        ListViewHelper.setListViewHeightBasedOnChildren(lvRight);

        rightAreaAdapter.setSelectedEntity(rightSelectedAreaEntity);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i comes from the right ListView, which displays leftSelectedAreaEntity's
                // list, so both refer to the same items.
                rightSelectedAreaEntity = leftSelectedAreaEntity.getList().get(i);
                rightAreaAdapter.setSelectedEntity(rightSelectedAreaEntity);
                // The panel closes before the listener runs, so a listener that calls show again
                // finds isShowing false and opens it afresh.
                hide();
                if (mOnItemCategoryClickListener != null) {
                    mOnItemCategoryClickListener.onItemCategoryClick(leftSelectedAreaEntity, rightSelectedAreaEntity);
                }
            }
        });
    }

    /**
     * 区域类目数据
     */
    public void setAreaData(List<AreaBean.ListBean> areaList) {
        // Turns each server area into a FilterTwoEntity named by getEareName with its districts as
        // children, replacing mData's areas; e.g. two areas with 3 and 0 districts give two groups
        // of 3 and 0 items.
        List<FilterTwoEntity> areaData = new ArrayList<>();
        for(int i = 0;i<areaList.size();i++){
            areaData.add(new FilterTwoEntity(areaList.get(i).getEareName(),getRightDataForArea(areaList.get(i).getHouseItemDistrictList())));
        }
        mData.setAreas(areaData);
    }

    /**
     *  地铁线路数据
     */
    public void setSubwaysData(List<SubwaysBean.ListBean> subwayList) {
        // Same conversion for subway lines: each line name becomes a left group whose children are
        // its stations, built by getRightDataForSubway.
        List<FilterTwoEntity> subwayData = new ArrayList<>();
        for(int i = 0;i<subwayList.size();i++){
            subwayData.add(new FilterTwoEntity(subwayList.get(i).getLine(),getRightDataForSubway(subwayList.get(i).getHouseItemDistrictList())));
        }
        mData.setSubways(subwayData);
    }

    /**
     * 地铁站值
     */
    private List<FilterEntity> getRightDataForSubway(List<SubwaysBean.ListBean.HouseItemDistrictListBean> dataList) {
        // Maps stations to FilterEntity(station name, getData()); a null or empty list gives an
        // empty list, so a line without stations still forms a group.
        List<FilterEntity> list = new ArrayList<>();
        if(dataList != null && dataList.size() >0){
            for(int i = 0;i < dataList.size();i++){
                list.add(new FilterEntity(dataList.get(i).getStation(),dataList.get(i).getData()));
            }
        }
        return list;
    }

    /**
     * 商圈值
     */
    private List<FilterEntity> getRightDataForArea(List<AreaBean.ListBean.HouseItemDistrictListBean> dataList) {
        // Maps districts to FilterEntity(district name, district id); null or empty input gives an
        // empty list rather than null.
        List<FilterEntity> list = new ArrayList<>();
        if(dataList != null && dataList.size() >0){
            for(int i = 0;i < dataList.size();i++){
                list.add(new FilterEntity(dataList.get(i).getDistrictName(),dataList.get(i).getDistrictId()));
            }
        }
        return list;
    }

    /**
     * Mirror of setAreaAdapter for the subway tab, with its own adapters and selection fields, so
     * area and subway picks are remembered separately.
     */
    private void setSubwayAdapter() {
        lvLeft.setVisibility(View.VISIBLE);
        lvRight.setVisibility(View.VISIBLE);
        checkPriceRoot.setVisibility(View.GONE);
        leftSubwayAdapter = new FilterLeftAdapter(mContext, mData.getSubways());
        lvLeft.setAdapter(leftSubwayAdapter);
        ListViewHelper.setListViewHeightBasedOnChildren(lvLeft);

        // Defaults to the first subway line, which requires mData to hold at least one subway
        // group.
        if (leftSelectedSubwayEntity == null) {
            leftSelectedSubwayEntity = mData.getSubways().get(0);
        }
        leftSubwayAdapter.setSelectedEntity(leftSelectedSubwayEntity);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                leftSelectedSubwayEntity = mData.getSubways().get(i);
                leftSubwayAdapter.setSelectedEntity(leftSelectedSubwayEntity);
                // 类目的右边列表无数据
                if (Utils.getApp().getString(R.string.text_unlimited).equals(leftSelectedSubwayEntity.getType())) {
                    // Same "unlimited" short cut as the area tab: the panel closes and the
                    // listener gets the new line plus the last station pick, which may be null.
                    hide();
                    if (mOnItemSubwayClickListener != null) {
                        mOnItemSubwayClickListener.onItemSubwayClick(leftSelectedSubwayEntity, rightSelectedSubwayEntity);
                    }
                } else {
                    rightSubwayAdapter = new FilterRightAdapter(mContext, leftSelectedSubwayEntity.getList());
                    lvRight.setAdapter(rightSubwayAdapter);
                    ListViewHelper.setListViewHeightBasedOnChildren(lvRight);
                    rightSubwayAdapter.setSelectedEntity(rightSelectedSubwayEntity);
                }
            }
        });
        // The right list starts from the remembered line, so a reopened tab shows that line's
        // stations.
        rightSubwayAdapter = new FilterRightAdapter(mContext, leftSelectedSubwayEntity.getList());
        lvRight.setAdapter(rightSubwayAdapter);
        ListViewHelper.setListViewHeightBasedOnChildren(lvRight);

        rightSubwayAdapter.setSelectedEntity(rightSelectedSubwayEntity);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The station is looked up in the currently selected line, the one whose list the
                // right adapter was built from.
                rightSelectedSubwayEntity = leftSelectedSubwayEntity.getList().get(i);
                rightSubwayAdapter.setSelectedEntity(rightSelectedSubwayEntity);
                hide();
                if (mOnItemSubwayClickListener != null) {
                    mOnItemSubwayClickListener.onItemSubwayClick(leftSelectedSubwayEntity, rightSelectedSubwayEntity);
                }
            }
        });



    }

    /**
     * 价格筛选点击
     */
    private void setPriceAdapter() {
        // The price tab hides both linked lists and shows the preset list along with the custom
        // range inputs.
        lvLeft.setVisibility(View.GONE);
        lvRight.setVisibility(View.GONE);
        checkPriceRoot.setVisibility(View.VISIBLE);
        // setSelectedEntity is called on this adapter only after a tap, not right after it is
        // built, unlike the area and subway tabs.
        mPriceAdapter = new FilterPriceAdapter(mContext, mData.getPrices());
        lvPrice.setAdapter(mPriceAdapter);
        ListViewHelper.setListViewHeightBasedOnChildren(lvPrice);

        lvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A preset tap closes the panel and reports only the preset; the typed min/max
                // values are left as they are.
                selectedPriceEntity = mData.getPrices().get(i);
                mPriceAdapter.setSelectedEntity(selectedPriceEntity);
                hide();
                if (mOnItemFilterClickListener != null) {
                    mOnItemFilterClickListener.onItemFilterClick(selectedPriceEntity);
                }
            }
        });


        // One listener serves both buttons by id; it is created again and set again on every
        // price-tab opening, replacing the previous one.
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.reset_btn:
                        // Reset only clears the two inputs; it neither closes the panel nor calls
                        // any listener.
                        etMaxPrice.setText("");
                        etMinPrice.setText("");
                        break;
                    case R.id.commit_btn:
                        String minPrice = etMinPrice.getText().toString().trim();
                        String maxPrice = etMaxPrice.getText().toString().trim();
                        // At least one bound is required: with both blank a toast appears and the
                        // panel stays open.
                        if(TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)){
                            Toast.makeText(UIUtils.getContext(),"请输入要查找的价格区间",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Order is checked only when both bounds are present, e.g. min 3000 with
                        // max 2000 is refused, while blank min with max 2000 passes and reports
                        // ("", "2000").
                        if(!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice) && Integer.parseInt(minPrice) > Integer.parseInt(maxPrice)){
                            Toast.makeText(UIUtils.getContext(),"请输入正确的价格区间",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // For a valid range the panel closes first, then the trimmed strings go to
                        // the listener; either one may be empty.
                        hide();
                        if (mOnPricePositionClickListener != null) {
                            mOnPricePositionClickListener.onPricePositionClick(minPrice, maxPrice);
                        }
                        break;
                }
            }
        };
        commitBtn.setOnClickListener(onClickListener);
        resetBtn.setOnClickListener(onClickListener);
    }


    /**
     * 显示内容列表
     */
    public void show(int instacePosition, TextView tvAreaTitle,ImageView ivAreaArrow,TextView tvSubwayTitle
            ,ImageView ivSubwayArrow,TextView tvPriceTitle,ImageView ivPriceArrow ,View viewMark) {
        // Opens the panel on tab instacePosition, or closes it if that tab is already open;
        // viewMark is stored so that hide can later hide the mask.
        viewMaskBg = viewMark;
        // E.g. tapping area twice: the first call opens with lastFilterPosition 0, and the second
        // finds isShowing true and the same 0, so it closes.
        if (isShowing && lastFilterPosition == instacePosition) {//如果已经显示，再次点击则隐藏
            hide();
            return;
        }
        // Only a closed panel animates in; switching tabs while open just swaps contents and
        // arrows below.
        if (!isShowing) {
            viewMaskBg.setVisibility(View.VISIBLE);
            llContentListView.setVisibility(VISIBLE);
            // The height is 0 before layout, so the slide-in waits for the first layout pass after
            // the panel becomes VISIBLE.
            llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once so later layouts, such as tab switches that resize the
                    // lists, don't restart the animation.
                    llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    mPanelHeight = llContentListView.getHeight();//获取高度后，从顶部滑入
                    // Starts one panel height above its place and slides to 0 in 200 ms, e.g. a
                    // height of 600 animates from -600 to 0.
                    ObjectAnimator.ofFloat(llContentListView, "translationY", -mPanelHeight, 0).setDuration(200).start();
                }
            });

        }
        isShowing = true;

        // These header views replace any set earlier, so the reset and arrow calls below act on
        // the views passed here.
        this.tvAreaTitle = tvAreaTitle;
        this.ivAreaArrow = ivAreaArrow;
        this.tvSubwayTitle = tvSubwayTitle;
        this.ivSubwayArrow = ivSubwayArrow;
        this.tvPriceTitle = tvPriceTitle;
        this.ivPriceArrow = ivPriceArrow;

        resetViewStatus();
        // The new tab's arrow turns up and the previous tab's turns back down; on a first opening
        // lastFilterPosition is -1, which skips the down turn.
        rotateArrowUp(instacePosition);
        rotateArrowDown(lastFilterPosition);
        // Stored before the switch so the next show can detect a repeat tap and hide can turn this
        // arrow back.
        lastFilterPosition = instacePosition;
        switch (instacePosition) {
            case POSITION_CATEGORY://类目和商圈
                // Colours come from mActivity, so setFilterData must have run; the pressed colour
                // and icon mark the open tab.
                tvAreaTitle.setTextColor(mActivity.getResources().getColor(R.color.color_house_check_pressed));
                ivAreaArrow.setImageResource(R.mipmap.house_check_pressed);
                setAreaAdapter();//显示类目
                break;
            case POSITION_SORT://地铁和站点
                tvSubwayTitle.setTextColor(mActivity.getResources().getColor(R.color.color_house_check_pressed));
                ivSubwayArrow.setImageResource(R.mipmap.house_check_pressed);
                setSubwayAdapter();//显示地铁
                break;
            case POSITION_FILTER://价格筛选
                tvPriceTitle.setTextColor(mActivity.getResources().getColor(R.color.color_house_check_pressed));
                ivPriceArrow.setImageResource(R.mipmap.house_check_pressed);
                setPriceAdapter();//显示价格
                break;
        }


    }

    /**
     * 隐藏内容
     */
    public void hide() {
        // Cleared first so the delayed runnable below can tell whether show reopened the panel in
        // the meantime.
        isShowing = false;

        resetViewStatus();
        // Turns the arrows back; both positions then become -1 so the next show counts as a fresh
        // opening.
        rotateArrowUp(mFilterPosition);
        rotateArrowDown(lastFilterPosition);
        mFilterPosition = -1;
        lastFilterPosition = -1;

        // viewMaskBg comes from show or setViewMaskBg; hide before either of them throws
        // NullPointerException.
        viewMaskBg.setVisibility(View.GONE);
        // Slides up by the height measured when the panel opened, mirroring the slide-in.
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -mPanelHeight).setDuration(200).start();
        // Handler() binds to the calling thread's Looper, so hide must run on a Looper thread such
        // as the main thread; the 200 ms delay matches the animation, so the panel goes GONE only
        // once it is off screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isShowing) {
                    llContentListView.setVisibility(GONE);
                }
            }
        }, 200);
    }

    /**
     * Must be called before show and before setAreaData/setSubwaysData; those setters edit this
     * same FilterData object through the stored reference.
     */
    public void setFilterData(Activity activity, FilterData filterData) {
        this.mActivity = activity;
        this.mData = filterData;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public int getFilterPosition() {
        return mFilterPosition;
    }

    /**
     * 对指定位置的箭头执行 rotateArrowUpAnimation
     */
    private void rotateArrowUp(int instacePosition) {
        // Maps a tab position to its arrow; any other value, including -1, does nothing.
        switch (instacePosition) {
            case POSITION_CATEGORY:
                rotateArrowUpAnimation(ivAreaArrow);
                break;
            case POSITION_SORT:
                rotateArrowUpAnimation(ivSubwayArrow);
                break;
            case POSITION_FILTER:
                rotateArrowUpAnimation(ivPriceArrow);
                break;
        }
    }

    /**
     * 对指定位置的箭头执行 rotateArrowDownAnimation
     */
    private void rotateArrowDown(int instacePosition) {
        switch (instacePosition) {
            case POSITION_CATEGORY:
                rotateArrowDownAnimation(ivAreaArrow);
                break;
            case POSITION_SORT:
                rotateArrowDownAnimation(ivSubwayArrow);
                break;
            case POSITION_FILTER:
                rotateArrowDownAnimation(ivPriceArrow);
                break;
        }
    }

    /**
     * 箭头绕中心旋转 0 -> 360 度
     */
    public static void rotateArrowUpAnimation(ImageView arrow) {
        // Spins a full turn about the arrow's centre (pivot 0.5, 0.5 of its own size) in 200 ms;
        // fillAfter holds the end frame, which at 360 degrees matches the start.
        if (arrow == null) return;
        RotateAnimation animation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        arrow.startAnimation(animation);
    }

    /**
     * 箭头绕中心旋转 180 -> 0 度
     */
    public static void rotateArrowDownAnimation(ImageView arrow) {
        if (arrow == null) return;
        // Starts flipped at 180 degrees and turns back to 0, so the arrow ends upright with
        // fillAfter holding it there.
        RotateAnimation animation = new RotateAnimation(180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        arrow.startAnimation(animation);
    }

    /**
     * The listener setters only store the reference; passing null silences that event, since the
     * places that invoke these listeners check for null.
     */
    public void setOnFilterClickListener(OnFilterClickListener listener) {
        this.mOnFilterClickListener = listener;
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener listener) {
        this.mOnItemCategoryClickListener = listener;
    }

    public void setOnItemSubwayClickListener(OnItemSubwayClickListener listener) {
        this.mOnItemSubwayClickListener = listener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener listener) {
        this.mOnItemFilterClickListener = listener;
    }

    public void setOnPricePositionClickListener(OnPricePositionClickListener listener) {
        this.mOnPricePositionClickListener = listener;
    }

    public void setOnPriceResetClickListener(OnPriceResetClickListener listener) {
        this.mOnPriceResetClickListener = listener;
    }

    /**
     * Forgets the left-side group picks, so the next area or subway opening falls back to the
     * first group; right-side and price picks are kept.
     */
    public void refreshStatus(){
        leftSelectedSubwayEntity = null;
        leftSelectedAreaEntity = null;
    }

    /**
     * Receives the tab constant recorded by onClick: POSITION_CATEGORY, POSITION_SORT or
     * POSITION_FILTER.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int type);
    }

    /**
     * Gets the chosen area group and district; after an "unlimited" group tap the district may be
     * null or come from another group.
     */
    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FilterTwoEntity leftEntity, FilterEntity rightEntity);
    }
    public interface OnItemSubwayClickListener {
        void onItemSubwayClick(FilterTwoEntity leftEntity, FilterEntity rightEntity);
    }

    /**
     * Receives trimmed bound strings after validation: at least one is non-empty, and when both
     * are present min is not above max.
     */
    public interface OnPricePositionClickListener{
        void onPricePositionClick(String minPrice,String maxPrice);
    }

    public interface OnPriceResetClickListener{
        void onPriceResetClick(FilterEntity entity);
    }

    /**
     * Receives the preset price entity tapped in lvPrice.
     */
    public interface OnItemFilterClickListener {
        void onItemFilterClick(FilterEntity selectedEntity);
    }

}
