/*
 * Downloads a remote document and shows the local copy in SuperFileView, switching to PDFView when
 * SuperFileView reports a load error. initData starts the download, and its listener toggles the
 * hint and SuperFileView. When the download finishes, onFinish hands the saved path to showX5PDF.
 * showX5PDF registers an error handler that stops SuperFileView, swaps visibility and calls
 * showPDF. onDestroy stops SuperFileView through the same helper before clearing both view fields.
 */
package com.valmelin.land.tenant.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.net.download.DownloadListener;
import com.valmelin.land.tenant.net.download.DownloadUtil;
import com.valmelin.land.tenant.widget.SuperFileView;
import com.github.barteksc.pdfviewer.PDFView;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;

import java.io.File;

/**
 * PDF查看具有兼容性
 */
public class FileDisplayX5Activity extends BaseTitleActivity {

    private String fileUrl;
    private String title;


    @BindView(R.id.pdfview)
    PDFView mPDFView;
    @BindView(R.id.superFileView)
    SuperFileView mSuperFileView;
    @BindView(R.id.tv_hint)
    TextView tvHint;


    /**
     * Puts title and fileUrl under the same keys that getIntent reads back. A context that is not
     * an Activity gets FLAG_ACTIVITY_NEW_TASK, because starting an activity from such a context
     * needs a new task.
     */
    public static void launch(Context context, String title, String fileUrl) {
        Intent mIntent = new Intent(context, FileDisplayX5Activity.class);
        if (!(context instanceof Activity)) {
            // 若context(上下文)不在activity中则设置加入FLAG_ACTIVITY_NEW_TASK,
            // 如在Activity中跳转调用、栈顶显示的是将要跳转的Activity而不是之前的Activity
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mIntent.putExtra("title", title);
        mIntent.putExtra("fileUrl", fileUrl);
        context.startActivity(mIntent);
    }

    @Override
    protected boolean getIntent(Intent intent) {
        fileUrl = intent.getStringExtra("fileUrl");
        title = intent.getStringExtra("title");
        // The returned flag is true when fileUrl is empty. The title may be absent, and
        // getTitleText then returns whatever was read.
        return EmptyUtils.isEmpty(fileUrl);
    }

    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The hint stays visible from onStart until the first onProgress call. onFinish then
        // reveals SuperFileView and passes it a File built from the local path.
        new DownloadUtil().downloadFile(fileUrl, new DownloadListener() {
            @Override
            public void onStart() {
                tvHint.setVisibility(View.VISIBLE);
                mSuperFileView.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(int currentLength) {
                tvHint.setVisibility(View.GONE);
            }

            @Override
            public void onFinish(String localPath) {
                tvHint.setVisibility(View.GONE);
                mSuperFileView.setVisibility(View.VISIBLE);
                showX5PDF(new File(localPath));
            }

            @Override
            public void onFailure(String erroInfo) {
                tvHint.setText(erroInfo);
                tvHint.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * 用X5加载PDF，失败时改用PDFView
     */
    private void showX5PDF(File file) {
        // The listener is set before displayFile, so an error raised while displaying already
        // reaches the PDFView fallback. That fallback renders the file the error callback hands
        // back.
        mSuperFileView.setOnloadListener(new SuperFileView.OnloadListener() {
            @Override
            public void onError(File file) {
                superFileViewOnDestroy();
                mSuperFileView.setVisibility(View.GONE);
                mPDFView.setVisibility(View.VISIBLE);
                showPDF(file);
            }
        });
        mSuperFileView.displayFile(file);
    }

    /**
     * The null check matters because onDestroy sets mSuperFileView to null after calling this, so
     * any later call finds null.
     */
    public void superFileViewOnDestroy() {
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
    }

    /**
     * 用PDFView加载PDF
     */
    private void showPDF(File file) {
        mPDFView.fromFile(file)
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(0)
                .load();
    }


    @Override
    protected void onDestroy() {
        // SuperFileView is stopped before super.onDestroy runs, and the view fields are nulled
        // only after it.
        superFileViewOnDestroy();
        super.onDestroy();
        this.mSuperFileView = null;
        this.mPDFView = null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_x5_file_display;
    }
}
