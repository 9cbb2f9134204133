/*
 * The outer class has no members and only groups CommitBean. CommitBean is a record filled through
 * setters with a commodity id and quantity plus equipment number, door number and location.
 */
package com.elvonia.aibar.entity;

public class CommodityCommitBean {

    /**
     * Has no getters, so the values set here can be read back only reflectively.
     */
    public static class CommitBean {
        private String equipmentLocation;
        /**
         * The quantity is a string, and nothing here checks that it is numeric or positive.
         */
        private String commodityQuantity;
        private String equipmentDoorNumber;
        private String commodityId;
        private String equipmentNumber;

        public void setEquipmentLocation(String equipmentLocation) {
            this.equipmentLocation = equipmentLocation;
        }

        public void setCommodityQuantity(String commodityQuantity) {
            this.commodityQuantity = commodityQuantity;
        }

        public void setEquipmentDoorNumber(String equipmentDoorNumber) {
            this.equipmentDoorNumber = equipmentDoorNumber;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public void setEquipmentNumber(String equipmentNumber) {
            this.equipmentNumber = equipmentNumber;
        }
    }
}
