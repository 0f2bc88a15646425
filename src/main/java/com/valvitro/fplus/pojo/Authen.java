/*
 * Holds the user and sales details returned by an authentication call. Gson fills the fields, and
 * the getters and setters read and change them as plain strings.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class Authen{
	
	/**
	 * The JSON keys for the admin names and id differ from the field names ("Admin_FIRST_NAME"
	 * maps to adminFirstName). A key rename has to be changed in the annotation, not in the field.
	 */
	@SerializedName("Admin_FIRST_NAME")
	private String adminFirstName;
	@SerializedName("Admin_LAST_NAME")
    private String adminLastName;
	@SerializedName("Admin_VID")
    private String adminVID;
    /**
     * areaCode, lastOrderDate, lastOrderNo and status have no annotation, so Gson matches them by
     * the field name itself. Renaming one of these fields changes the JSON key it expects.
     */
    private String areaCode;
    private String lastOrderDate;
    private String lastOrderNo;
    /**
     * The JSON key "sale_Code" maps to saleCode, and "warehouse_id" below maps to warehouseID.
     */
    @SerializedName("sale_Code")
    private String saleCode;
    @SerializedName("Team")
    private String team;
    private String status;
    @SerializedName("warehouse_id")
    private String warehouseID;
	
	public String getAdminFirstName() {
		return adminFirstName;
	}
	public void setAdminFirstName(String adminFirstName) {
		this.adminFirstName = adminFirstName;
	}
	public String getAdminLastName() {
		return adminLastName;
	}
	public void setAdminLastName(String adminLastName) {
		this.adminLastName = adminLastName;
	}
	public String getAdminVID() {
		return adminVID;
	}
	public void setAdminVID(String adminVID) {
		this.adminVID = adminVID;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public String getLastOrderDate() {
		return lastOrderDate;
	}
	public void setLastOrderDate(String lastOrderDate) {
		this.lastOrderDate = lastOrderDate;
	}
	public String getLastOrderNo() {
		return lastOrderNo;
	}
	public void setLastOrderNo(String lastOrderNo) {
		this.lastOrderNo = lastOrderNo;
	}
	public String getSaleCode() {
		return saleCode;
	}
	public void setSaleCode(String saleCode) {
		this.saleCode = saleCode;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getWarehouseID() {
		return warehouseID;
	}
	public void setWarehouseID(String warehouseID) {
		this.warehouseID = warehouseID;
	}
	public String getTeam() {
		return team;
	}
	public void setTeam(String team) {
		this.team = team;
	}

    
}
