/*
 * Room types under one store, each with a name, counts of rooms and halls, an area, the lowest
 * monthly rent as text and a picture holder. All values are read through getters only.
 */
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

    public static class ListBean {

        /**
         * 房型 id
         */
        private String id;
        private String roomTypeName;
        /**
         * shi and ting are 0 and mianji is 0.0 when never set.
         */
        private int shi;
        private int ting;
        private double mianji;
        /**
         * 最低月租
         */
        private String minzujin;
        /**
         * pics is one object, not a list, and is null when never set, so check it before calling
         * getBig.
         */
        private PicsBean pics;

        public String getId() {
            return id;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public int getShi() {
            return shi;
        }

        public int getTing() {
            return ting;
        }

        public double getMianji() {
            return mianji;
        }

        public String getMinzujin() {
            return minzujin;
        }

        public PicsBean getPics() {
            return pics;
        }

        /**
         * 图片，big 为大图地址
         */
        public static class PicsBean {

            private String big;

            public String getBig() {
                return big;
            }
        }
    }
}
