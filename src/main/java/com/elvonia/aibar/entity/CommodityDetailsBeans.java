/*
 * Holds a result code, a message and a list of BcListBean detail records. Each record has name,
 * introduction, material, status and thumbnail, plus three numbered picture slots. Each slot is a
 * triple of picture, id and name that share the same digit.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class CommodityDetailsBeans {
    private List<BcListBean> bcList;
    private int retCode;
    private String retMessage;

    public List<BcListBean> getBcList() {
        return bcList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * A separate class from ChooseCommodityBeans.BcListBean despite the shared name, because each
     * outer class declares its own nested type.
     */
    public static class BcListBean {
        private String commodityName;
        private String introduce;
        private String material;
        /**
         * Slots 1 to 3 are separate fields, not a list, so a fourth picture would need three more
         * fields and three more getters.
         */
        private String picture1;
        private String picture2;
        private String picture3;
        /**
         * pictureIdN and pictureNameN belong to the pictureN with the same number; keep the
         * suffixes aligned when reading, for example picture2 with pictureId2 and pictureName2.
         */
        private String pictureId1;
        private String pictureId2;
        private String pictureId3;
        private String pictureName1;
        private String pictureName2;
        private String pictureName3;
        /**
         * Status is free text, and no allowed values are enforced.
         */
        private String status;
        private String thumbnail;

        public String getCommodityName() {
            return commodityName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getMaterial() {
            return material;
        }

        public String getPicture1() {
            return picture1;
        }

        public String getPicture2() {
            return picture2;
        }

        public String getPicture3() {
            return picture3;
        }

        public String getPictureId1() {
            return pictureId1;
        }

        public String getPictureId2() {
            return pictureId2;
        }

        public String getPictureId3() {
            return pictureId3;
        }

        public String getPictureName1() {
            return pictureName1;
        }

        public String getPictureName2() {
            return pictureName2;
        }

        public String getPictureName3() {
            return pictureName3;
        }

        public String getStatus() {
            return status;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
