package com.sytarix.baselib.utils.blankj;

import android.util.LruCache;

/**
 * 内存缓存相关工具类
 * One shared in-memory cache holding at most 256 entries; the least recently used entry goes
 * first.
 */
public final class CacheMemoryUtils {

    private static final int DEFAULT_MAX_COUNT = 256;

    private static CacheMemoryUtils sInstance;

    private final LruCache<String, Object> mMemoryCache;

    private CacheMemoryUtils(final int maxCount) {
        mMemoryCache = new LruCache<>(maxCount);
    }

    public static CacheMemoryUtils getInstance() {
        if (sInstance == null) {
            synchronized (CacheMemoryUtils.class) {
                if (sInstance == null) {
                    sInstance = new CacheMemoryUtils(DEFAULT_MAX_COUNT);
                }
            }
        }
        return sInstance;
    }

    /**
     * 清除所有缓存
     */
    public void clear() {
        mMemoryCache.evictAll();
    }
}
