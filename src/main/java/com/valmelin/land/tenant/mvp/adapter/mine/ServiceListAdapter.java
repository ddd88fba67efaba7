/*
 * Binds each service-order entry to a list row: a status code picks the header colors, the status
 * text and the label of the row's action button, and the serviceType string picks between cleaning
 * and repair wording. Each row also gets a horizontal strip of up to three pictures, a two-column
 * grid built from the item's button list, a rating bar and the explanation text. It then decides
 * whether the row starts collapsed behind an expand/collapse toggle. One click listener is built
 * per binding and shared by the toggle and the action button; it reads those views' current text
 * to decide whether to expand or collapse and which action to run. The evaluate action goes out
 * through OnEvaluateClickListener, which the owner must register with setOnEvaluateClickListener
 * before that button is tapped.
 */
package com.valmelin.land.tenant.mvp.adapter.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.adapter.EvaluateKeyAdapter;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.mvp.adapter.ServiceImageAdapter;
import com.valmelin.land.tenant.ui.other.PhotoActivity;
import com.valmelin.land.tenant.utils.DateUtils;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.hf.ServiceListBean;
import com.sytarix.baselib.helper.PermissionHelper;
import com.sytarix.baselib.utils.blankj.PhoneUtils;
import com.sytarix.baselib.utils.blankj.Utils;
import com.teltanor.ui.common.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceListBean.ListBean, BaseViewHolder> {
    /**
     * Leaves mActivity and serviceType null; the four-argument constructor delegates here and then
     * sets both.
     */
    public ServiceListAdapter(int layoutResId, List<ServiceListBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Used as the context for the picture strip's layout manager, for launching PhotoActivity and
     * as the host of the cancel dialog.
     */
    private Activity mActivity;
    /**
     * Compared with the title_mine_cleanup string to choose cleaning or repair wording, and
     * inserted into the completed-status text.
     */
    private String serviceType;

    public ServiceListAdapter(Activity activity, int layoutResId, List<ServiceListBean.ListBean> data, String serviceType) {
        this(layoutResId, data);
        this.mActivity = activity;
        this.serviceType = serviceType;
    }

    /**
     * Runs on every bind of a possibly recycled holder, so the branches below set colors, labels
     * and visibility explicitly instead of relying on layout defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean.ListBean item) {

        TextView tvToggle = helper.getView(R.id.service_toggle);
        TextView btnEvaluate = helper.getView(R.id.service_item_btn);
        TextView explain = helper.getView(R.id.service_explain);
        LinearLayout evaluateLayout = helper.getView(R.id.service_evaluate_layout);
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        RecyclerView recyclerViewKey = helper.getView(R.id.recyclerView_key);
        final RecyclerView recyclerView = helper.getView(R.id.service_recyclerView);

        // status and grade are held as locals because the click listener built below reads them
        // after binding has finished.
        int status = item.getStatus();
        String grade = item.getGrade();
        long expectCompletionTime = item.getExpectCompletionTime();
        // new Date takes epoch milliseconds, so expectCompletionTime is treated as milliseconds.
        helper.setText(R.id.service_time, DateUtils.formatDateShowHourAndMinute(new Date(expectCompletionTime)));

        // Status 1: the button gets the cancel-service label, which the click listener later
        // matches to open the cancel dialog. setGone with false hides the worker line and the
        // evaluation block.
        if (status == 1) {
            helper.setText(R.id.service_status, "待处理");
            helper.setTextColor(R.id.service_status, UIUtils.getColor(R.color.color_red));
            helper.setTextColor(R.id.service_time, UIUtils.getColor(R.color.color_red));
            btnEvaluate.setVisibility(View.VISIBLE);
            btnEvaluate.setText(Utils.getApp().getString(R.string.text_cancel_service));
            btnEvaluate.setTextColor(UIUtils.getColor(R.color.color_red));
            btnEvaluate.setBackgroundResource(R.drawable.red_stroke_bg_corner_5);
            helper.setBackgroundColor(R.id.service_head_layout, UIUtils.getColor(R.color.color_red_bg));
            helper.setGone(R.id.service_person, false);
            helper.setGone(R.id.service_evaluate_layout, false);
        } else if (status == 2) {
            helper.setText(R.id.service_status, "派单中，请等候");
            helper.setTextColor(R.id.service_status, UIUtils.getColor(R.color.color_blue));
            helper.setTextColor(R.id.service_time, UIUtils.getColor(R.color.color_blue));
            btnEvaluate.setVisibility(View.VISIBLE);
            btnEvaluate.setText(Utils.getApp().getString(R.string.text_tel));
            btnEvaluate.setTextColor(UIUtils.getColor(R.color.color_blue));
            btnEvaluate.setBackgroundResource(R.drawable.blue_stroke_bg_corner_5);
            helper.setBackgroundColor(R.id.service_head_layout, UIUtils.getColor(R.color.color_blue_bg));
            helper.setVisible(R.id.service_person, true);
            helper.setGone(R.id.service_evaluate_layout, false);
        } else if (status == 3 && TextUtils.isEmpty(grade)) {
            helper.setText(R.id.service_status, "完成，请评价本次服务");
            helper.setTextColor(R.id.service_status, UIUtils.getColor(R.color.color_green));
            helper.setTextColor(R.id.service_time, UIUtils.getColor(R.color.color_green));
            btnEvaluate.setVisibility(View.VISIBLE);
            btnEvaluate.setText(Utils.getApp().getString(R.string.text_evaluate));
            btnEvaluate.setTextColor(UIUtils.getColor(R.color.color_green));
            btnEvaluate.setBackgroundResource(R.drawable.green_stroke_bg_corner_5);
            helper.setBackgroundColor(R.id.service_head_layout, UIUtils.getColor(R.color.color_green_bg));//设置背景颜色
            helper.setVisible(R.id.service_person, true);
            helper.setGone(R.id.service_evaluate_layout, false);
        } else if (status == 3 || status == 5) {
            helper.setText(R.id.service_status, "本次" + serviceType + "服务已完成");
            helper.setTextColor(R.id.service_status, UIUtils.getColor(R.color.text_normal_color));
            helper.setTextColor(R.id.service_time, UIUtils.getColor(R.color.text_normal_color));
            btnEvaluate.setVisibility(View.GONE);
            helper.setBackgroundColor(R.id.service_head_layout, UIUtils.getColor(R.color.color_gray_e3));//设置背景颜色
            helper.setVisible(R.id.service_person, true);
            helper.setGone(R.id.service_evaluate_layout, false);
        }

        // Cleaning wording is used only when serviceType equals the cleanup title string. Any
        // other value, including null, takes the repair branch, which also relabels the
        // explanation and evaluation captions.
        if (Utils.getApp().getString(R.string.title_mine_cleanup).equals(serviceType))
            helper.setText(R.id.service_person, Utils.getApp().getString(R.string.content_cleaning_people, item.getWorkerName()));
        else {
            helper.setText(R.id.service_person, Utils.getApp().getString(R.string.content_repair_people, item.getWorkerName()));
            helper.setText(R.id.service_explain_tip, "维修说明：");
            helper.setText(R.id.service_evaluate_tip, "维修评价：");
        }

        helper.setText(R.id.service_explain, item.getRepairServiceContent());
        // The evaluation text view is hidden when gradeContent is null or empty; its text is still
        // set either way.
        if (TextUtils.isEmpty(item.getGradeContent()))
            helper.setGone(R.id.service_evaluate, false);
        else
            helper.setVisible(R.id.service_evaluate, true);

        helper.setText(R.id.service_evaluate, item.getGradeContent());

        // Grade must be an integer string. Null or empty maps to 0, but a value such as "4.5"
        // makes Integer.parseInt throw NumberFormatException.
        ratingBar.setRating(Integer.parseInt(TextUtils.isEmpty(item.getGrade()) ? "0" : item.getGrade()));

        // The full list is kept for the picture click handler, so the photo viewer receives every
        // picture and not just the three-item sublist.
        final List<String> picList = (ArrayList<String>) item.getPicList();

        // Only the first three pictures are shown. Example: with five pictures the strip holds
        // indices 0 to 2; tapping the third passes position 2 with all five to PhotoActivity.
        // Positions line up because the sublist starts at index 0.
        if (picList != null && picList.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            //设置一行显示3列
            ServiceImageAdapter adapter = new ServiceImageAdapter(R.layout.item_image_rectangle,
                    picList.size() > 3 ? picList.subList(0, 3) : picList);

            // A new layout manager and adapter are made on every bind; setAdapter replaces
            // whatever a recycled holder showed before.
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PhotoActivity.launch(mActivity, (ArrayList<String>) picList, position);
                }
            });
        } else {
            // Clearing the adapter keeps a recycled holder from showing the previous item's
            // pictures.
            recyclerView.setAdapter(null);
        }

        //展示按键评价
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // 复用的条目已带有间距装饰，避免重复叠加
        if (recyclerViewKey.getItemDecorationCount() == 0) {
            recyclerViewKey.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        }
        // The grid gets a fresh adapter on each bind, filled from the item's button list.
        EvaluateKeyAdapter mAdapterKey = new EvaluateKeyAdapter(R.layout.item_evaluate_key, item.getButtonList(), false);
        recyclerViewKey.setLayoutManager(gridLayoutManager);
        recyclerViewKey.setAdapter(mAdapterKey);

        // An empty grade, or any parsed value at or below zero, counts as no grade; the same
        // integer-string rule as the rating bar applies.
        boolean noGrade = TextUtils.isEmpty(item.getGrade()) || Integer.parseInt(item.getGrade()) <= 0;
        // 文字超过30个字，或有图片，或者有评价
        if (explain.getText().toString().length() <= 30 && (picList == null || picList.size() == 0) && noGrade) {
            tvToggle.setVisibility(View.GONE);
        } else {
            // Collapsed start: two lines of explanation, the toggle showing the open label, and
            // the evaluation block and picture strip hidden. The toggle's label is what the click
            // listener reads to learn the current state.
            explain.setMaxLines(2);
            tvToggle.setVisibility(View.VISIBLE);
            tvToggle.setText(Utils.getApp().getString(R.string.text_open));
            evaluateLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        // Captured once at bind time and passed unchanged to onEvaluateClick.
        final int position = helper.getAdapterPosition();
        final String housekeeperPhone = item.getHousekeeperPhone();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                switch (id) {
                    case R.id.service_toggle:
                        // The toggle's label is the only record of the expanded state. The take-up
                        // label means the row is expanded, so this collapses it back to the same
                        // state as the initial collapse.
                        if (tvToggle.getText().toString().equals(Utils.getApp().getString(R.string.text_take_up))) {//如果文字等于“收起”
                            explain.setMaxLines(2);
                            tvToggle.setText(Utils.getApp().getString(R.string.text_open));//设置文字为“展开”
                            evaluateLayout.setVisibility(View.GONE);//如果是展开则不显示
                            recyclerView.setVisibility(View.GONE);
                        } else {//当前防止“展开”状态
                            tvToggle.setText(Utils.getApp().getString(R.string.text_take_up));
                            explain.setMaxLines(Integer.MAX_VALUE);
                            if (status == 3 || status == 5) {//展开：如果状态为已完成：并且有评价
                                if (TextUtils.isEmpty(grade))//没有评价
                                    evaluateLayout.setVisibility(View.GONE);
                                else//有评价
                                    evaluateLayout.setVisibility(View.VISIBLE);
                            } else
                                evaluateLayout.setVisibility(View.GONE);

                            if (picList == null || picList.size() == 0) {//没有图片
                                recyclerView.setVisibility(View.GONE);
                            } else
                                recyclerView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.service_item_btn:
                        // The action is chosen by matching the label set in the status branches,
                        // so changing those labels or their strings changes what a tap does. A
                        // label that matches none of the three does nothing.
                        String text = btnEvaluate.getText().toString();
                        // Evaluate: the listener is called without a null check, so it must
                        // already be registered.
                        if (text.equals(Utils.getApp().getString(R.string.text_evaluate)))
                            mOnEvaluateClickListener.onEvaluateClick(position);
                        else if (text.equals(Utils.getApp().getString(R.string.text_cancel_service))) {
                            // Cancel: shows the cancel-service message dialog and passes along the
                            // housekeeper phone captured at bind time.
                            DialogHelper.showUpdateDialog(mActivity, Utils.getApp().getString(R.string.message_cancel_service), true, housekeeperPhone);
                        } else if (text.equals(Utils.getApp().getString(R.string.text_tel))) {
                            // Telephone: PhoneUtils.dial runs only from the onPermissionGranted
                            // callback.
                            PermissionHelper.requestPhone(new PermissionHelper.OnPermissionGrantedListener() {
                                @Override
                                public void onPermissionGranted() {
                                    PhoneUtils.dial(housekeeperPhone);
                                }
                            });
                        }
                        break;
                }
            }
        };
        // One listener serves both views, which are told apart by view id. Assigning a new
        // listener on each bind replaces the one a recycled holder had for its previous item.
        tvToggle.setOnClickListener(onClickListener);
        btnEvaluate.setOnClickListener(onClickListener);
    }

    /**
     * Null until set; it is public, so it can also be assigned directly.
     */
    public OnEvaluateClickListener mOnEvaluateClickListener;

    public void setOnEvaluateClickListener(OnEvaluateClickListener onEvaluateClickListener) {
        mOnEvaluateClickListener = onEvaluateClickListener;
    }

    /**
     * Receives the adapter position captured when the row was bound.
     */
    public interface OnEvaluateClickListener {
        void onEvaluateClick(int position);
    }
}
