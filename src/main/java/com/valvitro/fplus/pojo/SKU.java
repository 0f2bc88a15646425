/*
 * Holds one SKU row linking an item code to a group, with two sequence values, which Gson maps
 * from the keys GroupID, GroupName, ItemCodeID, SEQ and GroupSEQ. Several field names differ from
 * their keys; for example, itemcodeid maps ItemCodeID. The JSON mapping therefore follows each
 * annotation, not the field name.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class SKU {
    @SerializedName("GroupID")
    private String groupID;

    @SerializedName("GroupName")
    private String groupName;

    @SerializedName("ItemCodeID")
    private String itemcodeid;

    @SerializedName("SEQ")
    private String seq;

    @SerializedName("GroupSEQ")
    private String GroupSEQ;

    @SerializedName("COUNT")
    private String COUNT;

    public SKU() {
    }

    /**
     * Takes five Strings in field order, with groupSeq going to GroupSEQ, and COUNT stays null.
     */
    public SKU(String groupID,String groupName,String itemcodeid,String seq,String groupSeq){

        this.groupID = groupID;
        this.groupName = groupName;
        this.itemcodeid = itemcodeid;
        this.seq = seq;
        this.GroupSEQ = groupSeq;

    }





    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getItemcodeid() {
        return itemcodeid;
    }

    public void setItemcodeid(String itemcodeid) {
        this.itemcodeid = itemcodeid;
    }

    /**
     * seq and GroupSEQ are text, so "10" sorts before "9" unless the caller parses them.
     */
    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getGroupSEQ() {
        return GroupSEQ;
    }

    public void setGroupSEQ(String GroupSEQ) {
        this.GroupSEQ = GroupSEQ;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
