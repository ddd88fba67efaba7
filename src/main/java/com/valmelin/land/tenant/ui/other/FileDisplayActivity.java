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
import com.github.barteksc.pdfviewer.PDFView;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;

import java.io.File;

/**
 * Shows a remote PDF by downloading it first and rendering the local copy with PDFView. The hint
 * text is visible until the download starts reporting progress, and again if the download fails.
 */
public class FileDisplayActivity extends BaseTitleActivity {

    private String fileUrl;
    private String title;


    @BindView(R.id.pdfview)
    PDFView pdfview;
    @BindView(R.id.tv_hint)
    TextView tvHint;


    public static void launch(Context context, String title, String fileUrl) {
        Intent mIntent = new Intent(context, FileDisplayActivity.class);
        if (!(context instanceof Activity)) {
            // 若context(上下文)不在activity中则设置加入FLAG_ACTIVITY_NEW_TASK,
            // 如在Activity中跳转调用、栈顶显示的是将要跳转的Activity而不是之前的Activity
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mIntent.putExtra("title", title);
        mIntent.putExtra("fileUrl", fileUrl);
        context.startActivity(mIntent);
    }

    /**
     * Returns true when no file URL was passed. The title may still be null.
     */
    @Override
    protected boolean getIntent(Intent intent) {
        fileUrl = intent.getStringExtra("fileUrl");
        title = intent.getStringExtra("title");
        return EmptyUtils.isEmpty(fileUrl);
    }

    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A failed download shows its error in the hint, and the PDF view stays hidden.
        new DownloadUtil().downloadFile(fileUrl, new DownloadListener() {
            @Override
            public void onStart() {
                tvHint.setVisibility(View.VISIBLE);
                pdfview.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(int currentLength) {
                // Runs on every progress report, and hiding an already hidden view is harmless.
                tvHint.setVisibility(View.GONE);
            }

            @Override
            public void onFinish(String localPath) {
                tvHint.setVisibility(View.GONE);
                pdfview.setVisibility(View.VISIBLE);
                // The view is made visible before loading, so pages render into a laid-out view.
                showPdf(new File(localPath));
            }

            @Override
            public void onFailure(String erroInfo) {
                tvHint.setText(erroInfo);
                tvHint.setVisibility(View.VISIBLE);
                pdfview.setVisibility(View.GONE);
            }
        });

    }

    private void showPdf(File file) {
        // Opens on the first page, scrolls vertically, uses no password and draws no annotations.
        pdfview.fromFile(file)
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
    public int setLayoutId() {
        return R.layout.activity_file_display;
    }
}
