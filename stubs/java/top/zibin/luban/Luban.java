/**
 * Stand-in for Luban's image compressor (not served by Maven Central): decodes each image
 * (subsampled by powers of two until its longer side is at most 1280 px) and writes it again as
 * a quality-60 JPEG into the cache dir's "luban_disk_cache". launch() works on a background
 * thread and reports on the main looper: onStart, then onSuccess(compressed file) or onError per
 * image; get() does the same work on the calling thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "Luban");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final AtomicInteger COUNTER = new AtomicInteger();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context mContext;
        private final List<File> mFiles = new ArrayList<>();
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            mFiles.add(file);
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public void launch() {
            final Handler handler = new Handler(Looper.getMainLooper());
            final List<File> files = new ArrayList<>(mFiles);
            final OnCompressListener listener = mListener;
            for (final File file : files) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart();
                    }
                });
                EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final File result = compress(mContext, file);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(result);
                                }
                            });
                        } catch (final Exception e) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(e);
                                }
                            });
                        }
                    }
                });
            }
        }

        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (File file : mFiles) {
                results.add(compress(mContext, file));
            }
            return results;
        }
    }

    /**
     * Always re-encodes the source, however small it is. Luban itself, by default, hands back a
     * file of 100 KB or less unchanged.
     */
    private static File compress(Context context, File source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("无法读取图片: " + source);
        }
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        // Doubles the sample size until the longer side fits within MAX_SIDE. For example, a 4000
        // px side gives 4000 > 1280, so 2; 2000 > 1280, so 4; 1000 ≤ 1280, so the sample stays 4.
        // Luban itself picks the size by its own aspect-ratio rules instead.
        while (longest / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        // The bitmap is written as decoded and no EXIF orientation is applied, whereas Luban turns
        // JPEG images by their EXIF orientation.
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("无法解码图片: " + source);
        }
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建目录: " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("无法写入图片: " + target);
            }
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
