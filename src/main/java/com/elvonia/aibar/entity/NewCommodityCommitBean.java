/*
 * Has no members of its own; nested CommitBean holds an equipment door number and a commodity id,
 * set through setters, with no getters.
 */
package com.elvonia.aibar.entity;

public class NewCommodityCommitBean {
    public static class CommitBean {
        private String equipmentDoorNumber;
        private String newCommodityId;

        public void setEquipmentDoorNumber(String equipmentDoorNumber) {
            this.equipmentDoorNumber = equipmentDoorNumber;
        }

        public void setNewCommodityId(String newCommodityId) {
            this.newCommodityId = newCommodityId;
        }
    }
}
