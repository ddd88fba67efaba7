package com.sytarix.baselib.constant.blankj;

/**
 * 缓存时间单位（秒）
 */
public interface CacheConstants {
    /**
     * 秒
     */
    int SEC = 1;
    /**
     * 分钟
     */
    int MIN = 60;
    /**
     * 小时
     */
    int HOUR = 3600;
    /**
     * 天
     */
    int DAY = 86400;

}
