/*
 * Full-screen viewer for a list of image strings passed as an intent extra, opened at a chosen
 * index. launch packs the list and index, and initData reads them back and feeds the
 * PictureViewer. A single tap on the viewer finishes the activity. customTitle gives the toolbar a
 * white back icon on black.
 */
package com.valmelin.land.tenant.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.valmelin.land.tenant.R;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.base.in.TitleContainer;
import com.teltanor.ui.widget.photoview.PictureViewer;

import java.util.ArrayList;

public class PhotoActivity extends BaseTitleActivity implements PictureViewer.OnSingleClickListener {

    @BindView(R.id.pictureViewer)
    PictureViewer mPictureViewer;
    ArrayList<String> pics;

    public static void launch(Context context, ArrayList<String> pics, int index) {
        Intent mIntent = new Intent(context, PhotoActivity.class);
        if (!(context instanceof Activity)) {
            // 若context(上下文)不在activity中则设置加入FLAG_ACTIVITY_NEW_TASK,
            // 如在Activity中跳转调用、栈顶显示的是将要跳转的Activity而不是之前的Activity
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mIntent.putStringArrayListExtra("pics", pics);
        mIntent.putExtra("index", index);
        context.startActivity(mIntent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        pics = this.getIntent().getStringArrayListExtra("pics");
        // An empty or missing list closes the screen at once. The return keeps the viewer from
        // being set up with no data.
        if (EmptyUtils.isEmpty(pics)) {
            finish();
            return;
        }
        // The index defaults to 0 when absent. setCurrentPosition is called after setNewData, once
        // the list it indexes into has been loaded.
        int index = this.getIntent().getIntExtra("index", 0);
        mPictureViewer.setNewData(pics);
        mPictureViewer.isShowIndex(true);// 是否显示下标
        mPictureViewer.setCurrentPosition(index);
        mPictureViewer.setOnSingleClickListener(this);
    }

    @Override
    protected void customTitle(TitleContainer temp) {
        temp.setBackImage(R.mipmap.back_white);
        mToolbar.setBackgroundColor(UiUtils.getColor(R.color.black));
    }

    @Override
    public void OnSingleClick(View v) {
        finish();
    }

    @Override
    protected String getTitleText() {
        // The title is an empty string, so only the back icon shows on the black toolbar.
        return "";
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_photo;
    }
}
