/*
 * Represents one room under a room type and moves lists of them between screens through Parcel.
 * Eleven data fields have getters only, while selected and enable are local UI state that callers
 * change through setters. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, including both local flags, so selection and availability survive the
 * trip; ChaoxiangBean and PicBean are nested Parcelables written with writeParcelable.
 */
package com.valmelin.land.tenant.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房型下的一间房。房间列表随 Intent 传给选房页，所以是 Parcelable。
 */
public class RoomListBean implements Parcelable {

    /**
     * 房间 id
     */
    private String id;
    /**
     * 楼栋
     */
    private String louNo;
    /**
     * 房号
     */
    private String fangNo;
    /**
     * 楼层
     */
    private String loucengA;
    private String shi;
    private String ting;
    /**
     * 面积
     */
    private String mianji;
    /**
     * 月租
     */
    private String zujin;
    /**
     * 景观
     */
    private String scenery;
    /**
     * 朝向，key 为显示文字
     */
    private ChaoxiangBean chaoxiang;
    private PicBean pic;
    /**
     * 本地选中状态
     */
    private boolean selected;
    /**
     * 本地状态：是否可选（已被预约的房间不可预约看房），默认可选
     */
    private boolean enable = true;

    /**
     * Keeps enable at its initializer value true, so a new room starts selectable and unselected.
     */
    public RoomListBean() {
    }

    /**
     * The field initializer sets enable to true first, then the read at the end replaces it with
     * whatever was written.
     */
    protected RoomListBean(Parcel in) {
        id = in.readString();
        louNo = in.readString();
        fangNo = in.readString();
        loucengA = in.readString();
        shi = in.readString();
        ting = in.readString();
        mianji = in.readString();
        zujin = in.readString();
        scenery = in.readString();
        // Passes ChaoxiangBean's class loader; the nested type is looked up by the class name that
        // writeParcelable stored.
        chaoxiang = in.readParcelable(ChaoxiangBean.class.getClassLoader());
        pic = in.readParcelable(PicBean.class.getClassLoader());
        // Booleans travel as one byte each, 1 for true and 0 for false, and any nonzero byte reads
        // back true.
        selected = in.readByte() != 0;
        enable = in.readByte() != 0;
    }

    public static final Creator<RoomListBean> CREATOR = new Creator<RoomListBean>() {
        @Override
        public RoomListBean createFromParcel(Parcel in) {
            return new RoomListBean(in);
        }

        @Override
        public RoomListBean[] newArray(int size) {
            return new RoomListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(louNo);
        dest.writeString(fangNo);
        dest.writeString(loucengA);
        dest.writeString(shi);
        dest.writeString(ting);
        dest.writeString(mianji);
        dest.writeString(zujin);
        dest.writeString(scenery);
        dest.writeParcelable(chaoxiang, flags);
        dest.writeParcelable(pic, flags);
        // Written last and in the same order as they are read: selected, then enable.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (enable ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public String getLouNo() {
        return louNo;
    }

    public String getFangNo() {
        return fangNo;
    }

    public String getLoucengA() {
        return loucengA;
    }

    public String getShi() {
        return shi;
    }

    public String getTing() {
        return ting;
    }

    public String getMianji() {
        return mianji;
    }

    public String getZujin() {
        return zujin;
    }

    public String getScenery() {
        return scenery;
    }

    public ChaoxiangBean getChaoxiang() {
        return chaoxiang;
    }

    public PicBean getPic() {
        return pic;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only changes this object; the list holding it is not notified.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Does not touch selected, so a room can be both disabled and selected until selected is
     * cleared as well.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Parcels its single key String; unlike RoomDetailBean.ChaoxiangBean it can travel inside this
     * bean's Parcel.
     */
    public static class ChaoxiangBean implements Parcelable {

        private String key;

        public ChaoxiangBean() {
        }

        protected ChaoxiangBean(Parcel in) {
            key = in.readString();
        }

        public static final Creator<ChaoxiangBean> CREATOR = new Creator<ChaoxiangBean>() {
            @Override
            public ChaoxiangBean createFromParcel(Parcel in) {
                return new ChaoxiangBean(in);
            }

            @Override
            public ChaoxiangBean[] newArray(int size) {
                return new ChaoxiangBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * 图片
     */
    public static class PicBean implements Parcelable {

        /**
         * 大图地址
         */
        private String big;

        public PicBean() {
        }

        /**
         * Reads the one big String written by writeToParcel; a null address round-trips as null.
         */
        protected PicBean(Parcel in) {
            big = in.readString();
        }

        public static final Creator<PicBean> CREATOR = new Creator<PicBean>() {
            @Override
            public PicBean createFromParcel(Parcel in) {
                return new PicBean(in);
            }

            @Override
            public PicBean[] newArray(int size) {
                return new PicBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(big);
        }

        public String getBig() {
            return big;
        }
    }
}
