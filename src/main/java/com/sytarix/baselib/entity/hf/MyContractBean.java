/*
 * Contract-list data that can travel between Android components as a Parcelable. A header holds
 * the signing type, the duration type and an int time, followed by a list of ListBean entries that
 * are each Parcelable too. Each class pairs writeToParcel with a protected Parcel constructor, and
 * its static CREATOR lets Android rebuild it. The outer reader rebuilds the nested list through
 * ListBean.CREATOR.
 */
package com.sytarix.baselib.entity.hf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyContractBean implements Parcelable {
    /**
     * timeType : 1 //租赁时长
     * time :  //到期时间
     * list : 合同列表
     */
    private String signType; //合同签署类型
    private String timeType;
    /**
     * A primitive int, so an unset value is 0 and it is parceled with writeInt. Changing its type
     * means changing both writeToParcel and the Parcel constructor.
     */
    private int time;
    private List<ListBean> list;

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One contract entry: tenant, house and renewal fields, then lease fields. All nineteen fields
     * go through the parcel, so a field added here is lost on transfer unless it is both written
     * and read.
     */
    public static class ListBean implements Parcelable {
        /**
         * oldContractId
         * <p>
         * zukeSfz
         * <p>
         * zukePhone
         * <p>
         * zukeName
         * <p>
         * houseId
         * <p>
         * renewApplyStatus
         * <p>
         * renewFlag (0 可以申请 1：不可申请 2入住中 3 已过期再续 ）
         * <p>
         * 4：无合同  （ 0 可以申请 1：不可申请2入住中 3 已过期再续 ）
         */
        private String oldContractId;
        private String zukeSfz;
        private String zukePhone;
        private String zukeName;
        private String houseId;//房屋ID ，可以查看房屋详情
        private String renewFlag;//0 可以申请  1 我正在申请  2 暂不可申请
        /**
         * A primitive int, like state below. A fresh ListBean holds 0, which is none of the codes
         * listed on either field.
         */
        private int renewApplyStatus;// 1：已同意 2：已拒绝 3.待审核
        private String mendianPhone;//门店电话

        public String getOldContractId() {
            return oldContractId;
        }

        public void setOldContractId(String oldContractId) {
            this.oldContractId = oldContractId;
        }

        public String getZukeSfz() {
            return zukeSfz;
        }

        public void setZukeSfz(String zukeSfz) {
            this.zukeSfz = zukeSfz;
        }

        public String getZukePhone() {
            return zukePhone;
        }

        public void setZukePhone(String zukePhone) {
            this.zukePhone = zukePhone;
        }

        public String getZukeName() {
            return zukeName;
        }

        public void setZukeName(String zukeName) {
            this.zukeName = zukeName;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getRenewFlag() {
            return renewFlag;
        }

        public void setRenewFlag(String renewFlag) {
            this.renewFlag = renewFlag;
        }

        public int getRenewApplyStatus() {
            return renewApplyStatus;
        }

        public void setRenewApplyStatus(int renewApplyStatus) {
            this.renewApplyStatus = renewApplyStatus;
        }

        public String getMendianPhone() {
            return mendianPhone;
        }

        public void setMendianPhone(String mendianPhone) {
            this.mendianPhone = mendianPhone;
        }

        /**
         * duration : 6
         * totalFee : 3780.0
         * lc : 4/25
         * contractId : 800201061919
         * isEle : 1
         * state : 3
         */

        private String duration;
        private String address;
        private String houseDesc;//房源描述
        private String totalFee;//  租赁总额或月租金,单位元
        private String lc; //签约人数/签约人总数
        /**
         * Kept as text: the sample 800201061919 is larger than int's maximum 2147483647, so
         * numeric use needs a long.
         */
        private String contractId;
        private String itemDesc;//item描述，比如可提取房租30，可抵冲水电费20等
        private String isEle;//是否为电子签约，1-是，2-否
        private String eleContractUrl;
        private String eleUrl;//电子签约地址，如果isEle(是否为电子签约)为1，则需要给这个链接
        private int state;//合同状态 1:审核中，2：审核不过,3审核通过 -1 已失效

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getHouseDesc() {
            return houseDesc;
        }

        public void setHouseDesc(String houseDesc) {
            this.houseDesc = houseDesc;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getLc() {
            return lc;
        }

        public void setLc(String lc) {
            this.lc = lc;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getIsEle() {
            return isEle;
        }

        public void setIsEle(String isEle) {
            this.isEle = isEle;
        }

        public String getEleContractUrl() {
            return eleContractUrl;
        }

        public void setEleContractUrl(String eleContractUrl) {
            this.eleContractUrl = eleContractUrl;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public String getEleUrl() {
            return eleUrl;
        }

        public void setEleUrl(String eleUrl) {
            this.eleUrl = eleUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Nineteen values in fixed order, with ints at positions 10 (state) and 14
            // (renewApplyStatus). The Parcel constructor must read the same sequence with matching
            // readInt and readString calls.
            dest.writeString(this.duration);
            dest.writeString(this.address);
            dest.writeString(this.houseDesc);
            dest.writeString(this.totalFee);
            dest.writeString(this.houseId);
            dest.writeString(this.lc);
            dest.writeString(this.contractId);
            dest.writeString(this.isEle);
            dest.writeString(this.eleContractUrl);
            dest.writeInt(this.state);
            dest.writeString(this.itemDesc);
            dest.writeString(this.eleUrl);
            dest.writeString(this.renewFlag);
            dest.writeInt(this.renewApplyStatus);
            dest.writeString(this.mendianPhone);
            dest.writeString(this.oldContractId);
            dest.writeString(this.zukeSfz);
            dest.writeString(this.zukePhone);
            dest.writeString(this.zukeName);
        }

        /**
         * Leaves every String null and both ints 0, for filling through setters.
         */
        public ListBean() {
        }

        /**
         * Reads the values back by position only, since the stream holds no names. Swapping two
         * readString lines, such as address and houseDesc, would not fail but would silently
         * exchange the two values. Misplacing a readInt would shift every later field.
         */
        protected ListBean(Parcel in) {
            this.duration = in.readString();
            this.address = in.readString();
            this.houseDesc = in.readString();
            this.totalFee = in.readString();
            this.houseId = in.readString();
            this.lc = in.readString();
            this.contractId = in.readString();
            this.isEle = in.readString();
            this.eleContractUrl = in.readString();
            this.state = in.readInt();
            this.itemDesc = in.readString();
            this.eleUrl = in.readString();
            this.renewFlag = in.readString();
            this.renewApplyStatus = in.readInt();
            this.mendianPhone = in.readString();
            this.oldContractId = in.readString();
            this.zukeSfz = in.readString();
            this.zukePhone = in.readString();
            this.zukeName = in.readString();
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild ListBean instances,
         * and the outer Parcel constructor passes it to createTypedArrayList. Renaming it breaks
         * both.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Allocates typed arrays, such as when a Parcel reads a ListBean[]. It only sizes
                // the array, and its entries start as null.
                return new ListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads timeType, time, list and signType in this same order.
        dest.writeString(this.timeType);
        dest.writeInt(this.time);
        // Writes the list size and then each entry through ListBean.writeToParcel. A null list is
        // written as -1 and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.list);
        // Written after the list and read after it in the constructor. Any new field must take the
        // same position on both sides.
        dest.writeString(this.signType);
    }

    /**
     * Creates an empty bean with null strings and list and time 0.
     */
    public MyContractBean() {
    }

    /**
     * Rebuilds the header and list in writeToParcel's order. The list comes back as a new
     * ArrayList whose entries are built by ListBean.CREATOR.
     */
    protected MyContractBean(Parcel in) {
        this.timeType = in.readString();
        this.time = in.readInt();
        this.list = in.createTypedArrayList(ListBean.CREATOR);
        this.signType = in.readString();
    }

    /**
     * The public static CREATOR that Android uses to rebuild a MyContractBean from an Intent or
     * Bundle; newArray only allocates.
     */
    public static final Creator<MyContractBean> CREATOR = new Creator<MyContractBean>() {
        @Override
        public MyContractBean createFromParcel(Parcel source) {
            return new MyContractBean(source);
        }

        @Override
        public MyContractBean[] newArray(int size) {
            return new MyContractBean[size];
        }
    };
}
