/*
 * Shared network constants: a cache directory under external storage, a 30 timeout and 50 MB cache
 * size, the success code string, HTTP and custom status codes, and a default page size.
 */
package com.teltanor.network.constant;

import android.os.Environment;

import java.io.File;

/**
 * 统一管理常量信息
 */

public interface Constants {
    String PROJECT_NAME = "FangQian";
    String BASE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + PROJECT_NAME + File.separator + "clue" + File.separator;
    String NET_CACHE_DIR = BASE_PATH + File.separator + ".net_cache";
    String REQUEST_SUCCESS = "200";
    int NET_TIMEOUT_30 = 30;

    int NET_CATCH_SIZE_52428800 = 50 * 1024 * 1024;

    int NET_CODE_400 = 400;
    int NET_CODE_401 = 401;
    int NET_CODE_403 = 403;
    int NET_CODE_408 = 408;
    int NET_CODE_601 = 601;
    int NET_CODE_602 = 602;

    String DEFAULT_PAGES_NUMBERS = "10";
}
