/*
 * Holds one entry of change values as strings: number, item code id, name, group, quantity, unit,
 * value, an open flag, a second quantity and a count. Gson fills it from the JSON keys named in
 * the annotations. The constructor sets the first nine fields, and COUNT can only be filled by
 * Gson or setCOUNT. Nothing here converts the quantity or value text to numbers or relates the two
 * quantities.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class CollectChangeValues {
	
	@SerializedName("Col_ChangeNo")
	private String Col_ChangeNo;
	@SerializedName("Col_ChangeItemCodeID")
	private String Col_ChangeItemCodeID;
	@SerializedName("Col_ChangeName")
	private String Col_ChangeName;
	@SerializedName("Col_ChangeGroup")
	private String Col_ChangeGroup;
	/**
	 * Col_ChangeQty and getChangeQty are separate fields read from separate JSON keys. Setting one
	 * does not change the other.
	 */
	@SerializedName("Col_ChangeQty")
	private String Col_ChangeQty;
	@SerializedName("Col_ChangeUnit")
	private String Col_ChangeUnit;
	@SerializedName("Col_ChangeValue")
	private String Col_ChangeValue;
	/**
	 * The open flag is a string, and its allowed values are not checked here.
	 */
	@SerializedName("Col_ChangeIsOpen")
	private String Col_ChangeIsOpen;
	/**
	 * The field name begins with "get", so its accessors are getGetChangeQty and setGetChangeQty.
	 */
	@SerializedName("getChangeQty")
	private String getChangeQty;
	/**
	 * The constructor has no COUNT parameter, so COUNT stays null unless Gson or setCOUNT fills
	 * it.
	 */
	@SerializedName("COUNT")
	private String COUNT;
	
	
	
	public CollectChangeValues(){
		
	}

	/**
	 * Takes the fields in their declared order from Col_ChangeNo to getChangeQty. Because every
	 * parameter is a String, swapped arguments still compile.
	 */
	public CollectChangeValues(String Col_ChangeNo,
								String Col_ChangeItemCodeID,
								String Col_ChangeName,
								String Col_ChangeGroup,
								String Col_ChangeQty,
								String Col_ChangeUnit,
								String Col_ChangeValue,
								String Col_ChangeIsOpen,
								String getChangeQty
			){
		this.Col_ChangeNo= Col_ChangeNo;
		this.Col_ChangeItemCodeID = Col_ChangeItemCodeID;
		this.Col_ChangeName = Col_ChangeName;
		this.Col_ChangeGroup = Col_ChangeGroup;
		this.Col_ChangeQty = Col_ChangeQty;
		this.Col_ChangeUnit= Col_ChangeUnit;
		this.Col_ChangeValue = Col_ChangeValue;
		this.Col_ChangeIsOpen = Col_ChangeIsOpen;
		this.getChangeQty = getChangeQty;
	}
	
	public String getCol_ChangeNo() {
		return Col_ChangeNo;
	}

	public void setCol_ChangeNo(String Col_ChangeNo) {
		this.Col_ChangeNo = Col_ChangeNo;
	}

	public String getCol_ChangeItemCodeID() {
		return Col_ChangeItemCodeID;
	}

	public void setCol_ChangeItemCodeID(String Col_ChangeItemCodeID) {
		this.Col_ChangeItemCodeID = Col_ChangeItemCodeID;
	}

	public String getCol_ChangeName() {
		return Col_ChangeName;
	}

	public void setCol_ChangeName(String Col_ChangeName) {
		this.Col_ChangeName = Col_ChangeName;
	}

	public String getCol_ChangeGroup() {
		return Col_ChangeGroup;
	}

	public void setCol_ChangeGroup(String Col_ChangeGroup) {
		this.Col_ChangeGroup = Col_ChangeGroup;
	}

	public String getCol_ChangeQty() {
		return Col_ChangeQty;
	}

	public void setCol_ChangeQty(String Col_ChangeQty) {
		this.Col_ChangeQty = Col_ChangeQty;
	}

	public String getCol_ChangeUnit() {
		return Col_ChangeUnit;
	}

	public void setCol_ChangeUnit(String Col_ChangeUnit) {
		this.Col_ChangeUnit = Col_ChangeUnit;
	}

	public String getCol_ChangeValue() {
		return Col_ChangeValue;
	}

	public void setCol_ChangeValue(String Col_ChangeValue) {
		this.Col_ChangeValue = Col_ChangeValue;
	}

	public String getCol_ChangeIsOpen() {
		return Col_ChangeIsOpen;
	}

	public void setCol_ChangeIsOpen(String Col_ChangeIsOpen) {
		this.Col_ChangeIsOpen = Col_ChangeIsOpen;
	}

	public String getGetChangeQty() {
		return getChangeQty;
	}

	public void setGetChangeQty(String getChangeQty) {
		this.getChangeQty = getChangeQty;
	}

	public String getCOUNT() {
		return COUNT;
	}

	/**
	 * COUNT can be set only through this setter or by Gson.
	 */
	public void setCOUNT(String COUNT) {
		this.COUNT = COUNT;
	}
	
	
	
}
