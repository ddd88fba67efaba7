/*
 * Models one page of list results. The outer object carries the paging counters and a list of
 * ListBean rows, each row nests one HouseBean, and each HouseBean nests a ZhuangxiutypeBean plus
 * two lists of shared bean types. Setters fill the tree from the top down and getters read it
 * back, and no method computes, checks or links any value. Primitive counters and flags read 0
 * until set, while strings, lists and nested beans read null, so a caller walking getList, then
 * getHouse, then getZhuangxiutype must guard each level.
 */
package com.sytarix.baselib.entity.list;

import com.sytarix.baselib.entity.ItemTypeBean;
import com.sytarix.baselib.entity.PicListBean;

import java.util.List;

/**
 * Nothing ties the four paging numbers together. With 45 records at 10 per page a caller may
 * expect 5 pages, but getTotalPage returns only what was stored, so the caller must set it
 * consistently.
 */
public class ReserveDetailBean {
    /**
     * 列表数据
     */
    private List<ListBean> list;
    /**
     * 当前页数
     */
    private int pageNo;
    /**
     * 一页可存放数据集合最大数
     */
    private int pageSize;
    /**
     * 总页数
     */
    private int totalPage;
    /**
     * 数据总条数
     */
    private int totalRecord;

    /**
     * pageNo defaults to 0 when never set, so a reader cannot tell an absent page number from an
     * explicit 0.
     */
    public int getPageNo() {
        return pageNo;
    }

    /**
     * No range check is made, so 0, negative or past-the-end page numbers are stored as given.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * The value is stored without comparison against pageNo, so pageNo can exceed totalPage if the
     * caller sets them that way.
     */
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Accepts any int, including 0 or negative values. A caller dividing totalRecord by pageSize
     * must guard against 0 itself, or integer division throws ArithmeticException.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    /**
     * The count is an int stored as passed, so it cannot hold more than Integer.MAX_VALUE records.
     */
    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * Returns the stored list reference itself, or null if it was never set. Adding or removing
     * rows through it changes what later calls to getList see.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the passed list object as is, so later changes the caller makes to that list show up
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the page, holding scalar fields plus at most one nested HouseBean. Integer codes
     * such as certificateType, shoudingType, houseType, zukePayType, isDelete and isUsed all
     * default to 0, so a missing value and a 0 code look the same.
     */
    public static class ListBean {
        /**
         * 租户身份证
         */
        private String zukeSfz;
        /**
         * 接单时间
         */
        private String acceptDate;
        /**
         * 合同最大期数
         */
        private String contractMaxNum;
        /**
         * 合同当前期数
         */
        private String contractNowNum;
        /**
         * 证件类型
         */
        private int certificateType;
        /**
         * 创建人id
         */
        private String ctId;
        /**
         * 收定类型
         */
        private int shoudingType;
        /**
         * 结束时间
         */
        private String endtime;
        /**
         * 修改时间
         */
        private String et;
        /**
         * 修改人id
         */
        private String etId;
        /**
         * 创建时间
         */
        private String ct;
        /**
         * Held as text with no format check, and null until setTbsId runs.
         */
        private String tbsId;
        /**
         * 签约人
         */
        private String zukeName;
        /**
         * 房屋类型
         */
        private int houseType;

        /**
         * money is a binary double, so a decimal amount such as 0.1 is held approximately, and
         * display code has to round it itself, for example to two decimal places.
         */
        private double money;
        /**
         * 订单类型
         */
        private String indentType;
        /**
         * 主键
         */
        private String id;
        /**
         * 主房源id
         */
        private String parenthouseId;
        /**
         * 租客手机号
         */
        private String zukePhone;
        /**
         * 签约状态
         */
        private String signStatus;
        /**
         * 租客支付类型
         */
        private int zukePayType;
        /**
         * 备注
         */
        private String remark;
        /**
         * 房源信息
         */
        private HouseBean house;
        /**
         * 签约时间
         */
        private String signTime;
        /**
         * 交易id
         */
        private String transactionId;
        /**
         * 是否删除
         */
        private int isDelete;
        /**
         * 是否失效
         */
        private int isUsed;
        /**
         * 公司编码
         */
        private String gcid;

        /**
         * Returns the stored ID text unchanged, or null if unset; no format or length check is
         * made here.
         */
        public String getZukeSfz() {
            return zukeSfz;
        }

        public void setZukeSfz(String zukeSfz) {
            this.zukeSfz = zukeSfz;
        }

        public String getAcceptDate() {
            return acceptDate;
        }

        public void setAcceptDate(String acceptDate) {
            this.acceptDate = acceptDate;
        }

        public String getCtId() {
            return ctId;
        }

        public void setCtId(String ctId) {
            this.ctId = ctId;
        }

        /**
         * The contract counters are Strings, so comparing them needs parsing first: compared as
         * text, "9" sorts after "10", which would invert a now-versus-max check.
         */
        public String getContractNowNum() {
            return contractNowNum;
        }

        public void setContractNowNum(String contractNowNum) {
            this.contractNowNum = contractNowNum;
        }

        public String getEtId() {
            return etId;
        }

        public void setEtId(String etId) {
            this.etId = etId;
        }

        public String getGcid() {
            return gcid;
        }

        public void setGcid(String gcid) {
            this.gcid = gcid;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns the nested house object or null; nothing here creates a default one, so callers
         * must check before reading its fields.
         */
        public HouseBean getHouse() {
            return house;
        }

        public void setHouse(HouseBean house) {
            this.house = house;
        }

        /**
         * Stored on the row independently of house.parentId. The two are never synced, so they can
         * differ if only one was set.
         */
        public String getParenthouseId() {
            return parenthouseId;
        }

        public void setParenthouseId(String parenthouseId) {
            this.parenthouseId = parenthouseId;
        }

        public String getTbsId() {
            return tbsId;
        }

        public void setTbsId(String tbsId) {
            this.tbsId = tbsId;
        }

        public int getShoudingType() {
            return shoudingType;
        }

        public void setShoudingType(int shoudingType) {
            this.shoudingType = shoudingType;
        }

        public String getZukeName() {
            return zukeName;
        }

        public void setZukeName(String zukeName) {
            this.zukeName = zukeName;
        }

        public String getIndentType() {
            return indentType;
        }

        public void setIndentType(String indentType) {
            this.indentType = indentType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * signTime, acceptDate, endtime, ct and et are all Strings with no date parsing, so
         * ordering or duration math requires the caller to parse them first.
         */
        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public int getZukePayType() {
            return zukePayType;
        }

        public void setZukePayType(int zukePayType) {
            this.zukePayType = zukePayType;
        }

        /**
         * isDelete and isUsed are ints, so any non-zero value passes a != 0 test, and the bean
         * attaches no checks to the numbers it stores.
         */
        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getHouseType() {
            return houseType;
        }

        public void setHouseType(int houseType) {
            this.houseType = houseType;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        /**
         * Phone text is kept exactly as set, so spaces or a country prefix remain, and two forms
         * of one number compare unequal under equals.
         */
        public String getZukePhone() {
            return zukePhone;
        }

        public void setZukePhone(String zukePhone) {
            this.zukePhone = zukePhone;
        }

        public int getIsUsed() {
            return isUsed;
        }

        public void setIsUsed(int isUsed) {
            this.isUsed = isUsed;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getEt() {
            return et;
        }

        public void setEt(String et) {
            this.et = et;
        }

        public String getCt() {
            return ct;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getContractMaxNum() {
            return contractMaxNum;
        }

        public void setContractMaxNum(String contractMaxNum) {
            this.contractMaxNum = contractMaxNum;
        }

        public int getCertificateType() {
            return certificateType;
        }

        public void setCertificateType(int certificateType) {
            this.certificateType = certificateType;
        }


        /**
         * Describes one property as flat fields plus three nested values: two lists and a
         * ZhuangxiutypeBean. Several near-duplicate names, such as taizhang and taiZhang, mainji
         * and mianji, and isShared and isSharedFlag, are separate fields with separate accessors,
         * so setting one never fills the other.
         */
        public static class HouseBean {
            /**
             * disPrice and zujin hold prices as text rather than numbers, so arithmetic on them
             * requires parsing and fails with NumberFormatException on non-numeric text.
             */
            private String disPrice;
            /**
             * 区域C名字
             */
            private String quyuCName;
            /**
             * 房主电话
             */
            private String fangZhuPhone;
            /**
             * 房间名称
             */
            private String fangjianName;
            /**
             * 主房源id
             */
            private String parentId;
            /**
             * 房间编号
             */
            private String roomNo;
            /**
             * 房号
             */
            private String fangNo;
            /**
             * 楼宇编号
             */
            private String buildingNo;
            /**
             * 城市id
             */
            private String cityId;
            /**
             * 共享标识
             */
            private String isSharedFlag;
            /**
             * 朝向id
             */
            private String chaoxiangId;
            /**
             * Its accessors are getMainji and setMainji; getMianji reads a different field.
             */
            private String mainji;
            /**
             * 租金
             */
            private String zujin;
            /**
             * 状态
             */
            private int status;
            /**
             * 台账
             */
            private String taizhang;
            /**
             * 套
             */
            private int tai;
            /**
             * A栋楼层
             */
            private int loucengA;
            /**
             * 朝向
             */
            private String chaoxiang;
            /**
             * 是否共享房源
             */
            private String isShared;
            /**
             * 区域A名字
             */
            private String quyuAName;
            /**
             * 区域B名字
             */
            private String quyuBName;
            /**
             * 室
             */
            private String shi;
            /**
             * B栋楼层
             */
            private int loucengB;
            /**
             * 户型id
             */
            private String houseRoomTypeId;
            /**
             * 层
             */
            private String floor;
            /**
             * 台账编号
             */
            private String taiZhang;
            /**
             * 楼层
             */
            private int floorNo;
            /**
             * 地址
             */
            private String location;
            /**
             * 楼栋NO
             */
            private String louNo;
            /**
             * 名称
             */
            private String name;
            /**
             * 是否是代理房源
             */
            private int isDaili;
            /**
             * 面积
             */
            private String mianji;
            /**
             * 厅
             */
            private int ting;
            /**
             * 房源id
             */
            private String houseId;
            /**
             * id
             */
            private String id;
            /**
             * 是否集中
             */
            private int isJizhong;
            /**
             * 装修类型ID
             */
            private String zhuangxiutypeId;
            /**
             * 特色
             */
            private List<ItemTypeBean> tese;
            /**
             * Filled only through setPicList and null until then; getPicList hands back this same
             * list object.
             */
            private List<PicListBean> picList;
            /**
             * 装修类型
             */
            private ZhuangxiutypeBean zhuangxiutype;
            /**
             * 卫
             */
            private int wei;
            public String getIsSharedFlag() {
                return isSharedFlag;
            }

            public void setIsSharedFlag(String isSharedFlag) {
                this.isSharedFlag = isSharedFlag;
            }

            public String getDisPrice() {
                return disPrice;
            }

            public void setDisPrice(String disPrice) {
                this.disPrice = disPrice;
            }

            public String getQuyuCName() {
                return quyuCName;
            }

            public void setQuyuCName(String quyuCName) {
                this.quyuCName = quyuCName;
            }

            public String getFangZhuPhone() {
                return fangZhuPhone;
            }

            public void setFangZhuPhone(String fangZhuPhone) {
                this.fangZhuPhone = fangZhuPhone;
            }

            public String getHouseId() {
                return houseId;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }

            /**
             * Reads the lower-case taizhang field, while getTaiZhang reads another field, so code
             * must use whichever one was actually set.
             */
            public String getTaizhang() {
                return taizhang;
            }

            public void setTaizhang(String taizhang) {
                this.taizhang = taizhang;
            }

            public int getIsJizhong() {
                return isJizhong;
            }

            public void setIsJizhong(int isJizhong) {
                this.isJizhong = isJizhong;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getFangNo() {
                return fangNo;
            }

            public void setFangNo(String fangNo) {
                this.fangNo = fangNo;
            }

            /**
             * Accessor for fangxing, whose field is declared further down. Java allows a field
             * declaration anywhere in the class body, so this order has no effect on behavior.
             */
            public String getFangxing() {
                return fangxing;
            }

            public void setFangxing(String fangxing) {
                this.fangxing = fangxing;
            }

            /**
             * 房型
             */
            private String fangxing;

            public String getLouNo() {
                return louNo;
            }

            public void setLouNo(String louNo) {
                this.louNo = louNo;
            }

            public String getBuildingNo() {
                return buildingNo;
            }

            public void setBuildingNo(String buildingNo) {
                this.buildingNo = buildingNo;
            }

            /**
             * Like fangxing, men is declared after its accessors, and moving the declaration would
             * not change behavior.
             */
            public String getMen() {
                return men;
            }

            public void setMen(String men) {
                this.men = men;
            }

            /**
             * 门
             */
            private String men;

            public int getTing() {
                return ting;
            }

            public void setTing(int ting) {
                this.ting = ting;
            }

            public String getZujin() {
                return zujin;
            }

            public void setZujin(String zujin) {
                this.zujin = zujin;
            }

            public int getWei() {
                return wei;
            }

            public void setWei(int wei) {
                this.wei = wei;
            }

            /**
             * id, houseId and parentId are three separate Strings that this class never relates,
             * so a caller that needs the parent listing must read parentId.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            /**
             * tai is an int that defaults to 0, so a house with no value set reads as 0.
             */
            public int getTai() {
                return tai;
            }

            public void setTai(int tai) {
                this.tai = tai;
            }

            public String getFangjianName() {
                return fangjianName;
            }

            public void setFangjianName(String fangjianName) {
                this.fangjianName = fangjianName;
            }

            public String getZhuangxiutypeId() {
                return zhuangxiutypeId;
            }

            public void setZhuangxiutypeId(String zhuangxiutypeId) {
                this.zhuangxiutypeId = zhuangxiutypeId;
            }

            public String getRoomNo() {
                return roomNo;
            }

            public void setRoomNo(String roomNo) {
                this.roomNo = roomNo;
            }

            public String getTaiZhang() {
                return taiZhang;
            }

            public void setTaiZhang(String taiZhang) {
                this.taiZhang = taiZhang;
            }

            /**
             * loucengA and loucengB are ints, so an unset floor reads 0 just like a real value of
             * 0. floor and floorNo hold further floor data, one as text and one as an int, and
             * nothing keeps them in step.
             */
            public int getLoucengA() {
                return loucengA;
            }

            public void setLoucengA(int loucengA) {
                this.loucengA = loucengA;
            }

            public int getIsDaili() {
                return isDaili;
            }

            public void setIsDaili(int isDaili) {
                this.isDaili = isDaili;
            }

            public int getLoucengB() {
                return loucengB;
            }

            public void setLoucengB(int loucengB) {
                this.loucengB = loucengB;
            }

            public String getChaoxiangId() {
                return chaoxiangId;
            }

            public void setChaoxiangId(String chaoxiangId) {
                this.chaoxiangId = chaoxiangId;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getMainji() {
                return mainji;
            }

            public void setMainji(String mainji) {
                this.mainji = mainji;
            }

            /**
             * chu, like ting and wei, is an int that defaults to 0, while shi is a String.
             * Building a layout label therefore needs a null check for shi but plain int reads for
             * the rest.
             */
            public int getChu() {
                return chu;
            }

            public void setChu(int chu) {
                this.chu = chu;
            }

            /**
             * 厨
             */
            private int chu;

            public String getQuyuBName() {
                return quyuBName;
            }

            public void setQuyuBName(String quyuBName) {
                this.quyuBName = quyuBName;
            }

            public String getShi() {
                return shi;
            }

            public void setShi(String shi) {
                this.shi = shi;
            }

            public String getChaoxiang() {
                return chaoxiang;
            }

            public void setChaoxiang(String chaoxiang) {
                this.chaoxiang = chaoxiang;
            }

            public String getHouseRoomTypeId() {
                return houseRoomTypeId;
            }

            public void setHouseRoomTypeId(String houseRoomTypeId) {
                this.houseRoomTypeId = houseRoomTypeId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getFloorNo() {
                return floorNo;
            }

            public void setFloorNo(int floorNo) {
                this.floorNo = floorNo;
            }

            /**
             * Plain text address; nothing here joins it with the quyu names or louNo, which are
             * separate fields.
             */
            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getQuyuAName() {
                return quyuAName;
            }

            public void setQuyuAName(String quyuAName) {
                this.quyuAName = quyuAName;
            }

            public String getMianji() {
                return mianji;
            }

            public void setMianji(String mianji) {
                this.mianji = mianji;
            }

            /**
             * Returns null until setZhuangxiutype runs. zhuangxiutypeId is a separate String
             * field, so the id and this object can disagree unless the caller keeps them
             * consistent.
             */
            public ZhuangxiutypeBean getZhuangxiutype() {
                return zhuangxiutype;
            }

            public void setZhuangxiutype(ZhuangxiutypeBean zhuangxiutype) {
                this.zhuangxiutype = zhuangxiutype;
            }

            /**
             * Both isShared and isSharedFlag are Strings, so a true/false test means comparing
             * text with equals, and the field is null when unset.
             */
            public String getIsShared() {
                return isShared;
            }

            public void setIsShared(String isShared) {
                this.isShared = isShared;
            }

            /**
             * status is an int that defaults to 0, and no values are checked, so any int is
             * accepted.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Returns the stored list reference, or null if unset, and changes made through it
             * alter the list this house holds.
             */
            public List<ItemTypeBean> getTese() {
                return tese;
            }

            public void setTese(List<ItemTypeBean> tese) {
                this.tese = tese;
            }

            public List<PicListBean> getPicList() {
                return picList;
            }

            public void setPicList(List<PicListBean> picList) {
                this.picList = picList;
            }

            /**
             * Holds five String fields that are set and read independently; no method combines
             * them, and all stay null until their setters run.
             */
            public static class ZhuangxiutypeBean {
                private String id;
                private String type;
                private String value;
                private String key;
                private String mark;

                /**
                 * This id is separate from HouseBean.zhuangxiutypeId, and nothing copies one into
                 * the other.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                /**
                 * Plain getter: key is only a field name here, and this class attaches no map or
                 * lookup behavior to it.
                 */
                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getMark() {
                    return mark;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }
            }
        }
    }
}
