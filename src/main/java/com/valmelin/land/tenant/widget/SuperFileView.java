/*
 * Previews a local file inside this frame. displayFile checks the first four bytes of the file. A
 * PDF goes to a PDFView that is created on first use and added over the inflated layout. Any other
 * file hides that view and shows its name with a not-supported note. PDF load errors are passed to
 * the OnloadListener with the file, and onStopDisplay recycles the PDF view if one was made.
 */
package com.valmelin.land.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.valmelin.land.tenant.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 本地文件预览。PDF（文件头为 "%PDF"）用 PDFView 显示，打开失败时回调 OnloadListener.onError；
 * 其他文件只显示文件名和不支持预览的提示。
 */
public class SuperFileView extends FrameLayout {
    private TextView tvFileName;
    private PDFView mPDFView;
    private OnloadListener mOnloadListener;

    public SuperFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, the layout's views go straight into this frame, so
        // findViewById on this view finds the file name text.
        LayoutInflater.from(context).inflate(R.layout.widget_super_file_view, this, true);
        tvFileName = findViewById(R.id.tv_super_file_name);
    }

    public void setOnloadListener(OnloadListener onloadListener) {
        this.mOnloadListener = onloadListener;
    }

    public void displayFile(final File file) {
        if (isPdf(file)) {
            tvFileName.setVisibility(View.GONE);
            // The PDF view is made on the first PDF, so other files never load the PDF engine.
            if (mPDFView == null) {
                mPDFView = new PDFView(getContext(), null);
                addView(mPDFView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            mPDFView.setVisibility(View.VISIBLE);
            // Each call starts a new load of the given file into the same view, opening at the
            // first page with vertical swiping.
            mPDFView.fromFile(file)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .defaultPage(0)
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            // The listener is read when the error arrives, not when loading
                            // started, so one set later still gets the error.
                            if (mOnloadListener != null) {
                                mOnloadListener.onError(file);
                            }
                        }
                    })
                    .load();
        } else {
            if (mPDFView != null) {
                mPDFView.setVisibility(View.GONE);
            }
            tvFileName.setVisibility(View.VISIBLE);
            tvFileName.setText(file.getName() + "\n暂不支持预览该类型文件");
        }
    }

    /**
     * 停止显示，释放PDF资源
     */
    public void onStopDisplay() {
        if (mPDFView != null) {
            mPDFView.recycle();
        }
    }

    /**
     * True when the file starts with "%PDF". A file that cannot be read counts as not a PDF.
     */
    private static boolean isPdf(File file) {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            // read may return fewer than four bytes, so an empty or shorter file is not taken as a
            // PDF. A missing file throws FileNotFoundException, which is an IOException, and
            // returns false. try-with-resources closes the stream in every case.
            return in.read(head) == 4 && head[0] == '%' && head[1] == 'P' && head[2] == 'D' && head[3] == 'F';
        } catch (IOException e) {
            return false;
        }
    }

    public interface OnloadListener {
        /**
         * Receives the file whose PDF load failed.
         */
        void onError(File file);
    }
}
