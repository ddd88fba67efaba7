package com.sytarix.baselib.entity.hf;

import java.util.List;

/**
 * 门店下的房型列表
 */
public class HouseTypeListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * 房型 id
         */
        private String id;
        private String roomTypeName;
        private int shi;
        private int ting;
        private double mianji;
        /**
         * 最低月租
         */
        private String minzujin;
        private PicsBean pics;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public int getShi() {
            return shi;
        }

        public void setShi(int shi) {
            this.shi = shi;
        }

        public int getTing() {
            return ting;
        }

        public void setTing(int ting) {
            this.ting = ting;
        }

        public double getMianji() {
            return mianji;
        }

        public void setMianji(double mianji) {
            this.mianji = mianji;
        }

        public String getMinzujin() {
            return minzujin;
        }

        public void setMinzujin(String minzujin) {
            this.minzujin = minzujin;
        }

        public PicsBean getPics() {
            return pics;
        }

        public void setPics(PicsBean pics) {
            this.pics = pics;
        }

        /**
         * 图片，big 为大图地址
         */
        public static class PicsBean {

            private String big;

            public String getBig() {
                return big;
            }

            public void setBig(String big) {
                this.big = big;
            }
        }
    }
}
