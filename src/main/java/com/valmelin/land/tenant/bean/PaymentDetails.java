/*
 * Carries the fee breakdown shown before signing and moves it between screens through Parcel. The
 * constructor that takes a Parcel reads fields in exactly the order writeToParcel writes them:
 * five Strings, one double, three nested Parcelables and a String list; RentBean and
 * PropertyFeeBean follow the same pattern for their own fields. The nested objects go through
 * writeParcelable, which records each object's class so readParcelable can rebuild it with the
 * given class loader, and which also carries a null entry, as specialMainFund may be.
 */
package com.valmelin.land.tenant.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 签约前的费用明细。随 Intent 传给费用明细页，所以是 Parcelable。
 */
public class PaymentDetails implements Parcelable {

    /**
     * 租期
     */
    private String durationName;
    /**
     * 合同期限
     */
    private String contractTerm;
    /**
     * 合同总价
     */
    private String totalMoney;
    /**
     * 付款方式
     */
    private String paymentMethodName;
    /**
     * 押金
     */
    private String deposit;
    /**
     * 续约时原合同押金
     */
    private double originalDeposit;
    /**
     * 租金
     */
    private RentBean rent;
    /**
     * 物业费
     */
    private PropertyFeeBean propertyFee;
    /**
     * 专项维修金，没有时为空
     */
    private PropertyFeeBean specialMainFund;
    /**
     * 优惠明细，每条一行
     */
    private ArrayList<String> discount;

    public PaymentDetails() {
    }

    /**
     * Any field added later must be read here at the same position it is written in writeToParcel;
     * a mismatch shifts every following read and scrambles or breaks the object.
     */
    protected PaymentDetails(Parcel in) {
        durationName = in.readString();
        contractTerm = in.readString();
        totalMoney = in.readString();
        paymentMethodName = in.readString();
        deposit = in.readString();
        // originalDeposit is the only numeric field in the class and reads 0.0 when never set.
        originalDeposit = in.readDouble();
        rent = in.readParcelable(RentBean.class.getClassLoader());
        propertyFee = in.readParcelable(PropertyFeeBean.class.getClassLoader());
        // Uses PropertyFeeBean's loader because specialMainFund has the same type as propertyFee.
        specialMainFund = in.readParcelable(PropertyFeeBean.class.getClassLoader());
        // Pairs with writeStringList in writeToParcel; a null list comes back null rather than
        // empty.
        discount = in.createStringArrayList();
    }

    /**
     * The platform looks up this public static CREATOR field by name to rebuild instances;
     * newArray only allocates an empty array of the given size.
     */
    public static final Creator<PaymentDetails> CREATOR = new Creator<PaymentDetails>() {
        @Override
        public PaymentDetails createFromParcel(Parcel in) {
            return new PaymentDetails(in);
        }

        @Override
        public PaymentDetails[] newArray(int size) {
            return new PaymentDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(durationName);
        dest.writeString(contractTerm);
        dest.writeString(totalMoney);
        dest.writeString(paymentMethodName);
        dest.writeString(deposit);
        dest.writeDouble(originalDeposit);
        // flags are passed on so the nested objects are written in the same context as this one.
        dest.writeParcelable(rent, flags);
        dest.writeParcelable(propertyFee, flags);
        dest.writeParcelable(specialMainFund, flags);
        dest.writeStringList(discount);
    }

    public String getDurationName() {
        return durationName;
    }

    public String getContractTerm() {
        return contractTerm;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public String getDeposit() {
        return deposit;
    }

    public double getOriginalDeposit() {
        return originalDeposit;
    }

    public RentBean getRent() {
        return rent;
    }

    public PropertyFeeBean getPropertyFee() {
        return propertyFee;
    }

    public PropertyFeeBean getSpecialMainFund() {
        return specialMainFund;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object.
     */
    public ArrayList<String> getDiscount() {
        return discount;
    }

    /**
     * Rent line: money plus two descriptive Strings, parcelled in the order money, term, misc.
     */
    public static class RentBean implements Parcelable {

        private String money;
        /**
         * 计费周期说明
         */
        private String term;
        /**
         * 可抵扣金额说明
         */
        private String misc;

        public RentBean() {
        }

        protected RentBean(Parcel in) {
            money = in.readString();
            term = in.readString();
            misc = in.readString();
        }

        public static final Creator<RentBean> CREATOR = new Creator<RentBean>() {
            @Override
            public RentBean createFromParcel(Parcel in) {
                return new RentBean(in);
            }

            @Override
            public RentBean[] newArray(int size) {
                return new RentBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(money);
            dest.writeString(term);
            dest.writeString(misc);
        }

        public String getMoney() {
            return money;
        }

        public String getTerm() {
            return term;
        }

        public String getMisc() {
            return misc;
        }
    }

    /**
     * Used for both propertyFee and specialMainFund, so any change to it affects both fee lines
     * and their parcel layout.
     */
    public static class PropertyFeeBean implements Parcelable {

        private String money;
        /**
         * 计费周期说明
         */
        private String term;

        public PropertyFeeBean() {
        }

        protected PropertyFeeBean(Parcel in) {
            money = in.readString();
            term = in.readString();
        }

        public static final Creator<PropertyFeeBean> CREATOR = new Creator<PropertyFeeBean>() {
            @Override
            public PropertyFeeBean createFromParcel(Parcel in) {
                return new PropertyFeeBean(in);
            }

            @Override
            public PropertyFeeBean[] newArray(int size) {
                return new PropertyFeeBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(money);
            dest.writeString(term);
        }

        public String getMoney() {
            return money;
        }

        public String getTerm() {
            return term;
        }
    }
}
