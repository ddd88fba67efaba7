/*
 * Carries the signer and co-resident data reused on renewal and moves it between screens through
 * Parcel. The outer object writes the signer with writeParcelable and the co-residents with
 * writeTypedList, and its Parcel constructor reads them back in the same order with readParcelable
 * and createTypedArrayList; UserInfoBean and CohabitBean each parcel their own fields in a fixed
 * order. historyData is the only field with a setter, so it is the one value a caller can change
 * after the object is built, and it is parcelled like the rest.
 */
package com.valmelin.land.tenant.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 续租时带出的原签约资料（签约人、紧急联系人、同住人）。随 Intent 传给签约资料页，所以是 Parcelable。
 */
public class RenewalRentBean implements Parcelable {

    /**
     * 签约人
     */
    private UserInfoBean userInfo;
    /**
     * 同住人
     */
    private List<CohabitBean> cohabit;

    public RenewalRentBean() {
    }

    /**
     * createTypedArrayList needs CohabitBean.CREATOR because writeTypedList stores only each
     * element's fields and not its class name; the two calls must stay paired.
     */
    protected RenewalRentBean(Parcel in) {
        userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        cohabit = in.createTypedArrayList(CohabitBean.CREATOR);
    }

    public static final Creator<RenewalRentBean> CREATOR = new Creator<RenewalRentBean>() {
        @Override
        public RenewalRentBean createFromParcel(Parcel in) {
            return new RenewalRentBean(in);
        }

        @Override
        public RenewalRentBean[] newArray(int size) {
            return new RenewalRentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userInfo, flags);
        // A null cohabit list is written as a length of -1 and comes back null, not empty.
        dest.writeTypedList(cohabit);
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public List<CohabitBean> getCohabit() {
        return cohabit;
    }

    /**
     * 签约人资料
     */
    public static class UserInfoBean implements Parcelable {

        /**
         * 姓名
         */
        private String username;
        /**
         * 身份证号
         */
        private String sfzNo;
        /**
         * 紧急联系人
         */
        private String emergencyPeo;
        /**
         * 紧急联系人电话
         */
        private String emergencyPeoPhone;
        /**
         * 与紧急联系人关系："1" 父母，"2" 子女，"3" 配偶，"4" 亲属，"5" 朋友
         */
        private String emergencyPeoRelation;

        public UserInfoBean() {
        }

        /**
         * Five Strings read in the write order; a swap would move, for example, a phone number
         * into a name field without any error.
         */
        protected UserInfoBean(Parcel in) {
            username = in.readString();
            sfzNo = in.readString();
            emergencyPeo = in.readString();
            emergencyPeoPhone = in.readString();
            emergencyPeoRelation = in.readString();
        }

        public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
            @Override
            public UserInfoBean createFromParcel(Parcel in) {
                return new UserInfoBean(in);
            }

            @Override
            public UserInfoBean[] newArray(int size) {
                return new UserInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(username);
            dest.writeString(sfzNo);
            dest.writeString(emergencyPeo);
            dest.writeString(emergencyPeoPhone);
            dest.writeString(emergencyPeoRelation);
        }

        public String getUsername() {
            return username;
        }

        public String getSfzNo() {
            return sfzNo;
        }

        public String getEmergencyPeo() {
            return emergencyPeo;
        }

        public String getEmergencyPeoPhone() {
            return emergencyPeoPhone;
        }

        public String getEmergencyPeoRelation() {
            // Returns the code String, not a label; turning it into text is left to the caller.
            return emergencyPeoRelation;
        }
    }

    /**
     * 同住人
     */
    public static class CohabitBean implements Parcelable {

        /**
         * 姓名
         */
        private String nickname;
        private String phone;
        /**
         * 性别类型
         */
        private int gender;
        /**
         * 证件类型
         */
        private String certificateType;
        /**
         * 证件号码
         */
        private String sfzNo;
        /**
         * 本地标记：来自原合同的同住人
         */
        private boolean historyData;

        public CohabitBean() {
        }

        /**
         * Mixes Strings, an int and a byte flag, so each read call must also match writeToParcel
         * in type; reading gender with readString would misalign every later field.
         */
        protected CohabitBean(Parcel in) {
            nickname = in.readString();
            phone = in.readString();
            // gender is an int and reads 0 when it was never set.
            gender = in.readInt();
            certificateType = in.readString();
            sfzNo = in.readString();
            // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads
            // back true.
            historyData = in.readByte() != 0;
        }

        public static final Creator<CohabitBean> CREATOR = new Creator<CohabitBean>() {
            @Override
            public CohabitBean createFromParcel(Parcel in) {
                return new CohabitBean(in);
            }

            @Override
            public CohabitBean[] newArray(int size) {
                return new CohabitBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(nickname);
            dest.writeString(phone);
            dest.writeInt(gender);
            dest.writeString(certificateType);
            dest.writeString(sfzNo);
            dest.writeByte((byte) (historyData ? 1 : 0));
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public int getGender() {
            return gender;
        }

        public String getCertificateType() {
            return certificateType;
        }

        public String getSfzNo() {
            return sfzNo;
        }

        public boolean isHistoryData() {
            return historyData;
        }

        /**
         * The only setter in this bean; set it before the object is parcelled, or the receiving
         * screen sees the old value.
         */
        public void setHistoryData(boolean historyData) {
            this.historyData = historyData;
        }
    }
}
