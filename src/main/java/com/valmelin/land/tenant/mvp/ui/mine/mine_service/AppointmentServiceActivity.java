/*
 * Shows one form that serves three kinds of request, chosen by the title_name extra: complaint or
 * suggestion, repair booking or cleaning booking. initView registers with the event bus and
 * attaches the presenter, and initData then reads the extras and configures the form for that
 * mode. A picked image goes from onActivityResult to the presenter's upload, and its success
 * callback adds the returned URL to imageUrls. The horizontal image list shows imageUrls, and the
 * submit branch joins it into a comma list. In complaint mode the page is gated by the current
 * house's contract status, and a "select_room" event re-runs that check.
 */
package com.valmelin.land.tenant.mvp.ui.mine.mine_service;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.adapter.ShowImageAdapter;
import com.valmelin.land.tenant.constant.StringConstants;
import com.valmelin.land.tenant.help.ChooseImageHelper;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.mvp.contract.AppointmentServiceContract;
import com.valmelin.land.tenant.mvp.presenter.AppointmentServicePresenter;
import com.valmelin.land.tenant.mvp.ui.mine.SelectRoomPopWindow;
import com.valmelin.land.tenant.ui.other.PhotoActivity;
import com.valmelin.land.tenant.utils.TimePickerUtils;
import com.valmelin.land.tenant.utils.UIUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytarix.baselib.base.BaseBackActivity;
import com.sytarix.baselib.entity.ImageBean;
import com.sytarix.baselib.entity.hf.SelectRoomBean;
import com.sytarix.baselib.utils.SPHelper;
import com.sytarix.baselib.utils.blankj.KeyboardUtils;
import com.teltanor.tool.cache.SpCache;
import com.teltanor.tool.event.BusManager;
import com.teltanor.ui.helper.PageStateHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Serves as the presenter's view and listens both for clicks on whole image items (preview) and
 * for clicks on their delete child view.
 */
public class AppointmentServiceActivity extends BaseBackActivity implements AppointmentServiceContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * 预约标题
     */
    @BindView(R.id.appointment_service_title)
    TextView appointmentServiceTitle;
    /**
     * Hidden in complaint mode, which sends no time.
     */
    @BindView(R.id.select_time_layout)
    LinearLayout selectTimeLayout;
    /**
     * Its text also serves as the prompt shown when submit finds no time picked.
     */
    @BindView(R.id.appointment_service_select_time)
    TextView appointmentServiceSelectTime;
    /**
     * Holds the picked time text, which submit reads back and requires to be non-empty in every
     * mode except complaint.
     */
    @BindView(R.id.appointment_service_time)
    TextView appointmentServiceTime;
    @BindView(R.id.appointment_service_content_tip)
    TextView appointmentServiceContentTip;
    /**
     * Character counter that the text watcher in initEvent updates.
     */
    @BindView(R.id.appointment_service_content_num)
    TextView appointmentServiceContentNum;
    @BindView(R.id.appointment_service_content)
    EditText appointmentServiceContent;
    @BindView(R.id.appointment_service_btn)
    TextView appointmentServiceBtn;
    @BindView(R.id.recyclerView_image)
    RecyclerView recyclerViewImage;
    @BindView(R.id.add_image)
    ImageView addImage;
    /**
     * Content view handed to PageStateHelper for its empty and content states.
     */
    @BindView(R.id.content_layout)
    View contentLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.service_title)
    TextView serviceTitle;
    @BindView(R.id.status_page)
    LinearLayout statusPage;
    private AppointmentServicePresenter mAppointmentServicePresenter;
    /**
     * 标题
     */
    private String mTitleName;
    /**
     * 显示图片数据
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ShowImageAdapter mShowImageAdapter;

    /**
     * Created lazily on the first status check and reused by each later one, including re-checks
     * from room-select events.
     */
    private PageStateHelper mPageStateHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the three click targets against this activity's window
        // decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Registration lets selectCurrentRoom receive "select_room" posts; onDestroy unregisters.
        BusManager.getBus().register(this);
        mAppointmentServicePresenter = new AppointmentServicePresenter();
        mAppointmentServicePresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle extras) {
        // Assumes extras is non-null; the title decides the mode for the whole screen.
        mTitleName = extras.getString("title_name");
        // Complaint mode is recognised by comparing the title with the localised string resource,
        // so a caller must pass exactly that string.
        if (getString(R.string.title_complaint_suggestion).equals(mTitleName)) {
            selectTimeLayout.setVisibility(View.GONE);
            appointmentServiceTitle.setText(mTitleName);
            serviceTitle.setText(mTitleName);
            appointmentServiceContentTip.setText("请描述您的投诉或建议");
            // The counter starts at 0 on the 500-character template, matching the filter on the
            // next line.
            appointmentServiceContentNum.setText(getString(R.string.content_input_number_500, String.valueOf(0)));
            // Only complaint mode adds a length filter here, cutting typed or pasted input at 500
            // characters.
            appointmentServiceContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
            appointmentServiceBtn.setText("提交");
            // The room picker is offered only when the cached list has more than one room; for
            // example 2 rooms show it, while 1 room or a missing list do not.
            List<SelectRoomBean.ListBean> houseBeans = (List<SelectRoomBean.ListBean>) SPHelper.getDeviceData(UIUtils.getContext(), "key_select_room_list");
            if (houseBeans != null && houseBeans.size() > 1) {
                mCommonTitle.setRightTextAndListener(getString(R.string.select_room), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectRoomPopWindow selectRoomPopWindow = new SelectRoomPopWindow(AppointmentServiceActivity.this);
                        selectRoomPopWindow.show(mCommonTitle);
                    }
                });
            }
            // Hides the form until the contract status allows complaints.
            showPageByContractStatus();
        } else {
            // Other modes insert the title into the booking and explanation templates.
            appointmentServiceTitle.setText(getString(R.string.title_appointment_service, mTitleName));
            appointmentServiceContentTip.setText(getString(R.string.title_service_explain, mTitleName));
        }
        // The image list is set up in every mode.
        initRecyclerViewImage();
    }

    /**
     * Hides the form and shows the status page, then shows the form again only when the current
     * house's status is none of the three pending states (awaiting signing, payment or move-in).
     * In those three states it shows a matching empty message and hides the submit button.
     */
    private void showPageByContractStatus() {
        scrollView.setVisibility(View.GONE);
        statusPage.setVisibility(View.VISIBLE);
        // The current house comes from cached device data rather than from the event payload, so
        // it must already be updated when this runs.
        SelectRoomBean.ListBean bean = (SelectRoomBean.ListBean) SPHelper.getDeviceData(UIUtils.getContext(), "key_current_house_bean");
        if (mPageStateHelper == null) {
            mPageStateHelper = new PageStateHelper(this, contentLayout, getString(R.string.msg_contract_not_activity),
                    R.mipmap.empty_collection);
        }
        String contractStatus = bean.getContractStatus();
        if (StringConstants.CONTRACT_STATUS_NO_SIGNING.equals(contractStatus)) { //待签约
            mPageStateHelper.showEmptyView(getString(R.string.msg_contract_not_signing), 0);
            appointmentServiceBtn.setVisibility(View.GONE);
        } else if (StringConstants.CONTRACT_STATUS_TO_BE_PAID.equals(contractStatus)) { //待收款
            mPageStateHelper.showEmptyView(getString(R.string.msg_contract_to_be_paid), 0);
            appointmentServiceBtn.setVisibility(View.GONE);
        } else if (StringConstants.CONTRACT_STATUS_COMING_IN.equals(contractStatus)) { //待入住
            mPageStateHelper.showEmptyView(getString(R.string.msg_contract_coming_in), 0);
            appointmentServiceBtn.setVisibility(View.GONE);
        } else {
            // Any other status, including null, reaches this branch, because each constant's
            // equals returns false for null.
            scrollView.setVisibility(View.VISIBLE);
            statusPage.setVisibility(View.GONE);
            mPageStateHelper.showContentView();
            appointmentServiceBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_appointment_service;
    }

    private void initRecyclerViewImage() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter works on the same imageUrls list, so changes made elsewhere show up after
        // notifyDataSetChanged.
        mShowImageAdapter = new ShowImageAdapter(R.layout.item_image_with_delete, imageUrls);
        recyclerViewImage.setLayoutManager(linearLayoutManager);
        recyclerViewImage.setAdapter(mShowImageAdapter);

        // A tap on an item opens the preview, and a tap on its delete child removes that item.
        mShowImageAdapter.setOnItemClickListener(this);
        mShowImageAdapter.setOnItemChildClickListener(this);
    }

    @OnClick({R.id.appointment_service_select_time, R.id.add_image, R.id.appointment_service_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appointment_service_select_time:
                // The keyboard is hidden before the picker opens; the picker is given
                // appointmentServiceTime, whose text the submit branch reads.
                KeyboardUtils.hideSoftInput(this);
                TimePickerUtils.setTimePickerForTextView(AppointmentServiceActivity.this, appointmentServiceTime, true, false, false);
                break;
            case R.id.add_image:
                ChooseImageHelper.openDialogForChooseImage(AppointmentServiceActivity.this);
                break;
            case R.id.appointment_service_btn:
                String time = appointmentServiceTime.getText().toString();
                String content = appointmentServiceContent.getText().toString().trim();
                // A time is required only outside complaint mode.
                if (!getString(R.string.title_complaint_suggestion).equals(mTitleName)) {
                    if (TextUtils.isEmpty(time)) {
                        showMessage(appointmentServiceSelectTime.getText().toString());
                        return;
                    }
                }
                if (TextUtils.isEmpty(content)) {
                    // The input's hint doubles as the error message for empty content; content is
                    // trimmed, so whitespace alone counts as empty.
                    showMessage(appointmentServiceContent.getHint().toString());
                    return;
                }
                String mUserId = SpCache.getInstance().getString("user_userid");
                String mUserName = SpCache.getInstance().getString("user_nick_name");
                String mPhone = SpCache.getInstance().getString("user_phone");
                // Joins URLs with commas and no trailing comma; for example [a, b, c] becomes
                // "a,b,c", and an empty list becomes "".
                StringBuilder imageIds = new StringBuilder();
                if (imageUrls.size() > 0) {
                    for (int i = 0; i < imageUrls.size(); i++) {
                        if (i != (imageUrls.size() - 1)) {
                            imageIds.append(imageUrls.get(i)).append(",");
                        } else {
                            imageIds.append(imageUrls.get(i));
                        }
                    }
                }
                String houseId = SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_id");
                // Picks the request by title; a title that matches none of the three sends
                // nothing.
                if (getString(R.string.title_complaint_suggestion).equals(mTitleName)) {
                    mAppointmentServicePresenter.complaintAndSuggestions(mUserId, houseId, content, mUserName, mPhone, imageIds.toString());
                } else if (getString(R.string.title_mine_repair).equals(mTitleName)) {
                    mAppointmentServicePresenter.appointRepairService(time, mUserId, houseId, content, mUserName, mPhone, imageIds.toString());
                } else if (getString(R.string.title_mine_cleanup).equals(mTitleName)) {
                    mAppointmentServicePresenter.appointCleaningService(time, mUserId, houseId, content, mUserName, mPhone, imageIds.toString());
                }
                break;
            default:
                break;
        }
    }


    /**
     * The payload is ignored; the status check reads the newly cached current house instead.
     */
    @Subscriber(tag = "select_room")
    public void selectCurrentRoom(SelectRoomBean.ListBean houseBean) {
        showPageByContractStatus();
    }

    /**
     * 选择图片回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result is handled; every other result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first selected item is uploaded, using the compressed path when one
                    // exists.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.get(0) != null) {
                        LocalMedia localMedia = selectList.get(0);
                        String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                        File file = new File(path);
                        // The upload finishes asynchronously, and uploadImageSuccess receives its
                        // URL.
                        mAppointmentServicePresenter.uploadImage(file);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initEvent() {
        appointmentServiceContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getString(R.string.title_complaint_suggestion).equals(mTitleName)) {
                    // Counts characters of the full text; for example "abc" gives 3, shown on the
                    // 500 template in complaint mode and on the 200 template otherwise.
                    appointmentServiceContentNum.setText(getString(R.string.content_input_number_500, String.valueOf(s.toString().length())));
                } else {
                    appointmentServiceContentNum.setText(getString(R.string.content_input_number_200, String.valueOf(s.toString().length())));
                }
            }
        });
    }

    @Override
    public void uploadImageSuccess(ImageBean imageBean) {
        // Each successful upload appends one URL while fewer than three are present. The add button
        // is hidden at exactly three images and shown otherwise.
        if (imageUrls.size() < 3) {
            imageUrls.add(imageBean.getUrl());
        }
        if (imageUrls.size() == 3) {
            addImage.setVisibility(View.GONE);
        } else {
            addImage.setVisibility(View.VISIBLE);
        }
        // The adapter shares imageUrls, so this redraws the list with the new item.
        mShowImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void appointCleaningServiceSuccess(String s) {
        //提交成功，刷新列表
        BusManager.getBus().post("refresh", "");
        // The "refresh" post lets listening lists reload; the dialog reports success.
        DialogHelper.showUpdateDialog(this, "预约保洁服务成功", false, null, true);
    }

    @Override
    public void complaintAndSuggestionsSuccess(String s) {
        // Unlike the two booking callbacks, a complaint posts no refresh event.
        DialogHelper.showUpdateDialog(this, "投诉成功", false, null, true);
    }

    @Override
    public void appointRepairServiceSuccess(String s) {
        //提交成功，刷新列表
        BusManager.getBus().post("refresh", "");
        DialogHelper.showUpdateDialog(this, "预约维修服务成功", false, null, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The preview receives the whole list and the tapped index, so it can page through every
        // image.
        PhotoActivity.launch(this, imageUrls, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.delete:
                // Removes by adapter position, and the count then drops below three, so the add
                // button is shown again if it was hidden.
                imageUrls.remove(position);
                if (addImage.getVisibility() == View.GONE) {
                    addImage.setVisibility(View.VISIBLE);
                }
                mShowImageAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so bus events stop reaching this activity.
        BusManager.getBus().unregister(this);
    }
}
