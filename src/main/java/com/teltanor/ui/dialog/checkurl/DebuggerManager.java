/*
 * Keeps the process-wide list of selectable server entries and the index of the chosen one,
 * mirroring both into SpCache so they persist. init must run first: it sets the element class that
 * JSON decoding needs, then fills the list from the cached JSON or, when nothing is cached, from
 * the defaults with the index reset to 0. The dialog calls setCurrentPosition, addCustomIpModel
 * and deleteIpMode, each of which writes its change back to the cache, and the getters resolve
 * domains from the selected entry.
 */
package com.teltanor.ui.dialog.checkurl;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.teltanor.tool.cache.SpCache;
import com.teltanor.tool.utils.convert.EmptyUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DebuggerManager<T extends IpModel> {
    public static final String KEY_CACHE_POSITION = "key_cache_position";
    public static final String KEY_CACHE_DATAS = "key_cache_datas";
    private ArrayList<T> cacheDatas = new ArrayList<>();
    private Class<T> mClass;
    private int mCurrentPosition = 0;
    /**
     * Raw-typed singleton created lazily under a class lock, so one instance serves every element
     * type.
     */
    private static DebuggerManager instance = null;

    private DebuggerManager() {

    }

    public static DebuggerManager getInstance() {
        if (instance == null)
            synchronized (DebuggerManager.class) {
                if (instance == null)
                    instance = new DebuggerManager();
            }
        return instance;
    }

    /*初始化获取默认数据*/
    public void init(ArrayList<T> defaults, Class<T> aClass) {
        this.mClass = aClass;
        // When the cache is empty the defaults are used but not saved, so the cache stays empty
        // until an add or delete writes the list.
        if (EmptyUtils.isEmpty(getDataInCache())) {
            cacheDatas.addAll(defaults);
            resetPostion();
        } else {
            // Restores the saved index without a range check; reads of the current entry handle
            // out-of-range values.
            getCachePosition();
            cacheDatas.addAll(getDataInCache());

        }

    }

    public void showDiloag(Activity activity, OnDataChangedListener listener) {
        PsDebugger.init(activity, listener);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Persists the index before updating the field; the value is not checked against the list
     * size.
     */
    public void setCurrentPosition(int position) {
        SpCache.getInstance().putInt(KEY_CACHE_POSITION, position);
        mCurrentPosition = position;
    }

    public T getCurrentIpMode() {
        if (cacheDatas != null && !cacheDatas.isEmpty()) {
            // 位置越界时退回第一项
            int position = mCurrentPosition >= 0 && mCurrentPosition < cacheDatas.size() ? mCurrentPosition : 0;
            return cacheDatas.get(position);
        } else return null;
    }

    public String getCurrentDoamin() {
        IpModel ipModel = getCurrentIpMode();
        if (ipModel != null)
            return ipModel.domain;
        else return "";
    }

    public String getCurrentSubDoamin() {
        return getCurrentIpMode().subDomain;
    }

    public String getCurrentShareDomain() {
        return getCurrentIpMode().shareDomain;
    }

    public String getCurrentUploadDomain() {
        return getCurrentIpMode().uploadDomain;
    }

    /**
     * Returns the field itself rather than a copy, so the adapter and the manager share one list.
     */
    public ArrayList<T> getAllDatas() {
        return cacheDatas;
    }

    public ArrayList<T> getDataInCache() {
        // Decodes the cached JSON into a list of mClass, which init must have set; malformed JSON
        // is logged and, like an empty result, yields a new empty list.
        String in = SpCache.getInstance().getString(KEY_CACHE_DATAS);
        ArrayList<T> out = null;
        try {
            Type type = new ParameterizedTypeImpl(mClass);
            out = new Gson().fromJson(in, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (!EmptyUtils.isNotEmpty(out)) out = new ArrayList<>();
        return out;
    }

    public void saveDataToCache(ArrayList<T> datas) {
        if (EmptyUtils.isNotEmpty(datas)) {
            SpCache.getInstance().putString(KEY_CACHE_DATAS, new Gson().toJson(datas));
        } else {
            // 如果为空这移除缓存
            SpCache.getInstance().remove(KEY_CACHE_DATAS);
        }
    }


    public void addCustomIpModel(T model) {
        cacheDatas.add(model);
        saveDataToCache(cacheDatas);
    }

    /**
     * Shifts the index down when an earlier entry is removed, e.g. current 4 with 1 deleted gives
     * 3, so the same entry stays selected; deleting the current entry resets to 0 and reports the
     * new first entry.
     */
    public void deleteIpMode(int position, OnDataChangedListener listener) {

        if (cacheDatas.size() >= position) {
            cacheDatas.remove(position);
            saveDataToCache(cacheDatas);
            //判断刚好是否为当前选项
            if (mCurrentPosition == position) {
                resetPostion();//重置默认位置
                //回调更换的值
                if (listener != null && !cacheDatas.isEmpty())
                    listener.onDataChanged(getCurrentIpMode());
            } else if (mCurrentPosition > position) {
                setCurrentPosition(mCurrentPosition - 1);
            }
        }
    }

    private int resetPostion() {
        SpCache.getInstance().putInt(KEY_CACHE_POSITION, 0);
        mCurrentPosition = 0;
        return mCurrentPosition;

    }

    private int getCachePosition() {
        mCurrentPosition = SpCache.getInstance().getInt(KEY_CACHE_POSITION);
        return mCurrentPosition;

    }

}
